/*
 * Frame layout that holds exactly one child and lets the user pan it with one finger and
 * pinch-zoom it with two. A Matrix maps the child's unscaled corners and center (sourcePoints) to
 * mappedPoints. Touch handling updates the matrix, and clampMatrix then limits scale and position
 * and copies the result onto the child's translation and scale. Sizing runs onSizeChanged,
 * fitScaleToSize, applyLayoutSize, centerContent, clampMatrix, in that order. That sequence
 * creates the matrix and point arrays, so it must run before any move is handled. Once the scale
 * departs from the fit scale, the parent is asked not to intercept the gesture.
 */
package frame.view;

import app.media.actions.DispatchTask;

import listeners.OnLongPressListener;

import app.executor.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TouchViewGroup extends FrameLayout {
    public boolean canScale;
    public View child;
    public float childScale;
    public int containerHeight;
    public int containerWidth;
    public float downX;
    public float downY;
    public boolean downMove;
    public boolean longPress;
    /**
     * Ten floats forming five x,y pairs: top-left, top-right, bottom-left, bottom-right and
     * center. sourcePoints holds them in unscaled child coordinates.
     */
    public float[] mappedPoints;
    public float maxScale;
    public float minScale;
    public Matrix matrix;
    public float lastX;
    public float lastY;
    public double lastSpan;
    public int pivotX;
    public int pivotY;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Posted 700 ms after the first move of a gesture. It is removed if the finger travels more
     * than 10 px or any pointer goes up or down.
     */
    public final DispatchTask longPressTask = new DispatchTask(17, this);
    public float[] sourcePoints;
    public int targetHeight;
    /**
     * Becomes true once the child's scale differs from the fit scale. The move handler passes it
     * to requestDisallowInterceptTouchEvent.
     */
    public boolean targetTouch;
    public int targetWidth;
    public float visibleLeft;
    public float visibleTop;

    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams lp) {
        super.addView(view, index, lp);
        if (getChildCount() > 1) {
            throw new IllegalArgumentException("only one child");
        }
        if (getChildCount() > 0) {
            this.child = getChildAt(0);
        }
    }

    /**
     * Resets any pan or zoom. For example, a 1080x1920 container with a 540x960 target gives a
     * pivot of (270,480). With minScale 1, the scale about that pivot followed by the translation
     * by it places the top-left at (270,480), which centers the content. The center point uses
     * integer halves of the target size.
     */
    public final void centerContent(int containerW, int containerH) {
        this.sourcePoints = new float[]{0.0F, 0.0F, this.targetWidth + 0.0F, 0.0F, 0.0F, this.targetHeight + 0.0F, this.targetWidth + 0.0F, this.targetHeight + 0.0F, this.targetWidth / 2 + 0.0F, this.targetHeight / 2 + 0.0F};
        this.mappedPoints = new float[10];
        this.matrix = new Matrix();
        this.pivotX = (containerW - this.targetWidth) / 2;
        this.pivotY = (containerH - this.targetHeight) / 2;
        this.matrix.setScale(this.minScale, this.minScale, this.pivotX + 0.0F, this.pivotY + 0.0F);
        this.matrix.postTranslate(this.pivotX + 0.0F, this.pivotY + 0.0F);
    }

    /**
     * Fit scale is containerWidth/targetWidth. For example, 1080/540 = 2.0, and a childScale of
     * 2.1 differs by more than the 0.05 tolerance, so this returns true.
     */
    public final boolean hasScaleChanged() {
        float currentScale = (1.0f * this.containerWidth) / this.targetWidth;
        return Math.abs(this.childScale - currentScale) > 0.05f;
    }

    // Keeps the scale within [minScale, maxScale] and the content inside its bounds, then applies it to the child.
    public final void clampMatrix() {
        // The current scale is the mapped top edge length divided by the model width. For example,
        // 1296/540 = 2.4. A zero model width falls back to minScale.
        this.matrix.mapPoints(this.mappedPoints, this.sourcePoints);
        float modelWidth = this.sourcePoints[2] - this.sourcePoints[0];
        float scaledWidth = this.mappedPoints[2] - this.mappedPoints[0];
        float currentScale = modelWidth == 0.0f ? this.minScale : scaledWidth / modelWidth;
        // Scaling about the pivot by limit/current lands exactly on the limit; 4.4 against a max
        // of 4 uses 0.909. The points are re-mapped so the position checks below see the corrected
        // rectangle.
        if (currentScale >= this.maxScale) {
            this.matrix.postScale(this.maxScale / currentScale, this.maxScale / currentScale, this.pivotX + 0.0F, this.pivotY + 0.0F);
            this.matrix.mapPoints(this.mappedPoints, this.sourcePoints);
            currentScale = this.maxScale;
        } else if (currentScale <= this.minScale) {
            this.matrix.postScale(this.minScale / currentScale, this.minScale / currentScale, this.pivotX + 0.0F, this.pivotY + 0.0F);
            this.matrix.mapPoints(this.mappedPoints, this.sourcePoints);
            currentScale = this.minScale;
        }
        float currentWidth = this.targetWidth * currentScale;
        float currentHeight = this.targetHeight * currentScale;
        // The top-left may sit within half of the overflow on either side of the pivot. For
        // example, pivotX 270 with content 2160 wide in a 1080 container gives [-270, 810].
        float maxRight = this.pivotX + ((currentWidth - this.containerWidth) / 2.0f) + 0.0f;
        float minLeft = ((-(currentWidth - this.containerWidth)) / 2.0f) + this.pivotX + 0.0f;
        float maxTop = this.pivotY + ((currentHeight - this.containerHeight) / 2.0f) + 0.0f;
        float minTop = ((-(currentHeight - this.containerHeight)) / 2.0f) + this.pivotY + 0.0f;
        // When the content is smaller than the container the overflow is negative, so the bounds
        // come out reversed; swapping restores min ≤ max.
        if (maxTop < minTop) {
            float swap = maxTop;
            maxTop = minTop;
            minTop = swap;
        }
        if (maxRight < minLeft) {
            float swap = maxRight;
            maxRight = minLeft;
            minLeft = swap;
        }
        // Each axis is shifted just far enough to bring the top-left back to the nearest bound,
        // then re-mapped.
        if (this.mappedPoints[0] >= maxRight) {
            this.matrix.postTranslate(-(this.mappedPoints[0] - maxRight), 0.0f);
            this.matrix.mapPoints(this.mappedPoints, this.sourcePoints);
        } else if (this.mappedPoints[0] <= minLeft) {
            this.matrix.postTranslate(minLeft - this.mappedPoints[0], 0.0f);
            this.matrix.mapPoints(this.mappedPoints, this.sourcePoints);
        }
        if (this.mappedPoints[1] >= maxTop) {
            this.matrix.postTranslate(0.0f, -(this.mappedPoints[1] - maxTop));
            this.matrix.mapPoints(this.mappedPoints, this.sourcePoints);
        } else if (this.mappedPoints[1] <= minTop) {
            this.matrix.postTranslate(0.0f, minTop - this.mappedPoints[1]);
            this.matrix.mapPoints(this.mappedPoints, this.sourcePoints);
        }
        this.child.setTranslationX(this.mappedPoints[0]);
        this.child.setTranslationY(this.mappedPoints[1]);
        // A NaN scale falls back to 1, so the child is never given a NaN scale.
        if (Float.isNaN(currentScale)) {
            currentScale = 1.0f;
        }
        this.child.setScaleX(currentScale);
        this.child.setScaleY(currentScale);
        // A View scales around its own center by default, so the on-screen left edge is the
        // translation plus (targetWidth − currentWidth)/2. For example, 540 at scale 2 gives an
        // offset of −270.
        this.visibleLeft = this.mappedPoints[0] + ((this.targetWidth - currentWidth) / 2.0f);
        this.visibleTop = this.mappedPoints[1] + ((this.targetHeight - currentHeight) / 2.0f);
        this.childScale = currentScale;
    }

    /**
     * The multiplication by 1.0f avoids integer division; 1080 over 540 gives a fit scale of 2.0.
     */
    public final void fitScaleToSize(int targetW, int targetH, int containerW, int containerH) {
        applyLayoutSize(targetW, targetH, containerW, containerH, (containerW * 1.0f) / targetW);
    }

    /**
     * Zoom range is from fit to twice fit. The child is resized to the target size, then centered
     * against this view's actual width and height rather than containerW/containerH.
     */
    public final void applyLayoutSize(int targetW, int targetH, int containerW, int containerH, float fitScale) {
        this.minScale = fitScale;
        this.maxScale = fitScale * 2.0f;
        this.targetWidth = targetW;
        this.targetHeight = targetH;
        this.containerWidth = containerW;
        this.containerHeight = containerH;
        ViewGroup.LayoutParams layoutParams = this.child.getLayoutParams();
        layoutParams.width = targetW;
        layoutParams.height = targetH;
        this.child.setLayoutParams(layoutParams);
        centerContent(getWidth(), getHeight());
        clampMatrix();
    }

    public float getChildScale() {
        return this.childScale;
    }

    public float getVisibleX() {
        return this.visibleLeft;
    }

    public float getVisibleY() {
        return this.visibleTop;
    }

    /**
     * Until attributes or applyLayoutSize change them, target sizes are WRAP_CONTENT (−2) and the
     * scale range is 0.5 to 1.
     */
    public TouchViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.targetWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.targetHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.maxScale = 1.0f;
        this.minScale = 0.5f;
        this.canScale = true;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.touchViewGroup);
            this.targetWidth = typedArray.getColor(1, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.targetHeight = typedArray.getColor(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            typedArray.recycle();
        }
        setClickable(true);
    }

    public void setLongClickListener(OnLongPressListener onLongPressListener) {
    }

    public void setCanTouchScale(boolean canTouchScale) {
        this.canScale = canTouchScale;
    }

    /**
     * Euclidean distance between pointers 0 and 1, so at least two pointers are required. Points
     * (0,0) and (300,400) give 500.
     */
    public static double spacing(MotionEvent event) {
        return Math.sqrt((double) ((Math.abs(event.getX(0) - event.getX(1)) * Math.abs(event.getX(0) - event.getX(1))) + (Math.abs(event.getY(0) - event.getY(1)) * Math.abs(event.getY(0) - event.getY(1)))));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-fits using the stored target and container sizes. A child must already be added,
        // since applyLayoutSize reads its layout params.
        fitScaleToSize(this.targetWidth, this.targetHeight, this.containerWidth, this.containerHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The action is not masked, so second-pointer events keep their pointer index bits.
        switch (event.getAction()) {
            // Resets the gesture flags and records the start point, used for the 10 px slop test
            // and as the pan reference. targetTouch starts as whether the child is already zoomed.
            case MotionEvent.ACTION_DOWN:
                this.downMove = false;
                this.longPress = false;
                this.downX = event.getX();
                this.downY = event.getY();
                this.targetTouch = hasScaleChanged();
                this.lastX = event.getX();
                this.lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_UP:
                this.downMove = true;
                removeCallbacks(this.longPressTask);
                // The −1 sentinel makes the next single-pointer move re-anchor instead of jumping
                // by the distance from a stale point.
                this.lastX = -1.0f;
                this.lastY = -1.0f;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_2_DOWN:
                this.downMove = true;
                removeCallbacks(this.longPressTask);
                if (event.getPointerCount() == 1) {
                    this.lastX = event.getX();
                    this.lastY = event.getY();
                } else if (event.getPointerCount() >= 2) {
                    // Stores the baseline span that the next move's zoom ratio is measured
                    // against.
                    this.lastSpan = (float) spacing(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The long-press task is scheduled once per gesture, on the first move.
                if (!this.longPress) {
                    this.longPress = true;
                    postDelayed(this.longPressTask, 700L);
                }
                // Moving more than 10 px from the down point on either axis starts a drag and
                // cancels the long press.
                if (Math.abs(event.getX() - this.downX) > 10.0f || Math.abs(event.getY() - this.downY) > 10.0f) {
                    this.downMove = true;
                    removeCallbacks(this.longPressTask);
                }
                if (this.downMove) {
                    if (event.getPointerCount() == 1) {
                        if (this.lastX == -1.0f || this.lastY == -1.0f) {
                            this.lastX = event.getX();
                            this.lastY = event.getY();
                        } else {
                            float currentX = event.getX();
                            float currentY = event.getY();
                            this.matrix.mapPoints(this.mappedPoints, this.sourcePoints);
                            // Pans by the change since the previous event, then makes this event
                            // the new reference.
                            this.matrix.postTranslate(currentX - this.lastX, currentY - this.lastY);
                            this.lastX = currentX;
                            this.lastY = currentY;
                        }
                    } else if (event.getPointerCount() >= 2 && this.canScale && this.lastSpan != 0.0d) {
                        double span = spacing(event);
                        float zoom = (float) (span / this.lastSpan);
                        this.matrix.mapPoints(this.mappedPoints, this.sourcePoints);
                        this.matrix.postScale(zoom, zoom, this.pivotX + 0.0f, this.pivotY + 0.0f);
                        this.lastSpan = span;
                    }
                    // Once targetTouch is set it stays set for the rest of the gesture, so the
                    // parent cannot take over even if the scale returns near fit.
                    this.targetTouch = this.targetTouch | hasScaleChanged();
                    clampMatrix();
                    getParent().requestDisallowInterceptTouchEvent(this.targetTouch);
                    break;
                }
                // Moves still within the slop are consumed without changing the matrix, like every
                // other action.
                return true;
        }
        return true;
    }
}
