/*
 * Binds an AddDeviceResetActivity's title, image, button and prompt views, and routes the ok
 * button's click and touch to onOKClicked and onOKTouch. unbind clears every field it set and
 * detaches the button's listeners, and it may run only once.
 */
package com.dalvafen.device.activity.common;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class AddDeviceResetActivity_ViewBinding implements Unbinder {
  private AddDeviceResetActivity target;

  /**
   * Keeps the ok button so its listeners can be removed in unbind after mResetBtn is nulled.
   */
  private View view12c0;

  @UiThread
  public AddDeviceResetActivity_ViewBinding(AddDeviceResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public AddDeviceResetActivity_ViewBinding(final AddDeviceResetActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
    target.mResetIv = Utils.findRequiredViewAsType(source, R.id.reset_iv, "field 'mResetIv'", ImageView.class);
    // The description string names the field and both handler methods, so a missing ok_btn gives
    // an error that shows everything depending on it.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'mResetBtn', method 'onOKClicked', and method 'onOKTouch'");
    target.mResetBtn = Utils.castView(view, R.id.ok_btn, "field 'mResetBtn'", Button.class);
    view12c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Clicks pass through ButterKnife's debouncing listener, so rapid repeat taps are dropped
        // before onOKClicked.
        target.onOKClicked(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Whether the touch is consumed is decided by onOKTouch; it returns false, so clicks still
        // fire.
        return target.onOKTouch(v, event);
      }
    });
    target.mPrompt4Tv = Utils.findRequiredViewAsType(source, R.id.prompt4_tv, "field 'mPrompt4Tv'", TextView.class);
    // List order prompt1, prompt2, prompt3 sets the index each text id goes to in initView, so
    // reordering would shuffle the instructions.
    target.mPromptTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.prompt1_tv, "field 'mPromptTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.prompt2_tv, "field 'mPromptTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.prompt3_tv, "field 'mPromptTvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceResetActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleTv = null;
    target.mResetIv = null;
    target.mResetBtn = null;
    target.mPrompt4Tv = null;
    target.mPromptTvs = null;

    view12c0.setOnClickListener(null);
    view12c0.setOnTouchListener(null);
    view12c0 = null;
  }
}
