/*
 * Restores the arrow icon when the question popup closes, by resolving a theme attribute on the
 * activity's theme into a drawable id. SelectionClickListener sets the other icon when the popup
 * opens.
 */
package app.lock.listeners

import android.content.res.Resources
import android.util.TypedValue
import android.widget.ImageView
import android.widget.PopupWindow
import com.brisafen.lock.LockSecurityActivity

class ThemeIconDismissListener(private val icon: ImageView, private val activity: LockSecurityActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val theme: Resources.Theme = activity.theme
        val typedValue = TypedValue()
        theme.resolveAttribute(2130969308, typedValue, true)
        val resourceId = typedValue.resourceId
        icon.setImageResource(resourceId)
    }
}
