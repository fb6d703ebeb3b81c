package app.lock.dialog

import android.view.View
import com.google.android.gms.internal.measurement.C1_2

/**
 * Clicks in the forgot-password sheet: kinds 0 to 2 select the question, email or forced-clear
 * row, 3 submits the selection and 4 closes the sheet.
 */
class ForgotPasswordDialogClick(private val dialog: ForgotPasswordDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> select(ForgotOption.QUESTION)
            1 -> select(ForgotOption.EMAIL)
            2 -> select(ForgotOption.FORCE_CLEAR)
            3 -> {
                C1_2.p(dialog)
                dialog.selectedOption?.let { dialog.callback(it) }
            }
            else -> C1_2.p(dialog)
        }
    }

    private fun select(option: ForgotOption) {
        dialog.selectedOption = option
        dialog.updateOptionSelection()
    }
}
