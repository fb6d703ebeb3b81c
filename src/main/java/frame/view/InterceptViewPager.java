/*
 * Wraps ViewPager so that touch handling can be switched off through the intercepting flag, and so
 * that IllegalArgumentException thrown by the base touch handlers is caught and logged rather than
 * passed on.
 */
package frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class InterceptViewPager extends ViewPager {

    /**
     * When true, both handlers return false before reaching ViewPager, so the pager neither takes
     * touches from its children nor pages.
     */
    public boolean intercepting;

    public InterceptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        if (intercepting) {
            return false;
        }
        // If the base handler throws, the exception is printed and the event counts as unhandled
        // (false).
        try {
            return super.onInterceptTouchEvent(e);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (intercepting) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        return false;
    }

    public void setIntercept(boolean intercept) {
        this.intercepting = intercept;
    }
}
