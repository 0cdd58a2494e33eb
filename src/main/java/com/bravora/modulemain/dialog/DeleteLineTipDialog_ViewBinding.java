/*
 * Connects DeleteLineTipDialog to its layout. It finds the title, content and both button views by
 * id, stores them in the dialog's public fields, and routes debounced clicks to onCancel and
 * onConfirm. unbind clears those fields, detaches the listeners, and fails if it is called a
 * second time.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeleteLineTipDialog_ViewBinding implements Unbinder {
  private DeleteLineTipDialog target;

  private View mCancelView;
  private View mConfirmView;

  @UiThread
  public DeleteLineTipDialog_ViewBinding(DeleteLineTipDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content view must
    // already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteLineTipDialog_ViewBinding(final DeleteLineTipDialog target, View source) {
    this.target = target;

    // Required lookups fail the binding with the field's name when a view is missing or has the
    // wrong type.
    target.tipTitleTv = Utils.findRequiredViewAsType(source, R.id.tip_title_tv, "field 'tipTitleTv'", TextView.class);
    target.tipContentTv = Utils.findRequiredViewAsType(source, R.id.tip_content_tv, "field 'tipContentTv'", TextView.class);
    View view;
    // One view lookup both fills the field and receives the click listener, so the cancel button's
    // field and handler always refer to the same view.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_tv, "field 'dialogCancelTv' and method 'onCancel'");
    target.dialogCancelTv = Utils.castView(view, R.id.dialog_cancel_tv, "field 'dialogCancelTv'", TextView.class);
    mCancelView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap on cancel dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_tv, "field 'dialogConfirmTv' and method 'onConfirm'");
    target.dialogConfirmTv = Utils.castView(view, R.id.dialog_confirm_tv, "field 'dialogConfirmTv'", TextView.class);
    mConfirmView = view;
    // A burst of taps on confirm reaches onConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteLineTipDialog target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTitleTv = null;
    target.tipContentTv = null;
    target.dialogCancelTv = null;
    target.dialogConfirmTv = null;

    // Listeners are removed so the buttons no longer reach the dialog after unbinding.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
