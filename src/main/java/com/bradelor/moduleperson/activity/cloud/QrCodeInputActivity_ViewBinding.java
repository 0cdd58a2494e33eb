/*
 * Connects the manual-input screen's edit text, confirm button and title to its activity, and
 * routes taps on the confirm button and the back area to onClickConfirm and onClickBack. Lookups
 * throw if a view is missing or has the wrong type. unbind, allowed once, nulls the fields and
 * detaches both listeners.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

/**
 * <pre>
 *     Description     手动输入页面
 * </pre>
 */


public class QrCodeInputActivity_ViewBinding implements Unbinder {
  private QrCodeInputActivity target;

  private View view2131493138;

  private View view2131493115;

  /**
   * Searches from the decor view, so the content view must be set first.
   */
  @UiThread
  public QrCodeInputActivity_ViewBinding(QrCodeInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeInputActivity_ViewBinding(final QrCodeInputActivity target, View source) {
    this.target = target;

    View view;
    // The activity reads this field in initView, so binding has to finish before that call.
    target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.input_edt, "field 'mInputEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClickConfirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    view2131493138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    // The back area is bound only to a method, so the activity gets no field for it, only the
    // click routing.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view2131493115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeInputActivity target = this.target;
    // Guards against a second unbind; target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEdt = null;
    target.mConfirmBtn = null;
    target.mTitleTv = null;

    // Clearing the listeners releases the activity, which each listener captures.
    view2131493138.setOnClickListener(null);
    view2131493138 = null;
    view2131493115.setOnClickListener(null);
    view2131493115 = null;
  }
}
