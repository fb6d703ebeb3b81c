package webview

import android.content.Context
import android.webkit.WebView

/** The WebView that WebActivity builds in code and puts into its frame container. */
class PopupWebView(context: Context) : WebView(context)
