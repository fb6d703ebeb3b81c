package app.dialog2

import android.content.Intent
import android.view.View
import com.brisafen.common.premium.PremiumActivity

/**
 * The buttons of the premium prompt: kind 0 closes it, 1 (premium users, once the countdown ended)
 * closes it and runs the action it guards, 2 opens the premium screen.
 */
class DrawerLayoutListener(private val dialog: PremiumDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> dialog.dismiss()
            1 -> {
                dialog.dismiss()
                dialog.purchaseHelper?.invoke()
            }
            else -> {
                dialog.dismiss()
                dialog.activity.startActivity(Intent(dialog.activity, PremiumActivity::class.java))
            }
        }
    }
}
