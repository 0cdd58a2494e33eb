/*
 * Binds PlatformInActivity's web view, back arrow image and progress bar by id, and routes clicks
 * on the back frame through a debouncing listener to onClickBack. unbind, allowed once, nulls
 * those three fields and removes the listener.
 */
package com.bravora.modulemain.activity.networkmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class PlatformInActivity_ViewBinding implements Unbinder {
  private PlatformInActivity target;

  private View view2131493236;

  @UiThread
  public PlatformInActivity_ViewBinding(PlatformInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformInActivity_ViewBinding(final PlatformInActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.commonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    target.mLoadingPb = Utils.findRequiredViewAsType(source, R.id.loading_pb, "field 'mLoadingPb'", ProgressBar.class);
    // The back frame is not an activity field, so the view is kept only here, for removing its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view2131493236 = view;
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
    PlatformInActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.commonTitleBackIv = null;
    target.mLoadingPb = null;

    view2131493236.setOnClickListener(null);
    view2131493236 = null;
  }
}
