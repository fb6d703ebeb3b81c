package com.brisafen.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.EditRowBinding2
import com.google.android.gms.internal.play_billing.B_2
import app.wallpaper.util.WallpaperHelper
import app.search.SearchTextWatcher

/**
 * Common search top view.
 *
 */
class CommonSearchTopView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var backClickListener: (() -> Unit)? = null

    var textChangedListener: ((String) -> Unit)? = null

    /**
     * Inflated without a parent, so layout attributes on the XML root are ignored and addView
     * below applies default params.
     */
    val binding = EditRowBinding2.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)

        B_2.E(binding.imageButton, 100L) {
            backClickListener?.let {
                it.invoke()
            }
        }

        binding.editInput.addTextChangedListener(SearchTextWatcher(2, this))
    }


    fun hideKeyboard() {
        // Any failure from the keyboard call is swallowed, making this a no-op rather than a
        // crash.
        runCatching {
            WallpaperHelper.hideKeyboard(binding.editInput)
        }
    }

    fun showKeyboard() {
        runCatching {
            WallpaperHelper.showKeyboard(binding.editInput)
        }
    }

    // The vault's search button shows the bar with the keyboard up
    fun show() {
        visibility = VISIBLE
        showKeyboard()
    }

    // the list pages reset the search bar when they go back to normal mode
    fun reset() {
        binding.editInput.setText("")
    }
}
