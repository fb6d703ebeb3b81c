/*
 * Hosts one PopupWebView that fills the frame container and loads a single URL, which is resolved
 * lazily from url. onCreate builds and configures the view, attaches the chrome and page clients,
 * wires the click listeners and only then loads the page. The lifecycle overrides forward pause,
 * resume and destroy to the same view, and key code 4 walks back through its history. Every use
 * goes through the nullable webView field, so these calls do nothing if the view was never
 * created.
 */
package com.brisafen.common.web

import com.brisafen.common.BaseApplication
import app.action.TaskInvoker
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.core.base.BaseActivity
import com.google.android.gms.internal.play_billing.B_2
import app.binding.ConstraintBinding
import handlers.WebChromeHandler
import webclient.WebBackClickListener
import webclient.WebPageClient
import webview.PopupWebView

class WebActivity : BaseActivity() {
    lateinit var binding: ConstraintBinding
    var webView: PopupWebView? = null
    /**
     * Evaluated on first access, which is the loadUrl call at the end of onCreate.
     */
    val url = lazy(TaskInvoker(16, this))

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        B_2.k(this, 2130968990).also { barColor ->
            applyBarColors(barColor, barColor)
        }

        binding = DataBindingUtil.setContentView<ConstraintBinding>(this, 2131558435)
        com.bumptech.glide.d_2.F(binding.constraintRoot, this)
        binding.frameContainer.apply {
            webView = PopupWebView(this@WebActivity).also { view ->
                webView = view
                // The container is emptied first so that only this view is inside it. The view is
                // then added with -1 for both dimensions.
                removeAllViews()
                addView(view, FrameLayout.LayoutParams(-1, -1))
                view.apply {
                    settings.apply settings@{
                        // File URLs may not read other file URLs or any other origin, while plain
                        // file and content access stay allowed.
                        allowFileAccessFromFileURLs = false
                        allowFileAccess = true
                        allowContentAccess = true
                        allowUniversalAccessFromFileURLs = false
                        mediaPlaybackRequiresUserGesture = true
                        setSupportMultipleWindows(true)

                        javaScriptEnabled = true
                        loadsImagesAutomatically = true
                        javaScriptCanOpenWindowsAutomatically = true

                        allowFileAccess = true
                        domStorageEnabled = true
                        useWideViewPort = true
                        loadWithOverviewMode = true

                        setSupportZoom(false)
                        builtInZoomControls = false
                        displayZoomControls = false

                        databaseEnabled = true
                        domStorageEnabled = true
                        // Use the network when connected, otherwise fall back to the cache
                        cacheMode = ((BaseApplication.instance?.getSystemService("connectivity") as ConnectivityManager?)
                            ?.activeNetworkInfo.takeIf {
                                // takeIf receives null when either the connectivity service or the
                                // network info is missing. With no active network the result is
                                // therefore LOAD_CACHE_ELSE_NETWORK, and only isConnected == true
                                // selects LOAD_DEFAULT.
                                it?.isConnected == true
                            }?.let {
                                WebSettings.LOAD_DEFAULT
                            } ?: WebSettings.LOAD_CACHE_ELSE_NETWORK)
                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    }
                    // Third-party cookies are accepted for this WebView instance.
                    CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
                }
            }
        }.also {
            // The clients are attached after the view is in the container and configured, and
            // before loadUrl further down, so the first page load already goes through them.
            webView?.apply {
                setWebChromeClient(WebChromeHandler(1, this@WebActivity))
                setWebViewClient(WebPageClient())
            }
        }

        binding.iconImage.let { view ->
            B_2.E(
                view,
                100L,
                WebBackClickListener(this, 0)
            )
        }

        binding.iconImage.let { view ->
            B_2.E(
                view,
                100L,
                WebBackClickListener(this, 1)
            )
        }

        webView?.apply {
            // This is the first read of url, so the lazy initializer runs here. The cast throws if
            // the initializer does not produce a String.
            loadUrl(this@WebActivity.url.value as String)
        }
    }

    override fun onDestroy() {
        // Stops and destroys the view, then detaches it from its parent. Any throwable is passed
        // to B_2.d instead of escaping, and super.onDestroy() runs either way.
        webView?.let { view ->
            try {
                view.stopLoading()
                view.destroy()
                (view.parent as? ViewGroup)?.removeView(view)
            } catch (th: Throwable) {
                B_2.d(th)
            }
        }
        super.onDestroy()
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        // Key code 4 is consumed only when the view has history: the view goes back one page and
        // true is returned. Any other key, no history or no view goes to the default handling.
        if (i != 4 || webView?.canGoBack() != true) {
            return super.onKeyDown(i, keyEvent)
        }
        webView?.goBack()
        return true
    }

    override fun onPause() {
        // Forwards the activity's pause, and in onResume its resume, to the WebView.
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }
}
