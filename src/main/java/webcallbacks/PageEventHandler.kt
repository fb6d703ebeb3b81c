package webcallbacks

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.removebg.handlers.RemoveBgWebController
import java.io.File

/**
 * The pages' chrome client for the web controller (kind 6): the upload control's file chooser gets
 * the scaled image, and the first result URL any site gives stops the reload cycle and goes to the
 * controller's callback on the main thread.
 */
class PageEventHandler(val kind: Int, val target: Any?) : WebChromeClient(), (String) -> Unit {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val path = (target as RemoveBgWebController).pendingUrl
        // Without a scaled image yet the chooser is cancelled; the timeout reloads the page.
        filePathCallback.onReceiveValue(if (path == null) null else arrayOf(Uri.fromFile(File(path))))
        return true
    }

    override fun invoke(url: String) {
        val controller = target as RemoveBgWebController
        controller.handler.post {
            if (!controller.pageLoaded) {
                controller.pageLoaded = true
                controller.handler.removeCallbacks(controller.timeoutTask)
                controller.callback(url)
            }
        }
    }
}
