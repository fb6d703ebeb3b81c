/*
 * Abstract base that holds nine views of a header layout: five icons, three labels and one row,
 * each assigned once in the constructor. The static inflate inflates a fixed layout through
 * DataBindingUtil, and the binding it returns is typed to this class.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  /**
   * Always 0, set in the static block.
   */
  public static final int NONE;

  public final AppCompatImageView iconFive;

  public final AppCompatImageView iconFour;

  public final ImageView iconOne;

  public final ImageView iconThree;

  public final AppCompatImageView iconTwo;

  public final LinearLayout infoRow;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  static {
    NONE = 0;
  }

  public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView iconFive, ImageView iconOne, ImageView iconThree,
      AppCompatImageView iconTwo, AppCompatImageView iconFour, LinearLayout infoRow, TextView labelOne,
      TextView labelTwo, TextView labelThree) {
    // The third argument is the count of observable local fields, and 0 means this binding watches
    // none.
    super(bindingComponent, root, 0);
    // The parameter order differs from the field order, and assignment goes by name, so callers
    // must pass views in the parameter order.
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.infoRow = infoRow;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

    // The wallpaper list inflates its rows itself
    public static ProfileHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot has the usual LayoutInflater meaning, and root may be given only for layout
        // params with attachToRoot false.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.brisafen.home.R.layout.layout_item_recommend, root, attachToRoot);
    }
}
