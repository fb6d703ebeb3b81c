package ui.popup2

import android.view.View
import editmenu.MoreAction

/** A row of the edit "more" menu: closes the menu and hands the row's MoreAction (index = ordinal) to its callback. */
class EditMoreClickListener(val popup: MorePopupWindow, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
        popup.callback.invoke(MoreAction.values()[index])
    }
}
