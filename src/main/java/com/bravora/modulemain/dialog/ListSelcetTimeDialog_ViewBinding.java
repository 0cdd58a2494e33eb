/*
 * ButterKnife binding for ListSelcetTimeDialog: it resolves the cancel button, confirm button and
 * RecyclerView by id into the dialog's fields. Button clicks are forwarded to onViewClicked and
 * onConfirmClicked through debouncing listeners. unbind nulls the fields and removes both
 * listeners, and it may run only once.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class ListSelcetTimeDialog_ViewBinding implements Unbinder {
  private ListSelcetTimeDialog target;

  private View cancelBtnView;

  private View confirmBtnView;

  @UiThread
  public ListSelcetTimeDialog_ViewBinding(ListSelcetTimeDialog target) {
    // The one-argument form uses the window's decor view as the search root, so setContentView
    // must have run beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListSelcetTimeDialog_ViewBinding(final ListSelcetTimeDialog target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that is thrown when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
    target.mCancelBtn = Utils.castView(view, R.id.dialog_cancel_btn, "field 'mCancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_btn, "field 'mConfirmBtn' and method 'onConfirmClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.dialog_confirm_btn, "field 'mConfirmBtn'", Button.class);
    confirmBtnView = view;
    // Rapid repeated taps are merged by the debouncing listener, so onConfirmClicked runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    // The RecyclerView gets no click binding, which is why unbind only nulls its field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", JARecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListSelcetTimeDialog target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelBtn = null;
    target.mConfirmBtn = null;
    target.mRecyclerView = null;

    // Clearing the listeners drops their references to the dialog, so the button views no longer
    // trigger dialog methods.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
