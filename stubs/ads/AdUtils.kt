// Stand-in for the intent helpers of the Google Mobile Ads SDK (com.google.android.gms.ads.internal.util,
// play-services-ads, not served here): only the members the app names.
package ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.internal.ads.Al

object AdUtils {
    @JvmStatic
    fun launch(context: Context, intent: Intent) {
        context.startActivity(intent)
    }

    /** The tracked launch; no tracking runs here, so it is the plain launch. */
    @JvmStatic
    fun launchTracked(context: Context, intent: Intent, client: Al?, tag: String?) {
        launch(context, intent)
    }

    /** Custom-tab settings for intent; none apply here. */
    @JvmStatic
    fun configureIntent(context: Context, intent: Intent) {
    }

    /** Opens uri; 5 marks a launch that went through. */
    fun launchUri(context: Context, uri: Uri?, options: Bundle?): Int {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri), options)
        return 5
    }
}

/** The SDK's verbose log. */
object DebugLog {
    @JvmStatic
    fun verbose(message: String?) {
        android.util.Log.v("Ads", message ?: "")
    }
}
