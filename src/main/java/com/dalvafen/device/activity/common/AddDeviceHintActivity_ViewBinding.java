/*
 * Binds an AddDeviceHintActivity's view fields to views in its layout and routes the ok button's
 * click and touch events to the activity's handlers. The constructor does all binding at once, and
 * unbind undoes it. unbind clears the activity's view references and the button's listeners, and
 * it may run only once per binding.
 */
package com.dalvafen.device.activity.common;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class AddDeviceHintActivity_ViewBinding implements Unbinder {
  private AddDeviceHintActivity target;

  /**
   * Holds the ok button after binding so unbind can still detach its listeners once the activity's
   * mOkBtn field has been cleared.
   */
  private View view12c0;

  @UiThread
  public AddDeviceHintActivity_ViewBinding(AddDeviceHintActivity target) {
    // Uses the window's decor view as the lookup root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public AddDeviceHintActivity_ViewBinding(final AddDeviceHintActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
    target.mResetIv = Utils.findRequiredViewAsType(source, R.id.reset_iv, "field 'mResetIv'", ImageView.class);
    target.mHintTxtLl = Utils.findRequiredViewAsType(source, R.id.hint_txt_ll, "field 'mHintTxtLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'mOkBtn', method 'OnClickOk', and method 'onButtonTouch'");
    target.mOkBtn = Utils.castView(view, R.id.ok_btn, "field 'mOkBtn'", Button.class);
    view12c0 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before OnClickOk is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickOk(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The activity's return value is passed through: true consumes the touch and keeps the
        // click listener from firing, and false lets the click through.
        return target.onButtonTouch(v, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceHintActivity target = this.target;
    // Clearing target first makes any second unbind call fail here rather than null out fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleTv = null;
    target.mResetIv = null;
    target.mHintTxtLl = null;
    target.mOkBtn = null;

    view12c0.setOnClickListener(null);
    view12c0.setOnTouchListener(null);
    view12c0 = null;
  }
}
