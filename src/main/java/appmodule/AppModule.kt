package appmodule

import ads.AdsInitCoroutine
import ads.ConsentManager
import app.core.firebase.AndroidUtils
import app.core.firebase.FirebaseStarter
import app.core.prefs.StorageUtil
import app.media4.RuleConfig
import com.brisafen.common.BaseApplication
import com.brisafen.common.firebase.app.AppInfo
import com.brisafen.common.firebase.app.AppInfoDatabase
import config.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app-wide start-up that CoreApplication runs once: the stored settings, Firebase, the remote
 * config that the callers read through c_2.d, the consent state and the Mobile Ads initialisation.
 */
object AppModule {
    fun init(app: BaseApplication) {
        // What the settings screen and the first-run theme picker stored (SortDialog, HomeActivity,
        // the settings switches)
        AndroidUtils.themeMode = StorageUtil.getPref(1, "theme_mode")
        AndroidUtils.initialized = StorageUtil.getPref(false, "theme_first_choose")
        RuleConfig.ready = StorageUtil.getPref(false, "auto_play_video_tag")
        RuleConfig.loaded = StorageUtil.getPref(false, "delete_countdown")
        RuleConfig.dirty = StorageUtil.getPref(false, "home_folder")
        // The install time (record4) that home's rating prompt counts its 12 hours from
        val installTime = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
        AppInfoDatabase.appInfo = AppInfo("app_info", com.bumptech.glide.d_2.c.toLong(), record4 = installTime.toString())
        AndroidUtils.analytics = FirebaseStarter.start(app)
        AndroidUtils.firebaseAnalytics = AndroidUtils.analytics
        AndroidUtils.analyticsInstance = AndroidUtils.analytics
        com.bumptech.glide.c_2.d = RemoteConfig.getInstance()
        ConsentManager.instance = ConsentManager(app)
        // AdsInitCoroutine is the suspend block that calls MobileAds.initialize; it runs off the
        // main thread.
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = AdsInitCoroutine(app, null) as suspend CoroutineScope.() -> Unit)
    }
}
