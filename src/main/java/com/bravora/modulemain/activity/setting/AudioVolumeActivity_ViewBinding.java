/*
 * Finds an AudioVolumeActivity's text, seek-bar and layout views and stores them in its fields. It
 * also wires the title back area to onClickBack, and unbind undoes both steps. The one-argument
 * constructor searches the activity window's decor view, so the activity's content view must
 * already be set before it runs. Each binding can be unbound once: unbind clears its target first,
 * so a second call throws instead of repeating the work.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class AudioVolumeActivity_ViewBinding implements Unbinder {
  private AudioVolumeActivity target;

  /**
   * Keeps the back view so unbind can take the listener off the same view it was put on.
   */
  private View view2131493236;

  @UiThread
  public AudioVolumeActivity_ViewBinding(AudioVolumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioVolumeActivity_ViewBinding(final AudioVolumeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the tree or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mInputTv = Utils.findRequiredViewAsType(source, R.id.item_input_tv, "field 'mInputTv'", TextView.class);
    target.mOutputTv = Utils.findRequiredViewAsType(source, R.id.item_output_tv, "field 'mOutputTv'", TextView.class);
    target.mInputBar = Utils.findRequiredViewAsType(source, R.id.input_seek_bar, "field 'mInputBar'", SeekBar.class);
    target.mOutputBar = Utils.findRequiredViewAsType(source, R.id.output_seek_bar, "field 'mOutputBar'", SeekBar.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayput, "field 'mInputLayout'", LinearLayout.class);
    target.mOutputLayout = Utils.findRequiredViewAsType(source, R.id.outputLayput, "field 'mOutputLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view2131493236 = view;
    // The debouncing listener ignores further clicks that land before the main thread re-enables
    // it after the first one, so a quick double tap runs onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioVolumeActivity target = this.target;
    // Nulling this.target right after this check is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputTv = null;
    target.mOutputTv = null;
    target.mInputBar = null;
    target.mOutputBar = null;
    target.mInputLayout = null;
    target.mOutputLayout = null;

    // Removing the listener stops the back view from keeping the activity reachable through the
    // anonymous listener class.
    view2131493236.setOnClickListener(null);
    view2131493236 = null;
  }
}
