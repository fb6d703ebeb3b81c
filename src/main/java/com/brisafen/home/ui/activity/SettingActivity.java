/*
 * Settings screen that colors the bars, inflates activity_setting through data binding, and fills
 * labels and visibility from stored preferences, subscription state and RuleConfig flags before
 * attaching throttled click and switch listeners. initContent subscribes observer to
 * SubscriptionManager.vipStateLiveData. releaseResources unsubscribes it and also dismisses and
 * clears the two dialog fields.
 */
package com.brisafen.home.ui.activity;

import app.dispatch2.ChangeObserver;

import app.core.firebase.AndroidUtils;

import app.core.base.BaseActivity;

import app.dialogs.CountdownDialog;

import app.core.prefs.StorageUtil;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.d_2;

import com.google.android.gms.internal.play_billing.B_2;

import com.brisafen.home.R;

import app.core.ui.SettingSwitchListener;
import app.core.ui.SettingClickListener;
import app.core.ui.OptionSwitchListener;

import billing.SubscriptionManager;

import language.LanguageManager;

import app.media4.RuleConfig;

import app.core.dialog.PremiumDialog;

import app.binding2.SettingsSwitchesBinding;

public final class SettingActivity extends BaseActivity {
  public static final int DEFAULT_STYLE = 0;

  public SettingsSwitchesBinding binding;

  public CountdownDialog dialog;

  public PremiumDialog loadingDialog;

  /**
   * A single observer instance is kept in a field so the exact object registered with
   * observeForever can later be passed to removeObserver.
   */
  public final ChangeObserver observer = new ChangeObserver(12, this);

  /**
   * Picks the subtitle from AndroidUtils.themeMode: 2 gives lang_vi, 3 gives lang_ja, and any
   * other value, such as 0 or 1, falls back to lang_en.
   */
  public final void updateLanguageLabel() {
    if (binding != null && binding.subtitleText != null) {
      binding.subtitleText.setText(getString(AndroidUtils.themeMode == 2 ? R.string.lang_vi: AndroidUtils.themeMode == 3 ? R.string.lang_ja: R.string.lang_en));
    }
  }

