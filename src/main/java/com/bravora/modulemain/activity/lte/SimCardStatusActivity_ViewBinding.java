/*
 * Binds the content layout of a SimCardStatusActivity, looked up in the given view or by default
 * the activity's decor view, and sets the field back to null on unbind. The constructor throws if
 * the view is missing or is not a LinearLayout.
 */
package com.bravora.modulemain.activity.lte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

/**
 * Binds SimCardStatusActivity's list of status texts; unbind may run only once per instance.
 */
public class SimCardStatusActivity_ViewBinding implements Unbinder {
  private SimCardStatusActivity target;

  @UiThread
  public SimCardStatusActivity_ViewBinding(SimCardStatusActivity target) {
    // The decor view covers the whole window, so the content must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimCardStatusActivity_ViewBinding(SimCardStatusActivity target, View source) {
    this.target = target;

    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimCardStatusActivity target = this.target;
    // target is nulled before the field is cleared, so a second unbind on the same instance throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
  }
}
