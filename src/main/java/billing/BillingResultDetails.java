package billing;

/**
 * A billing result's sub-response code; value is the billing client's code, written on the wire.
 */
public enum BillingResultDetails {
    NoApplicableSubResponseCode(0),
    PaymentDeclinedDueToInsufficientFunds(1),
    UserIneligible(2);

    public final int value;

    BillingResultDetails(int value) {
        this.value = value;
    }
}
