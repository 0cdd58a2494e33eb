/*
 * Connects DatePickerDialog to its layout. The constructor finds each view by id in the source
 * view, stores it in the dialog's fields, and attaches debounced click listeners that call
 * onPreviousClicked or onNextClicked. unbind clears those fields and listeners, and it can succeed
 * only once.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.calendarview.CalendarView;
import com.bravora.modulemain.R;

public class DatePickerDialog_ViewBinding implements Unbinder {
  private DatePickerDialog target;

  /**
   * The arrow views are kept here so unbind can detach their listeners after the dialog's fields
   * are nulled.
   */
  private View mLeftView;
  private View mRightView;

  @UiThread
  public DatePickerDialog_ViewBinding(final DatePickerDialog target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of the wrong type fails the binding with
    // an error naming the field.
    target.mTitleDateTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_date_tv, "field 'mTitleDateTv'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_cv, "field 'mCalendarView'", CalendarView.class);
    View view;
    // One lookup serves both the field and the click method, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.dialog_left_iv, "field 'mLeftIv' and method 'onPreviousClicked'");
    target.mLeftIv = Utils.castView(view, R.id.dialog_left_iv, "field 'mLeftIv'", ImageView.class);
    mLeftView = view;
    // The debouncing listener filters rapid repeat clicks, so one tap pages one month.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_right_iv, "field 'mRightIv' and method 'onNextClicked'");
    target.mRightIv = Utils.castView(view, R.id.dialog_right_iv, "field 'mRightIv'", ImageView.class);
    mRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleDateTv = null;
    target.mCalendarView = null;
    target.mLeftIv = null;
    target.mRightIv = null;

    // Listeners are removed so the arrow views no longer reach the dialog through their click
    // handlers.
    mLeftView.setOnClickListener(null);
    mLeftView = null;
    mRightView.setOnClickListener(null);
    mRightView = null;
  }
}
