/*
 * Finds QrPairOperationActivity's five views in its window or in a given root view. Debounced taps
 * on next_tv are sent to onNextClicked. unbind nulls all five fields and removes that listener,
 * and calling it a second time throws.
 */
package com.dalvafen.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class QrPairOperationActivity_ViewBinding implements Unbinder {
  private QrPairOperationActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View nextTvView;

  @UiThread
  public QrPairOperationActivity_ViewBinding(QrPairOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrPairOperationActivity_ViewBinding(final QrPairOperationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onNextClicked'");
    target.mNextTv = Utils.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
    nextTvView = view;
    // The debouncing listener ignores repeat taps until the main thread runs again, so a quick
    // double tap calls onNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    // Throws if the id is missing or the view is not of the given class; the message names the
    // field.
    target.mScanQrIv = Utils.findRequiredViewAsType(source, R.id.scan_qr_iv, "field 'mScanQrIv'", ImageView.class);
    target.mOperation1Tv = Utils.findRequiredViewAsType(source, R.id.operation_1_tv, "field 'mOperation1Tv'", TextView.class);
    target.mOperation2Tv = Utils.findRequiredViewAsType(source, R.id.operation_2_tv, "field 'mOperation2Tv'", TextView.class);
    target.mOperation3Tv = Utils.findRequiredViewAsType(source, R.id.operation_3_tv, "field 'mOperation3Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrPairOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at the check above.
    this.target = null;

    target.mNextTv = null;
    target.mScanQrIv = null;
    target.mOperation1Tv = null;
    target.mOperation2Tv = null;
    target.mOperation3Tv = null;

    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
