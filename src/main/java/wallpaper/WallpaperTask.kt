package wallpaper

import android.app.WallpaperManager
import android.graphics.Bitmap
import com.brisafen.common.wallpaper.WallpaperActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Sets [bitmap], the drawn crop of the wallpaper screen, as wallpaper off the main thread.
 * [wallpaperType] is the WallpaperManager flag set the "set as" sheet chose: 1 home, 2 lock, 3 both.
 * The progress dialog the caller opened is closed afterwards, whether or not it worked.
 */
class WallpaperTask(
    val activity: WallpaperActivity,
    val wallpaperType: Int,
    val bitmap: Bitmap,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, wallpaperType) }
        withContext(Dispatchers.Main) { activity.showProgress(null, false) }
    }
}
