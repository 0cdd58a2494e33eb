/*
 * Binds an HourHolder's three views from its item view and sends clicks on the row layout to the
 * holder's onItemClicked through a DebouncingOnClickListener. unbind undoes each of these steps:
 * it clears the holder's fields and removes the click listener. unbind can run only once, because
 * a second call finds the target already cleared and throws.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class HourIndicateRecyclerAdapter$HourHolder_ViewBinding implements Unbinder {
  private HourIndicateRecyclerAdapter.HourHolder target;

  private View hourRlView;

  @UiThread
  public HourIndicateRecyclerAdapter$HourHolder_ViewBinding(final HourIndicateRecyclerAdapter.HourHolder target,
      View source) {
    this.target = target;

    View view;
    // The row view is both a field and a click target, so it is kept in hourRlView and unbind can
    // later remove the listener it gets here.
    view = Utils.findRequiredView(source, R.id.item_hour_rl, "field 'hourRl' and method 'onItemClicked'");
    target.hourRl = Utils.castView(view, R.id.item_hour_rl, "field 'hourRl'", RelativeLayout.class);
    hourRlView = view;
    // The debouncing listener keeps rapid repeat taps from each toggling the hour before the first
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.item_hour_tv, "field 'hourTv'", TextView.class);
    target.hourIv = Utils.findRequiredViewAsType(source, R.id.item_hour_iv, "field 'hourIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourIndicateRecyclerAdapter.HourHolder target = this.target;
    // Guards against a double unbind; the first call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourRl = null;
    target.hourTv = null;
    target.hourIv = null;

    // Detaching the listener drops the anonymous listener's reference to the old holder.
    hourRlView.setOnClickListener(null);
    hourRlView = null;
  }
}
