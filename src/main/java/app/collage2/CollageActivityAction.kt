/*
 * A no-argument function object whose kind, fixed at construction, picks one action on
 * CollageActivity each time it is invoked. Kind 0 rebuilds and redraws the background panel's
 * image list. Kind 1 applies a pro unlock: it logs the event, hides the lock view, marks the
 * selected layout flipped in memory and in WatchLayoutRMDatabase, then re-sends the selection to
 * the layout panel. Any other kind logs an exit event and finishes the activity.
 */
package app.collage2

import android.view.View
import app.action.CollageLayoutPanel
import app.core.database.DatabaseUtils
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.core.media.CollageBackgroundPanel
import app.data.DaoTask
import com.brisafen.common.BaseApplication
import com.callevex.collage.CollageActivity
import com.callevex.collage.data.bean.WatchLayoutRM
import com.callevex.collage.data.database.WatchLayoutRMDatabase
import com.callevex.collage.data.database.WatchLayoutRMDatabase_Impl
import events.EventLogger
import app.core.log.LoggerRegistry

/**
 * Collage activity action
 */
class CollageActivityAction(
    private val activity: CollageActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The nullable cast lets a missing panel skip the whole refresh.
                val panel = activity.adHelper?.g as CollageBackgroundPanel?
                val imgPanel = panel?.imagePanel
                imgPanel?.let { p ->
                    p.items = p.buildItems()
                    logDebug { "CollageTT:: refreshCollagePicList: collagePicList: ${p.items}" }
                    p.refreshList()
                }
            }
            1 -> {
                logDebug { "ad_value_day onCreate: hhhh, 解锁成功！！！" }
                // The same event name goes to EventLogger and, when it is available, to Firebase
                // Analytics.
                EventLogger.recordEvent(null, "collage_pro_unlock")
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("collage_pro_unlock", null)
                }

                activity.binding?.vipLockView?.visibility = View.GONE

                val data = activity.collageData
                val current = data.selectedLayout
                current?.apply {
                    // The flag is set on the selection and on the displayLayouts entry with the
                    // same layoutId, because CollageActivityCallback kind 7 takes the selection
                    // from copy() of a list entry rather than the entry itself.
                    isFlipped = true
                    data.displayLayouts?.find { it.layoutId == layoutId }?.isFlipped = true
                    val db = WatchLayoutRMDatabase.instance
                    val dao = db?.watchLayoutRepository?.value as app.collage.data.WatchLayoutRepository?
                    dao?.let { d ->
                        val rm = WatchLayoutRM(layoutId, true)
                        // A database failure only sets BaseApplication.failureState to true; the
                        // in-memory flags set above stay flipped.
                        runCatching {
                            val impl = d.dao
                            DatabaseUtils.performBlocking(
                                impl.database as WatchLayoutRMDatabase_Impl,
                                false,
                                true,
                                DaoTask(impl, 1, rm)
                            )
                        }
                            .onFailure { BaseApplication.failureState.value = true }
                    }
                }
                // Re-sending the selected layout makes the layout adapter reflect the unlocked
                // state.
                val panel = activity.adHelper?.e as CollageLayoutPanel?
                panel?.apply {
                    val selected = config.selectedLayout
                    adapter.setLayout(selected)
                }
            }
            else -> {
                EventLogger.trackEvent("collage_back_click_exit", null, LoggerRegistry.instance)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("collage_back_click_exit", null)
                }
                // Finishing comes after both analytics calls so the exit event is logged first.
                activity.finish()
            }
        }
    }
}

// Debug-level log; the message is built only once a delegate is loggable
private inline fun logDebug(message: () -> String) {
    if (DelegateHolder.isLoggable()) {
        var text: String? = null
        for (delegate in LoggerRegistry.delegates) {
            // The null check evaluates message at most once and shares that text with every
            // delegate; with no delegates registered it is never evaluated.
            if (text == null && DelegateHolder.isLoggable()) {
                text = message()
            }
            delegate.log(3, text, null)
        }
    }
}
