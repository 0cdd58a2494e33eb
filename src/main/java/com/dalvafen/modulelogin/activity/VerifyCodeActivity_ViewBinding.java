/*
 * Connects the verify-code screen's layout to VerifyCodeActivity. The constructor looks up each
 * required view in the source hierarchy, stores it into the activity's fields, and attaches click
 * listeners that forward to the activity's handler methods. Six clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners later. unbind runs once,
 * after construction and on the UI thread. It clears every activity field the constructor set and
 * every listener it attached, and a second call throws.
 */
package com.dalvafen.modulelogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.modulelogin.R;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private VerifyCodeActivity target;

  /**
   * Holds the confirm button only so that unbind can remove its listener. The other five View
   * fields below serve the same role.
   */
  private View confirmBtnView;

  private View passwordEyeIvView;

  private View ensurePasswordEyeIvView;

  /**
   * The verify-code row, the back area and the go-login row (this field and the next two) have no
   * matching activity field. These references are the only handle unbind has to clear their
   * listeners.
   */
  private View verifyCodeLlView;

  private View backFlView;

  private View nowLoginLlView;

  @UiThread
  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity activity) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // window, including its content layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent or the
    // view is not of the given class. A layout missing any of these ids therefore cannot be bound.
    target.passwordTipsTv = Utils.findRequiredViewAsType(source, R.id.password_tips_tv, "field 'passwordTipsTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mVerifyCodeEdt = Utils.findRequiredViewAsType(source, R.id.verify_code_edt, "field 'mVerifyCodeEdt'", EditText.class);
    target.mPwdEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'mPwdEdt'", EditText.class);
    target.mEnsurePwdEdt = Utils.findRequiredViewAsType(source, R.id.ensure_password_edt, "field 'mEnsurePwdEdt'", EditText.class);
    target.mVerifyCodeIv = Utils.findRequiredViewAsType(source, R.id.verify_code_iv, "field 'mVerifyCodeIv'", ImageView.class);
    target.mTipsLl = Utils.findRequiredViewAsType(source, R.id.tips_ll, "field 'mTipsLl'", LinearLayout.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTipsTv'", TextView.class);
    target.mPwdIv = Utils.findRequiredViewAsType(source, R.id.password_iv, "field 'mPwdIv'", ImageView.class);
    target.mEnsurePwdIv = Utils.findRequiredViewAsType(source, R.id.ensure_password_iv, "field 'mEnsurePwdIv'", ImageView.class);
    target.mPwdTipsLl = Utils.findRequiredViewAsType(source, R.id.pwd_tips_ll, "field 'mPwdTipsLl'", LinearLayout.class);
    target.mPwdTipsTv = Utils.findRequiredViewAsType(source, R.id.pwd_tips_tv, "field 'mPwdTipsTv'", TextView.class);
    // Views that also carry a handler are fetched untyped first and then cast for the field. The
    // same View instance both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClickConfirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    confirmBtnView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its pending re-enable
    // runs, so a fast double tap on confirm invokes onClickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm(v);
      }
    });
    target.mReGetVerifyCodeTv = Utils.findRequiredViewAsType(source, R.id.verify_code_tv, "field 'mReGetVerifyCodeTv'", TextView.class);
    target.mReGetVerifyCodeLine = Utils.findRequiredView(source, R.id.verify_code_line, "field 'mReGetVerifyCodeLine'");
    target.mSetPwdTipTv = Utils.findRequiredViewAsType(source, R.id.set_pwd_tip_tv, "field 'mSetPwdTipTv'", TextView.class);
    target.mNowLoginTv = Utils.findRequiredViewAsType(source, R.id.now_login_tv, "field 'mNowLoginTv'", TextView.class);
    target.mNowLoginView = Utils.findRequiredView(source, R.id.now_login_view, "field 'mNowLoginView'");
    view = Utils.findRequiredView(source, R.id.password_eye_iv, "field 'mPasswordEyeIv' and method 'onClickPasswordEye'");
    target.mPasswordEyeIv = Utils.castView(view, R.id.password_eye_iv, "field 'mPasswordEyeIv'", ImageView.class);
    passwordEyeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The two eye toggles call handlers that take no View argument, unlike the other handlers,
        // which receive the clicked view.
        target.onClickPasswordEye();
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure_password_eye_iv, "field 'mEnsurePasswordEyeIv' and method 'onClickEnsurePasswordEye'");
    target.mEnsurePasswordEyeIv = Utils.castView(view, R.id.ensure_password_eye_iv, "field 'mEnsurePasswordEyeIv'", ImageView.class);
    ensurePasswordEyeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEnsurePasswordEye();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.content_nsv, "field 'mScrollView'", NestedScrollView.class);
    // Bound only for its click handler; this row is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.verify_code_ll, "method 'onClickVerifyCodeAgain'");
    verifyCodeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVerifyCodeAgain(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_fl, "method 'onClickBack'");
    backFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_login_ll, "method 'onClickGoLogin'");
    nowLoginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGoLogin(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // target is nulled on the first call, so a later call throws here instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordTipsTv = null;
    target.mTitleTv = null;
    target.mContentTv = null;
    target.mVerifyCodeEdt = null;
    target.mPwdEdt = null;
    target.mEnsurePwdEdt = null;
    target.mVerifyCodeIv = null;
    target.mTipsLl = null;
    target.mTipsTv = null;
    target.mPwdIv = null;
    target.mEnsurePwdIv = null;
    target.mPwdTipsLl = null;
    target.mPwdTipsTv = null;
    target.mConfirmBtn = null;
    target.mReGetVerifyCodeTv = null;
    target.mReGetVerifyCodeLine = null;
    target.mSetPwdTipTv = null;
    target.mNowLoginTv = null;
    target.mNowLoginView = null;
    target.mPasswordEyeIv = null;
    target.mEnsurePasswordEyeIv = null;
    target.mScrollView = null;

    // Listeners are removed as well as references because each anonymous listener captures the
    // activity. Leaving them on live views would keep the activity reachable.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    passwordEyeIvView.setOnClickListener(null);
    passwordEyeIvView = null;
    ensurePasswordEyeIvView.setOnClickListener(null);
    ensurePasswordEyeIvView = null;
    verifyCodeLlView.setOnClickListener(null);
    verifyCodeLlView = null;
    backFlView.setOnClickListener(null);
    backFlView = null;
    nowLoginLlView.setOnClickListener(null);
    nowLoginLlView = null;
  }
}
