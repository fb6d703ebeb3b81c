/*
 * Image view that swaps between a checked and an unchecked pair of image and background, keeping
 * AlphaImageView's press and disabled dimming. The superclass constructor reads the card
 * attributes before this one reads its own.
 */
package frame.view.check;

import app.executor.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import frame.view.alpha.AlphaImageView;

public class CheckImageView extends AlphaImageView {
    public final int checkedRes;
    public final int checkedBackground;
    public final int uncheckedBackground;
    public int uncheckedRes;
    public boolean checked;

    public CheckImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.toolbarAttrs);
        checkedRes = typedArray.getResourceId(1, 0);
        uncheckedRes = typedArray.getResourceId(4, 0);
        // A background of -1 means the current background is kept; both images default to resource
        // 0.
        checkedBackground = typedArray.getResourceId(0, -1);
        uncheckedBackground = typedArray.getResourceId(3, -1);
        // Views start checked unless the attribute at index 2 says otherwise.
        boolean isChecked = typedArray.getBoolean(2, true);
        typedArray.recycle();

        setCheck(isChecked);
    }

    private void setBackground(int id) {
        if (id == -1) {
            return;
        }
        setBackgroundResource(id);
    }

    public void setCheck(boolean checked) {
        this.checked = checked;
        if (checked) {
            setImageResource(checkedRes);
            setBackground(checkedBackground);
        } else {
            setImageResource(uncheckedRes);
            setBackground(uncheckedBackground);
        }
    }

    public void setNormalImageRes(int uncheckedRes) {
        this.uncheckedRes = uncheckedRes;
        // Re-applies the current state, so an unchecked view shows the new image at once, while a
        // checked view shows it only after being unchecked.
        setCheck(checked);
    }
}
