/*
 * Attaches NetWorkMapActivity's view fields and click handlers to the views under a given root,
 * and undoes that on unbind. The constructor finds each required view by id, casts it to the
 * field's declared type and stores it on the activity. For a clickable view it also keeps the view
 * in a private field and installs a debouncing listener that forwards to the matching activity
 * method. unbind may run once after construction: it nulls every activity field, then detaches and
 * drops each kept listener view, so the activity holds no views and the views no longer reach the
 * activity.
 */
package com.bravora.modulemain.activity.networkmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.NoMapDataLayout;

/**
 * The binding stays active until unbind; a null target is the cleared state.
 */
public class NetWorkMapActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, where it also serves as the flag that makes
   * a second unbind throw.
   */
  private NetWorkMapActivity target;

  /**
   * Each view field here keeps a view that received a click listener, so unbind can remove that
   * listener; views bound only as activity fields need no such reference.
   */
  private View view2131493246;

  private View view2131493236;

  private View view2131495166;

  private View view2131495181;

  private View view2131493896;

  private View view2131495676;

  private View view2131495677;

  private View view2131494444;

  private View view2131494989;

  private View view2131494824;

  private View view2131494821;

  private View view2131494812;

  /**
   * Binds against the activity window's decor view, so the content layout must already be set or
   * the required lookups fail.
   */
  @UiThread
  public NetWorkMapActivity_ViewBinding(NetWorkMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups search the subtree of source; the quoted description passed to each one names the
   * field or method in the error raised when the id is missing or the view has another type.
   */
  @UiThread
  public NetWorkMapActivity_ViewBinding(final NetWorkMapActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, findRequiredView plus castView reuse one
    // View object for the field, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.common_title_map_fl, "field 'titleRightFl' and method 'onClickEdit'");
    target.titleRightFl = Utils.castView(view, R.id.common_title_map_fl, "field 'titleRightFl'", FrameLayout.class);
    view2131493246 = view;
    // DebouncingOnClickListener filters clicks that follow one another in quick succession, so a
    // fast double tap reaches onClickEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    // Views bound with findRequiredViewAsType are fields only: they get no listener and so no kept
    // reference.
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.common_title_map_iv, "field 'titleRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'backFl' and method 'onClickBack'");
    target.backFl = Utils.castView(view, R.id.common_title_back_fl, "field 'backFl'", FrameLayout.class);
    view2131493236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.commonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", JARecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_provider_iv, "field 'searchProviderIv' and method 'onSearchProviderData'");
    target.searchProviderIv = Utils.castView(view, R.id.search_provider_iv, "field 'searchProviderIv'", ImageView.class);
    view2131495181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchProviderData();
      }
    });
    target.registeredLeftTv = Utils.findRequiredViewAsType(source, R.id.registered_left_tv, "field 'registeredLeftTv'", TextView.class);
    target.registeredIv = Utils.findRequiredViewAsType(source, R.id.registered_iv, "field 'registeredIv'", ImageView.class);
    target.goRegestIv = Utils.findRequiredViewAsType(source, R.id.go_regest_iv, "field 'goRegestIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_city_ll, "field 'searchCityLl' and method 'onSearchCity'");
    target.searchCityLl = Utils.castView(view, R.id.search_city_ll, "field 'searchCityLl'", LinearLayout.class);
    view2131495166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCity();
      }
    });
    target.curCityNameTv = Utils.findRequiredViewAsType(source, R.id.cur_city_name_tv, "field 'curCityNameTv'", TextView.class);
    target.serviceProviderListLl = Utils.findRequiredViewAsType(source, R.id.service_provider_list_ll, "field 'serviceProviderListLl'", LinearLayout.class);
    // nodataLl is cast to NoMapDataLayout, so a layout that puts another view type under this id
    // fails here at bind time rather than at first use.
    target.nodataLl = Utils.findRequiredViewAsType(source, R.id.nodata_ll, "field 'nodataLl'", NoMapDataLayout.class);
    view = Utils.findRequiredView(source, R.id.go_regist_ll, "field 'goRegistLl' and method 'onClickGoRegest'");
    target.goRegistLl = Utils.castView(view, R.id.go_regist_ll, "field 'goRegistLl'", LinearLayout.class);
    view2131493896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoRegest();
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_in_iv, "field 'zoomInIv' and method 'onClickZoomIn'");
    target.zoomInIv = Utils.castView(view, R.id.zoom_in_iv, "field 'zoomInIv'", ImageView.class);
    view2131495676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZoomIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_out_iv, "field 'zoomOutIv' and method 'onClickZoomOut'");
    target.zoomOutIv = Utils.castView(view, R.id.zoom_out_iv, "field 'zoomOutIv'", ImageView.class);
    view2131495677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZoomOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_iv, "field 'locationIv' and method 'onClickLocation'");
    target.locationIv = Utils.castView(view, R.id.location_iv, "field 'locationIv'", ImageView.class);
    view2131494444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation();
      }
    });
    target.pullIv = Utils.findRequiredViewAsType(source, R.id.pull_iv, "field 'pullIv'", ImageView.class);
    // pullLl is the click target for onClickBehavior, while pullIv is bound only as a field.
    view = Utils.findRequiredView(source, R.id.pull_ll, "field 'pullLl' and method 'onClickBehavior'");
    target.pullLl = Utils.castView(view, R.id.pull_ll, "field 'pullLl'", LinearLayout.class);
    view2131494989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBehavior();
      }
    });
    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.nodata_tv, "field 'nodataTv'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contactTv'", TextView.class);
    target.phoneTotleTitleTv = Utils.findRequiredViewAsType(source, R.id.phone_totle_title_tv, "field 'phoneTotleTitleTv'", TextView.class);
    // Each of the three phone number text views is clickable and forwards to its own handler; the
    // title views beside them are plain fields.
    view = Utils.findRequiredView(source, R.id.phone_totle_tv, "field 'phoneTotleTv' and method 'onClickPhoneTotle'");
    target.phoneTotleTv = Utils.castView(view, R.id.phone_totle_tv, "field 'phoneTotleTv'", TextView.class);
    view2131494824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoneTotle();
      }
    });
    target.phoneSupportTitleTv = Utils.findRequiredViewAsType(source, R.id.phone_support_title_tv, "field 'phoneSupportTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_support_tv, "field 'phoneSupportTv' and method 'onClickPhoneSupport'");
    target.phoneSupportTv = Utils.castView(view, R.id.phone_support_tv, "field 'phoneSupportTv'", TextView.class);
    view2131494821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoneSupport();
      }
    });
    target.phoneBusinessTitleTv = Utils.findRequiredViewAsType(source, R.id.phone_business_title_tv, "field 'phoneBusinessTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_business_tv, "field 'phoneBusinessTv' and method 'onClickPhoneBusiness'");
    target.phoneBusinessTv = Utils.castView(view, R.id.phone_business_tv, "field 'phoneBusinessTv'", TextView.class);
    view2131494812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoneBusiness();
      }
    });
    // Once this last lookup succeeds, every field the activity expects is non-null.
    target.mContactSv = Utils.findRequiredViewAsType(source, R.id.contact_sv, "field 'mContactSv'", ScrollView.class);
  }

  /**
   * Reverses the constructor: fields first, then listeners, and only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    NetWorkMapActivity target = this.target;
    // A second call, or any call after the target was cleared, throws instead of touching views
    // that may already be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks the binding as spent even if a later step
    // throws.
    this.target = null;

    // Every bound field, clickable or not, is nulled, so the activity keeps no references to the
    // old views.
    target.titleRightFl = null;
    target.titleRightIv = null;
    target.backFl = null;
    target.commonTitleBackIv = null;
    target.mBmapView = null;
    target.mRecyclerView = null;
    target.bottomSheet = null;
    target.searchProviderIv = null;
    target.registeredLeftTv = null;
    target.registeredIv = null;
    target.goRegestIv = null;
    target.searchCityLl = null;
    target.curCityNameTv = null;
    target.serviceProviderListLl = null;
    target.nodataLl = null;
    target.goRegistLl = null;
    target.zoomInIv = null;
    target.zoomOutIv = null;
    target.locationIv = null;
    target.pullIv = null;
    target.pullLl = null;
    target.nodataTv = null;
    target.contactTv = null;
    target.phoneTotleTitleTv = null;
    target.phoneTotleTv = null;
    target.phoneSupportTitleTv = null;
    target.phoneSupportTv = null;
    target.phoneBusinessTitleTv = null;
    target.phoneBusinessTv = null;
    target.mContactSv = null;

    // Removing each listener drops the anonymous listener that captured target, so the view no
    // longer points at the activity; the kept view is then released as well.
    view2131493246.setOnClickListener(null);
    view2131493246 = null;
    view2131493236.setOnClickListener(null);
    view2131493236 = null;
    view2131495181.setOnClickListener(null);
    view2131495181 = null;
    view2131495166.setOnClickListener(null);
    view2131495166 = null;
    view2131493896.setOnClickListener(null);
    view2131493896 = null;
    view2131495676.setOnClickListener(null);
    view2131495676 = null;
    view2131495677.setOnClickListener(null);
    view2131495677 = null;
    view2131494444.setOnClickListener(null);
    view2131494444 = null;
    view2131494989.setOnClickListener(null);
    view2131494989 = null;
    view2131494824.setOnClickListener(null);
    view2131494824 = null;
    view2131494821.setOnClickListener(null);
    view2131494821 = null;
    view2131494812.setOnClickListener(null);
    view2131494812 = null;
  }
}
