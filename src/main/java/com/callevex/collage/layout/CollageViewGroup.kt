/*
 * Arranges image views as collage cells: each child is placed on its cell's bounds, clipped to the
 * cell path, and outlined with border, selection and swap strokes. The setters store layout,
 * margin, border and ratio, then hand geometry to childLayouter.layoutChildren; onMeasure fits the
 * view to the aspect ratio and onLayout places child i on cell i. This index pairing between
 * children and cells is set up by setCollageLayout and relied on by drawing, layout and touch
 * handling. onDrawForeground rebuilds the edge-handle rectangles into dragRegions, and the next
 * ACTION_DOWN in onTouchEvent hit-tests them. A touch either drags a cell edge through
 * touchHandler.pointDragger or pans, zooms and rotates the chosen image's matrix.
 */
package com.callevex.collage.layout

import Xa.LoggerRegistry
import W3.DelegateHolder
import O3.EventDispatcher
import A9.ActionDispatcher
import D4.ConvertHelper
import E9.ZoomImageView
import com.google.android.gms.internal.ads.GH
import com.callevex.collage.R
import kotlin.jvm.internal.Ref
import s9.CollageConfig
import app.collage3.CollageBorder
import app.collage3.CollageItem
import app.collage3.CollageLayout
import app.collage3.FilterItem
import app.collage3.MediaImageLoader
import app.collage3.PathCell
import app.collage3.CellDrag
import app.collage3.Point2
import app.folder3.FolderCallback
import x3.RtspTrackSet
import app.collage.measure.CollageCellState
import layout.PointPair
import android.content.Context
import app.collage3.CollageBackground
import com.brisafen.common.media.data.MediaData
import java.io.File
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import j1.EventLogger

