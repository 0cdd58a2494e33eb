/*
 * Butter Knife binding for the nickname screen. The constructor fills the activity's view fields
 * from the given root and sets a debounced click on the title bar's right frame; unbind clears the
 * fields and that click.
 */
package com.dalvafen.device.activity.server;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;
import com.dalvafen.device.widget.FlowLayout;

/**
 * Binds the nickname step (bound by Add2ServerActivity after it sets the layout). The test text
 * view is only in the alternate layout, so it is looked up as optional. The title bar's right
 * button completes the step.
 */
public class AddDeviceSuccessActivity_ViewBinding implements Unbinder {
  private AddDeviceSuccessActivity target;

  private View commonTitleRightFlView;

  /**
   * Looks up views in the whole window, so it finds them only once the content view is set.
   */
  @UiThread
  public AddDeviceSuccessActivity_ViewBinding(AddDeviceSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceSuccessActivity_ViewBinding(final AddDeviceSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Optional: mTextTV stays null when the layout has no text_tv, so code using it must check for
    // null.
    target.mTextTV = Utils.findOptionalViewAsType(source, R.id.text_tv, "field 'mTextTV'", TextView.class);
    target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
    target.mCommonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
    // A required view that is missing throws, and the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl' and method 'onCompleteClicked'");
    target.mCommonTitleRightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);
    // Kept so unbind can remove the click listener.
    commonTitleRightFlView = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // handled, so a double tap does not run onCompleteClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClicked();
      }
    });
    target.mCommonNickFl = Utils.findRequiredViewAsType(source, R.id.common_nick_fl, "field 'mCommonNickFl'", FlowLayout.class);
    target.mNickTv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'mNickTv'", TextView.class);
    target.mNickEdt = Utils.findRequiredViewAsType(source, R.id.nick_edt, "field 'mNickEdt'", EditText.class);
    target.mExamNickTv = Utils.findRequiredViewAsType(source, R.id.exam_nick_tv, "field 'mExamNickTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceSuccessActivity target = this.target;
    // A binding can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTV = null;
    target.mCommonTitleTv = null;
    target.mCommonTitleRightTv = null;
    target.mCommonTitleRightFl = null;
    target.mCommonNickFl = null;
    target.mNickTv = null;
    target.mNickEdt = null;
    target.mExamNickTv = null;

    commonTitleRightFlView.setOnClickListener(null);
    commonTitleRightFlView = null;
  }
}
