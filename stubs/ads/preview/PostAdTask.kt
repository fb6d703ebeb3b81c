// Stand-in for the report task of the Google Mobile Ads SDK (play-services-ads, not served here): hands
// one timing label and its parameters to the reporter.
package ads.preview

import com.google.android.gms.internal.ads.Dl

class PostAdTask(val reporter: Dl?, val label: String?, val params: Array<*>, val kind: Int) : Runnable {
    override fun run() {
        reporter?.a(label, params)
    }
}
