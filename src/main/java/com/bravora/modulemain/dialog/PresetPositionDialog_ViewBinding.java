/*
 * Binds the PresetPositionDialog's views into its fields and wires its cancel frame and three
 * buttons to the matching handlers. The constructor does the lookups, and with one argument it
 * searches the window's decor view. Every id is required, so a missing view or wrong type makes
 * construction fail. unbind nulls the fields and removes the four listeners; it may run once and
 * throws IllegalStateException afterwards.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class PresetPositionDialog_ViewBinding implements Unbinder {
  private PresetPositionDialog target;

  /**
   * The four clickable views are stored so unbind can clear their listeners.
   */
  private View view1199;

  private View view1aa6;

  private View view1aae;

  private View view1aa5;

  @UiThread
  public PresetPositionDialog_ViewBinding(PresetPositionDialog target) {
    // The decor view is the search root, so every view of the dialog content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresetPositionDialog_ViewBinding(final PresetPositionDialog target, View source) {
    this.target = target;

    View view;
    target.mControlEdt = Utils.findRequiredViewAsType(source, R.id.dialog_control_edit, "field 'mControlEdt'", EditText.class);
    // One lookup feeds both the field cast and the listener; the message names both, so an error
    // points at the field and its handler.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_fl, "field 'mCancelFl' and method 'onClickCancelFl'");
    target.mCancelFl = Utils.castView(view, R.id.dialog_cancel_fl, "field 'mCancelFl'", FrameLayout.class);
    view1199 = view;
    // The debouncing listener ignores taps on any debounced view until its posted reset runs,
    // which keeps a quick double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelFl(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_left_btn, "field 'mLeftBtn' and method 'onClickLeftBtn'");
    target.mLeftBtn = Utils.castView(view, R.id.dialog_left_btn, "field 'mLeftBtn'", Button.class);
    view1aa6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the dialog can hand it to its DialogItemListener, which
        // tells the three buttons apart by the view.
        target.onClickLeftBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_right_btn, "field 'mRightBtn' and method 'onClickRightBtn'");
    target.mRightBtn = Utils.castView(view, R.id.dialog_right_btn, "field 'mRightBtn'", Button.class);
    view1aae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_middle_btn, "field 'mMiddleBtn' and method 'onClickMiddleBtn'");
    target.mMiddleBtn = Utils.castView(view, R.id.dialog_middle_btn, "field 'mMiddleBtn'", Button.class);
    view1aa5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMiddleBtn(p0);
      }
    });
    target.mControlTv = Utils.findRequiredViewAsType(source, R.id.dialog_control_tv, "field 'mControlTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresetPositionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before anything else turns a second unbind into an immediate exception.
    this.target = null;

    target.mControlEdt = null;
    target.mCancelFl = null;
    target.mTitleTv = null;
    target.mLeftBtn = null;
    target.mRightBtn = null;
    target.mMiddleBtn = null;
    target.mControlTv = null;

    // Detaching the listeners releases their captured reference to the dialog.
    view1199.setOnClickListener(null);
    view1199 = null;
    view1aa6.setOnClickListener(null);
    view1aa6 = null;
    view1aae.setOnClickListener(null);
    view1aae = null;
    view1aa5.setOnClickListener(null);
    view1aa5 = null;
  }
}
