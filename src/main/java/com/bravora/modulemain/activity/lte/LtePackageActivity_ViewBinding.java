/*
 * Assigns the tab strip and view pager of an LtePackageActivity from a view tree, by default the
 * activity's decor view, and sets them back to null on unbind. findRequiredViewAsType throws if
 * either id is missing or of another type, and names the field in its message.
 */
package com.bravora.modulemain.activity.lte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

/**
 * Binds LtePackageActivity's tab strip and pager; unbind may run only once per instance.
 */
public class LtePackageActivity_ViewBinding implements Unbinder {
  private LtePackageActivity target;

  @UiThread
  public LtePackageActivity_ViewBinding(LtePackageActivity target) {
    // The decor view covers the whole window, so the content must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LtePackageActivity_ViewBinding(LtePackageActivity target, View source) {
    this.target = target;

    target.mPackageTypeTl = Utils.findRequiredViewAsType(source, R.id.package_type_tl, "field 'mPackageTypeTl'", TabLayout.class);
    target.mPackageListVp = Utils.findRequiredViewAsType(source, R.id.package_list_vp, "field 'mPackageListVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LtePackageActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here instead of
    // doing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageTypeTl = null;
    target.mPackageListVp = null;
  }
}
