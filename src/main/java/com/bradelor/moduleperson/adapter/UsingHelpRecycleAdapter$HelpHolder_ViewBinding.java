/*
 * Wires a UsingHelpRecycleAdapter.HelpHolder to its item layout. It stores the title text and the
 * row in the holder and sends debounced row taps to onClickHelpItem. unbind clears both fields and
 * the listener, and throws if it is called a second time.
 */
package com.bradelor.moduleperson.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class UsingHelpRecycleAdapter$HelpHolder_ViewBinding implements Unbinder {
  private UsingHelpRecycleAdapter.HelpHolder target;

  /**
   * Row view kept apart from the holder field so its listener can still be removed once that field
   * is nulled.
   */
  private View helpItemLlView;

  @UiThread
  public UsingHelpRecycleAdapter$HelpHolder_ViewBinding(final UsingHelpRecycleAdapter.HelpHolder target,
      View source) {
    this.target = target;

    View view;
    target.mHelpTitleTv = Utils.findRequiredViewAsType(source, R.id.help_title_tv, "field 'mHelpTitleTv'", TextView.class);
    // Looked up once as a plain View because it serves both mItemLL and the click method, then
    // cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.help_item_ll, "field 'mItemLL' and method 'onClickHelpItem'");
    target.mItemLL = Utils.castView(view, R.id.help_item_ll, "field 'mItemLL'", LinearLayout.class);
    helpItemLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHelpItem(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsingHelpRecycleAdapter.HelpHolder target = this.target;
    // A repeated unbind throws here instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHelpTitleTv = null;
    target.mItemLL = null;

    helpItemLlView.setOnClickListener(null);
    helpItemLlView = null;
  }
}
