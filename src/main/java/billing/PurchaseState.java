package billing;

/**
 * A purchase's state; value is the billing client's code, written on the wire.
 */
public enum PurchaseState {
    UnspecifiedState(0),
    Purchased(1),
    Pending(2);

    public final int value;

    PurchaseState(int value) {
        this.value = value;
    }
}
