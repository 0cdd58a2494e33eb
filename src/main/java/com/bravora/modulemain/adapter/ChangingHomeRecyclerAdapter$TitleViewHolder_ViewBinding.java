/*
 * Connects a title row's logo, logo background and change button to TitleViewHolder fields. Button
 * clicks go to onClickChange with the button as argument, and it reports the row to the adapter's
 * listener. unbind nulls the fields and the listener, and works only once.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class ChangingHomeRecyclerAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ChangingHomeRecyclerAdapter.TitleViewHolder target;

  private View view2131494061;

  @UiThread
  public ChangingHomeRecyclerAdapter$TitleViewHolder_ViewBinding(
      final ChangingHomeRecyclerAdapter.TitleViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemLogoIv = Utils.findRequiredViewAsType(source, R.id.home_item_title_logo_iv, "field 'itemLogoIv'", ImageView.class);
    target.itemLogoBgIv = Utils.findRequiredViewAsType(source, R.id.home_item_title_logo_bg_iv, "field 'itemLogoBgIv'", ImageView.class);
    // The button is both a field and a click source, so one lookup feeds the cast and the
    // listener, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.home_item_title_change_btn, "field 'itemChangeBtn' and method 'onClickChange'");
    target.itemChangeBtn = Utils.castView(view, R.id.home_item_title_change_btn, "field 'itemChangeBtn'", Button.class);
    view2131494061 = view;
    // Quick repeated taps are debounced, so onClickChange, and with it the adapter's item
    // listener, fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChange(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangingHomeRecyclerAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLogoIv = null;
    target.itemLogoBgIv = null;
    target.itemChangeBtn = null;

    view2131494061.setOnClickListener(null);
    view2131494061 = null;
  }
}
