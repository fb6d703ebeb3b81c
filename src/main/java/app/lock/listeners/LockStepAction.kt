/*
 * Runs one of two steps for a ListRefresher, chosen by kind: it either opens system settings so
 * the user can enroll a biometric, or plays the success animation. The animation gets a
 * LockAnimatorListener of kind 0, so its end reports the biometric verify success back to
 * LockActivity.
 */
package app.lock.listeners

import android.content.Intent
import android.os.Build
import android.view.View
import app.databinding.LottieBinding
import lock.ListRefresher
import com.brisafen.lock.LockActivity
import logging.LoggerRegistry
import app.core.logging.DelegateHolder
import settings.SettingsHelper
import printing.LogPrinter

class LockStepAction(
    @JvmField val assist: ListRefresher,
    @JvmField val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The ListRefresher's activity must be a LockActivity, or this cast throws.
                val context = assist.activity as LockActivity
                runCatching {
                    // API 30 and up opens the biometric enroll screen. Older versions fall back to
                    // the general settings screen.
                    val intent = if (Build.VERSION.SDK_INT >= 30) {
                        Intent("android.settings.BIOMETRIC_ENROLL")
                    } else {
                        Intent("android.settings.SETTINGS")
                    }
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }.onFailure {
                    SettingsHelper.handleOpenFailure(context)
                }
            }
            else -> {
                debugLog { "dealSuccess: " }
                // The binding must be a LottieBinding, and its animation view is the one that gets
                // played.
                val binding = assist.binding as LottieBinding
                val lottieComplete = binding.animation
                lottieComplete.visibility = View.VISIBLE
                lottieComplete.playAnimation()
                // The listener is added after playback starts, which is harmless because kind 0
                // does nothing on start. repeatCount 0 makes the animation play once, so
                // onAnimationEnd fires.
                lottieComplete.addAnimatorListener(LockAnimatorListener(0, assist))
                lottieComplete.repeatCount = 0
            }
        }
    }
}

// Builds the message lazily, only once a printer is enabled, and hands it to every printer.
private inline fun debugLog(message: () -> String) {
    // The message lambda runs at most once per call, for the first printer, and that same text
    // goes to every printer at level 3.
    if (LogPrinter.isEnabled()) {
        var text: String? = null
        for (printer in LoggerRegistry.printers) {
            if (text == null && LogPrinter.isEnabled()) {
                text = message()
            }
            printer.log(3, text, null)
        }
    }
}
