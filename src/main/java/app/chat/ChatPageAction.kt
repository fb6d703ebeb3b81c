/*
 * Wraps one of three chat-screen UI steps in a callable chosen by kind, so callers can run it
 * later on a handler or the main thread. Kind 0 posts b_2 with the activity to the main handler
 * after 300 ms. Kind 1 shows the premium dialog and rebuilds the page when it closes. Any other
 * kind logs that the page finished and hides both progress indicators.
 */
package app.chat

import android.view.View
import com.applovin.impl.communicator.b_2
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.home.chat.ChatActivity
import logging.LoggerRegistry
import app.media.action.MediaUtils
import app.core.dialog.PremiumDialog
import logs.Loggers

class ChatPageAction(
    private val activity: ChatActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                MediaUtils.getMainHandler().postDelayed(
                    b_2(24, activity),
                    300L
                )
            }

            1 -> {
                C1_2.q(PremiumDialog(activity, "ChatPage").apply {
                    // On dismissal the chat page is reset in a fixed order: loading is hidden, the
                    // old WebView is removed, a new one is created and listeners are attached
                    // again.
                    setOnDismissListener {
                        this@ChatPageAction.activity.apply {
                            showLoading(false)
                            removeWebView()
                            initWebView()
                            initListener()
                        }
                    }
                })
            }

            else -> {
                if (Loggers.root.isLoggable()) {
                    var text: String? = null
                    for (tree in Loggers.trees) {
                        if (text == null && tree.isLoggable()) {
                            text = "ChatTT:: onPageFinished: "
                        }
                        tree.log(3, text, null)
                    }
                }
                activity.binding.progressBar.visibility = View.GONE
                activity.showLoading(false)
            }
        }
        // The result is always Unit; Any is the return type only because the class implements ()
        // -> Any.
        return Unit
    }
}
