/*
 * Binds an ItemInfoHolder to its row. The constructor finds the person-info container, the
 * thumbnail and three text views, and stores each in the holder; it also makes the container
 * forward clicks to onClickPersonInfo. unbind nulls those five fields and removes the container's
 * listener, failing if the bindings were already cleared.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.MultiShapeView;
import com.bravora.modulemain.R;

public class PersonItemRecyclerAdapter$ItemInfoHolder_ViewBinding implements Unbinder {
  private PersonItemRecyclerAdapter.ItemInfoHolder target;

  /**
   * Kept only so unbind can remove the click listener set on the container.
   */
  private View view2131494493;

  @UiThread
  public PersonItemRecyclerAdapter$ItemInfoHolder_ViewBinding(
      final PersonItemRecyclerAdapter.ItemInfoHolder target, View source) {
    this.target = target;

    View view;
    // The container is both a holder field and a click target, so it is found once, cast to
    // LinearLayout, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.main_person_info_ll, "field 'mPersonInfoLl' and method 'onClickPersonInfo'");
    target.mPersonInfoLl = Utils.castView(view, R.id.main_person_info_ll, "field 'mPersonInfoLl'", LinearLayout.class);
    view2131494493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPersonInfo(p0);
      }
    });
    // The thumbnail's view in the layout must be a MultiShapeView, or the typed lookup throws at
    // construction.
    target.mThumbSv = Utils.findRequiredViewAsType(source, R.id.user_thumb_sv, "field 'mThumbSv'", MultiShapeView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mLastDateTv = Utils.findRequiredViewAsType(source, R.id.user_last_date_tv, "field 'mLastDateTv'", TextView.class);
    target.mUserInformationTv = Utils.findRequiredViewAsType(source, R.id.user_information_tv, "field 'mUserInformationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonItemRecyclerAdapter.ItemInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonInfoLl = null;
    target.mThumbSv = null;
    target.mUserNameTv = null;
    target.mLastDateTv = null;
    target.mUserInformationTv = null;

    view2131494493.setOnClickListener(null);
    view2131494493 = null;
  }
}
