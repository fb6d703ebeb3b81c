/*
 * Runs a completion step for one of two callers, picked by kind: the result of sending a
 * verification email from LockActivity, or the end of a recommendation list load. The untyped
 * arguments are cast per kind, so kind 0 needs a LockActivity and a String address, while any
 * other kind needs a RecommendBean and a RecommendPanel. A mismatch throws ClassCastException, and
 * flag carries success in both cases.
 */
package app.lock.listeners

import toast.ToastUtils
import app.core.firebase.AndroidUtils
import app.dialogs.CountdownDialog
import app.recommend.RecommendPanel
import app.task3.ActionRunnable
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.lock.LockActivity
import events.EventLogger
import logging.LoggerRegistry
import recommend.RecommendBean

class LockEmailSentTask(
    @JvmField val target: Any,
    @JvmField val flag: Boolean,
    @JvmField val extra: Any,
    @JvmField val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as LockActivity
                // The progress indicator is hidden first, whether or not the send succeeded.
                activity.showProgress(null, false)
                if (flag) {
                    EventLogger.logEvent("email_send_success", null, LoggerRegistry.instance)
                    AndroidUtils.analytics?.logEvent("email_send_success", null)
                    val dialog = CountdownDialog(activity)
                    dialog.title = activity.getString(2131951890)
                    val email = extra as String
                    val parts = email.split("@")
                    val name = parts[0]
                    // The domain is shown as is, and only the part before the "@" gets masked.
                    val domain = parts[1]
                    // Masks the local part of the address, keeping only a few characters at its ends
                    val maskedName = if (name.length > 10) {
                        // More than 10 characters keeps 3 at each end: "abcdefghijkl" (12) becomes
                        // "abc******jkl".
                        name.take(3) + "*".repeat(name.length - 6) + name.takeLast(3)
                    } else if (name.length > 7) {
                        // From 8 to 10 characters it keeps 2 at each end: "johnsmith" becomes
                        // "jo*****th".
                        name.take(2) + "*".repeat(name.length - 4) + name.takeLast(2)
                    } else if (name.length > 2) {
                        // From 3 to 7 characters it keeps one at each end, so "anna" becomes
                        // "a**a". One or two characters are starred completely.
                        name.first() + "*".repeat(name.length - 2) + name.last()
                    } else {
                        "*".repeat(name.length)
                    }
                    dialog.message = activity.getString(2131951891, "$maskedName@$domain")
                    dialog.setCancelable(false)
                    C1_2.q(dialog)
                } else {
                    EventLogger.logEvent("email_send_fail", null, LoggerRegistry.instance)
                    AndroidUtils.analytics?.logEvent("email_send_fail", null)
                    ToastUtils.show(activity.getString(2131951889))
                }
            }
            else -> {
                val bean = target as RecommendBean
                // The loading flag is cleared before anything else, whatever the result.
                bean.isLoading = false
                val panel = extra as RecommendPanel
                if (flag) {
                    // Items are replaced only on success, so a failed load leaves the panel's
                    // current list in place.
                    panel.adapter.setItems(bean.itemList)
                }
                // isEnabled works as a one-shot flag: it is cleared here, so the delayed
                // ActionRunnable is posted once per time the flag is set, 100 ms after this load.
                if (bean.isEnabled) {
                    bean.isEnabled = false
                    panel.recyclerView.postDelayed(ActionRunnable(10, panel), 100L)
                }
                // The panel state is refreshed in every case, after any item change.
                panel.refreshState()
            }
        }
    }
}
