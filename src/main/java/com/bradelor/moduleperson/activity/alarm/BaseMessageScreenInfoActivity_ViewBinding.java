/*
 * Looks up the title view by id when constructed and stores it in the activity's mTitleTv; unbind
 * drops that reference and may run only once.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

/**
 * Binds the title shared by the alarm message screens; their bindings extend this one.
 */
public class BaseMessageScreenInfoActivity_ViewBinding implements Unbinder {
  private BaseMessageScreenInfoActivity target;

  @UiThread
  public BaseMessageScreenInfoActivity_ViewBinding(BaseMessageScreenInfoActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a TextView, so every subclass
    // layout must contain common_title_tv.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMessageScreenInfoActivity target = this.target;
    // A second unbind fails at once because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
  }
}
