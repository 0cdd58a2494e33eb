/*
 * Wires AddDeviceGuideTipVoiceV2Activity's fields and handlers to its layout. The constructor
 * finds each view by id, assigns it and attaches listeners that forward to the activity, and
 * unbind clears them again. The one-argument form searches the decor view, so setContentView must
 * have run first.
 */
package com.dalvafen.device.activity.common;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class AddDeviceGuideTipVoiceV2Activity_ViewBinding implements Unbinder {
  private AddDeviceGuideTipVoiceV2Activity target;

  /**
   * Held so unbind can remove the button's click and touch listeners.
   */
  private View yesBtnView;

  /**
   * The second prompt is clickable, so it gets a click listener and needs its own reference for
   * unbinding.
   */
  private View prompt2View;

  @UiThread
  public AddDeviceGuideTipVoiceV2Activity_ViewBinding(AddDeviceGuideTipVoiceV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public AddDeviceGuideTipVoiceV2Activity_ViewBinding(
      final AddDeviceGuideTipVoiceV2Activity target, View source) {
    this.target = target;

    View view;
    target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
    target.mGuideIv = Utils.findRequiredViewAsType(source, R.id.guide_iv, "field 'mGuideIv'", ImageView.class);
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
    // Required lookup: a missing id or a wrong view type throws, naming the field and methods in
    // the message.
    view = Utils.findRequiredView(source, R.id.yes_btn, "field 'mYesBtn', method 'onYesClicked', and method 'onButtonTouch'");
    target.mYesBtn = Utils.castView(view, R.id.yes_btn, "field 'mYesBtn'", TextView.class);
    yesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onButtonTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.prompt2_tv, "field 'mPrompt2Tv' and method 'onPrompt2Clicked'");
    target.mPrompt2Tv = Utils.castView(view, R.id.prompt2_tv, "field 'mPrompt2Tv'", TextView.class);
    prompt2View = view;
    // Debounced like the confirm button, so a quick double tap does not open the help screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrompt2Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceGuideTipVoiceV2Activity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleTv = null;
    target.mGuideIv = null;
    target.mPromptTv = null;
    target.mYesBtn = null;
    target.mPrompt2Tv = null;

    yesBtnView.setOnClickListener(null);
    yesBtnView.setOnTouchListener(null);
    yesBtnView = null;
    // Clearing the listeners drops the views' references back to the activity.
    prompt2View.setOnClickListener(null);
    prompt2View = null;
  }
}
