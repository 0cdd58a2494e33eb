/*
 * Links AuditRecordsActivity's annotated fields and click methods to the views in a layout. The
 * constructor looks up each id under the source view, casts it to the field's type and assigns it
 * to the activity. It attaches debounced click listeners to three of the views and keeps those
 * views so unbind can detach the listeners. unbind clears every field and listener and can succeed
 * only once per instance.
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

public class AuditRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding that has already been
   * cleared.
   */
  private AuditRecordsActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View backView;
  private View becomeManView;
  private View editOrViewView;

  @UiThread
  public AuditRecordsActivity_ViewBinding(AuditRecordsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditRecordsActivity_ViewBinding(final AuditRecordsActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the text names both the field and the method in the error that is
    // raised.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'backFl' and method 'onClickBack'");
    target.backFl = Utils.castView(view, R.id.common_title_back_fl, "field 'backFl'", FrameLayout.class);
    backView = view;
    // The debouncing listener ignores clicks that follow too closely, so a quick double tap calls
    // onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Plain fields are looked up and cast in one step; a missing id or a wrong view type raises an
    // error naming the field.
    target.commonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    target.typeImageIv = Utils.findRequiredViewAsType(source, R.id.type_image_iv, "field 'typeImageIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.despContentTv = Utils.findRequiredViewAsType(source, R.id.desp_content_tv, "field 'despContentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.workYearTv = Utils.findRequiredViewAsType(source, R.id.work_year_tv, "field 'workYearTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    // Same lookup-then-listener pattern as the back button, here routed to onClickBecomeMan.
    view = Utils.findRequiredView(source, R.id.become_man_tv, "field 'becomeManTv' and method 'onClickBecomeMan'");
    target.becomeManTv = Utils.castView(view, R.id.become_man_tv, "field 'becomeManTv'", TextView.class);
    becomeManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBecomeMan();
      }
    });
    target.becomeMmanTipsTv = Utils.findRequiredViewAsType(source, R.id.become_man_tips_tv, "field 'becomeMmanTipsTv'", TextView.class);
    target.storePictureIv = Utils.findRequiredViewAsType(source, R.id.store_picture_iv, "field 'storePictureIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.waitingLl = Utils.findRequiredViewAsType(source, R.id.waiting_ll, "field 'waitingLl'", LinearLayout.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'createTimeTv'", TextView.class);
    target.replyContentLl = Utils.findRequiredViewAsType(source, R.id.reply_content_ll, "field 'replyContentLl'", LinearLayout.class);
    target.replyContentTv = Utils.findRequiredViewAsType(source, R.id.reply_content_tv, "field 'replyContentTv'", TextView.class);
    // Routed to onClickEditOrView, whose action depends on the activity's status field.
    view = Utils.findRequiredView(source, R.id.edit_or_view_tv, "field 'editOrViewTv' and method 'onClickEditOrView'");
    target.editOrViewTv = Utils.castView(view, R.id.edit_or_view_tv, "field 'editOrViewTv'", TextView.class);
    editOrViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditOrView();
      }
    });
    target.auditRecordsLl = Utils.findRequiredViewAsType(source, R.id.audit_records_ll, "field 'auditRecordsLl'", LinearLayout.class);
    target.commitTipsTv = Utils.findRequiredViewAsType(source, R.id.commit_tips_tv, "field 'commitTipsTv'", TextView.class);
    target.repyTv = Utils.findRequiredViewAsType(source, R.id.repy_tv, "field 'repyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditRecordsActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.backFl = null;
    target.commonTitleBackIv = null;
    target.typeImageIv = null;
    target.nameTv = null;
    target.addressTv = null;
    target.phoneTv = null;
    target.despContentTv = null;
    target.timeTv = null;
    target.workYearTv = null;
    target.remarkTv = null;
    target.becomeManTv = null;
    target.becomeMmanTipsTv = null;
    target.storePictureIv = null;
    target.statusTv = null;
    target.waitingLl = null;
    target.createTimeTv = null;
    target.replyContentLl = null;
    target.replyContentTv = null;
    target.editOrViewTv = null;
    target.auditRecordsLl = null;
    target.commitTipsTv = null;
    target.repyTv = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    backView.setOnClickListener(null);
    backView = null;
    becomeManView.setOnClickListener(null);
    becomeManView = null;
    editOrViewView.setOnClickListener(null);
    editOrViewView = null;
  }
}
