package frame.view.alpha;

import app.executor.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 默认设置了点击效果alpha值为0.4
 * 如果不可点击则设置{@link AlphaTextView#setClickable(boolean)},标记为false
 * 同样可以通过属性设置是否需要支持enabled状态的透明度,不设置则默认为支持
 * 默认enable状态下，透明度为1,disable为0.3
 */
public class AlphaTextView extends AppCompatTextView {
    public final float pressedAlpha;
    public final float disabledAlpha;
    public final boolean useEnable;

    /**
     * Mirrors the last setEnabled value. It starts true so press feedback works before any call;
     * the constructor sets it false for a view disabled in its layout.
     */
    public boolean enabled = true;

    public AlphaTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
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
        if (!enabled || !isClickable()) {
            return super.onTouchEvent(event);
        }
        // getAction gives the same result as getActionMasked for these cases, since DOWN, UP and
        // CANCEL carry no pointer index. Extra-pointer events fall to default either way.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(pressedAlpha);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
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
        // Recorded before the useEnable check, so disabling always stops the press feedback.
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
