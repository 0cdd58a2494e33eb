/*
 * Connects a PTZControlFragment to the views of an inflated layout. The constructor looks up each
 * required view in the source view, stores it in a fragment field, and attaches listeners that
 * forward touches and clicks to the fragment's handlers. unbind reverses this: it clears the
 * fragment's fields, removes every listener it set, and drops its own references. The binding
 * keeps the target and the five views that carry listeners, so unbind must come after the
 * constructor and may run only once.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.JARemoteSensorV2;

public class PTZControlFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; once unbind sets this to null, a second unbind call throws.
   */
  private PTZControlFragment target;

  /**
   * Holds the display_ptz_adjust_zoom_dec_iv view so unbind can remove its touch listener; the
   * four view fields below do the same for their own views.
   */
  private View view2131493656;

  private View view2131493648;

  private View view2131493650;

  private View view2131493658;

  private View view2131493669;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public PTZControlFragment_ViewBinding(final PTZControlFragment target, View source) {
    this.target = target;

    View view;
    target.mDisplayPtzControlRv = Utils.findRequiredViewAsType(source, R.id.display_ptz_control_rv, "field 'mDisplayPtzControlRv'", JARecyclerView.class);
    target.mDisplayPtzControl2Rv = Utils.findRequiredViewAsType(source, R.id.display_ptz_control2_rv, "field 'mDisplayPtzControl2Rv'", JARecyclerView.class);
    target.mDisplayPtzControlSensorV = Utils.findRequiredViewAsType(source, R.id.display_ptz_control_sensor_v, "field 'mDisplayPtzControlSensorV'", JARemoteSensorV2.class);
    target.mDisplayPtzAdjustSv = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_sv, "field 'mDisplayPtzAdjustSv'", ScrollView.class);
    target.mDisplayPtzAdjustZoomFl = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_zoom_fl, "field 'mDisplayPtzAdjustZoomFl'", FrameLayout.class);
    // The local view is reused for each view that needs a listener. It is found first, cast into
    // the field, and then kept so the listener can be attached and later removed.
    view = Utils.findRequiredView(source, R.id.display_ptz_adjust_zoom_dec_iv, "field 'mDisplayPtzAdjustZoomDecIv' and method 'onPTZAdjustTouch'");
    target.mDisplayPtzAdjustZoomDecIv = Utils.castView(view, R.id.display_ptz_adjust_zoom_dec_iv, "field 'mDisplayPtzAdjustZoomDecIv'", ImageView.class);
    view2131493656 = view;
    // The fragment's return value decides whether the touch is consumed; if onPTZAdjustTouch
    // returns false for ACTION_DOWN, Android will not deliver the later move and up events of that
    // gesture here.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPTZAdjustTouch(v, event);
      }
    });
    target.mDisplayPtzAdjustZoomTv = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_zoom_tv, "field 'mDisplayPtzAdjustZoomTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.display_ptz_adjust_zoom_sub_iv, "field 'mDisplayPtzAdjustZoomSubIv' and method 'onPTZAdjustTouch'");
    target.mDisplayPtzAdjustZoomSubIv = Utils.castView(view, R.id.display_ptz_adjust_zoom_sub_iv, "field 'mDisplayPtzAdjustZoomSubIv'", ImageView.class);
    view2131493658 = view;
    // The zoom and focus buttons all share onPTZAdjustTouch, so the handler must tell them apart
    // by the View argument v.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPTZAdjustTouch(v, event);
      }
    });
    target.mDisplayPtzAdjustFocusFl = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_focus_fl, "field 'mDisplayPtzAdjustFocusFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.display_ptz_adjust_focus_dec_iv, "field 'mDisplayPtzAdjustFocusDecIv' and method 'onPTZAdjustTouch'");
    target.mDisplayPtzAdjustFocusDecIv = Utils.castView(view, R.id.display_ptz_adjust_focus_dec_iv, "field 'mDisplayPtzAdjustFocusDecIv'", ImageView.class);
    view2131493648 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPTZAdjustTouch(v, event);
      }
    });
    target.mDisplayPtzAdjustFocusTv = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_focus_tv, "field 'mDisplayPtzAdjustFocusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.display_ptz_adjust_focus_sub_iv, "field 'mDisplayPtzAdjustFocusSubIv' and method 'onPTZAdjustTouch'");
    target.mDisplayPtzAdjustFocusSubIv = Utils.castView(view, R.id.display_ptz_adjust_focus_sub_iv, "field 'mDisplayPtzAdjustFocusSubIv'", ImageView.class);
    view2131493650 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPTZAdjustTouch(v, event);
      }
    });
    // The three scale views are only stored in fields; no listener is attached to them here.
    target.mDisplayPtzAdjustScaleDecIv = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_scale_dec_iv, "field 'mDisplayPtzAdjustScaleDecIv'", ImageView.class);
    target.mDisplayPtzAdjustScaleTv = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_scale_tv, "field 'mDisplayPtzAdjustScaleTv'", TextView.class);
    target.mDisplayPtzAdjustScaleSubIv = Utils.findRequiredViewAsType(source, R.id.display_ptz_adjust_scale_sub_iv, "field 'mDisplayPtzAdjustScaleSubIv'", ImageView.class);
    target.mDisplayPtzControlIv = Utils.findRequiredViewAsType(source, R.id.display_ptz_control_iv, "field 'mDisplayPtzControlIv'", ImageView.class);
    target.mDisplayPtzPresetFl = Utils.findRequiredViewAsType(source, R.id.display_ptz_preset_fl, "field 'mDisplayPtzPresetFl'", FrameLayout.class);
    // This view goes into no fragment field; only the binding keeps it, so the click listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.display_ptz_control_fl, "method 'onPTZAreaClicked'");
    view2131493669 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap calls
    // onPTZAreaClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPTZAreaClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first, because the field is cleared before the fragment's
    // fields are reset.
    PTZControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views after its layout is discarded.
    target.mDisplayPtzControlRv = null;
    target.mDisplayPtzControl2Rv = null;
    target.mDisplayPtzControlSensorV = null;
    target.mDisplayPtzAdjustSv = null;
    target.mDisplayPtzAdjustZoomFl = null;
    target.mDisplayPtzAdjustZoomDecIv = null;
    target.mDisplayPtzAdjustZoomTv = null;
    target.mDisplayPtzAdjustZoomSubIv = null;
    target.mDisplayPtzAdjustFocusFl = null;
    target.mDisplayPtzAdjustFocusDecIv = null;
    target.mDisplayPtzAdjustFocusTv = null;
    target.mDisplayPtzAdjustFocusSubIv = null;
    target.mDisplayPtzAdjustScaleDecIv = null;
    target.mDisplayPtzAdjustScaleTv = null;
    target.mDisplayPtzAdjustScaleSubIv = null;
    target.mDisplayPtzControlIv = null;
    target.mDisplayPtzPresetFl = null;

    // The anonymous listeners capture the target fragment. Removing them before dropping each view
    // reference ensures the views no longer point back to the fragment.
    view2131493656.setOnTouchListener(null);
    view2131493656 = null;
    view2131493658.setOnTouchListener(null);
    view2131493658 = null;
    view2131493648.setOnTouchListener(null);
    view2131493648 = null;
    view2131493650.setOnTouchListener(null);
    view2131493650 = null;
    view2131493669.setOnClickListener(null);
    view2131493669 = null;
  }
}
