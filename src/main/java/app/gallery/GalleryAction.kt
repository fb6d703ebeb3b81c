/*
 * Acts as a no-argument callback whose kind picks one of three jobs. Kinds 0 and 1 build text from
 * the gallery's page type, and any other kind opens the lock screen.
 */
package app.gallery

import android.content.Intent
import com.brisafen.gallery.GalleryActivity
import com.brisafen.lock.LockActivity
import app.core.logging.EventLogger

class GalleryAction(val activity: GalleryActivity, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return EventLogger.concat("HomeActivityTT:: onResume: fromType: ", activity.galleryData?.pageType)
            }
            1 -> {
                return "finish: requestedOrientation: ${activity.requestedOrientation}, fromType: ${activity.galleryData?.pageType}"
            }
            else -> {
                // Every kind other than 0 and 1 lands here, and the extra is set to false before
                // the activity starts.
                val it = Intent(activity, LockActivity::class.java)
                it.putExtra("is_from_restart_tag", false)
                activity.startActivity(it)
                return Unit
            }
        }
    }
}
