/*
 * Chrome client for the chat WebView that answers JavaScript dialogs itself and, when kind is 0,
 * writes debug logs for console messages, alerts, prompts and load progress. Alerts are confirmed
 * and prompts cancelled at once, so page scripts are never left waiting on a native dialog. For
 * any kind other than 0 the callbacks behave the same but log nothing.
 */
package app.chat

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import logging.LoggerRegistry
import logs.Loggers

class ChatWebChromeClient(private val kind: Int) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        return true
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        when (kind) {
            0 -> {
                if (Loggers.root.isLoggable()) {
                    var text: String? = null
                    for (tree in Loggers.trees) {
                        if (text == null && tree.isLoggable()) {
                            text = "ChatTT:: onConsoleMessage: consoleMessage: ${consoleMessage?.message()}"
                        }
                        tree.log(3, text, null)
                    }
                }
            }
        }
        // After the optional log, the base class still decides the return value, so console
        // handling is otherwise unchanged.
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // Confirming before returning true settles the alert at once, as if the user had pressed
        // OK.
        result?.confirm()
        when (kind) {
            0 -> {
                if (Loggers.root.isLoggable()) {
                    var text: String? = null
                    for (tree in Loggers.trees) {
                        if (text == null && tree.isLoggable()) {
                            text = "ChatTT:: onJsAlert: message: $message"
                        }
                        tree.log(3, text, null)
                    }
                }
                return true
            }
        }
        return true
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        // Cancelling makes the page's prompt() call return null instead of waiting for input.
        result?.cancel()
        when (kind) {
            0 -> {
                if (Loggers.root.isLoggable()) {
                    var text: String? = null
                    for (tree in Loggers.trees) {
                        if (text == null && tree.isLoggable()) {
                            text = "ChatTT:: onJsPrompt: message: $message"
                        }
                        tree.log(3, text, null)
                    }
                }
            }
        }
        // Returning true tells the WebView that the prompt was handled, so no default dialog is
        // shown.
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (kind) {
            0 -> {
                // Both branches call the base method; kind 0 only adds a log line for each update,
                // for example newProgress 100 when loading completes.
                super.onProgressChanged(view, newProgress)
                if (Loggers.root.isLoggable()) {
                    var text: String? = null
                    for (tree in Loggers.trees) {
                        if (text == null && tree.isLoggable()) {
                            text = "ChatTT:: onProgressChanged: newProgress: $newProgress"
                        }
                        tree.log(3, text, null)
                    }
                }
            }
            else -> super.onProgressChanged(view, newProgress)
        }
    }
}
