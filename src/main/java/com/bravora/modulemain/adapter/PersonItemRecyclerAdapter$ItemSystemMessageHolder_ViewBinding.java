/*
 * Binds an ItemSystemMessageHolder to a system-message row. The constructor stores the row
 * container, icon, title, divider and badge text view in the holder, and routes container clicks
 * to onClickItem. unbind clears these fields and the listener, and throws if it runs twice.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class PersonItemRecyclerAdapter$ItemSystemMessageHolder_ViewBinding implements Unbinder {
  private PersonItemRecyclerAdapter.ItemSystemMessageHolder target;

  /**
   * Remembers the clicked container so unbind can detach its listener.
   */
  private View view2131494782;

  @UiThread
  public PersonItemRecyclerAdapter$ItemSystemMessageHolder_ViewBinding(
      final PersonItemRecyclerAdapter.ItemSystemMessageHolder target, View source) {
    this.target = target;

    View view;
    // Missing ids or wrong view classes make these lookups throw at bind time, so the inflated
    // layout must carry all five ids.
    view = Utils.findRequiredView(source, R.id.person_item_ll, "field 'mPersonItemLl' and method 'onClickItem'");
    target.mPersonItemLl = Utils.castView(view, R.id.person_item_ll, "field 'mPersonItemLl'", LinearLayout.class);
    view2131494782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mItemIv = Utils.findRequiredViewAsType(source, R.id.person_item_iv, "field 'mItemIv'", ImageView.class);
    target.mItemTv = Utils.findRequiredViewAsType(source, R.id.person_item_title_tv, "field 'mItemTv'", TextView.class);
    // The divider is bound as a plain View because the adapter only changes its visibility.
    target.mItemV = Utils.findRequiredView(source, R.id.person_item_divider_v, "field 'mItemV'");
    target.red_tv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'red_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonItemRecyclerAdapter.ItemSystemMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonItemLl = null;
    target.mItemIv = null;
    target.mItemTv = null;
    target.mItemV = null;
    target.red_tv = null;

    view2131494782.setOnClickListener(null);
    view2131494782 = null;
  }
}
