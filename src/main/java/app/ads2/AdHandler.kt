/*
 * Base class for ad loaders that keeps per-ad-id state shared by its subclasses: load flags,
 * delayed retry runnables posted on the main handler, and one retry counter for the whole handler.
 * Subclasses supply load and may override the show methods; the defaults here report that nothing
 * is loaded or shown. scheduleTimeout always cancels any earlier runnable for the same id before
 * posting a new one that calls load. The companion parses the ad-enable list once from remote
 * config, or from a built-in default, and caches it for isAdEnabled.
 */
package app.ads2

import android.app.Activity
import android.view.ViewGroup
import app.album.listener.TaggedDelegate
import app.media.action.MediaUtils
import com.bumptech.glide.c_2
import com.google.firebase.crashlytics.internal.common.DispatchCallback
import com.brisafen.common.BaseApplication
import config.RemoteConfig
import config.ConfigGetHandler
import registry.LoggerRegistry
import org.json.JSONArray

abstract class AdHandler {
    var disabled: Boolean = false
    @JvmField
    var adListener: TaggedDelegate? = null
    /**
     * Holds at most one pending runnable per ad id, so cancelTimeout can remove exactly the
     * instance that was posted to the main handler.
     */
    val timeoutTasks: HashMap<String, Runnable> = HashMap()
    @JvmField
    val loadedFlags: HashMap<String?, Boolean?> = HashMap()
    @JvmField
    var retryCount: Int = 0

    open fun isLoaded(adId: String): Boolean {
        return false
    }

    abstract fun load(adId: String)

    open fun onAdDismissed(adId: String) {
    }

    /**
     * A null id or an id with no pending task does nothing.
     */
    fun cancelTimeout(adId: String?) {
        val runnable = timeoutTasks.get(adId)
        if (runnable != null) {
            timeoutTasks.remove(adId)
            BaseApplication.Companion.instance
            MediaUtils.getMainHandler().removeCallbacks(runnable)
        }
    }

    fun scheduleTimeout(delayMs: Long, adId: String) {
        LoggerRegistry.primary.debug { "scheduleTimeout -> delay=" + delayMs + ", adId=" + adId }
        // Cancelling first means a second call for the same id replaces the earlier timer instead
        // of adding a second load.
        cancelTimeout(adId)
        // The counter is shared across all ids on this handler and grows by one each time a
        // scheduled load fires.
        val task = Runnable {
            this.load(adId)
            LoggerRegistry.primary.debug { "adId=" + adId + ", delayMs=" + delayMs + ", retryCount = " + this.retryCount }
            retryCount = (retryCount + 1)
        }
        timeoutTasks.put(adId, task)
        BaseApplication.Companion.instance
        var finalDelay = delayMs
        // -1 means "no explicit delay": fall back to three hours
        if (delayMs == -1L) {
            finalDelay = 3L * 60 * 60 * 1000
        }
        // For example, delayMs 30000 posts the load 30 seconds later, while -1 becomes 10,800,000
        // ms.
        MediaUtils.getMainHandler().postDelayed(task, finalDelay)
    }

    /**
     * The default returns false, meaning nothing was shown; subclasses that support this format
     * override it.
     */
    open fun showWithTimeout(
        activity: Activity,
        adId: String,
        timeoutMs: Long,
        onComplete: (() -> Unit)?
    ): Boolean {
        return false
    }

    open fun showAd(activity: Activity, adId: String, onComplete: (() -> Unit)?): Boolean {
        return false
    }

    open fun showInContainer(
        adId: String,
        container: ViewGroup,
        position: Int,
        callback: ((Boolean) -> Unit)?
    ) {
    }

    open fun showRewardAd(activity: Activity, adId: String, callback: DispatchCallback?): Boolean {
        return false
    }


    companion object {
        /**
         * Stays null until the first parse succeeds; if parsing throws, it stays null and the next
         * call tries again.
         */
        var enabledMap: HashMap<String?, Boolean?>? = null
        fun isAdEnabled(adId: String): Boolean {
            if (enabledMap == null) {
                try {
                    BaseApplication.Companion.instance
                    // Built-in list, used when the remote value is null or empty.
                    var value: String = "[{\"name\":\"首页-文件夹页-中间\",\"adId\":\"ca-app-pub-0000000000000000/0000000000\",\"isEnable\":false}]"
                    val remoteConfig: RemoteConfig? = c_2.d
                    var remoteValue: String?
                    if (remoteConfig != null) {
                        // The activated cache is tried first and its listeners are notified on a
                        // hit; then the defaults cache is tried; then an empty string, which also
                        // falls back to the built-in list.
                        val getter = remoteConfig.getHandler
                        val activated = getter.activatedCache
                        remoteValue = ConfigGetHandler.getStringFromCache(activated, "enable_ad_id2")
                        if (remoteValue != null) {
                            getter.callListeners("enable_ad_id2", activated.getBlocking())
                        } else {
                            remoteValue = ConfigGetHandler.getStringFromCache(getter.defaultsCache, "enable_ad_id2")
                            if (remoteValue == null) {
                                ConfigGetHandler.logMissingValue("enable_ad_id2", "String")
                                remoteValue = ""
                            }
                        }
                    } else {
                        remoteValue = null
                    }
                    if (!remoteValue.isNullOrEmpty()) {
                        value = remoteValue
                    }
                    if (LoggerRegistry.primary.isLoggable()) {
                        var message: String? = null
                        for (logger in LoggerRegistry.loggers) {
                            if (message == null && logger.isLoggable()) {
                                message = "parseLoadInfo: value: " + value
                            }
                            logger.log(3, message, null)
                        }
                    }
                    val map = HashMap<String?, Boolean?>()
                    // Each entry maps its adId to isEnable; with duplicate ids the later entry
                    // wins.
                    val array = JSONArray(value)
                    var i = 0
                    val count = array.length()
                    while (i < count) {
                        val obj = array.getJSONObject(i)
                        map.put(obj.optString("adId"), obj.optBoolean("isEnable"))
                        i++
                    }
                    enabledMap = map
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            // Ids missing from the config count as enabled
            val enabled = enabledMap?.get(adId) ?: true
            // For example, an id mapped to false returns false, and an empty id returns false even
            // when the config does not list it.
            if (!enabled) return false
            if (adId.isEmpty()) return false
            return true
        }
    }

    // The name the mediation listener (d_2) calls
    fun scheduleRetry(delayMs: Long, adId: String) = scheduleTimeout(delayMs, adId)
}
