/*
 * Puts the six help text views of a CordonHelpActivity into its fields and routes clicks on the
 * title back area to onClickBack; unbind reverses this. The one-argument form looks up views from
 * the window's decor view, which is why the activity sets its layout before binding. After unbind
 * the activity's text fields are null, so activity code that runs later must not use them.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class CordonHelpActivity_ViewBinding implements Unbinder {
  private CordonHelpActivity target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131493236;

  @UiThread
  public CordonHelpActivity_ViewBinding(CordonHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CordonHelpActivity_ViewBinding(final CordonHelpActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, naming the field from the quoted text.
    target.mCordonHelpText1 = Utils.findRequiredViewAsType(source, R.id.cordon_help_text_1, "field 'mCordonHelpText1'", TextView.class);
    target.mCordonHelpText2 = Utils.findRequiredViewAsType(source, R.id.cordon_help_text_2, "field 'mCordonHelpText2'", TextView.class);
    target.mCordonHelpText3 = Utils.findRequiredViewAsType(source, R.id.cordon_help_text_3, "field 'mCordonHelpText3'", TextView.class);
    target.mCordonHelpText4 = Utils.findRequiredViewAsType(source, R.id.cordon_help_text_4, "field 'mCordonHelpText4'", TextView.class);
    target.mCordonHelpText5 = Utils.findRequiredViewAsType(source, R.id.cordon_help_text_5, "field 'mCordonHelpText5'", TextView.class);
    target.mCordonHelpText6 = Utils.findRequiredViewAsType(source, R.id.cordon_help_text_6, "field 'mCordonHelpText6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view2131493236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because onClickBack takes no argument.
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CordonHelpActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCordonHelpText1 = null;
    target.mCordonHelpText2 = null;
    target.mCordonHelpText3 = null;
    target.mCordonHelpText4 = null;
    target.mCordonHelpText5 = null;
    target.mCordonHelpText6 = null;

    // Removing the listener stops the back view from holding the activity through the anonymous
    // class, and nulling the field leaves the binding holding no view.
    view2131493236.setOnClickListener(null);
    view2131493236 = null;
  }
}
