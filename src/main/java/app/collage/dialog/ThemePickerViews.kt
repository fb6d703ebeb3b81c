package app.collage.dialog

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.binding2.ItemDetailBinding

// The theme picker's buttons under the names OptionPickerDialog gives them (the binding's fields).

val ItemDetailBinding.tvConfirm: TextView get() = titleText

val ItemDetailBinding.ivClose: AppCompatImageView get() = coverImage
