package handlers

import android.webkit.WebChromeClient

/** Chrome client of WebActivity's page (kind 1); the page runs with the default chrome handling. */
class WebChromeHandler(val kind: Int, val host: Any) : WebChromeClient()
