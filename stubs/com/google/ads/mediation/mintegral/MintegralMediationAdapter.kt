// Stand-in for the Mintegral mediation adapter of the Google Mobile Ads SDK (not served here): only the
// SDK handle the app's copy of its start-up lambda reads.
package com.google.ads.mediation.mintegral

import com.mbridge.msdk.MBridgeSDK
import com.mbridge.msdk.out.MBridgeSDKFactory

class MintegralMediationAdapter {
    companion object {
        @JvmField
        val b: MBridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
    }
}
