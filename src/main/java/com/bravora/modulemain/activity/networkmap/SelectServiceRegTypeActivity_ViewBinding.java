/*
 * Binds SelectServiceRegTypeActivity's views to its fields and wires four of them to its click
 * methods, using ButterKnife's Utils lookups against a root view. The one-argument constructor
 * passes the window's decor view as that root to the two-argument constructor, which does every
 * lookup and attaches every listener. unbind() clears the activity's view fields and detaches the
 * four listeners through the views recorded in this class. It works only once per binding.
 */
package com.bravora.modulemain.activity.networkmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class SelectServiceRegTypeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a second unbind() is detected.
   */
  private SelectServiceRegTypeActivity target;

  // Views holding click listeners, kept so unbind() can clear them
  private View viewRegestTv;
  private View viewBackFl;
  private View viewProviderLl;
  private View viewMaintainerLl;

  /**
   * The decor view is the lookup root, so the activity's content must already be inflated or every
   * required lookup below fails.
   */
  @UiThread
  public SelectServiceRegTypeActivity_ViewBinding(SelectServiceRegTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectServiceRegTypeActivity_ViewBinding(final SelectServiceRegTypeActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another class, and the
    // quoted description goes into the message. A layout change therefore fails at bind time
    // instead of leaving a null field.
    View view;
    view = Utils.findRequiredView(source, R.id.regest_tv, "field 'regestTv' and method 'onClickRegest'");
    target.regestTv = Utils.castView(view, R.id.regest_tv, "field 'regestTv'", TextView.class);
    viewRegestTv = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier one has been
    // handled, so a quick double tap calls onClickRegest once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegest();
      }
    });
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'contentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'backFl' and method 'onClickBack'");
    target.backFl = Utils.castView(view, R.id.common_title_back_fl, "field 'backFl'", FrameLayout.class);
    viewBackFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.commonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.provider_ll, "field 'providerLl' and method 'onClickProvider'");
    target.providerLl = Utils.castView(view, R.id.provider_ll, "field 'providerLl'", LinearLayout.class);
    viewProviderLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProvider();
      }
    });
    view = Utils.findRequiredView(source, R.id.maintainer_ll, "field 'maintainerLl' and method 'onClickMaintainer'");
    target.maintainerLl = Utils.castView(view, R.id.maintainer_ll, "field 'maintainerLl'", LinearLayout.class);
    viewMaintainerLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMaintainer();
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.merchantTv = Utils.findRequiredViewAsType(source, R.id.merchant_tv, "field 'merchantTv'", TextView.class);
    target.merchantContentTv = Utils.findRequiredViewAsType(source, R.id.merchant_content_tv, "field 'merchantContentTv'", TextView.class);
    target.maintainerTv = Utils.findRequiredViewAsType(source, R.id.maintainer_tv, "field 'maintainerTv'", TextView.class);
    target.maintainerContentTv = Utils.findRequiredViewAsType(source, R.id.maintainer_content_tv, "field 'maintainerContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any work, so a second call throws instead
    // of touching views that were already nulled.
    SelectServiceRegTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regestTv = null;
    target.contentTitle = null;
    target.backFl = null;
    target.commonTitleBackIv = null;
    target.providerLl = null;
    target.maintainerLl = null;
    target.nameTv = null;
    target.merchantTv = null;
    target.merchantContentTv = null;
    target.maintainerTv = null;
    target.maintainerContentTv = null;

    // Listeners are removed through the views kept here because the activity's fields were just
    // nulled. This drops the anonymous listeners that hold the activity.
    viewRegestTv.setOnClickListener(null);
    viewRegestTv = null;
    viewBackFl.setOnClickListener(null);
    viewBackFl = null;
    viewProviderLl.setOnClickListener(null);
    viewProviderLl = null;
    viewMaintainerLl.setOnClickListener(null);
    viewMaintainerLl = null;
  }
}
