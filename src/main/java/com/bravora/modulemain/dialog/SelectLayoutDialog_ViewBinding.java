/*
 * Wires the five choice text views of SelectLayoutDialog, found under a root view, to the single
 * onClickItem handler through debounced click listeners. It also stores the staggered text view
 * and its divider line in the dialog's fields. Only those two become fields: the linear, card,
 * grid and developer views are looked up just to get listeners. All five are kept here so unbind
 * can remove their listeners.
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

public class SelectLayoutDialog_ViewBinding implements Unbinder {
  private SelectLayoutDialog target;

  /**
   * Each reference is held only so unbind can clear its listener, since the dialog's fields do not
   * cover the four views that have no field.
   */
  private View staggeredTvView;
  private View linearTvView;
  private View cardTvView;
  private View gridTvView;
  private View developerTvView;

  @UiThread
  public SelectLayoutDialog_ViewBinding(SelectLayoutDialog target) {
    // Uses the dialog window's decor view as root, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLayoutDialog_ViewBinding(final SelectLayoutDialog target, View source) {
    this.target = target;

    View view;
    // The staggered view is both a field and a click target, so one lookup serves both uses, and
    // the error message names each use if the view is missing.
    view = Utils.findRequiredView(source, R.id.dialog_staggered_tv, "field 'dialogStaggeredTv' and method 'onClickItem'");
    target.dialogStaggeredTv = Utils.castView(view, R.id.dialog_staggered_tv, "field 'dialogStaggeredTv'", TextView.class);
    staggeredTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.lineStaggeredView = Utils.findRequiredView(source, R.id.dialog_staggered_line_view, "field 'lineStaggeredView'");
    // Each of these lookups throws if the id is missing from the layout, even though no field is
    // set from it.
    view = Utils.findRequiredView(source, R.id.dialog_linear_tv, "method 'onClickItem'");
    linearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_card_tv, "method 'onClickItem'");
    cardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_grid_tv, "method 'onClickItem'");
    gridTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_developer_tv, "method 'onClickItem'");
    developerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLayoutDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogStaggeredTv = null;
    target.lineStaggeredView = null;

    staggeredTvView.setOnClickListener(null);
    staggeredTvView = null;
    linearTvView.setOnClickListener(null);
    linearTvView = null;
    cardTvView.setOnClickListener(null);
    cardTvView = null;
    gridTvView.setOnClickListener(null);
    gridTvView = null;
    developerTvView.setOnClickListener(null);
    developerTvView = null;
  }
}
