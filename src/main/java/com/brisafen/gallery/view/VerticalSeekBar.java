/*
 * Draws a vertical slider made of a rounded grey track, a coloured progress segment and a white
 * circular thumb, driven by a single rate clamped to 0..1. Touch handling either drags the thumb
 * when the press lands on it or, for a short tap elsewhere, jumps to the release point. Both
 * setRate and touch updates clamp rate and call invalidate, so onDraw repaints from the stored
 * rate alone. Touch input maps the top of the usable height toward 1.
 */
package com.brisafen.gallery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.brisafen.gallery.R;

import callback.OnVerticalSeekBarListener;
import events.EventLogger;


public class VerticalSeekBar extends View {

    public final Paint thumbPaint;
    public final Paint trackPaint;
    public final Paint progressPaint;

    public final RectF trackRect;

    /**
     * Replaced in the constructor by a resource colour; progressPaint copies it once there, so
     * later changes to this field do not affect drawing.
     */
    public int progressColor = 0xffab8964;
    public float rate = .5f;  //[0, 1]
    public final int thumbSize;
    public final int trackWidth;
    public int cornerRadius;
    public boolean dragging;  // 标志位, 用于表示是否手指选中slider
    public boolean jumpOnRelease;  // 标志位, 搭配上面标志位使用, 为true, 需要在ACTION_UP更新slider位置
    public float touchDownY;  // 记录按下位置

    public VerticalSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        trackRect = new RectF();

        progressColor = context.getResources().getColor(R.color.faceCaptureLight);
        thumbSize = (int) context.getResources().getDimension(R.dimen.seek_bar_thumb_size);
        trackWidth = (int) context.getResources().getDimension(R.dimen.seek_bar_track_width);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setDither(true);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(0xffffffff);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setDither(true);
        trackPaint.setColor(0xff999999);
        trackPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setDither(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
    }

    public void setOnVerticalSeekBarListener(OnVerticalSeekBarListener listener){

    }

    /**
     * Ends with y equal to the event's current y, so the rate follows the finger directly. The
     * usable span excludes half a thumb at each end: with height 200 and thumbSize 40, y 20 gives
     * 1, y 100 gives 0.5, y 180 gives 0, and points beyond are clamped.
     */
    public final void updateRateFromTouch(MotionEvent motionEvent) {
        float y = motionEvent.getY() - touchDownY + touchDownY;
        // 计算拖动的y比例值
        float rate = 1 - (y - (thumbSize / 2)) / (getHeight() - thumbSize);
        rate = Math.min(rate, 1.0f);  // 修正max, 不超过1
        rate = Math.max(rate, 0.0f);
        this.rate = rate;
        invalidate();
    }

    public float getRate(){
        return rate;
    }

    public void setRate(float rate){
        this.rate = Math.max(Math.min(rate, 1), 0);  //rate限定为[0, 1]
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Half the track width rounds both track ends into semicircles.
        cornerRadius = trackWidth / 2;

        int left = (width - trackWidth) / 2;
        // Insets the track so its rounded end lines up with the thumb's edge: thumbSize 40 and
        // trackWidth 8 give radius 4 and top 16.
        int top = Math.max((thumbSize / 2) - cornerRadius, 0);
        int right = left + trackWidth;
        int bottom = height - top;

        trackRect.left = left;
        trackRect.top = top;
        trackRect.right = right;
        trackRect.bottom = bottom;
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);

        // Only the top edge changes, so the progress segment reuses the track's left, right and
        // bottom and runs from the rate position down to the track bottom.
        top = (int) EventLogger.positionForRate(1, rate, bottom - top, top);
        trackRect.top = top;
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, progressPaint);

        left = (width / 2);
        top = (int) EventLogger.positionForRate(1, rate, height - thumbSize, thumbSize / 2);

        // Drawn last so the thumb covers both rectangles.
        canvas.drawCircle(left, top, thumbSize / 2, thumbPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int act = event.getAction();
        switch (act) {
            case MotionEvent.ACTION_DOWN:
                // 每次按下重新开始一次手势
                dragging = false;
                jumpOnRelease = false;
                // Since the comparisons below are strict, with the thumb centre at 100 and half
                // size 20, only presses strictly between 80 and 120 start a drag.
                int halfThumbSize = thumbSize / 2;  // 中心点与圆最上端的距离
                int y = (int) EventLogger.positionForRate(1, rate, getHeight() - thumbSize, halfThumbSize);  // 计算当前rate对应的y在控件左上角为坐标原点的坐标系中的y值
                int h = halfThumbSize;  // 确定实际touch上下值
                touchDownY = event.getY();
                if (touchDownY > y - h && touchDownY < y + h){  // 意味着手指点击位置在touch上下范围内
                    Log.d("VerticalSeekBar", "onTouchEvent: Down到触摸点");
                    dragging = true;  // 选中slider标志位
                } else {
                    jumpOnRelease = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging && jumpOnRelease) {  //意味着手指没有点在slider上面, 并且手指起止点距离很近...
                    updateRateFromTouch(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging){
                    updateRateFromTouch(event);
                } else if (Math.abs(event.getY() - touchDownY) > 10){  // 移动超过10像素后不再在抬起时跳转
                    jumpOnRelease = false;
                }
                break;
        }
        // Returning true for every action, including ACTION_DOWN, is what keeps the later move and
        // up events of the gesture coming to this view.
        return true;
    }
}
