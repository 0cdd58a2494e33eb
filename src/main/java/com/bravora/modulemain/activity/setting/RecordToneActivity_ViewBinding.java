/*
 * Wires a RecordToneActivity to its layout. It stores required views in the activity's fields and
 * routes clicks on the play, save, select and reset views through one shared onClick(View)
 * handler. Raw touch events on a talk area are forwarded to onTouch. Because the four click
 * targets share a handler, the activity has to tell them apart by the View argument it receives.
 * unbind() reverses this work once, nulling fields and detaching the click and touch listeners.
 */
package com.bravora.modulemain.activity.setting;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.CirclePercentView;
import com.bravora.modulemain.R;

public class RecordToneActivity_ViewBinding implements Unbinder {
  private RecordToneActivity target;

  private View view2131493816;

  private View view2131493818;

  private View view2131493819;

  private View view2131493076;

  private View view2131493652;

  @UiThread
  public RecordToneActivity_ViewBinding(RecordToneActivity target) {
    // Searches from the decor view, so call this only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint check about touch listeners and accessibility clicks is suppressed for the onTouch
   * wiring below.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public RecordToneActivity_ViewBinding(final RecordToneActivity target, View source) {
    this.target = target;

    View view;
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'mDescriptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_tv, "field 'mPlayTv' and method 'onClick'");
    target.mPlayTv = Utils.castView(view, R.id.play_tv, "field 'mPlayTv'", TextView.class);
    view2131493816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the shared onClick can branch on which of the four views
        // fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onClick'");
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    view2131493818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'mSelectTv' and method 'onClick'");
    target.mSelectTv = Utils.castView(view, R.id.select_tv, "field 'mSelectTv'", TextView.class);
    view2131493819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_iv, "field 'mResetIv' and method 'onClick'");
    target.mResetIv = Utils.castView(view, R.id.reset_iv, "field 'mResetIv'", ImageView.class);
    view2131493076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProcessCpv = Utils.findRequiredViewAsType(source, R.id.process_cpv, "field 'mProcessCpv'", CirclePercentView.class);
    // This view has no field in the activity and only its touch handler is bound; the binding
    // keeps the view so unbind() can clear the listener.
    view = Utils.findRequiredView(source, R.id.talk_fl, "method 'onTouch'");
    view2131493652 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The activity's return value decides whether the event is consumed: returning false lets
        // the view's own touch handling run as well.
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordToneActivity target = this.target;
    // Fails on a repeated call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionTv = null;
    target.mPlayTv = null;
    target.mSaveTv = null;
    target.mSelectTv = null;
    target.mResetIv = null;
    target.mProcessCpv = null;

    view2131493816.setOnClickListener(null);
    view2131493816 = null;
    view2131493818.setOnClickListener(null);
    view2131493818 = null;
    view2131493819.setOnClickListener(null);
    view2131493819 = null;
    view2131493076.setOnClickListener(null);
    view2131493076 = null;
    // A touch listener, not a click listener, is cleared here to match how this view was bound.
    view2131493652.setOnTouchListener(null);
    view2131493652 = null;
  }
}
