/*
 * Binds the views of RecordScheduleDialog's layout into the dialog's fields and routes clicks on
 * them to its handler methods, and unbind undoes both. The one-argument constructor uses the
 * dialog window's decor view as the lookup root and passes it to the two-argument constructor,
 * which does all the work. Each clicked view is kept in its own field here so that unbind can
 * detach its listener later. Views that are only read are stored on the target alone. unbind may
 * run once per binding, and a second call throws IllegalStateException.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class RecordScheduleDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RecordScheduleDialog target;

  /**
   * This and the fields below hold only the views that received click listeners, so that unbind
   * can reach them after the target's own fields are cleared.
   */
  private View view2131493879;

  private View view2131495454;

  private View view2131493078;

  private View view2131493263;

  private View view2131495319;

  private View view2131494573;

  private View view2131495477;

  private View view2131495624;

  private View view2131495362;

  private View view2131493875;

  private View view2131495131;

  @UiThread
  public RecordScheduleDialog_ViewBinding(RecordScheduleDialog target) {
    // Lookups search the whole window tree, so the layout must already be set on the dialog when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordScheduleDialog_ViewBinding(final RecordScheduleDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description ends up in the exception that ButterKnife's required lookups throw
    // when the id is missing or the view is of another type.
    target.fromTitleTv = Utils.findRequiredViewAsType(source, R.id.from_title_tv, "field 'fromTitleTv'", TextView.class);
    target.toTitleTv = Utils.findRequiredViewAsType(source, R.id.to_title_tv, "field 'toTitleTv'", TextView.class);
    // from_tv is both a field and a click target. It is looked up once, cast for the field and
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.from_tv, "field 'fromTv' and method 'onFormOrToClicked'");
    target.fromTv = Utils.castView(view, R.id.from_tv, "field 'fromTv'", TextView.class);
    view2131493879 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // From and to share one handler. It gets the clicked view so that it can tell them apart.
        target.onFormOrToClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_tv, "field 'toTv' and method 'onFormOrToClicked'");
    target.toTv = Utils.castView(view, R.id.to_tv, "field 'toTv'", TextView.class);
    view2131495454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFormOrToClicked(clickedView);
      }
    });
    // Cancel and confirm are click targets only, so no field on the target is set for them.
    view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onCancelClicked'");
    view2131493078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_iv, "method 'onConfirmClicked'");
    view2131493263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClicked(clickedView);
      }
    });
    // The handlers for the day rows take no view. The day is known only by which handler runs:
    // Sunday calls onOneClicked, and so on up to Saturday calling onSevenClicked.
    view = Utils.findRequiredView(source, R.id.sun_ll, "method 'onOneClicked'");
    view2131495319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mon_ll, "method 'onTwoClicked'");
    view2131494573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tue_ll, "method 'onThreeClicked'");
    view2131495477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onThreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wed_ll, "method 'onFourClicked'");
    view2131495624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFourClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.thu_ll, "method 'onFiveClicked'");
    view2131495362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fri_ll, "method 'onSixClicked'");
    view2131493875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSixClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sat_ll, "method 'onSevenClicked'");
    view2131495131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSevenClicked();
      }
    });
    // The order is Sunday to Saturday, so index i here matches the row whose handler number is
    // i+1. For example, index 0 (sun_v) pairs with onOneClicked.
    target.viewList = Utils.listOf(
        Utils.findRequiredView(source, R.id.sun_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.mon_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.tue_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.wed_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.thu_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.fri_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.sat_v, "field 'viewList'"));
    // The same Sunday-to-Saturday order as viewList, so both lists can be indexed with the same
    // day number.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sun_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.mon_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tue_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.wed_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.thu_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fri_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sat_tv, "field 'textViewList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordScheduleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind fails at the guard above.
    this.target = null;

    target.fromTitleTv = null;
    target.toTitleTv = null;
    target.fromTv = null;
    target.toTv = null;
    target.viewList = null;
    target.textViewList = null;

    // Each anonymous listener captures the target. Removing it stops the views from keeping the
    // dialog reachable after unbind.
    view2131493879.setOnClickListener(null);
    view2131493879 = null;
    view2131495454.setOnClickListener(null);
    view2131495454 = null;
    view2131493078.setOnClickListener(null);
    view2131493078 = null;
    view2131493263.setOnClickListener(null);
    view2131493263 = null;
    view2131495319.setOnClickListener(null);
    view2131495319 = null;
    view2131494573.setOnClickListener(null);
    view2131494573 = null;
    view2131495477.setOnClickListener(null);
    view2131495477 = null;
    view2131495624.setOnClickListener(null);
    view2131495624 = null;
    view2131495362.setOnClickListener(null);
    view2131495362 = null;
    view2131493875.setOnClickListener(null);
    view2131493875 = null;
    view2131495131.setOnClickListener(null);
    view2131495131 = null;
  }
}
