/*
 * Butter Knife binding for DevicePwdDialog. Besides six view fields, it forwards each text change
 * in the user field to onTextChanged and each debounced confirm click to OnClickConfirm with the
 * clicked view. The user field, its watcher and the confirm button are kept so unbind can detach
 * exactly what was attached.
 */
package com.dalvafen.device.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class DevicePwdDialog_ViewBinding implements Unbinder {
  private DevicePwdDialog target;

  private View devEtUserView;

  /**
   * removeTextChangedListener needs this same watcher instance, so it is kept here.
   */
  private TextWatcher devEtUserViewTextWatcher;

  private View devBtnConfirmView;

  @UiThread
  public DevicePwdDialog_ViewBinding(DevicePwdDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicePwdDialog_ViewBinding(final DevicePwdDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dev_tv_title, "field 'mTitleTv'", TextView.class);
    target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.dev_tv_sub_title, "field 'mSubTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dev_et_user, "field 'mUserEt' and method 'onTextChanged'");
    target.mUserEt = Utils.castView(view, R.id.dev_et_user, "field 'mUserEt'", EditText.class);
    devEtUserView = view;
    // Only onTextChanged is forwarded, with the text, start, before and count of the change; the
    // other two callbacks do nothing.
    devEtUserViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(devEtUserViewTextWatcher);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.dev_et_password, "field 'mPwdEt'", EditText.class);
    // The cancel button gets no listener here.
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.dev_btn_cancel, "field 'mCancelBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.dev_btn_confirm, "field 'mCommitBtn' and method 'OnClickConfirm'");
    target.mCommitBtn = Utils.castView(view, R.id.dev_btn_confirm, "field 'mCommitBtn'", Button.class);
    devBtnConfirmView = view;
    // Debounced, so a second tap while the first is handled does not confirm again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicePwdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields first, then detaches the watcher and the click listener from the kept
    // views and drops them.
    target.mTitleTv = null;
    target.mSubTitleTv = null;
    target.mUserEt = null;
    target.mPwdEt = null;
    target.mCancelBtn = null;
    target.mCommitBtn = null;

    ((TextView) devEtUserView).removeTextChangedListener(devEtUserViewTextWatcher);
    devEtUserViewTextWatcher = null;
    devEtUserView = null;
    devBtnConfirmView.setOnClickListener(null);
    devBtnConfirmView = null;
  }
}
