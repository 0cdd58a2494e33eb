/*
 * Connects the views of the coordinate-adjustment screen to fields on AdjustCoordinateActivity and
 * sends clicks to that activity's handlers, using ButterKnife's Unbinder contract. A constructor
 * looks up every required view under a root view, stores each one in the activity, and attaches
 * click listeners to five mode rows and a back control. The listener-bearing views are also kept
 * in this object's own fields, so that unbind() can detach their listeners later. Construction
 * must come before unbind(), and unbind() may run only once.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.ImageCuter;
import com.bravora.modulemain.R;

public class AdjustCoordinateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private AdjustCoordinateActivity target;

  /**
   * Kept only so unbind() can remove this row's click listener; the same reason applies to the
   * other five View fields below.
   */
  private View modeWallLlView;

  private View modeCellLlView;

  private View modeTableLlView;

  private View modeP720LlView;

  private View modeMeetingLlView;

  /**
   * The back control gets no field on the activity, so this is the only reference to it that
   * unbind() can use.
   */
  private View commonTitleBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated; otherwise the first required lookup fails.
   */
  @UiThread
  public AdjustCoordinateActivity_ViewBinding(AdjustCoordinateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or the view has the wrong type, and the
   * quoted description string names the field or method involved in that error.
   */
  @UiThread
  public AdjustCoordinateActivity_ViewBinding(final AdjustCoordinateActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed for the field, for the listener
    // and for the saved reference.
    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in a single call; clickable
    // rows instead use findRequiredView and castView as two separate steps.
    target.mImageFl = Utils.findRequiredViewAsType(source, R.id.image_fl, "field 'mImageFl'", FrameLayout.class);
    target.mImageLl = Utils.findRequiredViewAsType(source, R.id.image_ll, "field 'mImageLl'", LinearLayout.class);
    target.mLeftImageIc = Utils.findRequiredViewAsType(source, R.id.left_image_ic, "field 'mLeftImageIc'", ImageCuter.class);
    target.mRightImageIc = Utils.findRequiredViewAsType(source, R.id.right_image_ic, "field 'mRightImageIc'", ImageCuter.class);
    target.mLeftImageIv = Utils.findRequiredViewAsType(source, R.id.left_image_iv, "field 'mLeftImageIv'", ImageView.class);
    target.mLeftImageFl = Utils.findRequiredViewAsType(source, R.id.left_image_fl, "field 'mLeftImageFl'", FrameLayout.class);
    target.mRightImageIv = Utils.findRequiredViewAsType(source, R.id.right_image_iv, "field 'mRightImageIv'", ImageView.class);
    target.mRightImageFl = Utils.findRequiredViewAsType(source, R.id.right_image_fl, "field 'mRightImageFl'", FrameLayout.class);
    target.mParamOneLl = Utils.findRequiredViewAsType(source, R.id.param_one_ll, "field 'mParamOneLl'", LinearLayout.class);
    target.mParamTwoLl = Utils.findRequiredViewAsType(source, R.id.param_two_ll, "field 'mParamTwoLl'", LinearLayout.class);
    target.mModeWallTv = Utils.findRequiredViewAsType(source, R.id.mode_wall_tv, "field 'mModeWallTv'", TextView.class);
    target.mModeWallStatusIv = Utils.findRequiredViewAsType(source, R.id.mode_wall_status_iv, "field 'mModeWallStatusIv'", ImageView.class);
    // The description names both the field and onChangeFixMode, since this view fails both
    // bindings if it is absent.
    view = Utils.findRequiredView(source, R.id.mode_wall_ll, "field 'mModeWallLl' and method 'onChangeFixMode'");
    target.mModeWallLl = Utils.castView(view, R.id.mode_wall_ll, "field 'mModeWallLl'", LinearLayout.class);
    modeWallLlView = view;
    // The debouncing listener suppresses rapid repeated taps. The anonymous class captures target,
    // which is why unbind() must clear these listeners to release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFixMode(p0);
      }
    });
    // All five mode rows call the same onChangeFixMode with the clicked view, so that argument is
    // the only thing the handler has to tell wall, cell, table, p720 and meeting apart.
    view = Utils.findRequiredView(source, R.id.mode_cell_ll, "field 'mModeCellLl' and method 'onChangeFixMode'");
    target.mModeCellLl = Utils.castView(view, R.id.mode_cell_ll, "field 'mModeCellLl'", LinearLayout.class);
    modeCellLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFixMode(p0);
      }
    });
    target.mModeCellTv = Utils.findRequiredViewAsType(source, R.id.mode_cell_tv, "field 'mModeCellTv'", TextView.class);
    target.mModeCellIv = Utils.findRequiredViewAsType(source, R.id.mode_cell_iv, "field 'mModeCellIv'", ImageView.class);
    target.mModeTableTv = Utils.findRequiredViewAsType(source, R.id.mode_table_tv, "field 'mModeTableTv'", TextView.class);
    target.mModeTableIv = Utils.findRequiredViewAsType(source, R.id.mode_table_iv, "field 'mModeTableIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mode_table_ll, "field 'mModeTableLl' and method 'onChangeFixMode'");
    target.mModeTableLl = Utils.castView(view, R.id.mode_table_ll, "field 'mModeTableLl'", LinearLayout.class);
    modeTableLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFixMode(p0);
      }
    });
    target.mModeP720Tv = Utils.findRequiredViewAsType(source, R.id.mode_p720_tv, "field 'mModeP720Tv'", TextView.class);
    target.mModeP720Iv = Utils.findRequiredViewAsType(source, R.id.mode_p720_iv, "field 'mModeP720Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mode_p720_ll, "field 'mModeP720Ll' and method 'onChangeFixMode'");
    target.mModeP720Ll = Utils.castView(view, R.id.mode_p720_ll, "field 'mModeP720Ll'", LinearLayout.class);
    modeP720LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFixMode(p0);
      }
    });
    target.mModeMeetingTv = Utils.findRequiredViewAsType(source, R.id.mode_meeting_tv, "field 'mModeMeetingTv'", TextView.class);
    target.mModeMeetingIv = Utils.findRequiredViewAsType(source, R.id.mode_meeting_iv, "field 'mModeMeetingIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mode_meeting_ll, "field 'mModeMeetingLl' and method 'onChangeFixMode'");
    target.mModeMeetingLl = Utils.castView(view, R.id.mode_meeting_ll, "field 'mModeMeetingLl'", LinearLayout.class);
    modeMeetingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFixMode(p0);
      }
    });
    // Two parameter groups, one and two, each bind a title and a content text for a center value
    // and for a radius value.
    target.mOneCenterTileTv = Utils.findRequiredViewAsType(source, R.id.param_one_center_tile_tv, "field 'mOneCenterTileTv'", TextView.class);
    target.mOneCenterContentTv = Utils.findRequiredViewAsType(source, R.id.param_one_center_content_tv, "field 'mOneCenterContentTv'", TextView.class);
    target.mOneRadiusTileTv = Utils.findRequiredViewAsType(source, R.id.param_one_radius_tile_tv, "field 'mOneRadiusTileTv'", TextView.class);
    target.mTwoCenterContentTv = Utils.findRequiredViewAsType(source, R.id.param_two_center_content_tv, "field 'mTwoCenterContentTv'", TextView.class);
    target.mTwoRadiusTileTv = Utils.findRequiredViewAsType(source, R.id.param_two_radius_tile_tv, "field 'mTwoRadiusTileTv'", TextView.class);
    target.mTwoCenterTileTv = Utils.findRequiredViewAsType(source, R.id.param_two_center_tile_tv, "field 'mTwoCenterTileTv'", TextView.class);
    target.mOneRadiusContentTv = Utils.findRequiredViewAsType(source, R.id.param_one_radius_content_tv, "field 'mOneRadiusContentTv'", TextView.class);
    target.mTwoRadiusContentTv = Utils.findRequiredViewAsType(source, R.id.param_two_radius_content_tv, "field 'mTwoRadiusContentTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.pager_number_tv, "field 'mNumberTv'", TextView.class);
    target.mNumberLl = Utils.findRequiredViewAsType(source, R.id.pager_number_ll, "field 'mNumberLl'", LinearLayout.class);
    target.mDeviceModeTv = Utils.findRequiredViewAsType(source, R.id.device_mode_tv, "field 'mDeviceModeTv'", TextView.class);
    // Only a click handler is bound here and no field is set, so no castView call or type check is
    // made for this view.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    commonTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation requires, so the
   * clearing below still runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdjustCoordinateActivity target = this.target;
    // A second call finds target already null and fails, rather than trying to clear listeners on
    // views that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is reset, so an exception later in this method still
    // leaves the object counted as unbound.
    this.target = null;

    // Setting the activity's view fields to null drops its references to the view tree; any use of
    // these fields after unbind() gets null.
    target.mImageFl = null;
    target.mImageLl = null;
    target.mLeftImageIc = null;
    target.mRightImageIc = null;
    target.mLeftImageIv = null;
    target.mLeftImageFl = null;
    target.mRightImageIv = null;
    target.mRightImageFl = null;
    target.mParamOneLl = null;
    target.mParamTwoLl = null;
    target.mModeWallTv = null;
    target.mModeWallStatusIv = null;
    target.mModeWallLl = null;
    target.mModeCellLl = null;
    target.mModeCellTv = null;
    target.mModeCellIv = null;
    target.mModeTableTv = null;
    target.mModeTableIv = null;
    target.mModeTableLl = null;
    target.mModeP720Tv = null;
    target.mModeP720Iv = null;
    target.mModeP720Ll = null;
    target.mModeMeetingTv = null;
    target.mModeMeetingIv = null;
    target.mModeMeetingLl = null;
    target.mOneCenterTileTv = null;
    target.mOneCenterContentTv = null;
    target.mOneRadiusTileTv = null;
    target.mTwoCenterContentTv = null;
    target.mTwoRadiusTileTv = null;
    target.mTwoCenterTileTv = null;
    target.mOneRadiusContentTv = null;
    target.mTwoRadiusContentTv = null;
    target.mNumberTv = null;
    target.mNumberLl = null;
    target.mDeviceModeTv = null;

    // The listeners are removed before the saved views are set to null, because afterwards there
    // would be no reference left to reach each view.
    modeWallLlView.setOnClickListener(null);
    modeWallLlView = null;
    modeCellLlView.setOnClickListener(null);
    modeCellLlView = null;
    modeTableLlView.setOnClickListener(null);
    modeTableLlView = null;
    modeP720LlView.setOnClickListener(null);
    modeP720LlView = null;
    modeMeetingLlView.setOnClickListener(null);
    modeMeetingLlView = null;
    // The back control is handled last, in the same way as the mode rows: its listener is removed
    // first, then the saved reference is set to null.
    commonTitleBackView.setOnClickListener(null);
    commonTitleBackView = null;
  }
}
