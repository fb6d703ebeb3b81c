// Stand-in for the Mintegral SDK (com.mbridge.msdk), which is not served here: only the members
// the app calls. No Mintegral ad is ever loaded here; the SDK only keeps the privacy settings.
package com.mbridge.msdk;

import android.content.Context;

public interface MBridgeSDK {
    void setConsentStatus(Context context, int status);

    void setDoNotTrackStatus(boolean doNotTrack);

    // dispatch group: start-up with the app's keys.
    void init(java.util.Map<String, String> keys, Context context, com.mbridge.msdk.out.SDKInitStatusListener listener);
}
