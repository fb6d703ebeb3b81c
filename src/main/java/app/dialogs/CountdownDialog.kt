/*
 * Shows a confirmation dialog whose action text stays disabled and carries a seconds counter until
 * durationMillis has passed since the dialog object was created. show() fills the title, message,
 * button text and optional icon row, then calls updateCountdown. While time remains,
 * updateCountdown posts tickRunnable on a main-looper handler one second later. dismiss() removes
 * any pending tick. The subtitle and action views are handed to B_2.E with CountdownClick kinds 0
 * and 1.
 */
package app.dialogs

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.CheckItemBinding
import app.core.base.BaseActivity
import app.core.logging.LoggerRegistry
import app.media.actions.DispatchTask
import com.google.android.gms.internal.play_billing.B_2
import java.util.Locale

class CountdownDialog : Dialog {

    @JvmField
    var title: String? = null

    @JvmField
    var message: String? = null

    var buttonText: String? = null

    var isShowIcon: Boolean = false

    var text: String? = null

    @JvmField
    var listener: ((Boolean) -> Any?)? = null

    var callback: ((Boolean) -> Any?)? = null

    val binding: CheckItemBinding?

    var durationMillis: Long = 0
    /**
     * The start time is taken at construction, not at show(), so any delay before showing counts
     * against durationMillis.
     */
    val startTime: Long = SystemClock.elapsedRealtime()
    val handler = Handler(Looper.getMainLooper())
    /**
     * The same runnable instance is posted on every tick, which lets removeCallbacks in dismiss()
     * cancel whichever tick is pending.
     */
    val tickRunnable: DispatchTask = DispatchTask(10, this)

    var buttonVisible: Boolean = true

    constructor(activity: BaseActivity) : super(
        activity,
        R.style.LogMini_Dialog_NoFrame_OutsideDim
    ) {
        val view = LayoutInflater.from(activity).inflate(R.layout.confirm_dialog, null)
        setContentView(view)
        binding = DataBindingUtil.bind(view) as CheckItemBinding?
    }

    fun updateCountdown() {
        val elapsed = SystemClock.elapsedRealtime() - startTime
        val timeLeft = durationMillis - elapsed
        // The seconds are rounded up by adding one to the whole seconds left: 2500 ms left shows
        // 3, 1000 ms shows 2, 1 ms shows 1, and zero or less shows 0.
        val seconds = if (timeLeft > 0) (timeLeft / 1000) + 1 else 0L

        LoggerRegistry.logDebug(CountdownTick(timeLeft, seconds))

        // A null or empty buttonText falls back to the dialog_custom_done string, both while
        // counting and at the end.
        val baseText =
            if (!TextUtils.isEmpty(buttonText)) buttonText else context.resources.getString(
                R.string.dialog_custom_done
            )

        if (seconds > 0) {
            val countdownString = String.format("%ds", seconds)

            // In a right-to-left locale the counter goes before the label, giving "(3s) label"
            // instead of "label (3s)".
            val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

            val displayText = if (isRtl) {
                "($countdownString) $baseText"
            } else {
                "$baseText ($countdownString)"
            }

            binding?.actionText?.text = displayText
            // A new tick is posted only while seconds are above zero, so the chain stops itself
            // once the count reaches 0.
            handler.postDelayed(tickRunnable, 1000)
        } else {
            binding?.actionText?.text = baseText
        }
        // The action text is enabled only after the count reaches 0, so it cannot be used during
        // the countdown.
        binding?.actionText?.isEnabled = seconds <= 0
    }


    override fun dismiss() {
        // Removing the pending tick stops a posted update from touching the binding after the
        // dialog closes.
        super.dismiss()
        handler.removeCallbacks(tickRunnable)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun show() {
        super.show()

        binding?.let { binding ->
            if (TextUtils.isEmpty(this.title)) {
                binding.footerText.visibility = View.GONE
            } else {
                binding.footerText.visibility = View.VISIBLE
                binding.footerText.text = this.title
            }

            if (TextUtils.isEmpty(this.message)) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = this.message
            }

            if (!TextUtils.isEmpty(null)) {
                binding.subtitleText.text = null
            }

            if (!TextUtils.isEmpty(this.buttonText)) {
                binding.actionText.text = this.buttonText
            }

            // The icon row is shown only when isShowIcon is set. Its caption is replaced only for
            // non-empty text, otherwise the layout's caption stays.
            if (this.isShowIcon) run {
                binding.rowLayout.visibility = View.VISIBLE
                if (this.text != null && !this.text!!.isEmpty()) {
                    binding.captionText.text = this.text
                }
            }

            binding.subtitleText.visibility = B_2.M(buttonVisible)
            // The first update runs inside the binding block, so with a null binding no countdown
            // is ever scheduled.
            updateCountdown()
        }

        binding?.let { binding ->
            B_2.E(binding.subtitleText, 100L, CountdownClick(this, 0))
        }

        binding?.let { binding ->
            B_2.E(binding.actionText, 100L, CountdownClick(this, 1))
        }
    }

    // Set by SecretCheckedListener, true when the hide-entrance notice was shown before
    var isRepeat: Boolean = false
}
