/*
 * Text view whose text direction is set once at construction, RTL when AppUtils.isRtlLayout is
 * true and LTR otherwise.
 */
package frame.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.common.AppUtils

open class RtlTextView(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    init {
        textDirection = if (AppUtils.isRtlLayout) {
            View.TEXT_DIRECTION_RTL
        } else {
            View.TEXT_DIRECTION_LTR
        }
    }
}
