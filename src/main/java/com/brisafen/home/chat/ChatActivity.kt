/*
 * Shows a chat page in a WebView that is created at runtime and added to the layout's frame
 * container. initContent must set binding before calling initWebView and initListener, because
 * both read it. refreshNetworkState shows the spinner, switches between the web container and the
 * content row by the result of w1_2.G, and loads the URL of the item at ItemRegistry.currentIndex.
 * Page scripts can call loadLocalJsFile through js_holder, which evaluates the current item's
 * script asset on the main thread. Entering and finishing log analytics events and request an
 * interstitial.
 */
package com.brisafen.home.chat

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import ads.AdTypeResolver
import ads.InterstitialManager
import base.BaseActivity
import app.binding2.ProgressItemBinding
import app.chat.AssetReader
import app.chat.ChatDownloadListener
import app.chat.ChatWebChromeClient
import app.chat.ItemRegistry
import chat.JsResultCallback
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.play_billing.B_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brisafen.home.R
import events.EventLogger
import loggers.LoggerRegistry
import app.scope.MainThreadRunner
import app.removebg.handlers.WebClientAdapter
import webview.ChatWebView
import app.core.firebase.AndroidUtils
import analytics.AnalyticsHolder

// The chat screen's views under the names its code uses
private val ProgressItemBinding.tvReload get() = subtitleText
private val ProgressItemBinding.ivBack get() = iconImage
private val ProgressItemBinding.tvTitle get() = titleText
private val ProgressItemBinding.clLoading get() = rootLayout

class ChatActivity : BaseActivity() {

    /**
     * Null before initWebView and after removeWebView, so every use goes through ?.
     */
    private var webView: ChatWebView? = null
    private var loadingAnimation: Animation? = null

    lateinit var binding: ProgressItemBinding

    override fun getThemeResId(): Int {
        return R.style.AppTheme
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)

        applyBarColors(-13355712, -13355712)

        binding = DataBindingUtil.setContentView(this, R.layout.chat_activity)

