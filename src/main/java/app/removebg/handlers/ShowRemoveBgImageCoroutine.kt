package app.removebg.handlers

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.callevex.removebg.RemoveBgActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the result image the site produced and hands it to the activity on the UI thread
 * (RemoveBgTask kind 0).
 */
class ShowRemoveBgImageCoroutine(val activity: RemoveBgActivity, val url: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val bitmap: Bitmap = Glide.with(activity).asBitmap().load(url).submit().get()
        activity.runOnUiThread(RemoveBgTask(activity, 0, bitmap))
    }
}
