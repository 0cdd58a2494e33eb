/*
 * Connects a SettingClickableHolder to the privacy-setting item layout. The constructor fills the
 * holder's title, status, icon, value and divider fields from the source view and sends clicks on
 * the item container to onClickItem through a debounced listener. unbind clears those same fields
 * and the listener. The binding can be undone only once, because unbind nulls target and a second
 * call throws.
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

public class PrivacySettingRecycleAdapter$SettingClickableHolder_ViewBinding implements Unbinder {
  private PrivacySettingRecycleAdapter.SettingClickableHolder target;

  /**
   * Held only so unbind can remove the click listener it installed.
   */
  private View privacySettingItemView;

  @UiThread
  public PrivacySettingRecycleAdapter$SettingClickableHolder_ViewBinding(
      final PrivacySettingRecycleAdapter.SettingClickableHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if its id is missing, so the layout
    // must contain all of these ids.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.privacy_setting_item_title_tv, "field 'mTitleTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.privacy_setting_item_status_tv, "field 'mStatusTv'", TextView.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.item_icon_iv, "field 'mIconIv'", ImageView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.privacy_setting_item_value_tv, "field 'mValueTv'", TextView.class);
    // Looked up as a plain View because the holder only changes its visibility.
    target.mLine = Utils.findRequiredView(source, R.id.divder_line, "field 'mLine'");
    privacySettingItemView = Utils.findRequiredView(source, R.id.privacy_setting_item_ll, "method 'onClickItem'");
    privacySettingItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingRecycleAdapter.SettingClickableHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mStatusTv = null;
    target.mIconIv = null;
    target.mValueTv = null;
    target.mLine = null;

    privacySettingItemView.setOnClickListener(null);
    privacySettingItemView = null;
  }
}
