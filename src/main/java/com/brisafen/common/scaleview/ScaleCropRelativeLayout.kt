/*
 * Shows one image in one of two ways inside a full-size contentLayout: the RegionScaleImageView
 * added at construction, or a Glide-loaded ImageView inside a TouchViewGroup that loadImage
 * creates on first use. Callers set imagePath before calling loadImage, which hides the scale view
 * and shows the touch group. setOrientation rotates both paths, so whichever one is visible
 * matches the orientation.
 */
package com.brisafen.common.scaleview

import com.bumptech.glide.Glide
import logger.LoggerRegistry
import app.core.logging.DelegateHolder
import app.tiles.ScaleCropCallback
import events.CropImageEventHandler
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.internal.measurement.C1_2
import frame.view.TouchViewGroup

class ScaleCropRelativeLayout(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs, 0) {

    val scaleImageView = RegionScaleImageView(context, null)

    var touchGroup: TouchViewGroup? = null
    var imageView: ImageView? = null
    private val contentLayout = RelativeLayout(context)
    var imagePath: String? = null
    /**
     * Glide writes nothing to its disk cache for these loads.
     */
    private val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)

    init {
        addView(
            contentLayout,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        contentLayout.addView(
            scaleImageView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        scaleImageView.setOnImageEventListener(CropImageEventHandler(12, this))
    }

    fun loadImage() {
        // The message is built on the first pass, and that same string goes to every registered
        // tree.
        if (DelegateHolder.isLogEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && DelegateHolder.isLogEnabled()) {
                    message = "loadWithGlide: "
                }
                tree.log(Log.DEBUG, message, null)
            }
        }
        val context = context
        // When C1_2.m(context) returns true, nothing is loaded and the view swap below is skipped.
        if (C1_2.m(context)) {
            return
        }
        // The group and its ImageView are created only once, so repeated calls don't stack extra
        // children in contentLayout.
        if (touchGroup == null) {
            val group = TouchViewGroup(context, null)
            touchGroup = group
            val view = ImageView(context)
            imageView = view
            group.addView(
                view,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            contentLayout.addView(
                group,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        scaleImageView.visibility = View.GONE
        touchGroup?.visibility = View.VISIBLE

        imageView?.run {
            // A null imagePath leaves the ImageView empty, but the visibility swap above has
            // already happened.
            imagePath?.let {
                Glide.with(context).load(it)
                    .apply(requestOptions).listener(
                        ScaleCropCallback(
                            this@ScaleCropRelativeLayout,
                            this
                        )
                    )
                    .into(this)
            }
        }
    }

    fun setOrientation(orientation: Int) {
        scaleImageView.setOrientation(orientation)
        // Before loadImage has run there is no touch group, so only the scale view turns;
        // View.rotation reads the value as degrees.
        if (touchGroup != null) {
            touchGroup?.rotation = orientation.toFloat()
        }
    }
}
