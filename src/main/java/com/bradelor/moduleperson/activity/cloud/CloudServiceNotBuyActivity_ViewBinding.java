/*
 * Binds the cloud-service screen's views to fields of its activity and routes clicks on the
 * explanation row, the rebind row and the buy button to the activity's handlers. The constructor
 * looks up each view under the given root and fails if a view is missing or has the wrong type. It
 * also keeps the three clickable views so their listeners can be removed later. unbind may run
 * once after construction: it nulls the activity's fields, detaches the listeners and drops its
 * own references.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

/**
 * <pre>
 *     Description     云服务页面
 * </pre>
 */


public class CloudServiceNotBuyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null also marks the
   * binding as cleared.
   */
  private CloudServiceNotBuyActivity target;

  /**
   * Clickable view kept only so unbind can detach its listener; the other two view fields serve
   * the same purpose.
   */
  private View view2131493078;

  private View view2131493082;

  private View view2131492999;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public CloudServiceNotBuyActivity_ViewBinding(CloudServiceNotBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required view is found here in turn, and a missing id or a wrong type throws from the
   * Utils call, with the quoted text naming the field.
   */
  @UiThread
  public CloudServiceNotBuyActivity_ViewBinding(final CloudServiceNotBuyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    // The view is found once and then cast, because the same object is both the stored field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.cloud_service_explain_rl, "field 'mCloudServiceExplainRl' and method 'onExplanationClicked'");
    target.mCloudServiceExplainRl = Utils.castView(view, R.id.cloud_service_explain_rl, "field 'mCloudServiceExplainRl'", RelativeLayout.class);
    view2131493078 = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
    // reach onExplanationClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExplanationClicked(p0);
      }
    });
    target.mCloudServiceExplainTv = Utils.findRequiredViewAsType(source, R.id.cloud_service_explain_tv, "field 'mCloudServiceExplainTv'", TextView.class);
    target.mCloudServiceExplainIv = Utils.findRequiredViewAsType(source, R.id.cloud_service_explain_iv, "field 'mCloudServiceExplainIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cloud_service_rebind_rl, "field 'mCloudServiceRebindRl' and method 'onRebindClicked'");
    target.mCloudServiceRebindRl = Utils.castView(view, R.id.cloud_service_rebind_rl, "field 'mCloudServiceRebindRl'", RelativeLayout.class);
    view2131493082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRebindClicked(p0);
      }
    });
    target.mCloudServiceRebindTv = Utils.findRequiredViewAsType(source, R.id.cloud_service_rebind_tv, "field 'mCloudServiceRebindTv'", TextView.class);
    target.mCloudServiceRebindIv = Utils.findRequiredViewAsType(source, R.id.cloud_service_rebind_iv, "field 'mCloudServiceRebindIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'mBuyBtn' and method 'onBuyClicked'");
    target.mBuyBtn = Utils.castView(view, R.id.buy_btn, "field 'mBuyBtn'", Button.class);
    view2131492999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudServiceNotBuyActivity target = this.target;
    // A second call throws instead of doing nothing, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mCloudServiceExplainRl = null;
    target.mCloudServiceExplainTv = null;
    target.mCloudServiceExplainIv = null;
    target.mCloudServiceRebindRl = null;
    target.mCloudServiceRebindTv = null;
    target.mCloudServiceRebindIv = null;
    target.mBuyBtn = null;

    // Removing the listeners matters because each anonymous listener captures the activity and
    // would otherwise keep it reachable through the views.
    view2131493078.setOnClickListener(null);
    view2131493078 = null;
    view2131493082.setOnClickListener(null);
    view2131493082 = null;
    view2131492999.setOnClickListener(null);
    view2131492999 = null;
  }
}
