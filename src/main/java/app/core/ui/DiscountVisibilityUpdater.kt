/*
 * Runs as a no-argument function that shows or hides the home discount layout from showDiscount
 * and fills three text views with the three stored Long values, each passed through a2_2.j.
 */
package app.core.ui

import android.view.View
import com.google.android.gms.internal.measurement.a2_2
import com.brisafen.home.ui.activity.HomeActivity

class DiscountVisibilityUpdater(
    val activity: HomeActivity,
    val showDiscount: Boolean,
    val currentTime: Long,
    val totalTime: Long,
    val textValue: Long
) : () -> Unit {

    override fun invoke() {
        activity.binding.moveLayout.visibility = if (showDiscount) View.VISIBLE else View.GONE
        activity.binding.currentTimeText.text = a2_2.j(currentTime)
        activity.binding.titleText.text = a2_2.j(totalTime)
        activity.binding.totalTimeText.text = a2_2.j(textValue)
    }

}
