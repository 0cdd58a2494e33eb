/*
 * Binds the service-provider registration form to a ServiceProviderRegestActivity with ButterKnife
 * helpers. The constructor finds each input, label, checkbox, error-tip text and custom widget
 * under a root view and writes it into an activity field. It also attaches click listeners to six
 * views that open pickers or submit the form. Each of those six clicked views is remembered here
 * so that unbind() can detach its listener. unbind() must be called once, on the UI thread, and
 * after it the activity's bound fields are null, so code that reads them afterwards would hit a
 * null reference.
 */
package com.bravora.modulemain.activity.networkmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.AutoNextLineLinearlayout;
import com.bravora.modulemain.widget.LinesEditView;

public class ServiceProviderRegestActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; null after unbind(), which is what makes a repeated unbind()
   * throw.
   */
  private ServiceProviderRegestActivity target;

  /**
   * The six click-view fields exist only for unbind(), which needs the same views to clear their
   * listeners after the activity's own fields have been nulled.
   */
  private View backFlClickView;

  private View editAddressTvClickView;

  private View editTimeTvClickView;

  private View editWorkYearTvClickView;

  private View submitTvClickView;

  private View storePictureFlClickView;

  @UiThread
  public ServiceProviderRegestActivity_ViewBinding(ServiceProviderRegestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProviderRegestActivity_ViewBinding(final ServiceProviderRegestActivity target,
      View source) {
    this.target = target;

    View view;
    // Each description string is used only in the error message when the id cannot be found,
    // naming the field and handler that depend on it.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'backFl' and method 'onClickBack'");
    target.backFl = Utils.castView(view, R.id.common_title_back_fl, "field 'backFl'", FrameLayout.class);
    backFlClickView = view;
    // The debouncing listener swallows taps arriving before earlier click handling has been
    // released, so rapid double taps run onClickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.registRl = Utils.findRequiredViewAsType(source, R.id.regist_rl, "field 'registRl'", RelativeLayout.class);
    target.commonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.editNameEv = Utils.findRequiredViewAsType(source, R.id.edit_name_ev, "field 'editNameEv'", EditText.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // The address text acts as a button: it is stored as editAddressTv and tapping it calls
    // onClickAddress instead of being typed into.
    view = Utils.findRequiredView(source, R.id.edit_address_tv, "field 'editAddressTv' and method 'onClickAddress'");
    target.editAddressTv = Utils.castView(view, R.id.edit_address_tv, "field 'editAddressTv'", TextView.class);
    editAddressTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // Like the address entry, the time text is a tap target routed to onClickTime.
    view = Utils.findRequiredView(source, R.id.edit_time_tv, "field 'editTimeTv' and method 'onClickTime'");
    target.editTimeTv = Utils.castView(view, R.id.edit_time_tv, "field 'editTimeTv'", TextView.class);
    editTimeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTime();
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.editPhoneEv = Utils.findRequiredViewAsType(source, R.id.edit_phone_ev, "field 'editPhoneEv'", EditText.class);
    target.despTv = Utils.findRequiredViewAsType(source, R.id.desp_tv, "field 'despTv'", TextView.class);
    target.workYearTv = Utils.findRequiredViewAsType(source, R.id.work_year_tv, "field 'workYearTv'", TextView.class);
    // Work-year text is tapped rather than edited and forwards to onClickWorkYear.
    view = Utils.findRequiredView(source, R.id.edit_work_year_tv, "field 'editWorkYearTv' and method 'onClickWorkYear'");
    target.editWorkYearTv = Utils.castView(view, R.id.edit_work_year_tv, "field 'editWorkYearTv'", TextView.class);
    editWorkYearTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWorkYear();
      }
    });
    // Submit is debounced as well, so two fast taps produce a single onClickSubmit call.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClickSubmit'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.bottomTipTv = Utils.findRequiredViewAsType(source, R.id.bottom_tip_tv, "field 'bottomTipTv'", TextView.class);
    // The four checkboxes are only stored; their state is read by the activity, not by this
    // binding.
    target.desp1Cb = Utils.findRequiredViewAsType(source, R.id.desp1_cb, "field 'desp1Cb'", CheckBox.class);
    target.desp2Cb = Utils.findRequiredViewAsType(source, R.id.desp2_cb, "field 'desp2Cb'", CheckBox.class);
    target.desp3Cb = Utils.findRequiredViewAsType(source, R.id.desp3_cb, "field 'desp3Cb'", CheckBox.class);
    target.desp4Cb = Utils.findRequiredViewAsType(source, R.id.desp4_cb, "field 'desp4Cb'", CheckBox.class);
    target.promiseTipstv = Utils.findRequiredViewAsType(source, R.id.promise_tips_tv, "field 'promiseTipstv'", TextView.class);
    // Custom widgets are cast to their own classes; if the layout holds a different view class
    // under that id, the cast fails with an exception naming the field.
    target.mAutoNextLinell = Utils.findRequiredViewAsType(source, R.id.auto_next_line_ll, "field 'mAutoNextLinell'", AutoNextLineLinearlayout.class);
    // The store picture frame is the sixth and last clickable view, calling onClickStorePicture.
    view = Utils.findRequiredView(source, R.id.store_picture_fl, "field 'storePictureFl' and method 'onClickStorePicture'");
    target.storePictureFl = Utils.castView(view, R.id.store_picture_fl, "field 'storePictureFl'", FrameLayout.class);
    storePictureFlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStorePicture();
      }
    });
    target.storePictureIv = Utils.findRequiredViewAsType(source, R.id.store_picture_iv, "field 'storePictureIv'", ImageView.class);
    target.useNameTv = Utils.findRequiredViewAsType(source, R.id.use_name_tv, "field 'useNameTv'", TextView.class);
    target.useNameEv = Utils.findRequiredViewAsType(source, R.id.use_name_ev, "field 'useNameEv'", EditText.class);
    target.descpTv = Utils.findRequiredViewAsType(source, R.id.descp_tv, "field 'descpTv'", TextView.class);
    target.numbTipsTv = Utils.findRequiredViewAsType(source, R.id.numb_tips_tv, "field 'numbTipsTv'", TextView.class);
    target.nameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
    target.mLinesEditView = Utils.findRequiredViewAsType(source, R.id.lines_editView, "field 'mLinesEditView'", LinesEditView.class);
    target.storePictureLl = Utils.findRequiredViewAsType(source, R.id.store_picture_ll, "field 'storePictureLl'", LinearLayout.class);
    target.storePictureTv = Utils.findRequiredViewAsType(source, R.id.store_picture_tv, "field 'storePictureTv'", TextView.class);
    target.storePictureTipsTv = Utils.findRequiredViewAsType(source, R.id.store_picture_tips_tv, "field 'storePictureTipsTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
    // The error-tip fields are bound from ids ending in _ev but are typed as TextView, so any view
    // class that is a TextView satisfies the cast.
    target.errorNameTipsTv = Utils.findRequiredViewAsType(source, R.id.error_name_tips_ev, "field 'errorNameTipsTv'", TextView.class);
    target.errorAddressTipsTv = Utils.findRequiredViewAsType(source, R.id.error_address_tips_ev, "field 'errorAddressTipsTv'", TextView.class);
    target.errorTimeTipsTv = Utils.findRequiredViewAsType(source, R.id.error_time_tips_ev, "field 'errorTimeTipsTv'", TextView.class);
    target.errorUsenameTipsTv = Utils.findRequiredViewAsType(source, R.id.error_usename_tips_ev, "field 'errorUsenameTipsTv'", TextView.class);
    target.errorPhoneTipsTv = Utils.findRequiredViewAsType(source, R.id.error_phone_tips_ev, "field 'errorPhoneTipsTv'", TextView.class);
    target.errorWorkYearTipsTv = Utils.findRequiredViewAsType(source, R.id.error_work_year_tips_ev, "field 'errorWorkYearTipsTv'", TextView.class);
    target.errorDespTipsTv = Utils.findRequiredViewAsType(source, R.id.error_desp_tips_ev, "field 'errorDespTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProviderRegestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 41 activity fields set by the constructor; a field added to the constructor but
    // not here would keep its view reachable through the activity.
    target.backFl = null;
    target.registRl = null;
    target.commonTitleBackIv = null;
    target.nameTv = null;
    target.editNameEv = null;
    target.addressTv = null;
    target.editAddressTv = null;
    target.timeTv = null;
    target.editTimeTv = null;
    target.phoneTv = null;
    target.editPhoneEv = null;
    target.despTv = null;
    target.workYearTv = null;
    target.editWorkYearTv = null;
    target.submitTv = null;
    target.bottomTipTv = null;
    target.desp1Cb = null;
    target.desp2Cb = null;
    target.desp3Cb = null;
    target.desp4Cb = null;
    target.promiseTipstv = null;
    target.mAutoNextLinell = null;
    target.storePictureFl = null;
    target.storePictureIv = null;
    target.useNameTv = null;
    target.useNameEv = null;
    target.descpTv = null;
    target.numbTipsTv = null;
    target.nameLl = null;
    target.mLinesEditView = null;
    target.storePictureLl = null;
    target.storePictureTv = null;
    target.storePictureTipsTv = null;
    target.editTv = null;
    target.errorNameTipsTv = null;
    target.errorAddressTipsTv = null;
    target.errorTimeTipsTv = null;
    target.errorUsenameTipsTv = null;
    target.errorPhoneTipsTv = null;
    target.errorWorkYearTipsTv = null;
    target.errorDespTipsTv = null;

    // Clearing each listener removes the view's reference to the anonymous listener, which holds
    // the activity; the stored view is then dropped.
    backFlClickView.setOnClickListener(null);
    backFlClickView = null;
    editAddressTvClickView.setOnClickListener(null);
    editAddressTvClickView = null;
    editTimeTvClickView.setOnClickListener(null);
    editTimeTvClickView = null;
    editWorkYearTvClickView.setOnClickListener(null);
    editWorkYearTvClickView = null;
    submitTvClickView.setOnClickListener(null);
    submitTvClickView = null;
    // The store picture view is detached last, matching the order in which its listener was
    // attached.
    storePictureFlClickView.setOnClickListener(null);
    storePictureFlClickView = null;
  }
}
