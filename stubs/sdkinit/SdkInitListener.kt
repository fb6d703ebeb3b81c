// Stand-in for the Mintegral mediation adapter's start-up listener (not served here): it keeps its context
// and parameters and is told how start-up ended.
package sdkinit

import android.content.Context
import android.util.Log
import com.mbridge.msdk.out.SDKInitStatusListener
import mediation.MintegralParams

class SdkInitListener(val context: Context, val params: MintegralParams) : SDKInitStatusListener {
    override fun onInitSuccess() {
    }

    override fun onInitFail(message: String) {
        Log.w("MintegralMediationAdapter", message)
    }
}
