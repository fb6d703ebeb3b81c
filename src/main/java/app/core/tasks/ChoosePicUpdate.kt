package app.core.tasks

import android.view.View
import com.callevex.collage.CollageActivity

/**
 * Posted after the chosen collage cell changed. Kind 6: the tool container under the collage shows
 * while a cell is chosen (its edit panel) or a tool tab is open.
 */
class ChoosePicUpdate(val activity: CollageActivity, val hasImages: Boolean, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 6) {
            val tabOpen = activity.adHelper?.d != null
            activity.binding?.frameLayout28?.visibility = if (hasImages || tabOpen) View.VISIBLE else View.GONE
        }
    }
}
