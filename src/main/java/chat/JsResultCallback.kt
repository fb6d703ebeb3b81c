package chat

import android.webkit.ValueCallback
import com.brisafen.home.chat.ChatActivity
import logging.LoggerRegistry

/** Receives the result of a script ChatActivity evaluated in its page, and logs it. */
class JsResultCallback(val activity: ChatActivity) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (LoggerRegistry.logger.isLoggable()) {
            var message: String? = null
            for (delegate in LoggerRegistry.delegates) {
                if (message == null && delegate.isLoggable()) {
                    message = "ChatTT:: evaluateJsFile: result: $value"
                }
                delegate.log(3, message, null)
            }
        }
    }
}
