/*
 * Connects AddDeviceGuideActivity's annotated fields and handlers to its layout. The constructor
 * looks up each view by id, stores it in the activity and attaches click and touch listeners that
 * forward to the activity's methods, and unbind reverses all of it. The one-argument constructor
 * searches the window's decor view, so it finds the views only after setContentView, as onCreate
 * does before ButterKnife.bind.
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

public class AddDeviceGuideActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the sign that the bindings are gone.
   */
  private AddDeviceGuideActivity target;

  /**
   * Kept so unbind can detach the listeners from each button.
   */
  private View noBtnView;

  private View yesBtnView;

  @UiThread
  public AddDeviceGuideActivity_ViewBinding(AddDeviceGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public AddDeviceGuideActivity_ViewBinding(final AddDeviceGuideActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, naming the field
    // in the message.
    target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
    target.mGuideIv = Utils.findRequiredViewAsType(source, R.id.guide_iv, "field 'mGuideIv'", ImageView.class);
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_btn, "field 'mNoBtn', method 'onNoClicked', and method 'onButtonTouch'");
    target.mNoBtn = Utils.castView(view, R.id.no_btn, "field 'mNoBtn'", TextView.class);
    noBtnView = view;
    // Ignores further clicks until its re-enable task, posted to the main thread, runs, so a
    // double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClicked(p0);
      }
    });
    // Both buttons share onButtonTouch; it returns false, so the click listener still gets the
    // tap.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onButtonTouch(p0, p1);
      }
    });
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
    target.mPrompt2Tv = Utils.findRequiredViewAsType(source, R.id.prompt2_tv, "field 'mPrompt2Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceGuideActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleTv = null;
    target.mGuideIv = null;
    target.mPromptTv = null;
    target.mNoBtn = null;
    target.mYesBtn = null;
    target.mPrompt2Tv = null;

    // Removing the listeners drops the views' references back to the activity.
    noBtnView.setOnClickListener(null);
    noBtnView.setOnTouchListener(null);
    noBtnView = null;
    yesBtnView.setOnClickListener(null);
    yesBtnView.setOnTouchListener(null);
    yesBtnView = null;
  }
}
