/*
 * Text view that reads one integer style attribute at construction and otherwise keeps
 * AlphaTextView's typeface. It ignores any attempt to clear the typeface with null.
 */
package com.brisafen.common.view;

import app.executor.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import frame.view.alpha.AlphaTextView;

public class CustomTextView extends AlphaTextView {
    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.switchAttrs);
        // Reads index 0 of the styleable set and falls back to 1 when the attribute is absent.
        int style = typedArray.getInt(0, 1);
        // The array is recycled as soon as its only value has been read, because it must not be
        // used after recycle.
        typedArray.recycle();
        // Values 0 through 4 each pass null to setTypeface, which the override below drops. Any
        // other value skips the call.
        if (style != 0) {
            if (style != 1) {
                if (style != 2) {
                    if (style != 3) {
                        if (style == 4) {
                            setTypeface(null);
                        }
                    } else {
                        setTypeface(null);
                    }
                } else {
                    setTypeface(null);
                }
            } else {
                setTypeface(null);
            }
        } else {
            setTypeface(null);
        }
    }

    @Override
    public void setTypeface(@Nullable Typeface typeface) {
        // Null is discarded, so a typeface set earlier stays in place. Only non-null values reach
        // the superclass.
        if (typeface != null) {
            super.setTypeface(typeface);
        }
    }
}
