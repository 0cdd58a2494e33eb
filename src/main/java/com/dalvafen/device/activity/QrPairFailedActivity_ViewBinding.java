/*
 * Finds QrPairFailedActivity's views in its window or in a given root view. The other_type_tv text
 * view is stored in mOtherTypeTv, and its taps call onOtherClicked. Three description text views
 * are gathered into the mDescriptionsTv list. unbind clears those fields and the listener, and
 * each binding may be unbound only once.
 */
package com.dalvafen.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class QrPairFailedActivity_ViewBinding implements Unbinder {
  private QrPairFailedActivity target;

  /**
   * Kept so unbind can take the click listener off this exact view after the target's field has
   * been cleared.
   */
  private View otherTypeTvView;

  @UiThread
  public QrPairFailedActivity_ViewBinding(QrPairFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrPairFailedActivity_ViewBinding(final QrPairFailedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.other_type_tv, "field 'mOtherTypeTv' and method 'onOtherClicked'");
    target.mOtherTypeTv = Utils.castView(view, R.id.other_type_tv, "field 'mOtherTypeTv'", TextView.class);
    otherTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherClicked();
      }
    });
    // The list keeps the order description_1, 2, 3. A missing id throws, and the quoted field name
    // appears in the message.
    target.mDescriptionsTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.description_1_tv, "field 'mDescriptionsTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.description_2_tv, "field 'mDescriptionsTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.description_3_tv, "field 'mDescriptionsTv'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    QrPairFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before anything else means a second unbind fails at the check above.
    this.target = null;

    target.mOtherTypeTv = null;
    target.mDescriptionsTv = null;

    otherTypeTvView.setOnClickListener(null);
    otherTypeTvView = null;
  }
}
