/*
 * A single class serves as many callback interfaces at once. Each override that switches on kind
 * chooses its branch by the integer it was built with, then casts target to whatever object that
 * branch expects. The callbacks it answers are swipe refresh, rewarded ads, Play Billing
 * acknowledgement and product-detail responses, Play services task completions and continuations,
 * a Firebase component factory, a datatransport transformer and a codec support check. The billing
 * and ad paths share one logging pattern: while DelegateHolder reports loggers, each delegate in
 * LogRegistry gets one message at level 3, built on the first pass. A kind and a target must
 * match, or the branch fails at its cast.
 */
package com.google.firebase.crashlytics.internal.common

import com.google.android.exoplayer2.Format

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener

import com.google.android.datatransport.Transformer

import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

import com.android.billingclient.api.ProductDetails
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.storage.StorageRegistrar
import com.brisafen.common.BaseApplication
import com.brisafen.home.ui.activity.HomeActivity


import app.ads2.AdValueRecord
import app.ads2.AdRevenueTracker

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import codec.ServiceCallback

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

import messaging.PendingRequest
import messaging.WakefulIntents

import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.google.firebase.sessions.AutoSessionEventEncoder


import app.home.album.HomeController
import app.home.HomePresenter
import app.recommend.RecommendPanel
import app.media4.FolderManager
import logging.LoggerRegistry
import app.core.logging.DelegateHolder
import app.core.firebase.AndroidUtils
import ads.RewardAdLoader
import billing.BillingFlow
import billing.MultiStepLambda
import billing.SubscriptionManager
import app.core.ui.HomeRunnable
import ads.InterstitialManager
import config.RemoteConfig
import settings.SettingsData
import settings.SettingsResponse
import app.ads.NoAdsDialog
import analytics.EventLogger
import logger.LogRegistry

/**
 * Only onRefresh, onUserEarnedReward, onProductDetailsResponse, onComplete and then(task) read
 * kind; the other overrides use target alone. target's type therefore depends on both kind and
 * which interface method is called.
 */
