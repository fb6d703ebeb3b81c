/*
 * Shows a full-screen dialog that cannot be cancelled by the user and displays a caption built
 * from a format string resource and an integer. The binding is inflated in the constructor but
 * attached in onCreate, so setFormattedMessage can fill the caption before show().
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.SingleTextBinding
import app.core.base.BaseActivity

class MessageDialog : Dialog {

    val binding: SingleTextBinding

    constructor(context: BaseActivity) : super(
        context,
        R.style.LogMini_Dialog_NoFrame_OutsideDim
    ) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_progress,
            null,
            false
        ) as SingleTextBinding
    }

    /**
     * The caption is made visible and formatted with the default locale. For example, a "%d items"
     * resource with value 3 gives "3 items".
     */
    fun setFormattedMessage(value: Int, formatResId: Int) {
        binding.captionView.visibility = View.VISIBLE
        binding.captionView.text =
            context.getString(formatResId).format(value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
    }

    override fun onStart() {
        super.onStart()

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Neither an outside touch nor the back key closes it, so only a call to dismiss() in code
        // can remove it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun show() {
        // A second show() while the dialog is already visible is ignored.
        if (isShowing) return
        super.show()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
