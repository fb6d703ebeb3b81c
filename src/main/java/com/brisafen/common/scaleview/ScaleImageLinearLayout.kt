/*
 * Shows an image full screen over a mask, growing it from a start rectangle to the layout's
 * bounds. startOpenAnimation first tries the RegionScaleImageView and falls back to loadImage,
 * which builds a TouchViewGroup holding a Glide ImageView once and sizes it from the screen
 * dimensions. A 250 ms ValueAnimator calls applyAnimationFrame on every frame. That method
 * interpolates a RectF and hands it to setRectF, which moves and resizes contentLayout while the
 * mask fades in. Only one animator is kept at a time, and starting a new one or detaching the view
 * cancels it.
 */
package com.brisafen.common.scaleview

import com.bumptech.glide.Glide
import app.dispatch2.ClickDispatcher
import app.core.logging.DelegateHolder
import app.tiles.AdValue
import app.tiles.AnimationListener
import com.davemorrissey.labs.subscaleview.ImageSource
import app.action2.LazyActionInvoker
import logger.LoggerRegistry
import app.util.ScreenUtils
import events.CropImageEventHandler
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.R
import frame.view.TouchViewGroup

class ScaleImageLinearLayout(
    context: Context,
    attrs: AttributeSet?
) :
    RelativeLayout(context, attrs, 0) {

    private val scaleImageView = RegionScaleImageView(context, null)
    private val contentLayout = RelativeLayout(context)
    private var touchGroup: TouchViewGroup? = null
    private var imageView: ImageView? = null
    private val maskView = View(context).apply {
        setBackgroundColor(0xee000000.toInt())
        setLayoutParams(ViewGroup.LayoutParams(-1, -1))
    }
    /**
     * A 30dp square icon with 8dp padding, pinned to the parent's end edge with 50dp top and right
     * margins; startOpenAnimation later shifts it down by topOffset.
     */
    private val closeButton = ImageView(context).apply {
        setImageResource(R.drawable.ic_clear)
        val w = context.resources.getDimension(R.dimen.dp_30).toInt()
        val p = context.resources.getDimension(R.dimen.dp_8).toInt()
        val margin_top = context.resources.getDimension(R.dimen.dp_50).toInt()
        val margin_right = context.resources.getDimension(R.dimen.dp_50).toInt()
        val lp = RelativeLayout.LayoutParams(w, w)
        lp.addRule(ALIGN_PARENT_END)
        lp.topMargin = margin_top
        lp.rightMargin = margin_right
        layoutParams = lp
        setPadding(p, p, p, p)
    }
    private var imagePath: String? = null
    private val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
    /**
     * Kept so that a new open animation or a detach can cancel the one already running.
     */
    private var rectAnimator: ValueAnimator? = null

    var closeListener: (() -> Unit)? = null

    init {
        // Children are drawn in the order they are added: the mask at the back, the image content
        // above it, and the close button on top.
        addView(maskView)
        addView(
            contentLayout,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        contentLayout.addView(
            scaleImageView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        addView(closeButton)
        B_2.E(closeButton, 100L, ClickDispatcher(9, this))
        scaleImageView.setOnImageEventListener(CropImageEventHandler(12, this))
    }

    private fun setRectF(rectF: RectF) {
        if (DelegateHolder.isLogEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && DelegateHolder.isLogEnabled()) {
                    message = "setRectF: rectF: $rectF"
                }
                tree.log(Log.DEBUG, message, null)
            }
        }
        // Moves contentLayout to rectF's top-left by translation and sizes it to rectF, truncating
        // to whole pixels; for example (0, 100, 1080, 2000) gives translationY 100 and a 1080 by
        // 1900 box. Assigning layoutParams again requests a layout with the new size.
        val target = contentLayout
        target.translationX = rectF.left
        target.translationY = rectF.top
        val lp = target.layoutParams
        lp.width = rectF.width().toInt()
        lp.height = rectF.height().toInt()
        target.layoutParams = lp
    }

    fun loadImage() {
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
        if (C1_2.m(context)) {
            return
        }
        // Built only once; later calls reuse the same group and ImageView.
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
        // Switches from the scale view to the Glide path.
        scaleImageView.visibility = View.GONE
        touchGroup?.visibility = View.VISIBLE

        imageView?.run {
            imagePath?.let {
                Glide.with(context).load(it)
                    .apply(requestOptions)
                    .into(this)
            }
        }
        // fit the preview to the screen aspect ratio
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val screenHeight = ScreenUtils.getScreenHeight(context)
        // If either screen dimension is zero, the image is hidden instead of being sized with a
        // zero value.
        if (screenWidth != 0 && screenHeight != 0) {
            val screenRatio = 1f * screenWidth / screenHeight
            // Both ratios come from the screen size, so the else branch runs: a 1000 by 2000
            // screen gives ratio 0.5, imageWidth 1000 and imageHeight 1000 / 0.5 = 2000.
            val imageRatio = 1f * screenWidth / screenHeight
            val imageWidth: Int
            val imageHeight: Int
            if (imageRatio < screenRatio) {
                imageHeight = screenHeight
                imageWidth = (imageHeight * imageRatio).toInt()
            } else {
                imageWidth = screenWidth
                imageHeight = (imageWidth / imageRatio).toInt()
            }
            imageView?.visibility = View.VISIBLE
            DelegateHolder.logDebug(
                AdValue(
                    screenWidth,
                    screenHeight,
                    imageWidth,
                    imageHeight
                )
            )
            touchGroup?.fitScaleToSize(screenWidth, screenHeight, imageWidth, imageHeight)
        } else {
            imageView?.visibility = View.INVISIBLE
        }
    }

    fun startOpenAnimation(path: String, startRectF: RectF, topOffset: Int) {
        val contentView = scaleImageView
        // Stored first so that loadImage can use it if the fallback below runs.
        imagePath = path
        // If setImage throws, the Glide path takes over and the animation below still runs.
        try {
            contentView.visibility = View.VISIBLE
            touchGroup?.visibility = View.GONE
            contentView.setImage(ImageSource.uri(path))
        } catch (e: Exception) {
            e.printStackTrace()
            loadImage()
        }
        if (DelegateHolder.isLogEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && DelegateHolder.isLogEnabled()) {
                    message = "startAnim: startRectF: $startRectF"
                }
                tree.log(Log.DEBUG, message, null)
            }
        }
        closeButton.translationY = topOffset.toFloat()
        // Full width from topOffset down to the layout's current height, so the layout must
        // already be measured; a 1080 by 2000 layout with topOffset 100 gives (0, 100, 1080,
        // 2000).
        val endRectF = RectF(0f, topOffset * 1f, width * 1f, height * 1f)
        DelegateHolder.logDebug { "startAnim: startRectF: $startRectF, endRectF: $endRectF" }
        // The earlier animator is cancelled and dropped so that two animators never move the same
        // layout.
        rectAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
            rectAnimator = null
        }
        rectAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
        }
        // A single RectF is reused for every frame and overwritten each time by
        // applyAnimationFrame.
        val rectF = RectF()
        rectAnimator?.addUpdateListener {
            applyAnimationFrame(rectF, startRectF, endRectF, this@ScaleImageLinearLayout, it)
        }
        rectAnimator?.addListener(
            AnimationListener(
                this,
                0,
                endRectF
            )
        )
        rectAnimator?.start()
    }


    /**
     * Cancelling here stops further frames from resizing a view that is no longer attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rectAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
            rectAnimator = null
        }
    }

    companion object {
        /**
         * Lets code outside the class reach the private setRectF.
         */
        @JvmStatic
        fun updateRectF(layout: ScaleImageLinearLayout, rectF: RectF) {
            layout.setRectF(rectF)
        }

        @JvmStatic
        fun applyAnimationFrame(
            rectF: RectF,
            startRectF: RectF,
            endRectF: RectF,
            layout: ScaleImageLinearLayout,
            it: ValueAnimator
        ) {
            val value = it.animatedValue as Float
            if (DelegateHolder.isLogEnabled()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && DelegateHolder.isLogEnabled()) {
                        message = "startAnim: value: $value"
                    }
                    tree.log(Log.DEBUG, message, null)
                }
            }
            // Each edge moves linearly with the animated value from 0 to 1; for example, a left
            // edge going from 200 to 0 is at 100 when value is 0.5.
            rectF.left = startRectF.left + (endRectF.left - startRectF.left) * value
            rectF.top = startRectF.top + (endRectF.top - startRectF.top) * value
            rectF.right = startRectF.right + (endRectF.right - startRectF.right) * value
            rectF.bottom = startRectF.bottom + (endRectF.bottom - startRectF.bottom) * value
            // The mask fades in with the same progress and is fully opaque when the content
            // reaches endRectF.
            layout.maskView.alpha = value
            layout.contentLayout.alpha = layout.alpha
            layout.setRectF(rectF)
        }
    }

    // The parts the open animation's listener (AnimationListener kind 0) hides and restores.
    val colorOverlay: View get() = maskView
    val iconRef: View get() = closeButton
    val scaledView: RegionScaleImageView get() = scaleImageView
    val elementContainer: View get() = contentLayout
}
