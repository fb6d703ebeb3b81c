/*
 * Routes callbacks from the home screen by tag. Tag 0 takes an ActivityResult from the activity's
 * result listeners and, by result code, hands the media left in MediaHelper.selectedMedias to the
 * collage, editor or background-removal screen. Any other tag only refreshes HomeCardHolder's VIP
 * visibility. HomeCardHolder registers tag 0 as a result listener and tag 1 as the VIP-state
 * observer.
 */
package app.home2

import android.content.Intent
import androidx.activity.result.ActivityResult
import app.collage3.MediaImageLoader
import app.task.MediaHelper
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.a2_2
import com.brisafen.common.media.data.MediaData
import com.callevex.collage.CollageActivity
import com.callevex.removebg.RemoveBgActivity

class ActivityResultHandler(private val host: HomeCardHolder, private val tag: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (tag) {
            0 -> {
                // The cast throws ClassCastException if tag 0 is given anything but an
                // ActivityResult. Result codes other than 111, 112 and 113 fall through and
                // nothing is done.
                val activityResult = value as ActivityResult
                val resultCode = activityResult.resultCode
                when (resultCode) {
                    111 -> {
                        val medias = MediaHelper.selectedMedias
                        // Each branch clears the shared selection before using it, so a later
                        // result cannot pick up the same media again.
                        MediaHelper.selectedMedias = null
                        // Only null stops here. An empty list still builds an empty pendingPhotos
                        // and opens the collage screen.
                        medias ?: return
                        CollageActivity.pendingPhotos = medias.mapTo(ArrayList()) { data: MediaData -> MediaImageLoader().apply { media = data } }
                        host.activity.startActivity(Intent(host.activity, CollageActivity::class.java))
                    }
                    112 -> {
                        val medias = MediaHelper.selectedMedias
                        MediaHelper.selectedMedias = null
                        if (medias.isNullOrEmpty()) return
                        // Codes 112 and 113 act on the first selected item only and ignore any
                        // further items.
                        com.bumptech.glide.CommonUtils.openMediaEditor(host.activity, medias.first())
                    }
                    113 -> {
                        val medias = MediaHelper.selectedMedias
                        MediaHelper.selectedMedias = null
                        if (medias.isNullOrEmpty()) return
                        val media = medias.first()
                        a2_2.c()
                        RemoveBgActivity.pendingMedia = media
                        host.activity.startActivity(Intent(host.activity, RemoveBgActivity::class.java))
                    }
                }
            }
            else -> host.updateVipVisibility()
        }
    }
}
