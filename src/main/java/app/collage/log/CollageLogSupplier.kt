/*
 * Builds one debug log string lazily, only when invoked. Each instance holds a target, a float, an
 * extra object and a kind code, and invoke() casts target and extra to the types that kind
 * expects. The secondary constructors fix kind 4 for capture messages and kind 1 for question
 * checks; kinds 0, 2 and 3 come only from the primary constructor. Any kind outside 0 to 3 takes
 * the capture branch. Wrong argument types surface as a ClassCastException when invoked, not when
 * built.
 */
package app.collage.log

import kotlin.jvm.internal.Ref
import android.graphics.Bitmap
import app.ads2.AdRevenueTracker
import app.ads2.AdValueRecord
import app.collage.actions.CollageCaptureCallback
import com.callevex.collage.save.CaptureRelativeLayout
import com.callevex.collage.view.BlurImageView

class CollageLogSupplier(
    val target: Any?,
    val scale: Float,
    val extra: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * The view becomes target and the listener becomes extra, so the else branch can cast them
     * back.
     */
    constructor(scale: Float, view: CaptureRelativeLayout, listener: CollageCaptureCallback) : this(view, scale, listener, 4)
    /**
     * questionInput goes to target, saveInput to extra and the ratio to scale.
     */
    constructor(questionInput: String, saveInput: String, similarityRatio: Float) : this(questionInput, similarityRatio, saveInput, 1)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val blurImageView = target as BlurImageView
            "setBlurProgress: lastResultProgress: ${blurImageView.lastBlurProgress}, resultProgress: $scale, srcBitmap.width: ${(extra as Bitmap).width}, srcBitmap.height: ${(extra as Bitmap).height}"
        }
        1 -> {
            "LockTT:: questionIsCorrect: questionInput: ${target as String}, saveInput: ${extra as String}, similarityRatio: $scale"
        }
        2 -> {
            "logAdValue: recordKey: ${(target as AdValueRecord).recordKey}, adValue: $scale, totalValue: ${(extra as Ref.FloatRef).element}"
        }
        3 -> {
            "logAdValue: recordKey: ${(target as AdRevenueTracker).recordKey}, adValue: $scale, totalValue: ${(extra as Ref.FloatRef).element}"
        }
        else -> {
            val captureRelativeLayout = target as CaptureRelativeLayout
            "CollageSaveTT:: capturePic: scale: $scale, width: ${captureRelativeLayout.width}, height: ${captureRelativeLayout.height}, captureListener: ${extra as CollageCaptureCallback}"
        }
    }
}
