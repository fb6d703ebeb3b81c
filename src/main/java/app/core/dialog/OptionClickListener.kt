/*
 * Handles every click in a SortDialog, with actionId choosing the effect: pick a sort type, toggle
 * one of two options, confirm, call C1_2.p, or set initialSort. Most branches write SortDialog
 * state first, then call a SortDialog method that redraws from it. The confirm branch passes that
 * state to onSortSelected before calling C1_2.p.
 */
package app.core.dialog

import android.view.View
import com.google.android.gms.internal.measurement.C1_2

class OptionClickListener(val dialog: SortDialog, val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            // Actions 0 and 5 to 9 map to sort types 1 to 6: 0 gives 1, 5 gives 2, and so on up to
            // 9, which gives 6.
            0 -> {
                dialog.setSortType(1)
            }
            1 -> {
                // The flag is flipped before updateIndicator reads it, so indicator slot 8 (or 9
                // below) shows the new value.
                dialog.sortBaseSelected = !dialog.sortBaseSelected
                dialog.updateIndicator(
                    dialog.sortBaseSelected,
                    dialog.icons[8],
                    dialog.texts[8]
                )
            }
            2 -> {
                dialog.applySelected = !dialog.applySelected
                dialog.updateIndicator(
                    dialog.applySelected,
                    dialog.icons[9],
                    dialog.texts[9]
                )
            }
            3 -> {
                val sortDialog = dialog
                C1_2.p(sortDialog)
            }
            4 -> {
                val sortDialog = dialog
                // Each option counts as selected only if it is also shown; for example,
                // showBaseDate false with sortBaseSelected true passes false.
                sortDialog.onSortSelected.invoke(
                    sortDialog.sortType,
                    sortDialog.initialSort,
                    sortDialog.showBaseDate && sortDialog.sortBaseSelected,
                    sortDialog.showApply && sortDialog.applySelected
                )
                C1_2.p(sortDialog)
            }
            5 -> {
                val sortDialog = dialog
                sortDialog.setSortType(2)
            }
            6 -> {
                val sortDialog = dialog
                sortDialog.setSortType(3)
            }
            7 -> {
                val sortDialog = dialog
                sortDialog.setSortType(4)
            }
            8 -> {
                val sortDialog = dialog
                sortDialog.setSortType(5)
            }
            9 -> {
                val sortDialog = dialog
                sortDialog.setSortType(6)
            }
            // 10 sets initialSort to 1 and passes 6 as highlight's first argument. Every other
            // unlisted id, negatives included, sets -1 and passes 7.
            10 -> {
                val sortDialog = dialog
                sortDialog.initialSort = 1
                with(sortDialog) {
                    highlight(6, 6, 8)
                }
            }
            else -> {
                val sortDialog = dialog
                sortDialog.initialSort = -1
                with(sortDialog) {
                    highlight(7, 6, 8)
                }
            }
        }
    }
}
