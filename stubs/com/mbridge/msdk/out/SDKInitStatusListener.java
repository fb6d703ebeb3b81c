// Stand-in for the Mintegral SDK (com.mbridge.msdk), which is not served here: told how the SDK's
// start-up ended.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
