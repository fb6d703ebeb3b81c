/*
 * Supplies the no-argument callbacks and lazy providers that MediaListActivity and
 * MediaListCallbackHandler use, chosen by mode. Some modes refresh the list or open screens and
 * return Unit; others return an object: the activity-scoped MediaListViewModel in mode 3 and
 * MediaActions in any unlisted mode. The return type is Any so both kinds can share one class.
 */
package app.medialist

import android.content.Intent
import app.core.dialog.ExitDialog
import app.media.action.MediaActions
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.home.ui.medialist.MediaListActivity
import com.brisafen.lock.LockActivity

/**
 * Lazy providers and simple callbacks of MediaListActivity; [mode] selects which one this instance runs.
 */
class MediaListLazyFactory(private val activity: MediaListActivity, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // The ExitDialog gets mode 4 of this class as its callback, which opens
                // LockActivity.
                C1_2.q(ExitDialog(activity, MediaListLazyFactory(activity, 4)))
                Unit
            }

            1 -> {
                activity.listRefresher?.refresh()
                Unit
            }

            2 -> {
                activity.listRefresher?.refresh()
                Unit
            }

            3 -> {
                // ViewModelProvider is scoped to the activity, so every call returns the same
                // MediaListViewModel for the activity's lifetime.
                ViewModelProvider(activity).get(MediaListViewModel::class.java)
            }

            4 -> {
                val intent = Intent(activity, LockActivity::class.java)
                intent.putExtra("is_from_restart_tag", false)
                // startActivity returns Unit, so this mode also returns Unit.
                activity.startActivity(intent)
            }

            else -> {
                MediaActions(activity)
            }
        }
    }
}
