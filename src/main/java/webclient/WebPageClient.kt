package webclient

import android.webkit.WebViewClient

/** Keeps the links of WebActivity's page inside its own WebView instead of handing them to a browser. */
class WebPageClient : WebViewClient()
