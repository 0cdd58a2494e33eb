/*
 * Binds the six text views of a DownloadingVideoDialog and routes clicks on the cancel text to
 * onClickedCancel. The one-argument constructor uses the dialog window's decor view as the lookup
 * root, so the content view must already be set, as onCreate does before binding. unbind nulls the
 * fields, detaches the cancel listener and throws if called twice.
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

public class DownloadingVideoDialog_ViewBinding implements Unbinder {

  private DownloadingVideoDialog target;

  private View view2131493397;

  @UiThread
  public DownloadingVideoDialog_ViewBinding(DownloadingVideoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadingVideoDialog_ViewBinding(final DownloadingVideoDialog target, View source) {
    this.target = target;

    View view;
    target.videoNumberTv = Utils.findRequiredViewAsType(source, R.id.video_number_tv, "field 'videoNumberTv'", TextView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speedTv'", TextView.class);
    target.videoDownloadingTv = Utils.findRequiredViewAsType(source, R.id.video_downloading_tv, "field 'videoDownloadingTv'", TextView.class);
    // The cancel view is both a field and a click target, so it is fetched once and then cast. The
    // click handler passes no view because onClickedCancel takes none.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_tv, "field 'cancelTv' and method 'onClickedCancel'");
    target.cancelTv = Utils.castView(view, R.id.dialog_cancel_tv, "field 'cancelTv'", TextView.class);
    view2131493397 = view;
    // Debouncing keeps a rapid double tap from calling cancelDownload twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedCancel();
      }
    });
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingVideoDialog target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoNumberTv = null;
    target.speedTv = null;
    target.videoDownloadingTv = null;
    target.cancelTv = null;
    target.progressTv = null;
    target.videoNameTv = null;

    view2131493397.setOnClickListener(null);
    view2131493397 = null;
  }
}
