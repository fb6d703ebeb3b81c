/*
 * Stand-in for the Google Mobile Ads SDK internals behind MobileAds.openAdInspector (the settings
 * manager, its client and the client loader), which the decompiled developer screen calls under
 * these names and which no served library has. Here no ads service exists: opening the inspector
 * fails with a RemoteException, which the caller logs.
 */
package app.ads

import android.content.Context
import android.os.RemoteException

class AdsManager {
    @JvmField val lock = Any()
    @JvmField var client: AdsClient? = null
    @JvmField var inspectorListener: Any? = null

    companion object {
        private val instance = AdsManager()

        @JvmStatic
        fun getInstance(): AdsManager = instance
    }
}

class AdsClient {
    @Throws(RemoteException::class)
    fun openAdInspector(callback: AdInspectorCallback) {
        throw RemoteException("No ads service here")
    }
}

class AdInspectorCallback(@JvmField val kind: Int)

class AdClientLoader(@JvmField val factory: Any?, @JvmField val context: Context) {
    fun load(context: Context, flag: Boolean): Any = AdsClient()
}

class AdsRegistry {
    @JvmField val clientFactory: Any? = null

    companion object {
        @JvmField
        val instance = AdsRegistry()
    }
}
