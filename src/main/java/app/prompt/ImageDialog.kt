/*
 * A dialog whose window size and cancel rules depend on a style number fixed at construction. The
 * one-argument constructor inflates the security tip layout, uses style 1, and hands the icon view
 * to B_2.E with ClickDispatcher kind 12. The three-argument constructor sets no content view.
 * onStart chooses width and cancel rules by style, and show() skips a repeat show only for style
 * 3.
 */
package app.prompt

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.IconBaseBinding
import app.dispatch2.ClickDispatcher
import com.google.android.gms.internal.play_billing.B_2

class ImageDialog : Dialog {

    val style: Int

    constructor(context: Context) : super(
        context,
        R.style.LogMini_Dialog_NoFrame_OutsideDim
    ) {
        this.style = 1
        val view = LayoutInflater.from(context).inflate(R.layout.lock_security_tip_dialog, null)
        setContentView(view)

        // If the layout binds to null or has no icon view, no click handler is attached.
        val binding = DataBindingUtil.bind(view) as IconBaseBinding?

        binding?.let { binding ->
            binding.mIconView?.let { view ->
                B_2.E(view, 100L, ClickDispatcher(12, this))
            }
        }
    }

    constructor(context: Context, themeResId: Int, style: Int) : super(context, themeResId) {
        this.style = style
    }

    override fun onStart() {
        when (style) {
            // Styles 0 and 2 behave the same: a width_250dp wide window that back can cancel but
            // an outside touch cannot.
            0 -> {
                super.onStart()
                window?.setLayout(context.resources.getDimension(R.dimen.width_250dp).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                setCanceledOnTouchOutside(false)
                setCancelable(true)
            }

            1 -> {
                super.onStart()
                // The width is 88% of the screen width, so a 1080 px screen gives 950 px (950.4
                // truncated).
                context.resources?.displayMetrics?.widthPixels?.let { w ->
                    window?.setLayout((w * 0.88).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                setCanceledOnTouchOutside(true)
                setCancelable(true)
            }
            2 -> {
                super.onStart()
                window?.setLayout(
                    context.resources.getDimension(R.dimen.width_250dp).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setCanceledOnTouchOutside(false)
                setCancelable(true)
            }
            else -> {
                super.onStart()
                window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        }
    }

    override fun show() {
        when (style) {
            // Only style 3 ignores show() while already showing. Every other style calls
            // Dialog.show again.
            3 -> if (!isShowing) super.show()
            else -> super.show()
        }
    }
}
