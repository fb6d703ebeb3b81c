/*
 * Edit text whose text direction is set once at construction, RTL when AppUtils.isRtlLayout is
 * true and LTR otherwise.
 */
package frame.view

import androidx.appcompat.widget.AppCompatEditText
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.common.AppUtils

open class RtlEditView(
    context: Context, attrs: AttributeSet?
) : AppCompatEditText(context, attrs, 0) {
    init {
        textDirection = if (AppUtils.isRtlLayout) {
            View.TEXT_DIRECTION_RTL
        } else {
            View.TEXT_DIRECTION_LTR
        }
    }
}
