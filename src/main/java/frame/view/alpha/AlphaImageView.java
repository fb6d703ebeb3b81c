/*
 * Image view that dims itself while pressed and, unless an attribute turns it off, while disabled.
 * It returns to full opacity on release, cancel or re-enable.
 */
package frame.view.alpha;

import app.executor.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 默认设置了点击效果alpha值为0.4
 * 如果不可点击则设置{@link AlphaImageView#setClickable(boolean)},标记为false
 * 同样可以通过属性设置是否需要支持enabled状态的透明度,不设置则默认为支持
 * 默认enable状态下，透明度为1,disable为0.3
 */
public class AlphaImageView extends AppCompatImageView {
    public float pressedAlpha;
    public float disabledAlpha;
    public boolean useEnable;
    public boolean enabled;

    public AlphaImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set before initAttributes, which may turn it false for a view disabled in its layout;
        // setting it afterwards would lose that.
        enabled = true;
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Index 1 holds the pressed alpha (default 0.4), index 0 the disabled alpha (default 0.3)
        // and index 2 whether the disabled state dims (default true).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.cardAttrs);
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
        // A disabled or non-clickable view gets no press dimming, but the superclass receives the
        // event in every case.
        if (!enabled || !isClickable()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(pressedAlpha);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL also restores opacity, so a gesture taken over by a parent does not leave the
            // view dimmed.
            case MotionEvent.ACTION_CANCEL:
                setAlpha(1f);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setDisabledAlpha(float disabledAlpha) {
        // Only stores the value; it takes effect on the next setEnabled(false).
        this.disabledAlpha = disabledAlpha;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;
        // With dimming off, the enabled flag is still recorded but alpha is left untouched.
        if (!useEnable) {
            return;
        }
        if (enabled) {
            setAlpha(1);
        } else {
            setAlpha(disabledAlpha);
        }
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enabled = true;
        initAttributes(context, attrs);
    }
}
