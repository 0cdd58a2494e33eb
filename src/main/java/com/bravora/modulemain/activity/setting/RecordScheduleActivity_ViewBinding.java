/*
 * Connects a RecordScheduleActivity to the views of its layout. Each required view is looked up
 * under a root view, cast and stored in the activity's fields. Five of them get debounced click
 * listeners that call the activity's back, cancel, edit, add and delete handlers. The binding
 * keeps the activity and those five clickable views so that unbind() can later null the activity's
 * fields and detach the listeners. Construction must happen after the layout is inflated, and
 * unbind() may run only once.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class RecordScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets this to null, which is how a second unbind()
   * call is detected.
   */
  private RecordScheduleActivity target;

  /**
   * Clickable views are kept only so unbind() can remove their listeners; views bound without a
   * listener are not tracked here.
   */
  private View view2131492956;

  private View view2131492962;

  private View view2131492964;

  private View view2131493817;

  private View view2131493679;

  @UiThread
  public RecordScheduleActivity_ViewBinding(RecordScheduleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordScheduleActivity_ViewBinding(final RecordScheduleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method when the
    // id is not found, so a layout without this view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'mCommonTitleBackFl' and method 'onBackClicked'");
    target.mCommonTitleBackFl = Utils.castView(view, R.id.common_title_back_fl, "field 'mCommonTitleBackFl'", FrameLayout.class);
    view2131492956 = view;
    // The debouncing listener blocks further debounced clicks until a re-enable posted to the main
    // thread runs, so a quick double tap on back calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
    target.mCommonTitleLeftTv = Utils.findRequiredViewAsType(source, R.id.common_title_left_tv, "field 'mCommonTitleLeftTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_left_fl, "field 'mCommonTitleLeftFl' and method 'onCancelClicked'");
    target.mCommonTitleLeftFl = Utils.castView(view, R.id.common_title_left_fl, "field 'mCommonTitleLeftFl'", FrameLayout.class);
    view2131492962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    target.mCommonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl' and method 'onEditClicked'");
    target.mCommonTitleRightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);
    view2131492964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    // Stored without a listener, so unbind() only nulls this field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.schedule_list_rv, "field 'mRecyclerView'", JARecyclerView.class);
    view = Utils.findRequiredView(source, R.id.operate_tv, "field 'mOperateTv' and method 'onAddClicked'");
    target.mOperateTv = Utils.castView(view, R.id.operate_tv, "field 'mOperateTv'", TextView.class);
    view2131493817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'mDeleteTv' and method 'onDeleteClicked'");
    target.mDeleteTv = Utils.castView(view, R.id.delete_tv, "field 'mDeleteTv'", TextView.class);
    view2131493679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordScheduleActivity target = this.target;
    // A null target means unbind() already ran; throwing here stops a second pass that would
    // dereference the view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBackFl = null;
    target.mCommonTitleTv = null;
    target.mCommonTitleLeftTv = null;
    target.mCommonTitleLeftFl = null;
    target.mCommonTitleRightTv = null;
    target.mCommonTitleRightFl = null;
    target.mRecyclerView = null;
    target.mOperateTv = null;
    target.mDeleteTv = null;

    // Removing each listener drops the anonymous class that captures the activity, so the views no
    // longer keep it reachable.
    view2131492956.setOnClickListener(null);
    view2131492956 = null;
    view2131492962.setOnClickListener(null);
    view2131492962 = null;
    view2131492964.setOnClickListener(null);
    view2131492964 = null;
    view2131493817.setOnClickListener(null);
    view2131493817 = null;
    view2131493679.setOnClickListener(null);
    view2131493679 = null;
  }
}
