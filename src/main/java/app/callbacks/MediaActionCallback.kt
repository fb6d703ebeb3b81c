package app.callbacks

import com.brisafen.secret.ui.folder.medialist.MediaListActivity

/**
 * Completion callback of the media actions of the secret MediaListActivity. Kinds 0 (rename) and
 * 1 (edit) refresh the host's list; kind 2 (delete) has no host, its caller refreshes.
 */
class MediaActionCallback(private val host: MediaListActivity?, private val kind: Int) : (Any?) -> Unit, () -> Unit {
    constructor(kind: Int) : this(null, kind)

    override fun invoke() = invoke(null)

    override fun invoke(result: Any?) {
        if (kind != 2) host?.listRefresher?.refresh()
    }
}
