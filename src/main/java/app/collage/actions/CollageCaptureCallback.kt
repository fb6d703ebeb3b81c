/*
 * Implements a one-argument callback whose behaviour is chosen by the constructor's type code.
 * With type 0 it finishes a collage capture. It stores the saved path, marks the save view as
 * captured, switches on the helper panels and posts status 1. It then restores scale 1 and the
 * capture layout's on-screen size, and schedules a follow-up task 200 ms later. Any other type
 * treats the argument as a Room DatabaseConfiguration and passes it to f on the target database.
 */
package app.collage.actions

import android.util.Log
import android.view.ViewGroup
import app.action.CollageBackgroundPanel
import app.action.CollageBorderPanel
import app.action.CollageLayoutPanel
import app.action.CollageProgressHolder
import app.action.CollageRecyclerHolder
import app.core.logging.DelegateHolder
import app.core.media.CollageBackgroundPanel as MediaBackgroundPanel
import app.logging.LoggerRegistry
import com.callevex.collage.save.CollageSaveActivity
import androidx.room.DatabaseConfiguration as a_2
import androidx.room.RoomDatabase

class CollageCaptureCallback(val type: Int, val target: Any) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val closure = value as String?
                if (DelegateHolder.hasLoggers()) {
                    LoggerRegistry.loggers.forEach {
                        it.logMessage(Log.DEBUG, "CollageSaveTT:: capturePic: it: $closure",null)
                    }
                }
                // The path is kept in a static field so that CollageSaveCallback can read it
                // later; it may be null.
                CollageSaveActivity.savedPath = closure
                val collageSaveView = target as CollageSaveView
                collageSaveView.isCaptured = true
                val activity = collageSaveView.activity

                // Each helper field is cast to a panel type and switched on; a null helper or a
                // null field is skipped by the safe calls.
                val panelHolder = activity.adHelper
                if (panelHolder != null) {
                    (panelHolder.e as CollageLayoutPanel?)?.initialized = true
                    (panelHolder.f as CollageBorderPanel?)?.enabled = true
                    (panelHolder.g as MediaBackgroundPanel?)?.ready = true
                    (panelHolder.h as CollageProgressHolder?)?.isActive = true
                    (panelHolder.j as CollageRecyclerHolder?)?.isExpanded = true
                }
                val backgroundPanelHolder = activity.tutorialHelper
                if (backgroundPanelHolder != null) {
                    (backgroundPanelHolder.e as CollageBackgroundPanel?)?.visible = true
                }
                CollageSaveActivity.saveStatus.postValue(1)
                // Going back to scale 1.0 divides margins and border by the capture scale, which
                // undoes capturePic: a capture at 2.0 gives divX 0.5 here.
                collageSaveView.changeScale(1.0f)
                val pojo = collageSaveView.dataBinding.captureLayout
                // Restores the size that capturePic saved in viewWidth and viewHeight before it
                // applied the enlarged target size.
                if (pojo.parent is ViewGroup) {
                    val layoutParams = pojo.layoutParams
                    layoutParams.width = pojo.viewWidth
                    layoutParams.height = pojo.viewHeight
                    pojo.layoutParams = layoutParams
                }
                collageSaveView.parentView.postDelayed(
                    TypeDelayedTask(collageSaveView, 2),
                    200L
                )
                return Unit
            }
        }
        // Every type other than 0 reaches this point.
        val config = value as a_2
        return (target as RoomDatabase).f(config)
    }
}
