/*
 * Handles removal confirmation on the secret page in two stages that share one item list and
 * presenter. Kind 0 logs the click, starts batch file processing with loading and progress
 * callbacks, and returns the page to NORMAL. Kind 1 is the completion callback, and it posts the
 * resulting status to the main thread.
 */
package app.secret

import app.core.firebase.AndroidUtils
import app.core.logging.LoggerRegistry
import app.scope.MainThreadRunner
import app.media.actions.DeferredAction
import app.media.folder.FolderManager
import app.secret.listeners.SecretPageMode
import com.brisafen.common.media.data.MediaData
import app.core.logging.EventLogger

class SecretConfirmAction private constructor(val kind: Int, val items: ArrayList<MediaData>, val presenter: SecretPresenter) : Function1<Any?, Any?> {
    constructor(presenter: SecretPresenter, items: ArrayList<MediaData>) : this(0, items, presenter)
    /**
     * The argument order alone selects the kind: presenter first gives 0, and items first gives 1.
     */
    constructor(items: ArrayList<MediaData>, presenter: SecretPresenter) : this(1, items, presenter)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val shouldDelete = p1 as Boolean
                EventLogger.logEvent("secret_click_remove_confirm", null, LoggerRegistry.forest)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("secret_click_remove_confirm", null)
                }
                FolderManager.processMediaFiles(
                    activity = presenter.activity,
                    list = items,
                    setProcessing = SecretCallback(presenter, 3) as (Boolean) -> Unit,
                    setProgress = SecretCallback(presenter, 4) as (Float) -> Unit,
                    onComplete = SecretConfirmAction(items, presenter) as (Any?) -> Unit
                )
                // The page returns to NORMAL once processMediaFiles returns, whether or not its
                // completion callback has run yet.
                presenter.stateListener.invoke(SecretPageMode.NORMAL)
                return Unit
            }
            else -> {
                val status = p1 as List<*>
                // Receives the status list and hands it, with the items and presenter, to
                // DeferredAction kind 6 on the main thread.
                MainThreadRunner.runOnMain(DeferredAction(items, status, presenter, 6))
                return Unit
            }
        }
    }
}
