package adrevenue

import android.content.Context
import android.os.Bundle
import app.ads2.AdRevenueTracker
import app.ads2.AdValueRecord
import app.core.firebase.AndroidUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import events.EventLogger
import logging.LoggerRegistry

/**
 * Reports what an ad earned: the value in currency units goes out as event "ad_value" with
 * [customParam] (the ad type), and into the day/week/month records and the revenue trackers.
 */
class PaidEventReporter(val context: Context, kind: Int, val customParam: String) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        // valueMicros is divided by 1E6, e.g. 1500000 gives 1.5.
        val value = adValue.valueMicros / 1E6F
        LoggerRegistry.primary.debug { "onPaidEvent: adValue: $value" }
        val bundle = Bundle()
        bundle.putFloat("type", value)
        bundle.putString("custom_param", customParam)
        EventLogger.logEvent("ad_value", bundle, LoggerRegistry.primary)
        AndroidUtils.analytics?.logEvent("ad_value", bundle)
        for (record in listOf(AdValueRecord.timeCodec, AdValueRecord.valueCodec, AdValueRecord.flagCodec)) {
            (record as AdValueRecord).recordValue(context, value)
        }
        for (tracker in listOf(AdRevenueTracker.timeCodec, AdRevenueTracker.valueCodec, AdRevenueTracker.flagCodec, AdRevenueTracker.stateCodec)) {
            (tracker as AdRevenueTracker).recordValue(context, value)
        }
    }
}
