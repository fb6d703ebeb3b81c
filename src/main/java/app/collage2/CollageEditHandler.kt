/*
 * Reacts to callbacks from the collage editor. With type 0 the value is an ImageEditItem whose
 * type ordinal picks one edit, and with any other type the value is MediaData picked from the
 * album for the selected slot. Every edit first logs its event to EventLogger and, when set, to
 * Firebase. Swap, delete and add act on the CollageConfig that editor.c is cast to, and delete and
 * add republish its item list through itemsLiveData. Mirror, zoom and move edits change the matrix
 * of the selected loader's target view and redraw it. editor.g, cast to MediaImageLoader, is read
 * as the current selection in every case that needs one.
 */
package app.collage2

import androidx.appcompat.widget.l1_2
import app.collage.actions.CollageConfig
import app.collage3.ImageEditItem
import app.collage3.MediaImageLoader
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import com.brisafen.common.media.data.MediaData
import com.callevex.collage.CollageActivity
import app.core.firebase.AndroidUtils
import app.core.analytics.EventLogger
import app.core.log.LogPrinter
import app.core.firebase.FirebaseHolder

/**
 * type is fixed at construction and decides how invoke casts its argument, so passing a value of
 * the other kind throws ClassCastException.
 */
class CollageEditHandler(
    val editor: l1_2,
    val type: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val item = value as ImageEditItem
                val editor = editor
                // Branching on ordinal ties these cases to the declaration order of the item
                // type's constants: reordering them changes which edit each item runs, and
                // ordinals above 11 do nothing.
                when (item.type.ordinal) {

                    0 -> {
                        // Swap only turns on swap mode in the config; it reads neither the
                        // selection nor the item list.
                        EventLogger.logEvent("collage_edit_swap", null, LoggerRegistry)
                        val analytics = FirebaseHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_edit_swap", null)
                        }
                        (editor.c as CollageConfig).setSwapMode(true)
                    }

                    1 -> {
                        EventLogger.logEvent("collage_edit_replace", null, LoggerRegistry)
                        val analytics = FirebaseHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_edit_replace", null)
                        }
                        editor.c()
                    }

                    2 -> {
                        EventLogger.logEvent("collage_edit_delete", null, LoggerRegistry)
                        val analytics = FirebaseHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_edit_delete", null)
                        }
                        // Delete needs both a selection and a non-null item list; if either is
                        // missing, only the selection is cleared.
                        val selected = editor.g as MediaImageLoader?
                        val config = editor.c as CollageConfig
                        if (selected != null) {
                            val items = config.items
                            if (items != null) {
                                // remove matches by equals, and the same list object is set back
                                // on itemsLiveData so that its observers are notified of the
                                // change.
                                items.remove(selected)
                                config.itemsLiveData.setValue(items)
                            }
                        }
                        // This runs whether or not anything was removed.
                        config.selectItem(null)
                    }

                    3 -> {
                        EventLogger.logEvent("collage_edit_add", null, LoggerRegistry)
                        val analytics = FirebaseHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_edit_add", null)
                        }
                        // A new, empty MediaImageLoader is appended and selected; when the list is
                        // null it is still selected, even though it was never added.
                        MediaImageLoader().also {
                            val config = editor.c as CollageConfig
                            val items = config.items
                            if (items != null) {
                                items.add(it)
                                config.itemsLiveData.setValue(items)
                            }
                            (editor.c as CollageConfig).selectItem(it)
                            // editor.g is read after selectItem has run, so editor.c() is called
                            // only if g is non-null at that point.
                            if ((editor.g as MediaImageLoader?) != null) {
                                editor.c()
                            }
                        }
                    }

                    4 -> {
                        EventLogger.logEvent("collage_edit_vertical", null, LoggerRegistry)
                        val analytics = FirebaseHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_edit_vertical", null)
                        }
                        (editor.g as MediaImageLoader?)?.also {
                            // When the selected loader has no target view, the edit is logged and
                            // nothing else changes.
                            it.target?.run {
                                if (LogPrinter.isEnabled()) {
                                    var message: String? = null
                                    // The message is built at most once, on the first printer
                                    // while LogPrinter is enabled, and every printer in
                                    // LoggerRegistry.trees then receives it at priority 3; with no
                                    // printers nothing is built.
                                    for (printer in LoggerRegistry.trees) {
                                        if (message == null && LogPrinter.isEnabled()) {
                                            message = "mirrorVertical: this: $this"
                                        }
                                        printer.log(3, message, null)
                                    }
                                }
                                // Scaling y by -1 about the view's centre flips the image in
                                // place: in a 400-pixel-high view the pivot is y 200, so a point
                                // at y 50 moves to 350.
                                currentMatrix.postScale(1f, -1f, this.width/2f, this.height/2f)
                                // Each post operation applies after the transforms already in
                                // currentMatrix, so the edits accumulate; assigning imageMatrix
                                // passes the result to the view, and invalidate schedules the
                                // redraw.
                                imageMatrix = currentMatrix
                                invalidate()
                            }

                        }
                    }

                    5 -> {
                        EventLogger.logEvent("collage_edit_horizon", null, LoggerRegistry)
                        val analytics = FirebaseHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_edit_horizon", null)
                        }
                        (editor.g as MediaImageLoader?)?.also {
                            it.target?.run {
                                if (LogPrinter.isEnabled()) {
                                    var message: String? = null
                                    for (printer in LoggerRegistry.trees) {
                                        if (message == null && LogPrinter.isEnabled()) {
                                            message = "mirrorHorizon: this: $this"
                                        }
                                        printer.log(3, message, null)
                                    }
                                }
                                // Scaling x by -1 about the centre mirrors left to right, and a
                                // second horizontal mirror restores the previous matrix.
                                currentMatrix.postScale(-1f, 1f, this.width/2f, this.height/2f)
                                imageMatrix = currentMatrix
                                invalidate()
                            }
                        }
                    }

                    6 -> {
                        EventLogger.logEvent("collage_edit_zoom_in", null, LoggerRegistry)
                        val analytics = FirebaseHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_edit_zoom_in", null)
                        }
                        (editor.g as MediaImageLoader?)?.also {
                            it.target?.run {
                                if (LogPrinter.isEnabled()) {
                                    var message: String? = null
                                    for (printer in LoggerRegistry.trees) {
                                        if (message == null && LogPrinter.isEnabled()) {
                                            message = "zoomIn: this: $this"
                                        }
                                        printer.log(3, message, null)
                                    }
                                }
                                // With the centre as pivot, the centre stays fixed while
                                // everything else spreads out: a point 100 pixels right of it
                                // moves to 110.
                                currentMatrix.postScale(1.1f, 1.1f, this.width/2f, this.height/2f)
                                imageMatrix = currentMatrix
                                invalidate()
                            }
                        }
                    }

                    7 -> {
                        EventLogger.logEvent("collage_edit_zoom_out", null, LoggerRegistry)
                        val analytics = FirebaseHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_edit_zoom_out", null)
                        }
                        (editor.g as MediaImageLoader?)?.also {
                            it.target?.run {
                                if (LogPrinter.isEnabled()) {
                                    var message: String? = null
                                    for (printer in LoggerRegistry.trees) {
                                        if (message == null && LogPrinter.isEnabled()) {
                                            message = "zoomOut: this: $this"
                                        }
                                        printer.log(3, message, null)
                                    }
                                }
                                // One zoom in and one zoom out multiply to a scale of 0.99, not 1,
                                // so each pair leaves the image slightly smaller.
                                currentMatrix.postScale(.9f, .9f, this.width/2f, this.height/2f)
                                imageMatrix = currentMatrix
                                invalidate()
                            }
                        }
                    }

                    8 -> {
                        EventLogger.logEvent("collage_edit_left", null, LoggerRegistry)
                        val analytics = FirebaseHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_edit_left", null)
                        }
                        (editor.g as MediaImageLoader?)?.also {
                            it.target?.run {
                                if (LogPrinter.isEnabled()) {
                                    var message: String? = null
                                    for (printer in LoggerRegistry.trees) {
                                        if (message == null && LogPrinter.isEnabled()) {
                                            message = "moveLeft: this: $this"
                                        }
                                        printer.log(3, message, null)
                                    }
                                }
                                // Because the translation is applied after the existing scale and
                                // mirror, the image moves moveStep pixels left on screen however
                                // it has been flipped or zoomed.
                                currentMatrix.postTranslate(-moveStep, 0f)
                                imageMatrix = currentMatrix
                                invalidate()
                            }
                        }
                    }

                    9 -> {
                        EventLogger.logEvent("collage_edit_right", null, LoggerRegistry)
                        val analytics = FirebaseHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_edit_right", null)
                        }

                        (editor.g as MediaImageLoader?)?.also {
                            it.target?.run {
                                if (LogPrinter.isEnabled()) {
                                    var message: String? = null
                                    for (printer in LoggerRegistry.trees) {
                                        if (message == null && LogPrinter.isEnabled()) {
                                            message = "moveRight: this: $this"
                                        }
                                        printer.log(3, message, null)
                                    }
                                }
                                // This is the same screen-space shift as a left move, with
                                // positive x.
                                currentMatrix.postTranslate(moveStep, 0f)
                                imageMatrix = currentMatrix
                                invalidate()
                            }
                        }
                    }

                    10 -> {
                        EventLogger.logEvent("collage_edit_top", null, LoggerRegistry)
                        val analytics = FirebaseHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_edit_top", null)
                        }
                        (editor.g as MediaImageLoader?)?.also {
                            it.target?.run {
                                if (LogPrinter.isEnabled()) {
                                    var message: String? = null
                                    for (printer in LoggerRegistry.trees) {
                                        if (message == null && LogPrinter.isEnabled()) {
                                            message = "moveTop: this: $this"
                                        }
                                        printer.log(3, message, null)
                                    }
                                }
                                // Negative y moves the image up, since screen y grows downward.
                                currentMatrix.postTranslate(0f, -moveStep)
                                imageMatrix = currentMatrix
                                invalidate()
                            }
                        }
                    }

                    11 -> {
                        EventLogger.logEvent("collage_edit_bottom", null, LoggerRegistry)
                        val analytics = FirebaseHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_edit_bottom", null)
                        }
                        (editor.g as MediaImageLoader?)?.also {
                            it.target?.run {
                                if (LogPrinter.isEnabled()) {
                                    var message: String? = null
                                    for (printer in LoggerRegistry.trees) {
                                        if (message == null && LogPrinter.isEnabled()) {
                                            message = "moveBottom: this: $this"
                                        }
                                        printer.log(3, message, null)
                                    }
                                }
                                // Positive y moves the image down by moveStep pixels on screen.
                                currentMatrix.postTranslate(0f, moveStep)
                                imageMatrix = currentMatrix
                                invalidate()
                            }
                        }
                    }
                }
            }

            else -> {
                // Every type other than 0 ends here and expects MediaData; any other value type
                // throws ClassCastException.
                val it = value as MediaData
                if (LogPrinter.isEnabled()) {
                    var message: String? = null
                    for (printer in LoggerRegistry.trees) {
                        if (message == null && LogPrinter.isEnabled()) {
                            message = "CollageTT:: showAlbumView: onChooseListener it: $it"
                        }
                        printer.log(3, message, null)
                    }
                }
                val editor = editor
                // The media is assigned and loadImage is called only when there is a selection,
                // with editor.a cast to CollageActivity; the dismiss action after them runs in
                // either case.
                val selected = editor.g as MediaImageLoader?
                if (selected != null) {
                    selected.media = it
                }
                if (selected != null) {
                    selected.loadImage(editor.a as CollageActivity)
                }
                (editor.d as AlbumDismissAction).invoke()
            }
        }
    }
}
