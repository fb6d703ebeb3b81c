/*
 * Provides the lock screen's four-digit keypad as a full-size ConstraintLayout. Key taps go to
 * onDigitPressed, which appends to digits, redraws the dots and, once four digits are held, passes
 * the joined string to inputCompleteListener. The view never clears its own digits; resetting is
 * left to whoever holds inputDigits and calls refresh.
 */
package app.listener

import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ItemListBaseBinding
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.lock.LockActivity

class PasscodeView(context: LockActivity, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Receives the four-digit string, e.g. "0427" for presses 0, 4, 2, 7; its return value is
     * ignored.
     */
    var inputCompleteListener: ((String) -> Any?)? = null

    @JvmField
    val digits = ArrayList<Int>()
    val binding: ItemListBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        2131558591, this, true
    )

    private val password: String
        get() = digits.joinToString(separator = "")

    init {
        // -1 for both sides fills the parent.
        layoutParams = ViewGroup.LayoutParams(-1, -1)
        B_2.E(binding.mCountText, 100L) {
            onDigitPressed(1)
        }
        B_2.E(binding.mHintText, 100L) {
            onDigitPressed(2)
        }
        B_2.E(binding.mStatusText, 100L) {
            onDigitPressed(3)
        }
        B_2.E(binding.mActionText, 100L) {
            onDigitPressed(4)
        }
        B_2.E(binding.mSubtitleText, 100L) {
            onDigitPressed(5)
        }
        B_2.E(binding.mDescText, 100L) {
            onDigitPressed(6)
        }
        B_2.E(binding.mBadgeText, 100L) {
            onDigitPressed(7)
        }
        B_2.E(binding.mTitleText, 100L) {
            onDigitPressed(8)
        }
        B_2.E(binding.mPriceText, 100L) {
            onDigitPressed(9)
        }
        B_2.E(binding.mFooterText, 100L) {
            onDigitPressed(0)
        }
        // Backspace for the last digit; on an empty list nothing changes.
        B_2.E(binding.mContainer, 100L) {
            // Removes the last entered digit
            if (digits.isNotEmpty()) {
                digits.removeAt(digits.size - 1)
                updateDots()
            }
        }
    }

    fun onDigitPressed(digit: Int) {
        if (digits.size < 4) {
            digits.add(digit)
            updateDots()
        }
        // A press while four digits are already held adds nothing but invokes the listener again
        // with the same string.
        if (digits.size == 4) {
            inputCompleteListener?.invoke(password)
        }
    }

    // The names the lock screen's presenter uses: it clears the digits and redraws the dots
    val inputDigits get() = digits
    fun refresh() = updateDots()

    /**
     * Dot k of the four dividers is selected once more than k digits are held, so three digits
     * select all but mTopDivider.
     */
    fun updateDots() {
        val size = digits.size
        binding.mBottomDivider.setSelected(size > 0)
        binding.mEndDivider.setSelected(size > 1)
        binding.mStartDivider.setSelected(size > 2)
        binding.mTopDivider.setSelected(size > 3)
    }
}
