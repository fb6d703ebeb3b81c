package com.brisafen.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.ContentTextBinding

/**
 * Lock view shown for VIP features.
 *
 * @param context The context.
 * @param attr The attribute set.
 */
class VipLockView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0) {

    init {
        val binding = DataBindingUtil.inflate<ContentTextBinding>(LayoutInflater.from(context), R.layout.layout_vip_lock, this, true)

        // vip_lock_style needs one string placeholder, filled with the font_settings text;
        // formatting uses the default locale.
        binding.contentText.text = String.format(
            context.resources.getString(R.string.vip_lock_style),
            context.resources.getString(R.string.font_settings)
        )
    }
}
