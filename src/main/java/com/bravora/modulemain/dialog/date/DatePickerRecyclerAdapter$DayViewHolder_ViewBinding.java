/*
 * Looks up the day label, the point marker and the background frame of one day cell in the
 * inflated item view and stores them in the holder's fields. Taps on the frame go to the holder's
 * onClickBg, and unbind reverses both steps. Each lookup fails at bind time if the id is missing
 * or the view has another type, so the item layout must provide all three.
 */
package com.bravora.modulemain.dialog.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DatePickerRecyclerAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private DatePickerRecyclerAdapter.DayViewHolder target;

  /**
   * Kept apart from the holder's field so that unbind can still detach the listener after that
   * field is nulled.
   */
  private View itemBgFl;

  @UiThread
  public DatePickerRecyclerAdapter$DayViewHolder_ViewBinding(
      final DatePickerRecyclerAdapter.DayViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemDayTv = Utils.findRequiredViewAsType(source, R.id.item_day_tv, "field 'itemDayTv'", TextView.class);
    target.itemPointIv = Utils.findRequiredViewAsType(source, R.id.item_day_point_iv, "field 'itemPointIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_bg_fl, "field 'itemBgFl' and method 'onClickBg'");
    target.itemBgFl = Utils.castView(view, R.id.item_bg_fl, "field 'itemBgFl'", FrameLayout.class);
    itemBgFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerRecyclerAdapter.DayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDayTv = null;
    target.itemPointIv = null;
    target.itemBgFl = null;

    itemBgFl.setOnClickListener(null);
    itemBgFl = null;
  }
}
