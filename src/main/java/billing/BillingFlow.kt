package billing

import app.ui.action.ActionDispatcher
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import callbacks.PurchasesCallback
import calls.BillingCallable
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.a_2
import com.android.billingclient.api.b_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.h_2
import com.android.billingclient.api.j_2
import com.android.billingclient.api.l_2
import com.google.android.gms.internal.play_billing.B0_2
import com.google.android.gms.internal.play_billing.D0_2
import com.google.android.gms.internal.play_billing.L0_2
import com.google.android.gms.internal.play_billing.o_2
import com.google.android.gms.internal.play_billing.y0_2

import app.album.listener.TaggedDelegate
import events.EventHandler
import handlers.ResultHandler
import app.db.ResourceHolder
import listeners.ReplacementParams
import listeners.StateListener
import logging.LoggerRegistry
import params.ProductParamsBuilder
import payment.ResponseResult
import app.core.logging.DelegateHolder
import tools.TimeoutRunnable
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Process-wide billing state. When isReady is false, product-detail requests are queued in
 * pendingTasks instead of running.
 */
object BillingFlow {
    var purchases: MutableList<Any?>? = null
    var isReady = false
    val pendingTasks: MutableList<Runnable> = ArrayList<Runnable>()
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    var retryCount = 0
    var billingClient: a_2? = null
    var listener: TaggedDelegate? = null
    val eventHandler: EventHandler = EventHandler(11)
    val resultCallback: PurchaseListener = PurchaseListener(0)
    val resultHandler: ResultHandler = ResultHandler(6)

