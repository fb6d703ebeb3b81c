/*
 * Routes a click to one of three targets chosen by type. Type 0 edits MediaSelectAdapter's
 * selection and notifies the selection activity, type 1 works on MixedContentAdapter, and any
 * other value sets a rating on RatingDialog. The target is stored untyped and cast only on click,
 * so whoever builds the listener must pair each type with the matching object.
 */
package app.album.ui

import android.view.View
import app.core.firebase.AndroidUtils
import app.logging.LoggerRegistry
import app.core.dialog.RatingDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.brisafen.album.AlbumSelectedActivity
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import app.event.EventLogger

class ItemClickListener : View.OnClickListener {
    val type: Int
    val position: Int
    val target: Any

    constructor(target: Any, position: Int, type: Int) {
        this.type = type
        this.position = position
        this.target = target
    }

    override fun onClick(v: View) {
        when (this.type) {
            0 -> {
                val adapter = this.target as MediaSelectAdapter
                val position = this.position
                // In selectionMode at most one index is kept: {3} then a tap on 5 gives {5}, and a
                // second tap on 5 gives {}. Otherwise taps toggle membership, so {3} then a tap on
                // 5 gives {3, 5}.
                if (adapter.selectionMode) {
                    if (adapter.selectedPositions.contains(position)) {
                        adapter.selectedPositions.clear()
                    } else {
                        if (adapter.selectedPositions.size != 0) {
                            adapter.selectedPositions.clear()
                        }
                        adapter.selectedPositions.add(position)
                    }
                } else {
                    if (adapter.selectedPositions.contains(position)) {
                        adapter.selectedPositions.remove(position)
                    } else {
                        adapter.selectedPositions.add(position)
                    }
                }
                // Every tracked holder is redrawn, not just the tapped one, because a
                // single-choice tap can uncheck a different cell.
                val it = adapter.attachedHolders.iterator()
                while (it.hasNext()) {
                    it.next().updateSelection()
                }
                // With no selectionListener the selection changes without an analytics event or an
                // activity callback.
                adapter.selectionListener?.let { handler ->
                    EventLogger.logEvent("album_click_item", null, LoggerRegistry.logger)
                    val analytics: FirebaseAnalytics? = AndroidUtils.analytics
                    if (analytics != null) {
                        analytics.logEvent("album_click_item", null)
                    }
                    // The listener's host must be an AlbumSelectedActivity; single choice submits
                    // on the first tap, multiple choice keeps the selection and enables the
                    // complete button once something is chosen.
                    val activity = handler.host as AlbumSelectedActivity
                    if (activity.singleChoice) {
                        activity.submitSelection()
                    } else {
                        activity.updateConfirmEnabled()
                    }
                }
                return
            }
            1 -> {
                val adapter2 = this.target as MixedContentAdapter
                val selectedIndex = adapter2.thumbSize
                val adapterPosition = this.position
                val controlView = adapter2.items as StyledPlayerControlView
                if (adapterPosition != selectedIndex) {
                    controlView.player?.setPlaybackSpeed((adapter2.mediaClickListener as FloatArray)[adapterPosition])
                }
                controlView.settingsWindow.dismiss()
                return
            }
            else -> {
                (this.target as RatingDialog).updateRating(this.position + 1)
                return
            }
        }
    }
}
