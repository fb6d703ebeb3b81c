package ui.popup2

import app.action.ActionDispatcher
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import callbacks.ActionCallback
import com.google.android.gms.internal.play_billing.B_2
import app.media4.RuleConfig
import app.binding.AlphaLinearBinding as EditMoreMenuBinding
import app.home.HomeActionHandler
import home.HomeClickListener
import app.binding2.TripleLinearBinding as HomeMenuBinding
import library.MoreMenuClickListener
import ui.binding.OptionBinding as LibraryMenuBinding
import notifier.RefreshNotifier
import app.task3.ActionRunnable
import app.secret.listeners.SecretStateCallback
import app.media.actions.DispatchTask
import app.common.AppUtils

/**
 * A drop-down menu popup with three layouts, chosen by which constructor is used. Mode 0 is the
 * edit-more menu, mode 2 the home menu and mode 1 the option menu, and each constructor sets mode,
 * context and callback. Each constructor inflates its binding and sizes the window to wrap its
 * content. It then makes the window focusable, clears the background, sets item visibility from
 * its flags and wires every item through B_2.E with 100L and a listener holding this popup and an
 * index. showAsDropDown shifts the popup left by the anchor's width and up by a dimension, then
 * plays an enter animation. dismiss plays an exit animation and posts a task 145 ms later. The
 * companion functions clear the animation and call PopupWindow's own dismiss, bypassing the
 * override.
 */
class MorePopupWindow : PopupWindow {

    // selects which menu layout this popup shows
    @JvmField
    val mode: Int
    /**
     * Kept for loading animations and dimensions after construction; in mode 0 it is always a
     * BaseActivity.
     */
    @JvmField
    val context: Context
    /**
     * Holds an ActionDispatcher, HomeActionHandler or SecretStateCallback depending on the
     * constructor.
     */
    @JvmField
    val callback: ActionCallback

    constructor(
        context: BaseActivity,
        selectable: Boolean,
        isInvestigate: Boolean,
        isImage: Boolean,
        triple: Boolean,
        single: Boolean,
        callback: ActionDispatcher
    ) : super(context) {
        // Mode 0 makes dismiss cast context to BaseActivity, which holds because this constructor
        // only accepts one.
        this.mode = 0
        this.context = context
        this.callback = callback

        // Inflated with no parent and attachToRoot false; the root becomes the content view, and
        // the window size comes from the WRAP_CONTENT values below.
        val binding: EditMoreMenuBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            2131558521,
            null,
            false
        )
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable, so the popup takes focus and receives key events such as Back.
        isFocusable = true

        // Worked example: with 3 selected, single is true, so items 6, 4, 7, 5 and 8 are hidden.
        // With exactly 1 selected, items 6, 4 and 7 show, item 5 shows for an image, and item 8
        // only for an image with isInvestigate. Item 9 keeps the layout's own visibility.
        binding.item2.setVisibility(B_2.M(selectable))
        binding.item6.setVisibility(B_2.M(!single))
        binding.item4.setVisibility(B_2.M(!single))
        binding.item3.setVisibility(B_2.M(triple))
        binding.item1.setVisibility(B_2.M(triple))
        binding.item8.setVisibility(B_2.M(!single && isImage && isInvestigate))
        binding.item7.setVisibility(B_2.M(!single))
        binding.item5.setVisibility(B_2.M(!single && isImage))
        // With no drawable set, only the layout's own background shows.
        setBackgroundDrawable(null)

