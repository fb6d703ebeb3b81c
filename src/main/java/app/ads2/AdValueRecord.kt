/*
 * Keeps a running float total in the "ad_value" preferences, as AdRevenueTracker does, but inside
 * a time window of days. When more than the window has passed since lastTime, the total and
 * isReport are reset and the window restarts. Each threshold crossing logs eventName, and in each
 * window the first crossing also logs a "_one" event. The very first crossing for the stored
 * record also logs a "_first" event. The state is cached in RecordState.records, then stored as
 * JSON with lastTime, value and both flags.
 */
package app.ads2

import android.content.Context
import android.content.SharedPreferences
import app.core.firebase.AndroidUtils
import app.media.actions.AdConfigSupplier
import com.bumptech.glide.c_2
import org.json.JSONObject
import registry.LoggerRegistry

class AdValueRecord(val threshold: Float, days: Int, private val eventName: String) {
    /**
     * Putting days in the key keeps records for different windows apart.
     */
    val recordKey = "ad_time_record_$days"
    /**
     * For example, days 7 gives 604,800,000 ms.
     */
    private val windowMillis = days * 24 * 60 * 60 * 1000L
    private var prefs: SharedPreferences? = null

    fun recordValue(ctx: Context?, increment: Float) {
        // With a null context and no preferences opened yet, the call records nothing.
        if (prefs == null && ctx != null) {
            prefs = ctx.getSharedPreferences("ad_value", Context.MODE_PRIVATE)
        }
        prefs?.let { sp ->
            var record: RecordState? = RecordState.records[recordKey]
            if (record == null) {
                val saved = sp.getString(recordKey, "")
                if (!saved.isNullOrEmpty()) {
                    try {
                        val obj = JSONObject(saved)
                        record = RecordState(
                            obj.optLong("lastTime"),
                            obj.optDouble("value").toFloat(),
                            obj.optBoolean("isReport"),
                            obj.optBoolean("isFirstReport")
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // A new record starts its window at the current time.
            val state = record ?: RecordState(System.currentTimeMillis(), 0f, false, false)
            RecordState.records[recordKey] = state
            val lastTime = state.lastTime
            // The reset leaves isFirstReport set, so "_first" fires at most once per stored
            // record, while "_one" can fire again in each window.
            if (System.currentTimeMillis() - lastTime > windowMillis) {
                if (LoggerRegistry.primary.isLoggable()) {
                    var message: String? = null
                    for (logger in LoggerRegistry.loggers) {
                        if (message == null && logger.isLoggable()) {
                            message = "logAdValue: recordKey: $recordKey, overtime -> reset"
                        }
                        logger.log(3, message, null)
                    }
                }
                state.lastTime = System.currentTimeMillis()
                state.value = 0f
                state.isReport = false
            }
            // One report per full threshold step; the remainder carries over
            var accumulated = state.value + increment
            // Every event carries the total before subtraction. For example, with threshold 0.5,
            // value 0.3 and increment 0.9, the total is 1.2. The loop logs eventName with 1.2,
            // plus "_one" and any pending "_first". It then logs eventName with 0.7 and stores
            // 0.2.
            while (accumulated > threshold) {
                AndroidUtils.logAnalyticsEvent(eventName, c_2.e("type" to accumulated))
                if (!state.isReport) {
                    state.isReport = true
                    AndroidUtils.logAnalyticsEvent("${eventName}_one", c_2.e("type" to accumulated))
                    if (!state.isFirstReport) {
                        state.isFirstReport = true
                        AndroidUtils.logAnalyticsEvent("${eventName}_first", c_2.e("type" to accumulated))
                    }
                }
                LoggerRegistry.primary.debug { "logAdValue -> eventName: $eventName" }
                accumulated -= threshold
            }
            LoggerRegistry.primary.debug {
                "logAdValue: recordKey: $recordKey, value: $increment, after()=$accumulated"
            }
            state.value = accumulated
            val editor = sp.edit()
            val json = runCatching {
                val obj = JSONObject()
                obj.put("lastTime", state.lastTime)
                obj.put("value", state.value)
                obj.put("isReport", state.isReport)
                obj.put("isFirstReport", state.isFirstReport)
                obj.toString()
            }.getOrDefault("")
            editor.putString(recordKey, json)
            editor.commit()
        }
    }

    companion object {
        var minStep: Float = 0.005f
        val timeCodec by lazy(AdConfigSupplier(24))
        val valueCodec by lazy(AdConfigSupplier(25))
        val flagCodec by lazy(AdConfigSupplier(26))
    }
}
