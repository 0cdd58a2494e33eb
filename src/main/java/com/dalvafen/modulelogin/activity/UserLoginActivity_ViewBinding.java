/*
 * Connects UserLoginActivity's fields to the views of its layout and sends their clicks to the
 * activity's handler methods. The constructor looks up each view by id, checks its type and stores
 * it in the matching activity field. Clickable views also get a debouncing listener that calls the
 * handler, and they are kept in this object's own fields. unbind reverses all of this: it nulls
 * the activity fields and detaches every listener. It may run only once per binding.
 */
package com.dalvafen.modulelogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.modulelogin.R;
import com.bravora.commonutils.weight.JARecyclerView;

/**
 * One instance serves one activity instance; unbind ends its use.
 */
public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the binding has already been
   * released.
   */
  private UserLoginActivity target;

  /**
   * Each clickable view is kept separately from the activity's fields so unbind can remove its
   * listener even after those fields are nulled.
   */
  private View pwdEyeFlView;

  private View loginBtnView;

  private View rememberPasswordLlView;

  private View experienceTvView;

  private View deleteUserFlView;

  private View usualUserFlView;

  private View deletePwdFlView;

  private View registerLlView;

  private View forgetPasswordLlView;

  /**
   * Uses the activity's decor view as the root, so any id in the activity's window can be found.
   */
  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id looked up below must exist in source; a missing view ends construction with an
   * exception instead of leaving a field null.
   */
  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception message when the id is absent or the view
    // has another type.
    target.mLoginRl = Utils.findRequiredViewAsType(source, R.id.login_rl, "field 'mLoginRl'", RelativeLayout.class);
    target.mRegisterTv = Utils.findRequiredViewAsType(source, R.id.user_register_tv, "field 'mRegisterTv'", TextView.class);
    target.mPwdTipsTv = Utils.findRequiredViewAsType(source, R.id.pwd_tips_tv, "field 'mPwdTipsTv'", TextView.class);
    target.mUserNameEdt = Utils.findRequiredViewAsType(source, R.id.user_name_edt, "field 'mUserNameEdt'", EditText.class);
    target.mUserPwdEdt = Utils.findRequiredViewAsType(source, R.id.user_pwd_edt, "field 'mUserPwdEdt'", EditText.class);
    target.mRegisterFl = Utils.findRequiredViewAsType(source, R.id.register_fl, "field 'mRegisterFl'", FrameLayout.class);
    // Found once as a plain View, so the same object can become both the typed field and the
    // listener holder.
    view = Utils.findRequiredView(source, R.id.password_eye_fl, "field 'mPwdEyeFl' and method 'onClickPwdEyeIv'");
    target.mPwdEyeFl = Utils.castView(view, R.id.password_eye_fl, "field 'mPwdEyeFl'", FrameLayout.class);
    pwdEyeFlView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPwdEyeIv(p0);
      }
    });
    // Views with no click handler need only a single typed lookup and are not kept for unbind.
    target.mPwdEyeIv = Utils.findRequiredViewAsType(source, R.id.password_eye_iv, "field 'mPwdEyeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mLoginBtn' and method 'onClickLogin'");
    target.mLoginBtn = Utils.castView(view, R.id.confirm_btn, "field 'mLoginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin(p0);
      }
    });
    // Its handler takes no View argument, unlike most of the handlers here.
    view = Utils.findRequiredView(source, R.id.remember_password_ll, "field 'mRememberPasswordLl' and method 'onRememberClicked'");
    target.mRememberPasswordLl = Utils.castView(view, R.id.remember_password_ll, "field 'mRememberPasswordLl'", LinearLayout.class);
    rememberPasswordLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRememberClicked();
      }
    });
    target.mRememberPasswordIv = Utils.findRequiredViewAsType(source, R.id.remember_password_iv, "field 'mRememberPasswordIv'", ImageView.class);
    target.mRememberPasswordTv = Utils.findRequiredViewAsType(source, R.id.remember_password_tv, "field 'mRememberPasswordTv'", TextView.class);
    // Wired like the remember row: the handler takes no View argument.
    view = Utils.findRequiredView(source, R.id.try_one_down_tv, "field 'mExperienceTv' and method 'onClickExperience'");
    target.mExperienceTv = Utils.castView(view, R.id.try_one_down_tv, "field 'mExperienceTv'", TextView.class);
    experienceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExperience();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_user_fl, "field 'mDeleteUserFl' and method 'onClickDeleteUserText'");
    target.mDeleteUserFl = Utils.castView(view, R.id.delete_user_fl, "field 'mDeleteUserFl'", FrameLayout.class);
    deleteUserFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteUserText(p0);
      }
    });
    // The handler receives the tapped view itself as p0.
    view = Utils.findRequiredView(source, R.id.usual_user_fl, "field 'mUsualUserFl' and method 'onClickUsualUser'");
    target.mUsualUserFl = Utils.castView(view, R.id.usual_user_fl, "field 'mUsualUserFl'", FrameLayout.class);
    usualUserFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUsualUser(p0);
      }
    });
    target.mUsualUserIv = Utils.findRequiredViewAsType(source, R.id.usual_user_iv, "field 'mUsualUserIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_pwd_fl, "field 'mDeletePwdFl' and method 'onClickDeletePwdText'");
    target.mDeletePwdFl = Utils.castView(view, R.id.delete_pwd_fl, "field 'mDeletePwdFl'", FrameLayout.class);
    deletePwdFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeletePwdText(p0);
      }
    });
    // These title, logo and text views only get fields; the activity handles any behaviour they
    // need itself.
    target.mLoginTitleTv = Utils.findRequiredViewAsType(source, R.id.user_login_title_tv, "field 'mLoginTitleTv'", TextView.class);
    target.mLoginLogoIv = Utils.findRequiredViewAsType(source, R.id.user_login_logo_iv, "field 'mLoginLogoIv'", ImageView.class);
    target.mLoginForgetPwdTv = Utils.findRequiredViewAsType(source, R.id.user_login_forget_pwd_tv, "field 'mLoginForgetPwdTv'", TextView.class);
    target.mLoginRegisterTv = Utils.findRequiredViewAsType(source, R.id.user_login_register_tv, "field 'mLoginRegisterTv'", TextView.class);
    target.mOtherTypeLoginTv = Utils.findRequiredViewAsType(source, R.id.user_login_type_other_login_tv, "field 'mOtherTypeLoginTv'", TextView.class);
    target.mOtherLoginLl = Utils.findRequiredViewAsType(source, R.id.other_login_ll, "field 'mOtherLoginLl'", LinearLayout.class);
    target.mThirdRecyclerView = Utils.findRequiredViewAsType(source, R.id.third_login_recycler_view, "field 'mThirdRecyclerView'", JARecyclerView.class);
    target.mTryOneDownLl = Utils.findRequiredViewAsType(source, R.id.try_one_down_ll, "field 'mTryOneDownLl'", LinearLayout.class);
    // The register row gets only a click handler and no activity field. The activity cannot reach
    // this view, and the binding holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.register_ll, "method 'onClickRegister'");
    registerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister(p0);
      }
    });
    // Wired like the register row: a handler only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.forget_password_ll, "method 'onClickForgetPwd'");
    forgetPasswordLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPwd(p0);
      }
    });
  }

  /**
   * Annotated CallSuper, so any subclass overriding unbind must still call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // A second call throws rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the layout's views once it is
    // unbound.
    target.mLoginRl = null;
    target.mRegisterTv = null;
    target.mPwdTipsTv = null;
    target.mUserNameEdt = null;
    target.mUserPwdEdt = null;
    target.mRegisterFl = null;
    target.mPwdEyeFl = null;
    target.mPwdEyeIv = null;
    target.mLoginBtn = null;
    target.mRememberPasswordLl = null;
    target.mRememberPasswordIv = null;
    target.mRememberPasswordTv = null;
    target.mExperienceTv = null;
    target.mDeleteUserFl = null;
    target.mUsualUserFl = null;
    target.mUsualUserIv = null;
    target.mDeletePwdFl = null;
    target.mLoginTitleTv = null;
    target.mLoginLogoIv = null;
    target.mLoginForgetPwdTv = null;
    target.mLoginRegisterTv = null;
    target.mOtherTypeLoginTv = null;
    target.mOtherLoginLl = null;
    target.mThirdRecyclerView = null;
    target.mTryOneDownLl = null;

    // Each listener captures target, so clearing them stops views that outlive the binding from
    // calling into the activity.
    pwdEyeFlView.setOnClickListener(null);
    pwdEyeFlView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    rememberPasswordLlView.setOnClickListener(null);
    rememberPasswordLlView = null;
    experienceTvView.setOnClickListener(null);
    experienceTvView = null;
    deleteUserFlView.setOnClickListener(null);
    deleteUserFlView = null;
    usualUserFlView.setOnClickListener(null);
    usualUserFlView = null;
    deletePwdFlView.setOnClickListener(null);
    deletePwdFlView = null;
    registerLlView.setOnClickListener(null);
    registerLlView = null;
    forgetPasswordLlView.setOnClickListener(null);
    forgetPasswordLlView = null;
  }
}
