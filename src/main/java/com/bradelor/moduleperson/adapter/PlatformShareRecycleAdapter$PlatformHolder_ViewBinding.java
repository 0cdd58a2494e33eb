/*
 * Binds a PlatformHolder to its item layout. The constructor copies the icon and name views from
 * the source view into the holder's fields and sets a debounced click listener on the item
 * container that forwards to onClickSharePlatform. unbind reverses each of these steps so the
 * holder and its views can be released.
 */
package com.bradelor.moduleperson.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class PlatformShareRecycleAdapter$PlatformHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; unbind sets it to null, which marks the binding as cleared.
   */
  private PlatformShareRecycleAdapter.PlatformHolder target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View platformItemView;

  @UiThread
  public PlatformShareRecycleAdapter$PlatformHolder_ViewBinding(
      final PlatformShareRecycleAdapter.PlatformHolder target, View source) {
    this.target = target;

    // A required lookup throws, naming the quoted field, if the id is missing from the layout.
    target.mPlatformIv = Utils.findRequiredViewAsType(source, R.id.item_platform_iv, "field 'mPlatformIv'", ImageView.class);
    target.mPlatformTv = Utils.findRequiredViewAsType(source, R.id.item_platform_tv, "field 'mPlatformTv'", TextView.class);
    platformItemView = Utils.findRequiredView(source, R.id.item_platform_ll, "method 'onClickSharePlatform'");
    platformItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSharePlatform(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformShareRecycleAdapter.PlatformHolder target = this.target;
    // A second unbind call fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlatformIv = null;
    target.mPlatformTv = null;

    platformItemView.setOnClickListener(null);
    platformItemView = null;
  }
}
