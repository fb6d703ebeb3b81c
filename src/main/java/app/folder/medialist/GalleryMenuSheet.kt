/*
 * Shows one of two bottom-sheet menus, chosen by which constructor runs: mode 0 inflates
 * AbstractMenuBinding and mode 1 inflates ActivityMenuBinding. Each constructor hides rows from
 * its boolean flags, wires each row to call one callback method and then dismiss, and paints the
 * pin row from pinned. The pin helpers are tied to a mode by their binding cast, and onStart
 * expands the sheet in both modes.
 */
package app.folder.medialist

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import app.binding2.ActivityMenuBinding
import app.medialist.MediaListCallbackHandler
import sheet.SheetDialog
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.core.graphics.drawable.DrawableCompat
import menu.MenuCallback
import ui.binding.AbstractMenuBinding

class GalleryMenuSheet : SheetDialog {

    /**
     * mode is 0 for the first constructor and 1 for the second and decides which binding class
     * other members may cast to.
     */
    val mode: Int
    @JvmField
    val handler: Handler
    val binding: ViewDataBinding
    @JvmField
    val callback: MenuCallback
    @JvmField
    var pinned: Boolean
    val activity: Activity
    /**
     * Both tints are read once per sheet from the activity's resources and are the only colors the
     * pin helpers apply.
     */
    val pinColor: Int
    val unpinColor: Int

    constructor(
        activity: Activity,
        showRename: Boolean,
        showPin: Boolean,
        showClearCover: Boolean,
        showRestoreAll: Boolean,
        showClearAll: Boolean,
        showDeleteFolder: Boolean,
        isPinned: Boolean,
        callback: MediaListActionHandler
    ) : super(activity) {
        mode = 0
        this.activity = activity
        pinned = isPinned
        this.callback = callback

        val inflater = layoutInflater
        val abstractMenuBinding = AbstractMenuBinding.inflate(inflater)
        binding = abstractMenuBinding

        pinColor = activity.getColor(2131099680)
        unpinColor = B_2.k(activity, 2130968982)

        handler = Handler(Looper.getMainLooper())

        setContentView(binding.root)


        val menu = binding as AbstractMenuBinding

        // Select, sort, slide show and columns rows have no flag and keep the layout's visibility.
        menu.llRename.visibility = if (showRename) View.VISIBLE else View.GONE  // Rename button
        menu.llPin.visibility = if (showPin) View.VISIBLE else View.GONE  // Pin button
        menu.llRestoreAll.visibility = if (showRestoreAll) View.VISIBLE else View.GONE  // Restore all button
        menu.llClearALl.visibility = if (showClearAll) View.VISIBLE else View.GONE  // Clear all button
        menu.llClearCover.visibility = if (showClearCover) View.VISIBLE else View.GONE  // Clear cover button
        menu.llDeleteFolder.visibility = if (showDeleteFolder) View.VISIBLE else View.GONE  // Delete folder button


        // Each row runs its callback method first and only then dismisses, so the handler is
        // called while the sheet is still showing.
        B_2.E(menu.llSelect, 100L) {
            callback.onSelect()
            dismiss()
        }
        B_2.E(menu.llSort, 100L) {
            callback.onSort()
            dismiss()
        }
        B_2.E(menu.llRename, 100L) {
            callback.onRename()
            dismiss()
        }
        B_2.E(menu.llSlideShow, 100L) {
            callback.onSlideShow()
            dismiss()
        }
        B_2.E(menu.llColumns, 100L) {
            callback.onColumns()
            dismiss()
        }
        B_2.E(menu.llClearCover, 100L) {
            callback.onClearCover()
            dismiss()
        }
        B_2.E(menu.llDeleteFolder, 100L) {
            callback.onDeleteFolder()
            dismiss()
        }
        B_2.E(menu.llRestoreAll, 100L) {
            callback.onRestoreAll()
            dismiss()
        }
        B_2.E(menu.llClearALl, 100L) {
            callback.onClearAll()
            dismiss()
        }
        B_2.E(menu.llPin, 100L) {
            // the row flips the pin, and the handler reads the new state
            pinned = !pinned
            callback.onPin()
            dismiss()
        }

        // Only this constructor fills menuCallback and rootView; in mode 1 they keep their null
        // initial values.
        menuCallback = callback
        rootView = menu.root

        // The pin row is painted once here; later changes to pinned show only after
        // updatePinStatusAlt or updatePinState runs.
        updatePinStatusAlt()
    }

