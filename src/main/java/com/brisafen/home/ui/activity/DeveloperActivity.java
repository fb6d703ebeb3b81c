/*
 * Developer screen that colors the bars, inflates develop_activity through data binding, mirrors
 * two SubscriptionManager flags in switches, and wires the rows and switches to listeners. Every
 * view access is guarded by a null check on the binding and on the view, so a layout that lacks a
 * view simply skips that wiring.
 */
package com.brisafen.home.ui.activity;

import app.core.base.BaseActivity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.d_2;

import com.google.android.gms.internal.play_billing.B_2;

import com.brisafen.home.R;

import billing.SubscriptionManager;

import app.binding2.ToggleRowsBinding;

import app.core.ui.DeveloperClickListener;
import app.core.ui.OptionSwitchListener;

public final class DeveloperActivity extends BaseActivity {
  public static final int DEFAULT_FLAGS = 0;

  public ToggleRowsBinding binding;

  @Override
  public final void initContent(Bundle savedInstanceState) {
    super.initContent(savedInstanceState);
    // The same themed color is passed for both parameters of applyBarColors.
    int colorPrimary = B_2.k(this, R.attr.color_background);
    applyBarColors(colorPrimary, colorPrimary);


    binding = (ToggleRowsBinding) DataBindingUtil.setContentView(this, R.layout.develop_activity);
    if (binding != null && binding.topRow != null) {
      d_2.F(binding.topRow, this);
    }

    if (binding != null && binding.switchSecond != null) {
      // Checked states are set before any listener is attached, so restoring hasPremium and
      // freeTrial7Day here does not fire OptionSwitchListener.
      binding.switchSecond.setChecked(SubscriptionManager.hasPremium);
    }

    if (binding != null && binding.switchFirst != null) {
      binding.switchFirst.setChecked(SubscriptionManager.freeTrial7Day);
    }

    // Click handlers are throttled to 100 ms
    if (binding != null && binding.iconImage != null) {
      B_2.E(binding.iconImage, 100L, new DeveloperClickListener(this, 0));
    }

    if (binding != null && binding.titleText != null) {
      B_2.E(binding.titleText, 100L, new DeveloperClickListener(this, 1));
    }

    if (binding != null && binding.switchSecond != null) {
      // switchSecond gets OptionSwitchListener index 0 and switchFirst gets index 1, the reverse
      // of the order their field names suggest.
      binding.switchSecond.setOnCheckedChangeListener(
          new OptionSwitchListener(0));
    }

    if (binding != null && binding.switchFirst != null) {
      binding.switchFirst.setOnCheckedChangeListener(
          new OptionSwitchListener(1));
    }

    if (binding != null && binding.rowFifth != null) {
      // The rows take DeveloperClickListener indices 2 to 6 in the order fifth, fourth, second,
      // first, third, following the icon at 0 and the title at 1.
      B_2.E(binding.rowFifth, 100L, new DeveloperClickListener(this, 2));
    }

    if (binding != null && binding.rowFourth != null) {
      B_2.E(binding.rowFourth, 100L, new DeveloperClickListener(this, 3));
    }

    if (binding != null && binding.rowSecond != null) {
      B_2.E(binding.rowSecond, 100L, new DeveloperClickListener(this, 4));
    }

    if (binding != null && binding.rowFirst != null) {
      B_2.E(binding.rowFirst, 100L, new DeveloperClickListener(this, 5));
    }

    if (binding != null && binding.rowThird != null) {
      B_2.E(binding.rowThird, 100L, new DeveloperClickListener(this, 6));
    }
  }
}
