/*
 * Binds the views of a PresetHintDialog's layout into the dialog's fields and routes taps on the
 * clear icon, cancel text and confirm text to the dialog's handler methods. The two-argument
 * constructor does all lookups, and the one-argument form supplies the window's decor view as the
 * search root. Every lookup is required, so the layout must contain each id with a matching view
 * type or construction fails. unbind reverses the work and may run once; a second call throws
 * IllegalStateException.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

/**
 * Holds the bound dialog until unbind, which uses a null target to detect a repeated call.
 */
public class PresetHintDialog_ViewBinding implements Unbinder {
  private PresetHintDialog target;

  /**
   * Each clickable view is kept so unbind can detach the listener that captures the dialog.
   */
  private View view1861;

  private View view1852;

  private View view184a;

  @UiThread
  public PresetHintDialog_ViewBinding(PresetHintDialog target) {
    // Searching from the decor view reaches every view in the dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresetHintDialog_ViewBinding(final PresetHintDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.main_preset_dialog_title_tv, "field 'mTitleTv'", TextView.class);
    target.mPresetEditLl = Utils.findRequiredViewAsType(source, R.id.main_preset_dialog_preset_ll, "field 'mPresetEditLl'", LinearLayout.class);
    target.mPresetEditEt = Utils.findRequiredViewAsType(source, R.id.main_preset_dialog_name_et, "field 'mPresetEditEt'", EditText.class);
    target.mPresetIv = Utils.findRequiredViewAsType(source, R.id.main_preset_dialog_preset_iv, "field 'mPresetIv'", ImageView.class);
    // The view is looked up once and serves both the field and the listener, so a failure message
    // names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.main_preset_dialog_clear_iv, "field 'mPresetClearIv' and method 'onClickClear'");
    target.mPresetClearIv = Utils.castView(view, R.id.main_preset_dialog_clear_iv, "field 'mPresetClearIv'", ImageView.class);
    view1861 = view;
    // ButterKnife's debouncing listener ignores further taps on any debounced view until the reset
    // posted after the first tap has run, so a double tap triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_preset_dialog_cancel_tv, "field 'mCancelTv' and method 'onClickCancel'");
    target.mCancelTv = Utils.castView(view, R.id.main_preset_dialog_cancel_tv, "field 'mCancelTv'", TextView.class);
    view1852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_preset_dialog_confirm_tv, "field 'mConfirmTv' and method 'onClickConfirm'");
    target.mConfirmTv = Utils.castView(view, R.id.main_preset_dialog_confirm_tv, "field 'mConfirmTv'", TextView.class);
    view184a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    target.presetTipsTv = Utils.findRequiredViewAsType(source, R.id.preset_dialog_preset_tips_tv, "field 'presetTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresetHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast instead of nulling fields twice.
    this.target = null;

    target.mTitleTv = null;
    target.mPresetEditLl = null;
    target.mPresetEditEt = null;
    target.mPresetIv = null;
    target.mPresetClearIv = null;
    target.mCancelTv = null;
    target.mConfirmTv = null;
    target.presetTipsTv = null;

    // Removing the listeners drops the anonymous classes' references to the dialog, so the dialog
    // is not kept alive through its views.
    view1861.setOnClickListener(null);
    view1861 = null;
    view1852.setOnClickListener(null);
    view1852 = null;
    view184a.setOnClickListener(null);
    view184a = null;
  }
}
