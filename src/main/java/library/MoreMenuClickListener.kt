package library

import android.view.View
import ui.popup2.MorePopupWindow

/**
 * A row of the secret library "more" menu: closes the menu and hands the menu id to its callback
 * (SecretStateCallback kind 5: 1 select, 2 import, 3 setting, 4 sort, 5 columns, 6 new folder,
 * 7 trash). Rows: 0 select, 1 import, 2 sort, 3 columns, 4 new folder, 5 trash, 6 setting.
 */
class MoreMenuClickListener(val popup: MorePopupWindow, val row: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
        popup.callback.invoke(MENU_IDS[row])
    }

    companion object {
        private val MENU_IDS = intArrayOf(1, 2, 4, 5, 6, 7, 3)
    }
}
