/*
 * Presents a bottom sheet with three rows labeled with the counts 2, 3 and 4, and marks the row
 * matching the current GridSize. refreshSelection turns gridSize's ordinal into a row index, and
 * highlightColumn redraws every row from that index. Taps on the rows and on two further views go
 * to RatingSelectHandler instances tagged 0 to 4. onStart makes the window full width and opens
 * the sheet fully.
 */
package app.core.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import app.core.base.BaseActivity
import app.media4.GridSize
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brisafen.common.R
import sheet.SheetDialog
import app.binding.ConstraintAlphaBindingBase

class ColumnCountDialog(
    val activity: BaseActivity,
    var showColumns: GridSize,
    val hideThirdColumn: Boolean,
    val onConfirm: (GridSize) -> Unit
) : SheetDialog(activity) {

    val binding = DataBindingUtil.inflate(layoutInflater, R.layout.home_dialog_columns, null, false)
        as ConstraintAlphaBindingBase
    /**
     * The two lists are index-aligned: entry n of each belongs to row n, which is what
     * highlightColumn relies on.
     */
    val columnIcons = arrayListOf(binding.iconOne, binding.iconTwo, binding.iconThree)
    val columnLabels = arrayListOf(binding.subtitleText, binding.captionText, binding.footerText)
    val selectedColor = activity.getColor(R.color.accent)
    val unselectedColor = B_2.k(activity, R.attr.colorTextSecondary)

    fun refreshSelection() {
        // Ordinals 0, 1 and 2 select rows 0, 1 and 2; any further GridSize ordinal throws
        // NoWhenBranchMatchedException.
        val index = gridSize.ordinal

        val labels = columnLabels
        val icons = columnIcons
        if (index != 0) {
            if (index != 1) {
                if (index != 2) throw NoWhenBranchMatchedException()
                highlightColumn(2, icons, labels)
            } else highlightColumn(1, icons, labels)
        } else highlightColumn(0, icons, labels)
    }

    /**
     * Only the entry at index gets a visible icon and selectedColor. For example, index 1 shows
     * icon 1 with accent text, while rows 0 and 2 get INVISIBLE icons and unselectedColor.
     * INVISIBLE keeps each row's space, so rows don't shift. labels must have at least as many
     * entries as icons.
     */
    fun highlightColumn(index: Int, icons: List<AppCompatImageView>, labels: List<TextView>) {
        val iconImageSize = icons.size
        for (i in 0 until iconImageSize) {
            if (i == index) {
                icons[i].visibility = View.VISIBLE
                (labels[i]).setTextColor(selectedColor)
            } else {
                icons[i].visibility = View.INVISIBLE
                (labels[i]).setTextColor(unselectedColor)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val context = activity
        // One format string is filled with 2, 3 and 4 for labels 0, 1 and 2, so row n shows n + 2
        // columns.
        val titleTwo = context.getString(R.string.two_columns, 2)
        (binding.subtitleText as TextView).setText(titleTwo)

        val titleThird = context.getString(R.string.two_columns, 3)
        (binding.captionText as TextView).setText(titleThird)

        val titleFour = context.getString(R.string.two_columns, 4)
        (binding.footerText as TextView).setText(titleFour)

        // bodyLayout is row 2; its visibility is set from B_2.M applied to hideThirdColumn before
        // the highlight is drawn.
        val i = B_2.M(hideThirdColumn)
        val thirdColumn = binding.bodyLayout
        thirdColumn.visibility = i
        refreshSelection()

        val firstColumn = binding.cardLayout
        // Each clickable view goes to B_2.E with 100L and a handler tagged with which view fired:
        // 0 to 2 for the rows, 3 for titleText and 4 for actionText.
        B_2.E(firstColumn, 100L, RatingSelectHandler(this, 0))
        val secondColumn = binding.headerLayout
        B_2.E(secondColumn, 100L, RatingSelectHandler(this, 1))

        B_2.E(thirdColumn, 100L, RatingSelectHandler(this, 2))
        val cancelButton = binding.titleText
        B_2.E(cancelButton, 100L, RatingSelectHandler(this, 3))
        val okButton = binding.actionText
        B_2.E(okButton, 100L, RatingSelectHandler(this, 4))
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialogWindow?.setLayout(-1, -2)
        val findViewById = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        findViewById?.let {
            val behavior = BottomSheetBehavior.from(it)
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of
            // peeking.
            behavior.state = 3
        }
    }

    // RatingSelectHandler's names: the size picked so far (shown by refreshSelection), and the confirm callback
    @JvmField var gridSize = showColumns
    @JvmField val onGridSizeSelected = onConfirm
}
