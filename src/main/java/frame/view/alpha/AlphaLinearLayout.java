/*
 * Linear layout that dims its children, not itself, while pressed and while disabled. Each change
 * walks the children present at that moment, so a child added later keeps its own alpha until the
 * next press or state change.
 */
package frame.view.alpha;

import app.executor.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 点击和enabled状态的透明度作用在所有子控件上
 */
public class AlphaLinearLayout extends LinearLayout {
    public final float pressedAlpha;
    public final float disabledAlpha;
    public final boolean useEnable;

    public boolean enabled = true;

    public AlphaLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.cardAttrs);
        pressedAlpha = typedArray.getFloat(1, 0.4f);
        // The disabled alpha defaults to 0.4 here, against 0.3 in the sibling views.
        disabledAlpha = typedArray.getFloat(0, 0.4f);
        useEnable = typedArray.getBoolean(2, true);
        typedArray.recycle();
        // A view disabled in its layout never passes through setEnabled, so that state is applied here.
        if (!isEnabled()) {
            setEnabled(false);
        }
    }

    private void setChildAlpha(float a) {
        // Sets the same alpha on every direct child; deeper descendants are affected only through
        // their parent's alpha.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setAlpha(a);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // No press dimming while disabled or not clickable; the superclass always receives the
        // event.
        if (!enabled || !isClickable()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setChildAlpha(pressedAlpha);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release and cancel reset every child to 1, replacing any alpha a child had set
                // for itself.
                setChildAlpha(1);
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

        // With dimming off, only the enabled flag is recorded.
        if (!useEnable) {
            return;
        }
        if (enabled) {
            setChildAlpha(1);
        } else {
            setChildAlpha(disabledAlpha);
        }
    }
}
