/*
 * Connects a MapFragment to the views under a given root view. The constructor looks up each view
 * by id and stores it in a field of the fragment. Eight of those views also get click listeners
 * that call fragment methods such as onClickZoomIn or onSearchCity, and this object keeps its own
 * reference to each of them. unbind later clears the fragment's view fields, detaches those
 * listeners and drops the references. A second unbind call throws instead of repeating the work.
 */
package com.bravora.modulemain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MapFragment target;

  /**
   * The clickable view itself, held apart from target.titleRightFl because unbind nulls the
   * fragment's fields first and still needs this reference to remove the listener.
   */
  private View titleRightView;

  private View searchProviderView;

  private View searchCityView;

  private View goRegistView;

  private View zoomInView;

  private View zoomOutView;

  private View locationView;

  private View pullView;

  /**
   * Must run on the UI thread. Each required lookup throws if source has no view with that id, and
   * castView throws if the view is not of the given class; the quoted text names the field or
   * method in that error.
   */
  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.backFl = Utils.findRequiredViewAsType(source, R.id.common_title_back_fl, "field 'backFl'", FrameLayout.class);
    // Fetched as a plain View first because the same object both fills a fragment field and
    // receives a click listener, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'titleRightFl' and method 'onClickEdit'");
    target.titleRightFl = Utils.castView(view, R.id.common_title_right2_fl, "field 'titleRightFl'", FrameLayout.class);
    titleRightView = view;
    // Uses ButterKnife's debouncing listener, so rapid repeated taps do not each call onClickEdit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    // Views without a click handler are found and cast in one step, and this object keeps no
    // reference to them.
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", JARecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
    // Same find, cast, keep and listen sequence as the title-right view, here forwarding to
    // onSearchProviderData.
    view = Utils.findRequiredView(source, R.id.search_provider_iv, "field 'searchProviderIv' and method 'onSearchProviderData'");
    target.searchProviderIv = Utils.castView(view, R.id.search_provider_iv, "field 'searchProviderIv'", ImageView.class);
    searchProviderView = view;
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
    searchCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCity();
      }
    });
    target.curCityNameTv = Utils.findRequiredViewAsType(source, R.id.cur_city_name_tv, "field 'curCityNameTv'", TextView.class);
    target.serviceProviderListLl = Utils.findRequiredViewAsType(source, R.id.service_provider_list_ll, "field 'serviceProviderListLl'", LinearLayout.class);
    target.nodataLl = Utils.findRequiredViewAsType(source, R.id.nodata_ll, "field 'nodataLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_regist_ll, "field 'goRegistLl' and method 'onClickGoRegest'");
    target.goRegistLl = Utils.castView(view, R.id.go_regist_ll, "field 'goRegistLl'", LinearLayout.class);
    goRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoRegest();
      }
    });
    // The two zoom controls and the location button follow the same pattern, each forwarding to
    // its own handler on the fragment.
    view = Utils.findRequiredView(source, R.id.zoom_in_iv, "field 'zoomInIv' and method 'onClickZoomIn'");
    target.zoomInIv = Utils.castView(view, R.id.zoom_in_iv, "field 'zoomInIv'", ImageView.class);
    zoomInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZoomIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_out_iv, "field 'zoomOutIv' and method 'onClickZoomOut'");
    target.zoomOutIv = Utils.castView(view, R.id.zoom_out_iv, "field 'zoomOutIv'", ImageView.class);
    zoomOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZoomOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_iv, "field 'locationIv' and method 'onClickLocation'");
    target.locationIv = Utils.castView(view, R.id.location_iv, "field 'locationIv'", ImageView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation();
      }
    });
    // The last clickable view; its listener calls onClickBehavior.
    view = Utils.findRequiredView(source, R.id.pull_iv, "field 'pullIv' and method 'onClickBehavior'");
    target.pullIv = Utils.castView(view, R.id.pull_iv, "field 'pullIv'", ImageView.class);
    pullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBehavior();
      }
    });
    // pullLl gets no listener, so, unlike pullIv, it is not kept in this object.
    target.pullLl = Utils.findRequiredViewAsType(source, R.id.pull_ll, "field 'pullLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be nulled at once while the fragment's fields are still
    // cleared through it.
    MapFragment target = this.target;
    // A second call finds target already null and fails here, before any view reference is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment no longer refers to any bound view, so code in it that touches
    // these fields after unbind will find null.
    target.commonTitleTv = null;
    target.backFl = null;
    target.titleRightFl = null;
    target.titleRightIv = null;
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

    // Each anonymous listener captures target. Setting the listener to null stops a view from
    // holding the fragment and stops later clicks from reaching a fragment whose fields are now
    // null.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    searchProviderView.setOnClickListener(null);
    searchProviderView = null;
    searchCityView.setOnClickListener(null);
    searchCityView = null;
    goRegistView.setOnClickListener(null);
    goRegistView = null;
    zoomInView.setOnClickListener(null);
    zoomInView = null;
    zoomOutView.setOnClickListener(null);
    zoomOutView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    pullView.setOnClickListener(null);
    // The last listener and reference are cleared, so this object no longer refers to any view or
    // to the fragment.
    pullView = null;
  }
}
