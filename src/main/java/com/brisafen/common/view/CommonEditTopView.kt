/*
 * Top bar for a selection mode in which seven layouts are each wired to an EditTopClickListener
 * that carries this view and its own index. setup stores the activity, the restore flag,
 * selectability and a bundle holding the type. updateSelection records the selected count and
 * media, shows the count, and enables or disables the buttons from that count and from multiMode.
 */
package com.brisafen.common.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import base.BaseActivity
import app.binding.MenuBinding
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.MediaData
import ui.popup2.EditTopClickListener
import ui.popup2.MorePopupWindow
import app.core.prefs.StorageUtil
import androidx.core.os.bundleOf

/**
 * Common Edit top view.
 *
 */
class CommonEditTopView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    companion object {
        /**
         * Starting value of selectedCount before any updateSelection call.
         */
        private const val DEFAULT_COUNT = 0
    }

    /**
     * Receives an Int and is assigned through setClickListener; it is internal, so it stays
     * readable within the module.
     */
    internal var clickListener: ((Int) -> Unit)? = null

    val binding = MenuBinding.inflate(LayoutInflater.from(context), this, true)

    var activity: BaseActivity? = null
    var morePopup: MorePopupWindow? = null
    var mediaData: MediaData? = null
    private var restoreAllowed = false
    var isInvestigate = false
    /**
     * Read-only view of restoreAllowed, which in this class only setup changes.
     */
    val triple: Boolean get() = restoreAllowed
    var selectable = true

    var multiMode: Boolean = false
    var selectedCount = DEFAULT_COUNT
    var extras: Bundle? = null


    /**
     * Indices do not follow the layout names: sixth is 0, first is 3, header is 6; reordering
     * these lines changes which index each layout's listener carries.
     */
    init {
        B_2.E(binding.sixthButtonLayout, 100L, EditTopClickListener(this, 0))
        B_2.E(binding.fifthButtonLayout, 100L, EditTopClickListener(this, 1))
        B_2.E(binding.fourthButtonLayout, 100L, EditTopClickListener(this, 2))
        B_2.E(binding.firstButtonLayout, 100L, EditTopClickListener(this, 3))
        B_2.E(binding.secondButtonLayout, 100L, EditTopClickListener(this, 4))
        B_2.E(binding.thirdButtonLayout, 100L, EditTopClickListener(this, 5))
        B_2.E(binding.headerLayout, 100L, EditTopClickListener(this, 6))
    }

    fun setup(activity: BaseActivity, restore: Boolean, selectable: Boolean, type: String?) {
        this.activity = activity
        // The type may be null; either way it is kept under the key "type" in extras.
        this.extras = bundleOf("type" to type)
        this.restoreAllowed = restore
        this.selectable = selectable
    }

    fun updateSelection(count: Int, data: MediaData?) {
        this.mediaData = data
        this.selectedCount = count
        val c = count.toString()
        binding.statusText.text = c
        binding.apply {
            if (count > 0) {
                sixthButtonLayout.isEnabled = true
                fifthButtonLayout.isEnabled = true
                fourthButtonLayout.isEnabled = true
                firstButtonLayout.isEnabled = true
                secondButtonLayout.isEnabled = true
                // With a positive count the third button is enabled in multi mode, for a single
                // item, or when the preference "is_hide_normal_enter" is false (default false);
                // e.g. count 3, multiMode false and the preference true gives disabled.
                thirdButtonLayout.isEnabled = multiMode || count == 1 ||
                        !StorageUtil.getPref(false, "is_hide_normal_enter")
            } else {
                // A zero or negative count disables all six buttons; headerLayout is not touched
                // here.
                sixthButtonLayout.isEnabled = false
                fifthButtonLayout.isEnabled = false
                fourthButtonLayout.isEnabled = false
                firstButtonLayout.isEnabled = false
                secondButtonLayout.isEnabled = false
                thirdButtonLayout.isEnabled = false
            }
        }
    }

    fun setClickListener(clickListener: (Int) -> Unit) {
        this.clickListener = clickListener
    }
}
