/*
 * Connects a CordonSettingActivity to its layout. Sixteen fields receive their views, and seven
 * views get debounced click listeners that call the activity's handlers: help, reset, select-all,
 * guide, back, and two mode rows that share onChangeMode. A view that is both a field and a click
 * target is found once with findRequiredView and then cast, so the field and the listener refer to
 * the same object. unbind nulls all sixteen fields, then detaches each of the seven listeners
 * through the view fields it kept, and throws if it is called a second time.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.weight.JAGridView;
import com.bravora.modulemain.R;

public class CordonSettingActivity_ViewBinding implements Unbinder {
  private CordonSettingActivity target;

  /**
   * Each of the seven view fields below keeps one clicked view, so unbind can take that view's
   * listener off.
   */
  private View view2131493307;

  private View view2131493308;

  private View view2131493310;

  private View view2131493297;

  private View view2131493236;

  private View view2131493101;

  private View view2131493098;

  @UiThread
  public CordonSettingActivity_ViewBinding(CordonSettingActivity target) {
    // The decor view is searched, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CordonSettingActivity_ViewBinding(final CordonSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the display view is missing or is not a JAGLSurfaceView; the quoted text names the
    // field in the message.
    target.mGLVideoDisplay = Utils.findRequiredViewAsType(source, R.id.display_view, "field 'mGLVideoDisplay'", JAGLSurfaceView.class);
    target.mContentViewFl = Utils.findRequiredViewAsType(source, R.id.content_view_fl, "field 'mContentViewFl'", FrameLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", JAGridView.class);
    target.mChangeRectModeTv = Utils.findRequiredViewAsType(source, R.id.change_rect_mode_tv, "field 'mChangeRectModeTv'", TextView.class);
    target.mChangeRectModeIv = Utils.findRequiredViewAsType(source, R.id.change_rect_mode_iv, "field 'mChangeRectModeIv'", ImageView.class);
    target.mChangeLineModeTv = Utils.findRequiredViewAsType(source, R.id.change_line_mode_tv, "field 'mChangeLineModeTv'", TextView.class);
    target.mChangeLineModeIv = Utils.findRequiredViewAsType(source, R.id.change_line_mode_iv, "field 'mChangeLineModeIv'", ImageView.class);
    target.mMotionAreaTv = Utils.findRequiredViewAsType(source, R.id.setting_cordon_motion_area_tv, "field 'mMotionAreaTv'", TextView.class);
    target.mNoMotionAreaTv = Utils.findRequiredViewAsType(source, R.id.setting_cordon_no_motion_area_tv, "field 'mNoMotionAreaTv'", TextView.class);
    // One lookup serves both the mCordonHelpTv field and the onHelp listener; castView throws if
    // that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.cordon_help_tv, "field 'mCordonHelpTv' and method 'onHelp'");
    target.mCordonHelpTv = Utils.castView(view, R.id.cordon_help_tv, "field 'mCordonHelpTv'", TextView.class);
    view2131493307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.cordon_reset_region_tv, "field 'mCordonResetTv' and method 'onReset'");
    target.mCordonResetTv = Utils.castView(view, R.id.cordon_reset_region_tv, "field 'mCordonResetTv'", TextView.class);
    view2131493308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    // The frame is bound as a field only; the select-all click is wired on the text view found
    // next.
    target.mCordonSelectAllFl = Utils.findRequiredViewAsType(source, R.id.cordon_select_all_region_fl, "field 'mCordonSelectAllFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cordon_select_all_region_tv, "field 'mCordonSelectAllTv' and method 'onSelectAll'");
    target.mCordonSelectAllTv = Utils.castView(view, R.id.cordon_select_all_region_tv, "field 'mCordonSelectAllTv'", TextView.class);
    view2131493310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAll();
      }
    });
    target.mGuideIv = Utils.findRequiredViewAsType(source, R.id.guide_iv, "field 'mGuideIv'", ImageView.class);
    // The guide layout is both a field and a click target, so taps it receives call onClickGuide.
    view = Utils.findRequiredView(source, R.id.content_view_guide_rl, "field 'mGuideRl' and method 'onClickGuide'");
    target.mGuideRl = Utils.castView(view, R.id.content_view_guide_rl, "field 'mGuideRl'", RelativeLayout.class);
    view2131493297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuide();
      }
    });
    target.mGuideTipTv = Utils.findRequiredViewAsType(source, R.id.cordon_guide_tip_iv, "field 'mGuideTipTv'", TextView.class);
    // The back area has a listener but no activity field, so only the binding keeps a reference to
    // it.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBack'");
    view2131493236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Both mode rows call the same onChangeMode and pass the clicked view; that view is the only
    // thing that differs between a rect-row click and a line-row click.
    view = Utils.findRequiredView(source, R.id.change_rect_mode_ll, "method 'onChangeMode'");
    view2131493101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeMode(p0);
      }
    });
    // Same handler as the rect row; only the view passed in differs.
    view = Utils.findRequiredView(source, R.id.change_line_mode_ll, "method 'onChangeMode'");
    view2131493098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeMode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CordonSettingActivity target = this.target;
    // target is cleared before any field, so a second unbind throws here instead of acting on an
    // activity that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code that reads any of these sixteen fields gets null.
    target.mGLVideoDisplay = null;
    target.mContentViewFl = null;
    target.mGridView = null;
    target.mChangeRectModeTv = null;
    target.mChangeRectModeIv = null;
    target.mChangeLineModeTv = null;
    target.mChangeLineModeIv = null;
    target.mMotionAreaTv = null;
    target.mNoMotionAreaTv = null;
    target.mCordonHelpTv = null;
    target.mCordonResetTv = null;
    target.mCordonSelectAllFl = null;
    target.mCordonSelectAllTv = null;
    target.mGuideIv = null;
    target.mGuideRl = null;
    target.mGuideTipTv = null;

    // Detaching each listener stops its view from holding the activity through the anonymous
    // listener, and nulling each stored view leaves the binding holding no views.
    view2131493307.setOnClickListener(null);
    view2131493307 = null;
    view2131493308.setOnClickListener(null);
    view2131493308 = null;
    view2131493310.setOnClickListener(null);
    view2131493310 = null;
    view2131493297.setOnClickListener(null);
    view2131493297 = null;
    view2131493236.setOnClickListener(null);
    view2131493236 = null;
    view2131493101.setOnClickListener(null);
    view2131493101 = null;
    view2131493098.setOnClickListener(null);
    view2131493098 = null;
  }
}
