/*
 * Acts as an eyedropper over its parent. startAbsorb draws the parent into a snapshot bitmap,
 * creates the picker icon near the lower-left corner on first use, and samples once at the icon's
 * position. While absorbing, dragging moves the icon by the finger's offset from the touch-down
 * point. Each accepted move reads the snapshot pixel under the icon's sample point and passes it
 * to onColorPicked, and lifting or cancelling calls onRelease. reset ends a session by recycling
 * the snapshot and hiding the view, so startAbsorb must come before any sampling.
 */
package com.callevex.collage.view

import logging.LoggerRegistry
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.callevex.collage.R

/**
 * 这个是用来取色的
 */
class ColorAbsorbView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
	// 是否开启吸取颜色
	private var absorbing = false

	// 父布局的截图
	private var snapshot: Bitmap? = null

	// 取色器
	private var absorbImageView: ImageView? = null
	private var viewStartX = 0f
	private var viewStartY = 0f
	private var touchStartX = 0f
	private var touchStartY = 0f

	// 取色点相对取色器的偏移
	private var offsetX = 0
	private var offsetY = 0
	private var onColorPicked: ((Long) -> Unit)? = null
	private var onRelease: (() -> Unit)? = null

	/**
	 * 结束取色
	 */
	fun reset() {
		if (!absorbing) {
			return
		}
		absorbing = false
		snapshot?.recycle()
		snapshot = null
		visibility = View.INVISIBLE
	}

	fun moveAbsorbView(orgX: Float, orgY: Float) {
		val snapshot = snapshot ?: return
		val absorbView = absorbImageView ?: return
		// A move is dropped if any part of the icon would leave this view, so the icon stops at
		// the edges instead of being clamped.
		if (orgX < 0 || orgY < 0) {
			return
		}
		if (orgX + absorbView.width > width) {
			return
		}
		if (orgY + absorbView.height > height) {
			return
		}
		// 当前ImageView 的位置
		absorbView.translationX = orgX
		absorbView.translationY = orgY

		// 计算对应取色位置中点
		val targetX = orgX + offsetX
		val targetY = orgY + offsetY
		if (targetX < 0 || targetY < 0) {
			return
		}
		// The sample point sits at the icon origin plus offsetX and offsetY, and it must also fall
		// inside the snapshot.
		if (targetX >= snapshot.width || targetY >= snapshot.height) {
			return
		}
		val pixel: Int = snapshot.getPixel(targetX.toInt(), targetY.toInt())
		LoggerRegistry.holder logDebug {
			"moveAbsorbView x = ${targetX} y = ${targetY} view = ${this@ColorAbsorbView} snapshot = ${snapshot}"
		}
		// toLong sign-extends the ARGB int, so an opaque colour arrives as a negative Long; for
		// example, opaque red is -65536.
		onColorPicked?.invoke(pixel.toLong())
	}

	fun startAbsorb(
		onColorPicked: ((color: Long) -> Unit)? = null,
		onRelease: (() -> Unit)? = null,
	) {
		absorbing = true;
		this.onColorPicked = onColorPicked
		this.onRelease = onRelease

		visibility = View.VISIBLE;
		val contentContainer = parent as? View ?: return
		// 自身尺寸为0时不截图, 否则按父布局尺寸截图
		val absorbWidth = if (width == 0) width else contentContainer.width
		val absorbHeight = if (height == 0) height else contentContainer.height

		if (absorbWidth == 0 || absorbHeight == 0) {
			return
		}
		// 截图时隐藏取色器
		absorbImageView?.visibility = View.INVISIBLE
		val bitmap = Bitmap.createBitmap(absorbWidth, absorbHeight, Bitmap.Config.ARGB_8888)
		snapshot = bitmap
		// 绘制
		val canvas = Canvas(bitmap)
		// The icon was hidden just before this draw so that it does not appear in the sampled
		// pixels.
		contentContainer.draw(canvas)
		absorbImageView?.visibility = View.VISIBLE

		if (absorbImageView == null) {
			val imageView = ImageView(context)
			// 把取色器放哪
			val size = context.resources.getDimension(
				R.dimen.absorb_drawable_size,
			).toInt()
			val parentHeight = absorbHeight
			// 图标按132的设计尺寸缩放
			val sizeFactor = (1f * size) / 132
			// 截取图片的中心点
			offsetX = (16 * sizeFactor).toInt()
			offsetY = (sizeFactor * 114).toInt()
			// right icon size
			imageView.layoutParams = FrameLayout.LayoutParams(size, size)
			// 拾色器的图标
			imageView.setImageResource(R.drawable.absorb_drawable)
			// 拾色器的定位
			val startOrg = 1F * size / 3
			imageView.translationX = startOrg
			imageView.translationY = parentHeight - size - startOrg
			addView(imageView)
			absorbImageView = imageView
		}
		absorbImageView?.let {
			moveAbsorbView(it.translationX, it.translationY)
		}
	}

	override fun onTouchEvent(event: MotionEvent?): Boolean {
		if (!absorbing || event == null) {
			// Returning true consumes every touch, including those that arrive when not absorbing.
			return true
		}
		val action: Int = event.getAction()
		when (action) {
			MotionEvent.ACTION_DOWN -> {
				viewStartX = absorbImageView?.translationX ?: 0F
				viewStartY = absorbImageView?.translationY ?: 0F
				touchStartX = event.getX()
				touchStartY = event.getY()
			}

			MotionEvent.ACTION_MOVE -> {
				// The new position is the icon's touch-down position plus the finger's travel
				// since then.
				moveAbsorbView(
					viewStartX + (event.getX() - touchStartX),
					viewStartY + (event.getY() - touchStartY),
				)
				return true
			}

			MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
				onRelease?.invoke()
				return true
			}

			else -> true
		}
		return true
	}

	fun setAbsorb(absorb: Boolean) {
		absorbing = absorb;
	}

	// the companion the debug message provider reads (ui.color.DebugMessageProvider)
	companion object
}
