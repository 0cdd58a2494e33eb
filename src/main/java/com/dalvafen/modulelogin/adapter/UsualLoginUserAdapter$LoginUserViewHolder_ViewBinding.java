/*
 * Binds one row of the usual-login-user list. The name TextView is stored into the holder, and
 * taps on both the row container and the remove icon go to the holder's single onItemClicked
 * method, which tells them apart by view id. unbind clears the field and both listeners, and
 * throws if called again.
 */
package com.dalvafen.modulelogin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.modulelogin.R;

public class UsualLoginUserAdapter$LoginUserViewHolder_ViewBinding implements Unbinder {
  private UsualLoginUserAdapter.LoginUserViewHolder target;

  /**
   * Kept only so that unbind can detach the listeners; the holder has no fields for these two
   * views.
   */
  private View itemLoginUserLlView;

  private View itemRemoveIvView;

  @UiThread
  public UsualLoginUserAdapter$LoginUserViewHolder_ViewBinding(
      final UsualLoginUserAdapter.LoginUserViewHolder target, View source) {
    this.target = target;

    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'mUserNameTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_login_user_ll, "method 'onItemClicked'");
    itemLoginUserLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_remove_iv, "method 'onItemClicked'");
    itemRemoveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsualLoginUserAdapter.LoginUserViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameTv = null;

    // Each listener captures the holder, so clearing it stops these views from keeping the holder
    // reachable.
    itemLoginUserLlView.setOnClickListener(null);
    itemLoginUserLlView = null;
    itemRemoveIvView.setOnClickListener(null);
    itemRemoveIvView = null;
  }
}
