/*
 * Shows a background picture with a shrunken, blurred copy of it layered on top, or a plain colour
 * or drawable resource instead. setCollageBackground picks the source: a picture goes through
 * Glide into the base image with a listener that is given this view, while the colour and resource
 * paths clear both images and sourceBitmap. applyProgress acts only once sourceBitmap is set. It
 * turns progress into the upper layer's alpha and a blur strength, and applyBlur shrinks the
 * bitmap before BlurUtil blurs it. After setCollageRatio, onMeasure fits the template's ratio into
 * the offered space.
 */
package com.callevex.collage.view

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import blur.BlurUtil
import logging.LoggerRegistry
import app.collage3.CollageItem
import app.collage3.CollageBackground
import app.util.ScreenUtils

/**
 * 带模糊效果的背景图
 */
class BlurImageView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
	// 模板比例, 决定 layout 尺寸
	private var collageRatio: CollageItem? = null

	// 当前背景图
	@JvmField
	var sourceBitmap: Bitmap? = null
	// 当前的模糊度
	var blurProgress: Float = 0F
	// 用来比对刷新的模糊度
	val lastBlurProgress: Float = -1F
	// 屏幕尺寸
	val screenSize: Int = ScreenUtils.getScreenWidth(context)
	// 图片加载的缓存配置
	val requestOptions: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
	// 显示底图
	var bgImageView: ImageView? = null
	// 显示模糊的图
	var blurImageView: ImageView? = null

	init {
		// The picture under its blurred copy, both filling this view
		bgImageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }.also { addView(it, LayoutParams(-1, -1)) }
		// The blurred view is added second, so it is drawn above the base image.
		blurImageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }.also { addView(it, LayoutParams(-1, -1)) }
	}

	/**
	 * 应用模糊进度
	 */
	fun applyProgress(progress: Float) {
		blurProgress = progress
		val bitmap = sourceBitmap
		if (bitmap != null) {
			// Example: 0.05 gives alpha 0.5 and strength 0.01, which becomes radius 0 in
			// applyBlur. 0.5 gives full alpha and strength 0.4, or radius 10. 1.0 gives strength
			// 0.9, or radius 22.
			if (progress >= 0F && progress < 0.1F) {
				// 低于0.1时通过透明度过渡
				blurImageView?.alpha = progress * 10
				applyBlur(bitmap, 0.01F, false)
			} else {
				blurImageView?.alpha = 1F
				applyBlur(bitmap, progress - 0.1F, true)
			}
		}
	}

	/**
	 * 设置模糊图
	 */
	fun applyBlur(bitmap: Bitmap, progress: Float, forceBlur: Boolean) {
		//模糊
		LoggerRegistry.holder logDebug {
			"setBlurImageView START progress = ${progress} , sourceBitmap = ${sourceBitmap} bitmap = ${bitmap} width= ${bitmap.width} height= ${bitmap.height}"
		}
		if (!bitmap.isRecycled && bitmap.width != 0 && bitmap.height != 0) {
			// forceBlur skips the comparison with lastBlurProgress, so the high-progress branch
			// blurs again on every call.
			if (forceBlur || lastBlurProgress != progress) {
				// 当前图片最长边
				val currSize = if (bitmap.width < bitmap.height) {
					bitmap.height
				} else {
					bitmap.width
				}
				// 缩放后的目标比例
				val maxImageSize = 0.12F
				// 按屏幕尺寸计算图片缩放比例
				val currRatio = 1F * currSize / screenSize
				// The shrunken longest side ends up at 0.12 of the screen width. Example: a 1080
				// screen and a 2000x1500 bitmap give currRatio about 1.85, scaleRatio about 0.065
				// and a copy about 129x97.
				val scaleRatio = maxImageSize / currRatio
				//原图按比例缩小，再模糊
				LoggerRegistry.holder logDebug {
					"setBlurImageView currRatio = ${currRatio} scaleRatio = ${scaleRatio}"
				}
				val bmpP = Bitmap.createBitmap(
					(bitmap.width * scaleRatio).toInt(),
					(bitmap.height * scaleRatio).toInt(),
					Bitmap.Config.ARGB_8888,
				)
				val canvas = Canvas(bmpP)
				val m = Matrix()
				// Drawing at the origin through this scale matrix fits the whole source into the
				// small copy, which blurImageView then shows with CENTER_CROP at full view size.
				m.preScale(scaleRatio, scaleRatio)
				canvas.setMatrix(m)
				canvas.drawBitmap(bitmap, 0F, 0F, null)
				// 根据进度换算模糊半径, 最大为25
				val bestBlur = BlurUtil.blur(bmpP, (25 * progress).toInt())
				// A null result leaves the previous blurred image in place.
				if (bestBlur != null) {
					blurImageView?.setImageBitmap(bestBlur)
				}
			}
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// 最大宽度
		val widthSize = MeasureSpec.getSize(widthMeasureSpec)
		// 最大高度
		val heightSize = MeasureSpec.getSize(heightMeasureSpec)

		val ctxScale = widthSize * 1.0F / heightSize
		collageRatio?.apply {
			// 模板是宽高比scale
			// widthSize/heightSize 是最大尺寸的宽高比
			// scale超过时候说明这个模板将高度撑起来
			// 反之将宽度撑满
			val ratio = scale
			val targetHeight: Int
			val targetWidth: Int
			// Example: bounds of 1080x1920 (ctxScale 0.5625) with scale 1.0 give 1080x1080. With
			// scale 0.5 the bounds are wider than the template, so the height fills and the width
			// is 960. Without a collageRatio, the size from super stands.
			if (ctxScale < ratio) {
				targetWidth = widthSize
				targetHeight = (widthSize / ratio).toInt()
			} else {
				targetWidth = (heightSize * ratio).toInt()
				targetHeight = heightSize
			}
			LoggerRegistry.holder logDebug {
				"onMeasure ratio = ${ratio} width = ${targetWidth} height = ${targetHeight}"
			}
			setMeasuredDimension(targetWidth, targetHeight)
		}
	}

	fun setCollageRatio(collageRatio: CollageItem) {
		this.collageRatio = collageRatio
		requestLayout()
	}

	/**
	 * 设置颜色背景
	 */
	fun setColor(color: Int) {
		setBackgroundColor(color)
		// Clearing sourceBitmap makes later applyProgress calls do nothing until a new picture
		// arrives.
		sourceBitmap = null
		bgImageView?.setImageBitmap(null)
		blurImageView?.setImageBitmap(null)
	}

	/**
	 * 设置背景资源
	 */
	fun setResourceRes(res: Int) {
		setBackgroundResource(res)
		sourceBitmap = null
		bgImageView?.setImageBitmap(null)
		blurImageView?.setImageBitmap(null)
	}

	// The collage background, a picture (the blur source, through BlurBitmapCallback), a
	// gradient resource or a colour; and the blur of the current progress again
	fun setCollageBackground(background: CollageBackground?) {
		val path = background?.backgroundPath
		when {
			background == null -> {}
			path != null -> com.bumptech.glide.Glide.with(this).asBitmap().load(path).listener(app.collage.log.BlurBitmapCallback(this)).into(bgImageView!!)
			background.backgroundResId != -1 -> setResourceRes(background.backgroundResId)
			else -> setColor(background.backgroundColor.toInt())
		}
	}

	fun applyBlur(progress: Float) = applyProgress(progress)
}
