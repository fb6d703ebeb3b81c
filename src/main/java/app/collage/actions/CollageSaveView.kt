/*
 * Manages the save panel shown over the collage screen and the scaled capture of the collage. The
 * panel's three buttons are wired to CollageSaveClickAction with codes 0, 1 and 2. capturePic
 * enlarges margins and border by the chosen scale and resizes the capture layout to that multiple
 * of its parent. It also hands the layout a CollageCaptureCallback, which later sets isCaptured
 * and restores scale and size. The scale field is shared state, because changeScale always works
 * relative to its current value.
 */
package app.collage.actions

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.collage.config.CollageConfig
import app.collage.databinding.ActivityCollageBinding
import app.collage.databinding.RelativeBinding
import app.collage.log.CollageLogSupplier
import app.contextutil.ConvertHelper
import app.core.logging.DelegateHolder
import app.logging.LoggerRegistry
import com.google.android.gms.internal.play_billing.B_2
import com.callevex.collage.CollageActivity

class CollageSaveView(
    @JvmField val activity: CollageActivity,
    val parentView: ViewGroup,
    val collageConfig: CollageConfig,
    val dataBinding: ActivityCollageBinding
) {

    /**
     * Inflated without being attached; dismiss later removes it from whichever parent it was added
     * to.
     */
    val rootView: View = LayoutInflater.from(activity).inflate(2131558474, parentView, false)

    var isShowing = false

    /**
     * Set to true by CollageCaptureCallback; after that, dismiss does nothing.
     */
    @JvmField var isCaptured = false

    val binding = androidx.databinding.DataBindingUtil.bind(rootView) as RelativeBinding?

    var scale = 1.0f

    init {
        binding?.apply {
            // Codes 0, 1 and 2 go to rlNormal, rlHd and llClose in that order, each registered
            // through B_2.E with 100L.
            B_2.E(rlNormal, 100L, CollageSaveClickAction(this@CollageSaveView, 0))

            B_2.E(rlHd, 100L, CollageSaveClickAction(this@CollageSaveView, 1))

            B_2.E(llClose, 100L, CollageSaveClickAction(this@CollageSaveView, 2))
        }
    }

    fun capturePic(s: Float) {
        ConvertHelper.markFirstCoreFunction("Collage")
        if (DelegateHolder.hasLoggers()) {
            LoggerRegistry.loggers.forEach {
                it.logMessage(Log.DEBUG, "CollageSaveTT:: capturePic: start capturePic",null)
            }
        }
        changeScale(s)
        val captureLayout = dataBinding.captureLayout
        val callback = CollageCaptureCallback(0, this)
        captureLayout.activity = activity
        val parent = captureLayout.parent
        DelegateHolder.logDebug(CollageLogSupplier(s, captureLayout, callback))
        // Without a ViewGroup parent nothing is resized, and the callback is never handed to the
        // layout.
        if (parent is ViewGroup) {
            captureLayout.viewWidth = parent.width
            captureLayout.viewHeight = parent.height
            // Example: a 1080x1920 parent at s = 1.5 gives a target of 1620x2880; toInt drops any
            // fraction.
            captureLayout.targetWidth = (captureLayout.viewWidth * s).toInt()
            captureLayout.targetHeight = (captureLayout.viewHeight * s).toInt()
            captureLayout.captureCallback = callback
            // already at the target size: no relayout will happen, so capture directly
            if (captureLayout.targetWidth == captureLayout.width && captureLayout.targetHeight == captureLayout.height) {
                captureLayout.postDelayed(CaptureLayoutTask(captureLayout, 1), 100L)
            } else {
                val layoutParams = captureLayout.layoutParams
                layoutParams.width = captureLayout.targetWidth
                layoutParams.height = captureLayout.targetHeight
                captureLayout.layoutParams = layoutParams
            }
        }
    }

    fun changeScale(scale: Float) {
        // divX is the ratio of the new scale to the old one, so the values follow the scale: 1.0
        // to 2.0 gives 2, and 2.0 back to 1.0 gives 0.5. The stored scale must not be zero.
        val divX = scale / this.scale
        this.scale = scale
        collageConfig.margin?.apply {
            DelegateHolder.logDebug({"CollageSaveTT::changeScale: marginX: ${scale}, divX: $divX"})
            outerMargin *= divX
            innerMargin *= divX
            cornerRadius *= divX

            collageConfig.margin = this
            collageConfig.marginLiveData.setValue(this)
        }?: run {
            if (DelegateHolder.hasLoggers()) {
                LoggerRegistry.loggers.forEach {
                    it.logMessage(Log.DEBUG, "CollageSaveTT::changeScale: collageMargin is null",null)
                }
            }
            // this.scale has already been updated, while the border width stays unscaled on this
            // path.
            return
        }
        // The border is scaled only when a margin exists, by the same ratio as the margins.
        collageConfig.borderWidth *= divX
        collageConfig.borderWidthLiveData.setValue(collageConfig.borderWidth)
    }

    fun dismiss() {
        // Once a capture has completed, dismiss neither notifies the activity nor removes the
        // view.
        if (!isCaptured) {
            activity.onSaveViewDismissed()
            val rootView = rootView
            (rootView.parent as? ViewGroup)?.removeView(rootView)
            isShowing = false
        }
    }
}
