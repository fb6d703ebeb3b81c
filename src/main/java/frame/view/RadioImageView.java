/*
 * Image view with a chosen state that swaps its image between two drawable resource ids, read once
 * from styled attributes in the constructor. setIsChoose is what applies the state; the
 * constructor sets chosen to false but does not load either image.
 */
package frame.view;

import app.dispatch2.ClickDispatcher;

import app.recycler.OnMyClickListener;

import app.executor.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import frame.view.alpha.AlphaImageView;

public class RadioImageView extends AlphaImageView {

    public boolean chosen;
    public final int normalResId;
    public final int selectedResId;
    public static final int DEFAULT_VALUE = 0;

    public RadioImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        enabled = true;
        initAttributes(context, attrs);
        chosen = false;
        // Index 0 supplies the normal image and index 1 the selected one; a missing attribute
        // yields DEFAULT_VALUE (0). The TypedArray must be recycled after both reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.radioImageView);
        this.normalResId = typedArray.getResourceId(0, DEFAULT_VALUE);
        this.selectedResId = typedArray.getResourceId(1, DEFAULT_VALUE);
        typedArray.recycle();
        setOnClickListener(new ClickDispatcher(11, this));
    }

    /**
     * Stores the flag and loads the matching image immediately.
     */
    public void setIsChoose(boolean chosen) {
        this.chosen = chosen;
        if (this.chosen) {
            setImageResource(this.selectedResId);
        } else {
            setImageResource(this.normalResId);
        }
        invalidate();
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
    }

    public void setPosition(int position) {
    }
}
