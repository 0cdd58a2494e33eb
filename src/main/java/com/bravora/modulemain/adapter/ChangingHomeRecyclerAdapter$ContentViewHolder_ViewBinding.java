/*
 * Connects a content row's name text and progress image to ContentViewHolder fields. Clicks on the
 * row background go to onClickBg, with the clicked view as argument. unbind clears those fields
 * and the listener, and calling it a second time throws IllegalStateException.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class ChangingHomeRecyclerAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private ChangingHomeRecyclerAdapter.ContentViewHolder target;

  private View view2131494058;

  @UiThread
  public ChangingHomeRecyclerAdapter$ContentViewHolder_ViewBinding(
      final ChangingHomeRecyclerAdapter.ContentViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.home_item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemProgressIv = Utils.findRequiredViewAsType(source, R.id.home_item_progress_iv, "field 'itemProgressIv'", ImageView.class);
    // The background layout is looked up only for its click handler, so view2131494058 is kept
    // solely to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.home_item_bg_ll, "method 'onClickBg'");
    view2131494058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBg(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangingHomeRecyclerAdapter.ContentViewHolder target = this.target;
    // this.target is nulled right after, which makes this check catch any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNameTv = null;
    target.itemProgressIv = null;

    view2131494058.setOnClickListener(null);
    view2131494058 = null;
  }
}
