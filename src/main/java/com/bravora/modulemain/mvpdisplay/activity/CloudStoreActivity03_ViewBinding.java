/*
 * Binds CloudStoreActivity03's back icon, loading indicators, WebView, error panel, reload text
 * and title line to its fields. It routes taps on the back icon to onClick and taps on the reload
 * text to onClickReload. The same object later undoes this in unbind, which may run only once.
 */
package com.bravora.modulemain.mvpdisplay.activity;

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

import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.modulemain.R;

public class CloudStoreActivity03_ViewBinding implements Unbinder {
  private CloudStoreActivity03 target;

  private View view2131493015;

  /**
   * Kept so unbind can detach the reload listener after mReloadTv is nulled.
   */
  private View view2131495081;

  @UiThread
  public CloudStoreActivity03_ViewBinding(CloudStoreActivity03 target) {
    // The decor view is the search root, so the layout must be in place before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudStoreActivity03_ViewBinding(final CloudStoreActivity03 target, View source) {
    this.target = target;

    View view;
    // A missing view with this id makes the lookup throw, and the description string names the
    // field and handler involved.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131493015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the tapped view is dropped here.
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
    view2131495081 = view;
    // Debounced like the back icon, so a rapid double tap triggers only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.horizontal_view, "field 'mProgressBar'", HorizontalProgressBar.class);
    // Bound as a plain View without a cast, so any view type with this id is accepted.
    target.mTitleLine = Utils.findRequiredView(source, R.id.common_title_bottom_line, "field 'mTitleLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudStoreActivity03 target = this.target;
    // A repeated unbind throws, because target is already null.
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

    // Removes the listener that captured the activity before dropping the view reference.
    view2131493015.setOnClickListener(null);
    view2131493015 = null;
    view2131495081.setOnClickListener(null);
    view2131495081 = null;
  }
}
