package playbilling;

/**
 * An in-app message category; value is its code on the wire, as the bridge reads it.
 */
public enum InAppMessageCategory {
    Unknown(0),
    SubscriptionUpdate(1),
    PriceChange(2);

    public final int value;

    InAppMessageCategory(int value) {
        this.value = value;
    }
}
