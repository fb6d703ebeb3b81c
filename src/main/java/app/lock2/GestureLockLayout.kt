/*
 * Fills its parent with an inflated gesture pad and passes each matched password from the pad to
 * inputCompleteListener, while the pad's boundary and finished events are ignored.
 */
package app.lock2

import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.GestureTextBinding
import com.brisafen.lock.LockActivity

class GestureLockLayout(
    context: LockActivity,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * While left null, matched passwords are dropped; whatever the listener returns is discarded.
     */
    var inputCompleteListener: ((String) -> Any?)? = null

    /**
     * Inflated attached to this layout, so the pad is already a child when init registers the
     * listener on it.
     */
    val binding: GestureTextBinding = GestureTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding.gestureView.setGestureLockListener(object : GestureLockListener {
            override fun onGestureEvent(matchedPassword: String) {
                inputCompleteListener?.invoke(matchedPassword)
            }

            override fun onUnmatchedExceedBoundary() {
            }

            override fun onGestureFinished(realTimePassword: String) {
            }
        })
    }
}
