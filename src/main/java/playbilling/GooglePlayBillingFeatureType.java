package playbilling;

/**
 * A billing feature whose support can be asked for; the bridge maps the wire codes 0 to 8 to
 * these in order.
 */
public enum GooglePlayBillingFeatureType {
    AlternativeBillingOnly,
    BillingConfig,
    ExternalOffer,
    IncludeSuspendedSubscriptions,
    InAppMessaging,
    PriceChangeConfirmation,
    ProductDetails,
    Subscriptions,
    SubscriptionsUpdate
}
