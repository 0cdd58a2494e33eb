/*
 * Wires an ItemHorizontalHolder to the views of one inflated row. The constructor looks up seven
 * views, stores them in the holder's fields, and attaches click listeners to four containers; each
 * listener forwards to one of the holder's click methods. unbind reverses this: it nulls the
 * holder's fields and detaches the listeners. It may run only once per binding.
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

import com.bravora.modulemain.R;

public class PersonItemRecyclerAdapter$ItemHorizontalHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks that unbind has already
   * run.
   */
  private PersonItemRecyclerAdapter.ItemHorizontalHolder target;

  /**
   * Each of these four fields keeps one view that was given a click listener, so unbind can detach
   * exactly those listeners. Two of the four views are bound only for a click method and have no
   * holder field.
   */
  private View view2131494138;

  private View view2131494256;

  private View view2131494208;

  private View view2131494119;

  @UiThread
  public PersonItemRecyclerAdapter$ItemHorizontalHolder_ViewBinding(final PersonItemRecyclerAdapter.ItemHorizontalHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has the wrong class. The
    // quoted text only names the field or method in that error message.
    target.mResourceTv = Utils.findRequiredViewAsType(source, R.id.item_local_source_tv, "field 'mResourceTv'", TextView.class);
    target.mCloudTv = Utils.findRequiredViewAsType(source, R.id.item_cloud_store_tv, "field 'mCloudTv'", TextView.class);
    target.mAlertTv = Utils.findRequiredViewAsType(source, R.id.item_alert_tv, "field 'mAlertTv'", TextView.class);
    target.mCloudLineView = Utils.findRequiredView(source, R.id.item_cloud_store_line, "field 'mCloudLineView'");
    view = Utils.findRequiredView(source, R.id.item_cloud_store_ll, "field 'mCloudLl' and method 'onClickCloudStore'");
    target.mCloudLl = Utils.castView(view, R.id.item_cloud_store_ll, "field 'mCloudLl'", LinearLayout.class);
    view2131494138 = view;
    // Debouncing listeners filter rapid repeated clicks before calling the holder, so a fast
    // double tap reaches onClickCloudStore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloudStore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_record_ll, "field 'mRecordLl' and method 'onClickRecord'");
    target.mRecordLl = Utils.castView(view, R.id.item_record_ll, "field 'mRecordLl'", LinearLayout.class);
    view2131494256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord(p0);
      }
    });
    target.mRecordTv = Utils.findRequiredViewAsType(source, R.id.item_record_tv, "field 'mRecordTv'", TextView.class);
    // The local-source and alert containers are found only to receive listeners; the holder keeps
    // no reference to them.
    view = Utils.findRequiredView(source, R.id.item_local_source_ll, "method 'onClickLocalSource'");
    view2131494208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocalSource(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_alert_ll, "method 'onClickAlertMessage'");
    view2131494119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlertMessage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonItemRecyclerAdapter.ItemHorizontalHolder target = this.target;
    // A second unbind fails here rather than reaching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResourceTv = null;
    target.mCloudTv = null;
    target.mAlertTv = null;
    target.mCloudLineView = null;
    target.mCloudLl = null;
    target.mRecordLl = null;
    target.mRecordTv = null;

    // Detaching the listeners drops the anonymous classes' captured references to the holder, so
    // the row views no longer keep it reachable.
    view2131494138.setOnClickListener(null);
    view2131494138 = null;
    view2131494256.setOnClickListener(null);
    view2131494256 = null;
    view2131494208.setOnClickListener(null);
    view2131494208 = null;
    view2131494119.setOnClickListener(null);
    view2131494119 = null;
  }
}
