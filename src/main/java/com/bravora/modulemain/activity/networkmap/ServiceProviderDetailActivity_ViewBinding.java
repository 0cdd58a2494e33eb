/*
 * Wires the detail screen's layout views into fields on a ServiceProviderDetailActivity and routes
 * three clickable rows to its handler methods, using ButterKnife's binding helpers. The
 * constructor looks up each view under a given root, assigns it to the matching activity field and
 * attaches click listeners. It keeps its own references to the clicked views. unbind() later
 * reverses all of this in one call, and the activity fields must not be used after that.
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

public class ServiceProviderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private ServiceProviderDetailActivity target;

  /**
   * Held only so unbind() can remove the click listener from this exact view; the activity field
   * alone is cleared and could not be used for that.
   */
  private View backFlClickView;

  private View addressLlClickView;

  private View phoneLlClickView;

  @UiThread
  public ServiceProviderDetailActivity_ViewBinding(ServiceProviderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProviderDetailActivity_ViewBinding(final ServiceProviderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message raised when the id is absent from
    // the layout, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'backFl' and method 'onClickBack'");
    target.backFl = Utils.castView(view, R.id.common_title_back_fl, "field 'backFl'", FrameLayout.class);
    backFlClickView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before earlier click handling has
    // been released, so a quick double tap on back calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.commonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.workYearTv = Utils.findRequiredViewAsType(source, R.id.work_year_tv, "field 'workYearTv'", TextView.class);
    target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.work_time_tv, "field 'workTimeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    // The address row is both stored and made clickable; tapping anywhere in it calls
    // onClickGoMap.
    view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLi' and method 'onClickGoMap'");
    target.addressLi = Utils.castView(view, R.id.address_ll, "field 'addressLi'", LinearLayout.class);
    addressLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoMap();
      }
    });
    // The phone row works the same way, routing taps to onClickCallPhone.
    view = Utils.findRequiredView(source, R.id.phone_ll, "field 'phoneLi' and method 'onClickCallPhone'");
    target.phoneLi = Utils.castView(view, R.id.phone_ll, "field 'phoneLi'", LinearLayout.class);
    phoneLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallPhone();
      }
    });
    // The remaining views are stored without listeners; a missing id or a view of another class
    // raises an exception naming the field.
    target.typeImageIv = Utils.findRequiredViewAsType(source, R.id.type_image_iv, "field 'typeImageIv'", ImageView.class);
    target.typeSmallImageIv = Utils.findRequiredViewAsType(source, R.id.type_small_image_iv, "field 'typeSmallImageIv'", ImageView.class);
    target.workTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.work_time_title_tv, "field 'workTimeTitleTv'", TextView.class);
    target.addressTitleTv = Utils.findRequiredViewAsType(source, R.id.address_title_tv, "field 'addressTitleTv'", TextView.class);
    target.gohereTv = Utils.findRequiredViewAsType(source, R.id.gohere_tv, "field 'gohereTv'", TextView.class);
    target.phoneTitleTv = Utils.findRequiredViewAsType(source, R.id.phone_title_tv, "field 'phoneTitleTv'", TextView.class);
    target.gocallTv = Utils.findRequiredViewAsType(source, R.id.gocall_tv, "field 'gocallTv'", TextView.class);
    target.descriptionTitleTv = Utils.findRequiredViewAsType(source, R.id.description_title_tv, "field 'descriptionTitleTv'", TextView.class);
    target.remarkTitleTv = Utils.findRequiredViewAsType(source, R.id.remark_title_tv, "field 'remarkTitleTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.remarkLl = Utils.findRequiredViewAsType(source, R.id.remark_ll, "field 'remarkLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProviderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all 21 bound views so they are not reached through the
    // activity after unbinding.
    target.backFl = null;
    target.commonTitleBackIv = null;
    target.nameTv = null;
    target.workYearTv = null;
    target.workTimeTv = null;
    target.addressTv = null;
    target.phoneTv = null;
    target.descriptionTv = null;
    target.addressLi = null;
    target.phoneLi = null;
    target.typeImageIv = null;
    target.typeSmallImageIv = null;
    target.workTimeTitleTv = null;
    target.addressTitleTv = null;
    target.gohereTv = null;
    target.phoneTitleTv = null;
    target.gocallTv = null;
    target.descriptionTitleTv = null;
    target.remarkTitleTv = null;
    target.remarkTv = null;
    target.remarkLl = null;

    // Detaching listeners breaks the link from each view back to the activity held by the
    // anonymous listener, then the view references are released.
    backFlClickView.setOnClickListener(null);
    backFlClickView = null;
    addressLlClickView.setOnClickListener(null);
    addressLlClickView = null;
    phoneLlClickView.setOnClickListener(null);
    phoneLlClickView = null;
  }
}
