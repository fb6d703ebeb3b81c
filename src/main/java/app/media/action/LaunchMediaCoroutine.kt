/*
 * Starts GrantWriteAccess for the media list on the app executor and passes it a mode-1
 * MediaActionFunction that launches FolderMediaCoroutine with the same activity, list, folder and
 * callback.
 */
package app.media.action

import app.core.base.BaseActivity
import app.executor.AppExecutors
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import kotlinx.coroutines.launch

fun launchMediaCoroutine(
    f1: BaseActivity,
    f2: ArrayList<MediaData>,
    param3: FolderData,
    f4: Function1<Any?, Unit>
) {
    val actionCallback = MediaActionFunction(f1, f2,param3, f4,1)
    AppExecutors.executor.launch(
        block = GrantWriteAccess(f2, f1, actionCallback, null)
    )

}
