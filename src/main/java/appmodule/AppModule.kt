package appmodule

import ads.AdsInitCoroutine
import ads.ConsentManager
import app.core.firebase.AndroidUtils
import app.core.firebase.FirebaseStarter
import com.brisafen.common.BaseApplication
import config.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app-wide start-up that CoreApplication runs once: Firebase, the remote config that the
 * callers read through c_2.d, the consent state and the Mobile Ads initialisation.
 */
object AppModule {
    fun init(app: BaseApplication) {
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