  @Override
  public final void initContent(Bundle savedInstanceState) {
    super.initContent(savedInstanceState);
    int colorPrimary = B_2.k(this, R.attr.colorViewer);
    applyBarColors(colorPrimary, colorPrimary);

    binding = (SettingsSwitchesBinding) DataBindingUtil.setContentView(this, R.layout.activity_setting);
    if (binding != null && binding.rootLayout != null) {
      d_2.F(binding.rootLayout, this);
    }

    updateLanguageLabel();
    if (binding != null && binding.rowThird != null) {
      // rowThird is hidden here yet still receives SettingClickListener index 10 at the end, so it
      // stays wired if it is made visible later.
      binding.rowThird.setVisibility(View.GONE);
    }

    // A true is_hide_normal_enter hides headerRow. The same preference is read again below to set
    // switchThird, so both reflect one stored value.
    boolean hideVal = (Boolean) StorageUtil.getPref(false, "is_hide_normal_enter");
    if (hideVal) {
      if (binding != null && binding.headerRow != null) {
        binding.headerRow.setVisibility(View.GONE);
      }
    } else {
      if (binding != null && binding.headerRow != null) {
        binding.headerRow.setVisibility(View.VISIBLE);
      }
    }

    if (binding != null && binding.actionRow != null) {
      // actionRow shows only if SubscriptionManager.canUseFeatures() returns true when this method
      // runs, and this method does not revisit it.
      binding.actionRow.setVisibility(SubscriptionManager.canUseFeatures() ? View.VISIBLE : View.GONE);
    }

    if (binding != null && binding.titleText != null) {
      binding.titleText.setText(getString(LanguageManager.resolveSelectedLanguage().nameRes));
    }

    // observeForever is not tied to the activity lifecycle, so without the matching removeObserver
    // in releaseResources the LiveData would keep referencing the observer and this activity.
    SubscriptionManager.vipStateLiveData.observeForever(observer);

    if (binding != null && binding.switchThird != null) {
      // All checked states are restored before the listeners below are attached, so this initial
      // sync triggers neither SettingSwitchListener nor OptionSwitchListener.
      binding.switchThird.setChecked((Boolean) StorageUtil.getPref(false, "is_hide_normal_enter"));
    }

    if (binding != null && binding.switchFirst != null) {
      binding.switchFirst.setChecked(RuleConfig.ready);
    }

    if (binding != null && binding.switchSecond != null) {
      binding.switchSecond.setChecked(RuleConfig.loaded);
    }

    if (binding != null && binding.switchFourth != null) {
      binding.switchFourth.setChecked(RuleConfig.dirty);
    }

    // Click handlers are throttled to 100 ms
    if (binding != null && binding.frameContainer != null) {
      // SettingClickListener indices run from 0 to 10 across the views. frameContainer takes 5
      // even though it is wired first, because each view's index is fixed by its argument and not
      // by the order of attachment.
      B_2.E(binding.frameContainer, 100L, new SettingClickListener(this, 5));
    }

    if (binding != null && binding.switchThird != null) {
      binding.switchThird.setOnCheckedChangeListener(new SettingSwitchListener(this, 1));
    }

    if (binding != null && binding.switchFirst != null) {
      binding.switchFirst.setOnCheckedChangeListener(new OptionSwitchListener(2));
    }

    if (binding != null && binding.switchSecond != null) {
      binding.switchSecond.setOnCheckedChangeListener(new OptionSwitchListener(3));
    }

    if (binding != null && binding.switchFourth != null) {
      binding.switchFourth.setOnCheckedChangeListener(new SettingSwitchListener(this, 0));
    }

    if (binding != null && binding.iconImage != null) {
      B_2.E(binding.iconImage, 100L, new SettingClickListener(this, 0));
    }

    if (binding != null && binding.rowSecond != null) {
      B_2.E(binding.rowSecond, 100L, new SettingClickListener(this, 1));
    }

    if (binding != null && binding.rowSixth != null) {
      B_2.E(binding.rowSixth, 100L, new SettingClickListener(this, 2));
    }

    if (binding != null && binding.rowFourth != null) {
      B_2.E(binding.rowFourth, 100L, new SettingClickListener(this, 3));
    }

    if (binding != null && binding.rowFifth != null) {
      B_2.E(binding.rowFifth, 100L, new SettingClickListener(this, 4));
    }

    if (binding != null && binding.rowEighth != null) {
      B_2.E(binding.rowEighth, 100L, new SettingClickListener(this, 6));
    }

    if (binding != null && binding.rowNinth != null) {
      B_2.E(binding.rowNinth, 100L, new SettingClickListener(this, 7));
    }

    if (binding != null && binding.rowSeventh != null) {
      B_2.E(binding.rowSeventh, 100L, new SettingClickListener(this, 8));
    }

    if (binding != null && binding.rowFirst != null) {
      B_2.E(binding.rowFirst, 100L, new SettingClickListener(this, 9));
    }

    if (binding != null && binding.rowThird != null) {
      B_2.E(binding.rowThird, 100L, new SettingClickListener(this, 10));
    }
  }

  @Override
  public final void releaseResources() {
    super.releaseResources();
    // Unregisters the observer that initContent added with observeForever.
    SubscriptionManager.vipStateLiveData.removeObserver(observer);
    // Each dialog field is read once into a local, dismissed if present, then nulled, so a
    // repeated call has nothing left to dismiss.
    CountdownDialog dialogLocal = dialog;
    if (dialogLocal != null) {
      dialogLocal.dismiss();
    }
    dialog = null;
    PremiumDialog loadingLocal = loadingDialog;
    if (loadingLocal != null) {
      loadingLocal.dismiss();
    }
    loadingDialog = null;
  }
}
