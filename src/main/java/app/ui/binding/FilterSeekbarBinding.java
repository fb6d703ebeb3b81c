/*
 * Abstract holder for a ChooseSeekbar, three AppCompatImageViews, three AlphaLinearLayouts and
 * three TextViews. The constructor forwards the component and root to ViewDataBinding and copies
 * each view argument into the public final field of the same name, so subclasses and callers reach
 * the views directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinelin.image.filter.view.ChooseSeekbar;

import frame.view.alpha.AlphaLinearLayout;

public abstract class FilterSeekbarBinding extends ViewDataBinding {

  public final ChooseSeekbar chooseSeekbar;

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView thirdIcon;

  public final AlphaLinearLayout firstOption;

  public final AlphaLinearLayout secondOption;

  public final AlphaLinearLayout thirdOption;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public FilterSeekbarBinding(DataBindingComponent bindingComponent, View root,
      ChooseSeekbar chooseSeekbar, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
      AppCompatImageView thirdIcon, AlphaLinearLayout firstOption, AlphaLinearLayout secondOption,
      AlphaLinearLayout thirdOption, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
    // Declares 0 observable local fields to ViewDataBinding, so no field observers are set up for
    // this binding.
    super(bindingComponent, root, 0);
    this.chooseSeekbar = chooseSeekbar;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }
}
