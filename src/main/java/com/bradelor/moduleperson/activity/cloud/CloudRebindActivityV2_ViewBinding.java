/*
 * Attaches CloudRebindActivityV2's JARecyclerView and rebind button to its fields and sends the
 * button's taps through a debounced listener to onClickRebind. The list needs no listener, so only
 * the button's view is remembered for unbind.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JARecyclerView;

public class CloudRebindActivityV2_ViewBinding implements Unbinder {
  private CloudRebindActivityV2 target;

  private View rebindBtnClickView;

  @UiThread
  public CloudRebindActivityV2_ViewBinding(CloudRebindActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudRebindActivityV2_ViewBinding(final CloudRebindActivityV2 target, View source) {
    this.target = target;

    View view;
    // Found and cast in one step, because no click method is bound to the list.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cloud_recyclerview, "field 'mRecyclerView'", JARecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rebind_btn, "field 'mRebindBtn' and method 'onClickRebind'");
    target.mRebindBtn = Utils.castView(view, R.id.rebind_btn, "field 'mRebindBtn'", Button.class);
    rebindBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRebind(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudRebindActivityV2 target = this.target;
    // The bindings can be released only once; the nulled target marks them as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRebindBtn = null;

    // Clears the click listener so the button stops holding the activity through it.
    rebindBtnClickView.setOnClickListener(null);
    rebindBtnClickView = null;
  }
}
