package billing;

/**
 * Whether a billing choice is open to the user, or Unknown when the client could not tell; value
 * is its code on the wire.
 */
public enum ChoiceAvailability {
    Unknown(0),
    Available(1),
    Unavailable(2);

    public final int value;

    ChoiceAvailability(int value) {
        this.value = value;
    }
}
