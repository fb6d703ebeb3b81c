/*
 * Linear layout that dims itself as a whole, and its children through it, while pressed and while
 * disabled. The alpha levels come from the card attributes.
 */
package frame.view.alpha;

import app.executor.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 点击和enabled状态的透明度作用在控件自身上
 */
public class AlphaSelfLinearLayout extends LinearLayout {
    public final float pressedAlpha;
    public final float disabledAlpha;
    public final boolean useEnable;

    public boolean enabled = true;

    public AlphaSelfLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.cardAttrs);
        // Index 1 holds the pressed alpha (default 0.4), index 0 the disabled alpha (default 0.3)
        // and index 2 whether the disabled state dims (default true).
        pressedAlpha = typedArray.getFloat(1, 0.4f);
        disabledAlpha = typedArray.getFloat(0, 0.3f);
        useEnable = typedArray.getBoolean(2, true);
        typedArray.recycle();
        // A view disabled in its layout never passes through setEnabled, so that state is applied here.
        if (!isEnabled()) {
            setEnabled(false);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The enabled field mirrors setEnabled, so a disabled or non-clickable layout gets no
        // press dimming while the superclass still handles the event.
        if (!enabled || !isClickable()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(pressedAlpha);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel also restores full opacity, so an interrupted press does not leave the
                // layout dimmed.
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

        // With dimming off, the state is stored but alpha is not touched.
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
