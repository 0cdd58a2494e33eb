/*
 * Binds an ItemViewHolder's background layout, title and divider views inside one inflated row,
 * and routes taps on the background layout to onClickBg with the tapped view. Unlike the dialog
 * bindings it takes the row view directly, supplied by the holder's constructor. unbind clears the
 * fields and the listener once; a second call throws.
 */
package com.bradelor.moduleperson.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class SelectChannelDialog$ItemRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectChannelDialog.ItemRecyclerAdapter.ItemViewHolder target;

  /**
   * Kept so unbind can remove the row's click listener.
   */
  private View view2131493454;

  @UiThread
  public SelectChannelDialog$ItemRecyclerAdapter$ItemViewHolder_ViewBinding(final SelectChannelDialog.ItemRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_bg_ll, "field 'itemBgLl' and method 'onClickBg'");
    target.itemBgLl = Utils.castView(view, R.id.item_bg_ll, "field 'itemBgLl'", LinearLayout.class);
    view2131493454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, though onClickBg works out the row from the holder's
        // adapter position.
        target.onClickBg(p0);
      }
    });
    target.itemTitleTv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'itemTitleTv'", TextView.class);
    // itemLine is bound as a plain View, so any view type carrying that id is accepted.
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChannelDialog.ItemRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBgLl = null;
    target.itemTitleTv = null;
    target.itemLine = null;

    view2131493454.setOnClickListener(null);
    view2131493454 = null;
  }
}
