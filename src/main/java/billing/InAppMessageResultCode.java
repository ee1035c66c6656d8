package billing;

/**
 * The outcome of showing in-app messages; value is the billing client's code, written on the wire.
 */
public enum InAppMessageResultCode {
    NoActionNeeded(0),
    SubscriptionStatusUpdated(1);

    public final int value;

    InAppMessageResultCode(int value) {
        this.value = value;
    }
}
