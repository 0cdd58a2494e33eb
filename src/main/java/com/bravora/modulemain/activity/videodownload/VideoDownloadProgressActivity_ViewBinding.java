/*
 * Connects the video download progress screen's title bar, list, cancel text, delete area and back
 * button to fields of VideoDownloadProgressActivity, and sends clicks on three of them to its
 * handler methods. The constructor looks each view up by id under a source view. It keeps the
 * clickable views so unbind can later detach their listeners. unbind clears the activity's view
 * fields and listeners, and a second call throws.
 */
package com.bravora.modulemain.activity.videodownload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class VideoDownloadProgressActivity_ViewBinding implements Unbinder {
  private VideoDownloadProgressActivity target;

  /**
   * Held only so unbind can remove the click listener put on the cancel text view.
   */
  private View view2131493254;

  private View view2131493340;

  private View view2131493236;

  @UiThread
  public VideoDownloadProgressActivity_ViewBinding(VideoDownloadProgressActivity target) {
    // The window's decor view is the lookup root, so every id below must exist somewhere in the
    // activity's window; the findRequired lookups throw if one is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDownloadProgressActivity_ViewBinding(final VideoDownloadProgressActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBgFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleBgFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    target.mCommonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mCommonTitleBackIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", JARecyclerView.class);
    target.rightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'rightFl'", FrameLayout.class);
    // One lookup serves both the field and the click handler. The description names both, so a
    // missing view reports everything that needed it.
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'cancelTv' and method 'onClickCancel'");
    target.cancelTv = Utils.castView(view, R.id.common_title_right_tv, "field 'cancelTv'", TextView.class);
    view2131493254 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double tap
    // calls onClickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_ll, "field 'deleteLayout' and method 'onClickDelete'");
    target.deleteLayout = Utils.castView(view, R.id.delete_ll, "field 'deleteLayout'", LinearLayout.class);
    view2131493340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelete();
      }
    });
    target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'mDeleteTv'", TextView.class);
    // The back frame gets only a handler and no field, so view2131493236 is its only reference,
    // and unbind needs it.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view2131493236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDownloadProgressActivity target = this.target;
    // target is set to null right after this check, so a second unbind fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBgFl = null;
    target.mTitleTv = null;
    target.mCommonTitleBackIv = null;
    target.recyclerView = null;
    target.rightFl = null;
    target.cancelTv = null;
    target.deleteLayout = null;
    target.mDeleteTv = null;

    // Detaching each anonymous listener drops its reference to target, and so to the activity.
    view2131493254.setOnClickListener(null);
    view2131493254 = null;
    view2131493340.setOnClickListener(null);
    view2131493340 = null;
    view2131493236.setOnClickListener(null);
    view2131493236 = null;
  }
}
