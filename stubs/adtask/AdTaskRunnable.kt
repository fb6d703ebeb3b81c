// Stand-in for the background ad-info task of the Google Mobile Ads SDK (play-services-ads, not served
// here): it hands the request to the loader, which loads nothing here.
package adtask

import adcallback.AdLoadCallback
import adrequest.AdRequestWrapper
import android.content.Context
import com.google.android.gms.internal.ads.kc

class AdTaskRunnable(val context: Context, val request: AdRequestWrapper, val callback: AdLoadCallback, val kind: Int) : Runnable {
    override fun run() {
        kc(context, 0, request.request).o(callback)
    }
}
