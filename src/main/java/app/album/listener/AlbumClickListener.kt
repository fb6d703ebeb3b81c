/*
 * Routes a click on an album screen control to one of four actions chosen by kind, reading and
 * changing state held by AlbumRepeatActivity and its two adapters. Kinds 0, 1 and 2 each log one
 * named event twice, once through EventLogger and once to Firebase Analytics when that instance
 * exists. The completing path checks the selection against the activity's minimum, then publishes
 * the picked media through MediaHelper before returning a result and finishing.
 */
package app.album.listener

import android.view.View
import app.core.firebase.AndroidUtils
import app.core.logging.LoggerRegistry
import app.core.logging.ToastUtils
import app.task.MediaHelper
import com.brisafen.album.AlbumRepeatActivity
import com.brisafen.album.R
import com.brisafen.common.media.data.MediaData
import app.core.logging.EventLogger

/**
 * Kind 0 toggles the folder chooser, 1 cancels, 2 completes the pick, and any other kind clears the
 * selection.
 */
class AlbumClickListener(
    val activity: AlbumRepeatActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                    // The new state is the flipped current one.
                    activity.setChooseState(!activity.isChoose)
                    EventLogger.logEvent("album_click_select", null, LoggerRegistry.instance)
                    // Firebase logging is skipped when AndroidUtils holds no analytics instance;
                    // the EventLogger call above still runs.
                    val firebaseAnalytics = AndroidUtils.firebaseAnalytics
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("album_click_select", null)
                    }
                }
            1 -> {
                    EventLogger.logEvent("album_click_cancel", null, LoggerRegistry.instance)
                    val firebaseAnalytics = AndroidUtils.firebaseAnalytics
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("album_click_cancel", null)
                    }
                    // Finishing without setting a result, so the caller gets whatever result the
                    // activity already had.
                    activity.finish()
                }
            2 -> {
                    EventLogger.logEvent("album_click_complete", null, LoggerRegistry.instance)
                    val firebaseAnalytics = AndroidUtils.firebaseAnalytics
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("album_click_complete", null)
                    }
                    val adapter = activity.selectedAdapter
                    if (adapter != null) {
                        val selectedItems = adapter.currentList
                        if (selectedItems != null) {
                            // The minimum check returns before anything is stored or finished, so
                            // the screen stays open; e.g. minLimit 3 with 2 selected items shows
                            // the message formatted with 3 and does nothing else.
                            if (selectedItems.size < activity.minLimit) {
                                val message = activity.resources.getString(R.string.min_item_selection_message)
                                ToastUtils.show(String.format(message, activity.minLimit))
                                return
                            }
                            // The list is rebuilt from each selected item's media in adapter
                            // order.
                            val mediaList = ArrayList<MediaData>()
                            for (item in selectedItems) {
                                mediaList.add(item.media)
                            }
                            // The picked media are handed over through MediaHelper.selectedMedias,
                            // not through the result intent.
                            MediaHelper.selectedMedias = mediaList
                        }
                    }
                    // When the selected adapter or its list is null, the result is still set and
                    // the activity finished, leaving MediaHelper.selectedMedias as it was.
                    activity.setResult(activity.resultCode, activity.intent)
                    activity.finish()
                }
            else -> {
                    val adapter = activity.albumAdapter
                    if (adapter != null) {
                        // The per-item counts and the selected list are cleared in place, so the
                        // adapter keeps the same collection objects.
                        adapter.selectedCounts.clear()
                        val selectedItems = adapter.selectedMedia
                        selectedItems.clear()
                        val listener = adapter.longClickListener
                        if (listener != null) {
                            // The listener is told of the now empty list with false before the
                            // grid redraws.
                            listener.onSelectionChanged(selectedItems, false)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
        }
    }
}
