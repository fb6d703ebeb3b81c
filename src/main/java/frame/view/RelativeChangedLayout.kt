/*
 * Relative layout that calls one optional callback after each size change, once the base class has
 * handled it; setting a listener replaces the previous one.
 */
package frame.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class RelativeChangedLayout(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    private var sizeChangedListener: (() -> Unit)? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeChangedListener?.invoke()
    }


    fun setOnSizeChangedListener(listener: () -> Unit) {
        sizeChangedListener = listener
    }
}
