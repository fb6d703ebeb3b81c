package com.brisafen.common.feedback

import android.widget.TextView
import app.binding.RecyclerEditBindingBase
import frame.view.RtlImageView

// The feedback screen's views under the names FeedbackActivity gives them (the binding's fields).

/** The link to the instructions (help). */
val RecyclerEditBindingBase.btnInstructions: TextView get() = titleView

val RecyclerEditBindingBase.ivBack: RtlImageView get() = iconView

val RecyclerEditBindingBase.tvTitle: TextView get() = footerText

val RecyclerEditBindingBase.btnSubmit: TextView get() = subtitleView
