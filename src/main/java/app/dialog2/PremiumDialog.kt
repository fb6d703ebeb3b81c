/*
 * Shows a dialog built from a data-bound layout whose text lines carry tinted icons through
 * ImageSpan, whose OK button stays disabled during a countdown, and whose two sections swap
 * visibility with SubscriptionManager.hasPremium. onCreate fills the texts, starts the countdown,
 * applies the premium state and registers billingListener on vipStateLiveData with observeForever.
 * dismiss removes both the pending countdownTask and that observer, so the two must stay paired.
 * The handler uses the main looper, so countdown posts run on the UI thread.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.base.BaseActivity
import app.dispatch2.ChangeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.media.actions.DispatchTask
import app.util.ScreenUtils
import billing.SubscriptionManager
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.play_billing.B_2
import ui.binding.AbstractProfileBinding

class PremiumDialog(
    @JvmField val activity: BaseActivity,
    @JvmField val purchaseHelper: (() -> Any?)?
) : Dialog(activity, R.style.TranslucentNotitleDialogTheme) {

    /**
     * Inflated in the initializer, before onCreate, so binding is usable as soon as the dialog
     * exists; onCreate only attaches its root.
     */
    @JvmField
    val binding: AbstractProfileBinding = DataBindingUtil.inflate(layoutInflater, 2131558764, null, false)

    init {
        activity.getColor(R.color.white)
        B_2.k(activity, 2130968982)
    }

    @JvmField
    val billingListener = ChangeObserver(7, this)
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * Seconds shown on the OK button, starting at 9; updateCountdown reads it but does not change
     * it itself.
     */
    @JvmField
    var countdown = 9
    @JvmField
    val countdownTask = DispatchTask(28, this)

    /**
     * While countdown is above zero it shows cancel_f formatted with the count, disables okButton
     * and posts countdownTask 1000 ms ahead; at zero or below it shows cancel_t and enables the
     * button. Example: countdown 9 shows cancel_f with 9 and schedules one post.
     */
    fun updateCountdown() {
        val remaining = countdown
        binding.apply {
            if (remaining > 0) {
                okButton.text = activity.getString(R.string.cancel_f)
                    .format(countdown)
                okButton.isEnabled = false
                handler.postDelayed(countdownTask, 1000L)
            } else {
                okButton.text = activity.getString(R.string.cancel_t)
                okButton.isEnabled = true
            }
        }
    }

    /**
     * buttonBar and rootLayout always take opposite states: premium shows buttonBar and hides
     * rootLayout, otherwise the reverse.
     */
    fun refreshPremiumState() {
        val isPremium = SubscriptionManager.hasPremium
        binding.apply {
            buttonBar.visibility = if (isPremium) View.VISIBLE else View.GONE
            rootLayout.visibility = if (!isPremium) View.VISIBLE else View.GONE
        }
    }

    /**
     * Cancels any pending countdown post and drops the forever observer; without the removal the
     * LiveData would keep referencing this dialog after it closes.
     */
    override fun dismiss() {
        super.dismiss()
        handler.removeCallbacks(countdownTask)
        SubscriptionManager.vipStateLiveData.removeObserver(billingListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each icon is tinted and given square bounds, because ImageSpan sizes and draws the
        // drawable by its bounds, and empty bounds would draw nothing.
        val iconSize = activity.resources.getDimension(R.dimen.bill_top_icon).toInt()
        val tintColor = B_2.k(activity, 2130968982)
        val checkIcon = ResourcesCompat.getDrawable(activity.resources, R.drawable.art_check, null)!!.apply {
            DrawableCompat.setTint(this, tintColor)
            setBounds(0, 0, iconSize, iconSize)
        }
        val playIcon = ResourcesCompat.getDrawable(activity.resources, R.drawable.art_play, null)!!.apply {
            DrawableCompat.setTint(this, tintColor)
            setBounds(0, 0, iconSize, iconSize)
        }

        // "ImageSpan0" marks where the icon span goes in the formatted text
        val summary = a2_2.d(
            activity.getString(2131952069)
                .format("ImageSpan0"),
            listOf(ImageSpan(checkIcon))
        )
        val detail = a2_2.d(
            activity.getString(2131952070)
                .format("ImageSpan0"),
            listOf(ImageSpan(playIcon))
        )

        binding.summaryText.text = summary
        binding.detailText.text = detail

        // smallCheck uses bill_top_small_icon, while defaultCheck and defaultIcon use
        // bill_top_icon; all three share smallTintColor.
        val iconSmall = activity.resources.getDimension(R.dimen.bill_top_small_icon).toInt()
        val smallTintColor = B_2.k(activity, 2130968982)
        val smallCheck = ResourcesCompat.getDrawable(activity.resources, R.drawable.art_check, null)!!.apply {
            DrawableCompat.setTint(this, smallTintColor)
            setBounds(0, 0, iconSmall, iconSmall)
        }
        val iconDefault = activity.resources.getDimension(R.dimen.bill_top_icon).toInt()
        val defaultCheck = ResourcesCompat.getDrawable(activity.resources, R.drawable.art_check, null)!!.apply {
            DrawableCompat.setTint(this, smallTintColor)
            setBounds(0, 0, iconDefault, iconDefault)
        }
        val defaultIcon = ResourcesCompat.getDrawable(activity.resources, R.drawable.rejected, null)!!.apply {
            DrawableCompat.setTint(this, smallTintColor)
            setBounds(0, 0, iconDefault, iconDefault)
        }

        // footer and status both format the string 2131951774 together with the marker; in status
        // the marker is the second format argument instead of the first.
        val footer = a2_2.d(
            activity.getString(2131952076)
                .format("ImageSpan0", activity.getString(2131951774)),
            listOf(ImageSpan(smallCheck))
        )
        val note = a2_2.d(
            activity.getString(2131952071)
                .format("ImageSpan0"),
            listOf(ImageSpan(defaultCheck))
        )
        val statusLabel = activity.getString(2131951774)
        val status = a2_2.d(
            activity.getString(2131952072)
                .format(statusLabel, "ImageSpan0"),
            listOf(ImageSpan(defaultIcon))
        )

        binding.footerText.text = footer
        binding.noteText.text = note
        binding.statusText.text = status

        val extraText = activity.getString(2131952073)
            .format(activity.getString(2131951774))
        binding.extraText.text = extraText

        // The countdown and premium state are applied directly once before observing, so the first
        // view state does not depend on a LiveData delivery.
        updateCountdown()
        refreshPremiumState()
        SubscriptionManager.vipStateLiveData.observeForever(billingListener)

        // The three views get DrawerLayoutListener instances told apart by 0, 1 and 2, each with
        // the same 100 ms argument.
        B_2.E(binding.cancelButton, 100L, DrawerLayoutListener(this, 0))
        B_2.E(binding.okButton, 100L, DrawerLayoutListener(this, 1))
        B_2.E(binding.rootLayout, 100L, DrawerLayoutListener(this, 2))
    }

    /**
     * The width is the screen width minus one base16 margin, and the height wraps content.
     * Example: a 1080 px screen with a 48 px base16 gives 1032 px.
     */
    override fun onStart() {
        super.onStart()
        window?.let {
            val marginPx = activity.resources.getDimension(R.dimen.base16).toInt()
            val screenWidth = ScreenUtils.getScreenWidth(activity)
            it.setLayout(screenWidth - marginPx, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
