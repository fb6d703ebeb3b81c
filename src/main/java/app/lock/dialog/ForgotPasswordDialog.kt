/*
 * Builds a bottom-sheet dialog that lists ways to recover a lost lock password: an email option, a
 * security-question option and a force-clear option. The init block adds options in that fixed
 * order. Email and question are added only when the stored user info holds a non-empty email or
 * question list, while force-clear is always appended. It then preselects the first option and
 * highlights its row. Each row, plus the submit and close views, goes to B_2.E with a
 * ForgotPasswordDialogClick carrying its own index. After selectedOption changes,
 * updateOptionSelection must run again so the row highlighting follows it; onStart opens the sheet
 * fully expanded.
 */
package app.lock.dialog

import app.databinding.TitleBarBinding
import sheet.SheetDialog
import app.lock.listeners.LockResultHandler
import app.task.MediaHelper
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brisafen.lock.LockActivity
import android.view.LayoutInflater

class ForgotPasswordDialog(val activity: LockActivity, val callback: LockResultHandler) : SheetDialog(activity) {
    val binding: TitleBarBinding
    val options = arrayListOf<ForgotOption>()
    /**
     * Never null once init finishes, because FORCE_CLEAR is always present. It starts as EMAIL if
     * an email exists, else QUESTION if questions exist, else FORCE_CLEAR.
     */
    var selectedOption: ForgotOption?

    init {
        val inflater = LayoutInflater.from(activity)
        val b = androidx.databinding.DataBindingUtil.inflate<TitleBarBinding>(inflater, 2131558589, null, false)
        this.binding = b
        setContentView(b.root)
        val userInfo = B_2.c
        val email = userInfo.email as String?
        val hasEmail = email != null && email.length > 0
        val userInfo2 = B_2.c
        val questions = userInfo2.questions as List<*>?
        val hasQuestion = questions != null && !questions.isEmpty()
        val llEmail = b.rowOne
        if (hasEmail) {
            options.add(ForgotOption.EMAIL)
            // 0 is View.VISIBLE; this block only ever makes rows visible and never hides them.
            llEmail.setVisibility(0)
        }
        val llQuestion = b.rowThree
        if (hasQuestion) {
            options.add(ForgotOption.QUESTION)
            llQuestion.setVisibility(0)
        }
        updateVipText()
        options.add(ForgotOption.FORCE_CLEAR)
        selectedOption = options.getOrNull(0)
        updateOptionSelection()
        B_2.E(llQuestion, 100L, ForgotPasswordDialogClick(this, 0))
        B_2.E(llEmail, 100L, ForgotPasswordDialogClick(this, 1))
        val llForceClear = b.rowTwo
        B_2.E(llForceClear, 100L, ForgotPasswordDialogClick(this, 2))
        val tvSubmit = b.actionText
        B_2.E(tvSubmit, 100L, ForgotPasswordDialogClick(this, 3))
        val ivClose = b.avatar
        B_2.E(ivClose, 100L, ForgotPasswordDialogClick(this, 4))
    }

    fun updateVipText() {
        val userInfo = B_2.c
        val expiryTime = userInfo.unforcedTime
        val startTime = MediaHelper.syncedTime
        // Current time from the synced clock, or 0 when no sync happened
        val elapsed = if (startTime == 0L) 0L else android.os.SystemClock.elapsedRealtime() - MediaHelper.syncedElapsed + startTime
        // Example: synced time 1,000,000 ms taken at elapsed 500, with elapsedRealtime now at
        // 2,500, gives 1,002,000; an expiry of 1,005,000 leaves 3,000, so the first string is
        // shown.
        val remaining = expiryTime - elapsed
        if (remaining > 0L) {
            this.binding.nameText.setText(this.activity.getString(2131952009))
        } else {
            this.binding.nameText.setText(this.activity.getString(2131952008))
        }
    }

    fun updateOptionSelection() {
        for (option in this.options) {
            // Only rows of listed options are updated, so a row whose option was never added keeps
            // its layout state.
            val isSelected = this.selectedOption == option
            when (option) {
                ForgotOption.EMAIL -> this.binding.rowOne.setSelected(isSelected)
                ForgotOption.QUESTION -> this.binding.rowThree.setSelected(isSelected)
                ForgotOption.FORCE_CLEAR -> this.binding.rowTwo.setSelected(isSelected)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = findViewById<android.widget.FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
