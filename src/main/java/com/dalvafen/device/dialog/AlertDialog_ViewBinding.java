/*
 * Butter Knife binding for AlertDialog: fills its title, content and two button fields from the
 * given root, sets no listener, and unbind clears them.
 */
package com.dalvafen.device.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class AlertDialog_ViewBinding implements Unbinder {
  private AlertDialog target;

  /**
   * Searches the dialog's window decor view, so the dialog's content must be set before this runs.
   */
  @UiThread
  public AlertDialog_ViewBinding(AlertDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertDialog_ViewBinding(AlertDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dev_tv_dialog_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.dev_tv_content, "field 'contentTv'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.dev_btn_negative, "field 'cancelBtn'", Button.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.dev_btn_positive, "field 'confirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.cancelBtn = null;
    target.confirmBtn = null;
  }
}
