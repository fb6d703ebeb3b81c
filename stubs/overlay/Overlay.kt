/*
 * Stand-in for internals of the Google Mobile Ads SDK (the ad overlay screen and its manager), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package overlay

import android.app.Activity

class OverlayScreen(val activity: Activity) {
    var finishPending = false
}

class OverlayManager {
    fun close() {}
}
