package playbilling;

/**
 * The billing client's connection state; rulesValue is its code on the wire.
 */
public enum ConnectionState {
    Disconnected(0),
    Connecting(1),
    Connected(2),
    Closed(3);

    public final int rulesValue;

    ConnectionState(int rulesValue) {
        this.rulesValue = rulesValue;
    }
}
