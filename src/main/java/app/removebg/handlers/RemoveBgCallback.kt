/*
 * A one-argument function object bound to RemoveBgActivity, whose type code decides how to read
 * the value it receives. Type 0 treats the value as an image URL, logs it and launches
 * ShowRemoveBgImageCoroutine on AppExecutors.executor with the trimmed URL. Every other type
 * treats the value as a Boolean. When it is true, the activity finishes and false is posted to
 * RemoveSaveActivity.resultState.
 */
package app.removebg.handlers

import android.util.Log
import app.executor.AppExecutors
import logging.LoggerRegistry
import com.callevex.removebg.RemoveBgActivity
import com.callevex.removebg.RemoveSaveActivity
import kotlinx.coroutines.launch
import app.logging.LogRegistry

class RemoveBgCallback(val activity: RemoveBgActivity, private val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The raw URL is logged, but only the trimmed form is used. A blank URL launches
                // nothing.
                val url = value as String
                val trimmedUrl = url.trim()
                if (LogRegistry.root.isLoggable()) {
                    var message: String? = null
                    for (tree in LogRegistry.trees) {
                        if (message == null && tree.isLoggable()) {
                            message = "RemoveBgTT:: showRemoveBgImage: url: $url"
                        }
                        tree.log(Log.DEBUG, message, null)
                    }
                }
                // runCatching discards any exception thrown while launching, so a failure leaves
                // no trace beyond the log lines above.
                runCatching {
                    if (trimmedUrl.length > 0) {
                        if (LogRegistry.root.isLoggable()) {
                            var message: String? = null
                            for (tree in LogRegistry.trees) {
                                if (message == null && tree.isLoggable()) {
                                    message = "RemoveBgTT:: showRemoveBgImage: Glide.with request"
                                }
                                tree.log(Log.DEBUG, message, null)
                            }
                        }
                        // The coroutine object gets the launch scope as its argument.
                        AppExecutors.executor.launch { ShowRemoveBgImageCoroutine(activity, trimmedUrl)(this) }
                    }
                }
            }

            else -> {
                // For every type other than 0, the value must be a Boolean, or the cast throws.
                val isCollage = value as Boolean
                if (LogRegistry.root.isLoggable()) {
                    var message: String? = null
                    for (tree in LogRegistry.trees) {
                        if (message == null && tree.isLoggable()) {
                            message = "initListener: finishCollageListener"
                        }
                        tree.log(Log.DEBUG, message, null)
                    }
                }
                if (isCollage) {
                    activity.finish()
                    RemoveSaveActivity.resultState.postValue(false)
                }
            }
        }
    }
}
