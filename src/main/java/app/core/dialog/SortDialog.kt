package app.core.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import app.binding.ConstraintGridBinding
import app.core.base.BaseActivity
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brisafen.common.R
import sheet.SheetDialog

/**
 * The sort sheet. Rows 1-6 pick sort types 1-6, rows 7 and 8 the direction (1 and -1), row 9
 * toggles "sort by base date" and row 10 "apply to this folder only"; the last two rows show only
 * when showBaseDate and showApply are set. OK reports (sortType, direction, baseDate, applyOnly),
 * a hidden option reporting false.
 */
class SortDialog(
    val activity: BaseActivity,
    currentType: Int,
    currentDirection: Int,
    val showNameAsc: Boolean,
    val showDateSort: Boolean = false,
    val showApply: Boolean = true,
    val isBaseDate: Boolean,
    val showBaseDate: Boolean,
    val isOwnerRule: Boolean,
    val onSortSelected: (Int, Int, Boolean, Boolean) -> Unit
) : SheetDialog(activity) {

    val binding = DataBindingUtil.inflate(layoutInflater, R.layout.home_dialog_sort, null, false)
        as ConstraintGridBinding
    internal var sortType = currentType
    var initialSort = currentDirection
    var sortBaseSelected = isBaseDate
    var applySelected = isOwnerRule
    val rows = with(binding) {
        listOf(cellLayout1, cellLayout2, cellLayout3, cellLayout4, cellLayout5, cellLayout6, cellLayout7,
            cellLayout8, cellLayout9, cellLayout10)
    }
    val icons = with(binding) {
        listOf<AppCompatImageView>(cellIcon1, cellIcon2, cellIcon3, cellIcon4, cellIcon5, cellIcon6, cellIcon7,
            cellIcon8, cellIcon9, cellIcon10)
    }
    val texts = with(binding) {
        listOf<TextView>(cellTitle1, cellTitle2, cellTitle3, cellText1, cellText2, cellText3, cellText4,
            cellText5, cellText6, cellText7)
    }
    val selectedColor = activity.getColor(R.color.accent)
    val unselectedColor = B_2.k(activity, R.attr.colorTextSecondary)

    /** Highlights row index of the rows from..until-1 and dims the others. */
    fun highlight(index: Int, from: Int, until: Int) {
        for (i in from until until) updateIndicator(i == index, icons[i], texts[i])
    }

    fun updateIndicator(selected: Boolean, icon: AppCompatImageView, text: TextView) {
        icon.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        text.setTextColor(if (selected) selectedColor else unselectedColor)
    }

    fun setSortType(type: Int) {
        sortType = type
        highlight(type - 1, 0, 6)
    }

    fun setDirection(direction: Int) {
        initialSort = direction
        highlight(if (direction == 1) 6 else 7, 6, 8)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        rows[8].visibility = B_2.M(showBaseDate)
        rows[9].visibility = B_2.M(showApply)
        setSortType(sortType)
        setDirection(initialSort)
        updateIndicator(sortBaseSelected, icons[8], texts[8])
        updateIndicator(applySelected, icons[9], texts[9])
        for (i in 0 until 6) B_2.E(rows[i], 100L) { setSortType(i + 1) }
        B_2.E(rows[6], 100L) { setDirection(1) }
        B_2.E(rows[7], 100L) { setDirection(-1) }
        B_2.E(rows[8], 100L) {
            sortBaseSelected = !sortBaseSelected
            updateIndicator(sortBaseSelected, icons[8], texts[8])
        }
        B_2.E(rows[9], 100L) {
            applySelected = !applySelected
            updateIndicator(applySelected, icons[9], texts[9])
        }
        B_2.E(binding.cellAction1, 100L) { C1_2.p(this) }
        B_2.E(binding.cellAction2, 100L) {
            onSortSelected(sortType, initialSort, showBaseDate && sortBaseSelected, showApply && applySelected)
            C1_2.p(this)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.setLayout(-1, -2)
        findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
