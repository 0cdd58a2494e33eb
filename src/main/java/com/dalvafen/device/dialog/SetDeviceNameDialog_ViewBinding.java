/*
 * Butter Knife binding for SetDeviceNameDialog. It fills seven view fields from the given root,
 * including a FlowLayout for the name list, and sends debounced confirm clicks to OnClickCommit
 * with the clicked view. unbind clears them once.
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
import com.dalvafen.device.widget.FlowLayout;

public class SetDeviceNameDialog_ViewBinding implements Unbinder {
  private SetDeviceNameDialog target;

  /**
   * Only the confirm button has a listener, so it is the only view kept for unbind.
   */
  private View devBtnConfirmView;

  @UiThread
  public SetDeviceNameDialog_ViewBinding(SetDeviceNameDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, and the quoted text
   * names the field.
   */
  @UiThread
  public SetDeviceNameDialog_ViewBinding(final SetDeviceNameDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dev_tv_title, "field 'mTitleTv'", TextView.class);
    target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.dev_tv_sub_title, "field 'mSubTitleTv'", TextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.dev_et_second_name, "field 'mNameEt'", EditText.class);
    target.mDemoTv = Utils.findRequiredViewAsType(source, R.id.dev_cv_demo, "field 'mDemoTv'", TextView.class);
    // The name list is a FlowLayout, whose children need margin layout params.
    target.mListFl = Utils.findRequiredViewAsType(source, R.id.dev_fl_name_list, "field 'mListFl'", FlowLayout.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.dev_tv_recommend, "field 'mRecommendTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dev_btn_confirm, "field 'mCommitBtn' and method 'OnClickCommit'");
    target.mCommitBtn = Utils.castView(view, R.id.dev_btn_confirm, "field 'mCommitBtn'", Button.class);
    devBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCommit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetDeviceNameDialog target = this.target;
    // Clearing twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mSubTitleTv = null;
    target.mNameEt = null;
    target.mDemoTv = null;
    target.mListFl = null;
    target.mRecommendTv = null;
    target.mCommitBtn = null;

    // Detaching the click stops the view from calling into the dialog after unbind.
    devBtnConfirmView.setOnClickListener(null);
    devBtnConfirmView = null;
  }
}
