/*
 * Connects the date picker dialog's fields to views of its inflated layout and its four button
 * handlers to click listeners, then reverses both in unbind. The constructor finds each view by id
 * and stores it on the dialog, failing at once if one is missing or has the wrong type. Views that
 * carry a listener are also kept here so unbind can detach it.
 */
package com.bravora.modulemain.dialog.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class ZDatePickerDialog_ViewBinding implements Unbinder {
  private ZDatePickerDialog target;

  /**
   * The four clickable views are held here because unbind nulls the dialog's fields before it
   * clears their listeners.
   */
  private View cancelView;

  private View confirmView;

  private View leftView;

  private View rightView;

  @UiThread
  public ZDatePickerDialog_ViewBinding(final ZDatePickerDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleDateTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_date_tv, "field 'mTitleDateTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dialog_date_picker_view_pager, "field 'mViewPager'", DateViewPager.class);
    // One view feeds both the mCancelTv field and the cancel handler; the message passed names
    // both for the lookup error.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'mCancelTv' and method 'onClickCancel'");
    target.mCancelTv = Utils.castView(view, R.id.dialog_cancel_btn, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores taps made before its posted re-enable runs, so a quick
    // double tap reaches onClickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_btn, "field 'mConfirmTv' and method 'onClickConfirm'");
    target.mConfirmTv = Utils.castView(view, R.id.dialog_confirm_btn, "field 'mConfirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
    // The weekday labels have no handler, so only their fields are set.
    target.mSunTv = Utils.findRequiredViewAsType(source, R.id.dialog_indicate_sun, "field 'mSunTv'", TextView.class);
    target.mMonTv = Utils.findRequiredViewAsType(source, R.id.dialog_indicate_mon, "field 'mMonTv'", TextView.class);
    target.mTueTv = Utils.findRequiredViewAsType(source, R.id.dialog_indicate_tue, "field 'mTueTv'", TextView.class);
    target.mWedTv = Utils.findRequiredViewAsType(source, R.id.dialog_indicate_wed, "field 'mWedTv'", TextView.class);
    target.mThuTv = Utils.findRequiredViewAsType(source, R.id.dialog_indicate_thu, "field 'mThuTv'", TextView.class);
    target.mFriTv = Utils.findRequiredViewAsType(source, R.id.dialog_indicate_fri, "field 'mFriTv'", TextView.class);
    target.mSatTv = Utils.findRequiredViewAsType(source, R.id.dialog_indicate_sta, "field 'mSatTv'", TextView.class);
    // The arrow views call onClickLeft and onClickRight, which add their own 400 ms throttle on
    // top of this debounce.
    view = Utils.findRequiredView(source, R.id.dialog_left_iv, "field 'mDialogLeftIv' and method 'onClickLeft'");
    target.mDialogLeftIv = Utils.castView(view, R.id.dialog_left_iv, "field 'mDialogLeftIv'", ImageView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_right_iv, "field 'mDialogRightIv' and method 'onClickRight'");
    target.mDialogRightIv = Utils.castView(view, R.id.dialog_right_iv, "field 'mDialogRightIv'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZDatePickerDialog target = this.target;
    // The target is cleared first, so a second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleDateTv = null;
    target.mViewPager = null;
    target.mCancelTv = null;
    target.mConfirmTv = null;
    target.mSunTv = null;
    target.mMonTv = null;
    target.mTueTv = null;
    target.mWedTv = null;
    target.mThuTv = null;
    target.mFriTv = null;
    target.mSatTv = null;
    target.mDialogLeftIv = null;
    target.mDialogRightIv = null;

    // Listeners are removed so the views no longer hold the dialog through the handlers.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
