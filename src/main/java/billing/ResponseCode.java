package billing;

/**
 * A billing result's response code; value is the billing client's code, written on the wire.
 */
public enum ResponseCode {
    ServiceTimeout(-3),
    FeatureNotSupported(-2),
    ServiceDisconnected(-1),
    Ok(0),
    UserCanceled(1),
    ServiceUnavailable(2),
    BillingUnavailable(3),
    ItemUnavailable(4),
    DeveloperError(5),
    Error(6),
    ItemAlreadyOwned(7),
    ItemNotOwned(8),
    NetworkError(12);

    public final int value;

    ResponseCode(int value) {
        this.value = value;
    }
}
