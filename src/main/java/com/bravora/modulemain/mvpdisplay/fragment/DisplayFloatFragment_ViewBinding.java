/*
 * Wires DisplayFloatFragment's view fields and click handlers to the views under a root view using
 * ButterKnife helpers, and later undoes that wiring. The constructor looks up each id under
 * source, casts it to the field's type and assigns it into the fragment; six of those views also
 * get debounced click listeners that call a fragment method. unbind may run once: it clears the
 * fields and listeners, and a second call throws.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.BatteryView;
import com.bravora.modulemain.R;

/**
 * Implements ButterKnife's Unbinder so the fragment can release its bindings through that
 * interface.
 */
public class DisplayFloatFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that bindings
   * were already cleared.
   */
  private DisplayFloatFragment target;

  /**
   * These six references exist only so unbind can detach the click listeners; cancelPromptView has
   * no matching fragment field, so this is its only reference here.
   */
  private View cruiseIconView;
  private View fullScreenIconView;
  private View playIconView;
  private View goOnPlayView;
  private View cancleIconView;
  private View cancelPromptView;

  /**
   * Must run on the UI thread. Each findRequired* call throws IllegalStateException naming the
   * quoted field if the id is absent under source, so a layout missing any of these ids fails here
   * instead of later with a null field.
   */
  @UiThread
  public DisplayFloatFragment_ViewBinding(final DisplayFloatFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: found once, then cast, stored
    // and given its listener.
    View view;
    target.mDisplayFloatVoiceStatusIv = Utils.findRequiredViewAsType(source, R.id.display_float_voice_status_iv, "field 'mDisplayFloatVoiceStatusIv'", ImageView.class);
    target.mDisplayFloatVoiceStatusTv = Utils.findRequiredViewAsType(source, R.id.display_float_voice_status_tv, "field 'mDisplayFloatVoiceStatusTv'", TextView.class);
    target.mDisplayFloatVoiceStatusLl = Utils.findRequiredViewAsType(source, R.id.display_float_voice_status_ll, "field 'mDisplayFloatVoiceStatusLl'", LinearLayout.class);
    // Looked up without a type, so this field stays a plain View.
    target.mDisplayFloatRecordStatusV = Utils.findRequiredView(source, R.id.display_float_record_status_v, "field 'mDisplayFloatRecordStatusV'");
    target.mDisplayFloatRecordStatusTv = Utils.findRequiredViewAsType(source, R.id.display_float_record_status_tv, "field 'mDisplayFloatRecordStatusTv'", TextView.class);
    target.mDisplayFloatRecordStatusLl = Utils.findRequiredViewAsType(source, R.id.display_float_record_status_ll, "field 'mDisplayFloatRecordStatusLl'", LinearLayout.class);
    target.mDisplayFloatPageTv = Utils.findRequiredViewAsType(source, R.id.display_float_page_tv, "field 'mDisplayFloatPageTv'", TextView.class);
    target.mDisplayFloatPageLl = Utils.findRequiredViewAsType(source, R.id.display_float_page_ll, "field 'mDisplayFloatPageLl'", LinearLayout.class);
    target.mDisplayFloatSignalCancelIv = Utils.findRequiredViewAsType(source, R.id.display_float_signal_cancel_iv, "field 'mDisplayFloatSignalCancelIv'", ImageView.class);
    target.mDisplayFloatSignalLl = Utils.findRequiredViewAsType(source, R.id.display_float_signal_ll, "field 'mDisplayFloatSignalLl'", LinearLayout.class);
    target.mDisplayFloatNetworkTv = Utils.findRequiredViewAsType(source, R.id.display_float_network_tv, "field 'mDisplayFloatNetworkTv'", TextView.class);
    target.mDisplayFloatNetworkLl = Utils.findRequiredViewAsType(source, R.id.display_float_network_ll, "field 'mDisplayFloatNetworkLl'", LinearLayout.class);
    target.mDisplayFloatNetworkFlowTv = Utils.findRequiredViewAsType(source, R.id.display_float_network_flow_tv, "field 'mDisplayFloatNetworkFlowTv'", TextView.class);
    target.mDisplayFloatNetworkFlowLl = Utils.findRequiredViewAsType(source, R.id.display_float_network_flow_ll, "field 'mDisplayFloatNetworkFlowLl'", LinearLayout.class);
    // The description names both field and handler, so a missing id reports both in the error.
    view = Utils.findRequiredView(source, R.id.display_float_cruise_iv, "field 'mDisplayFloatCruiseIv' and method 'onCruiseClicked'");
    // castView throws if the view found is not an ImageView, so the field is never set to a view
    // of the wrong type.
    target.mDisplayFloatCruiseIv = Utils.castView(view, R.id.display_float_cruise_iv, "field 'mDisplayFloatCruiseIv'", ImageView.class);
    cruiseIconView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post has run, so a
    // rapid double tap reaches onCruiseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCruiseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.display_float_full_screen_iv, "field 'mDisplayFloatFullScreenIv' and method 'onFullScreenClicked'");
    target.mDisplayFloatFullScreenIv = Utils.castView(view, R.id.display_float_full_screen_iv, "field 'mDisplayFloatFullScreenIv'", ImageView.class);
    fullScreenIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullScreenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.display_float_play_iv, "field 'mDisplayFloatPlayIv' and method 'onPlayClicked'");
    target.mDisplayFloatPlayIv = Utils.castView(view, R.id.display_float_play_iv, "field 'mDisplayFloatPlayIv'", ImageView.class);
    playIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onPlayClicked receives the clicked view.
        target.onPlayClicked(p0);
      }
    });
    // Views bound only as fields get no listener, so none of them is kept for unbind.
    target.mDisplayFloatFastRePlayIv = Utils.findRequiredViewAsType(source, R.id.display_float_fast_iv, "field 'mDisplayFloatFastRePlayIv'", ImageView.class);
    target.mDisplayFloatVerticalFastRePlayIv = Utils.findRequiredViewAsType(source, R.id.display_float_fast_vertical_iv, "field 'mDisplayFloatVerticalFastRePlayIv'", ImageView.class);
    target.mDisplayFloatBatteryLl = Utils.findRequiredViewAsType(source, R.id.display_float_battery_ll, "field 'mDisplayFloatBatteryLl'", LinearLayout.class);
    target.mDisplayFloatBatteryBv = Utils.findRequiredViewAsType(source, R.id.display_float_battery_bv, "field 'mDisplayFloatBatteryBv'", BatteryView.class);
    target.mDisplayFloatBatteryTv = Utils.findRequiredViewAsType(source, R.id.display_float_battery_tv, "field 'mDisplayFloatBatteryTv'", TextView.class);
    target.mDisplayFloatFl = Utils.findRequiredViewAsType(source, R.id.display_float_fl, "field 'mDisplayFloatFl'", FrameLayout.class);
    target.mFloatContainerFl = Utils.findRequiredViewAsType(source, R.id.float_tip_container_fl, "field 'mFloatContainerFl'", FrameLayout.class);
    target.mDisplayWeakNetworkLl = Utils.findRequiredViewAsType(source, R.id.display_weak_network_ll, "field 'mDisplayWeakNetworkLl'", LinearLayout.class);
    target.mWeekNetworkTipTv = Utils.findRequiredViewAsType(source, R.id.week_network_tip_tv, "field 'mWeekNetworkTipTv'", TextView.class);
    target.mDisplayFloatSceenZoomTV = Utils.findRequiredViewAsType(source, R.id.display_float_sceen_zoom_tv, "field 'mDisplayFloatSceenZoomTV'", TextView.class);
    target.mLastPlayBacktoTipsRl = Utils.findRequiredViewAsType(source, R.id.last_play_backto_tips_rl, "field 'mLastPlayBacktoTipsRl'", RelativeLayout.class);
    target.mLastPlayBacktoTv = Utils.findRequiredViewAsType(source, R.id.last_play_backto_tv, "field 'mLastPlayBacktoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_on_play_tv, "field 'mGoOnPlayTv' and method 'onGoonPlayClicked'");
    target.mGoOnPlayTv = Utils.castView(view, R.id.go_on_play_tv, "field 'mGoOnPlayTv'", TextView.class);
    goOnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoonPlayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_iv, "field 'mCancleIv' and method 'onCancleClicked'");
    target.mCancleIv = Utils.castView(view, R.id.cancle_iv, "field 'mCancleIv'", ImageView.class);
    cancleIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancleClicked();
      }
    });
    // Bound only for its click handler: no fragment field receives this view, so unbind reaches it
    // only through cancelPromptView.
    view = Utils.findRequiredView(source, R.id.cancel_prompt_iv, "method 'onClickedCancelPrompt'");
    cancelPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedCancelPrompt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayFloatFragment target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the binding already counts as released even if a later
    // step throws.
    this.target = null;

    // Nulling every field leaves the fragment holding no views from this layout; code that reads
    // them after unbind sees null.
    target.mDisplayFloatVoiceStatusIv = null;
    target.mDisplayFloatVoiceStatusTv = null;
    target.mDisplayFloatVoiceStatusLl = null;
    target.mDisplayFloatRecordStatusV = null;
    target.mDisplayFloatRecordStatusTv = null;
    target.mDisplayFloatRecordStatusLl = null;
    target.mDisplayFloatPageTv = null;
    target.mDisplayFloatPageLl = null;
    target.mDisplayFloatSignalCancelIv = null;
    target.mDisplayFloatSignalLl = null;
    target.mDisplayFloatNetworkTv = null;
    target.mDisplayFloatNetworkLl = null;
    target.mDisplayFloatNetworkFlowTv = null;
    target.mDisplayFloatNetworkFlowLl = null;
    target.mDisplayFloatCruiseIv = null;
    target.mDisplayFloatFullScreenIv = null;
    target.mDisplayFloatPlayIv = null;
    target.mDisplayFloatFastRePlayIv = null;
    target.mDisplayFloatVerticalFastRePlayIv = null;
    target.mDisplayFloatBatteryLl = null;
    target.mDisplayFloatBatteryBv = null;
    target.mDisplayFloatBatteryTv = null;
    target.mDisplayFloatFl = null;
    target.mFloatContainerFl = null;
    target.mDisplayWeakNetworkLl = null;
    target.mWeekNetworkTipTv = null;
    target.mDisplayFloatSceenZoomTV = null;
    target.mLastPlayBacktoTipsRl = null;
    target.mLastPlayBacktoTv = null;
    target.mGoOnPlayTv = null;
    target.mCancleIv = null;

    // Each listener captures target, so leaving it on the view would keep the fragment reachable
    // from the view tree; removing it and then dropping the reference breaks that link.
    cruiseIconView.setOnClickListener(null);
    cruiseIconView = null;
    fullScreenIconView.setOnClickListener(null);
    fullScreenIconView = null;
    playIconView.setOnClickListener(null);
    playIconView = null;
    goOnPlayView.setOnClickListener(null);
    goOnPlayView = null;
    cancleIconView.setOnClickListener(null);
    cancleIconView = null;
    cancelPromptView.setOnClickListener(null);
    cancelPromptView = null;
  }
}
