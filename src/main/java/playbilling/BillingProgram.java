package playbilling;

/**
 * A billing program; value is its code on the wire.
 */
public enum BillingProgram {
    Unspecified(0),
    ExternalContentLink(1),
    ExternalOffer(2),
    ExternalPayments(3);

    public final int value;

    BillingProgram(int value) {
        this.value = value;
    }

    /**
     * The constant for a code from the runner; an unknown code throws, as the bridge's own
     * switches do.
     */
    public static BillingProgram fromRulesValue(int code) {
        for (BillingProgram constant : values()) {
            if (constant.value == code) {
                return constant;
            }
        }
        throw new IllegalArgumentException(okhttp3.internal.http2.ErrorCode$EnumUnboxingLocalUtility.concatIntAndString(code,
                "Unknown GooglePlayBillingProgram value: "));
    }
}
