package com.brisafen.common.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.core.base.BaseActivity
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
        private const val DEFAULT_COUNT = 0
    }

    var clickListener: ((Int) -> Unit)? = null

    private val binding = MenuBinding.inflate(LayoutInflater.from(context), this, true)

    var activity: BaseActivity? = null
    private var editHandler: MorePopupWindow? = null
    private var mediaData: MediaData? = null
    private var restoreAllowed = false
    private var selectable = true

    var multiMode: Boolean = false
    var selectedCount = DEFAULT_COUNT
    var extras: Bundle? = null


    init {
        // Indices 0 to 6 follow the button order below, so reordering these lines changes the
        // number each button's listener receives.
        B_2.E(binding.llRestore, 100L, EditTopClickListener(this, 0))
        B_2.E(binding.llRemove, 100L, EditTopClickListener(this, 1))
        B_2.E(binding.llMove, 100L, EditTopClickListener(this, 2))
        B_2.E(binding.llCopy, 100L, EditTopClickListener(this, 3))
        B_2.E(binding.llDelete, 100L, EditTopClickListener(this, 4))
        B_2.E(binding.llMore, 100L, EditTopClickListener(this, 5))
        B_2.E(binding.llClose, 100L, EditTopClickListener(this, 6))
    }

    fun setup(activity: BaseActivity, restore: Boolean, selectable: Boolean, type: String?) {
        this.activity = activity
        // The type is kept in a bundle under the key "type"; a null type is passed through as is.
        this.extras = bundleOf("type" to type)
        this.restoreAllowed = restore
        this.selectable = selectable
    }

    /**
     * The data and count are stored before any view changes, and the status text shows the raw
     * count even when it is zero.
     */
    fun updateSelection(count: Int, data: MediaData?) {
        this.mediaData = data
        this.selectedCount = count
        val c = count.toString()
        binding.statusText.text = c
        binding.apply {
            // Any count of zero or below disables every action, More included.
            if (count > 0) {
                llRestore.isEnabled = true
                llRemove.isEnabled = true
                llMove.isEnabled = true
                llCopy.isEnabled = true
                llDelete.isEnabled = true
                // More stays available in multi mode, for a single selection, or when the
                // is_hide_normal_enter preference reads false; otherwise it is disabled with items
                // selected.
                llMore.isEnabled = multiMode || count == 1 ||
                        !StorageUtil.getPref(false, "is_hide_normal_enter")
            } else {
                llRestore.isEnabled = false
                llRemove.isEnabled = false
                llMove.isEnabled = false
                llCopy.isEnabled = false
                llDelete.isEnabled = false
                llMore.isEnabled = false
            }
        }
    }

    fun setClickListener(clickListener: (Int) -> Unit) {
        this.clickListener = clickListener
    }
}
