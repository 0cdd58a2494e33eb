package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

/**
 * Binds RecordTypeActivity's list of record rows. The title bar's back button is wired by the
 * activity itself (bindFinish), so nothing here listens for clicks.
 */
public class RecordTypeActivity_ViewBinding implements Unbinder {
  private RecordTypeActivity target;

  @UiThread
  public RecordTypeActivity_ViewBinding(RecordTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordTypeActivity_ViewBinding(RecordTypeActivity target, View source) {
    this.target = target;

    target.mContainRv = Utils.findRequiredViewAsType(source, R.id.item_contain_rv, "field 'mContainRv'", JARecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainRv = null;
  }
}
