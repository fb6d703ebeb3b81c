/*
 * Handles two editor callback outcomes, chosen by type: 0 logs the back-exit event and closes the
 * activity, and any other value records a successful unlock of the selected filter. The unlock
 * path logs and reports the event and hides the VIP lock view. It then marks the activity's
 * selected filter as watched, stores that state as a WatchFilterRM row through a Room write, and
 * finally has the filter panel's adapter apply its selected filter again.
 */
package image.edit.listeners

import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.db.DatabaseAction
import androidx.room.util.performBlocking
import app.filter.ui.FilterPanel
import app.logging.LoggerRegistry
import com.brinelin.image.ImageEditActivity
import com.brinelin.image.filter.database.WatchFilterRM
import com.brinelin.image.filter.database.WatchFilterRMDatabase
import com.brinelin.image.filter.database.WatchFilterRMDatabase_Impl
import com.brisafen.common.BaseApplication
import app.events.EventLogger

/**
 * Implemented as a no-argument function so it can be handed over as a callback; invoke returns
 * Unit on both branches.
 */
class ImageEditAction(activity: ImageEditActivity, type: Int) : Function0<Any?> {
    val activity: ImageEditActivity = activity
    val type: Int = type

    override fun invoke(): Any {
        when (this.type) {
            0 -> {
                EventLogger.logEvent("image_edit_back_click_exit", null, LoggerRegistry.instance)
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("image_edit_back_click_exit", null)
                }
                activity.finish()
                return Unit
            }
            else -> {
                // The message is set only on the first pass through the loop, so every registered
                // logger receives the same text.
                if (DelegateHolder.hasLoggers()) {
                    val loggers = LoggerRegistry.loggers
                    var message: String? = null
                    for (logger in loggers) {
                        if (message == null) {
                            if (DelegateHolder.hasLoggers()) {
                                message = "showRewardDialog: unlock success！！！"
                            }
                        }
                        logger.logMessage(3, message, null)
                    }
                }
                EventLogger.reportEvent(null, "image_edit_pro_unlock")
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("image_edit_pro_unlock", null)
                }
                val editPanel = activity.binding
                // Both the binding and its vipLock view must exist; visibility 8 is View.GONE, so
                // the lock badge is also removed from layout.
                if (!(editPanel == null || editPanel.vipLock == null)) {
                    editPanel.vipLock!!.setVisibility(8)
                }
                val viewPageAdapter = activity.filterConfig.selectedFilter
                if (viewPageAdapter != null) {
                    // The in-memory flag is set before the write, so it stays true even when the
                    // database write fails.
                    viewPageAdapter.watched = true
                    val repository = WatchFilterRMDatabase.instance!!.watchFilterRepository.value
                    val rm = WatchFilterRM(viewPageAdapter.filterId, true)
                    // Store the unlocked filter; a failed write is reported to the application
                    val outcome = runCatching {
                        val dao = repository.dao
                        // performBlocking runs the DatabaseAction before returning, so an
                        // exception from the write is captured in outcome rather than escaping
                        // invoke.
                        performBlocking(dao.database as WatchFilterRMDatabase_Impl, false, true, DatabaseAction(dao, 25, rm))
                    }
                    if (outcome.exceptionOrNull() != null) {
                        // postValue allows this flag to be raised from any thread; observers of
                        // BaseApplication.failureState then receive true.
                        BaseApplication.failureState.postValue(true)
                    }
                }
                val viewPageAdapter2 = activity.toolbarController
                if (viewPageAdapter2 != null) {
                    // After the flag change, the selected filter is passed to the filter panel's
                    // adapter through applyFilter.
                    val filterPanel = viewPageAdapter2.filterPanel as FilterPanel?
                    if (filterPanel != null) {
                        val selected = filterPanel.filterConfig.selectedFilter
                        filterPanel.adapter.applyFilter(selected)
                    }
                }
                return Unit
            }
        }
    }
}
