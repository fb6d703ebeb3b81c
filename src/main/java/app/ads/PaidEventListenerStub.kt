/*
 * Incoming Binder transactions land in f4, which either unpacks a value and calls onPaidEvent or
 * reports whether a listener is attached. asInterface goes the other way, turning a binder into a
 * local listener or a PaidEventListenerProxy. onPaidEvent scales the raw value down by one million
 * and sends that one figure to the event bus, to Firebase Analytics when it is set, and then to
 * seven trackers in a fixed order.
 */
package app.ads

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel

import com.google.android.gms.ads.internal.client.zzt
import com.google.android.gms.internal.ads.U5_2
import com.google.android.gms.internal.ads.V5_2

import adcallbacks.AdPaidListener
import ads.PaidEventCallback
import analytics.AnalyticsHolder
import app.ads2.AdRevenueReporter
import app.ads2.AdRevenueTracker
import events.AnalyticsEvent
import logforest.LogForest
import logtree.LogTree

/**
 * Binder stub for paid ad events: logs the ad value and reports it to analytics and revenue trackers.
 */
class PaidEventListenerStub(val listener: PaidEventCallback?) :
    U5_2("com.google.android.gms.ads.internal.client.IOnPaidEventListener"), IPaidEventListener {

    /**
     * Nothing happens when no listener was given; otherwise the listener is cast to
     * AdPaidListener, whose customParam and context go into the reports.
     */
    override fun onPaidEvent(adValue: zzt?) {
        val callback = listener
        if (callback != null) {
            val valueMicros = adValue!!.d
            val paidListener = callback as AdPaidListener
            if (LogTree.isLoggable()) {
                var message: String? = null
                // The message string is built on the first tree only, and that same string is
                // passed to every later tree.
                for (tree in LogForest.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        message = "onPaidEvent: adValue: " + valueMicros / 1E6F
                    }
                    tree.log(3, message, null)
                }
            }
            val bundle = Bundle()
            // A raw value of 2,500,000 gives 2.5, the figure stored in the bundle and passed to
            // every tracker below.
            val value = valueMicros / 1E6F
            bundle.putFloat("type", value)
            bundle.putString("custom_param", paidListener.customParam)
            LogTree.postEvent(AnalyticsEvent(bundle, "ad_value"))
            val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
            if (firebaseAnalytics != null) {
                firebaseAnalytics.a.e(bundle, null, "ad_value", false)
            }
            val context = paidListener.context
            AdRevenueTracker.first.value.track(context, value)
            AdRevenueTracker.second.value.track(context, value)
            AdRevenueTracker.third.value.track(context, value)
            AdRevenueReporter.first.value.track(context, value)
            AdRevenueReporter.second.value.track(context, value)
            AdRevenueReporter.third.value.track(context, value)
            AdRevenueReporter.fourth.value.track(context, value)
        }
    }

    override fun f4(code: Int, data: Parcel, reply: Parcel): Boolean {
        when (code) {
            1 -> {
                // Code 1 carries one parcelled value, and onPaidEvent finishes before the reply is
                // marked exception-free.
                val adValue = V5_2.b(data, zzt.CREATOR) as zzt?
                V5_2.f(data)
                onPaidEvent(adValue)
                reply.writeNoException()
            }
            2 -> {
                val hasNoListener = hasNoListener()
                reply.writeNoException()
                // Code 2 answers 1 when no listener is attached and 0 otherwise; any other code
                // returns false.
                reply.writeInt(if (hasNoListener) 1 else 0)
            }

            else -> return false
        }
        return true
    }

    override fun hasNoListener(): Boolean {
        return listener == null
    }

    companion object {
        @JvmStatic
        fun asInterface(b: IBinder?): IPaidEventListener? {
            if (b == null) {
                return null
            }
            val sameProcessIBinder =
                b.queryLocalInterface(
                    "com.google.android.gms.ads.internal.client.IOnPaidEventListener"
                )
            // queryLocalInterface returns the object itself when it lives in this process, so only
            // a remote binder is wrapped in a proxy.
            return if (sameProcessIBinder is IPaidEventListener) {
                sameProcessIBinder
            } else PaidEventListenerProxy(b)
        }
    }
}
