package sheet

import android.content.Context
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom-sheet dialog whose sheet follows the window insets edge to edge: DelegateHolder, as its
 * insets listener, swaps edgeToEdgeCallback for one with the current insets.
 */
open class SheetDialog(context: Context, theme: Int = 0) : BottomSheetDialog(context, theme) {
    var edgeToEdgeCallback: EdgeToEdgeCallback? = null

    /** The sheet view itself, inside the dialog's container. */
    val sheetContainer: FrameLayout
        get() = findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
}