    /**
     * Valid only in mode 0, as the cast to AbstractMenuBinding throws ClassCastException on a mode
     * 1 sheet. pinned picks one check image and tints check, icon and text with pinColor;
     * otherwise the other image and unpinColor.
     */
    fun updatePinStatusAlt() {
        val menu = binding as AbstractMenuBinding
        val pinCheck = menu.ivPinCheck
        val pinText = menu.tvPinText
        val pinIcon = menu.ivPinIcon
        if (pinned) {
            pinCheck.setImageResource(2131231380)
            DrawableCompat.setTint(pinCheck.drawable, pinColor)
            DrawableCompat.setTint(pinIcon.drawable, pinColor)
            pinText.setTextColor(pinColor)
        } else {
            pinCheck.setImageResource(2131231381)
            DrawableCompat.setTint(pinCheck.drawable, unpinColor)
            DrawableCompat.setTint(pinIcon.drawable, unpinColor)
            pinText.setTextColor(unpinColor)
        }
    }

    /**
     * Same painting as updatePinStatusAlt through ActivityMenuBinding, so it throws
     * ClassCastException on a mode 0 sheet.
     */
    fun updatePinStatus() {
        val menu = binding as ActivityMenuBinding
        val pinCheck = menu.ivPinCheck
        val pinText = menu.tvPinText
        val pinIcon = menu.ivPinIcon
        if (pinned) {
            pinCheck.setImageResource(2131231380)
            DrawableCompat.setTint(pinCheck.drawable, pinColor)
            DrawableCompat.setTint(pinIcon.drawable, pinColor)
            pinText.setTextColor(pinColor)
        } else {
            pinCheck.setImageResource(2131231381)
            DrawableCompat.setTint(pinCheck.drawable, unpinColor)
            DrawableCompat.setTint(pinIcon.drawable, unpinColor)
            pinText.setTextColor(unpinColor)
        }
    }

    constructor(
        activity: Activity,
        screenline: Boolean,
        showPrivacy: Boolean,
        showSettings: Boolean,
        showFeedback: Boolean,
        showShare: Boolean,
        isPinned: Boolean,
        callback: MediaListCallbackHandler
    ) : super(activity) {
        // Repeats the first constructor's setup with ActivityMenuBinding, passing its flags
        // through B_2.M for the row visibilities.
        mode = 1
        this.activity = activity
        this.pinned = isPinned
        this.callback = callback
        val inflater = layoutInflater
        val activityMenuBinding = ActivityMenuBinding.inflate(inflater)
        binding = activityMenuBinding

        pinColor = activity.getColor(2131099680)
        unpinColor = B_2.k(activity, 2130968982)

        handler = Handler(Looper.getMainLooper())

        setContentView(binding.root)

        val binding = binding as ActivityMenuBinding
        binding.aboutItem.visibility = B_2.M(screenline)
        binding.feedbackItem.visibility = B_2.M(showFeedback)

        binding.privacyItem.visibility = B_2.M(showPrivacy)
        binding.settingsItem.visibility = B_2.M(showSettings)
        binding.shareItem.visibility = B_2.M(showShare)


        B_2.E(binding.llSelect, 100L) {
            callback.onSelect()
            dismiss()
        }

        B_2.E(binding.llSort, 100L) {
            callback.onSort()
            dismiss()
        }

        B_2.E(binding.aboutItem, 100L) {
            callback.onAbout()
            dismiss()
        }

        B_2.E(binding.llSlideShow, 100L) {
            callback.onSlideShow()
            dismiss()
        }
        B_2.E(binding.llColumns, 100L) {
            callback.onColumns()
            dismiss()
        }

        B_2.E(binding.shareItem, 100L) {
            callback.onShare()
            dismiss()
        }


        B_2.E(binding.feedbackItem, 100L) {
            pinned = !pinned
            callback.onFeedback()
            dismiss()
        }


        B_2.E(binding.privacyItem, 100L) {
            callback.onPrivacy()
            dismiss()
        }


        B_2.E(binding.settingsItem, 100L) {
            callback.onSetting()
            dismiss()
        }


        // Paints through the ActivityMenuBinding helper, matching this constructor's binding.
        updatePinStatus()
    }


    /**
     * Both modes call super.onStart first, then set the design_bottom_sheet frame's behavior to
     * STATE_EXPANDED; if that frame is not found the sheet keeps its default state.
     */
    override fun onStart() {
        if (mode == 0) {
            super.onStart()
            val frame = findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (frame != null) {
                BottomSheetBehavior.from(frame).state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            super.onStart()
            val frame = findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (frame != null) {
                BottomSheetBehavior.from(frame).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    // The names MediaListMenuClickListener2 uses (the first layout's sheet)
    @JvmField
    var menuCallback: Any? = null
    @JvmField
    var rootView: View? = null
    /**
     * Alias for updatePinStatusAlt, with the same mode 0 requirement.
     */
    fun updatePinState() = updatePinStatusAlt()
}
