package app.media.task

import app.core.base.BaseActivity
import app.scope.MainThreadRunner
import app.wallpaper.util.WallpaperHelper
import com.brisafen.common.media.data.MediaData
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.Vector
import kotlin.coroutines.Continuation

/**
 * The coroutine body of a folder rename: each file moves into a sibling folder called [name]
 * (/a/Old/x.jpg with "New" becomes /a/New/x.jpg), then [listener] gets the list on the main thread.
 */
class MediaTaskCoroutine(
    val activity: BaseActivity,
    val list: Vector<*>,
    val name: String,
    val listener: WallpaperHelper,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (data in list) {
            data as MediaData
            val file = File(data.path)
            val dir = File(file.parentFile?.parentFile, name).apply { mkdirs() }
            val target = File(dir, file.name)
            if (file.renameTo(target)) data.path = target.path
        }
        MainThreadRunner.runOnMain { listener.onMediaListChanged(activity, list) }
    }
}
