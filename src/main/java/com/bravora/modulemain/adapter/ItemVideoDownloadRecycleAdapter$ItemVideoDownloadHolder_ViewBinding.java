/*
 * Wires an ItemVideoDownloadHolder to its item view. Eight child views are looked up by id and
 * cast to the holder's field types. The root item_layout is also kept so that clicks on it reach
 * onClickSelect along with the clicked view. unbind nulls each field, detaches the click listener
 * and clears the target, and it throws if called a second time.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.DownloadProgressImageView;

public class ItemVideoDownloadRecycleAdapter$ItemVideoDownloadHolder_ViewBinding implements Unbinder {
  private ItemVideoDownloadRecycleAdapter.ItemVideoDownloadHolder target;

  /**
   * Kept only so unbind can remove the click listener set on the root layout.
   */
  private View itemLayoutView;

  @UiThread
  public ItemVideoDownloadRecycleAdapter$ItemVideoDownloadHolder_ViewBinding(
      final ItemVideoDownloadRecycleAdapter.ItemVideoDownloadHolder target, View source) {
    this.target = target;

    View view;
    target.mThumIv = Utils.findRequiredViewAsType(source, R.id.item_video_download_thumbnail_iv, "field 'mThumIv'", ImageView.class);
    // The view at this id is cast to DownloadProgressImageView, so the layout must use that class
    // there for binding to succeed.
    target.mProgressIv = Utils.findRequiredViewAsType(source, R.id.item_video_download_progress_iv, "field 'mProgressIv'", DownloadProgressImageView.class);
    target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.item_video_download_select_iv, "field 'mSelectIv'", ImageView.class);
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.item_video_download_select_tv, "field 'mSelectTv'", TextView.class);
    target.mTagIv = Utils.findRequiredViewAsType(source, R.id.item_video_download_tag_iv, "field 'mTagIv'", ImageView.class);
    target.motionDetectionIv = Utils.findRequiredViewAsType(source, R.id.item_video_download_motion_detection, "field 'motionDetectionIv'", ImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.item_video_download_time_tv, "field 'mTimeTv'", TextView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.item_video_download_duration_tv, "field 'mDurationTv'", TextView.class);
    // Looked up as a plain view first because it serves both as the mItemLayout field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout' and method 'onClickSelect'");
    target.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", FrameLayout.class);
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on; the holder forwards it to the adapter's listener.
        target.onClickSelect(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemVideoDownloadRecycleAdapter.ItemVideoDownloadHolder target = this.target;
    // Clearing target first makes any repeated unbind fail here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumIv = null;
    target.mProgressIv = null;
    target.mSelectIv = null;
    target.mSelectTv = null;
    target.mTagIv = null;
    target.motionDetectionIv = null;
    target.mTimeTv = null;
    target.mDurationTv = null;
    target.mItemLayout = null;

    // Detaching the listener stops the item view from keeping the old holder reachable.
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
