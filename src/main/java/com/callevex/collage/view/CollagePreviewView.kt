/*
 * Draws a square preview of a collage layout: the whole view is filled with fillPaint, then each
 * cell's path is filled with strokePaint. onMeasure fits a fixed 1:1 ratio into the offered
 * bounds. onSizeChanged passes the new size to layoutCollage, which fits every cell into the view
 * less the outer margin of the shared defaultStroke and shifts each path by that margin. Cell
 * geometry is therefore recomputed only on size changes, and onDraw only reads the collage field.
 */
package com.callevex.collage.view

import logging.LoggerRegistry
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.collage3.CollageLayout
import app.collage3.FilterItem

/**
 * 模板的预览
 */
class CollagePreviewView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?,
) : View(context, attrs, 0) {

	// 填充的颜色
	val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	// 画笔效果
	val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
	// 当前的预览的布局
	var collage: CollageLayout? = null

	private val transformMatrix = Matrix()

	init {
		setWillNotDraw(false)
		// 圈图的效果是填充的
		strokePaint.style = Paint.Style.FILL
		fillPaint.style = Paint.Style.FILL
		// Every cell path is shifted by the outer margin, matching the margin that layoutCollage
		// subtracts on both sides.
		transformMatrix.setTranslate(
			defaultStroke.outerMargin,
			defaultStroke.outerMargin,
		)
	}

	fun layoutCollage(
		width: Int,
		height: Int,
		collage: CollageLayout?,
	) {
		val stroke = defaultStroke
		if (width > 0 && height > 0) {
			LoggerRegistry.holder logDebug {
				"layoutCollage view = ${this@CollagePreviewView} width = ${width} height = ${height}"
			}
			collage?.let {
				for (cell in it.cellList) {
					// 重新计算切割的区域
					val actualWidth = (width - stroke.outerMargin * 2).toInt()
					val actualHeight = (height - stroke.outerMargin * 2).toInt()

					// 优先按照 图片圈图使用的是 以右下角为起点
					// 而去 translate 则是通过 layout 布局的移动位置进行校准的
					val paddingTop = if (!it.isPath) stroke.innerMargin else 0F
					val paddingLeft = if (!it.isPath) stroke.innerMargin else 0F

					// Inner padding is passed only for layouts that are not path-based.
					cell.transform(
						paddingLeft,
						actualWidth,
						paddingTop,
						actualHeight,
					)
					// The shift runs after cell.transform, so geometry computed for the reduced
					// area lines up inside the outer margin.
					cell.path?.apply {
						transform(transformMatrix)
					}
				}
			}
		} else {
			// error 无法设置尺寸
			LoggerRegistry.holder logError {
				"layoutCollage invalid size width = ${width} height = ${height}"
			}
		}
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// 分发到底层的canvas继续绘制
		canvas.drawRect(
			0F,
			0F,
			this.width * 1F,
			this.height * 1F,
			fillPaint,
		)
		collage?.let {
			for (cell in it.cellList) {
				cell.path?.let { canvas.drawPath(it, strokePaint) }
			}
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// 最大的视图宽度
		val maxWidthDestMeasure = MeasureSpec.getSize(widthMeasureSpec)
		// 最大的视图高度
		val maxHeightDestMeasure = MeasureSpec.getSize(heightMeasureSpec)
		// 目标宽高
		val dstWidth: Int
		val dstHeight: Int

		// 当前的比例
		val ctxScale = maxWidthDestMeasure * 1.0F / maxHeightDestMeasure
		// 这里先写死比例
		val ratio = 1F
		// With ratio 1 the smaller bound wins: 1080x1920 and 1920x1080 both give 1080x1080.
		if (ctxScale < ratio) {
			dstWidth = maxWidthDestMeasure
			dstHeight = (dstWidth / ratio).toInt()
		} else {
			dstWidth = (maxHeightDestMeasure * ratio).toInt()
			dstHeight = maxHeightDestMeasure
		}
		LoggerRegistry.holder logDebug {
			"onMeasure width = ${dstWidth} height = ${dstHeight}"
		}
		setMeasuredDimension(dstWidth,dstHeight)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		LoggerRegistry.holder logDebug {
			"onSizeChanged w = ${w} h = ${h}"
		}
		layoutCollage(
			width,
			height,
			collage,
		)
	}
	companion object{
		/**
		 * One shared item holds the margins for every preview instance.
		 */
		val defaultStroke = FilterItem(8F,4F,3F);
		// The same item under the name LazyMessage reads
		@JvmField val defaultFilter = defaultStroke
	}
}
