/*
 * Shows a four-digit keypad dialog that verifies an entered PIN against the pin held on B_2.c or,
 * starting from PASSWORD_SET, takes a new PIN twice and stores it. Keypad taps feed
 * onDigitPressed, which appends to the shared digits list, redraws the dots through updateDots
 * and, at four digits, lets passwordStage decide what happens. refreshTitle re-reads both
 * providers for the current stage and empties the digits, so every stage change or failed attempt
 * restarts entry. onComplete runs after a successful verification or confirmation.
 */
package app.listener

import android.app.Activity
import android.app.Dialog
import androidx.databinding.DataBindingUtil
import app.core.prefs.StorageUtil
import app.databinding.ItemCardBaseBinding
import app.lock.PasswordStep
import app.lock2.LockTextProvider
import com.google.android.gms.internal.play_billing.B_2
import logger.LoggerRegistry
import app.core.logging.DelegateHolder
import toast.ToastUtils
import logging.LogTree

class PasscodeDialog(
    act: Activity,
    val titleProvider: (Activity, PasswordStep) -> String,
    val subtitleProvider: (Activity, PasswordStep) -> String?,
    val onComplete: () -> Unit,
) : Dialog(act, 2132018405) {

    companion object {
        @JvmField
        val digitStyle1 = LockTextProvider(7)
        @JvmField
        val digitStyle2 = LockTextProvider(8)
        @JvmField
        val digitStyle3 = LockTextProvider(9)
        @JvmField
        val digitStyle4 = LockTextProvider(10)
        @JvmField
        val digitStyle5 = LockTextProvider(11)
        @JvmField
        val digitStyle6 = LockTextProvider(12)
        @JvmField
        val digitStyle7 = LockTextProvider(13)
    }

    val activity = act
    /**
     * Holds the first entry of the setup flow and stays set after a mismatched confirmation, so
     * retries are checked against the same first PIN.
     */
    var firstPin: String? = null
    /**
     * A caller that changes the stage after construction must call refreshTitle for the title and
     * subtitle to match it.
     */
    var passwordStage: PasswordStep = PasswordStep.PASSWORD_VERIFY
    @JvmField
    val digits = ArrayList<Int>()
    val binding: ItemCardBaseBinding = DataBindingUtil.inflate(layoutInflater, 2131558590, null, false)

    init {
        setContentView(binding.root)
        // The icon view closes the dialog; the keys below map mCountText through mPriceText to
        // digits 1 to 9 and mFooterText to 0.
        B_2.E(binding.mIconView, 100L) {
            dismiss()
        }
        refreshTitle()
        B_2.E(binding.mCountText, 100L) {
            onDigitPressed(1)
        }
        B_2.E(binding.mHintText, 100L) {
            onDigitPressed(2)
        }
        B_2.E(binding.mStatusText, 100L) {
            onDigitPressed(3)
        }
        B_2.E(binding.mActionText, 100L) {
            onDigitPressed(4)
        }
        B_2.E(binding.mSubtitleText, 100L) {
            onDigitPressed(5)
        }
        B_2.E(binding.mDescText, 100L) {
            onDigitPressed(6)
        }
        B_2.E(binding.mBadgeText, 100L) {
            onDigitPressed(7)
        }
        B_2.E(binding.mTitleText, 100L) {
            onDigitPressed(8)
        }
        B_2.E(binding.mPriceText, 100L) {
            onDigitPressed(9)
        }
        B_2.E(binding.mFooterText, 100L) {
            onDigitPressed(0)
        }
        // mContainer acts as backspace; on an empty list nothing changes.
        B_2.E(binding.mContainer, 100L) {
            // Removes the last entered digit
            if (digits.isNotEmpty()) {
                digits.removeAt(digits.size - 1)
                updateDots()
            }
        }
    }

    fun onDigitPressed(digit: Int) {
        // A press while four digits are already held adds nothing but runs the stage check again
        // with the same string.
        if (digits.size < 4) {
            digits.add(digit)
            updateDots()
        }
        if (digits.size == 4) {
            val password = digits.joinToString("")
            if (password.isNotEmpty()) {
                when (passwordStage) {
                    PasswordStep.PASSWORD_SET -> {
                        // Example: entering 1234 stores it, moves to PASSWORD_SET_AGAIN and clears
                        // the digits for the confirmation.
                        firstPin = password
                        passwordStage = PasswordStep.PASSWORD_SET_AGAIN
                        refreshTitle()
                    }

                    PasswordStep.PASSWORD_SET_AGAIN -> {
                        if (firstPin == password) {
                            // The message is built once, on the first tree, then sent to every
                            // tree in LoggerRegistry.trees.
                            if (LogTree.isLoggingEnabled()) {
                                var message: String? = null
                                for (tree in LoggerRegistry.trees) {
                                    if (message == null && LogTree.isLoggingEnabled()) {
                                        message = "SecretUser:: setPinPassword"
                                    }
                                    tree.log(3, message, null)
                                }
                            }
                            // On a match the pin is set on B_2.c, its setup() runs and the same
                            // string is written asynchronously under "PAS_PIN" before onComplete.
                            val userInfo = B_2.c
                            userInfo.pin = password
                            userInfo.setup()
                            StorageUtil.putPrefAsync(password, "PAS_PIN")
                            onComplete.invoke()
                        } else {
                            // A mismatch, say 1243 after 1234, shows the error text and clears the
                            // entry while the stage stays PASSWORD_SET_AGAIN.
                            ToastUtils.show(activity.getString(2131952338))
                            refreshTitle()
                        }
                    }

                    PasswordStep.PASSWORD_VERIFY -> {
                        val userInfo = B_2.c
                        // A wrong entry clears the digits through refreshTitle, so the user starts
                        // over.
                        if (userInfo.pin == password) {
                            onComplete.invoke()
                        } else {
                            ToastUtils.show(activity.getString(2131952338))
                            refreshTitle()
                        }
                    }

                    PasswordStep.PASSWORD_VERIFY_ORIGINAL -> {
                    }
                }
            }
        }
    }

    fun updateDots() {
        // Each divider is a dot selected once the count passes its position: with two digits,
        // mBottomDivider and mEndDivider are selected and the others are not.
        val size = digits.size
        binding.mBottomDivider.setSelected(size > 0)
        binding.mEndDivider.setSelected(size > 1)
        binding.mStartDivider.setSelected(size > 2)
        binding.mTopDivider.setSelected(size > 3)
    }

    /**
     * A null subtitle hides its view (8 is View.GONE) instead of showing empty text.
     */
    fun refreshTitle() {
        val title = titleProvider.invoke(activity, passwordStage)
        val subtitle = subtitleProvider.invoke(activity, passwordStage)
        binding.mValueText.setText(title)
        val tvSubtitle = binding.mNameText
        tvSubtitle.visibility = if (subtitle != null) 0 else 8
        tvSubtitle.setText(subtitle)
        digits.clear()
        updateDots()
    }

    override fun onStart() {
        super.onStart()
        val resources = context.resources
        if (resources != null) {
            val displayMetrics = resources.displayMetrics
            if (displayMetrics != null) {
                // Width is 88% of the screen width, e.g. 1080 px gives 950; height -2 wraps the
                // content.
                val width = (displayMetrics.widthPixels * 0.88).toInt()
                window?.setLayout(width, -2)
            }
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
