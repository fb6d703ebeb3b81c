package lock

import android.app.Dialog
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ItemHeaderBinding
import app.databinding.LottieBinding
import app.dispatch2.ClickDispatcher
import app.prompt.BiometricCallback
import app.prompt.ImageDialog
import app.wrap.ObjectWrapper
import com.brisafen.lock.LockActivity
import com.brisafen.lock.R
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2

/**
 * The biometric entry of the lock screen (lock_biometric_layout in the header's right container).
 * While biometric unlock is on (B_2.c.useBiometric), refresh() shows it and asks for an enrolled
 * fingerprint or face, or, with none enrolled, shows the tip that leads to enrolling one; a success
 * plays the completion animation (LockStepAction kind 1) and then unlocks. A tap on its icon asks again.
 */
class ListRefresher(@JvmField val activity: LockActivity, header: ItemHeaderBinding) {
    @JvmField
    val binding: LottieBinding =
        DataBindingUtil.inflate(activity.layoutInflater, R.layout.lock_biometric_layout, header.rightContainer, true)

    /** The enroll tip on screen; LockActivity closes it on release. */
    @JvmField
    var dialog: Dialog? = null

    init {
        B_2.E(binding.container, 100L, ClickDispatcher(3, this))
        refresh()
    }

    fun refresh() {
        binding.root.visibility = if (B_2.c.useBiometric) View.VISIBLE else View.GONE
        if (!B_2.c.useBiometric) return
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
