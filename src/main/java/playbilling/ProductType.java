package playbilling;

/**
 * A product's type; value is its code on the wire.
 */
public enum ProductType {
    InApp(0),
    Subs(1);

    public final int value;

    ProductType(int value) {
        this.value = value;
    }

    /**
     * The constant for a code from the runner; an unknown code throws, as the bridge's own
     * switches do.
     */
    public static ProductType fromRulesValue(int code) {
        for (ProductType constant : values()) {
            if (constant.value == code) {
                return constant;
            }
        }
        throw new IllegalArgumentException(okhttp3.internal.http2.ErrorCode$EnumUnboxingLocalUtility.concatIntAndString(code,
                "Unknown GooglePlayBillingProductType value: "));
    }
}
