package frame.util

import android.view.View
import android.widget.TextView
import app.common.AppUtils

object RtlTextUtils {

    /** Text direction follows the app-wide RTL flag rather than the text itself. */
    @JvmStatic
    fun applyRtl(textView: TextView) {
        textView.textDirection = if (AppUtils.isRtlLayout) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
    }
}
