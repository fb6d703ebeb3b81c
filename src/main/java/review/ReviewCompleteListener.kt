package review

import android.content.Context
import app.wallpaper.util.WallpaperHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref

/**
 * Completion of the in-app review flow. Play returns at once when it shows nothing (quota used
 * up): a flow completed before the 400 ms mark (timedOut still false) opens the store page instead.
 */
class ReviewCompleteListener(
    private val completed: Ref.BooleanRef,
    private val timedOut: Ref.BooleanRef,
    private val context: Context,
    private val kind: Int
) : OnCompleteListener<Void>, Runnable {
    override fun onComplete(task: Task<Void>) {
        completed.element = true
        if (!timedOut.element) {
            WallpaperHelper.openStoreLink(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
        }
    }

    /** Kind 2, the 400 ms task, is built with the two flags swapped: it marks the timeout. */
    override fun run() {
        completed.element = true
    }
}
