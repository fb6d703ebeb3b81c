package com.brisafen.common.scaleview

import android.content.Context
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/** The viewer's zoomable picture: large images are decoded in tiles, as the screen needs them. */
open class RegionScaleImageView(context: Context, attrs: AttributeSet?) : SubsamplingScaleImageView(context, attrs)
