/*
 * Fills the view fields of a DeviceVoiceSettingDialog from the inflated layout and wires the back
 * and delete areas to the dialog's click handlers. Each lookup fails if the id is absent or the
 * view has the wrong type. The touch listeners on the play, done and record controls are not set
 * here; the dialog installs those itself in initView. unbind detaches both click listeners and
 * nulls every field, and may run only once.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceVoiceSettingDialog_ViewBinding implements Unbinder {

  private DeviceVoiceSettingDialog target;

  private View view2131493458;

  private View view2131493459;

  @UiThread
  public DeviceVoiceSettingDialog_ViewBinding(final DeviceVoiceSettingDialog target, View source) {
    this.target = target;

    View view;
    target.dialogEdt = Utils.findRequiredViewAsType(source, R.id.dialog_voice_edit, "field 'dialogEdt'", EditText.class);
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_voice_title_tv, "field 'dialogTitleTv'", TextView.class);
    target.dialogLeftTv = Utils.findRequiredViewAsType(source, R.id.dialog_voice_left_tv, "field 'dialogLeftTv'", TextView.class);
    target.dialogRightTv = Utils.findRequiredViewAsType(source, R.id.dialog_voice_right_tv, "field 'dialogRightTv'", TextView.class);
    target.dialogVoiceRecordFl = Utils.findRequiredViewAsType(source, R.id.dialog_voice_record_fl, "field 'dialogVoiceRecordFl'", FrameLayout.class);
    target.dialogCountTimeTv = Utils.findRequiredViewAsType(source, R.id.dialog_chronometer_tv, "field 'dialogCountTimeTv'", Chronometer.class);
    // The back area is found only for its click method, not stored on the dialog, and is kept in
    // view2131493458 so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.dialog_voice_back_fl, "method 'onClickBackFl'");
    view2131493458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackFl(p0);
      }
    });
    // The delete area also goes through a debouncing listener, so a burst of taps reaches
    // onClickDeleteContent once.
    view = Utils.findRequiredView(source, R.id.dialog_voice_delete_content_fl, "method 'onClickDeleteContent'");
    view2131493459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteContent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceVoiceSettingDialog target = this.target;
    // A second unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogEdt = null;
    target.dialogTitleTv = null;
    target.dialogLeftTv = null;
    target.dialogRightTv = null;
    target.dialogVoiceRecordFl = null;
    target.dialogCountTimeTv = null;

    // Detaching the listeners drops the anonymous objects that refer to the dialog through target.
    view2131493458.setOnClickListener(null);
    view2131493458 = null;
    view2131493459.setOnClickListener(null);
    view2131493459 = null;
  }
}
