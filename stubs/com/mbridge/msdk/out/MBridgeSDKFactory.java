// Stand-in for the Mintegral SDK (com.mbridge.msdk), which is not served here: only the members
// the app calls. The SDK it hands out keeps the consent and do-not-track settings it is given.
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;

public final class MBridgeSDKFactory {
    private static final Settings SDK = new Settings();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }

    private static final class Settings implements MBridgeSDK {
        private int consentStatus;
        private boolean doNotTrack;

        @Override
        public void setConsentStatus(Context context, int status) {
            consentStatus = status;
        }

        @Override
        public void setDoNotTrackStatus(boolean doNotTrack) {
            this.doNotTrack = doNotTrack;
        }

        // dispatch group: no Mintegral SDK runs here, so start-up fails.
        @Override
        public void init(java.util.Map<String, String> keys, Context context, com.mbridge.msdk.out.SDKInitStatusListener listener) {
            if (listener != null) {
                listener.onInitFail("Mintegral SDK is not available");
            }
        }
    }
}