        EventLogger.log("chat_enter", null, LoggerRegistry.logger)
        AnalyticsHolder.firebaseAnalytics?.logEvent("chat_enter", null)

        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_loop)

        initWebView()
        initListener()
        InterstitialManager.showInterstitial(this, AdTypeResolver.cache.adUnitIdFour, 20, "ChatEnter")
    }

    fun initWebView() {
        webView = ChatWebView(this).also { webView ->
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Fills frameContainer; removeWebView detaches it again before destroying it.
            binding.frameContainer.addView(webView, params)
            webView.settings.also { settings ->
                settings.javaScriptEnabled = true
                settings.useWideViewPort = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    settings.safeBrowsingEnabled = false
                }
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // Zero leaves the initial scale to the WebView's default behaviour.
            webView.setInitialScale(0)
            webView.webViewClient = WebClientAdapter(5, this)
            webView.webChromeClient = ChatWebChromeClient(0)
            // Gives page scripts a js_holder object whose only method is loadLocalJsFile, the one
            // method here marked @JavascriptInterface.
            webView.addJavascriptInterface(this, "js_holder")
            webView.setDownloadListener(ChatDownloadListener(this))
        }

        // Runs the first load only now, because while webView is still null loadUrl is skipped.
        refreshNetworkState()
    }

    fun initListener() {
        // Reload repeats the whole check-and-load sequence; back and title both close the screen.
        B_2.E(binding.tvReload, 100L) { refreshNetworkState() }
        B_2.E(binding.ivBack, 100L) { finish() }
        B_2.E(binding.tvTitle, 100L) { finish() }
    }

    /**
     * Clearing the field makes later refreshes and script evaluations do nothing.
     */
    fun removeWebView() {
        webView?.let {
            binding.frameContainer.removeView(it)
            it.destroy()
        }
        webView = null
    }

    fun refreshNetworkState(){
        showLoading(true)
        val isNetworkAvailable = w1_2.G(this)
        val isNetworkFail = !isNetworkAvailable
        if (LoggerRegistry.logger.isLoggable()) {
            var message: String? = null
            for (delegate in LoggerRegistry.delegates) {
                if (message == null && delegate.isLoggable()) {
                    message = "ChatTT:: refreshNetworkState: isNetworkFail: $isNetworkFail"
                }
                delegate.log(3, message, null)
            }
        }
        // When the check passes, the loading view stays visible here; on failure the web container
        // becomes INVISIBLE, which keeps its layout space, and loading is hidden.
        if (!isNetworkFail) {
            binding.contentRow.setVisibility(View.GONE)
            binding.frameContainer.setVisibility(View.VISIBLE)
        } else {
            binding.contentRow.setVisibility(View.VISIBLE)
            binding.frameContainer.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.GONE
            showLoading(false)
        }
        // Runs in both branches, also after a failed check; it throws if currentIndex is outside
        // items.
        webView?.loadUrl(ItemRegistry.items[ItemRegistry.currentIndex.value].url)
    }

    /**
     * Reads the asset on the calling thread and posts only evaluateJavascript to the main thread.
     * A null asset result skips evaluation, and any exception thrown while reading or posting goes
     * to Crashlytics instead of propagating.
     */
    fun evaluateJsFile(filename: String, callback: ValueCallback<String>?) {
        kotlin.runCatching {
            AssetReader.loadJsAsset(this, filename)?.let { result ->
                MainThreadRunner.runOnMain { webView?.evaluateJavascript(result, callback) }
            }
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    /**
     * refreshNetworkState calls this with true first; false cancels the rotation that true starts
     * on actionIcon.
     */
    fun showLoading(isShow: Boolean) {
        if (LoggerRegistry.logger.isLoggable()) {
            var message: String? = null
            for (delegate in LoggerRegistry.delegates) {
                if (message == null && delegate.isLoggable()) {
                    message = "ChatTT:: showLoading: isShow: $isShow"
                }
                delegate.log(3, message, null)
            }
        }
        binding.clLoading.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        if (isShow) {
            binding.actionIcon.startAnimation(loadingAnimation)
        } else {
            loadingAnimation?.cancel()
        }
    }

    /**
     * The events and the interstitial request run after super.finish(), while the activity is
     * already finishing.
     */
    override fun finish() {
        super.finish()
        EventLogger.log("chat_finish", null, LoggerRegistry.logger)
        AnalyticsHolder.firebaseAnalytics?.logEvent("chat_finish", null)
        InterstitialManager.showInterstitial(this, AdTypeResolver.cache.adUnitIdFour, 100, "ChatFinish", onClosed = {})
    }

    /**
     * After this, webView is null and the spinner animation is stopped.
     */
    override fun releaseResources() {
        super.releaseResources()
        loadingAnimation?.cancel()
        removeWebView()
    }

    /**
     * WebView calls this on a background thread of its own, so evaluateJsFile has to hop to the
     * main thread.
     */
    @JavascriptInterface
    fun loadLocalJsFile(sourceUrl: String) {
        if (LoggerRegistry.logger.isLoggable()) {
            var message: String? = null
            for (delegate in LoggerRegistry.delegates) {
                if (message == null && delegate.isLoggable()) {
                    message = "ChatTT:: loadLocalJsFile: sourceUrl: $sourceUrl"
                }
                delegate.log(3, message, null)
            }
        }
        // sourceUrl is only logged; the current item decides which asset runs, and an item with no
        // htmlFileName evaluates nothing.
        val assetName = ItemRegistry.items[ItemRegistry.currentIndex.value].htmlFileName
        assetName?.let { evaluateJsFile(it, JsResultCallback(this)) }
    }

    // The static value the log suppliers read before logging
    companion object {
        const val INITIAL_VALUE = 0
        // The same value under the name WebClientAdapter reads
        const val STATIC_INIT = INITIAL_VALUE
    }

    // EvaluateJsFile under the name WebClientAdapter calls
    fun runScript(filename: String, callback: ValueCallback<String>?) = evaluateJsFile(filename, callback)
}