class CollageViewGroup(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Makes onLayout re-place children even when this view's own frame is unchanged; refreshLayout
     * sets it and onLayout clears it.
     */
    var layoutChanged = false
    var collageLayout: CollageLayout? = null
    /**
     * Its scale drives onMeasure; while it or its scale is null, onMeasure keeps the size from
     * FrameLayout. It is also exposed through collageRatio.
     */
    var aspectRatio: CollageItem? = null
    /**
     * outerMargin is read as whole pixels for the layout margins and the measured size; the item
     * is also passed to layoutChildren.
     */
    var collageMargin: FilterItem? = null
    var collageBorder: CollageBorder? = null
    /**
     * Supplies the loaders (items), the border width and the choosePic and swapState values that
     * drawChild and onDrawForeground use.
     */
    var collageState: CollageConfig? = null

    /**
     * Stroke drawn over each cell path; a color of 0 makes the border invisible whatever its
     * width.
     */
    val cellPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Outline of the selected cell; half of its stroke width also becomes the handle shift in
     * onDrawForeground.
     */
    val choosePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Dashed outline drawn on the unselected cells while swap state is on.
     */
    val swapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Computes cell geometry from the view size, the margin item and the layout; several setters
     * and onSizeChanged call it.
     */
    val childLayouter = RtspTrackSet(this)
    /**
     * Holds the lazily decoded handle bitmap, its size, the handle shift and the touchPoints list
     * that onDrawForeground refills.
     */
    val drawHelper = CollageCellState(this)
    /**
     * Holds the selection, the swap flag, the handle grabbed on ACTION_DOWN (downDrag) and the
     * edge dragger used by onTouchEvent.
     */
    val touchHandler = EventDispatcher(this, ActionDispatcher(27, this), FolderCallback(this, 4, context))
    /**
     * Handle rectangles from the last foreground pass; it points at drawHelper.touchPoints, so a
     * new pass clears and refills the same list.
     */
    var dragRegions: ArrayList<CellDrag>? = null

    init {
        // With the will-not-draw flag set, the framework skips draw(), so onDraw and
        // onDrawForeground would not run and no handles would appear.
        setWillNotDraw(false)
        // Zero width and transparent color keep borders hidden until setBorderSize or
        // setCollageBorder changes them.
        cellPaint.strokeWidth = 0f
        cellPaint.style = Paint.Style.STROKE
        cellPaint.color = 0

        choosePaint.strokeWidth = 16f
        choosePaint.style = Paint.Style.STROKE
        choosePaint.color = context.getColor(R.color.colorPrimary)

        swapPaint.strokeWidth = 16f
        swapPaint.style = Paint.Style.STROKE
        val dimension = context.resources.getDimension(R.dimen.border_line_width)
        // Dash and gap are both one border_line_width long, and the pattern starts at phase 0.
        swapPaint.pathEffect = DashPathEffect(floatArrayOf(dimension, dimension), 0f)
        swapPaint.color = -47104
    }

    // Hands the message to every registered tree; the message is built once, on first need.
    private inline fun logAt(priority: Int, message: () -> String) {
        // Checks once before the loop so that no message is built when no logger is installed.
        if (DelegateHolder.hasLoggers()) {
            var text: String? = null
            for (tree in LoggerRegistry.trees) {
                // The message is built at most once and then reused for the remaining trees.
                if (text == null && DelegateHolder.hasLoggers()) {
                    text = message()
                }
                tree.log(priority, text, null)
            }
        }
    }

    /**
     * Recomputes cell geometry from the current width and height; with refresh false the caller
     * must trigger the layout pass itself.
     */
    fun refreshLayout(refresh: Boolean) {
        // Set before the geometry is recomputed, so the next onLayout moves the children to the
        // new cell bounds even if this view did not move.
        layoutChanged = true
        val width = width
        val height = height
        val cellMargin = collageMargin
        val layout = collageLayout
        childLayouter.layoutChildren(width, height, cellMargin, layout)
        if (refresh) {
            requestLayout()
        }
    }

    /**
     * A size of 0 forces a transparent stroke whatever the border color. For example, size 4 with
     * a border uses that border's color, and size 4 with a null border gives color 0.
     */
    fun setBorderSize(size: Float, refresh: Boolean) {
        logAt(3) { "setBorderSize: borderSize: $size" }
        cellPaint.strokeWidth = size
        if (size == 0f) {
            cellPaint.color = 0
        } else {
            cellPaint.color = collageBorder?.color?.toInt() ?: 0
        }
        if (refresh) {
            invalidate()
        }
    }

    /**
     * The stroke width is left as it is; the border width in collageState decides whether the
     * color is applied. A null state or a nonzero width takes the border's color, or 0 for a null
     * border.
     */
    fun setCollageBorder(border: CollageBorder?, refresh: Boolean) {
        logAt(3) { "CollageViewTT:: setCollageBorder: collageBorder: $border" }
        this.collageBorder = border
        val state = collageState
        var size: Float? = null
        if (state != null) {
            size = state.borderWidth
        }
        if (size != null && size == 0f) {
            cellPaint.color = 0
        } else {
            cellPaint.color = border?.color?.toInt() ?: 0
        }
        if (refresh) {
            invalidate()
        }
    }

    /**
     * Gives loader i the cell at index i and adds its target view in the same order. The loader
     * list must be at least as long as the cell list; loaders past the cell count are ignored. A
     * null layout is only stored, and refresh still re-lays out.
     */
    fun setCollageLayout(layout: CollageLayout?, refresh: Boolean) {
        logAt(3) { "setCollageLayout: collageLayout: $layout" }
        this.collageLayout = layout
        if (layout != null) {
            val state = collageState
            if (state != null) {
                val cellLoads = state.items
                if (cellLoads != null) {
                    val cellList = layout.cellList
                    // With fewer loaders than cells the error is logged and the existing children
                    // are kept unchanged.
                    if (cellLoads.size < cellList.size) {
                        logAt(6) { "initGroupChild: 发生错误！！图片数量小于空间数量" }
                    } else {
                        val collageView = childLayouter.collageView
                        // Children are rebuilt from scratch so that child index i lines up with
                        // cell i, which drawChild, onLayout and onTouchEvent depend on.
                        collageView.removeAllViews()
                        for (index in 0 until cellList.size) {
                            val cell = cellList[index]
                            val loader = cellLoads[index]
                            loader.cell = cell
                            val imageView = loader.target
                            if (imageView != null) {
                                collageView.addView(imageView)
                            }
                            // The image load is started after the cell is assigned, for each cell
                            // in turn.
                            loader.loadImage(collageView.context)
                        }
                    }
                }
            }
        }
        if (refresh) {
            refreshLayout(true)
        }
    }

    /**
     * Clips the child to its cell path, then draws the strokes inside the same save/restore.
     * Because of that the strokes are clipped too: only the inner half of a path-centered stroke
     * shows, so a 16px selection stroke appears 8px wide inside the cell.
     */
    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        logAt(3) { "CollageViewTT:: drawChild: " }
        val layout = collageLayout
        val helper = drawHelper
        // Paired with restore below so that one child's clip does not reach the next child or the
        // foreground.
        canvas.save()
        if (child != null && layout != null) {
            val index = helper.collageView.indexOfChild(child)
            val cellList = layout.cellList
            // A child whose index is at or beyond the cell count is drawn without a clip.
            if (index < cellList.size) {
                val collageCell = cellList[index]
                val path = collageCell.path
                if (path != null) {
                    canvas.clipPath(path)
                }
            }
        }
        val drawChild = super.drawChild(canvas, child, drawingTime)
        // getOrNull below covers an index of -1 or one past the cell list.
        val childIndex = indexOfChild(child)
        val cellPaint = this.cellPaint
        val choosePaint = this.choosePaint
        val swapPaint = this.swapPaint
        val state = collageState
        val swapState = state?.swapState ?: false
        val collageLayout = this.collageLayout
        val choosePic = state?.choosePic
        if (child != null && collageLayout != null) {
            val collageCell = collageLayout.cellList.getOrNull(childIndex)
            if (collageCell != null) {
                val path = collageCell.path
                if (path != null) {
                    canvas.drawPath(path, cellPaint)
                    // The selected cell gets the solid outline; while swapping, each other cell
                    // gets the dashed one. Without a selection only the border is drawn.
                    if (choosePic != null) {
                        if (collageCell == choosePic.cell) {
                            canvas.drawPath(path, choosePaint)
                        } else if (swapState) {
                            canvas.drawPath(path, swapPaint)
                        }
                    }
                }
            }
        }
        canvas.restore()
        return drawChild
    }

    /**
     * The outer margin becomes equal layout margins on all four sides, with 0 for a null item;
     * assigning layoutParams requests a new layout. A parent whose params are not
     * MarginLayoutParams gets no margins.
     */
    fun setCollageMargin(margin: FilterItem?, refresh: Boolean) {
        logAt(3) { "CollageViewTT:: setCollageMargin: collageMargin: $margin" }
        this.collageMargin = margin
        if (refresh) {
            refreshLayout(false)
        }
        // The geometry refresh above runs before the margins change, so it uses the current size.
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            val marginVal = margin?.outerMargin?.toInt() ?: 0
            params.setMargins(marginVal, marginVal, marginVal, marginVal)
            layoutParams = params
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        logAt(3) { "CollageViewTT:: onDraw: " }
    }

    /**
     * Draws a drag handle on each straight edge of the selected cell, for a PathCell with cellType
     * 0 only. Each handle rectangle is recorded with its edge index so that onTouchEvent can start
     * an edge drag.
     */
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        val layout = collageLayout
        val choosePaint = this.choosePaint
        val chooseView = collageState?.choosePic
        val state = drawHelper
        val regions = state.touchPoints
        // Cleared on every pass, so handles from an earlier selection cannot be hit once that
        // selection is gone.
        regions.clear()
        if (layout != null && chooseView != null) {
            val collageCell = chooseView.cell
            if (collageCell != null && collageCell.path != null && collageCell is PathCell) {
                if (collageCell.cellType == 0) {
                    // The handle bitmap is decoded once and reused until it is recycled. If
                    // decoding fails, rectangles are still computed and recorded, but no bitmap is
                    // drawn.
                    if (state.bitmap == null || state.bitmap!!.isRecycled) {
                        val bitmap: Bitmap? = try {
                            BitmapFactory.decodeResource(state.collageView.context.resources, R.drawable.other_ic_drag_cell_indicator)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        state.bitmap = bitmap
                        if (bitmap != null) {
                            // Handle size is taken from the bitmap, and the shift is half the
                            // selection stroke: 8 for the 16f stroke set in init.
                            state.translateX = bitmap.width.toFloat()
                            state.translateY = bitmap.height.toFloat()
                            state.rotation = choosePaint.strokeWidth / 2
                        }
                    }
                    val marginPoints = collageCell.marginPoints
                    val originPoints = collageCell.originPoints
                    if (marginPoints != null) {
                        regions.clear()
                        // Edge i runs from point i to point i + 1, and edge 3 wraps back to point
                        // 0, so four margin points and four origin points are expected.
                        for (index in 0..3) {
                            val firstPoint = marginPoints[index]
                            val originFirst = originPoints[index]
                            val secondPoint = if (index == 3) marginPoints[0] else marginPoints[index + 1]
                            val originSecond = if (index == 3) originPoints[0] else originPoints[index + 1]
                            // True when both end points share x; a handle on such an edge is later
                            // rotated by 90 degrees.
                            val isHorizontal = firstPoint.x == secondPoint.x
                            val width = state.translateX
                            val height = state.translateY
                            val cellList = layout.cellList
                            var bounds: RectF? = null
                            // Handles are built only for edges where neither ConvertHelper check
                            // holds for the two origin points.
                            if (!ConvertHelper.isIdentityScaleX(originFirst, originSecond) && !ConvertHelper.isIdentityScaleY(originFirst, originSecond)) {
                                // The edge's line is x = offset when both x values match,
                                // otherwise y = slope * x + offset. For example, (0,0) to (2,1)
                                // gives slope 0.5 and offset 0.
                                val lineMatch = originSecond.x - originFirst.x == 0f
                                var slope = 0.0f
                                var offset = originFirst.x
                                if (!lineMatch) {
                                    slope = (originSecond.y - originFirst.y) / (originSecond.x - originFirst.x)
                                }
                                if (!lineMatch) {
                                    offset = originFirst.y - slope * originFirst.x
                                }
                                // No indicator when a non-default cell shares this edge's line
                                var blocked = false
                                // Checks each PathCell's origin points, revisiting the first one,
                                // against the line with exact float equality; a point of a cell
                                // with cellType other than 0 on the line suppresses this handle.
                                cellLoop@ for (cell in cellList) {
                                    if (cell !is PathCell) continue
                                    val pathCell = cell
                                    val cellOrigins = pathCell.originPoints
                                    // One extra iteration makes the loop compare the first point
                                    // again as the wrap-around vertex.
                                    val cellIndex = cellOrigins.size + 1
                                    for (originIndex in 0 until cellIndex) {
                                        val originPoint = if (originIndex == cellOrigins.size) cellOrigins[0] else cellOrigins[originIndex]
                                        val matchFound = if (lineMatch) {
                                            originPoint.x == offset
                                        } else {
                                            (slope * originPoint.x) + offset == originPoint.y
                                        }
                                        if (matchFound && pathCell.cellType != 0) {
                                            blocked = true
                                            break@cellLoop
                                        }
                                    }
                                }
                                if (!blocked) {
                                    val halfWidth = width / 2f
                                    val halfHeight = height / 2f
                                    // The handle is centered on the edge midpoint in margin-point
                                    // coordinates, truncated to Int. For example, edge x = 100
                                    // from y = 0 to 200 with a 40x40 bitmap gives
                                    // (80,80)-(120,120).
                                    if (firstPoint.x == secondPoint.x) {
                                        val midY = ((firstPoint.y + secondPoint.y) / 2f).toInt()
                                        val middleX = firstPoint.x.toInt()
                                        bounds = RectF(
                                            middleX - halfWidth, midY - halfHeight,
                                            middleX + halfWidth, midY + halfHeight
                                        )
                                    } else if (firstPoint.y == secondPoint.y) {
                                        val midX = ((firstPoint.x + secondPoint.x) / 2f).toInt()
                                        val middleY = firstPoint.y.toInt()
                                        bounds = RectF(
                                            midX - halfWidth, middleY - halfHeight,
                                            midX + halfWidth, middleY + halfHeight
                                        )
                                    }
                                }
                            }
                            DelegateHolder.logDebug { "onDrawForeground:getDrawRectF isWidth: $index,p1: $firstPoint,p2: $secondPoint,isHorizontal: $isHorizontal" }
                            if (bounds != null) {
                                regions.add(CellDrag(collageCell, bounds, index))
                                val rotationValue = state.rotation
                                // Shifts the rectangle by the handle shift in a fixed direction
                                // for each edge: edge 0 down, 1 left, 2 up, 3 right. With a shift
                                // of 8, edge 0's rectangle moves 8px down.
                                when (index) {
                                    0 -> {
                                        bounds.top += rotationValue
                                        bounds.bottom += rotationValue
                                    }
                                    1 -> {
                                        bounds.left -= rotationValue
                                        bounds.right -= rotationValue
                                    }
                                    2 -> {
                                        bounds.top -= rotationValue
                                        bounds.bottom -= rotationValue
                                    }
                                    3 -> {
                                        bounds.left += rotationValue
                                        bounds.right += rotationValue
                                    }
                                    else -> {}
                                }
                                val bitmapHandle = state.bitmap
                                if (bitmapHandle != null) {
                                    // The bitmap is placed at the rectangle's top-left; on edges
                                    // whose points share x it is turned 90 degrees about the
                                    // rectangle's center.
                                    val bitmapMatrix = Matrix()
                                    bitmapMatrix.setTranslate(bounds.left, bounds.top)
                                    if (isHorizontal) {
                                        val centerX = bounds.left + (bounds.right - bounds.left) / 2f
                                        val centerY = bounds.top + (bounds.bottom - bounds.top) / 2f
                                        bitmapMatrix.postRotate(90.0f, centerX, centerY)
                                    }
                                    canvas.drawBitmap(bitmapHandle, bitmapMatrix, null)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Published for the next ACTION_DOWN in onTouchEvent; it stays empty when nothing is
        // selected.
        dragRegions = regions
    }

    /**
     * Places child i on cell i's bounds truncated to Int, stopping at the smaller of the child
     * count and the cell count. Children whose cell has no bounds keep their previous position.
     * Nothing moves unless the frame changed or refreshLayout requested it.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val changeFlag = layoutChanged || changed
        logAt(3) { GH.h("CollageViewTT:: onLayout: isChanged: ", changeFlag) }
        if (changeFlag) {
            val layout = collageLayout
            val view = childLayouter.collageView
            val childCount = view.childCount
            if (layout != null) {
                for (index in 0 until childCount) {
                    if (index >= layout.cellList.size) {
                        break
                    }
                    val bounds = layout.cellList[index].bounds
                    if (bounds != null) {
                        logAt(3) { "CollageViewTT:: onLayout: " }
                        val child = view.getChildAt(index)
                        child.layout(
                            bounds.left.toInt(),
                            bounds.top.toInt(),
                            bounds.right.toInt(),
                            bounds.bottom.toInt()
                        )
                    }
                }
            }
        }
        // Cleared on every pass, so later passes leave the children alone until refreshLayout or a
        // frame change comes.
        layoutChanged = false
    }

    /**
     * Fits the ratio into the parent's measured size minus the margin on both sides. Example:
     * parent 1080x1920 and margin 20 give 1040x1880, a ratio of 0.553. Scale 1.0 is wider, so
     * width 1040 and height 1040; scale 0.5 gives height 1880 and width 940.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val marginValue = collageMargin?.outerMargin?.toInt() ?: 0
        // The IntRef objects only serve as mutable int holders for these sizes.
        val widthRef = Ref.IntRef()
        val parent = parent
        val flag = parent is ViewGroup
        val realParent = if (flag) parent as ViewGroup else null
        if (realParent != null) {
            widthRef.element = realParent.measuredWidth - marginValue * 2
            val heightRef = Ref.IntRef()
            val newParent = getParent()
            val newFlag = newParent is ViewGroup
            val realNewParent = if (newFlag) (newParent as ViewGroup) else null
            if (realNewParent != null) {
                heightRef.element = realNewParent.measuredHeight - marginValue * 2
                DelegateHolder.logDebug { "onMeasure: maxWidth: $widthRef, maxHeight: $heightRef" }
                // A height of 0 makes the ratio infinite or NaN, and both fall to the else branch,
                // giving height 0.
                val ratio = widthRef.element * 1.0f / heightRef.element
                val scale = aspectRatio?.scale
                if (scale != null) {
                    val finalWidth = Ref.IntRef()
                    val finalHeight = Ref.IntRef()
                    if (ratio < scale) {
                        // 较窄
                        finalWidth.element = widthRef.element
                        finalHeight.element = (finalWidth.element / scale).toInt()
                    } else {
                        // 较高
                        finalHeight.element = heightRef.element
                        finalWidth.element = (finalHeight.element * scale).toInt()
                    }
                    DelegateHolder.logDebug { "onMeasure: ratio: $scale, $finalWidth, $finalHeight, " }
                    val layout = collageLayout
                    if (layout != null) {
                        // When the layout reports it is not visible, both sides become the smaller
                        // one, so the view is measured square.
                        if (!layout.isVisible) {
                            val temp = minOf(finalWidth.element, finalHeight.element)
                            finalWidth.element = temp
                            finalHeight.element = temp
                        }
                    }
                    DelegateHolder.logDebug { "onMeasure: ratio: , remeasureWidth $finalWidth, remeasureHeight: $finalHeight" }
                    setMeasuredDimension(finalWidth.element, finalHeight.element)
                }
            }
        }
    }

    /**
     * Recomputes cell geometry for the new size; the changed flag passed to the following onLayout
     * then re-places the children.
     */
    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        DelegateHolder.logDebug { "onSizeChanged: width: $newWidth, height: $newHeight" }
        val width = getWidth()
        val height = getHeight()
        val margin = collageMargin
        val layout = collageLayout
        childLayouter.layoutChildren(width, height, margin, layout)
    }

    /**
     * ACTION_DOWN either grabs an edge handle or picks the touched cell, possibly swapping first.
     * Later events drag the grabbed edge, or else pan, zoom or rotate the selected image. Every
     * event returns true so the whole gesture keeps coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            val regions = dragRegions
            val layout = collageLayout
            val handler = touchHandler
            val collageView = handler.collageView
            if (event.action == MotionEvent.ACTION_DOWN) {
                val x = event.x
                val y = event.y
                // The labelled return yields the first handle rectangle that contains the touch
                // point, or null.
                val touchedRegion = run {
                    // Handles react only while touchHandler has a selection and a foreground pass
                    // has filled the regions.
                    if (handler.choosePic != null && regions != null) {
                        regions.forEach { region ->
                            if (region.iconRect.contains(x, y)) {
                                return@run region
                            }
                        }
                    }
                    null
                }
                handler.downDrag = touchedRegion
                // Finds the first child index whose cell region contains the point, or -1. With a
                // null layout the loop runs to the end and gives -1.
                if (touchedRegion == null) {
                    val childCount = collageView.childCount
                    var index = 0
                    while (true) {
                        if (index >= childCount) {
                            index = -1
                            break
                        }
                        if (layout != null) {
                            val cellList = layout.cellList
                            val cellCount = cellList.size
                            if (index >= 0 && index < cellCount) {
                                val collageCell = cellList[index]
                                var region = collageCell.region
                                // The region is built once from the path, limited to the cell
                                // bounds, and cached on the cell. A cell without a path or bounds
                                // caches an empty region that never matches.
                                if (region == null) {
                                    region = Region()
                                    val cellPath: Path? = collageCell.path
                                    if (cellPath != null) {
                                        val bounds: RectF? = collageCell.bounds
                                        if (bounds != null) {
                                            region.setPath(
                                                cellPath,
                                                Region(
                                                    bounds.left.toInt(),
                                                    bounds.top.toInt(),
                                                    bounds.right.toInt(),
                                                    bounds.bottom.toInt()
                                                )
                                            )
                                        }
                                    }
                                    collageCell.region = region
                                }
                                if (region.contains(x.toInt(), y.toInt())) {
                                    break
                                }
                            }
                        }
                        index++
                    }
                    // The swap callback runs before the selection changes and receives -1 when the
                    // touch missed every cell.
                    if (handler.choosePic != null && handler.swapState) {
                        handler.onSwap.invoke(index)
                    }
                    // The selection is replaced on each down without a handle hit; the supplier
                    // receives the found index, which can be -1.
                    handler.choosePic = handler.choosePicSupplier.invoke(index)
                }
            }
            // downDrag is set only on ACTION_DOWN, so it stays in place for the later events of
            // this gesture until the next down.
            val localDrag = handler.downDrag
            if (localDrag != null) {
                if (layout != null) {
                    val width = collageView.width
                    val height = collageView.height
                    val drawOps = handler.pointDragger
                    val logicalCells = layout.cellList
                    val motionType = event.action
                    // Matched on the raw action: 0 down, 2 move, 1 up, 3 cancel. Pointer-down and
                    // pointer-up codes fall to the else branch.
                    when (motionType) {
                        0 -> {
                            // Positions are kept as fractions of the view size; for example, x =
                            // 540 in a 1080-wide view is 0.5.
                            drawOps.offsetX = event.x / width
                            drawOps.offsetY = event.y / height
                            drawOps.points.clear()
                            val dragCell = localDrag.cell
                            // Builds the dragged edge's line the same way onDrawForeground does,
                            // from origin point index to index + 1 with a wrap at 3.
                            val start = dragCell.originPoints[localDrag.index]
                            val end = if (localDrag.index == 3) dragCell.originPoints[0] else dragCell.originPoints[localDrag.index + 1]
                            val dx = end.x - start.x
                            val alike = dx == 0f
                            // 计算斜率
                            val slope = if (!alike) (end.y - start.y) / dx else 0.0f
                            val offset = if (!alike) start.y - start.x * slope else start.x
                            DelegateHolder.logDebug { "onActionDown: alike ?: $alike, k: $slope, b: $offset" }
                            // For each PathCell, the first two consecutive origin points that lie
                            // on the line select the matching pointList entries as a pair.
                            // startPoint resets when a point misses, so only adjacent hits count.
                            // These pairs are the edges moved by updateLogic.
                            for (cell in logicalCells) {
                                if (cell !is PathCell) continue
                                val pathCell = cell
                                // 所有的点（四个方向的点）
                                val pointList = pathCell.pointList
                                // 四个代表单元的点
                                val originPoints = pathCell.originPoints
                                logAt(3) { EventLogger.describe("onActionDown: pointList1: ", originPoints) }
                                var startPoint: Point2? = null
                                var endPoint: Point2? = null
                                for (i in 0 until originPoints.size + 1) {
                                    val checkStart = if (i == pointList.size) pointList[0] else pointList[i]
                                    val checkEnd = if (i == originPoints.size) originPoints[0] else originPoints[i]
                                    val checkFlag = if (alike) {
                                        checkEnd.x == offset
                                    } else {
                                        checkEnd.x * slope + offset == checkEnd.y
                                    }
                                    DelegateHolder.logDebug { "onActionDown: 判断点是否是斜率相同的点： $i,originPoints: $originPoints,  is alike ?: $alike, b: $checkFlag, alikePoint: $checkEnd" }

                                    if (checkFlag) {
                                        if (startPoint != null) {
                                            endPoint = checkStart
                                            break
                                        } else {
                                            startPoint = checkStart
                                        }
                                    } else {
                                        startPoint = null
                                    }
                                }
                                logAt(3) { EventLogger.describe("onActionDown: pointList2: ", originPoints) }
                                if (startPoint != null && endPoint != null) {
                                    drawOps.points.add(PointPair(startPoint, endPoint))
                                }
                            }
                            logAt(3) { "onActionDown: downDrag: $localDrag" }
                            logAt(3) { EventLogger.describe("onActionDown: withPointList: ", drawOps.points) }
                        }
                        2 -> {
                            val relativeX = event.x / width
                            val relativeY = event.y / height
                            // Applies the change since the previous event, then stores the current
                            // position, so each move is incremental. For example, 0.50 to 0.52
                            // passes 0.02.
                            drawOps.updateLogic(localDrag, relativeX - drawOps.offsetX, relativeY - drawOps.offsetY)
                            drawOps.offsetX = relativeX
                            drawOps.offsetY = relativeY
                        }
                        1, 3 -> {
                            // Up and cancel apply the final change without storing the position,
                            // then drop the edge pairs.
                            drawOps.updateLogic(localDrag, (event.x / width) - drawOps.offsetX, (event.y / height) - drawOps.offsetY)
                            drawOps.points.clear()
                        }
                        else -> {}
                    }
                }
                // Geometry is recomputed and re-laid out after each event while an edge is
                // grabbed.
                collageView.refreshLayout(true)
            } else {
                val choiceValue = handler.choosePic
                if (choiceValue != null) {
                    val zoomImageView = choiceValue.target
                    if (zoomImageView != null) {
                        logAt(3) { EventLogger.describeAction(event.action, "onTouchEvent: 执行Cell action: ") }
                        DelegateHolder.logDebug { "onTouchEvent: event: $event" }
                        // An image view without a drawable handles the event itself.
                        if (zoomImageView.drawable == null) {
                            zoomImageView.onTouchEvent(event)
                        } else {
                            // Masking with 255 removes the pointer-index bits, so pointer down and
                            // pointer up events match their cases.
                            val actionCode = (event.action).and(255)
                            val currentMatrix = zoomImageView.baseMatrix
                            val touchStart = zoomImageView.midPoint
                            val touchCurrent = zoomImageView.downPoint
                            when (actionCode) {
                                MotionEvent.ACTION_DOWN -> {
                                    // Takes a snapshot of the current matrix, records the finger
                                    // in both points and enters pan mode 1.
                                    currentMatrix.set(zoomImageView.drawMatrix)
                                    touchCurrent.set(event.x, event.y)
                                    touchStart.set(event.x, event.y)
                                    zoomImageView.fitMode = 1
                                }
                                MotionEvent.ACTION_POINTER_DOWN -> {
                                    // Only when pointer index 0 or 1 goes down: finger 0 goes to
                                    // touchCurrent and finger 1 to touchStart. Their midpoint
                                    // becomes the zoom center and their distance becomes
                                    // baseScale. Mode 4 is set only when they are more than 10px
                                    // apart.
                                    if (event.actionIndex <= 1) {
                                        // 设置活动指针
                                        touchCurrent.set(event.getX(0), event.getY(0))
                                        touchStart.set(event.getX(1), event.getY(1))
                                        val centerX = (touchCurrent.x + touchStart.x) / 2
                                        val centerY = (touchCurrent.y + touchStart.y) / 2
                                        zoomImageView.zoomCenter.set(centerX, centerY)
                                        zoomImageView.baseScale = ZoomImageView.distance(touchCurrent.x, touchCurrent.y, touchStart.x, touchStart.y)
                                        currentMatrix.set(zoomImageView.drawMatrix)
                                        if (zoomImageView.baseScale > 10f) {
                                            zoomImageView.fitMode = 4
                                        }
                                    }
                                }
                                MotionEvent.ACTION_MOVE -> {
                                    // 按住一个点移动时
                                    val zoomCenter = zoomImageView.zoomCenter
                                    // twist is finger 0's start plus the current vector from
                                    // finger 0 to finger 1. Once finger 1's path exceeds 10px, the
                                    // law-of-cosines angle at touchStart picks mode 3 between 45
                                    // and 135 degrees, otherwise mode 2. Until then mode 4 applies
                                    // no transform.
                                    if (zoomImageView.fitMode == 4) {
                                        // Two fingers down: the angle of the second finger's movement decides between modes 2 and 3
                                        val twist = PointF(event.getX(1) - event.getX(0) + touchCurrent.x, event.getY(1) - event.getY(0) + touchCurrent.y)
                                        val leftSide = ZoomImageView.distance(touchStart.x, touchStart.y, twist.x, twist.y).toDouble()
                                        val touchSpan = ZoomImageView.distance(touchCurrent.x, touchCurrent.y, twist.x, twist.y).toDouble()
                                        val centerSpan = ZoomImageView.distance(touchCurrent.x, touchCurrent.y, touchStart.x, touchStart.y).toDouble()
                                        if (leftSide >= 10.0) {
                                            val spreadAngle = Math.acos((centerSpan * centerSpan + leftSide * leftSide - touchSpan * touchSpan) / (2 * leftSide * centerSpan))
                                            zoomImageView.fitMode = if (spreadAngle > Math.PI / 4 && spreadAngle < 3 * (Math.PI / 4)) 3 else 2
                                        }
                                    }
                                    val mode = zoomImageView.fitMode
                                    // Pans from the snapshot by the total movement since down,
                                    // rather than adding per-event steps.
                                    if (mode == 1) {
                                        val tempCenter = zoomImageView.drawMatrix
                                        tempCenter.set(currentMatrix)
                                        tempCenter.postTranslate(event.x - touchCurrent.x, event.y - touchCurrent.y)
                                        zoomImageView.setImageMatrix(tempCenter)
                                    } else if (mode == 2 || mode == 3) {
                                        // 放大缩小图片
                                        val next = ZoomImageView.distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                                        val tempCenter = zoomImageView.drawMatrix
                                        tempCenter.set(currentMatrix)
                                        val ratio = next / zoomImageView.baseScale
                                        val scale = ratio
                                        val zoomScale = floatArrayOf(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f)
                                        tempCenter.getValues(zoomScale)
                                        val newScale = Math.min(scale, 3.0f / (Math.abs(zoomScale[0]) + Math.abs(zoomScale[1])))
                                        if (newScale != 0.0f) {
                                            tempCenter.postScale(newScale, newScale, zoomCenter.x, zoomCenter.y)
                                            zoomImageView.setImageMatrix(tempCenter)
                                        }
                                        // The rotation angle is the one at touchCurrent between
                                        // touchStart and twist. The cross-product sign selects 2π
                                        // minus that angle for the other side, and the result is
                                        // converted to degrees and applied about the zoom center.
                                        val twist = PointF(event.getX(1) - event.getX(0) + touchCurrent.x, event.getY(1) - event.getY(0) + touchCurrent.y)
                                        val leftSide = ZoomImageView.distance(touchStart.x, touchStart.y, twist.x, twist.y).toDouble()
                                        val touchSpan = ZoomImageView.distance(touchCurrent.x, touchCurrent.y, twist.x, twist.y).toDouble()
                                        val centerSpan = ZoomImageView.distance(touchCurrent.x, touchCurrent.y, touchStart.x, touchStart.y).toDouble()
                                        var spreadAngle = Math.acos((centerSpan * centerSpan + touchSpan * touchSpan - leftSide * leftSide) / (2 * touchSpan * centerSpan))
                                        if ((touchCurrent.x - touchStart.x).toDouble() * twist.y + (touchStart.y - touchCurrent.y).toDouble() * twist.x + (touchStart.x * touchCurrent.y - touchCurrent.x * touchStart.y) > 0.0) {
                                            spreadAngle = Math.PI * 2 - spreadAngle
                                        }
                                        tempCenter.postRotate((spreadAngle * 180 / Math.PI).toFloat(), zoomCenter.x, zoomCenter.y)
                                        zoomImageView.setImageMatrix(tempCenter)
                                    }
                                }
                                // In pan mode, a lift within 50px of the down point counts as a
                                // tap. A second tap within 500ms and 50px of the previous one is a
                                // double tap.
                                MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                                    if (zoomImageView.fitMode == 1) {
                                        // 是否是双击
                                        val fromTime = ZoomImageView.distance(event.x, event.y, touchStart.x, touchStart.y) < 50f
                                        if (fromTime) {
                                            var currentTime = System.currentTimeMillis()
                                            val timeSpan = currentTime - zoomImageView.pendingTime
                                            val last = zoomImageView.tempPoint
                                            if (timeSpan < 500L && ZoomImageView.distance(touchCurrent.x, touchCurrent.y, last.x, last.y) < 50f) {
                                                val centerX = touchCurrent.x
                                                val centerY = touchCurrent.y
                                                DelegateHolder.logDebug { "onTouchEvent: double click: $centerX, $centerY" }
                                                val values = floatArrayOf(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f)
                                                zoomImageView.drawMatrix.getValues(values)
                                                val scale = Math.abs(values[0]) + Math.abs(values[1])
                                                // Target scale from the current |m0| + |m1|. For
                                                // example, with scale 1, mediumScale 2 and maxScale
                                                // 4, the target is (4 - 1) / 2 = 1.5, a factor of
                                                // 1.5. From medium up to max the target is maxScale;
                                                // at max or above, or below 0.5, it is minScale.
                                                val useScale = if (scale >= 0.5f && scale < zoomImageView.mediumScale) {
                                                    (zoomImageView.maxScale - scale) / 2
                                                } else if (scale >= zoomImageView.mediumScale) {
                                                    if (scale < zoomImageView.maxScale) zoomImageView.maxScale else zoomImageView.minScale
                                                } else {
                                                    zoomImageView.minScale
                                                }
                                                val factor = useScale / scale
                                                zoomImageView.drawMatrix.postScale(factor, factor, centerX, centerY)
                                                zoomImageView.setImageMatrix(zoomImageView.drawMatrix)
                                                // Storing 0 as the tap time keeps a third quick tap
                                                // from counting as another double tap.
                                                currentTime = 0L
                                            }
                                            last.set(touchCurrent)
                                            zoomImageView.pendingTime = currentTime
                                        }
                                        zoomImageView.setImageMatrix(zoomImageView.drawMatrix)
                                    }
                                    // Any finger lift resets the mode to 0, and MOVE does nothing
                                    // in mode 0 until a new down.
                                    zoomImageView.fitMode = 0
                                }
                            }
                            // Schedules the image view's redraw for the next animation frame.
                            zoomImageView.postInvalidateOnAnimation()
                        }
                        collageView.invalidate()
                    }
                }
            }
        }
        return true
    }

    /**
     * Sets the selection that touch handling checks; the redraw updates the outlines.
     */
    fun setChoosePic(choosePic: MediaImageLoader?) {
        touchHandler.choosePic = choosePic
        invalidate()
    }

    fun setSwapState(swapState: Boolean) {
        touchHandler.swapState = swapState
        invalidate()
    }

    /** One zoomable image per photo, in photo order; the current layout is applied again. */
    fun setCollagePhotos(photos: ArrayList<MediaImageLoader>?) {
        // Without a collageState the call does nothing.
        val state = collageState ?: return
        // Works on a copy of the list; a null list gives no loaders.
        val loaders = ArrayList(photos.orEmpty())
        // Each loader gets a new ZoomImageView, so the setCollageLayout call below adds new child
        // views.
        loaders.forEach { it.target = ZoomImageView(context, null, 0) }
        state.items = loaders
        state.itemsLiveData.value = loaders
        setCollageLayout(collageLayout, true)
    }

    /**
     * Setting it requests a layout so that onMeasure recomputes the size from the new scale.
     */
    var collageRatio: CollageItem?
        get() = aspectRatio
        set(value) {
            aspectRatio = value
            requestLayout()
        }

    /**
     * With a null margin item the radius is not stored, but the layout is still refreshed.
     */
    fun setCornerRadius(radius: Float) {
        collageMargin?.cornerRadius = radius
        refreshLayout(true)
    }

    fun setCollageBackground(background: CollageBackground?) {
        // A null background leaves the current background as it is.
        if (background != null) setBackgroundColor(background.backgroundColor.toInt())
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // The forms the collage editor's LiveData callback calls
    fun setCollageLayout2(layout: CollageLayout?, refresh: Boolean) = setCollageLayout(layout, refresh)

    fun setCollageMarginTop(margin: FilterItem?, refresh: Boolean) = setCollageMargin(margin, refresh)

    fun setCollageBorder2(border: CollageBorder?, refresh: Boolean) = setCollageBorder(border, refresh)

    /**
     * The refresh flag is not passed on; setCornerRadius refreshes the layout either way.
     */
    fun setRoundRadius(radius: Float, refresh: Boolean) = setCornerRadius(radius)
}
