/*
 * Binds the SelectChannelDialogV2 views found under a root view. The cancel and confirm text views
 * get debounced click listeners that call onClickCancel and onClickConfirm, and the RecyclerView
 * and title TextView are stored in the dialog's fields. unbind clears those fields and listeners,
 * and it throws if called a second time.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class SelectChannelDialogV2_ViewBinding implements Unbinder {
  private SelectChannelDialogV2 target;

  /**
   * Kept apart from the dialog's fields so unbind can remove the listeners after those fields are
   * nulled.
   */
  private View cancelTvView;
  private View confirmTvView;

  @UiThread
  public SelectChannelDialogV2_ViewBinding(SelectChannelDialogV2 target) {
    // Uses the window's decor view as root, so the dialog's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChannelDialogV2_ViewBinding(final SelectChannelDialogV2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_cancel_tv, "field 'cancelTv' and method 'onClickCancel'");
    target.cancelTv = Utils.castView(view, R.id.dialog_cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_tv, "field 'confirmTv' and method 'onClickConfirm'");
    target.confirmTv = Utils.castView(view, R.id.dialog_confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and fails if recycler_view is not a
    // JARecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.select_channel_tv, "field 'mSelectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChannelDialogV2 target = this.target;
    // A null target marks a binding that is already cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.confirmTv = null;
    target.mRecyclerView = null;
    target.mSelectTv = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
