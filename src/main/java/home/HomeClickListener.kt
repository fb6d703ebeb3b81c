package home

import android.view.View
import app.home.SortOption
import ui.popup2.MorePopupWindow

/** A row of the home folder "more" menu (0 create folder, 1 columns, 2 sort): closes the menu and hands the SortOption of that ordinal to its callback. */
class HomeClickListener(val popup: MorePopupWindow, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
        popup.callback.invoke(SortOption.values()[index])
    }
}
