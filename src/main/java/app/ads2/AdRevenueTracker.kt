/*
 * Keeps a running float total per recordKey in the "ad_value" preferences and logs an analytics
 * event named recordKey each time the total passes threshold, carrying the remainder forward. The
 * state is first looked up in the shared in-memory SizeCache.cache, then in the stored JSON, and
 * is otherwise started at zero. After each update the total is written back as JSON with a
 * synchronous commit.
 */
package app.ads2

import android.content.Context
import android.content.SharedPreferences
import app.core.firebase.AndroidUtils
import app.media.actions.AdConfigSupplier
import events.EventLogger
import org.json.JSONObject
import registry.LoggerRegistry

class AdRevenueTracker(val threshold: Float, val recordKey: String) {
    /**
     * Opened lazily from the first context passed in and reused after that.
     */
    private var prefs: SharedPreferences? = null

    fun recordValue(ctx: Context, increment: Float) {
        if (prefs == null) {
            prefs = ctx.getSharedPreferences("ad_value", Context.MODE_PRIVATE)
        }
        prefs?.let { sp ->
            var state: SizeCache? = SizeCache.cache[recordKey] as SizeCache?
            if (state == null) {
                val saved = sp.getString(recordKey, "")
                if (!saved.isNullOrEmpty()) {
                    try {
                        // Unparseable saved JSON is printed and ignored, so the total restarts at
                        // zero.
                        state = SizeCache(JSONObject(saved).optDouble("value").toFloat())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            val record = state ?: SizeCache(0f)
            // Caching the record means later calls skip the preferences read.
            SizeCache.cache[recordKey] = record
            // One event per full threshold step; the remainder carries over
            var accumulated = record.size + increment
            // The comparison is strict, so a total equal to threshold fires nothing. For example,
            // with threshold 1, a stored 0.7 and increment 0.8, the total of 1.5 logs once and
            // stores 0.5.
            while (accumulated > threshold) {
                EventLogger.logEvent(recordKey, null, LoggerRegistry.primary)
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent(recordKey, null)
                }
                LoggerRegistry.primary.debug { "logAdValue -> eventName: $recordKey" }
                accumulated -= threshold
            }
            LoggerRegistry.primary.debug {
                "logAdValue: recordKey: $recordKey, value: $increment, after()=$accumulated"
            }
            record.size = accumulated
            val editor = sp.edit()
            val json = runCatching {
                val obj = JSONObject()
                obj.put("value", record.size)
                obj.toString()
            }.getOrDefault("")
            editor.putString(recordKey, json)
            // commit writes synchronously on the calling thread.
            editor.commit()
        }
    }

    companion object {
        val unitValue: Float = 1f / 7.26f
        val timeCodec by lazy(AdConfigSupplier(27))
        val valueCodec by lazy(AdConfigSupplier(28))
        val flagCodec by lazy(AdConfigSupplier(29))
        val stateCodec by lazy(RevenueSupplier(0))
    }
}
