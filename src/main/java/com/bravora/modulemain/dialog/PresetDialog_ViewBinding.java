/*
 * Connects a PresetDialog to its layout. The two-argument constructor looks up each required view
 * by id, stores it into the dialog's fields, and attaches debounced click listeners that forward
 * to the dialog's handler methods. Views that carry a listener are also kept in this object's View
 * fields, which is the only way unbind can reach the two click-only views that have no field on
 * the dialog. unbind reverses all of this and may run only once per binding; a second call throws.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

/**
 * Holds the dialog until unbind clears it; a null target marks the binding as already released.
 */
public class PresetDialog_ViewBinding implements Unbinder {
  private PresetDialog target;

  /**
   * This and the following View fields each keep one view that received a click listener, so
   * unbind can detach it; they are null after unbind.
   */
  private View view2131493639;

  private View view2131493634;

  private View view2131493637;

  private View view2131493633;

  private View view2131493632;

  private View view2131493631;

  private View view2131494909;

  private View view2131493645;

  @UiThread
  public PresetDialog_ViewBinding(PresetDialog target) {
    // Binds against the dialog window's decor view, so it must run after the dialog's content view
    // is set; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresetDialog_ViewBinding(final PresetDialog target, View source) {
    // Every lookup is required: a missing id or a view of another class throws
    // IllegalStateException naming the field or method from the description string, so the layout
    // and the dialog fields must change together.
    this.target = target;

    View view;
    target.mPresetRootLl = Utils.findRequiredViewAsType(source, R.id.display_preset_ll, "field 'mPresetRootLl'", LinearLayout.class);
    target.mPresetContentLl = Utils.findRequiredViewAsType(source, R.id.preset_content_ll, "field 'mPresetContentLl'", LinearLayout.class);
    // The display-mode row is both stored and clickable, so it is fetched untyped first and then
    // cast, letting the same view serve the field and the listener.
    view = Utils.findRequiredView(source, R.id.display_preset_display_mode_ll, "field 'mPresetDisplayModeLl' and method 'onClickDisplayMode'");
    target.mPresetDisplayModeLl = Utils.castView(view, R.id.display_preset_display_mode_ll, "field 'mPresetDisplayModeLl'", LinearLayout.class);
    view2131493639 = view;
    // DebouncingOnClickListener ignores any debounced click until a re-enable posted to the main
    // thread has run, so a fast double tap calls onClickDisplayMode once; the same holds for every
    // listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDisplayMode();
      }
    });
    target.mPresetNormalFl = Utils.findRequiredViewAsType(source, R.id.display_preset_normal_fl, "field 'mPresetNormalFl'", FrameLayout.class);
    target.mPresetConvenientLl = Utils.findRequiredViewAsType(source, R.id.display_preset_convenient_ll, "field 'mPresetConvenientLl'", LinearLayout.class);
    target.mPresetDisplayModeTv = Utils.findRequiredViewAsType(source, R.id.display_preset_display_mode_tv, "field 'mPresetDisplayModeTv'", TextView.class);
    target.mPresetNumEt = Utils.findRequiredViewAsType(source, R.id.display_preset_convenient_preset_num_et, "field 'mPresetNumEt'", EditText.class);
    // The delete, setting and call texts in the convenient panel follow the same find, cast, keep
    // and listen pattern.
    view = Utils.findRequiredView(source, R.id.display_preset_convenient_del_tv, "field 'mPresetConvenientDelTv' and method 'onClickConvenientDel'");
    target.mPresetConvenientDelTv = Utils.castView(view, R.id.display_preset_convenient_del_tv, "field 'mPresetConvenientDelTv'", TextView.class);
    view2131493634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConvenientDel();
      }
    });
    view = Utils.findRequiredView(source, R.id.display_preset_convenient_setting_tv, "field 'mPresetConvenientSetTv' and method 'onClickConvenientSetting'");
    target.mPresetConvenientSetTv = Utils.castView(view, R.id.display_preset_convenient_setting_tv, "field 'mPresetConvenientSetTv'", TextView.class);
    view2131493637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConvenientSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.display_preset_convenient_call_tv, "field 'mPresetConvenientCallTv' and method 'onClickConvenientCall'");
    target.mPresetConvenientCallTv = Utils.castView(view, R.id.display_preset_convenient_call_tv, "field 'mPresetConvenientCallTv'", TextView.class);
    view2131493633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConvenientCall();
      }
    });
    target.mPresetRl = Utils.findRequiredViewAsType(source, R.id.display_preset_rl, "field 'mPresetRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.display_preset_cancel_tv, "field 'mPresetCancelTv' and method 'onClickCancel'");
    target.mPresetCancelTv = Utils.castView(view, R.id.display_preset_cancel_tv, "field 'mPresetCancelTv'", TextView.class);
    view2131493632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    // The add text calls onClickAddPreset and the cancel text calls onClickCancel; both are also
    // kept as dialog fields.
    view = Utils.findRequiredView(source, R.id.display_preset_add_tv, "field 'mPresetAddTv' and method 'onClickAddPreset'");
    target.mPresetAddTv = Utils.castView(view, R.id.display_preset_add_tv, "field 'mPresetAddTv'", TextView.class);
    view2131493631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddPreset();
      }
    });
    // The direction arrows and their frames are bound as plain fields with no listeners, so
    // nothing in this binding reacts to touches on them.
    target.mDisplayPtzUpIv = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_up_iv, "field 'mDisplayPtzUpIv'", ImageView.class);
    target.mDisplayPtzDownIv = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_down_iv, "field 'mDisplayPtzDownIv'", ImageView.class);
    target.mDisplayPtzLeftIv = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_left_iv, "field 'mDisplayPtzLeftIv'", ImageView.class);
    target.mDisplayPtzRightIv = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_right_iv, "field 'mDisplayPtzRightIv'", ImageView.class);
    target.mDisplayPtzCruiseIv = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_cruise_iv, "field 'mDisplayPtzCruiseIv'", ImageView.class);
    target.mDisplayPtzUpFl = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_up_fl, "field 'mDisplayPtzUpFl'", FrameLayout.class);
    target.mDisplayPtzDownFl = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_down_fl, "field 'mDisplayPtzDownFl'", FrameLayout.class);
    target.mDisplayPtzLeftFl = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_left_fl, "field 'mDisplayPtzLeftFl'", FrameLayout.class);
    target.mDisplayPtzRightFl = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_right_fl, "field 'mDisplayPtzRightFl'", FrameLayout.class);
    target.mPtrRl = Utils.findRequiredViewAsType(source, R.id.display_ptr_rl, "field 'mPtrRl'", RelativeLayout.class);
    target.mPresetListJaRv = Utils.findRequiredViewAsType(source, R.id.display_preset_ja_rv, "field 'mPresetListJaRv'", JARecyclerView.class);
    // The cruise frame and the usage icon have no dialog field; they are looked up only to attach
    // clicks, and view2131494909 and view2131493645 are the sole references to them.
    view = Utils.findRequiredView(source, R.id.preset_display_ptz_cruise_fl, "method 'onClickCruise'");
    view2131494909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCruise();
      }
    });
    view = Utils.findRequiredView(source, R.id.display_preset_usage_iv, "method 'onClickCancelItem'");
    view2131493645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so a repeated call sees null and
    // throws instead of clearing twice.
    PresetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the dialog with no references to the bound views.
    target.mPresetRootLl = null;
    target.mPresetContentLl = null;
    target.mPresetDisplayModeLl = null;
    target.mPresetNormalFl = null;
    target.mPresetConvenientLl = null;
    target.mPresetDisplayModeTv = null;
    target.mPresetNumEt = null;
    target.mPresetConvenientDelTv = null;
    target.mPresetConvenientSetTv = null;
    target.mPresetConvenientCallTv = null;
    target.mPresetRl = null;
    target.mPresetCancelTv = null;
    target.mPresetAddTv = null;
    target.mDisplayPtzUpIv = null;
    target.mDisplayPtzDownIv = null;
    target.mDisplayPtzLeftIv = null;
    target.mDisplayPtzRightIv = null;
    target.mDisplayPtzCruiseIv = null;
    target.mDisplayPtzUpFl = null;
    target.mDisplayPtzDownFl = null;
    target.mDisplayPtzLeftFl = null;
    target.mDisplayPtzRightFl = null;
    target.mPtrRl = null;
    target.mPresetListJaRv = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // target dialog and would otherwise keep it reachable from the views.
    view2131493639.setOnClickListener(null);
    view2131493639 = null;
    view2131493634.setOnClickListener(null);
    view2131493634 = null;
    view2131493637.setOnClickListener(null);
    view2131493637 = null;
    view2131493633.setOnClickListener(null);
    view2131493633 = null;
    view2131493632.setOnClickListener(null);
    view2131493632 = null;
    view2131493631.setOnClickListener(null);
    view2131493631 = null;
    view2131494909.setOnClickListener(null);
    view2131494909 = null;
    view2131493645.setOnClickListener(null);
    view2131493645 = null;
  }
}
