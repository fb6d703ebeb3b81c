/*
 * Holds a row's edit field and three AppCompatTextViews as final fields, registering the root with
 * ViewDataBinding under a local field count of 0.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatTextView;

import frame.view.RtlEditView;

public abstract class EditRowBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final RtlEditView editView;
    public final AppCompatTextView labelView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView actionView;
    /**
     * labelView, valueView and actionView share a type, so only argument order decides which view
     * each field names.
     */
    public EditRowBindingBase(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, RtlEditView editView, androidx.appcompat.widget.AppCompatTextView labelView, androidx.appcompat.widget.AppCompatTextView valueView, androidx.appcompat.widget.AppCompatTextView actionView) {
        super(bindingComponent, root, 0);
        this.editView = editView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.actionView = actionView;
    }
}
