/*
 * Wires CloudOfflineRebindActivityV2's rebind button and device list to its fields and routes
 * button taps through a debounced listener to onClickRebind, passing the tapped view. unbind
 * clears both fields and the listener, and it throws if called twice.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class CloudOfflineRebindActivityV2_ViewBinding implements Unbinder {
  private CloudOfflineRebindActivityV2 target;

  private View rebindBtnClickView;

  @UiThread
  public CloudOfflineRebindActivityV2_ViewBinding(CloudOfflineRebindActivityV2 target) {
    // Uses the window's decor view as the search root, which holds the views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudOfflineRebindActivityV2_ViewBinding(final CloudOfflineRebindActivityV2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rebind_btn, "field 'mRebindBtn' and method 'onClickRebind'");
    target.mRebindBtn = Utils.castView(view, R.id.rebind_btn, "field 'mRebindBtn'", Button.class);
    rebindBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRebind(p0);
      }
    });
    target.mDeviceRv = Utils.findRequiredViewAsType(source, R.id.cloud_offline_service_rv, "field 'mDeviceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudOfflineRebindActivityV2 target = this.target;
    // target doubles as the already-unbound flag: the first unbind nulls it and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRebindBtn = null;
    target.mDeviceRv = null;

    // Detaching the listener drops its captured reference to the activity; the view field exists
    // only for this step.
    rebindBtnClickView.setOnClickListener(null);
    rebindBtnClickView = null;
  }
}
