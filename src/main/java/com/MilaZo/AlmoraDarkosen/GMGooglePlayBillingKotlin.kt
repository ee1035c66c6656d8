package com.MilaZo.AlmoraDarkosen

import billing.BillingResultDetails
import billing.ChoiceAvailability
import billing.InAppMessageResultCode
import billing.PurchaseState
import billing.RecurrenceMode
import billing.ResponseCode
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingAccountIdentifiers
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingChoiceAvailabilityDetails
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingChoiceInfo
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingConfig
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingDiscountAmount
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingExternalLinkLaunchOptions
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingFlowOptions
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingInAppMessageOptions
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingInAppMessageResult
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingInitOptions
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingInstallmentPlanDetails
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingLimitedQuantityInfo
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingOneTimePurchaseOfferDetails
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingPendingPurchaseUpdate
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingPreorderDetails
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingPricingPhase
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingProductDetails
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingProductDetailsParams
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingProductDetailsQueryResult
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingProductInput
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingProgramAvailabilityDetails
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingPurchase
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingRentalDetails
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingReportingDetails
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingResult
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingSubscriptionOfferDetails
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingSubscriptionUpdateParams
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingUnfetchedProduct
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams.ReplacementMode
import com.android.billingclient.api.BillingProgramReportingDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.LaunchExternalLinkParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import `j$`.util.Optional
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import playbilling.BillingProgram
import playbilling.ConnectionState
import playbilling.GooglePlayBillingFeatureType
import playbilling.InAppMessageCategory
import playbilling.ProductType
import playbilling.SubscriptionReplacementMode

/**
 * The Kotlin side of the Play Billing extension: one method per bridge call. Each call goes to
 * the billing client that play_billing_init built, and each answer goes back as records through
 * the call's ReplyCallback, or as the returned result for the synchronous calls.
 */
class GMGooglePlayBillingKotlin {
    private lateinit var client: BillingClient

    /** The details of every queried product by id, for billing flows, until clear_products. */
    private val productDetails = ConcurrentHashMap<String, ProductDetails>()

    /**
     * Builds the client with the options given; every purchases update, from a flow or from
     * outside the app, is answered through callback with the result and the purchases.
     */
    fun play_billing_init(options: Optional<GooglePlayBillingInitOptions>, callback: ReplyCallback) {
        val builder = BillingClient.newBuilder(NativeBridgeBase.activity).setListener { result, purchases ->
            callback.invoke(result(result), purchases.orEmpty().map(::purchase))
        }
        if (options.isPresent) {
            val init = options.get()
            if (flag(init.enableAutoServiceReconnection)) builder.enableAutoServiceReconnection()
            if (flag(init.enablePendingPurchases)) {
                builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            }
            // Flag n enables the program whose wire code is n. No builder call of this client
            // version carries enablePriceChangeConfirmation.
            val programs = listOf(init.enableBillingProgram0, init.enableBillingProgram1,
                init.enableBillingProgram2, init.enableBillingProgram3)
            programs.forEachIndexed { code, enabled ->
                if (flag(enabled)) builder.enableBillingProgram(clientProgram(BillingProgram.fromRulesValue(code)))
            }
        }
        client = builder.build()
    }

