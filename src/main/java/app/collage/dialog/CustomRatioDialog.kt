package app.collage.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.collage.databinding.EditPairBinding
import com.google.android.gms.internal.play_billing.B_2

/**
 * Asks for the two sides of the custom collage ratio, starting from the stored ones (1 when never
 * saved). Confirm hands both whole numbers to the listener; a field that is not a number keeps the
 * dialog open.
 */
class CustomRatioDialog(
    context: Context,
    width: Int?,
    height: Int?,
    private val listener: (Any?, Any?) -> Any?,
) : Dialog(context, R.style.AlertDialogStyle) {

    private val binding: EditPairBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.collage_custom_ratio_dialog, null, false
    )

    init {
        setContentView(binding.root)
        binding.nameEdit.setText((width ?: 1).toString())
        binding.valueEdit.setText((height ?: 1).toString())
        B_2.E(binding.secondText, 100L) {
            val first = binding.nameEdit.text?.toString()?.toIntOrNull()
            val second = binding.valueEdit.text?.toString()?.toIntOrNull()
            if (first != null && second != null) {
                dismiss()
                listener(first, second)
            }
        }
        B_2.E(binding.firstText, 100L) { dismiss() }
    }
}
