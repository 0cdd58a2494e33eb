/*
 * Binds the views of CloudServiceActivityV2's layout into the activity's fields and routes taps on
 * the help frame, both channel views, the order row, the explanation row, the renew button and the
 * reload button to the activity's handler methods. The constructor looks up each view under a root
 * view, casts it to the field's type and keeps every clickable view in a private field. That lets
 * unbind later detach the listeners as well as null the fields. unbind works once per binding, and
 * a second call throws.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;

public class CloudServiceActivityV2_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is what makes a repeated
   * unbind fail.
   */
  private CloudServiceActivityV2 target;

  /**
   * Each of these fields keeps a clickable view so unbind can remove its listener after the
   * activity's own fields are already null.
   */
  private View view2131493251;

  private View view2131493151;

  private View view2131493150;

  private View view2131493178;

  private View view2131493194;

  private View view2131495091;

  /**
   * The reload button has no field in the activity, so this is the only reference the binding
   * keeps to it.
   */
  private View view2131495079;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise every required lookup below fails.
   */
  @UiThread
  public CloudServiceActivityV2_ViewBinding(CloudServiceActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws IllegalStateException, quoting the description string, when the id is
   * missing under source, and castView throws when the view is not the field's type. An exception
   * partway through leaves the earlier fields assigned.
   */
  @UiThread
  public CloudServiceActivityV2_ViewBinding(final CloudServiceActivityV2 target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a click listener.
    View view;
    target.mTitleFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    // The description names both the field and the handler, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mHelpFl' and method 'onHelpClicked'");
    target.mHelpFl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mHelpFl'", FrameLayout.class);
    view2131493251 = view;
    // The debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onHelpClicked only once. Its enable flag is
    // shared by every DebouncingOnClickListener, so one tap also briefly blocks the other bound
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked(p0);
      }
    });
    target.mHelpIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mHelpIv'", ImageView.class);
    target.mCloudServiceDesFl = Utils.findRequiredViewAsType(source, R.id.cloud_service_des_fl, "field 'mCloudServiceDesFl'", FrameLayout.class);
    target.mCloudServiceDesTv = Utils.findRequiredViewAsType(source, R.id.cloud_service_des_tv, "field 'mCloudServiceDesTv'", TextView.class);
    target.mCloudCameraNameTv = Utils.findRequiredViewAsType(source, R.id.cloud_dev_name_tv, "field 'mCloudCameraNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cloud_channel_tv, "field 'mCloudChannelTv' and method 'onChannelClicked'");
    target.mCloudChannelTv = Utils.castView(view, R.id.cloud_channel_tv, "field 'mCloudChannelTv'", TextView.class);
    view2131493151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChannelClicked(p0);
      }
    });
    // The channel image calls the same onChannelClicked as the channel text; the tapped view comes
    // through as p0 if the handler needs to tell them apart.
    view = Utils.findRequiredView(source, R.id.cloud_channel_iv, "field 'mCloudChannelIv' and method 'onChannelClicked'");
    target.mCloudChannelIv = Utils.castView(view, R.id.cloud_channel_iv, "field 'mCloudChannelIv'", ImageView.class);
    view2131493150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChannelClicked(p0);
      }
    });
    target.mCloudServiceInfoLl = Utils.findRequiredViewAsType(source, R.id.cloud_service_info_ll, "field 'mCloudServiceInfoLl'", LinearLayout.class);
    target.mCloudServiceDayTv = Utils.findRequiredViewAsType(source, R.id.cloud_service_day_tv, "field 'mCloudServiceDayTv'", TextView.class);
    target.mCloudServiceDay = Utils.findRequiredViewAsType(source, R.id.cloud_service_day, "field 'mCloudServiceDay'", TextView.class);
    target.mCloudServiceHasdayTv = Utils.findRequiredViewAsType(source, R.id.cloud_service_hasday_tv, "field 'mCloudServiceHasdayTv'", TextView.class);
    target.mCloudServiceHasday = Utils.findRequiredViewAsType(source, R.id.cloud_service_hasday, "field 'mCloudServiceHasday'", TextView.class);
    target.mCloudSwitchTv = Utils.findRequiredViewAsType(source, R.id.cloud_switch_tv, "field 'mCloudSwitchTv'", TextView.class);
    // The switch is bound only as a field, with no listener here, so the activity has to wire up
    // its own toggle handling.
    target.mCloudSwitchSbtn = Utils.findRequiredViewAsType(source, R.id.cloud_switch_sbtn, "field 'mCloudSwitchSbtn'", SwitchButton.class);
    target.mCloudSwitchTipsTv = Utils.findRequiredViewAsType(source, R.id.cloud_switch_tips_tv, "field 'mCloudSwitchTipsTv'", TextView.class);
    target.mCloudTimeTv = Utils.findRequiredViewAsType(source, R.id.cloud_time_tv, "field 'mCloudTimeTv'", TextView.class);
    target.mCloudTimeDetailTv = Utils.findRequiredViewAsType(source, R.id.cloud_time_detail_tv, "field 'mCloudTimeDetailTv'", TextView.class);
    target.mExpireTipTv = Utils.findRequiredViewAsType(source, R.id.expire_tip_tv, "field 'mExpireTipTv'", TextView.class);
    target.mCloudOrderTv = Utils.findRequiredViewAsType(source, R.id.cloud_order_tv, "field 'mCloudOrderTv'", TextView.class);
    target.mCloudOrderTipTv = Utils.findRequiredViewAsType(source, R.id.cloud_order_tip_tv, "field 'mCloudOrderTipTv'", TextView.class);
    target.mCloudOrderIv = Utils.findRequiredViewAsType(source, R.id.cloud_order_iv, "field 'mCloudOrderIv'", ImageView.class);
    target.mCloudMoredesIv = Utils.findRequiredViewAsType(source, R.id.cloud_service_moredes_iv, "field 'mCloudMoredesIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cloud_order_ll, "field 'mCloudOrderLl' and method 'onOrderClicked'");
    target.mCloudOrderLl = Utils.castView(view, R.id.cloud_order_ll, "field 'mCloudOrderLl'", LinearLayout.class);
    view2131493178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClicked(p0);
      }
    });
    // The field name in the description and the assignment must match the activity's field
    // spelling exactly, mCloudServiceMOreDes included.
    view = Utils.findRequiredView(source, R.id.cloud_service_moredes_ll, "field 'mCloudServiceMOreDes' and method 'onExplanationClicked'");
    target.mCloudServiceMOreDes = Utils.castView(view, R.id.cloud_service_moredes_ll, "field 'mCloudServiceMOreDes'", RelativeLayout.class);
    view2131493194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExplanationClicked(p0);
      }
    });
    target.mCloudServiceMoredesTv = Utils.findRequiredViewAsType(source, R.id.cloud_service_moredes_tv, "field 'mCloudServiceMoredesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.renew_btn, "field 'mRenewBtn' and method 'onRenewClicked'");
    target.mRenewBtn = Utils.castView(view, R.id.renew_btn, "field 'mRenewBtn'", Button.class);
    view2131495091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenewClicked(p0);
      }
    });
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.data_scroll, "field 'mScrollView'", ScrollView.class);
    // The reload button is looked up only to attach onReloadClicked; the description mentions no
    // field because none is assigned.
    view = Utils.findRequiredView(source, R.id.reload_btn, "method 'onReloadClicked'");
    view2131495079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadClicked(p0);
      }
    });
  }

  /**
   * Must run on the same binding only once, and callers that override it keep the base clearing by
   * calling super.
   */
  @Override
  @CallSuper
  public void unbind() {
    CloudServiceActivityV2 target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that even if a later step throws, this binding counts as unbound.
    this.target = null;

    // Nulling the fields means the activity no longer holds views from its layout after unbind.
    target.mTitleFl = null;
    target.mTitleTv = null;
    target.mHelpFl = null;
    target.mHelpIv = null;
    target.mCloudServiceDesFl = null;
    target.mCloudServiceDesTv = null;
    target.mCloudCameraNameTv = null;
    target.mCloudChannelTv = null;
    target.mCloudChannelIv = null;
    target.mCloudServiceInfoLl = null;
    target.mCloudServiceDayTv = null;
    target.mCloudServiceDay = null;
    target.mCloudServiceHasdayTv = null;
    target.mCloudServiceHasday = null;
    target.mCloudSwitchTv = null;
    target.mCloudSwitchSbtn = null;
    target.mCloudSwitchTipsTv = null;
    target.mCloudTimeTv = null;
    target.mCloudTimeDetailTv = null;
    target.mExpireTipTv = null;
    target.mCloudOrderTv = null;
    target.mCloudOrderTipTv = null;
    target.mCloudOrderIv = null;
    target.mCloudMoredesIv = null;
    target.mCloudOrderLl = null;
    target.mCloudServiceMOreDes = null;
    target.mCloudServiceMoredesTv = null;
    target.mRenewBtn = null;
    target.mErrorLayout = null;
    target.mScrollView = null;

    // The anonymous listeners capture target, so each is removed before its view reference is
    // dropped. Nulling the field first would make the setOnClickListener call fail with a
    // NullPointerException.
    view2131493251.setOnClickListener(null);
    view2131493251 = null;
    view2131493151.setOnClickListener(null);
    view2131493151 = null;
    view2131493150.setOnClickListener(null);
    view2131493150 = null;
    view2131493178.setOnClickListener(null);
    view2131493178 = null;
    view2131493194.setOnClickListener(null);
    view2131493194 = null;
    view2131495091.setOnClickListener(null);
    view2131495091 = null;
    view2131495079.setOnClickListener(null);
    view2131495079 = null;
  }
}
