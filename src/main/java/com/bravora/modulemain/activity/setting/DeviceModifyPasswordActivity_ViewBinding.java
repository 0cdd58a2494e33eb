/*
 * Binds the password-change screen's views into fields of DeviceModifyPasswordActivity and routes
 * their clicks to its handler methods, then undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as the search root and passes it to the two-argument
 * constructor, which does the binding. Each view that gets a listener is also kept in a private
 * field of this class, so that unbind can detach that listener later. The target field doubles as
 * the bound/unbound flag, so unbind may run only once per instance.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind, then null; unbind checks it to detect a second call.
   */
  private DeviceModifyPasswordActivity target;

  /**
   * This field and the next four hold the clicked views only so unbind can remove their listeners,
   * since some of them (such as the back button) are not kept on the activity.
   */
  private View oldPwdShowView;

  private View newPwdShowView;

  private View confirmPwdShowView;

  private View confirmFlView;

  private View backFlView;

  @UiThread
  public DeviceModifyPasswordActivity_ViewBinding(DeviceModifyPasswordActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceModifyPasswordActivity_ViewBinding(final DeviceModifyPasswordActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same found instance is
    // cast into the field and given the listener.
    View view;
    target.mAlertLl = Utils.findRequiredViewAsType(source, R.id.alert_ll, "field 'mAlertLl'", LinearLayout.class);
    target.mAlertTv = Utils.findRequiredViewAsType(source, R.id.alert_title_tv, "field 'mAlertTv'", TextView.class);
    target.mOldPwdTv = Utils.findRequiredViewAsType(source, R.id.old_pwd_tv, "field 'mOldPwdTv'", TextView.class);
    target.mNewPwdTv = Utils.findRequiredViewAsType(source, R.id.new_pwd_tv, "field 'mNewPwdTv'", TextView.class);
    target.mConfirmPwdTv = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_tv, "field 'mConfirmPwdTv'", TextView.class);
    // The description string names both the field and the method, so a missing id reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.old_pwd_show_iv, "field 'mOldPwdIv' and method 'onClickOldShow'");
    target.mOldPwdIv = Utils.castView(view, R.id.old_pwd_show_iv, "field 'mOldPwdIv'", ImageView.class);
    oldPwdShowView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to ImageView so the handler receives the eye icon typed; the
        // numbers only identify the listener and handler parameter in a cast error.
        target.onClickOldShow(Utils.<ImageView>castParam(p0, "doClick", 0, "onClickOldShow", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.new_pwd_show_iv, "field 'mNewPwdIv' and method 'onClickNewShow'");
    target.mNewPwdIv = Utils.castView(view, R.id.new_pwd_show_iv, "field 'mNewPwdIv'", ImageView.class);
    newPwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewShow(Utils.<ImageView>castParam(p0, "doClick", 0, "onClickNewShow", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_pwd_show_iv, "field 'mConfirmPwdIv' and method 'onClickConfirmShow'");
    target.mConfirmPwdIv = Utils.castView(view, R.id.confirm_pwd_show_iv, "field 'mConfirmPwdIv'", ImageView.class);
    confirmPwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmShow(Utils.<ImageView>castParam(p0, "doClick", 0, "onClickConfirmShow", 0, ImageView.class));
      }
    });
    target.mOldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'mOldPwdEt'", EditText.class);
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'mNewPwdEt'", EditText.class);
    target.mConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'mConfirmPwdEt'", EditText.class);
    // The title bar's right slot acts as this screen's confirm button; its handler receives the
    // untyped View.
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mConfirmFl' and method 'onModifyClicked'");
    target.mConfirmFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mConfirmFl'", FrameLayout.class);
    confirmFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyClicked(p0);
      }
    });
    target.mConfirmTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mConfirmTv'", TextView.class);
    // The back button is bound for its click only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    backFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    DeviceModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the activity holding no views after unbind.
    target.mAlertLl = null;
    target.mAlertTv = null;
    target.mOldPwdTv = null;
    target.mNewPwdTv = null;
    target.mConfirmPwdTv = null;
    target.mOldPwdIv = null;
    target.mNewPwdIv = null;
    target.mConfirmPwdIv = null;
    target.mOldPwdEt = null;
    target.mNewPwdEt = null;
    target.mConfirmPwdEt = null;
    target.mConfirmFl = null;
    target.mConfirmTv = null;

    // The anonymous listeners capture the activity, so each is removed to stop the views from
    // keeping it reachable.
    oldPwdShowView.setOnClickListener(null);
    oldPwdShowView = null;
    newPwdShowView.setOnClickListener(null);
    newPwdShowView = null;
    confirmPwdShowView.setOnClickListener(null);
    confirmPwdShowView = null;
    confirmFlView.setOnClickListener(null);
    confirmFlView = null;
    backFlView.setOnClickListener(null);
    backFlView = null;
  }
}
