/*
 * Shows a borderless text-entry dialog whose title, hint and preset text come from the public
 * fields, which must be set before show() reads them. show() fills the binding and posts a
 * DispatchTask on the edit view after 200 ms. It also hands the label and value views to B_2.E
 * together with ConfirmClickListener kinds 0 and 1. Closing runs in two steps: dismiss() hides the
 * keyboard and posts the real close, and the companion's onConfirm reaches that close through
 * closeNow().
 */
package app.dialogs

import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.EditRowBindingBase
import app.core.base.BaseActivity
import app.media.actions.DispatchTask
import app.wallpaper.util.WallpaperHelper
import com.google.android.gms.internal.play_billing.B_2

class ConfirmDialog : Dialog {

    @JvmField
    var title: String? = null

    @JvmField
    var content: String? = null

    @JvmField
    var hint: String? = null

    @JvmField
    var listener: Function1<*, Any?>? = null

    val binding: EditRowBindingBase

    constructor(activity: BaseActivity) : super(
        activity,
        R.style.LogMini_Dialog_NoFrame_OutsideDim
    ) {
        // The layout is inflated with no parent and not attached, so its root joins the window
        // only through the setContentView call that follows.
        this.binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.edit_dialog,
            null,
            false
        ) as EditRowBindingBase
        setContentView(binding.root)
    }

    override fun dismiss() {
        try {
            // The keyboard is hidden first, and Dialog.dismiss is posted to run after the current
            // message. If either step throws, the trace is printed and the dialog stays open.
            WallpaperHelper.hideKeyboard(binding.editView)
            binding.editView.post { super.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun show() {
        super.show()

        // A null or empty title hides the action view completely rather than leaving a blank row.
        if (TextUtils.isEmpty(title)) {
            binding.actionView.visibility = View.GONE
        } else {
            binding.actionView.visibility = View.VISIBLE
            binding.actionView.text = title
        }

        // An empty or null hint keeps the layout's own hint, and an empty or null content leaves
        // the edit field as inflated.
        hint?.let { hint -> if (hint.isNotEmpty()) binding.editView.hint = this.hint }

        content?.let { me ->
            if (me.isNotEmpty()) {
                binding.editView.setText(this.content)
            }
        }

        if (!TextUtils.isEmpty(null)) {
            binding.labelView.text = null
        }

        if (!TextUtils.isEmpty(null)) {
            binding.valueView.text = null
        }

        // The 200 ms delay lets the window finish showing before the posted task runs against the
        // binding.
        binding.editView.postDelayed(DispatchTask(this, this.binding), 200L)

        B_2.E(binding.labelView, 100L, ConfirmClickListener(this, 0))

        B_2.E(binding.valueView, 100L, ConfirmClickListener(this, 1))
    }

    /**
     * Callers outside the class need this path because the overridden dismiss() would hide the
     * keyboard and post the close again instead of closing now.
     */
    private fun closeNow() = super.dismiss()

    companion object {
        /** The posted half of [dismiss]: DispatchTask kind 12 closes the dialog for real. */
        @JvmStatic
        fun onConfirm(dialog: ConfirmDialog) = dialog.closeNow()
    }
}
