package callbacks

import actions.MediaActionType
import app.core.base.BaseActivity
import app.folder2.FolderMediaList
import com.brisafen.album.AlbumRepeatActivity

/**
 * Two roles of the album pickers. Built on an activity with a MediaActionType it is the picker's
 * albumLoader: launch() takes a photo through the activity's CaptureHelper, whose saved photo the
 * media scanner adds to the grids. Built with a kind and a target it is a one-argument callback:
 * kind 29 is AlbumRepeatActivity's folder list, which makes the tapped folder current and closes
 * the folder chooser.
 */
class MediaActionDispatcher : (Any?) -> Any? {
    val kind: Int
    val target: Any?

    constructor(activity: BaseActivity, type: MediaActionType) {
        kind = type.kind
        target = activity
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    fun launch() {
        (target as BaseActivity).captureHelper.takePicture()
    }

    override fun invoke(p1: Any?): Any? {
        val activity = target as AlbumRepeatActivity
        activity.currentFolder = p1 as FolderMediaList
        activity.applyFolderFilter()
        activity.setChooseState(false)
        return Unit
    }
}
