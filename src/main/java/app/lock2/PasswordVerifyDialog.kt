/*
 * Shows the gesture pad in a dialog whose title and subtitle come from the two providers for the
 * current verifyMode step. A matched gesture runs callback and closes the dialog. A finished
 * gesture or an over-boundary event only refreshes the texts, after the first finished gesture has
 * moved the step from PASSWORD_VERIFY to PASSWORD_VERIFY_ORIGINAL.
 */
package app.lock2

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.WindowManager
import app.databinding.GestureBinding
import app.lock.PasswordStep
import com.google.android.gms.internal.play_billing.B_2

class PasswordVerifyDialog(
    val act: Activity,
    val titleProvider: (Activity, PasswordStep) -> String,
    val subtitleProvider: (Activity, PasswordStep) -> String?,
    val callback: () -> Unit
) : Dialog(
    act,
    2132018405
) {

    /**
     * Moves forward at most once, from PASSWORD_VERIFY to PASSWORD_VERIFY_ORIGINAL, on the first
     * finished gesture.
     */
    var verifyMode = PasswordStep.PASSWORD_VERIFY
    var message: String? = null

    val binding = GestureBinding.inflate(
        layoutInflater,
        null,
        false
    )

    init {

        setContentView(binding.root)

        // 关闭按钮
        B_2.E(binding.iconView, 100L) {
            dismiss()
        }

        // 手势监听
        binding.gestureView.setGestureLockListener(object :
            GestureLockListener {

            override fun onGestureEvent(
                matchedPassword: String
            ) {

                // callback runs before dismiss, so it executes while the dialog is still showing.
                callback()
                dismiss()
            }

            override fun onUnmatchedExceedBoundary() {

                updateTexts()
            }

            override fun onGestureFinished(
                realTimePassword: String
            ) {

                message = null

                // Steps other than the two verify steps leave both the mode and the texts
                // unchanged.
                when (verifyMode) {

                    PasswordStep.PASSWORD_VERIFY -> {

                        verifyMode =
                            PasswordStep.PASSWORD_VERIFY_ORIGINAL

                        updateTexts()
                    }

                    PasswordStep.PASSWORD_VERIFY_ORIGINAL -> {

                        updateTexts()
                    }

                    else -> {}
                }
            }
        })

        // Fills the texts once before any gesture, using the starting step.
        updateTexts()
    }

    fun updateTexts() {

        val title = titleProvider(
            act,
            verifyMode
        )

        val subtitle = subtitleProvider(
            act,
            verifyMode
        )

        binding.hintText.text = title

        binding.titleText.apply {

            // A null subtitle hides titleText with GONE so it takes no space; the title always
            // goes to hintText.
            visibility = if (subtitle != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            text = subtitle
        }
    }

    override fun onStart() {

        super.onStart()

        val displayMetrics =
            context.resources?.displayMetrics

        if (displayMetrics != null) {

            // 84% of the screen width, truncated: a 1080 px screen gives 907 px (from 907.2).
            val dialogWidth =
                (displayMetrics.widthPixels * 0.84).toInt()

            window?.setLayout(
                dialogWidth,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        // Back key and outside taps both dismiss without running callback.
        setCanceledOnTouchOutside(true)

        setCancelable(true)
    }

    /** Title and subtitle texts of the gesture pad, the counterparts of PasscodeDialog's digit styles. */
    companion object {
        @JvmField
        val GESTURE_RADIUS_UPDATER = LockTextProvider(0)
        @JvmField
        val SLIDE_UPDATER = LockTextProvider(2)
        @JvmField
        val TOOLBAR_ELEVATION_UPDATER = LockTextProvider(3)
        @JvmField
        val QUESTION_UPDATER = LockTextProvider(4)
        @JvmField
        val CROP_RECT_UPDATER = LockTextProvider(5)
        @JvmField
        val CROP_PAINT_UPDATER = LockTextProvider(6)
    }
}
