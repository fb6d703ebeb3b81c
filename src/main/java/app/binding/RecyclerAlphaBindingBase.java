/*
 * Keeps a RecyclerView and two AlphaTextViews as final fields, passing 0 local fields to
 * ViewDataBinding to match LOCAL_FIELD_COUNT.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import frame.view.alpha.AlphaTextView;

public abstract class RecyclerAlphaBindingBase extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final RecyclerView listView;
    public final AlphaTextView emptyText;
    public final AlphaTextView retryText;
    /**
     * emptyText and retryText share a type, so only argument order tells them apart; each argument
     * is stored as given.
     */
    public RecyclerAlphaBindingBase(DataBindingComponent bindingComponent, View root, androidx.recyclerview.widget.RecyclerView listView, frame.view.alpha.AlphaTextView emptyText, frame.view.alpha.AlphaTextView retryText) {
        super(bindingComponent, root, 0);
        this.listView = listView;
        this.emptyText = emptyText;
        this.retryText = retryText;
    }
}
