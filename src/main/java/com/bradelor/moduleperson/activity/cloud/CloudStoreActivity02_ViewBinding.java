/*
 * Binds the cloud-store web page screen's views to its activity, including the web view, the
 * loading and error areas and two progress views. It routes the back icon to onClick and the
 * reload text to onClickReload. The constructor finds every view under the given root and throws
 * if one is absent or mistyped. unbind clears those fields and both listeners, and it may be
 * called only once.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.HorizontalProgressBar;

/**
 * <pre>
 *
 *     Description     云商店H5页面
 * </pre>
 */


public class CloudStoreActivity02_ViewBinding implements Unbinder {
  private CloudStoreActivity02 target;

  /**
   * Kept so unbind can remove the back icon's listener; view2131493835 does the same for the
   * reload text.
   */
  private View view2131492967;

  private View view2131493835;

  /**
   * The decor view is the lookup root, so setContentView must have run before this constructor.
   */
  @UiThread
  public CloudStoreActivity02_ViewBinding(CloudStoreActivity02 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The web view, error area and progress views are bound here without listeners, so only the back
   * icon and the reload text react to taps through this class.
   */
  @UiThread
  public CloudStoreActivity02_ViewBinding(final CloudStoreActivity02 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131492967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no arguments, so the clicked view is not passed on, unlike onClickReload.
        target.onClick();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mLayoutLoad = Utils.findRequiredViewAsType(source, R.id.layout_load, "field 'mLayoutLoad'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.cloud_store_wv, "field 'mWebView'", WebView.class);
    target.mErrorPageLl = Utils.findRequiredViewAsType(source, R.id.webView_error_ll, "field 'mErrorPageLl'", LinearLayout.class);
    target.mErrorDesTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'mErrorDesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reload_tv, "field 'mReloadTv' and method 'onClickReload'");
    target.mReloadTv = Utils.castView(view, R.id.reload_tv, "field 'mReloadTv'", TextView.class);
    view2131493835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.horizontal_view, "field 'mProgressBar'", HorizontalProgressBar.class);
    // Found without a type check, so the field takes any View found at that id.
    target.mTitleLine = Utils.findRequiredView(source, R.id.common_title_bottom_line, "field 'mTitleLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudStoreActivity02 target = this.target;
    // Throws on a repeat call, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mProgress = null;
    target.mLayoutLoad = null;
    target.mWebView = null;
    target.mErrorPageLl = null;
    target.mErrorDesTv = null;
    target.mReloadTv = null;
    target.mProgressBar = null;
    target.mTitleLine = null;

    // Detaching listeners stops the captured activity from staying reachable through the views
    // after unbinding.
    view2131492967.setOnClickListener(null);
    view2131492967 = null;
    view2131493835.setOnClickListener(null);
    view2131493835 = null;
  }
}
