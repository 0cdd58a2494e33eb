/*
 * Connects a DeviceRecyclerAdapterV2.DeviceViewHolder to the views of one inflated item layout,
 * and later releases them. The constructor looks up each view inside source and stores it in the
 * matching holder field. For clickable rows it also installs a debouncing listener that forwards
 * the click to a holder method, and keeps that view in a view… field so unbind can detach it.
 * Required lookups throw when the layout lacks the view, while optional lookups leave the field
 * null. unbind is meant to run once after construction: it nulls every holder field and then
 * clears the listeners.
 */
package com.bravora.modulemain.adapter;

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

import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$DeviceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private DeviceRecyclerAdapterV2.DeviceViewHolder target;

  /**
   * Each view… field keeps a clicked view so unbind can remove its listener. view2131494174 can
   * stay null because its view is looked up optionally; the others are set whenever the
   * constructor completes.
   */
  private View view2131494215;

  private View view2131494133;

  private View view2131494238;

  private View view2131494174;

  private View view2131494176;

  private View view2131494185;

  private View view2131494179;

  private View view2131494181;

  private View view2131494183;

  /**
   * Must run on the main thread because it reads views and sets listeners. If a required view is
   * missing from source, the constructor throws part way through, and the fields assigned before
   * that point keep their values.
   */
  @UiThread
  public DeviceRecyclerAdapterV2$DeviceViewHolder_ViewBinding(
      final DeviceRecyclerAdapterV2.DeviceViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched as a plain View, cast into the holder field,
    // and kept in its own field for unbind.
    View view;
    target.itemBgLl = Utils.findRequiredViewAsType(source, R.id.item_bg_ll, "field 'itemBgLl'", LinearLayout.class);
    // Optional lookup: this field is null when the layout has no such view, so holder code must
    // check it before use.
    target.itemDiscripll = Utils.findOptionalViewAsType(source, R.id.item_discrip_ll, "field 'itemDiscripll'", LinearLayout.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemStateTv = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'itemStateTv'", ScrollTextView.class);
    target.itemNetworkTipIv = Utils.findRequiredViewAsType(source, R.id.item_network_tip_iv, "field 'itemNetworkTipIv'", ImageView.class);
    target.itemEseeId = Utils.findOptionalViewAsType(source, R.id.item_eseeid_tv, "field 'itemEseeId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_more_fl, "field 'itemMoreFl' and method 'onMoreClicked'");
    target.itemMoreFl = Utils.castView(view, R.id.item_more_fl, "field 'itemMoreFl'", FrameLayout.class);
    view2131494215 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after an accepted
    // one, so a fast double tap calls onMoreClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked(p0);
      }
    });
    target.itemMoreTv = Utils.findRequiredViewAsType(source, R.id.item_more_tv, "field 'itemMoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_cloud_fl, "field 'itemCloudFl' and method 'onCloudClicked'");
    target.itemCloudFl = Utils.castView(view, R.id.item_cloud_fl, "field 'itemCloudFl'", FrameLayout.class);
    view2131494133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloudClicked(p0);
      }
    });
    target.itemCloudTv = Utils.findRequiredViewAsType(source, R.id.item_cloud_tv, "field 'itemCloudTv'", TextView.class);
    target.itemOfflineFl = Utils.findRequiredViewAsType(source, R.id.item_offline_fl, "field 'itemOfflineFl'", FrameLayout.class);
    target.itemOfflineTv = Utils.findRequiredViewAsType(source, R.id.item_offline_tv, "field 'itemOfflineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_offline_btn, "field 'itemOfflineBtn' and method 'onOfflineHelpClicked'");
    target.itemOfflineBtn = Utils.castView(view, R.id.item_offline_btn, "field 'itemOfflineBtn'", Button.class);
    view2131494238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfflineHelpClicked(p0);
      }
    });
    target.itemOfflineTimeTv = Utils.findRequiredViewAsType(source, R.id.item_offline_time_tv, "field 'itemOfflineTimeTv'", TextView.class);
    // Plain findViewById returns null when the layout has no such view. castView then passes the
    // null through and no listener is set, which is why unbind guards only this field.
    view = source.findViewById(R.id.item_function_0_ll);
    target.itemFunc0Ll = Utils.castView(view, R.id.item_function_0_ll, "field 'itemFunc0Ll'", LinearLayout.class);
    if (view != null) {
      view2131494174 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFunction0Clicked(p0);
        }
      });
    }
    target.itemFunc0Tv = Utils.findOptionalViewAsType(source, R.id.item_function_0_tv, "field 'itemFunc0Tv'", ScrollTextView.class);
    target.service_iv = Utils.findOptionalViewAsType(source, R.id.service_iv, "field 'service_iv'", ImageView.class);
    // The function rows from here on are required lookups, so every listener field set below is
    // non-null once the constructor returns.
    view = Utils.findRequiredView(source, R.id.item_function_1_ll, "method 'onFunction1Clicked'");
    target.itemFunc1Ll = Utils.castView(view, R.id.item_function_1_ll, "field 'itemFunc1Ll'", LinearLayout.class);
    view2131494176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction1Clicked(p0);
      }
    });
    target.itemFunc1Tv = Utils.findOptionalViewAsType(source, R.id.item_function_1_tv, "field 'itemFunc1Tv'", ScrollTextView.class);
    target.share_iv = Utils.findOptionalViewAsType(source, R.id.share_iv, "field 'share_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_function_charge_ll, "method 'onFunctionChargeClicked'");
    target.itemFuncChargeLl = Utils.castView(view, R.id.item_function_charge_ll, "field 'itemFuncChargeLl'", LinearLayout.class);
    view2131494185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionChargeClicked(p0);
      }
    });
    target.itemFuncChargeTv = Utils.findOptionalViewAsType(source, R.id.item_function_charge_tv, "field 'itemFuncChargeTv'", ScrollTextView.class);
    target.charge_iv = Utils.findOptionalViewAsType(source, R.id.charge_iv, "field 'charge_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_function_2_ll, "method 'onFunction2Clicked'");
    target.itemFunc2Ll = Utils.castView(view, R.id.item_function_2_ll, "field 'itemFunc2Ll'", LinearLayout.class);
    view2131494179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction2Clicked(p0);
      }
    });
    target.itemFunc2Tv = Utils.findOptionalViewAsType(source, R.id.item_function_2_tv, "field 'itemFunc2Tv'", ScrollTextView.class);
    target.message_iv = Utils.findOptionalViewAsType(source, R.id.message_iv, "field 'message_iv'", ImageView.class);
    // Optional like the other text and icon fields of the function rows, so it may be null.
    target.itemFunc2IndicateTv = Utils.findOptionalViewAsType(source, R.id.item_function_2_indicate_tv, "field 'itemFunc2IndicateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_function_3_ll, "method 'onFunction3Clicked'");
    target.itemFunc3Ll = Utils.castView(view, R.id.item_function_3_ll, "field 'itemFunc3Ll'", LinearLayout.class);
    view2131494181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction3Clicked(p0);
      }
    });
    target.playback_iv = Utils.findOptionalViewAsType(source, R.id.playback_iv, "field 'playback_iv'", ImageView.class);
    target.itemFunc3Tv = Utils.findOptionalViewAsType(source, R.id.item_function_3_tv, "field 'itemFunc3Tv'", ScrollTextView.class);
    view = Utils.findRequiredView(source, R.id.item_function_4_fl, "method 'onFunction4Clicked'");
    target.itemFunc4Fl = Utils.castView(view, R.id.item_function_4_fl, "field 'itemFunc4Fl'", FrameLayout.class);
    view2131494183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction4Clicked(p0);
      }
    });
    target.setting_iv = Utils.findOptionalViewAsType(source, R.id.setting_iv, "field 'setting_iv'", ImageView.class);
    target.itemFunc4Tv = Utils.findOptionalViewAsType(source, R.id.item_function_4_tv, "field 'itemFunc4Tv'", ScrollTextView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this, so the holder fields
   * and listeners get released.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeviceRecyclerAdapterV2.DeviceViewHolder target = this.target;
    // A second call fails loudly instead of passing silently, because the first call has already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the bindings count as released even while the remaining
    // steps run.
    this.target = null;

    // Dropping these references stops the holder from keeping the item's views reachable after
    // unbinding.
    target.itemBgLl = null;
    target.itemDiscripll = null;
    target.itemNameTv = null;
    target.itemStateTv = null;
    target.itemNetworkTipIv = null;
    target.itemEseeId = null;
    target.itemMoreFl = null;
    target.itemMoreTv = null;
    target.itemCloudFl = null;
    target.itemCloudTv = null;
    target.itemOfflineFl = null;
    target.itemOfflineTv = null;
    target.itemOfflineBtn = null;
    target.itemOfflineTimeTv = null;
    target.itemFunc0Ll = null;
    target.itemFunc0Tv = null;
    target.service_iv = null;
    target.itemFunc1Ll = null;
    target.itemFunc1Tv = null;
    target.share_iv = null;
    target.itemFuncChargeLl = null;
    target.itemFuncChargeTv = null;
    target.charge_iv = null;
    target.itemFunc2Ll = null;
    target.itemFunc2Tv = null;
    target.message_iv = null;
    target.itemFunc2IndicateTv = null;
    target.itemFunc3Ll = null;
    target.playback_iv = null;
    target.itemFunc3Tv = null;
    target.itemFunc4Fl = null;
    target.setting_iv = null;
    target.itemFunc4Tv = null;

    // Each anonymous listener captures target, so removing it from the view breaks the link from
    // the view back to the holder.
    view2131494215.setOnClickListener(null);
    view2131494215 = null;
    view2131494133.setOnClickListener(null);
    view2131494133 = null;
    view2131494238.setOnClickListener(null);
    view2131494238 = null;
    // Only the optionally looked-up view can be null at this point.
    if (view2131494174 != null) {
      view2131494174.setOnClickListener(null);
      view2131494174 = null;
    }
    view2131494176.setOnClickListener(null);
    view2131494176 = null;
    view2131494185.setOnClickListener(null);
    view2131494185 = null;
    view2131494179.setOnClickListener(null);
    view2131494179 = null;
    view2131494181.setOnClickListener(null);
    view2131494181 = null;
    view2131494183.setOnClickListener(null);
    view2131494183 = null;
  }
}
