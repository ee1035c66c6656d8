package playbilling;

/**
 * How a subscription update replaces the old plan; value is its code on the wire, as the bridge
 * reads it.
 */
public enum SubscriptionReplacementMode {
    UnknownReplacementMode(0),
    WithTimeProration(1),
    ChargeProratedPrice(2),
    WithoutProration(3),
    ChargeFullPrice(4),
    Deferred(5),
    KeepExisting(6);

    public final int value;

    SubscriptionReplacementMode(int value) {
        this.value = value;
    }
}
