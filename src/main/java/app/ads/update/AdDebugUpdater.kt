package app.ads.update

import android.content.Context
import app.ads.debug.AdDebugState

/** Turns the ads SDK's debug logging on for this device; update() hands back no pending work. */
class AdDebugUpdater(val context: Context) {
    fun update(): Any? {
        synchronized(AdDebugState.lock) { AdDebugState.enabled = true }
        return null
    }
}
