package com.callevex.removebg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the cut-out result over the transparent tiles. Touches reach it only once canTouch is set,
 * after the scan animation has finished.
 */
public class RegionImageView extends AppCompatImageView {
    private boolean canTouch = true;

    public RegionImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public boolean getCanTouch() {
        return canTouch;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return canTouch && super.onTouchEvent(event);
    }
}
