package billing

import app.ui.action.ActionDispatcher
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.album.listener.TaggedDelegate
import app.helper.AdUnitConfig
import app.tasks.BackgroundTask
import callbacks.PurchasesCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.crashlytics.internal.common.DispatchCallback
import events.EventHandler
import logging.LoggerRegistry
import app.core.logging.DelegateHolder
import kotlin.jvm.internal.Ref
import tools.LogTree

/**
 * Process-wide billing state. When isReady is false, product-detail requests are queued in
 * pendingTasks instead of running.
 */
object BillingFlow {
    @JvmField
    var purchases: List<ProductDetails>? = null
    var isReady = false
    val pendingTasks: MutableList<Runnable> = ArrayList<Runnable>()
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    var retryCount = 0
    @JvmField
    var billingClient: BillingClient? = null
    var listener: TaggedDelegate? = null
    val eventHandler: EventHandler = EventHandler(11)
    val resultCallback: PurchaseListener = PurchaseListener(0)
    // Posted after the third failed reconnect; it reconnects once more.
    val errorCallback: BackgroundTask = BackgroundTask(6)

    /** Tells observers that a product-details answer has been stored in purchases. */
    val taskExecutor = MutableLiveData<Boolean>()
    var cancelTrialEventLog = false

    /**
     * Reports success only when both lists are non-null. Empty lists still count as success.
     * Subscription details come first in the merged list, followed by in-app details. If either
     * list is null, the callback gets (false, null).
     */
    fun checkBillingProductDetails(
        subDetailList: List<*>?,
        inappDetailList: List<*>?,
        callback: ActionDispatcher
    ) {
        // The message is built once, on the first tree, and the same string is then passed to
        // every tree in LoggerRegistry.
        if (LogTree.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null) {
                    if (LogTree.isEnabled()) {
                        message = "BillingTT:: checkBillingProductDetails: subDetailList: $subDetailList"
                    }
                }
                tree.log(3, message, null)
            }
        }
        if (LogTree.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null) {
                    if (LogTree.isEnabled()) {
                        message = "BillingTT:: checkBillingProductDetails: inappDetailList: $inappDetailList"
                    }
                }
                tree.log(3, message, null)
            }
        }
        if (subDetailList != null && inappDetailList != null) {
            val detailsList: MutableList<Any?> = ArrayList<Any?>()
            detailsList.addAll(subDetailList)
            detailsList.addAll(inappDetailList)
            callback.invoke(true, detailsList)
        } else {
            callback.invoke(false, null)
        }
    }

    /**
     * Returns silently when there is no client, so the callback is never invoked. Otherwise the
     * client answers the PurchasesCallback, failures included (an empty productType is reported
     * there as an error).
     */
    fun queryPurchases(
        productType: String?,
        formattedSkuList: ArrayList<String?>?
    ) {
        val client = billingClient ?: return
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productType.orEmpty()).build(),
            PurchasesCallback(productType, formattedSkuList, null, 11)
        )
    }

    @JvmStatic
    fun getBillingProductDetails(callback: Function2<Any?, Any?, Any?>?) {
        if (LogTree.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null) {
                    if (LogTree.isEnabled()) {
                        message = "BillingTT:: getBillingProductDetails: "
                    }
                }
                tree.log(3, message, null)
            }
        }

        // Runs at once when the client is ready. Otherwise the task waits in pendingTasks and the
        // callback gets no answer until the task runs.
        val task = com.applovin.impl.communicator.b_2(25, callback)
        if (isReady) {
            task.run()
        } else {
            pendingTasks.add(task)
        }
    }

    /**
     * Returns the price text for sku, or null when no detail matches. For "inapp" items the
     * one-time offer's price is used. For subscriptions, only offers without an offerId (base
     * plans) are searched, and the first pricing phase with a nonzero price wins. For example,
     * with phases of 0 then 4990000 micros, the second phase's formatted price is returned.
     */
    fun getFormattedPrice(sku: String?, productDetailList: List<ProductDetails>): String? {
        for (productDetail in productDetailList) {
            if (sku == productDetail.productId) {
                if ("inapp" == productDetail.productType) {
                    return productDetail.oneTimePurchaseOfferDetails?.formattedPrice
                }
                productDetail.subscriptionOfferDetails?.forEach { // Loop through offer details
                    if (it.offerId == null) {
                        for (pricingPhase in it.pricingPhases.pricingPhaseList) { // Loop through pricing phases
                            if (pricingPhase.priceAmountMicros != 0L) {
                                return pricingPhase.formattedPrice
                            }
                        }
                    }
                }
            }
        }
        return null
    }


    fun refreshPurchases() {

        // In-app purchases are always queried first, whatever the connection or feature state
        // turns out to be.
        queryPurchases("inapp", null)

        // When not connected the client answers SERVICE_DISCONNECTED (-1), otherwise whether it
        // supports subscriptions.
        val result = billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)

        // A -1 result disconnects the client and skips the subscription query. Any other nonzero
        // result skips it without disconnecting.
        if (result != null && result.responseCode == -1) {
            BillingFlow.disconnectClient()
            return
        }
        // Subscriptions are queried only on a zero result, and only for these two fixed product
        // IDs.
        if (null != result && result.responseCode == 0)
            queryPurchases(
                "subs",
                arrayListOf("monthly_sub", "yearly_sub")
            )
    }

    /**
     * The offer token is chosen in a fixed order. The default from the one-time offer is taken
     * first, and a non-null offerToken argument overrides it. An empty string argument throws, and
     * a subscription that ends with no token throws NullPointerException.
     */
    fun launchBillingFlow(activity: Activity, action: ProductDetails, offerToken: String?) {
        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(action)
        if (offerToken != null) {
            paramsBuilder.setOfferToken(offerToken)
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(paramsBuilder.build()))
            .build()
        // With no client, nothing is launched and no callback is made.
        billingClient?.launchBillingFlow(activity, params)
    }

    /**
     * The product-details task: subscriptions and in-app products are queried separately, and
     * whichever answer comes last hands both lists to checkBillingProductDetails.
     */
    fun queryProductDetails(callback: Function2<Any?, Any?, Any?>?) {
        val client = billingClient ?: return
        val dispatcher = ActionDispatcher(4, callback)
        val subDone = Ref.BooleanRef()
        val inappDone = Ref.BooleanRef()
        val subList = Ref.ObjectRef<Any?>()
        val inappList = Ref.ObjectRef<Any?>()
        client.queryProductDetailsAsync(
            productParams("subs", "monthly_sub", "yearly_sub"),
            DispatchCallback(8, MultiStepLambda(subDone, subList, inappDone, inappList, dispatcher, 0))
        )
        client.queryProductDetailsAsync(
            productParams("inapp", "one_time_purchase", "one_time_purchase_off"),
            DispatchCallback(9, MultiStepLambda(inappDone, inappList, subDone, subList, dispatcher, 1))
        )
    }

    private fun productParams(type: String, vararg ids: String) = QueryProductDetailsParams.newBuilder()
        .setProductList(ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() })
        .build()

    /**
     * A null client makes this a no-op. Exceptions from c are printed and swallowed, so callers
     * never see them.
     */
    fun disconnectClient() {
        try {
            billingClient?.startConnection(disconnectListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val disconnectListener: BillingClientStateListener = AdUnitConfig(22)


}
