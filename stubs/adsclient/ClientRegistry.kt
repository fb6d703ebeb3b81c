// Stand-in for the client registry and settings loader of the Google Mobile Ads SDK (play-services-ads,
// not served here): no ads client is loaded here, so the loader hands back no settings.
package adsclient

import android.content.Context
import com.google.android.gms.internal.ads.Wa_2

class ClientRegistry {
    val factory: Any? = null

    companion object {
        @JvmField
        val instance = ClientRegistry()
    }
}

class SettingsLoader(val factory: Any?, val context: Context, val adapterCreator: Wa_2) {
    fun load(context: Context, remote: Boolean): Any? = null
}
