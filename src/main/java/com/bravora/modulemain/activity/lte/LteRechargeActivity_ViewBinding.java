/*
 * Binds the LTE recharge activity's layout to the activity: it finds the web view, the progress
 * views and the error and reload views by id, stores them in the activity's fields, and attaches
 * debounced click listeners. The back icon and the title-bar back frame both forward to onClick,
 * and the reload text forwards to onReload. unbind nulls every field and detaches all three
 * listeners, and it may run only once per binding.
 */
package com.bravora.modulemain.activity.lte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.modulemain.R;

public class LteRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; calling unbind again throws instead of clearing twice.
   */
  private LteRechargeActivity target;

  /**
   * The three click views are kept so that unbind can remove their listeners; mBackView and
   * mBackFlView are separate views that share onClick.
   */
  private View mBackView;

  private View mReloadView;

  private View mBackFlView;

  @UiThread
  public LteRechargeActivity_ViewBinding(LteRechargeActivity target) {
    // Uses the decor view as the root, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LteRechargeActivity_ViewBinding(final LteRechargeActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if R.id.iotshop_wv is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.iotshop_wv, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.horizontal_view, "field 'mProgressBar'", HorizontalProgressBar.class);
    View view;
    // One lookup feeds both mBack and its listener; the listener ignores the clicked view and
    // calls onClick().
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mLayoutLoad = Utils.findRequiredViewAsType(source, R.id.layout_load, "field 'mLayoutLoad'", LinearLayout.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'mErrorTv'", TextView.class);
    // The reload text is both a field and a click target; clicks reach onReload with no arguments.
    view = Utils.findRequiredView(source, R.id.reload_tv, "field 'mReloadTv' and method 'onReload'");
    target.mReloadTv = Utils.castView(view, R.id.reload_tv, "field 'mReloadTv'", TextView.class);
    mReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReload();
      }
    });
    target.mWebViewErrorLl = Utils.findRequiredViewAsType(source, R.id.webView_error_ll, "field 'mWebViewErrorLl'", LinearLayout.class);
    // A second back target; a click on the frame runs the same onClick as the back icon.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'mBackFl' and method 'onClick'");
    target.mBackFl = Utils.castView(view, R.id.common_title_back_fl, "field 'mBackFl'", FrameLayout.class);
    mBackFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LteRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
    target.mBack = null;
    target.mProgress = null;
    target.mLayoutLoad = null;
    target.mErrorTv = null;
    target.mReloadTv = null;
    target.mWebViewErrorLl = null;
    target.mBackFl = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // callbacks that capture the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mReloadView.setOnClickListener(null);
    mReloadView = null;
    mBackFlView.setOnClickListener(null);
    mBackFlView = null;
  }
}
