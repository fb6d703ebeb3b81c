package com.brisafen.common

import billing.BillingFlow
import billing.SubscriptionManager
import app.appstate.AppStateObserver
import app.contextutil.ConvertHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import app.actions.ActionDispatcher
import app.core.prefs.StorageUtil

/**
 * Base of the application class: holds the process-wide state that screens and tasks share, and
 * turns activity callbacks into the app's foreground, activity and background events.
 */
open class BaseApplication : Application() {

    /**
     * Set once the media data has been initialised after storage access was granted.
     */
    var permissionInitDone = false

    /**
     * Activities started and not yet stopped. The first start brings the app forward (kind 17), the
     * last stop sends it to the background (kind 19).
     */
    private var startedCount = 0

    override fun onCreate() {
        super.onCreate()
        // The app's own preferences (the file HomeActivity also writes): StorageUtil reads and
        // stores nothing until it has them.
        StorageUtil.prefs = getSharedPreferences("base_sp", MODE_PRIVATE)
        instance = this
        appContext = this
        startTime = SystemClock.elapsedRealtime()
        // The Play Billing client the premium screens query and buy through (nothing else builds it)
        BillingFlow.billingClient = BillingClient.newBuilder(this).setListener(BillingFlow.resultCallback)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        BillingFlow.disconnectClient()
        // The one-time discount starts once the products are known, and stops once premium is held
        BillingFlow.taskExecutor.observeForever(AppStateObserver(this))
        SubscriptionManager.vipStateLiveData.observeForever { ActionDispatcher(22).invoke(it) }
        // The conversion records (first ad load, ad click and core function)
        ConvertHelper.initConvertDatabase(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                if (startedCount++ == 0) ActionDispatcher(17).invoke(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                lastPage = activity.javaClass.simpleName
                ActionDispatcher(18).invoke(activity)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                if (--startedCount == 0) ActionDispatcher(19).invoke(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Builds the media state; the application class adds its own before calling this.
     */
    open fun initMediaData() {
    }

    companion object {
        @JvmField
        var instance: BaseApplication? = null

        @JvmField
        var appContext: Application? = null

        /**
         * elapsedRealtime at process start; the splash delay and ad timing count from it.
         */
        @JvmField
        var startTime: Long = 0L

        /**
         * Wall-clock time of the last move to the background, -1 before the first one.
         */
        @JvmField
        var pauseTime: Long = -1L

        /**
         * Simple class name of the last resumed activity.
         */
        @JvmField
        var lastPage: String? = null

        @JvmField
        var homeActivity: Activity? = null

        @JvmField
        var feedbackEmail: String? = null

        /**
         * Raised when a database or file operation fails; screens run a low-memory check on it.
         */
        @JvmField
        val failureState = MutableLiveData<Boolean>()

        @JvmField
        val billingLock = MutableLiveData<Any?>()

        @JvmField
        val resumeEvent = MutableLiveData<Activity>()

        @JvmField
        val pauseEvent = MutableLiveData<Activity>()

        /**
         * Posted when the app comes back after longer than the remote leave_reset_time.
         */
        @JvmField
        val appRestartListener = MutableLiveData<Activity>()

        /**
         * Posted on every resumed activity.
         */
        @JvmField
        val activityListener = MutableLiveData<Activity>()

        /**
         * A background handler, created on first use.
         */
        @JvmField
        val lazyBackground: Lazy<Handler> = lazy {
            val thread = HandlerThread("lazyBackground")
            thread.start()
            Handler(thread.looper)
        }
    }
}
