/*
 * Loads each configured site in its own 100x100 WebView, added to the binding's web container and
 * kept in a SitePage with its site and a PageEventHandler. Construction also starts a background
 * ScaleImageJob for the current media's result path, when there is one, and posts timeoutTask on
 * the main looper. That task, a kind-0 DispatchTask, reloads every page and reposts itself for as
 * long as pageLoaded stays false.
 */
package app.removebg.handlers

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.callevex.removebg.RemoveBgActivity
import databinding.RemoveBgViews
import logging.LoggerRegistry
import app.core.logging.DelegateHolder
import strings.StringJoin
import tasks.TaskDispatchers
import tasks.TaskLauncher
import tasks.TaskScopes
import webcallbacks.PageEventHandler
import logging.LogForest
import logtree.LogTree

class RemoveBgWebController(
    val activity: RemoveBgActivity,
    val binding: RemoveBgViews,
    val callback: RemoveBgCallback
) {
    val webViews: ArrayList<SitePage> = arrayListOf()
    val handler = Handler(Looper.getMainLooper())
    var pendingUrl: String? = null
    /**
     * Read by the timeout task. While this is false, each timeout shows a toast and reloads every
     * site.
     */
    var pageLoaded = false

    /**
     * A single instance is reused for every posting, so handler.removeCallbacks(timeoutTask)
     * cancels whichever timeout is pending.
     */
    val timeoutTask: DispatchTask = DispatchTask(0, this)

    init {
        sites.forEach { site ->
            val webView = WebView(activity)
            val layoutParams = ViewGroup.LayoutParams(100, 100)
            binding.webContainer.addView(webView, layoutParams)
            webViews.add(SitePage(webView, site, PageEventHandler(6, this)))
        }
        val imagePath = RemoveBgActivity.currentMedia?.resultAbsolutePath
        if (LogTree.isEnabled()) {
            var message: String? = null
            for (tree in LogForest.trees) {
                if (message == null && LogTree.isEnabled()) {
                    message = StringJoin.concat("RemoveBgTT:: scaleImage: path: ", imagePath)
                }
                tree.log(3, message, null)
            }
        }
        // If there is no current media path, no scaling job starts, but the timeout is still
        // posted.
        if (imagePath != null) {
            TaskLauncher.launch(TaskScopes.global, TaskDispatchers.background, ScaleImageJob(imagePath, this, null), 2)
        }
        handler.postDelayed(timeoutTask, TIMEOUT)
    }

    companion object {
        // Delay before the sites are reloaded when no result has arrived
        private const val TIMEOUT = 45 * 1000L

        /**
         * Each site holds an upload page URL, a javascript: snippet that clicks the page's upload
         * control, and a regex for the result's preview PNG URL.
         */
        @JvmField val removeBgSite = RemoveBgWebsite(
            "https://www.remove.bg/upload",
            "javascript:document.getElementsByClassName(\"upload-widget-card\")[0].firstChild.click();" +
                    "javascript:document.getElementById(\"upload_upper_button\").click();",
            ".*removebg-preview\\.png"
        )

        @JvmField val removalAiSite = RemoveBgWebsite(
            "https://removal.ai/upload/",
            "javascript:document.getElementById(\"rm_ct_upload_file\").click();",
            ".*\\/preview\\/.*\\.png\\b"
        )

        @JvmField val slazzerSite = RemoveBgWebsite(
            "https://www.slazzer.com/upload",
            "javascript:document.getElementById(\"input_user_image_upload\").click();",
            ".*prev_ui\\.png\\b"
        )

        /**
         * The order of this list sets the order in which WebViews are created, added and reloaded.
         */
        val sites = arrayListOf(removeBgSite, removalAiSite, slazzerSite)
    }
}
