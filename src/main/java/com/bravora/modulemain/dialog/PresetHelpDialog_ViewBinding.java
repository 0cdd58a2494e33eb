/*
 * Connects a PresetHelpDialog to its layout: it finds the list, confirm and title views by id,
 * stores them into the dialog's fields, and forwards confirm clicks, debounced, to confirm().
 * unbind clears those fields and the listener, and throws if called a second time.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class PresetHelpDialog_ViewBinding implements Unbinder {
  private PresetHelpDialog target;

  private View view2131493268;

  @UiThread
  public PresetHelpDialog_ViewBinding(PresetHelpDialog target) {
    // Uses the window's decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresetHelpDialog_ViewBinding(final PresetHelpDialog target, View source) {
    this.target = target;

    View view;
    target.mPresetListRv = Utils.findRequiredViewAsType(source, R.id.main_preset_usage_list_ja_rv, "field 'mPresetListRv'", JARecyclerView.class);
    // Fetched untyped and then cast, because the same view feeds both the mConfirmTv field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'mConfirmTv' and method 'confirm'");
    target.mConfirmTv = Utils.castView(view, R.id.confirm_tv, "field 'mConfirmTv'", TextView.class);
    view2131493268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.help_tip1_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresetHelpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPresetListRv = null;
    target.mConfirmTv = null;
    target.mTitleTv = null;

    // The confirm listener captures the dialog, so it is detached before view2131493268 is
    // dropped.
    view2131493268.setOnClickListener(null);
    view2131493268 = null;
  }
}
