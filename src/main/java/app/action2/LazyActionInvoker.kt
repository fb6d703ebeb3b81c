package app.action2

import app.core.base.BaseActivity
import app.folder.medialist.MediaListViewModel
import app.media.folder.FolderManager
import app.secret.SecretCallback
import app.secret.SecretConfirmAction
import app.secret.SecretPresenter
import com.brisafen.common.media.data.MediaData

/**
 * Kind 5: the action that BaseActivity.runWithConfirmation gates behind the reward dialog; the
 * dialog invokes it after a watched reward ad or a premium purchase, and it runs the actions.
 * Kind 2: the secret media list's reload after its folder data changed.
 * Kind 14: the secret page's delete-all, run when its progress dialog counts down.
 */
class LazyActionInvoker : () -> Unit {
    val first: Any?
    val second: Any?
    val kind: Int

    constructor(actions: () -> Any?, kind: Int, owner: BaseActivity) {
        first = actions
        second = owner
        this.kind = kind
    }

    constructor(kind: Int, viewModel: MediaListViewModel) {
        first = viewModel
        second = null
        this.kind = kind
    }

    constructor(presenter: SecretPresenter, kind: Int, files: ArrayList<MediaData>) {
        first = presenter
        second = files
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> (first as MediaListViewModel).onFolderChanged()
            14 -> {
                val presenter = first as SecretPresenter
                val files = second as ArrayList<MediaData>
                FolderManager.processMediaFiles(
                    activity = presenter.activity,
                    list = files,
                    setProcessing = SecretCallback(presenter, 3) as (Boolean) -> Unit,
                    setProgress = SecretCallback(presenter, 4) as (Float) -> Unit,
                    onComplete = SecretConfirmAction(files, presenter) as (Any?) -> Unit
                )
            }
            else -> (first as () -> Any?)()
        }
    }
}

/** The lazy debug-log messages of the merged class: built only when a logger takes them. */
fun LazyActionInvoker(first: Any?, kind: Int, second: Any?): () -> String = {
    when (kind) {
        3 -> "PathCell:: correct: px: $first, nx: $second"
        11 -> "MediaListTT:: rename: folder: $first, name: $second"
        15 -> "SecretMediaTT:: refreshState: holder: $first, adapter: $second"
        22 -> "MediaListTT:: updateSelectionState: holder: $first, adapter: $second"
        18 -> "InterstitialAdManager:: show: id: $first, ad: $second"
        25 -> "MediaListTT:: folder: " + (first as MediaListViewModel).folder
        26 -> "MediaListTT:: init: type: $first, id: $second"
        else -> "$first $kind $second"
    }
}

fun LazyActionInvoker(kind: Int, first: Any?, second: Any?): () -> String = LazyActionInvoker(first, kind, second)
