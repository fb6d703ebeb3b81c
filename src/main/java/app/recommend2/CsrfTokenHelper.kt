package app.recommend2

import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import app.core.logging.DelegateHolder
import app.core.prefs.StorageUtil
import app.recommend.RecommendLazyFactory
import java.util.regex.Matcher
import java.util.regex.Pattern
import app.text.StringFormatter

class CsrfTokenHelper {
    val hiddenContainer: ViewGroup
    val context: Context
    @JvmField
    val callback: RecommendLazyFactory?
    @JvmField
    var csrfToken: String? = null
    var webView: WebView? = null
    @JvmField
    var tokenRequested = false
    var tokenTime: Long = 0

    constructor(container: ViewGroup, context: Context, callback: RecommendLazyFactory?) {
        hiddenContainer = container
        this.context = context
        this.callback = callback
        // The saved time is on the `elapsedRealtime` clock, which counts from device boot.
        tokenTime = StorageUtil.getPref(0L, "cs_time") as Long
    }

    fun refreshCsrfToken(forceRefresh: Boolean) {
        // Without forcing, the token is only read from cookies within an hour of the last forced refresh
        if (forceRefresh || (csrfToken == null && SystemClock.elapsedRealtime() - tokenTime < 3600000L)) {
            val url = StringFormatter.concat("https://", com.bumptech.glide.d_2.v(), "/")
            var cookies: String? = ""
            // With an empty URL or a failed cookie lookup, `cookies` stays empty or null and no
            // token is found.
            if (url != null && !(url.isEmpty())) {
                try {
                    cookies = CookieManager.getInstance().getCookie(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            var token: String? = null
            if (cookies != null) {
                // Takes the value after "csrftoken=" up to the next ';', for example "a=1;
                // csrftoken=abc; b=2" gives "abc".
                val pattern = Pattern.compile("(?<=csrftoken=)[^;]*")
                val matcher = pattern.matcher(cookies)
                val delegate = if (matcher.find(0)) {
                    val holder = DelegateHolder()
                    holder.delegate = matcher
                    holder
                } else null

                if (delegate != null) {
                    token = (delegate.delegate as Matcher).group()
                }
            }

            // When no token is found, any earlier `csrfToken` is kept. Only a forced refresh that
            // finds a token restarts and persists the one-hour window.
            if (token != null) {
                csrfToken = token
                if (forceRefresh) {
                    tokenTime = SystemClock.elapsedRealtime()
                    StorageUtil.putPref(tokenTime, "cs_time")
                }
            }
        }
    }
}
