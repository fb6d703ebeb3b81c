package app.pinlock

import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ItemListBinding
import com.brisafen.lock.LockActivity
import com.brisafen.lock.R
import com.google.android.gms.internal.play_billing.B_2

/**
 * Full-screen PIN pad of the lock screen: four digits entered are handed to inputCompleteListener;
 * the owner clears inputDigits for the next entry.
 */
class PinLockLayout(context: LockActivity, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var inputCompleteListener: ((String) -> Any?)? = null

    val inputDigits = ArrayList<Int>()

    val binding: ItemListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lock_pin_layout, this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val keys = listOf(
            binding.mFooterText, binding.mCountText, binding.mHintText, binding.mStatusText, binding.mActionText,
            binding.mSubtitleText, binding.mDescText, binding.mBadgeText, binding.mTitleText, binding.mPriceText
        )
        keys.forEachIndexed { digit, key -> B_2.E(key, 100L) { onDigit(digit) } }
        B_2.E(binding.mContainer, 100L) {
            if (inputDigits.isNotEmpty()) {
                inputDigits.removeAt(inputDigits.size - 1)
                refresh()
            }
        }
    }

    private fun onDigit(digit: Int) {
        if (inputDigits.size >= 4) return
        inputDigits.add(digit)
        refresh()
        if (inputDigits.size == 4) {
            inputCompleteListener?.invoke(inputDigits.joinToString(""))
        }
    }

    /** Marks one dot per digit entered. */
    fun refresh() {
        val size = inputDigits.size
        binding.mBottomDivider.isSelected = size > 0
        binding.mEndDivider.isSelected = size > 1
        binding.mStartDivider.isSelected = size > 2
        binding.mTopDivider.isSelected = size > 3
    }
}
