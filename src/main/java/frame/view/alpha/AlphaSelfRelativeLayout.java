/*
 * Relative layout that dims itself while pressed and while disabled. Unlike its siblings with
 * final fields, its disabled alpha and its enable-dimming switch can change after construction.
 */
package frame.view.alpha;

import app.executor.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * 点击和enabled状态的透明度作用在控件自身上
 */
public class AlphaSelfRelativeLayout extends RelativeLayout {
    public final float pressedAlpha;
    public float disabledAlpha;
    public boolean useEnable;

    public boolean enabled = true;

    public AlphaSelfRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.cardAttrs);
        // Index 1 holds the pressed alpha (default 0.4), index 0 the disabled alpha (default 0.3)
        // and index 2 the switch (default true).
        pressedAlpha = typedArray.getFloat(1, 0.4f);
        disabledAlpha = typedArray.getFloat(0, 0.3f);
        useEnable = typedArray.getBoolean(2, true);
        typedArray.recycle();
        // A view disabled in its layout never passes through setEnabled, so that state is applied here.
        if (!isEnabled()) {
            setEnabled(false);
        }
    }

    public void setDisabledAlpha(float disabledAlpha) {
        // Only stored: a layout that is already disabled keeps its old alpha until setEnabled runs
        // again.
        this.disabledAlpha = disabledAlpha;
    }

    public void setUseEnable(boolean useEnable) {
        // Turning this off leaves any current disabled alpha in place, and turning it on applies
        // nothing until the next setEnabled.
        this.useEnable = useEnable;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // No press dimming while disabled or not clickable; the superclass handles the event
        // either way.
        if (!enabled || !isClickable()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(pressedAlpha);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel restores opacity as well, so an interrupted press does not stay dimmed.
                setAlpha(1f);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;

        if (!useEnable) {
            return;
        }
        if (enabled) {
            setAlpha(1);
        } else {
            setAlpha(disabledAlpha);
        }
    }
}
