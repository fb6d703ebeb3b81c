/*
 * A modal dialog for choosing one of the theme-mode values 1, 2 or 3, starting from
 * AndroidUtils.themeMode. Tapping a row only changes the pending selectedIndex and redraws the
 * highlight through updateSelection. The listener receives the value only when the confirm view
 * fires, after the dialog is dismissed. Closing dismisses without reporting anything.
 */
package app.collage.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding2.ItemDetailBinding
import app.core.base.BaseActivity
import app.core.firebase.AndroidUtils
import com.google.android.gms.internal.play_billing.B_2

class OptionPickerDialog(
    private val activity: BaseActivity,
    private val listener: (index: Int) -> Unit,
) : Dialog(activity, R.style.AppDialog) {

    /**
     * Property initializers run in declaration order, so binding must stay above the view lists
     * that read from it, and init (which calls updateSelection) runs only after all of them are
     * set.
     */
    private val binding: ItemDetailBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.theme_choose_dialog, null, false) as ItemDetailBinding
    private val valueViews = arrayListOf(binding.likeIcon, binding.playIcon, binding.shareIcon)
    private val titleViews = arrayListOf(binding.countText, binding.subtitleText, binding.dateText)
    private val dividerViews = arrayListOf(binding.dividerTop, binding.dividerMiddle, binding.dividerBottom)
    private val initialIndex = AndroidUtils.themeMode
    /**
     * Holds the pending choice; it is reported only on confirm, so closing leaves
     * AndroidUtils.themeMode untouched here.
     */
    private var selectedIndex = initialIndex

    init {
        setContentView(binding.root)

        // Runs before any click so the row matching the stored mode is already highlighted when
        // the dialog appears.
        updateSelection()

        // Each row picks the theme mode it shows: light 3, system 1, dark 2 (see updateSelection)
        binding.contentLayout.setOnClickListener { selectedIndex = 3; updateSelection() }
        binding.rootLayout.setOnClickListener { selectedIndex = 1; updateSelection() }
        binding.headerLayout.setOnClickListener { selectedIndex = 2; updateSelection() }

        B_2.E(binding.tvConfirm, 100L) {
            dismiss()
            // Any value outside 1–3 that came from themeMode passes to the listener unchanged if
            // no row was tapped.
            listener(selectedIndex)
        }

        B_2.E(binding.ivClose, 100L) {
            dismiss()
        }
    }

    /**
     * Maps the stored value to a row position, e.g. selectedIndex 2 gives row 1, so only
     * dividerMiddle is shown and subtitleText takes selectedColor; any value other than 2 or 3
     * lands on row 2.
     */
    private fun updateSelection() {
        // Rows are listed in reverse order of the stored values
        val selectedRow = when (selectedIndex) {
            2 -> 1
            3 -> 0
            else -> 2
        }
        dividerViews.forEachIndexed { index, view ->
            view.visibility = if (index == selectedRow) View.VISIBLE else View.GONE
        }
        val selectedColor = if (activity.isDarkTheme) {
            activity.getColor(R.color.colorLightPrimary)
        } else {
            activity.getColor(R.color.colorDarkPrimary)
        }
        val normalColor = B_2.k(activity, R.attr.textColor)
        titleViews.forEachIndexed { index, view ->
            view.setTextColor(if (index == selectedRow) selectedColor else normalColor)
        }
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = activity.resources?.displayMetrics
        if (displayMetrics != null && window != null) {
            // Width is 85% of the screen, e.g. 1080 px gives 918 px; height wraps the content.
            window!!.setLayout((displayMetrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCanceledOnTouchOutside(false)
        // With cancel disabled, back presses and outside taps do nothing, so only the confirm and
        // close handlers dismiss the dialog.
        setCancelable(false)
    }
}
