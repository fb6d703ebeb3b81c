/*
 * Holds gallery state for the whole process. open records the requested page type before starting
 * the gallery, and toPageName maps numeric page types to short names.
 */
package app.gallery

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.secret.listeners.GalleryData
import com.brisafen.common.media.data.MediaData
import com.brisafen.gallery.GalleryActivity

object GalleryNavigator {
    val liveState = MutableLiveData<MediaData?>()
    /**
     * Stays set until the next open call, because nothing here clears it.
     */
    var fromType: GalleryData? = null

    fun open(activity: Activity, type: GalleryData) {
        fromType = type
        val intent = Intent(activity, GalleryActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Null and any value outside 1 to 8 give "unknow"; for example, 5 gives "trash" and 9 gives
     * "unknow".
     */
    fun toPageName(type: Int?): String {
        return when (type) {
            1 -> "open"
            2 -> "home"
            3 -> "media"
            4 -> "collect"
            5 -> "trash"
            6 -> "secret"
            7 -> "secret_media"
            8 -> "recommend"
            else -> "unknow"
        }
    }
}
