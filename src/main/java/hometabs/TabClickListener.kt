package hometabs

import ads.preview.MediaPreviewController
import app.home.album.HomeCallback
import app.home.album.MediaGroupType

/**
 * One home tab's click: index 0 is albums, 1 photos, 2 videos, the ordinal order setSelectedTab
 * uses. Clicking the tab already selected does nothing; another tab is selected with animation and
 * the home callback is told which.
 */
class TabClickListener(val controller: MediaPreviewController, val index: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        val tab = MediaGroupType.values()[index]
        if (controller.state == tab) return
        controller.setSelectedTab(tab, true)
        (controller.extra as HomeCallback?)?.invoke(tab)
    }
}
