/*
 * Butter Knife binding for InputAlertDialog. It fills the title, edit field and two button fields,
 * and routes clicks and focus changes of the edit field to the dialog. Clicks on both buttons go
 * to onDialogClicked. Three views are kept so unbind can remove every listener it set.
 */
package com.dalvafen.device.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class InputAlertDialog_ViewBinding implements Unbinder {
  private InputAlertDialog target;

  /**
   * Held only for unbind; the dialog's own fields are cleared separately.
   */
  private View devEdtContentView;

  private View devBtnNegativeView;

  private View devBtnPositiveView;

  @UiThread
  public InputAlertDialog_ViewBinding(InputAlertDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputAlertDialog_ViewBinding(final InputAlertDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dev_tv_dialog_title, "field 'titleTv'", TextView.class);
    // The field's click and focus changes both reach the listener.
    view = Utils.findRequiredView(source, R.id.dev_edt_content, "field 'contentEdt', method 'onEditClicked', and method 'onEditFocusChange'");
    target.contentEdt = Utils.castView(view, R.id.dev_edt_content, "field 'contentEdt'", EditText.class);
    devEdtContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked(p0);
      }
    });
    // Not debounced. It passes only the view and drops whether focus was gained or lost, so
    // onEditFocusChange has to read that from the view.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEditFocusChange(p0);
      }
    });
    // Cancel and confirm share one handler, which gets the clicked view so it can tell them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.dev_btn_negative, "field 'cancelBtn' and method 'onDialogClicked'");
    target.cancelBtn = Utils.castView(view, R.id.dev_btn_negative, "field 'cancelBtn'", Button.class);
    devBtnNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_btn_positive, "field 'confirmBtn' and method 'onDialogClicked'");
    target.confirmBtn = Utils.castView(view, R.id.dev_btn_positive, "field 'confirmBtn'", Button.class);
    devBtnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAlertDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentEdt = null;
    target.cancelBtn = null;
    target.confirmBtn = null;

    // The edit field had two listeners, so both are removed before its reference is dropped.
    devEdtContentView.setOnClickListener(null);
    devEdtContentView.setOnFocusChangeListener(null);
    devEdtContentView = null;
    devBtnNegativeView.setOnClickListener(null);
    devBtnNegativeView = null;
    devBtnPositiveView.setOnClickListener(null);
    devBtnPositiveView = null;
  }
}
