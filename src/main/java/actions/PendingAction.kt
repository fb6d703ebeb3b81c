package actions

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * An action kept until a dialog answers or a task runs it. Kind 6: the share target named by
 * payload is not installed; a confirmation opens the store search for it.
 */
class PendingAction(val target: Any?, val kind: Int, val payload: Any?) : (Boolean) -> Any? {

    val action: () -> Unit = { perform() }

    fun perform() {
        invoke(true)
    }

    override fun invoke(confirmed: Boolean): Any? {
        if (confirmed && kind == 6) {
            (target as Activity).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(payload as String?))))
        }
        return Unit
    }
}
