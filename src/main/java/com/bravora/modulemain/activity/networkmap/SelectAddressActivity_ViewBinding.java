/*
 * Binds SelectAddressActivity's map, result list, search field, no-data and normal search layouts,
 * centre image and buttons by id onto the activity's fields. It wires five clickable views to
 * their handlers through debouncing listeners. Each of those views is also kept in a private field
 * so unbind can take its listener off. unbind may run once: it nulls the activity fields, then
 * clears and drops each kept listener view.
 */
package com.bravora.modulemain.activity.networkmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

/**
 * A null target is the cleared state that unbind checks.
 */
public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  private View view2131493085;

  private View view2131493268;

  private View view2131494444;

  private View view2131493137;

  private View view2131495179;

  /**
   * Using the decor view means setContentView must have run first, or the required lookups fail.
   */
  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field or method, if the id is missing or the
    // view has another type.
    target.mJARecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mJARecyclerView'", JARecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancle_tv, "field 'cancleTv' and method 'onClickCancle'");
    target.cancleTv = Utils.castView(view, R.id.cancle_tv, "field 'cancleTv'", TextView.class);
    view2131493085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancle();
      }
    });
    target.searchAddressTv = Utils.findRequiredViewAsType(source, R.id.search_address_tv, "field 'searchAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onClickConfirm'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131493268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
    target.mSearchAddressEt = Utils.findRequiredViewAsType(source, R.id.search_address_et, "field 'mSearchAddressEt'", EditText.class);
    target.searchNoDataTv = Utils.findRequiredViewAsType(source, R.id.search_no_data_tv, "field 'searchNoDataTv'", TextView.class);
    target.searchNoDataLayout = Utils.findRequiredViewAsType(source, R.id.search_no_data_layout, "field 'searchNoDataLayout'", LinearLayout.class);
    // searchNonmalLayout is both a field and a click target, so one lookup supplies the cast
    // field, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.search_nonmal_layout, "field 'searchNonmalLayout' and method 'onClickSearchNonmalLayout'");
    target.searchNonmalLayout = Utils.castView(view, R.id.search_nonmal_layout, "field 'searchNonmalLayout'", LinearLayout.class);
    view2131495179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchNonmalLayout();
      }
    });
    target.searchEditLayout = Utils.findRequiredViewAsType(source, R.id.search_edit_layout, "field 'searchEditLayout'", LinearLayout.class);
    target.centerImage = Utils.findRequiredViewAsType(source, R.id.center_image, "field 'centerImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.location_iv, "field 'locationIv' and method 'onClickLocation'");
    target.locationIv = Utils.castView(view, R.id.location_iv, "field 'locationIv'", ImageView.class);
    view2131494444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation();
      }
    });
    // Unlike the other handlers, onClickDeleteContent receives the clicked view, passed through as
    // p0.
    view = Utils.findRequiredView(source, R.id.clear_input_iv, "field 'clearInputIv' and method 'onClickDeleteContent'");
    target.clearInputIv = Utils.castView(view, R.id.clear_input_iv, "field 'clearInputIv'", ImageView.class);
    view2131493137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteContent(p0);
      }
    });
    // mCheckTipIv is a field only, so it has no kept view and no listener to remove.
    target.mCheckTipIv = Utils.findRequiredViewAsType(source, R.id.check_tip_iv, "field 'mCheckTipIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // Throws on a second call; target is nulled before any field, so the binding counts as cleared
    // even if a later line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the fourteen bound fields is nulled, matching the constructor's assignments one for
    // one.
    target.mJARecyclerView = null;
    target.cancleTv = null;
    target.searchAddressTv = null;
    target.confirmTv = null;
    target.mBmapView = null;
    target.mSearchAddressEt = null;
    target.searchNoDataTv = null;
    target.searchNoDataLayout = null;
    target.searchNonmalLayout = null;
    target.searchEditLayout = null;
    target.centerImage = null;
    target.locationIv = null;
    target.clearInputIv = null;
    target.mCheckTipIv = null;

    // Removing each listener drops the anonymous listener that captured target, so the five
    // clickable views no longer reach the activity.
    view2131493085.setOnClickListener(null);
    view2131493085 = null;
    view2131493268.setOnClickListener(null);
    view2131493268 = null;
    view2131495179.setOnClickListener(null);
    view2131495179 = null;
    view2131494444.setOnClickListener(null);
    view2131494444 = null;
    view2131493137.setOnClickListener(null);
    view2131493137 = null;
  }
}
