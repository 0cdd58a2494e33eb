/*
 * Connects each view field of a DeviceSignalSettingDialog to its view in the inflated layout and
 * routes clicks on the bottom button and the back area to the dialog's handlers. The constructor
 * looks up every id in source, failing when a view is missing or of the wrong type. It keeps the
 * two clickable views in fields so that unbind can detach their listeners. unbind clears the
 * target reference first, then nulls every bound field and removes both click listeners; a second
 * call throws IllegalStateException.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceSignalSettingDialog_ViewBinding implements Unbinder {

  private DeviceSignalSettingDialog target;

  private View view2131493458;

  private View view2131493393;

  @UiThread
  public DeviceSignalSettingDialog_ViewBinding(final DeviceSignalSettingDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'titleTv'", TextView.class);
    target.dialogTitleLine = Utils.findRequiredView(source, R.id.dialog_title_line, "field 'dialogTitleLine'");
    target.dialogContentLl = Utils.findRequiredViewAsType(source, R.id.dialog_content_ll, "field 'dialogContentLl'", LinearLayout.class);
    target.dialogFirstTv = Utils.findRequiredViewAsType(source, R.id.dialog_content_first_tv, "field 'dialogFirstTv'", TextView.class);
    target.dialogSecondTv = Utils.findRequiredViewAsType(source, R.id.dialog_content_second_tv, "field 'dialogSecondTv'", TextView.class);
    target.dialogMiddleTv = Utils.findRequiredViewAsType(source, R.id.dialog_middle_tv, "field 'dialogMiddleTv'", TextView.class);
    // The bottom view is fetched once as a plain View so the same instance serves as the typed
    // field and as the click target. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.dialog_bottom_tv, "field 'dialogBottomBtn' and method 'onClickBtn'");
    target.dialogBottomBtn = Utils.castView(view, R.id.dialog_bottom_tv, "field 'dialogBottomBtn'", TextView.class);
    view2131493393 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClickBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    target.dialogThirdTv = Utils.findRequiredViewAsType(source, R.id.dialog_content_third_tv, "field 'dialogThirdTv'", TextView.class);
    // The back area has no field on the dialog; it is looked up only to attach
    // onClickDialogCancelVoid and is kept in view2131493458 for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_voice_back_fl, "method 'onClickDialogCancelVoid'");
    view2131493458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDialogCancelVoid(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSignalSettingDialog target = this.target;
    // Copying target into a local and then nulling the field makes unbind single-use: a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.dialogTitleLine = null;
    target.dialogContentLl = null;
    target.dialogFirstTv = null;
    target.dialogSecondTv = null;
    target.dialogMiddleTv = null;
    target.dialogBottomBtn = null;
    target.dialogThirdTv = null;

    // Removing the listeners drops the anonymous listener objects, each of which refers to the
    // dialog through target.
    view2131493393.setOnClickListener(null);
    view2131493393 = null;
    view2131493458.setOnClickListener(null);
    view2131493458 = null;
  }
}
