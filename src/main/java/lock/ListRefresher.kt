package lock

import android.app.Dialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.databinding.ItemHeaderBinding
import app.prompt.BiometricCallback
import app.prompt.ImageDialog
import app.wrap.ObjectWrapper
import com.brisafen.lock.LockActivity
import com.google.android.gms.internal.measurement.C1_2

/**
 * The biometric entry of the lock screen. refresh() asks for an enrolled fingerprint or face, or,
 * with none enrolled, shows the tip that leads to enrolling one; a success plays the completion
 * animation (LockStepAction kind 1) and then unlocks.
 */
class ListRefresher(@JvmField val activity: LockActivity, @JvmField val binding: ItemHeaderBinding) {
    /** The enroll tip on screen; LockActivity closes it on release. */
    @JvmField
    var dialog: Dialog? = null

    fun refresh() {
        val result = BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        if (result == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            dialog?.let { C1_2.p(it) }
            val tip = ImageDialog(activity)
            dialog = tip
            C1_2.q(tip)
            return
        }
        if (result != BiometricManager.BIOMETRIC_SUCCESS) return
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.applicationInfo.loadLabel(activity.packageManager))
            .setNegativeButtonText(activity.getString(android.R.string.cancel))
            .build()
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), BiometricCallback(ObjectWrapper(0, this)))
            .authenticate(info)
    }
}
