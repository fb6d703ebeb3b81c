package switcher

import android.view.View
import pageswitch.PageType
import pageswitch.SecretPageSwitcher

/** Kind 21: the vault's page switch; a click shows the other page (all media or folders), animated. */
class SwitchClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val switcher = target as SecretPageSwitcher
        val next = if (switcher.currentPage == PageType.ALL) PageType.FOLDER else PageType.ALL
        switcher.switchPage(next, switcher.isEmpty, true, false)
    }
}