    /**
     * Reports success only when both lists are non-null. Empty lists still count as success.
     * Subscription details come first in the merged list, followed by in-app details. If either
     * list is null, the callback gets (false, null).
     */
    fun checkBillingProductDetails(
        subDetailList: MutableList<f_2?>?,
        inappDetailList: MutableList<f_2?>?,
        callback: ActionDispatcher
    ) {
        // The message is built once, on the first tree, and the same string is then passed to
        // every tree in LoggerRegistry.
        if (DelegateHolder.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null) {
                    if (DelegateHolder.isEnabled()) {
                        message = "BillingTT:: checkBillingProductDetails: subDetailList: $subDetailList"
                    }
                }
                tree.log(3, message, null)
            }
        }
        if (DelegateHolder.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null) {
                    if (DelegateHolder.isEnabled()) {
                        message = "BillingTT:: checkBillingProductDetails: inappDetailList: $inappDetailList"
                    }
                }
                tree.log(3, message, null)
            }
        }
        if (subDetailList != null && inappDetailList != null) {
            val detailsList: MutableList<f_2?> = ArrayList<f_2?>()
            detailsList.addAll(subDetailList)
            detailsList.addAll(inappDetailList)
            callback.invoke(true, detailsList)
        } else {
            callback.invoke(false, null)
        }
    }

    /**
     * Returns silently when there is no client, so the callback is never invoked. Otherwise every
     * failure is passed to the PurchasesCallback through b, together with a logged entry.
     */
    fun queryPurchases(
        productType: String?,
        formattedSkuList: ArrayList<String?>?
    ) {
        val purchasesResult = billingClient
        if (purchasesResult == null) {
            return
        }
        val skuList = PurchasesCallback(productType, formattedSkuList, null, 11)
        if(purchasesResult.a()){
            // A null or empty productType is rejected before any task is scheduled.
            if (TextUtils.isEmpty(productType)) {
                o_2.e(
                    "BillingClient",
                    "Please provide a valid product type."
                )
                val error = l_2.e
                purchasesResult.h(j_2.a(50, 9, error))
                skuList.b(error, com.google.android.gms.internal.play_billing.h_2.e)

            }else{
                val task = BillingCallable(purchasesResult, productType, skuList)
                val who = TimeoutRunnable(purchasesResult, 10, skuList)
                // The task is given a 30000 ms (30 s) bound, plus the TimeoutRunnable and the
                // client's d(). A null return counts as failure and is reported with the error
                // from f().
                val result = purchasesResult.g(task, 30000, who, purchasesResult.d())
                if(result == null){
                    val error = purchasesResult.f()
                    purchasesResult.h(j_2.a(25, 9, error))
                    skuList.b(error, com.google.android.gms.internal.play_billing.h_2.e)
                }
            }


        }else{
            val error = l_2.j
            purchasesResult.h(j_2.a(2, 9, error))
            skuList.b(error, com.google.android.gms.internal.play_billing.h_2.e)
        }

    }

    fun getBillingProductDetails(callback: Function2<Any?, Any?, Any?>) {
        if (DelegateHolder.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null) {
                    if (DelegateHolder.isEnabled()) {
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
     * one-time price from a() is used. For subscriptions, only offers whose a is null are
     * searched, and the first pricing phase with a nonzero b wins. For example, with phases b=0
     * then b=4990000, the second phase's a is returned.
     */
    fun getFormattedPrice(sku: String?, productDetailList: MutableList<f_2>): String? {
        for (productDetail in productDetailList) {
            if (sku == productDetail.c) {
                if ("inapp" == productDetail.d) {
                    return productDetail.a()?.a
                }
                (productDetail.h as List<e_2>?)?.forEach { // Loop through offer details
                    if (it.a == null) {
                        for (pricingPhase in it.c.phases as ArrayList<d_2>) { // Loop through pricing phases
                            if (pricingPhase.b != 0L) {
                                return pricingPhase.a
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

        val client = billingClient
        val result: ResponseResult?
        if (client != null) {
            // When not connected, the disconnected result is logged with h or i depending on its
            // response code. It then becomes the result that decides the subscription query below.
            if (!client.a()) {
                val disconnected = l_2.j
                if (disconnected.responseCode != 0) {
                    client.h(j_2.a(2, 5, disconnected))
                } else {
                    client.i(j_2.c(5))
                }
                result = disconnected
            } else {
                // Subscriptions are supported only when the client reports it
                val featureResult = if (client.i) l_2.i else l_2.l
                // A nonzero feature result is logged as a failure payload carrying the code and
                // debug message. A zero result is logged as a plain success payload. If building
                // either payload throws, null is handed to h or i instead.
                if (featureResult.responseCode != 0) {
                    var payload: y0_2?
                    try {
                        val builder = y0_2.q()
                        val resultBuilder = D0_2.q()
                        val responseCode = featureResult.responseCode
                        resultBuilder.c()
                        D0_2.m(resultBuilder.b as D0_2, responseCode)
                        val debugMessage = featureResult.debugMessage
                        resultBuilder.c()
                        D0_2.n(resultBuilder.b as D0_2, debugMessage)
                        resultBuilder.c()
                        D0_2.p(resultBuilder.b as D0_2, 9)
                        builder.c()
                        y0_2.n(builder.b as y0_2, resultBuilder.a() as D0_2)
                        builder.c()
                        y0_2.p(builder.b as y0_2, 5)
                        val typeBuilder = L0_2.n()
                        typeBuilder.c()
                        L0_2.m(typeBuilder.b as L0_2, 2)
                        val type = typeBuilder.a() as L0_2
                        builder.c()
                        y0_2.o(builder.b as y0_2, type)
                        payload = builder.a() as y0_2
                    } catch (e: Exception) {
                        o_2.f("BillingLogger", "Unable to create logging payload", e)
                        payload = null
                    }
                    client.h(payload)
                } else {
                    var payload: B0_2?
                    try {
                        val builder = B0_2.o()
                        builder.c()
                        B0_2.n(builder.b as B0_2, 5)
                        val typeBuilder = L0_2.n()
                        typeBuilder.c()
                        L0_2.m(typeBuilder.b as L0_2, 2)
                        val type = typeBuilder.a() as L0_2
                        builder.c()
                        B0_2.m(builder.b as B0_2, type)
                        payload = builder.a() as B0_2
                    } catch (e: Exception) {
                        o_2.f("BillingLogger", "Unable to create logging payload", e)
                        payload = null
                    }
                    client.i(payload)
                }
                result = featureResult
            }
        } else {
            result = null
        }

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
     * The offer token is chosen in a fixed order. The default from action.a() is taken first, and
     * a non-null offerToken argument overrides it. An empty string argument throws, and a
     * subscription (h non-null) that ends with no token throws NullPointerException.
     */
    fun launchBillingFlow(activity: Activity, action: f_2, offerToken: String?) {
        val paramsBuilder = ProductParamsBuilder()
        paramsBuilder.productDetails = action
        if (action.a() != null) {
            val defaultOfferToken = action.a().d
            if (defaultOfferToken != null) {
                paramsBuilder.offerToken = defaultOfferToken
            }
        }
        if (offerToken != null) {
            if (TextUtils.isEmpty(offerToken)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            paramsBuilder.offerToken = offerToken
        }
        if ((paramsBuilder.productDetails as f_2).h != null && paramsBuilder.offerToken as String? == null) {
            throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }
        // This list always holds exactly one element, so the type and package-name checks below
        // compare that element only with itself.
        val productDetailsParamsList = listOf<b_2?>(b_2(paramsBuilder))


        val oldProductIds = ArrayList(productDetailsParamsList)

        if (oldProductIds.isEmpty()) {
            throw IllegalArgumentException("Details of the products must be provided.")
        } else {
            val productType = oldProductIds.get(0)!!.a.d
            var productId: String? = null

            for (i in oldProductIds.indices) {
                val productDetailsParams = oldProductIds.get(i)
                if (productDetailsParams == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
                // All BillingFlowParams.ProductDetailsParams in productDetailsParamsList should have the
                // same
                // productType.
                if (i != 0 && productDetailsParams.a.d != productType
                    && !productDetailsParams.a.d.equals("play_pass_subs")
                ) {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
            // The package-name match is skipped whenever the first product or the compared product
            // is "play_pass_subs".
            productId = oldProductIds.get(0)!!.a.b.optString("packageName")

            for (productDetailsParams in oldProductIds) {
                if (!productType.equals("play_pass_subs")) {
                    if (!productDetailsParams!!.a.d.equals("play_pass_subs")) {
                        if (!productId.equals(productDetailsParams.a.b.optString("packageName"))) {
                            throw IllegalArgumentException("All products must have the same package name.")
                        }
                    }
                }
            }


            val result = ResourceHolder()
            // optString yields "" for a missing key, so a missing or empty packageName makes
            // hasPackageName false.
            result.hasPackageName = (!oldProductIds.isEmpty()
                    && !(oldProductIds.get(0)!!.a.b.optString("packageName")
                .isEmpty()))
            val hasOldPurchaseInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
            val noExternalTransactionId = TextUtils.isEmpty(null)
            if (hasOldPurchaseInfo && !noExternalTransactionId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            result.replacementParams = ReplacementParams(16)
            result.skuDetailsList = ArrayList<Any?>()
            result.productDetailsParams = com.google.android.gms.internal.play_billing.e_2.l(oldProductIds)

            // With no client, nothing is logged and no callback is made. When d or d.c is null,
            // only the h log entry is written and e is never called.
            billingClient?.let {
                if (it.d != null && it.d.c != null) {
                    if (!it.a()) {
                        val error = l_2.j
                        it.h(j_2.a(2, 2, error))
                        it.e(error)
                    } else {
                        val skuDetails = ArrayList<Any?>()
                        skuDetails.addAll(result.skuDetailsList as ArrayList<*>)

                        val skuDetailsList =
                            result.productDetailsParams as com.google.android.gms.internal.play_billing.e_2
                        val skuIterator = skuDetails.iterator()
                        // skuDetailsList was set to an empty list just above, so this iterator has
                        // no element and the throw is not reached.
                        if ((if (skuIterator.hasNext()) skuIterator.next() else null) != null) {
                            throw ClassCastException()
                        }
                        val paramsIterator = skuDetailsList.iterator()
                        // Safe to take the first element: productDetailsParams was built from a
                        // list checked to be non-empty.
                        val firstParams = (if (paramsIterator.hasNext()) paramsIterator.next() else null) as b_2
                        val sku = firstParams.a.c
                        val skuType = firstParams.a.d

                        // Capability checks run in this order: subscriptions, then extra
                        // buy-intent params when a package name is present, then multi-item, then
                        // ProductDetails support. The first failing check reports through h and e,
                        // and the flow stops.
                        if (skuType == "subs" && !it.i) {
                            o_2.e(
                                "BillingClient",
                                "Current client doesn't support subscriptions."
                            )
                            val error = l_2.l
                            it.h(j_2.a(9, 2, error))
                            it.e(error)
                        } else if (!result.hasPackageName || it.k) {
                            if (skuDetails.size > 1 && !it.o) {
                                o_2.e(
                                    "BillingClient",
                                    "Current client doesn't support multi-item purchases."
                                )
                                val error = l_2.m
                                it.h(j_2.a(19, 2, error))
                                it.e(error)
                            } else if (!skuDetailsList.isEmpty() && !it.p) {
                                o_2.e(
                                    "BillingClient",
                                    "Current client doesn't support purchases with ProductDetails."
                                )
                                val error = l_2.o
                                it.h(j_2.a(20, 2, error))
                                it.e(error)
                            } else {
                                val future: Future<*>?
                                var reportSuccess = 80

                                // Without k the plain callable is used, and reportSuccess stays
                                // 80. The extended path sets it to 78. That value is only used as
                                // the log code when the response bundle is null.
                                if (!it.k) {
                                    future = it.g(
                                        BillingCallable(
                                            it,
                                            sku,
                                            skuType,
                                            3
                                        ), 5000L, null, it.c
                                    )
                                } else {
                                    val enablePendingPurchases = it.l
                                    val enableAlternativeBilling = it.u
                                    val builder = Bundle()
                                    builder.putString("playBillingLibraryVersion", it.b)
                                    if (!TextUtils.isEmpty(null)) {
                                        builder.putString("accountId", null)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        builder.putString("obfuscatedProfileId", null)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        builder.putStringArrayList(
                                            "skusToReplace",
                                            ArrayList<String?>(
                                                Arrays.asList<String?>(
                                                    null
                                                )
                                            )
                                        )
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        builder.putString("oldSkuPurchaseToken", null)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        builder.putString("oldSkuPurchaseId", null)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        builder.putString("originalExternalTransactionId", null)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        builder.putString("paymentsPurchaseParams", null)
                                    }
                                    if (enablePendingPurchases) {
                                        builder.putBoolean("enablePendingPurchases", true)
                                    }
                                    if (enableAlternativeBilling) {
                                        builder.putBoolean("enableAlternativeBilling", true)
                                    }
                                    if (!skuDetails.isEmpty()) {
                                        // Sku details are never set, so any element fails the cast
                                        val skuDetailsTokens = ArrayList<String>()
                                        val skuDetailsIterator = skuDetails.iterator()
                                        if (skuDetailsIterator.hasNext()) {
                                            skuDetailsIterator.next()
                                            throw ClassCastException()
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            builder.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                        }
                                        if (skuDetails.size > 1) {
                                            val additionalSkuList = ArrayList<String>(skuDetails.size - 1)
                                            val additionalSkuTypeList = ArrayList<String>(skuDetails.size - 1)
                                            if (1 < skuDetails.size) {
                                                skuDetails[1]!!
                                                throw ClassCastException()
                                            }
                                            builder.putStringArrayList("additionalSkus", additionalSkuList)
                                            builder.putStringArrayList("additionalSkuTypes", additionalSkuTypeList)
                                        }
                                    } else {
                                        // Capacity is size - 1. The list holds at least one
                                        // element (firstParams came from it), so the capacity is
                                        // never negative. For three params, items 1 and 2 go to
                                        // additionalSkus, and item 0 is the main purchase.
                                        val additionalSkuList = ArrayList<String>(skuDetailsList.size - 1)
                                        val additionalSkuTypeList = ArrayList<String>(skuDetailsList.size - 1)
                                        val skuDetailsTokens = ArrayList<String>()
                                        val offerIdTokens = ArrayList<String>()
                                        val serializedDocIds = ArrayList<String>()
                                        var index = 0
                                        while (index < skuDetailsList.size) {
                                            val productDetailsParams = skuDetailsList[index] as b_2
                                            val productDetails = productDetailsParams.a
                                            if (!productDetails.f.isEmpty()) {
                                                skuDetailsTokens.add(productDetails.f)
                                            }
                                            // An offer token is added for every item, so
                                            // SKU_OFFER_ID_TOKEN_LIST stays index-aligned with the
                                            // params list. The other lists skip empty values.
                                            offerIdTokens.add(productDetailsParams.b)
                                            if (!TextUtils.isEmpty(productDetails.g)) {
                                                serializedDocIds.add(productDetails.g)
                                            }
                                            if (index > 0) {
                                                additionalSkuList.add((skuDetailsList[index] as b_2).a.c)
                                                additionalSkuTypeList.add((skuDetailsList[index] as b_2).a.d)
                                            }
                                            ++index
                                        }
                                        builder.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                                        if (!skuDetailsTokens.isEmpty()) {
                                            builder.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            builder.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                        }
                                        if (!additionalSkuList.isEmpty()) {
                                            builder.putStringArrayList("additionalSkus", additionalSkuList)
                                            builder.putStringArrayList("additionalSkuTypes", additionalSkuTypeList)
                                        }
                                    }

                                    // This key is always set on the ProductDetails path. Without
                                    // m, the flow reports an error and returns before any request
                                    // is sent.
                                    if (builder.containsKey("SKU_OFFER_ID_TOKEN_LIST")) {
                                        if (!it.m) {
                                            val error = l_2.n
                                            it.h(j_2.a(21, 2, error))
                                            it.e(error)
                                            return
                                        }
                                    }

                                    val hasSkuPackageName: Boolean
                                    // skuPackageName is written only when non-empty. The same flag
                                    // decides whether the version-15 request can be chosen below.
                                    if (!TextUtils.isEmpty(firstParams.a.b.optString("packageName"))) {
                                        builder.putString(
                                            "skuPackageName",
                                            firstParams.a.b.optString("packageName")
                                        )
                                        hasSkuPackageName = true
                                    } else {
                                        hasSkuPackageName = false
                                    }

                                    if (!TextUtils.isEmpty(null)) {
                                        builder.putString("accountName", null)
                                    }

                                    // A null activity intent is only logged and the launch
                                    // continues. A proxy package that cannot be resolved is
                                    // recorded as "package not found" rather than stopping the
                                    // flow.
                                    val proxyIntent = activity.intent
                                    if (proxyIntent == null) {
                                        o_2.e(
                                            "BillingClient",
                                            "Activity's intent is null."
                                        )
                                    } else if (!TextUtils.isEmpty(proxyIntent.getStringExtra("PROXY_PACKAGE"))) {
                                        val proxyPackageName = proxyIntent.getStringExtra("PROXY_PACKAGE")
                                        builder.putString("proxyPackage", proxyPackageName)
                                        try {
                                            builder.putString(
                                                "proxyPackageVersion",
                                                it.e.getPackageManager()
                                                    .getPackageInfo(proxyPackageName!!, 0).versionName
                                            )
                                        } catch (e: PackageManager.NameNotFoundException) {
                                            builder.putString("proxyPackageVersion", "package not found")
                                        }
                                    }
                                    // Precedence: 17 needs p and at least one ProductDetails item.
                                    // 15 needs n and a package name. 9 needs l. Otherwise 6 is
                                    // used.
                                    val broaderApiVersion = if (it.p && !skuDetailsList.isEmpty()) 17 else if (it.n && hasSkuPackageName) 15 else if (it.l) 9 else 6
                                    future = it.g(h_2(it, broaderApiVersion, sku, skuType,
                                            result, builder), 5000L, null, it.c)
                                    reportSuccess = 78
                                }

                                try {
                                    // A null future means the request was never started. That is
                                    // reported with l_2.j, and the method returns.
                                    if (future == null) {
                                        val error = l_2.j
                                        it.h(j_2.a(25, 2, error))
                                        it.e(error)
                                        return
                                    }
                                    // Waits at most 5000 ms for the response bundle. Timeout and
                                    // cancellation are both reported with l_2.k. Any other
                                    // exception is reported with l_2.j.
                                    val snapshot = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                    val responseCode = o_2.a(snapshot, "BillingClient")
                                    val debugMessage = o_2.c(snapshot, "BillingClient")
                                    if (responseCode != 0) {
                                        o_2.e(
                                            "BillingClient",
                                            "Unable to buy item, Error response code: $responseCode"
                                        )
                                        val error = l_2.a(responseCode, debugMessage)
                                        // The log code is 23 when a bundle came back with a
                                        // nonzero code. It is reportSuccess when no bundle came
                                        // back at all.
                                        it.h(j_2.a(if (snapshot != null) 23 else reportSuccess, 2, error))
                                        it.e(error)
                                        return
                                    }
                                    // If the bundle is null while the code reads 0, the !! below
                                    // throws, and the generic catch reports it with l_2.j.
                                    val intent = Intent(activity, ProxyBillingActivity::class.java)
                                    intent.putExtra(
                                        "BUY_INTENT",
                                        snapshot!!.getParcelable<PendingIntent>("BUY_INTENT")
                                    )
                                    activity.startActivity(intent)
                                } catch (exception: TimeoutException) {
                                    o_2.f(
                                        "BillingClient",
                                        "Time out while launching billing flow. Try to reconnect",
                                        exception
                                    )
                                    val error = l_2.k
                                    it.h(j_2.a(4, 2, error))
                                    it.e(error)
                                } catch (exception: CancellationException) {
                                    o_2.f(
                                        "BillingClient",
                                        "Time out while launching billing flow. Try to reconnect",
                                        exception
                                    )
                                    val error = l_2.k
                                    it.h(j_2.a(4, 2, error))
                                    it.e(error)
                                } catch (exception: Exception) {
                                    o_2.f(
                                        "BillingClient",
                                        "Exception while launching billing flow. Try to reconnect",
                                        exception
                                    )
                                    val error = l_2.j
                                    it.h(j_2.a(5, 2, error))
                                    it.e(error)
                                }
                            }
                        } else {
                            o_2.e(
                                "BillingClient",
                                "Current client doesn't support extra params for buy intent."
                            )
                            val error = l_2.f
                            it.h(j_2.a(18, 2, error))
                            it.e(error)
                        }
                    }
                } else {
                    it.h(j_2.a(12, 2, l_2.q))
                }
            }
        }
    }

    /**
     * A null client makes this a no-op. Exceptions from c are printed and swallowed, so callers
     * never see them.
     */
    fun disconnectClient() {
        try {
            billingClient?.c(disconnectListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val disconnectListener: StateListener = StateListener(22)


}
