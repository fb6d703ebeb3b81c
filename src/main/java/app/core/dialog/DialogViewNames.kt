package app.core.dialog

import androidx.appcompat.widget.AppCompatImageView
import app.binding.CheckImageGridBinding
import app.binding.ProfileBinding
import frame.view.alpha.AlphaTextView

// The exit sheet's and the rating dialog's buttons under the names ExitDialog and RatingDialog give
// them (the bindings' fields).

val ProfileBinding.tvExit: AlphaTextView get() = emailText

val ProfileBinding.tvCancel: AlphaTextView get() = nameText

val CheckImageGridBinding.tvRateBtn: AlphaTextView get() = captionText

val CheckImageGridBinding.ivClose: AppCompatImageView get() = previewImage
