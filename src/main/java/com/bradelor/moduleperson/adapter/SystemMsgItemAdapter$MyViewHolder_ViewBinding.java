/*
 * Wires a SystemMsgItemAdapter.MyViewHolder to the views of its item layout. The constructor looks
 * up each required child of the source view, stores it in the matching holder field, and attaches
 * a debounced click listener to the item row that forwards to onClickItemProvider. unbind undoes
 * this by nulling every field and detaching the listener. A binding can be cleared only once,
 * because a second call finds target null and throws.
 */
package com.bradelor.moduleperson.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class SystemMsgItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SystemMsgItemAdapter.MyViewHolder target;

  /**
   * Row view kept separately so unbind can remove its click listener after the holder's field has
   * been cleared.
   */
  private View systemMessageItemLlView;

  @UiThread
  public SystemMsgItemAdapter$MyViewHolder_ViewBinding(final SystemMsgItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong type, and the
    // quoted text names the field in the error.
    target.isOverdueTv = Utils.findRequiredViewAsType(source, R.id.is_overdue_tv, "field 'isOverdueTv'", TextView.class);
    target.systemMessageTitle = Utils.findRequiredViewAsType(source, R.id.system_message_title, "field 'systemMessageTitle'", TextView.class);
    target.systemMessageTime = Utils.findRequiredViewAsType(source, R.id.system_message_time, "field 'systemMessageTime'", TextView.class);
    target.redTv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'redTv'", TextView.class);
    target.systemMessageContent = Utils.findRequiredViewAsType(source, R.id.system_message_content, "field 'systemMessageContent'", TextView.class);
    target.goDetailTv = Utils.findRequiredViewAsType(source, R.id.go_detail_tv, "field 'goDetailTv'", TextView.class);
    // The row serves both a field and a click method, so it is fetched once as a plain View and
    // then cast, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.system_message_item_ll, "field 'systemMessageItemLl' and method 'onClickItemProvider'");
    target.systemMessageItemLl = Utils.castView(view, R.id.system_message_item_ll, "field 'systemMessageItemLl'", LinearLayout.class);
    systemMessageItemLlView = view;
    // Debounced listener, so a second tap that arrives before the first is handled is dropped
    // rather than opening the item twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItemProvider(v);
      }
    });
    target.goDetailIv = Utils.findRequiredViewAsType(source, R.id.go_detail_iv, "field 'goDetailIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgItemAdapter.MyViewHolder target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isOverdueTv = null;
    target.systemMessageTitle = null;
    target.systemMessageTime = null;
    target.redTv = null;
    target.systemMessageContent = null;
    target.goDetailTv = null;
    target.systemMessageItemLl = null;
    target.goDetailIv = null;

    // Detaching the listener stops taps on a recycled row from calling into a holder whose fields
    // are now null.
    systemMessageItemLlView.setOnClickListener(null);
    systemMessageItemLlView = null;
  }
}
