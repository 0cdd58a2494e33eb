/*
 * Connects the views of an EventControl4LandFragment layout to its fields. The constructor looks
 * each view up by id in source, casts it to the field's type and stores it on the target, then
 * wires the seek image's clicks to onTimebarSeekerClicked. unbind reverses that by nulling every
 * field and detaching the click listener, and it may run only once. Butter Knife's required
 * lookups throw if an id is missing or the view has the wrong type.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.DateTimeBarViewV3;

public class EventControl4LandFragment_ViewBinding implements Unbinder {
  private EventControl4LandFragment target;

  /**
   * Kept apart from the target's field so that unbind can still reach the seek view to clear its
   * listener after the target fields are nulled.
   */
  private View playbackTimeSeekLandIvView;

  @UiThread
  public EventControl4LandFragment_ViewBinding(final EventControl4LandFragment target,
      View source) {
    this.target = target;

    View view;
    target.mPlaybackRecordThumbnailLandRv = Utils.findRequiredViewAsType(source, R.id.playback_record_thumbnail_land_rv, "field 'mPlaybackRecordThumbnailLandRv'", JARecyclerView.class);
    target.mDateTimeBar = Utils.findRequiredViewAsType(source, R.id.playback_time_land_dtv, "field 'mDateTimeBar'", DateTimeBarViewV3.class);
    // Looked up as a plain View first, so the same instance can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.playback_time_seek_land_iv, "field 'mPlaybackTimeSeekLandIv' and method 'onTimebarSeekerClicked'");
    target.mPlaybackTimeSeekLandIv = Utils.castView(view, R.id.playback_time_seek_land_iv, "field 'mPlaybackTimeSeekLandIv'", ImageView.class);
    playbackTimeSeekLandIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimebarSeekerClicked(p0);
      }
    });
    target.mDisplayFunctionEventControlLandRv = Utils.findRequiredViewAsType(source, R.id.display_function_event_control_land_rv, "field 'mDisplayFunctionEventControlLandRv'", JARecyclerView.class);
    target.mDisplayFunctionEventControl2LandRv = Utils.findRequiredViewAsType(source, R.id.display_function_event_control2_land_rv, "field 'mDisplayFunctionEventControl2LandRv'", JARecyclerView.class);
    target.mDisplayPlaybackTimeBarFl = Utils.findRequiredViewAsType(source, R.id.playback_time_fl, "field 'mDisplayPlaybackTimeBarFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventControl4LandFragment target = this.target;
    // Calling unbind twice throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaybackRecordThumbnailLandRv = null;
    target.mDateTimeBar = null;
    target.mPlaybackTimeSeekLandIv = null;
    target.mDisplayFunctionEventControlLandRv = null;
    target.mDisplayFunctionEventControl2LandRv = null;
    target.mDisplayPlaybackTimeBarFl = null;

    // Removing the listener drops the anonymous class's reference to the old target, so the view
    // no longer keeps the fragment reachable.
    playbackTimeSeekLandIvView.setOnClickListener(null);
    playbackTimeSeekLandIvView = null;
  }
}