        // Listener indices 0 to 8 follow this call order, not the item numbers; for example, item9
        // gets index 5 and item1 gets index 4.
        B_2.E(binding.item2, 100L, EditMoreClickListener(this, 0))
        B_2.E(binding.item6, 100L, EditMoreClickListener(this, 1))
        B_2.E(binding.item4, 100L, EditMoreClickListener(this, 2))
        B_2.E(binding.item3, 100L, EditMoreClickListener(this, 3))
        B_2.E(binding.item1, 100L, EditMoreClickListener(this, 4))
        B_2.E(binding.item9, 100L, EditMoreClickListener(this, 5))
        B_2.E(binding.item8, 100L, EditMoreClickListener(this, 6))
        B_2.E(binding.item7, 100L, EditMoreClickListener(this, 7))
        B_2.E(binding.item5, 100L, EditMoreClickListener(this, 8))
    }

    /**
     * Mode 2, the home menu, which uses the plain Context branches of dismiss and showAsDropDown.
     */
    constructor(context: Context, callback: HomeActionHandler) : super(context) {
        this.mode = 2
        this.context = context
        this.callback = callback

        val binding: HomeMenuBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            2131558566,
            null,
            false
        )
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true

        // Read once here, so a later change to RuleConfig.dirty does not affect an open menu.
        binding.secondLayout.setVisibility(if (RuleConfig.dirty) View.VISIBLE else View.GONE)
        setBackgroundDrawable(null)

        B_2.E(binding.firstLayout, 100L, HomeClickListener(this, 0))
        B_2.E(binding.secondLayout, 100L, HomeClickListener(this, 1))
        B_2.E(binding.thirdLayout, 100L, HomeClickListener(this, 2))
    }

    /**
     * Mode 1, the option menu; single decides which of two entries appears.
     */
    constructor(
        context: Context,
        single: Boolean,
        callback: SecretStateCallback
    ) : super(context) {
        this.mode = 1
        this.context = context
        this.callback = callback

        val binding: LibraryMenuBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            2131558777,
            null,
            false
        )
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(null)

        // optionItem7 and optionItem6 are shown on opposite values of single.
        binding.optionItem7.setVisibility(B_2.M(single.not()))
        binding.optionItem6.setVisibility(B_2.M(single))
        // The divider follows RefreshNotifier.showRedDot as it was when the popup was built.
        binding.divider.setVisibility(if (RefreshNotifier.showRedDot) View.VISIBLE else View.GONE)

        // Indices follow this call order, not the optionItem numbers; for example, optionItem7
        // gets index 0.
        B_2.E(binding.optionItem7, 100L, MoreMenuClickListener(this, 0))
        B_2.E(binding.optionItem2, 100L, MoreMenuClickListener(this, 1))
        B_2.E(binding.optionItem4, 100L, MoreMenuClickListener(this, 2))
        B_2.E(binding.optionItem1, 100L, MoreMenuClickListener(this, 3))
        B_2.E(binding.optionItem6, 100L, MoreMenuClickListener(this, 4))
        B_2.E(binding.optionItem5, 100L, MoreMenuClickListener(this, 5))
        B_2.E(binding.optionItem3, 100L, MoreMenuClickListener(this, 6))
    }

    /**
     * All three functions do the same thing: they drop any running animation and close the window
     * for real.
     */
    companion object {
        @JvmStatic
        fun finishDismiss(popup: MorePopupWindow) = popup.let {
            (it.contentView as View).clearAnimation()
            it.superDismiss()
        }

        @JvmStatic
        fun finishDismissAlt1(popup: MorePopupWindow) = popup.let {
            (it.contentView as View).clearAnimation()
            it.superDismiss()
        }

        @JvmStatic
        fun finishDismissAlt2(popup: MorePopupWindow) = popup.let {
            (it.contentView as View).clearAnimation()
            it.superDismiss()
        }
    }

    /**
     * Calls PopupWindow.dismiss directly; calling dismiss here would re-enter the override and
     * start the exit animation again.
     */
    private fun superDismiss() {
        super.dismiss()
    }

    // plays the exit animation, the real dismiss runs after it
    override fun dismiss() {
        when (mode) {
            // Only a showing popup animates out, so calling dismiss on a hidden popup does
            // nothing.
            0 -> if (isShowing) {
                // Clears any enter animation still running before the exit one is attached.
                contentView.clearAnimation()
                // Right-to-left layouts get a different exit animation than left-to-right ones.
                val resId = if (AppUtils.isRtlLayout) 2130772025 else 2130772027
                val anim = AnimationUtils.loadAnimation(context as BaseActivity, resId)
                contentView.setAnimation(anim)
                anim.start()
                // The window stays on screen while the animation plays; closing it is left to the
                // task posted with code 19 and this popup.
                contentView.postDelayed(DispatchTask(19, this), 145)
            }
            1 -> if (isShowing) {
                contentView.clearAnimation()
                val resId = if (AppUtils.isRtlLayout) 2130772025 else 2130772027
                val anim = AnimationUtils.loadAnimation(context, resId)
                contentView.setAnimation(anim)
                anim.start()
                // Mode 1 posts its closing task through a different runnable type, with code 22.
                contentView.postDelayed(
                    com.applovin.impl.communicator.b_2(22, this),
                    145
                )
            }
            else -> if (isShowing) {
                contentView.clearAnimation()
                val resId = if (AppUtils.isRtlLayout) 2130772025 else 2130772027
                val anim = AnimationUtils.loadAnimation(context, resId)
                contentView.setAnimation(anim)
                anim.start()
                // Mode 2 posts an ActionRunnable with code 5 for the same role.
                contentView.postDelayed(ActionRunnable(5, this), 145)
            }
        }
    }

    /**
     * This override calls the three-argument overload, so it does not recurse into itself.
     */
    override fun showAsDropDown(anchor: View?) {
        when (mode) {
            // A null anchor shows nothing and starts no animation.
            0 -> if (anchor != null) {
                val context = this.context as BaseActivity
                // The dimension is in pixels, truncated and negated, so 40.7 px becomes an upward
                // offset of -40.
                val offsetY = -context.getResources().getDimension(2131167103).toInt()
                val width = anchor.width
                // An x offset equal to minus the anchor width moves the popup left; a 120 px
                // anchor gives -120.
                showAsDropDown(anchor, -width, offsetY)
                // Like the exit animation, the enter animation has separate right-to-left and
                // left-to-right resources.
                val resId = if (AppUtils.isRtlLayout) 2130772024 else 2130772026
                val anim = AnimationUtils.loadAnimation(context, resId)
                // The animation is attached after the window is shown, so it runs on the visible
                // content view.
                contentView.setAnimation(anim)
                anim.start()
            }
            1 -> if (anchor != null) {
                val context = this.context
                val offsetY = -context.getResources().getDimension(2131167103).toInt()
                val width = anchor.width
                showAsDropDown(anchor, -width, offsetY)
                val resId = if (AppUtils.isRtlLayout) 2130772024 else 2130772026
                val anim = AnimationUtils.loadAnimation(context, resId)
                contentView.setAnimation(anim)
                anim.start()
            }
            else -> if (anchor != null) {
                val context = this.context
                val offsetY = -context.getResources().getDimension(2131167103).toInt()
                val width = anchor.width
                showAsDropDown(anchor, -width, offsetY)
                val resId = if (AppUtils.isRtlLayout) 2130772024 else 2130772026
                val anim = AnimationUtils.loadAnimation(context, resId)
                contentView.setAnimation(anim)
                anim.start()
            }
        }
    }
}
