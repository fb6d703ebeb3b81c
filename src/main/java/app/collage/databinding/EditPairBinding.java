/*
 * Keeps typed references to a layout's two edit fields, three text views and two plain views, each
 * stored in a final public field by the constructor after the root is passed to ViewDataBinding.
 */
package app.collage.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisafen.common.view.CustomTextView;

import frame.view.RtlEditView;

/**
 * Abstract; EditPairBindingImpl supplies the instances.
 */
public abstract class EditPairBinding extends ViewDataBinding {
    public final RtlEditView nameEdit;
    public final RtlEditView valueEdit;
    public final CustomTextView firstText;
    public final CustomTextView secondText;
    public final CustomTextView thirdText;
    public final View headerView;
    public final View footerView;
  /**
   * nameEdit and valueEdit share a type, as do the three text views and the two plain views, so
   * swapping same-typed arguments compiles and silently binds the wrong view.
   */
  public EditPairBinding(DataBindingComponent _bindingComponent,
        View _root,
              RtlEditView nameEdit,RtlEditView valueEdit,CustomTextView firstText,CustomTextView secondText,CustomTextView thirdText,View headerView,View footerView) {
    // The 0 registers no observable local fields.
    super(_bindingComponent, _root, 0);
        this.nameEdit = nameEdit;
        this.valueEdit = valueEdit;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.headerView = headerView;
        this.footerView = footerView;
  }
}