class DispatchCallback(@JvmField val kind: Int, @JvmField val target: Any?) : Continuation<Any?, Any?>, ComponentFactory<Any?>, Transformer<Any?, Any?>, ServiceCallback, OnCompleteListener<Any?>, SwipeRefreshLayout.OnRefreshListener, SuccessContinuation<Any?, Any?>, OnUserEarnedRewardListener, AcknowledgePurchaseResponseListener, ProductDetailsResponseListener {
    /**
     * Kinds 15 and 18 refresh the folder cache unless the owning activity is finishing. Every
     * other kind treats target as a RecommendPanel and reloads its current search.
     */
    override fun onRefresh() {
        when (kind) {
            15 -> {
                val controller = target as HomeController
                if (!controller.activity.isFinishing) {
                    FolderManager.refreshCache(true, true)
                }
            }

            18 -> {
                // Only kind 18 reports the refresh. It goes to the app's event logger and, when
                // Firebase Analytics is available, to Analytics under the same event name; kind 15
                // logs nothing.
                EventLogger.trackEvent("folder_refresh_data", null, LogRegistry.instance)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("folder_refresh_data", null)
                }
                val presenter = target as HomePresenter
                if (!presenter.activity.isFinishing) {
                    FolderManager.refreshCache(true, true)
                }
            }

            else -> {
                val panel = target as RecommendPanel
                // With a null search key the refresh does nothing at all.
                panel.currentSearchKey?.let {
                    panel.loadSearch(it, true)
                }
            }
        }
    }

    /**
     * Kind 5 logs the reward, then reaches the RewardAdLoader through another DispatchCallback
     * held as target. Every other kind holds the loader directly. Either way onRewarded runs once
     * per earned reward.
     */
    override fun onUserEarnedReward(reward: RewardItem) {
        when (kind) {
            5 -> {
                EventLogger.trackEvent("reward_get_success", null, LogRegistry.instance)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("reward_get_success", null)
                }
                ((target as DispatchCallback).target as RewardAdLoader).onRewarded.invoke()
            }

            else -> {
                (target as RewardAdLoader).onRewarded.invoke()
            }
        }
    }

    override fun onAcknowledgePurchaseResponse(acknowledgeResult: BillingResult) {
        // Ignores kind; target is the product id. Response code 0, the billing library's OK code,
        // marks it purchased; any other code marks it not purchased. Either way, when BillingFlow
        // has a listener, a HomeRunnable is posted to the HomeActivity: 3 on success, 2 on
        // failure.
        val productId = target as String
        if (acknowledgeResult.responseCode == 0) {
            // 成功
            // The message is built once, and only while a logger is enabled.
            if (DelegateHolder.hasLoggers()) {
                var message: String? = null
                for (delegate in LogRegistry.delegates) {
                    if (message == null && DelegateHolder.hasLoggers()) {
                        val client = BillingFlow.billingClient
                        message = "BillingTT:: SUBS handPurchase: pay_success"
                    }
                    // The message is fixed after the first delegate, so every delegate logs the
                    // same text at level 3.
                    delegate.logMessage(3, message, null)
                }
            }
            // The purchased flag is stored before the listener check, so it is recorded even when
            // no listener is registered.
            SubscriptionManager.setProductPurchased(productId, true)
            BillingFlow.listener?.let { listener ->
                if (DelegateHolder.hasLoggers()) {
                    var message: String? = null
                    for (delegate in LogRegistry.delegates) {
                        if (message == null && DelegateHolder.hasLoggers()) {
                            message = "HomeActivityTT:: onBuySuccess: productId: $productId"
                        }
                        delegate.logMessage(3, message, null)
                    }
                }
                // Only these three ids send a success event; any other id goes straight to the UI
                // update.
                when (productId) {
                    "one_time_purchase" -> {
                        EventLogger.logEvent(null, "billing_vip_buy_one_success")
                        val analytics = AndroidUtils.firebaseAnalytics
                        if (analytics != null) {
                            analytics.logEvent("billing_vip_buy_one_success", null)
                        }
                    }
                    "monthly_sub" -> {
                        EventLogger.logEvent(null, "billing_vip_buy_month_success")
                        val analytics = AndroidUtils.firebaseAnalytics
                        if (analytics != null) {
                            analytics.logEvent("billing_vip_buy_month_success", null)
                        }
                    }
                    "yearly_sub" -> {
                        EventLogger.logEvent(null, "billing_vip_buy_year_success")
                        val analytics = AndroidUtils.firebaseAnalytics
                        if (analytics != null) {
                            analytics.logEvent("billing_vip_buy_year_success", null)
                        }
                    }
                }

                // listener.value must hold a HomeActivity. runOnUiThread runs the runnable at once
                // when already on the main thread, and otherwise queues it there.
                val activity = listener.value as HomeActivity
                activity.runOnUiThread(HomeRunnable(activity, 3))
            }
        } else {
            // 失败
            if (DelegateHolder.hasLoggers()) {
                var message: String? = null
                for (delegate in LogRegistry.delegates) {
                    if (message == null && DelegateHolder.hasLoggers()) {
                        message = "BillingTT:: SUBS handError: responseCode: " + acknowledgeResult.responseCode
                    }
                    delegate.logMessage(3, message, null)
                }
            }
            // Any non-zero code clears the purchased flag for this id, even if an earlier call had
            // set it.
            SubscriptionManager.setProductPurchased(productId, false)
            BillingFlow.listener?.let { listener ->
                if (DelegateHolder.hasLoggers()) {
                    var message: String? = null
                    for (delegate in LogRegistry.delegates) {
                        if (message == null && DelegateHolder.hasLoggers()) {
                            message = "HomeActivityTT:: onCheckConsumeError: "
                        }
                        delegate.logMessage(3, message, null)
                    }
                }
                // Unlike success, the failure event is the same for every product id.
                EventLogger.logEvent(null, "billing_vip_buy_confirm_failed")
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("billing_vip_buy_confirm_failed", null)
                }
                val activity = listener.value as HomeActivity
                activity.runOnUiThread(HomeRunnable(activity, 2))
            }
        }
    }

    /**
     * Kind 8 handles subscription details and passes them to the MultiStepLambda target. Every
     * other kind handles in-app products, filtered as described below.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, list: List<ProductDetails>) {
        when (kind) {
            8 -> {
                if (DelegateHolder.hasLoggers()) {
                    var message: String? = null
                    for (delegate in LogRegistry.delegates) {
                        if (message == null && DelegateHolder.hasLoggers()) {
                            message = "BillingTT:: getSubProductDetails: billingResult: $billingResult"
                        }
                        delegate.logMessage(3, message, null)
                    }
                }
                if (DelegateHolder.hasLoggers()) {
                    var message: String? = null
                    for (delegate in LogRegistry.delegates) {
                        if (message == null && DelegateHolder.hasLoggers()) {
                            message = "BillingTT:: getSubProductDetails: billingResult.responseCode: " + billingResult.responseCode
                        }
                        delegate.logMessage(3, message, null)
                    }
                }
                val responseCode = billingResult.responseCode
                val callback = target as MultiStepLambda
                // Code 0 with an empty list still passes null, and so does any non-zero code, even
                // with entries.
                if (responseCode == 0 && !list.isEmpty()) {
                    callback.invoke(list)
                } else {
                    callback.invoke(null)
                }
                if (DelegateHolder.hasLoggers()) {
                    var message: String? = null
                    for (delegate in LogRegistry.delegates) {
                        if (message == null && DelegateHolder.hasLoggers()) {
                            // The logged list is the raw one from the billing library, printed
                            // after the callback has already run.
                            message = "BillingTT:: getSubProductDetails: productDetailsList ====== : $list"
                        }
                        delegate.logMessage(3, message, null)
                    }
                }
            }

            else -> {
                if (DelegateHolder.hasLoggers()) {
                    var message: String? = null
                    for (delegate in LogRegistry.delegates) {
                        if (message == null && DelegateHolder.hasLoggers()) {
                            message = "BillingTT:: getInappProductDetails: billingResult: $billingResult"
                        }
                        delegate.logMessage(3, message, null)
                    }
                }
                if (DelegateHolder.hasLoggers()) {
                    var message: String? = null
                    for (delegate in LogRegistry.delegates) {
                        if (message == null && DelegateHolder.hasLoggers()) {
                            message = "BillingTT:: getInappProductDetails: billingResult.responseCode: " + billingResult.responseCode
                        }
                        delegate.logMessage(3, message, null)
                    }
                }
                // Unlike the subscription branch, the response code is not checked here. The
                // callback always gets a list, possibly empty, holding only entries that have a
                // one-time purchase offer.
                val arrayList = ArrayList<Any?>()
                for (next in list) {
                    val productDetails = next
                    if (DelegateHolder.hasLoggers()) {
                        var message: String? = null
                        for (delegate in LogRegistry.delegates) {
                            if (message == null && DelegateHolder.hasLoggers()) {
                                message = "BillingTT:: getInappProductDetails: productDetail: $productDetails."
                            }
                            delegate.logMessage(3, message, null)
                        }
                    }
                    // For example, three entries of which one has no one-time offer yield a
                    // two-entry list for the callback.
                    if (productDetails.oneTimePurchaseOfferDetails != null) {
                        arrayList.add(productDetails)
                    }
                }
                (target as MultiStepLambda).invoke(arrayList)
                if (DelegateHolder.hasLoggers()) {
                    var message: String? = null
                    for (delegate in LogRegistry.delegates) {
                        if (message == null && DelegateHolder.hasLoggers()) {
                            // Like kind 8, the final log prints the unfiltered input list, not the
                            // filtered one.
                            message = "BillingTT:: getInappProductDetails: productDetailsList ====== : $list"
                        }
                        delegate.logMessage(3, message, null)
                    }
                }
            }
        }
    }

    /**
     * Kinds 12 to 14 ignore the task and act only on target. They finish a wakeful intent, resolve
     * a pending request's task with null, or cancel a scheduled future without interrupting it.
     * Every other kind treats target as the BaseApplication and applies remote settings, but only
     * when the task succeeded.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            12 -> {
                WakefulIntents.complete(target as Intent)
            }

            13 -> {
                val request = target as PendingRequest
                // trySetResult does not throw when the task is already complete, so a repeated
                // completion leaves the first result in place.
                request.taskSource.trySetResult(null)
            }

            14 -> {
                (target as ScheduledFuture<*>).cancel(false)
            }

            else -> {
                if (task.isSuccessful) {
                    val result = task.result as Boolean?
                    val isUnlock = InterstitialManager.IS_UNLOCK
                    // 是否展示广告
                    val isLoadAd = !com.bumptech.glide.c_2.w("is_limit_ad")
                    if (DelegateHolder.hasLoggers()) {
                        var message: String? = null
                        for (delegate in LogRegistry.delegates) {
                            if (message == null && DelegateHolder.hasLoggers()) {
                                message = "Admob:: setLoadAd: isLoadAd: $isLoadAd"
                            }
                            delegate.logMessage(3, message, null)
                        }
                    }
                    val proState = SubscriptionManager
                    // is_vip_enter_open flag
                    SubscriptionManager.enabled = RemoteConfig.getInstance().getBoolean("is_vip_enter_open")
                    val previousFactor = AdValueRecord.minStep
                    // minStep takes a value computed from the application, converted to Float.
                    AdValueRecord.minStep = com.bumptech.glide.c_2.v(target as BaseApplication).toFloat()
                    val unitValue = AdRevenueTracker.unitValue
                    RemoteConfig.getInstance().getString("exchange_rate_rmb")
                    // initializeConfig runs after the flags above have been stored.
                    AndroidUtils.initializeConfig()
                }
            }
        }
    }

    /**
     * Ignores kind. Any non-null input is encoded as JSON with the session event configuration,
     * null fields skipped, and returned as UTF-8 bytes; a null input throws at the !! check. The
     * debug log names SESSION_START whatever the event holds.
     */
    override fun apply(o: Any?): Any? {
        // The session event class is internal to firebase-sessions; the encoder takes it as it is.
        val event = o!!
        val encoded = JsonDataEncoderBuilder().configureWith(AutoSessionEventEncoder.CONFIG).ignoreNullValues(true).build().encode(event)
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            // Kinds 0 to 3 are Crashlytics' own task continuations (kinds 1 to 3 on the typed
            // target); any other kind parses a messaging registration bundle.
            0 -> onReportSendComplete(task)
            // Kind 1 releases one latch count and returns null. Kind 2 runs the runnable and
            // returns an already finished Void task.
            1 -> (target as CountDownLatch).countDown().let { null }
            2 -> (target as Runnable).run().let { Tasks.forResult<Void?>(null) }
            3 -> continueOnSuccess(target as SuccessContinuation<Any?, Any?>, task)
            else -> {
                // getResult with IOException rethrows that exception as it is when the task failed
                // with it; other failures surface as a runtime wrapper.
                val result: BaseBundle? = task.getResult(IOException::class.java) as Bundle?
                if (result == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Lookup order is registration_id, then unregistered, and the first non-null
                // string is returned. Only when both are missing is error consulted. RST maps to
                // INSTANCE_ID_RESET, any other error is thrown with its own text, and no error at
                // all gives SERVICE_NOT_AVAILABLE after a warning with a stack trace.
                var string = result.getString("registration_id")
                if (string == null) {
                    string = result.getString("unregistered")
                    if (string == null) {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                string
            }
        }
    }

    override fun then(o: Any?): Task<Any?> {
        // Ignores kind. The value is only cast, which fails if it is not a SettingsResponse; the
        // result is an already completed task holding target.
        o as SettingsResponse
        return Tasks.forResult<Any?>(target as SettingsData)
    }

    override fun create(d_: ComponentContainer): Any? {
        // Ignores kind and passes the target registrar and the container to StorageRegistrar.a,
        // returning whatever it builds.
        return StorageRegistrar.a(target as StorageRegistrar, d_)
    }

    // 1 when the codec supports the format, 0 when not, -1 when the query fails.
    override fun checkConsumable(o: Any?): Int {
        // Ignores kind; target is the format and o the codec it is checked against.
        val format = target as Format
        val codec = o as MediaCodecInfo
        return try {
            if (codec.isFormatSupported(format)) 1 else 0
        } catch (e: DecoderQueryException) {
            -1
        }
    }

    // The bodies of Crashlytics' own private continuations, which the kinds 0 and 3 of then stand for.
    private fun onReportSendComplete(task: Task<Any?>): Boolean {
        // The report file is deleted only after a successful enqueue, so a failed send leaves it
        // on disk. A failed delete is just logged, and the result is still true.
        if (task.isSuccessful) {
            val report = task.result as CrashlyticsReportWithSessionId
            Logger.getLogger().d("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
            val reportFile = report.reportFile
            if (reportFile.delete()) Logger.getLogger().d("Deleted report file: " + reportFile.path)
            else Logger.getLogger().w("Crashlytics could not delete report file: " + reportFile.path)
            return true
        }
        Logger.getLogger().w("Crashlytics report could not be enqueued to DataTransport", task.exception)
        return false
    }

    /**
     * The continuation runs only on success. A failed task forwards its own exception, and a task
     * with neither result nor exception, a cancelled one, yields a cancelled task. So the
     * continuation never sees a failed input.
     */
    private fun continueOnSuccess(continuation: SuccessContinuation<Any?, Any?>, task: Task<Any?>): Task<Any?> = when {
        task.isSuccessful -> continuation.then(task.result)
        task.exception != null -> Tasks.forException(task.exception!!)
        else -> Tasks.forCanceled()
    }
}
