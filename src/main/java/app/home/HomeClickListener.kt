/*
 * Routes clicks on the home screen's toolbar views by kind. Kind 0 opens the lock screen, 1 clears
 * and closes search, 2 shows the more menu, and any other kind opens the column dialog. Every
 * branch first records its event in EventLogger and, when present, in the analytics object.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.lock.LockActivity
import app.core.firebase.AndroidUtils
import app.wallpaper.util.WallpaperHelper
import ui.popup2.MorePopupWindow
import app.logging.LoggerRegistry
import app.analytics.EventLogger

class HomeClickListener(val presenter: HomePresenter, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val b = presenter
        when (kind) {
    0 -> {
                            EventLogger.logEvent("home_media_click_lock", null, LoggerRegistry.root)
                            val k = AndroidUtils.analytics
                            if (k != null) {
                                k.logEvent("home_media_click_lock", null)
                            }
                            val h: Activity = b.activity
                            val intent = Intent(h, LockActivity::class.java)
                            intent.putExtra("is_from_restart_tag", false)
                            h.startActivity(intent)
                        }
    1 -> {
                            // With the field empty, the next updateList shows the full folder
                            // list.
                            b.binding.etSearch.setText(null)
                            EventLogger.logEvent("folder_close_search", null, LoggerRegistry.root)
                            val k2 = AndroidUtils.analytics
                            if (k2 != null) {
                                k2.logEvent("folder_close_search", null)
                            }
                            WallpaperHelper.hideKeyboard(b.binding.etSearch)
                        }
    2 -> {
                            EventLogger.logEvent("folder_click_more", null, LoggerRegistry.root)
                            val k3 = AndroidUtils.analytics
                            if (k3 != null) {
                                k3.logEvent("folder_click_more", null)
                            }
                            // The clicked view is required as the popup anchor; a null view throws
                            // here.
                            val anchor = v!!
                            // Any open popup is dismissed and replaced, so the presenter holds
                            // only the newest one.
                            val morePopupWindow = b.popupMenu
                            if (morePopupWindow != null) {
                                morePopupWindow.dismiss()
                            }
                            // Menu picks come back to HomeActionHandler kind 1 as a SortOption.
                            val handler = HomeActionHandler(b, 1)
                            val h2: HomeActivity = b.activity
                            val morePopupWindow2 = MorePopupWindow(h2, handler)
                            b.popupMenu = morePopupWindow2
                            morePopupWindow2.showAsDropDown(anchor)
                        }
    else -> {
                            EventLogger.logEvent("folder_click_columns", null, LoggerRegistry.root)
                            val k4 = AndroidUtils.analytics
                            if (k4 != null) {
                                k4.logEvent("folder_click_columns", null)
                            }
                            b.showColumnsDialog()
                        }
}
    }
}
