package tabs

import android.view.View
import nav.NavController

/**
 * A click on a bottom-bar tab. index is the tab's place in NavController.navLayouts, which is also
 * its TabType ordinal.
 */
class NavClickListener(val controller: NavController, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        controller.select(TabType.entries[index])
    }
}
