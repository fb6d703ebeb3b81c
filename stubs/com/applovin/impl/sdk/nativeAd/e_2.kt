// Stand-in for a runnable of the AppLovin SDK's native-ad code whose body the SDK keeps private: it
// carries its role (kind), activity and view, and runs nothing here.
package com.applovin.impl.sdk.nativeAd

import android.app.Activity
import android.view.View

class e_2(val activity: Activity?, val kind: Int, val view: View?) : Runnable {
    override fun run() {
    }
}
