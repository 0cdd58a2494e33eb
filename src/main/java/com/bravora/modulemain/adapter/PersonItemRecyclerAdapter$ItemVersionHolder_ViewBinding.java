/*
 * Binds an ItemVersionHolder to a version row. The constructor stores the icon, progress bar, two
 * text views, badge dot, arrow, cancel frame and row container in the holder. The cancel frame and
 * the row container also get click listeners, which call onClickCancel and onClickVersion. unbind
 * nulls all eight fields, detaches both listeners, and throws if it already ran.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.modulemain.R;

public class PersonItemRecyclerAdapter$ItemVersionHolder_ViewBinding implements Unbinder {
  private PersonItemRecyclerAdapter.ItemVersionHolder target;

  /**
   * These two fields hold the views given listeners, the cancel frame first and the row container
   * second, so unbind can detach both.
   */
  private View view2131493749;

  private View view2131494315;

  @UiThread
  public PersonItemRecyclerAdapter$ItemVersionHolder_ViewBinding(
      final PersonItemRecyclerAdapter.ItemVersionHolder target, View source) {
    this.target = target;

    View view;
    target.mItemIv = Utils.findRequiredViewAsType(source, R.id.person_item_iv, "field 'mItemIv'", ImageView.class);
    // The progress bar's view must be a HorizontalProgressBar in the layout, or the typed lookup
    // throws.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.update_progressBar, "field 'mProgressBar'", HorizontalProgressBar.class);
    target.mVersionTextTv = Utils.findRequiredViewAsType(source, R.id.current_version_tv, "field 'mVersionTextTv'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.current_version_right_tv, "field 'mVersionTv'", TextView.class);
    target.mRedDotIv = Utils.findRequiredViewAsType(source, R.id.update_red_circle_iv, "field 'mRedDotIv'", ImageView.class);
    target.mArrorIv = Utils.findRequiredViewAsType(source, R.id.version_arrow_iv, "field 'mArrorIv'", ImageView.class);
    // The cancel frame and the row container are each found once, cast, stored on the holder, and
    // then given a debouncing listener that forwards the click.
    view = Utils.findRequiredView(source, R.id.download_cancel_fl, "field 'mCancelFl' and method 'onClickCancel'");
    target.mCancelFl = Utils.castView(view, R.id.download_cancel_fl, "field 'mCancelFl'", FrameLayout.class);
    view2131493749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_version_ll, "field 'mVersionLl' and method 'onClickVersion'");
    target.mVersionLl = Utils.castView(view, R.id.item_version_ll, "field 'mVersionLl'", LinearLayout.class);
    view2131494315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVersion(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonItemRecyclerAdapter.ItemVersionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIv = null;
    target.mProgressBar = null;
    target.mVersionTextTv = null;
    target.mVersionTv = null;
    target.mRedDotIv = null;
    target.mArrorIv = null;
    target.mCancelFl = null;
    target.mVersionLl = null;

    // Clearing the listeners ends their captured hold on the holder, even though the row views may
    // outlive this binding.
    view2131493749.setOnClickListener(null);
    view2131493749 = null;
    view2131494315.setOnClickListener(null);
    view2131494315 = null;
  }
}
