package app.removebg.handlers

import android.annotation.SuppressLint
import android.webkit.WebView
import webcallbacks.PageEventHandler

/**
 * One site in its hidden WebView. scanning is set once the site's upload script has run; from then
 * on WebClientAdapter matches every request against the site's filterRegex and hands a match to
 * onMatched.
 */
@SuppressLint("SetJavaScriptEnabled")
class SitePage(val webView: WebView, @JvmField val site: RemoveBgWebsite, @JvmField val onMatched: PageEventHandler) {
    @JvmField var scanning = false
    val startTime = System.currentTimeMillis()

    init {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebClientAdapter(0, this)
        webView.webChromeClient = onMatched
        webView.loadUrl(site.url)
    }
}
