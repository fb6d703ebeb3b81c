/*
 * Common base for the collage editor panels, holding the Context they draw with. The
 * BaseApplication constructor also fills AdsSettingsHolder.settings once per process.
 */
package app.action

import adsinit.AdsSettingsHolder
import adsclient.ClientRegistry
import app.ads.NoAdsDialog
import adsclient.SettingsLoader
import android.content.Context
import com.google.android.gms.internal.ads.Wa_2
import com.brisafen.common.BaseApplication

abstract class BaseCollagePanel(val context: Context) {

    constructor(application: BaseApplication) : this(application.applicationContext) {
        // Lazily create the shared settings instance once
        if (AdsSettingsHolder.settings == null) {
            synchronized(AdsSettingsHolder::class.java) {
                // Rechecked under the lock so that two threads that both saw null load the
                // settings only once.
                if (AdsSettingsHolder.settings == null) {
                    val factory = ClientRegistry.instance.factory
                    val adapterCreator = Wa_2()
                    // If the loaded object is not a NoAdsDialog, this cast throws.
                    AdsSettingsHolder.settings =
                        SettingsLoader(factory, application, adapterCreator).load(application, false) as NoAdsDialog
                }
            }
        }
    }

    open fun release() {
    }
}
