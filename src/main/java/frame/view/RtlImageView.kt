/*
 * Image view flipped about its vertical axis when AppUtils.isRtlLayout is true at construction,
 * and left as is otherwise.
 */
package frame.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.common.AppUtils

open class RtlImageView(
    context: Context, attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {
    init {
        // Mirror the image for right-to-left layouts
        if (AppUtils.isRtlLayout) {
            rotationY = 180f
        }
    }
}
