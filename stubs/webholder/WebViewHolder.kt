/*
 * Stand-in for an internal of the Google Mobile Ads SDK (a holder of an ad web view), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package webholder

import android.webkit.WebView

class WebViewHolder(val webView: WebView?)
