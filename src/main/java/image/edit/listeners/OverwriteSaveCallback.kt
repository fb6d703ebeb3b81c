package image.edit.listeners

import android.graphics.Bitmap
import com.brinelin.image.ImageEditActivity
import com.brinelin.image.save.EditSaveActivity
import com.brisafen.common.media.data.MediaData
import storage.ImageSaver
import toast.ToastUtils

/**
 * Runs once write access to the edited item is settled. Granted, the bitmap is written over the
 * item's file at [path] (PNG when [png], else JPEG) and EditSaveActivity gets the path and status 1;
 * refused or failed, the failure toast and status 2, as for a new file.
 */
class OverwriteSaveCallback(
    val mediaData: MediaData,
    val png: Boolean,
    val activity: ImageEditActivity,
    val bitmap: Bitmap,
    val path: String
) : (Boolean) -> Any? {
    override fun invoke(granted: Boolean): Any? {
        val format = if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        if (granted && ImageSaver.saveBitmap(activity, bitmap, path, format)) {
            ToastUtils.show(activity.resources.getString(2131952422))
            EditSaveActivity.savedPath = mediaData.path
            EditSaveActivity.statusLiveData.postValue(1)
        } else {
            ToastUtils.show(activity.resources.getString(2131952421))
            EditSaveActivity.statusLiveData.postValue(2)
        }
        return Unit
    }
}
