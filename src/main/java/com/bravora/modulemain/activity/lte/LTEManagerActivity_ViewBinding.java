/*
 * Binds the LTE manager activity's layout to the activity: it finds each required view by id,
 * stores it in the matching activity field, and attaches debounced click listeners that forward to
 * clickRecharge and onBackClicked. The constructor does all of the lookups and wiring at once.
 * unbind reverses it by nulling the fields and detaching both listeners, and it may run only once
 * per binding.
 */
package com.bravora.modulemain.activity.lte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class LTEManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, so a second unbind throws.
   */
  private LTEManagerActivity target;

  /**
   * Kept only so that unbind can detach the recharge listener, separately from nulling the
   * activity's field.
   */
  private View mRechargeBtnView;

  private View mBackView;

  @UiThread
  public LTEManagerActivity_ViewBinding(LTEManagerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTEManagerActivity_ViewBinding(final LTEManagerActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type; the quoted text names the field
    // in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the listener sits on the same
    // view that is stored.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'mRechargeBtn' and method 'clickRecharge'");
    target.mRechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'mRechargeBtn'", Button.class);
    mRechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecharge(p0);
      }
    });
    target.otherCardIv = Utils.findRequiredViewAsType(source, R.id.other_card_iv, "field 'otherCardIv'", ImageView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
    // The back frame has a click method but no activity field, so mBackView is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBackClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTEManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mErrorLayout = null;
    target.mContentLayout = null;
    target.mEmptyTv = null;
    target.mRechargeBtn = null;
    target.otherCardIv = null;
    target.mItemLayout = null;

    // Detaching the listeners drops the anonymous listeners that capture the activity.
    mRechargeBtnView.setOnClickListener(null);
    mRechargeBtnView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