    fun play_billing_start_connection(onSuccess: ReplyCallback, onFailure: ReplyCallback) {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val reply = if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) onSuccess else onFailure
                reply.invoke(result(billingResult))
            }

            // A lost connection shows in the next call's result, or auto reconnection restores it.
            override fun onBillingServiceDisconnected() {}
        })
    }

    fun play_billing_is_ready(): Boolean = client.isReady

    fun play_billing_end_connection() = client.endConnection()

    fun play_billing_get_connection_state(): ConnectionState =
        ConnectionState.values().first { it.rulesValue == client.connectionState }

    fun play_billing_query_product_details_async(products: List<GooglePlayBillingProductInput>, callback: ReplyCallback) {
        val query = products.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.productId)
                .setProductType(clientProductType(it.productType))
                .build()
        }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(query).build()) { result, found ->
            found.productDetailsList.forEach { productDetails[it.productId] = it }
            callback.invoke(result(result), GooglePlayBillingProductDetailsQueryResult(
                found.productDetailsList.map(::productDetails),
                found.unfetchedProductList.map { GooglePlayBillingUnfetchedProduct(it.productId, it.productType, it.statusCode) }))
        }
    }

    /**
     * Starts a flow for products that a query returned; a product never queried, or cleared
     * since, gets DEVELOPER_ERROR and no flow starts.
     */
    fun play_billing_launch_billing_flow(
        products: List<GooglePlayBillingProductDetailsParams>,
        options: Optional<GooglePlayBillingFlowOptions>
    ): GooglePlayBillingResult {
        val flow = BillingFlowParams.newBuilder()
        val params = products.map { product ->
            val details = productDetails[product.productId] ?: return result(
                BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR)
                    .setDebugMessage("Product details were not queried: " + product.productId)
                    .build())
            val update = product.subscriptionUpdateParams
            if (update.isPresent) flow.setSubscriptionUpdateParams(subscriptionUpdate(update.get() as GooglePlayBillingSubscriptionUpdateParams))
            val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            if (product.offerToken.isPresent) detailsParams.setOfferToken(product.offerToken.get() as String)
            detailsParams.build()
        }
        flow.setProductDetailsParamsList(params)
        if (options.isPresent) {
            val flowOptions = options.get()
            if (flowOptions.personalized.isPresent) flow.setIsOfferPersonalized(flowOptions.personalized.get())
            if (flowOptions.accountId.isPresent) flow.setObfuscatedAccountId(flowOptions.accountId.get())
            if (flowOptions.profileId.isPresent) flow.setObfuscatedProfileId(flowOptions.profileId.get())
        }
        return result(client.launchBillingFlow(NativeBridgeBase.activity, flow.build()))
    }

    fun play_billing_query_purchases_async(productType: ProductType, includeSuspendedPurchases: Boolean, callback: ReplyCallback) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(clientProductType(productType))
            .includeSuspendedSubscriptions(includeSuspendedPurchases)
            .build()
        client.queryPurchasesAsync(params) { result, purchases ->
            callback.invoke(result(result), purchases.map(::purchase))
        }
    }

    fun play_billing_consume_async(purchaseToken: String, callback: ReplyCallback) {
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()) { result, token ->
            callback.invoke(result(result), token)
        }
    }

    fun play_billing_acknowledge_purchase(purchaseToken: String, callback: ReplyCallback) {
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()) {
            callback.invoke(result(it))
        }
    }

    fun play_billing_is_feature_supported(featureType: GooglePlayBillingFeatureType): GooglePlayBillingResult {
        val feature = when (featureType) {
            GooglePlayBillingFeatureType.AlternativeBillingOnly -> BillingClient.FeatureType.ALTERNATIVE_BILLING_ONLY
            GooglePlayBillingFeatureType.BillingConfig -> BillingClient.FeatureType.BILLING_CONFIG
            GooglePlayBillingFeatureType.ExternalOffer -> BillingClient.FeatureType.EXTERNAL_OFFER
            GooglePlayBillingFeatureType.IncludeSuspendedSubscriptions -> BillingClient.FeatureType.INCLUDE_SUSPENDED_SUBSCRIPTIONS
            GooglePlayBillingFeatureType.InAppMessaging -> BillingClient.FeatureType.IN_APP_MESSAGING
            GooglePlayBillingFeatureType.PriceChangeConfirmation -> BillingClient.FeatureType.PRICE_CHANGE_CONFIRMATION
            GooglePlayBillingFeatureType.ProductDetails -> BillingClient.FeatureType.PRODUCT_DETAILS
            GooglePlayBillingFeatureType.Subscriptions -> BillingClient.FeatureType.SUBSCRIPTIONS
            GooglePlayBillingFeatureType.SubscriptionsUpdate -> BillingClient.FeatureType.SUBSCRIPTIONS_UPDATE
        }
        return result(client.isFeatureSupported(feature))
    }

    fun play_billing_get_billing_choice_info_async(callback: ReplyCallback) {
        client.getBillingChoiceInfoAsync { result, info ->
            callback.invoke(result(result), optional(info?.let { GooglePlayBillingChoiceInfo(optional(it.title), optional(it.subtitle)) }))
        }
    }

    fun play_billing_get_config_async(callback: ReplyCallback) {
        client.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build()) { result, config ->
            callback.invoke(result(result), optional(config?.let { GooglePlayBillingConfig(it.countryCode) }))
        }
    }

    fun play_billing_is_billing_program_available_async(billingProgram: BillingProgram, callback: ReplyCallback) {
        client.isBillingProgramAvailableAsync(clientProgram(billingProgram)) { result, details ->
            callback.invoke(result(result), GooglePlayBillingProgramAvailabilityDetails(billingProgram,
                optional(details?.let { choiceAvailability(result) })))
        }
    }

    fun play_billing_is_alternative_billing_only_available_async(callback: ReplyCallback) {
        client.isAlternativeBillingOnlyAvailableAsync { callback.invoke(result(it), choiceAvailability(it)) }
    }

    fun play_billing_create_billing_program_reporting_details_async(billingProgram: BillingProgram, callback: ReplyCallback) {
        val params = BillingProgramReportingDetailsParams.newBuilder().setBillingProgram(clientProgram(billingProgram)).build()
        client.createBillingProgramReportingDetailsAsync(params) { result, details ->
            callback.invoke(result(result), optional(details?.let {
                GooglePlayBillingReportingDetails(it.externalTransactionToken, Optional.of(billingProgram))
            }))
        }
    }

    fun play_billing_launch_external_link(options: GooglePlayBillingExternalLinkLaunchOptions, callback: ReplyCallback) {
        val params = LaunchExternalLinkParams.newBuilder().setBillingProgram(clientProgram(options.billingProgram)).build()
        client.launchExternalLink(NativeBridgeBase.activity, params) { callback.invoke(result(it)) }
    }

    fun play_billing_create_alternative_billing_only_reporting_details_async(callback: ReplyCallback) {
        client.createAlternativeBillingOnlyReportingDetailsAsync { result, details ->
            callback.invoke(result(result), optional(details?.let {
                GooglePlayBillingReportingDetails(it.externalTransactionToken, Optional.empty<BillingProgram>())
            }))
        }
    }

    /** No options shows every category. */
    fun play_billing_show_in_app_messages(options: Optional<GooglePlayBillingInAppMessageOptions>, callback: ReplyCallback): GooglePlayBillingResult {
        val params = InAppMessageParams.newBuilder()
        if (options.isPresent) {
            options.get().messageCategories.forEach { params.addInAppMessageCategoryToShow(clientCategory(it)) }
        } else {
            params.addAllInAppMessageCategoriesToShow()
        }
        val shown = client.showInAppMessages(NativeBridgeBase.activity, params.build()) { message ->
            callback.invoke(GooglePlayBillingInAppMessageResult(
                InAppMessageResultCode.values().first { it.value == message.responseCode }, optional(message.purchaseToken)))
        }
        return result(shown)
    }

    fun play_billing_clear_products() = productDetails.clear()

    fun play_billing_show_alternative_billing_only_information_dialog(callback: ReplyCallback) {
        client.showAlternativeBillingOnlyInformationDialog(NativeBridgeBase.activity) { callback.invoke(result(it)) }
    }

    fun play_billing_show_billing_program_information_dialog(billingProgram: BillingProgram, callback: ReplyCallback) {
        client.showBillingProgramInformationDialog(NativeBridgeBase.activity, clientProgram(billingProgram)) {
            callback.invoke(result(it))
        }
    }

    private fun flag(value: Optional<*>): Boolean = value.isPresent && value.get() == true

    private fun <T : Any> optional(value: T?): Optional<T> = if (value == null) Optional.empty() else Optional.of(value)

    private fun result(billingResult: BillingResult) = GooglePlayBillingResult(
        ResponseCode.values().first { it.value == billingResult.responseCode },
        optional(billingResult.debugMessage.ifEmpty { null }),
        BillingResultDetails.values().first { it.value == billingResult.onPurchasesUpdatedSubResponseCode })

    /** Available only on OK; unavailable when the client says so; unknown when it could not tell. */
    private fun choiceAvailability(billingResult: BillingResult): GooglePlayBillingChoiceAvailabilityDetails {
        val availability = when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> ChoiceAvailability.Available
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> ChoiceAvailability.Unavailable
            else -> ChoiceAvailability.Unknown
        }
        return GooglePlayBillingChoiceAvailabilityDetails(availability, availability == ChoiceAvailability.Available)
    }

    private fun clientProductType(productType: ProductType): String = when (productType) {
        ProductType.InApp -> BillingClient.ProductType.INAPP
        ProductType.Subs -> BillingClient.ProductType.SUBS
    }

    private fun clientProgram(billingProgram: BillingProgram): Int = when (billingProgram) {
        BillingProgram.Unspecified -> BillingClient.BillingProgram.UNSPECIFIED_BILLING_PROGRAM
        BillingProgram.ExternalContentLink -> BillingClient.BillingProgram.EXTERNAL_CONTENT_LINK
        BillingProgram.ExternalOffer -> BillingClient.BillingProgram.EXTERNAL_OFFER
        BillingProgram.ExternalPayments -> BillingClient.BillingProgram.EXTERNAL_PAYMENTS
    }

    private fun clientCategory(category: InAppMessageCategory): Int = when (category) {
        InAppMessageCategory.Unknown -> InAppMessageParams.InAppMessageCategoryId.UNKNOWN_IN_APP_MESSAGE_CATEGORY_ID
        InAppMessageCategory.SubscriptionUpdate,
        InAppMessageCategory.PriceChange -> InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL
    }

    /** The client has no keep-existing mode for a whole flow, so that one goes as unknown. */
    private fun subscriptionUpdate(update: GooglePlayBillingSubscriptionUpdateParams): BillingFlowParams.SubscriptionUpdateParams {
        val mode = when (update.replacementMode) {
            SubscriptionReplacementMode.WithTimeProration -> ReplacementMode.WITH_TIME_PRORATION
            SubscriptionReplacementMode.ChargeProratedPrice -> ReplacementMode.CHARGE_PRORATED_PRICE
            SubscriptionReplacementMode.WithoutProration -> ReplacementMode.WITHOUT_PRORATION
            SubscriptionReplacementMode.ChargeFullPrice -> ReplacementMode.CHARGE_FULL_PRICE
            SubscriptionReplacementMode.Deferred -> ReplacementMode.DEFERRED
            else -> ReplacementMode.UNKNOWN_REPLACEMENT_MODE
        }
        val builder = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
            .setOldPurchaseToken(update.oldPurchaseToken)
            .setSubscriptionReplacementMode(mode)
        if (update.originalExternalTransactionId.isPresent) {
            builder.setOriginalExternalTransactionId(update.originalExternalTransactionId.get() as String)
        }
        return builder.build()
    }

    private fun purchase(purchase: Purchase): GooglePlayBillingPurchase {
        val ids = purchase.accountIdentifiers
        return GooglePlayBillingPurchase(
            optional(purchase.orderId),
            purchase.packageName,
            purchase.purchaseTime.toDouble(),
            purchase.purchaseToken,
            purchase.products,
            purchase.originalJson,
            purchase.isAutoRenewing,
            purchase.isAcknowledged,
            PurchaseState.values().first { it.value == purchase.purchaseState },
            purchase.quantity,
            ids?.obfuscatedProfileId ?: "",
            purchase.purchaseState == Purchase.PurchaseState.PENDING,
            optional(ids?.let { GooglePlayBillingAccountIdentifiers(optional(it.obfuscatedAccountId), optional(it.obfuscatedProfileId)) }),
            optional(purchase.pendingPurchaseUpdate?.let { GooglePlayBillingPendingPurchaseUpdate(it.purchaseToken, it.products) }))
    }

    private fun productDetails(details: ProductDetails) = GooglePlayBillingProductDetails(
        details.productId,
        details.productType,
        details.title,
        details.description,
        if (details.productType == BillingClient.ProductType.SUBS) ProductType.Subs else ProductType.InApp,
        ArrayList(details.subscriptionOfferDetails.orEmpty().map(::subscriptionOffer)),
        ArrayList(details.oneTimePurchaseOfferDetailsList.orEmpty().map(::oneTimeOffer)))

    private fun subscriptionOffer(offer: ProductDetails.SubscriptionOfferDetails) = GooglePlayBillingSubscriptionOfferDetails(
        offer.offerToken,
        optional(offer.basePlanId),
        offer.pricingPhases.pricingPhaseList.map(::pricingPhase),
        offer.offerId ?: "",
        ArrayList(offer.offerTags),
        optional(offer.installmentPlanDetails?.let {
            GooglePlayBillingInstallmentPlanDetails(it.installmentPlanCommitmentPaymentsCount, it.subsequentInstallmentPlanCommitmentPaymentsCount)
        }))

    private fun pricingPhase(phase: ProductDetails.PricingPhase) = GooglePlayBillingPricingPhase(
        phase.formattedPrice,
        phase.priceAmountMicros.toDouble(),
        phase.priceCurrencyCode,
        phase.billingCycleCount,
        phase.billingPeriod,
        RecurrenceMode.values().first { it.value == phase.recurrenceMode })

    /** The introductory, subscription, installment and bundle parts have no client value. */
    private fun oneTimeOffer(offer: ProductDetails.OneTimePurchaseOfferDetails): GooglePlayBillingOneTimePurchaseOfferDetails {
        val rental = offer.rentalDetails
        return GooglePlayBillingOneTimePurchaseOfferDetails(
            offer.formattedPrice,
            offer.priceAmountMicros.toDouble(),
            offer.priceCurrencyCode,
            optional(offer.discountDisplayInfo?.discountAmount?.let {
                GooglePlayBillingDiscountAmount(it.formattedDiscountAmount, it.discountAmountMicros.toDouble(), it.discountAmountCurrencyCode)
            }),
            optional(rental?.rentalPeriod),
            offer.offerTags,
            optional(offer.preorderDetails?.let {
                GooglePlayBillingPreorderDetails(it.preorderPresaleEndTimeMillis.toDouble(), it.preorderReleaseTimeMillis.toDouble())
            }),
            Optional.empty<Any>(),
            Optional.empty<Any>(),
            optional(offer.limitedQuantityInfo?.let { GooglePlayBillingLimitedQuantityInfo(it.maximumQuantity, it.remainingQuantity) }),
            Optional.empty<Any>(),
            optional(rental?.let { GooglePlayBillingRentalDetails(it.rentalPeriod, optional(it.rentalExpirationPeriod)) }),
            Optional.empty<Any>())
    }
}
