/*
 * Binds the download screen's views to fields of a BaseVideoDownloadActivity and routes clicks to
 * its handler methods. The constructor looks up each view in the source view, by default the
 * window's decor view, and assigns it to the activity. It attaches debouncing click listeners that
 * call the activity's methods, and keeps each clicked view in its own field. unbind must run at
 * most once: it nulls the activity's view fields and detaches those listeners.
 */
package com.bravora.modulemain.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class BaseVideoDownloadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it to detect a second call.
   */
  private BaseVideoDownloadActivity target;

  /**
   * Views that carry click listeners are held here so unbind can remove those listeners after the
   * activity's fields are cleared.
   */
  private View cancelTvView;

  private View downloadProgressTvView;

  private View downloadTvView;

  private View cancelPromptIvView;

  private View commonTitleBackFlView;

  @UiThread
  public BaseVideoDownloadActivity_ViewBinding(BaseVideoDownloadActivity target) {
    // Binding against the decor view requires the activity's layout to be set already, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseVideoDownloadActivity_ViewBinding(final BaseVideoDownloadActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is missing or the
    // view has another type.
    target.mNetworkTitleLl = Utils.findRequiredViewAsType(source, R.id.list_not_network_ll, "field 'mNetworkTitleLl'", LinearLayout.class);
    target.mNetworkTipTv = Utils.findRequiredViewAsType(source, R.id.list_network_tip_tv, "field 'mNetworkTipTv'", TextView.class);
    target.mTitleBgFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleBgFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    target.mCommonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mCommonTitleBackIv'", ImageView.class);
    target.resourceLayout = Utils.findRequiredViewAsType(source, R.id.resource_layout, "field 'resourceLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", JARecyclerView.class);
    target.rightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'rightFl'", FrameLayout.class);
    View view;
    // This view serves both as a field and as a click source, so it is cast and also kept in
    // cancelTvView for unbinding.
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'cancelTv' and method 'onClickCancel'");
    target.cancelTv = Utils.castView(view, R.id.common_title_right_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it. Debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_progress_tv, "field 'downloadProgressTv' and method 'onClickProgress'");
    target.downloadProgressTv = Utils.castView(view, R.id.download_progress_tv, "field 'downloadProgressTv'", TextView.class);
    downloadProgressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProgress();
      }
    });
    target.downloadProgressIv = Utils.findRequiredViewAsType(source, R.id.dot_iv, "field 'downloadProgressIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.download_tv, "field 'downloadTv' and method 'OnClickDownload'");
    target.downloadTv = Utils.castView(view, R.id.download_tv, "field 'downloadTv'", TextView.class);
    downloadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickDownload();
      }
    });
    target.promptLayout = Utils.findRequiredViewAsType(source, R.id.prompt_ll, "field 'promptLayout'", LinearLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.toTop = Utils.findRequiredViewAsType(source, R.id.toTop, "field 'toTop'", Button.class);
    // This view and the back button are bound only for clicks, not to activity fields, so these
    // holder fields are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.cancel_prompt_iv, "method 'onCancelPromptClicked'");
    cancelPromptIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPromptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    commonTitleBackFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoDownloadActivity target = this.target;
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNetworkTitleLl = null;
    target.mNetworkTipTv = null;
    target.mTitleBgFl = null;
    target.mTitleTv = null;
    target.mCommonTitleBackIv = null;
    target.resourceLayout = null;
    target.bottomLayout = null;
    target.recyclerView = null;
    target.rightFl = null;
    target.cancelTv = null;
    target.downloadProgressTv = null;
    target.downloadProgressIv = null;
    target.downloadTv = null;
    target.promptLayout = null;
    target.emptyTv = null;
    target.toTop = null;

    // Removing the listeners releases their captured reference to the activity.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    downloadProgressTvView.setOnClickListener(null);
    downloadProgressTvView = null;
    downloadTvView.setOnClickListener(null);
    downloadTvView = null;
    cancelPromptIvView.setOnClickListener(null);
    cancelPromptIvView = null;
    commonTitleBackFlView.setOnClickListener(null);
    commonTitleBackFlView = null;
  }
}
