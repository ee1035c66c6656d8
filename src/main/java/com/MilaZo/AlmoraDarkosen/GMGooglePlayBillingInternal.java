/*
 * Decodes calls from a native caller, whose arguments arrive packed in a ByteBuffer, into typed
 * records and forwards each one to a single GMGooglePlayBillingKotlin instance. Fields are read in
 * a fixed order, with optional values sent as a presence flag followed by the value only when the
 * flag is set, and with alignment calls before ints and 64-bit callback handles. Asynchronous
 * calls wrap their handle in a ReplyCallback bound to one shared ResponseDispatchQueue. The
 * invocation handler later drains that queue and copies the batch, behind a version and count
 * header, into a buffer the caller supplies. Synchronous calls serialize a GooglePlayBillingResult
 * into a separate resultBuffer instead.
 */
package com.MilaZo.AlmoraDarkosen;

import playbilling.InAppMessageCategory;

import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingExternalLinkLaunchOptions;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingFlowOptions;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingInAppMessageOptions;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingInitOptions;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingProductDetailsParams;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingProductInput;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingResult;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingSubscriptionUpdateParams;

import j$.util.Optional;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class GMGooglePlayBillingInternal extends NativeBridgeBase {
    /**
     * One instance per bridge object receives every forwarded call, so any connection state it
     * keeps is shared by all the entry points below.
     */
    private final GMGooglePlayBillingKotlin __kotlin_instance = new GMGooglePlayBillingKotlin();
    /**
     * Every ReplyCallback created here shares this queue, and only the invocation handler at the
     * end of the class drains it, so replies reach the caller only when that handler is called.
     */
    private final ResponseDispatchQueue __dispatch_queue = new ResponseDispatchQueue();

    /**
     * Layout: an outer presence flag, then seven optional booleans in the order passed to the
     * record, then an aligned 64-bit callback handle. Example: outer flag 1, then flags 1,0 give
     * Optional.of(false) for auto reconnection, and a following flag 0 leaves the first program
     * option empty without consuming a value byte.
     */
    public double __EXT_NATIVE__play_billing_init(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        Optional<GooglePlayBillingInitOptions> options;
        if (StructConstants.readBool(args)) {
            Optional<Boolean> enableAutoServiceReconnectionParam;
            if (StructConstants.readBool(args)) {
                enableAutoServiceReconnectionParam = Optional.of(StructConstants.readBool(args));
            } else {
                enableAutoServiceReconnectionParam = Optional.empty();
            }
            Optional<Boolean> enableBillingProgram0Param;
            if (StructConstants.readBool(args)) {
                enableBillingProgram0Param = Optional.of(StructConstants.readBool(args));
            } else {
                enableBillingProgram0Param = Optional.empty();
            }
            Optional<Boolean> enableBillingProgram1Param;
            if (StructConstants.readBool(args)) {
                enableBillingProgram1Param = Optional.of(StructConstants.readBool(args));
            } else {
                enableBillingProgram1Param = Optional.empty();
            }
            Optional<Boolean> enablePendingPurchasesParam;
            if (StructConstants.readBool(args)) {
                enablePendingPurchasesParam = Optional.of(StructConstants.readBool(args));
            } else {
                enablePendingPurchasesParam = Optional.empty();
            }
            Optional<Boolean> enablePriceChangeConfirmationParam;
            if (StructConstants.readBool(args)) {
                enablePriceChangeConfirmationParam = Optional.of(StructConstants.readBool(args));
            } else {
                enablePriceChangeConfirmationParam = Optional.empty();
            }
            Optional<Boolean> enableBillingProgram2Param;
            if (StructConstants.readBool(args)) {
                enableBillingProgram2Param = Optional.of(StructConstants.readBool(args));
            } else {
                enableBillingProgram2Param = Optional.empty();
            }
            Optional<Boolean> enableBillingProgram3Param;
            if (StructConstants.readBool(args)) {
                enableBillingProgram3Param = Optional.of(StructConstants.readBool(args));
            } else {
                enableBillingProgram3Param = Optional.empty();
            }
            options = Optional.of(new GooglePlayBillingInitOptions(
                enableAutoServiceReconnectionParam,
                enableBillingProgram0Param,
                enableBillingProgram1Param,
                enablePendingPurchasesParam,
                enablePriceChangeConfirmationParam,
                enableBillingProgram2Param,
                enableBillingProgram3Param));
        } else {
            options = Optional.empty();
        }
        // Between 1 and 15 booleans may have been read above, depending on which flags were set,
        // so the position before the handle varies and alignment is needed to land on the handle
        // that the writer padded to 8 bytes.
        StructConstants.align(8, args);
        long callback = args.getLong();
        __kotlin_instance.play_billing_init(
            options,
            new ReplyCallback(callback, __dispatch_queue));
        // The outcome of initialization comes back through the callback, not through this return
        // value.
        return 0.0;
    }

    /**
     * Two handles follow each other, success first and failure second, and each is aligned
     * separately, so swapping the order on the writer side would route replies to the wrong
     * callback.
     */
    public double __EXT_NATIVE__play_billing_start_connection(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        StructConstants.align(8, args);
        long onSuccess = args.getLong();
        ReplyCallback onSuccessCallback = new ReplyCallback(onSuccess, __dispatch_queue);
        StructConstants.align(8, args);
        long onFailure = args.getLong();
        ReplyCallback onFailureCallback = new ReplyCallback(onFailure, __dispatch_queue);
        __kotlin_instance.play_billing_start_connection(
            onSuccessCallback,
            onFailureCallback);
        return 0.0;
    }

    /**
     * Takes no buffer, and the boolean is carried in the double return as 1.0 or 0.0.
     */
    public double __EXT_NATIVE__play_billing_is_ready() {
        boolean result = __kotlin_instance.play_billing_is_ready();
        return result ? 1.0 : 0.0;
    }

    /**
     * Nothing is read or reported back, and no callback is involved.
     */
    public double __EXT_NATIVE__play_billing_end_connection() {
        __kotlin_instance.play_billing_end_connection();
        return 0.0;
    }

    /**
     * Here args is used as an output: the Kotlin call runs first, then the buffer is prepared and
     * the state's rulesValue is written as an aligned 4-byte int for the caller to read.
     */
    public double __EXT_NATIVE__play_billing_get_connection_state(ByteBuffer args, double argsStride) {
        playbilling.ConnectionState result = __kotlin_instance.play_billing_get_connection_state();
        StructConstants.prepare(args);
        StructConstants.align(4, args);
        args.putInt(result.rulesValue);
        return 0.0;
    }

    /**
     * Reads one entry in place and leaves the reader just past it, so the query loop can call it
     * repeatedly to read entries stored back to back. Layout: product id string, aligned int
     * product type, then an optional offer token.
     */
    private static GooglePlayBillingProductInput readProductInput(ByteBuffer reader) {
        String productIdParam = StructConstants.readString(reader);
        StructConstants.align(4, reader);
        playbilling.ProductType productTypeParam = playbilling.ProductType.fromRulesValue(reader.getInt());
        Optional<String> suggestedOfferTokenParam;
        if (StructConstants.readBool(reader)) {
            suggestedOfferTokenParam = Optional.of(StructConstants.readString(reader));
        } else {
            suggestedOfferTokenParam = Optional.empty();
        }
        return new GooglePlayBillingProductInput(
            productIdParam,
            productTypeParam,
            suggestedOfferTokenParam);
    }

    public double __EXT_NATIVE__play_billing_query_product_details_async(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        StructConstants.align(4, args);
        // A negative size throws before any allocation. A size of zero yields an empty list, and
        // the callback handle is read right after the count.
        int productsSize = args.getInt();
        if (productsSize < 0) {
            throw new IllegalStateException("negative list size");
        }
        List<GooglePlayBillingProductInput> productsParam = new ArrayList<>(productsSize);
        for (int productsIndex = 0; productsIndex < productsSize; ++productsIndex) {
            productsParam.add(readProductInput(args));
        }
        StructConstants.align(8, args);
        long callback = args.getLong();
        __kotlin_instance.play_billing_query_product_details_async(
            productsParam,
            new ReplyCallback(callback, __dispatch_queue));
        return 0.0;
    }

    /**
     * Reads one entry for the billing flow: the product details string, an optional offer token,
     * and optional subscription update parameters, each optional being a flag followed by its
     * value.
     */
    private static GooglePlayBillingProductDetailsParams readProductDetailsParams(ByteBuffer reader) {
        String productDetailsParam = StructConstants.readString(reader);
        Optional<String> offerTokenParam;
        if (StructConstants.readBool(reader)) {
            offerTokenParam = Optional.of(StructConstants.readString(reader));
        } else {
            offerTokenParam = Optional.empty();
        }
        Optional<GooglePlayBillingSubscriptionUpdateParams> subscriptionUpdateParamsParam;
        if (StructConstants.readBool(reader)) {
            // Inside the update block, the two strings are read before the aligned replacement
            // mode int, and the optional original transaction id comes last, so this order must
            // match the writer's.
            String oldPurchaseTokenParam = StructConstants.readString(reader);
            String externalTransactionIdParam = StructConstants.readString(reader);
            StructConstants.align(4, reader);
            int replacementModeValue = reader.getInt();
            playbilling.SubscriptionReplacementMode replacementModeParam;
            // Codes map explicitly, for example 3 to WithoutProration and 6 to KeepExisting. Any
            // value outside 0 to 6 throws IllegalArgumentException, which aborts the whole launch
            // call before the Kotlin side is reached.
            switch (replacementModeValue) {
                case 0:
                    replacementModeParam = playbilling.SubscriptionReplacementMode.UnknownReplacementMode;
                    break;
                case 1:
                    replacementModeParam = playbilling.SubscriptionReplacementMode.WithTimeProration;
                    break;
                case 2:
                    replacementModeParam = playbilling.SubscriptionReplacementMode.ChargeProratedPrice;
                    break;
                case 3:
                    replacementModeParam = playbilling.SubscriptionReplacementMode.WithoutProration;
                    break;
                case 4:
                    replacementModeParam = playbilling.SubscriptionReplacementMode.ChargeFullPrice;
                    break;
                case 5:
                    replacementModeParam = playbilling.SubscriptionReplacementMode.Deferred;
                    break;
                case 6:
                    replacementModeParam = playbilling.SubscriptionReplacementMode.KeepExisting;
                    break;
                default:
                    throw new IllegalArgumentException(okhttp3.internal.http2.ErrorCode$EnumUnboxingLocalUtility.concatIntAndString(replacementModeValue,
                            "Unknown GooglePlayBillingSubscriptionReplacementMode value: "));
            }
            Optional<String> originalExternalTransactionIdParam;
            if (StructConstants.readBool(reader)) {
                originalExternalTransactionIdParam = Optional.of(StructConstants.readString(reader));
            } else {
                originalExternalTransactionIdParam = Optional.empty();
            }
            subscriptionUpdateParamsParam = Optional.of(new GooglePlayBillingSubscriptionUpdateParams(
                oldPurchaseTokenParam,
                externalTransactionIdParam,
                replacementModeParam,
                originalExternalTransactionIdParam));
        } else {
            subscriptionUpdateParamsParam = Optional.empty();
        }
        return new GooglePlayBillingProductDetailsParams(
            productDetailsParam,
            offerTokenParam,
            subscriptionUpdateParamsParam);
    }

    /**
     * Synchronous call. The result is serialized into resultBuffer for the caller to read after
     * return, and no callback handle follows the options.
     */
    public double __EXT_NATIVE__play_billing_launch_billing_flow(ByteBuffer args, double argsStride, ByteBuffer resultBuffer, double resultBufferStride) {
        StructConstants.prepare(args);
        StructConstants.align(4, args);
        // The products list comes first, with each element read by readProductDetailsParams, and
        // no callback handle follows the options in this layout.
        int productsSize = args.getInt();
        if (productsSize < 0) {
            throw new IllegalStateException("negative list size");
        }
        List<GooglePlayBillingProductDetailsParams> productsParam = new ArrayList<>(productsSize);
        for (int productsIndex = 0; productsIndex < productsSize; ++productsIndex) {
            productsParam.add(readProductDetailsParams(args));
        }
        Optional<GooglePlayBillingFlowOptions> optionsParam;
        // Flow options: an outer flag, then an optional boolean and two optional strings, each
        // with its own presence flag.
        if (StructConstants.readBool(args)) {
            Optional<Boolean> isOfferPersonalizedParam;
            if (StructConstants.readBool(args)) {
                isOfferPersonalizedParam = Optional.of(StructConstants.readBool(args));
            } else {
                isOfferPersonalizedParam = Optional.empty();
            }
            Optional<String> obfuscatedAccountIdParam;
            if (StructConstants.readBool(args)) {
                obfuscatedAccountIdParam = Optional.of(StructConstants.readString(args));
            } else {
                obfuscatedAccountIdParam = Optional.empty();
            }
            Optional<String> obfuscatedProfileIdParam;
            if (StructConstants.readBool(args)) {
                obfuscatedProfileIdParam = Optional.of(StructConstants.readString(args));
            } else {
                obfuscatedProfileIdParam = Optional.empty();
            }
            optionsParam = Optional.of(new GooglePlayBillingFlowOptions(
                isOfferPersonalizedParam,
                obfuscatedAccountIdParam,
                obfuscatedProfileIdParam));
        } else {
            optionsParam = Optional.empty();
        }
        // The list and options are passed as decoded here, and the returned result is the only
        // report the caller receives from this call.
        GooglePlayBillingResult result = __kotlin_instance.play_billing_launch_billing_flow(
            productsParam,
            optionsParam);
        // resultBuffer is prepared only after the Kotlin call returns, so it is written from its
        // start independently of args.
        StructConstants.prepare(resultBuffer);
        // Serialization goes through a StructWriter that wraps resultBuffer, so the result lands
        // in the caller's buffer rather than in args.
        serialization.BillingSerializer.writeResult(new StructWriter(resultBuffer), result);
        return 0.0;
    }

    /**
     * Layout: an aligned product type int, an unaligned boolean for suspended purchases, then
     * alignment to the 8-byte handle.
     */
    public double __EXT_NATIVE__play_billing_query_purchases_async(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        StructConstants.align(4, args);
        playbilling.ProductType productTypeParam = playbilling.ProductType.fromRulesValue(args.getInt());
        boolean includeSuspendedPurchasesParam = StructConstants.readBool(args);
        StructConstants.align(8, args);
        long callback = args.getLong();
        __kotlin_instance.play_billing_query_purchases_async(
            productTypeParam,
            includeSuspendedPurchasesParam,
            new ReplyCallback(callback, __dispatch_queue));
        return 0.0;
    }

    /**
     * Layout is a purchase token string followed by the aligned callback handle, and the consume
     * outcome arrives through the callback.
     */
    public double __EXT_NATIVE__play_billing_consume_async(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        String purchaseTokenParam = StructConstants.readString(args);
        StructConstants.align(8, args);
        long callback = args.getLong();
        __kotlin_instance.play_billing_consume_async(
            purchaseTokenParam,
            new ReplyCallback(callback, __dispatch_queue));
        return 0.0;
    }

    /**
     * Uses the same token-then-handle layout as consume and differs only in which Kotlin operation
     * receives the token.
     */
    public double __EXT_NATIVE__play_billing_acknowledge_purchase(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        String purchaseTokenParam = StructConstants.readString(args);
        StructConstants.align(8, args);
        long callback = args.getLong();
        __kotlin_instance.play_billing_acknowledge_purchase(
            purchaseTokenParam,
            new ReplyCallback(callback, __dispatch_queue));
        return 0.0;
    }

    /**
     * Feature codes 0 to 8 map in this fixed order. An unknown code throws before the Kotlin call,
     * so resultBuffer is never written in that case.
     */
    public double __EXT_NATIVE__play_billing_is_feature_supported(ByteBuffer args, double argsStride, ByteBuffer resultBuffer, double resultBufferStride) {
        StructConstants.prepare(args);
        StructConstants.align(4, args);
        int featureTypeValue = args.getInt();
        playbilling.GooglePlayBillingFeatureType featureTypeParam;
        // Example: code 4 selects InAppMessaging and code 7 selects Subscriptions.
        switch (featureTypeValue) {
            case 0:
                featureTypeParam = playbilling.GooglePlayBillingFeatureType.AlternativeBillingOnly;
                break;
            case 1:
                featureTypeParam = playbilling.GooglePlayBillingFeatureType.BillingConfig;
                break;
            case 2:
                featureTypeParam = playbilling.GooglePlayBillingFeatureType.ExternalOffer;
                break;
            case 3:
                featureTypeParam = playbilling.GooglePlayBillingFeatureType.IncludeSuspendedSubscriptions;
                break;
            case 4:
                featureTypeParam = playbilling.GooglePlayBillingFeatureType.InAppMessaging;
                break;
            case 5:
                featureTypeParam = playbilling.GooglePlayBillingFeatureType.PriceChangeConfirmation;
                break;
            case 6:
                featureTypeParam = playbilling.GooglePlayBillingFeatureType.ProductDetails;
                break;
            case 7:
                featureTypeParam = playbilling.GooglePlayBillingFeatureType.Subscriptions;
                break;
            case 8:
                featureTypeParam = playbilling.GooglePlayBillingFeatureType.SubscriptionsUpdate;
                break;
            default:
                throw new IllegalArgumentException(okhttp3.internal.http2.ErrorCode$EnumUnboxingLocalUtility.concatIntAndString(featureTypeValue,
                        "Unknown GooglePlayBillingFeatureType value: "));
        }
        GooglePlayBillingResult result = __kotlin_instance.play_billing_is_feature_supported(
            featureTypeParam);
        // Prepared only after the Kotlin call, so the result is written from the start of
        // resultBuffer.
        StructConstants.prepare(resultBuffer);
        serialization.BillingSerializer.writeResult(new StructWriter(resultBuffer), result);
        return 0.0;
    }

    /**
     * The buffer holds only the aligned callback handle, and the choice info is delivered through
     * that callback.
     */
    public double __EXT_NATIVE__play_billing_get_billing_choice_info_async(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        StructConstants.align(8, args);
        long callback = args.getLong();
        __kotlin_instance.play_billing_get_billing_choice_info_async(
            new ReplyCallback(callback, __dispatch_queue));
        return 0.0;
    }

    /**
     * Same handle-only layout as the billing choice query, and the config is delivered through the
     * callback.
     */
    public double __EXT_NATIVE__play_billing_get_config_async(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        StructConstants.align(8, args);
        long callback = args.getLong();
        __kotlin_instance.play_billing_get_config_async(
            new ReplyCallback(callback, __dispatch_queue));
        return 0.0;
    }

    /**
     * Layout: an aligned billing program int decoded by fromRulesValue, then the aligned callback
     * handle. The same layout is shared by the reporting details, external link and information
     * dialog calls.
     */
    public double __EXT_NATIVE__play_billing_is_billing_program_available_async(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        StructConstants.align(4, args);
        playbilling.BillingProgram billingProgramParam = playbilling.BillingProgram.fromRulesValue(args.getInt());
        StructConstants.align(8, args);
        long callback = args.getLong();
        __kotlin_instance.play_billing_is_billing_program_available_async(
            billingProgramParam,
            new ReplyCallback(callback, __dispatch_queue));
        return 0.0;
    }

    /**
     * Handle-only layout, and availability is reported through the callback.
     */
    public double __EXT_NATIVE__play_billing_is_alternative_billing_only_available_async(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        StructConstants.align(8, args);
        long callback = args.getLong();
        __kotlin_instance.play_billing_is_alternative_billing_only_available_async(
            new ReplyCallback(callback, __dispatch_queue));
        return 0.0;
    }

    /**
     * Same program-then-handle layout as the availability check, but forwarded to the reporting
     * details operation.
     */
    public double __EXT_NATIVE__play_billing_create_billing_program_reporting_details_async(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        StructConstants.align(4, args);
        playbilling.BillingProgram billingProgramParam = playbilling.BillingProgram.fromRulesValue(args.getInt());
        StructConstants.align(8, args);
        long callback = args.getLong();
        __kotlin_instance.play_billing_create_billing_program_reporting_details_async(
            billingProgramParam,
            new ReplyCallback(callback, __dispatch_queue));
        return 0.0;
    }

    public double __EXT_NATIVE__play_billing_launch_external_link(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        StructConstants.align(4, args);
        playbilling.BillingProgram billingProgramParam = playbilling.BillingProgram.fromRulesValue(args.getInt());
        // Only the billing program is read into these launch options, so the record carries
        // nothing else from the buffer.
        GooglePlayBillingExternalLinkLaunchOptions options = new GooglePlayBillingExternalLinkLaunchOptions(billingProgramParam);
        StructConstants.align(8, args);
        long callback = args.getLong();
        __kotlin_instance.play_billing_launch_external_link(
            options,
            new ReplyCallback(callback, __dispatch_queue));
        return 0.0;
    }

    /**
     * Handle-only layout, and the reporting details are delivered through the callback.
     */
    public double __EXT_NATIVE__play_billing_create_alternative_billing_only_reporting_details_async(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        StructConstants.align(8, args);
        long callback = args.getLong();
        __kotlin_instance.play_billing_create_alternative_billing_only_reporting_details_async(
            new ReplyCallback(callback, __dispatch_queue));
        return 0.0;
    }

    /**
     * Reports two ways: an immediate result into resultBuffer, and a later reply through the
     * callback.
     */
    public double __EXT_NATIVE__play_billing_show_in_app_messages(ByteBuffer args, double argsStride, ByteBuffer resultBuffer, double resultBufferStride) {
        StructConstants.prepare(args);
        Optional<GooglePlayBillingInAppMessageOptions> options;
        if (StructConstants.readBool(args)) {
            // Inside the options block, the category count is an aligned int, and a negative count
            // throws before any element is read.
            StructConstants.align(4, args);
            int messageTypesSize = args.getInt();
            if (messageTypesSize < 0) {
                throw new IllegalStateException("negative list size");
            }
            ArrayList<InAppMessageCategory> messageTypes = new ArrayList<>(messageTypesSize);
            for (int messageTypesIndex = 0; messageTypesIndex < messageTypesSize; ++messageTypesIndex) {
                // Each category is aligned and read on its own: 0 is Unknown, 1 is
                // SubscriptionUpdate and 2 is PriceChange, and any other value throws.
                StructConstants.align(4, args);
                int categoryValue = args.getInt();
                InAppMessageCategory category;
                if (categoryValue == 0) {
                    category = InAppMessageCategory.Unknown;
                } else if (categoryValue == 1) {
                    category = InAppMessageCategory.SubscriptionUpdate;
                } else if (categoryValue == 2) {
                    category = InAppMessageCategory.PriceChange;
                } else {
                    throw new IllegalArgumentException(okhttp3.internal.http2.ErrorCode$EnumUnboxingLocalUtility.concatIntAndString(categoryValue,
                            "Unknown GooglePlayBillingInAppMessageCategory value: "));
                }
                messageTypes.add(category);
            }
            options = Optional.of(new GooglePlayBillingInAppMessageOptions(
                messageTypes));
        } else {
            options = Optional.empty();
        }
        // The handle is read whether or not options were present, and alignment absorbs the
        // varying length of the category list.
        StructConstants.align(8, args);
        long callback = args.getLong();
        // Both the callback and the immediate result come from this one call, and the result is
        // written to resultBuffer only after it returns.
        GooglePlayBillingResult result = __kotlin_instance.play_billing_show_in_app_messages(
            options,
            new ReplyCallback(callback, __dispatch_queue));
        StructConstants.prepare(resultBuffer);
        serialization.BillingSerializer.writeResult(new StructWriter(resultBuffer), result);
        return 0.0;
    }

    /**
     * Takes no buffer and reports nothing back.
     */
    public double __EXT_NATIVE__play_billing_clear_products() {
        __kotlin_instance.play_billing_clear_products();
        return 0.0;
    }

    /**
     * Handle-only layout, and the dialog's outcome arrives through the callback.
     */
    public double __EXT_NATIVE__play_billing_show_alternative_billing_only_information_dialog(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        StructConstants.align(8, args);
        long callback = args.getLong();
        __kotlin_instance.play_billing_show_alternative_billing_only_information_dialog(
            new ReplyCallback(callback, __dispatch_queue));
        return 0.0;
    }

    /**
     * Same program-then-handle layout as the other billing program calls, forwarded to the
     * information dialog.
     */
    public double __EXT_NATIVE__play_billing_show_billing_program_information_dialog(ByteBuffer args, double argsStride) {
        StructConstants.prepare(args);
        StructConstants.align(4, args);
        playbilling.BillingProgram billingProgramParam = playbilling.BillingProgram.fromRulesValue(args.getInt());
        StructConstants.align(8, args);
        long callback = args.getLong();
        __kotlin_instance.play_billing_show_billing_program_information_dialog(
            billingProgramParam,
            new ReplyCallback(callback, __dispatch_queue));
        return 0.0;
    }

    /**
     * Flushes queued replies to the caller. It returns 0.0 when nothing is pending, a negative
     * payload size when the buffer is too small, and otherwise the payload size in bytes after
     * writing a header and the payload.
     */
    public double __EXT_NATIVE__GMGooglePlayBilling_invocation_handler(ByteBuffer buffer, double capacity) {
        ResponseDispatchQueue queue = __dispatch_queue;
        ResponseWriter writer = queue.writer;
        // Draining happens only when the writer is empty. A batch left over from a call that ran
        // out of room is sent unchanged, and replies queued after it stay in the queue until a
        // later flush.
        if (writer.structWriter.buffer.position() == 0) {
            // Nothing serialized yet: move all queued responses into the writer.
            while (true) {
                PendingResponse response = queue.pending.poll();
                if (response == null) {
                    break;
                }
                // The count is raised once per response written and goes into the header, so the
                // caller knows how many responses to parse from the payload.
                writer.count++;
                writer.write(response);
            }
            // Still empty after draining means the queue held nothing, so the caller gets 0.0 and
            // the buffer is left untouched.
            if (writer.structWriter.buffer.position() == 0) {
                return 0.0;
            }
        }
        int s = writer.structWriter.buffer.position();
        // Example: with 40 bytes pending and 32 remaining, this returns -40.0, writes nothing and
        // leaves the writer untouched. A retry with room for the 4-byte header and the 40 bytes
        // gets the same batch.
        if (s + 4 > buffer.remaining()) {
            // The negative payload size tells the caller how much room the batch needs besides
            // the header.
            return -(double) s;
        }
        // The destination takes the shared byte order before the header is written, so the version
        // and count are encoded the same way as the payload.
        buffer.order(StructConstants.BYTE_ORDER);
        StructConstants.align(1, buffer);
        buffer.put(writer.version);
        StructConstants.align(2, buffer);
        buffer.putShort(writer.count);
        StructWriter structWriter = writer.structWriter;
        // A flipped read-only view copies exactly the s written bytes and leaves the writer's own
        // buffer position alone until it is cleared below.
        ByteBuffer pendingBytes = structWriter.buffer.asReadOnlyBuffer();
        ((Buffer) pendingBytes).flip();
        buffer.put(pendingBytes);
        // The count and the writer are reset only after a successful copy, so the next call drains
        // the queue again, starting from an empty writer.
        writer.count = 0;
        ((Buffer) structWriter.buffer).clear();
        // A positive return tells the caller how many payload bytes follow the header.
        return s;
    }
}
