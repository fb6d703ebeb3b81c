/*
 * Runs one deferred action for a HomeController, picked by kind. The actions are fetching its
 * HomeViewModel, building a config log message, showing the exit dialog, refreshing the loader, or
 * opening LockActivity.
 */
package app.home.album

import android.content.Intent
import app.core.dialog.ExitDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.lock.LockActivity

class HomeDeferredTask(val owner: HomeController, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // A ViewModelProvider scoped to the activity returns the same HomeViewModel
                // instance on repeated calls for as long as that activity's store lives.
                return ViewModelProvider(owner.activity).get(HomeViewModel::class.java)
            }
            1 -> {
                return "initConfig: useTimes: ${owner.useTimes}, isShowTipHideUiLayout: ${HomeController.secretEnterShown}"
            }
            2 -> {
                // The dialog receives a kind-5 task, which falls to the else branch and opens
                // LockActivity when run.
                C1_2.q(ExitDialog(owner.activity, HomeDeferredTask(owner, 5)))
                return Unit
            }
            3 -> {
                // Kinds 3 and 4 behave the same way: both refresh the loader, and both do nothing
                // while it is null.
                owner.loader?.refresh()
                return Unit
            }
            4 -> {
                owner.loader?.refresh()
                return Unit
            }
            else -> {
                val activity = owner.activity
                val intent = Intent(activity, LockActivity::class.java)
                intent.putExtra("is_from_restart_tag", false)
                activity.startActivity(intent)
                return Unit
            }
        }
    }
}
