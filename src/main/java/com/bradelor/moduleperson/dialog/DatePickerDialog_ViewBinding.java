/*
 * Connects DatePickerDialog's annotated fields to the views in its layout and wires its two
 * buttons to onCancelClicked and onConfirmClicked. The constructor looks up each view by id and
 * fails if one is missing or of the wrong type. unbind reverses this by clearing the fields and
 * both click listeners, and may run only once.
 */
package com.bradelor.moduleperson.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.TextPickerView;

public class DatePickerDialog_ViewBinding implements Unbinder {
  private DatePickerDialog target;

  /**
   * Held so unbind can detach the click listener from the cancel button; the next field does the
   * same for the confirm button.
   */
  private View view2131493530;

  private View view2131493846;

  @UiThread
  public DatePickerDialog_ViewBinding(DatePickerDialog target) {
    // Searches from the dialog window's decor view, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickerDialog_ViewBinding(final DatePickerDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogLl = Utils.findRequiredViewAsType(source, R.id.dialog_ll, "field 'mDialogLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mYearNpv = Utils.findRequiredViewAsType(source, R.id.year_npv, "field 'mYearNpv'", TextPickerView.class);
    target.mMonthNpv = Utils.findRequiredViewAsType(source, R.id.month_npv, "field 'mMonthNpv'", TextPickerView.class);
    target.mDayNpv = Utils.findRequiredViewAsType(source, R.id.day_npv, "field 'mDayNpv'", TextPickerView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn' and method 'onCancelClicked'");
    // The button is fetched once as a plain View so the same object can be cast into the field,
    // stored for unbind and given the listener.
    target.mLeftBtn = Utils.castView(view, R.id.left_btn, "field 'mLeftBtn'", Button.class);
    view2131493530 = view;
    // DebouncingOnClickListener makes a quick double tap call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'mRightBtn' and method 'onConfirmClicked'");
    target.mRightBtn = Utils.castView(view, R.id.right_btn, "field 'mRightBtn'", Button.class);
    view2131493846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerDialog target = this.target;
    // A second unbind throws rather than silently passing, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogLl = null;
    target.mTitleTv = null;
    target.mYearNpv = null;
    target.mMonthNpv = null;
    target.mDayNpv = null;
    target.mLeftBtn = null;
    target.mRightBtn = null;

    // Removing the listeners drops the anonymous classes' references back to the dialog.
    view2131493530.setOnClickListener(null);
    view2131493530 = null;
    view2131493846.setOnClickListener(null);
    view2131493846 = null;
  }
}
