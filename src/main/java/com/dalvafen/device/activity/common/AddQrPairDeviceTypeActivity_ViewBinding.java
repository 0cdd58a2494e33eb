/*
 * Binds AddQrPairDeviceTypeActivity's description layout and three text views, and gives the three
 * text views click listeners. The local and remote options both call onViewClicked, and the
 * difference link calls onClick. unbind nulls the activity fields and detaches all three
 * listeners, and it may run only once.
 */
package com.dalvafen.device.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class AddQrPairDeviceTypeActivity_ViewBinding implements Unbinder {
  private AddQrPairDeviceTypeActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener after the
   * activity's field is cleared.
   */
  private View addLocalView;

  private View addRemoteView;

  private View showDifferenceView;

  @UiThread
  public AddQrPairDeviceTypeActivity_ViewBinding(AddQrPairDeviceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQrPairDeviceTypeActivity_ViewBinding(final AddQrPairDeviceTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // The description layout is bound without a listener, so unbind only nulls it.
    target.mDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.description_layout, "field 'mDescriptionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_local_tv, "field 'mAddLocalTv' and method 'onViewClicked'");
    target.mAddLocalTv = Utils.castView(view, R.id.add_local_tv, "field 'mAddLocalTv'", TextView.class);
    addLocalView = view;
    // Local and remote share one handler; onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_remote_tv, "field 'mAddRemoteTv' and method 'onViewClicked'");
    target.mAddRemoteTv = Utils.castView(view, R.id.add_remote_tv, "field 'mAddRemoteTv'", TextView.class);
    addRemoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_difference_tv, "field 'mShowDifferenceTv' and method 'onClick'");
    target.mShowDifferenceTv = Utils.castView(view, R.id.show_difference_tv, "field 'mShowDifferenceTv'", TextView.class);
    showDifferenceView = view;
    // onClick takes no arguments, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQrPairDeviceTypeActivity target = this.target;
    // Throws on a repeated unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionLayout = null;
    target.mAddLocalTv = null;
    target.mAddRemoteTv = null;
    target.mShowDifferenceTv = null;

    // Detaching listeners stops the views from calling the activity after unbinding.
    addLocalView.setOnClickListener(null);
    addLocalView = null;
    addRemoteView.setOnClickListener(null);
    addRemoteView = null;
    showDifferenceView.setOnClickListener(null);
    showDifferenceView = null;
  }
}
