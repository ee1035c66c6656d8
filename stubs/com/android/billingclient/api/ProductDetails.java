// Stand-in for the Play Billing library (com.android.billingclient:billing), whose service, the
// Play Store, cannot run here: the library's public names, reduced to what the extension calls.
package com.android.billingclient.api;

import java.util.List;

/**
 * A catalogue product. An in-app product has one one-time offer and a subscription one base plan
 * with one phase that recurs without end; the catalogue here offers no discount, quantity limit,
 * preorder, rental or installment plan, so those parts are abstract.
 */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;
    private final String description;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;
    private final List<OneTimePurchaseOfferDetails> oneTimePurchaseOfferDetailsList;

    ProductDetails(String productId, String productType, String title, String description,
                   String formattedPrice, long priceAmountMicros, String currencyCode, String billingPeriod) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.description = description;
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            PricingPhase phase = new PricingPhase(formattedPrice, priceAmountMicros, currencyCode, billingPeriod);
            subscriptionOfferDetails = List.of(new SubscriptionOfferDetails(productId, List.of(phase)));
            oneTimePurchaseOfferDetailsList = null;
        } else {
            subscriptionOfferDetails = null;
            oneTimePurchaseOfferDetailsList =
                List.of(new OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, currencyCode));
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public List<OneTimePurchaseOfferDetails> getOneTimePurchaseOfferDetailsList() {
        return oneTimePurchaseOfferDetailsList;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        /**
         * This stub always returns an empty list, whereas the library returns the tags set on the
         * offer.
         */
        public List<String> getOfferTags() {
            return List.of();
        }

        public DiscountDisplayInfo getDiscountDisplayInfo() {
            return null;
        }

        public LimitedQuantityInfo getLimitedQuantityInfo() {
            return null;
        }

        public PreorderDetails getPreorderDetails() {
            return null;
        }

        public RentalDetails getRentalDetails() {
            return null;
        }

        public abstract static class DiscountDisplayInfo {
            public abstract DiscountAmount getDiscountAmount();

            public abstract static class DiscountAmount {
                public abstract String getFormattedDiscountAmount();

                public abstract long getDiscountAmountMicros();

                public abstract String getDiscountAmountCurrencyCode();
            }
        }

        public abstract static class LimitedQuantityInfo {
            public abstract int getMaximumQuantity();

            public abstract int getRemainingQuantity();
        }

        public abstract static class PreorderDetails {
            public abstract long getPreorderPresaleEndTimeMillis();

            public abstract long getPreorderReleaseTimeMillis();
        }

        public abstract static class RentalDetails {
            public abstract String getRentalPeriod();

            public abstract String getRentalExpirationPeriod();
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String basePlanId, List<PricingPhase> phases) {
            this.basePlanId = basePlanId;
            this.pricingPhases = new PricingPhases(phases);
        }

        /** The base plan's token; the stand-in's tokens are the plan id marked as such. */
        public String getOfferToken() {
            return "offer-token:" + basePlanId;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        /** A base plan carries no offer id. */
        public String getOfferId() {
            return null;
        }

        public List<String> getOfferTags() {
            return List.of();
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        public InstallmentPlanDetails getInstallmentPlanDetails() {
            return null;
        }
    }

    public static class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        /** A phase that recurs without end counts no cycles. */
        public int getBillingCycleCount() {
            return 0;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        /**
         * The value is fixed in this stub. The library also reports FINITE_RECURRING or
         * NON_RECURRING for phases such as trials, and this stub defines neither.
         */
        public int getRecurrenceMode() {
            return RecurrenceMode.INFINITE_RECURRING;
        }
    }

    public abstract static class InstallmentPlanDetails {
        public abstract int getInstallmentPlanCommitmentPaymentsCount();

        public abstract int getSubsequentInstallmentPlanCommitmentPaymentsCount();
    }

    public @interface RecurrenceMode {
        int INFINITE_RECURRING = 1;
    }
}
