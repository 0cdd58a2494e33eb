/*
 * Butter Knife binding for TimePickerDialog. It fills the title, the hour and minute pickers and
 * the highlight view. It wires the cancel button to onViewClicked and the confirm button to
 * onConfirmClicked. unbind sets the fields back to null and detaches both click listeners, so it
 * must run at most once.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.TextPickerView;
import com.bravora.modulemain.R;

/**
 * Binds TimePickerDialog's title, its two pickers with the row highlight, and the cancel and
 * confirm buttons.
 */
public class TimePickerDialog_ViewBinding implements Unbinder {
  private TimePickerDialog target;

  /**
   * The cancel button's view, kept so unbind can remove its click listener.
   */
  private View view2131493368;

  /**
   * The confirm button's view, kept for the same reason.
   */
  private View view2131493369;

  @UiThread
  public TimePickerDialog_ViewBinding(TimePickerDialog target) {
    // Defaults the source to the dialog window's decor view, which requires the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimePickerDialog_ViewBinding(final TimePickerDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'mTitleTv'", TextView.class);
    // findRequiredView throws if the id is missing, and castView then checks that the view is a
    // Button.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
    target.mCancelBtn = Utils.castView(view, R.id.dialog_cancel_btn, "field 'mCancelBtn'", Button.class);
    view2131493368 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_btn, "field 'mConfirmBtn' and method 'onConfirmClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.dialog_confirm_btn, "field 'mConfirmBtn'", Button.class);
    view2131493369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    target.mHourTpv = Utils.findRequiredViewAsType(source, R.id.hour_tpv, "field 'mHourTpv'", TextPickerView.class);
    target.mMinTpv = Utils.findRequiredViewAsType(source, R.id.min_tpv, "field 'mMinTpv'", TextPickerView.class);
    target.mSelectedItemV = Utils.findRequiredView(source, R.id.selected_item_v, "field 'mSelectedItemV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mCancelBtn = null;
    target.mConfirmBtn = null;
    target.mHourTpv = null;
    target.mMinTpv = null;
    target.mSelectedItemV = null;

    // Listeners are removed before the references are dropped; otherwise the buttons would still
    // call into the dialog.
    view2131493368.setOnClickListener(null);
    view2131493368 = null;
    view2131493369.setOnClickListener(null);
    view2131493369 = null;
  }
}
