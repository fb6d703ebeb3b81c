/*
 * Handles downloads started inside the chat WebView. It logs the request and an analytics event,
 * then lets only premium users go on; others get ChatPageAction kind 1 run on the main thread
 * instead. For premium users, a URL that does not start with http is treated as inline data: the
 * text after its first comma is URL-decoded and passed to C1_2.r with the activity.
 */
package app.chat

import android.webkit.DownloadListener
import billing.SubscriptionManager
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.home.chat.ChatActivity
import app.core.firebase.AndroidUtils
import logging.LoggerRegistry
import app.scope.MainThreadRunner
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import logs.Loggers

class ChatDownloadListener(private val activity: ChatActivity) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        try {
            Loggers.root.d(DownloadInfo(url, userAgent, contentDisposition, mimetype, contentLength))
            Loggers.root.d(ChatTaskAction(null, "chat_click_download"))

            AndroidUtils.analytics?.logEvent("chat_click_download", null)
            // Returning here means no payload is decoded for users without premium.
            if (!SubscriptionManager.hasPremium) {
                MainThreadRunner.runOnMain { ChatPageAction(activity, 1)() }
                return
            }
            // Data URLs carry their payload after the first comma
            if (!url!!.startsWith("http")) {
                // Any exception in this block is caught by runCatching and its stack trace printed.
                runCatching {
                    // With no comma the whole URL is used; for example "data:text/plain,a%20b"
                    // gives "a%20b", which decodes to "a b".
                    val resultText = url.indexOf(",").takeIf { it != -1 }?.let { index ->
                        url.substring(index + 1)
                    } ?: url

                    val decodeText = URLDecoder.decode(resultText, "utf-8")
                    C1_2.r(activity, decodeText)
                    if (Loggers.root.isLoggable()) {
                        // The message is built once, by the first tree that reports it is
                        // loggable, but every tree is still asked to log, so trees before that one
                        // get null text.
                        var text: String? = null
                        for (tree in Loggers.trees) {
                            if (text == null && tree.isLoggable()) {
                                text = "ChatTT:: initWebView: resultText: $decodeText"
                            }
                            tree.log(3, text, null)
                        }
                    }
                }.onFailure { it.printStackTrace() }
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }
}
