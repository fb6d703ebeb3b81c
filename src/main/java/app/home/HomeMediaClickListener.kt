/*
 * Turns a tap on a home header row into an action chosen by the type number given at construction.
 * Types 0 and 1 pass a folder from a shared holder to the adapter's folder listener, the same path
 * a folder row tap takes. The other types first record a named event with EventTracker and, when
 * analytics is present, with it as well, then start album selection, camera capture or the
 * settings screen through the adapter's activity.
 */
package app.home

import android.content.Intent
import android.view.View
import app.media.bridge.CollectManager
import com.brisafen.home.ui.activity.SettingActivity
import app.media.folder.FolderManager as FolderSettings
import logging.LoggerRegistry
import app.helper.LinkLauncher
import app.core.firebase.AndroidUtils
import events.EventLogger
import logging.Logs
import tracking.EventTracker

/**
 * Click handler for the home header rows. The type matches what HomeAdapter binds: 0 favourites, 1
 * trash, 2 edit, 3 take, and any other value opens settings.
 */
class HomeMediaClickListener(private val adapter: HomeAdapter, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Nothing happens while CollectManager.collectFolder is null.
                CollectManager.collectFolder?.let { adapter.listener.invoke(it) }
            }
            1 -> {
                // Does nothing while no trash folder is set.
                FolderSettings.folder?.let { adapter.listener.invoke(it) }
            }
            2 -> {
                EventTracker.track("home_media_click_edit", null, Logs.root)
                AndroidUtils.analytics?.let { it.logEvent("home_media_click_edit", null) }
                val activity = adapter.activity
                LinkLauncher.launchAlbumSelect(activity.resultLauncher, activity, 112, true, false, 3, 16)
            }
            3 -> {
                EventTracker.track("home_media_click_take", null, Logs.root)
                AndroidUtils.analytics?.let { it.logEvent("home_media_click_take", null) }
                adapter.activity.captureHelper.takePicture()
            }
            else -> {
                EventTracker.track("home_media_click_setting", null, Logs.root)
                AndroidUtils.analytics?.let { it.logEvent("home_media_click_setting", null) }
                adapter.activity.startActivity(Intent(adapter.activity, SettingActivity::class.java))
            }
        }
    }
}
