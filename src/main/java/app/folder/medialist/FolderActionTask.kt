/*
 * A Boolean callback that, when invoked, submits a MediaTask on FolderManager's shared executor.
 * The task carries the held folder data and activity, and a LazyMessage built from the delete-mode
 * flag. It does none of that work itself.
 */
package app.folder.medialist

import app.media.folder.FolderManager
import app.media.task.MediaTask
import app.observers.LazyMessage
import com.brisafen.common.media.data.FolderData
import com.brisafen.secret.ui.folder.medialist.MediaListActivity

class FolderActionTask(
    val mediaActivityRef: MediaListActivity,
    val currentData: FolderData,
    val isDeleteMode: Boolean
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        val finishOnResume = MediaListActivity.finishOnResume
        FolderManager.executor.execute(
            MediaTask(
                currentData,
                mediaActivityRef,
                LazyMessage(mediaActivityRef, isDeleteMode, 3),
                7
            )
        )
    }
}
