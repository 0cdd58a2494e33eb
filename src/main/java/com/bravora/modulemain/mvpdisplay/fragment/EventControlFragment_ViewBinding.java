/*
 * Connects the views of an EventControlFragment layout to its fields and routes clicks on seven of
 * them to the fragment's handlers. The constructor finds each view by id in source, casts it to
 * the field's declared type and assigns it. Clickable views are also stored in a private field
 * here and given a debounced listener whose doClick calls the handler on target. unbind nulls
 * every target field, removes the seven listeners and clears the private references, and throws if
 * called again. A missing id or a view of the wrong type makes the constructor throw partway
 * through binding, before later fields are set.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.DateTimeBarViewV3;
import com.bravora.modulemain.widget.PressedImageView;

public class EventControlFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private EventControlFragment target;

  /**
   * This and the six View fields below hold each view that received a click listener. That lets
   * unbind detach the listeners without going through the target's fields, which it has already
   * nulled by then.
   */
  private View playbackTimeSeekIvView;

  private View playbackPreviousIvView;

  private View playbackDateIvView;

  private View playbackDateTvView;

  private View playbackTimeTvView;

  private View playbackNextIvView;

  private View playHelpIvView;

  /**
   * Must run on the UI thread; target is final so the anonymous listeners can capture it and call
   * its handlers after the constructor returns.
   */
  @UiThread
  public EventControlFragment_ViewBinding(final EventControlFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType is used for views the fragment only holds or updates, with no click
    // handler attached.
    target.mDisplayFunctionControlRv = Utils.findRequiredViewAsType(source, R.id.display_function_control_rv, "field 'mDisplayFunctionControlRv'", JARecyclerView.class);
    target.mPlaybackFunctionLl = Utils.findRequiredViewAsType(source, R.id.playback_function_ll, "field 'mPlaybackFunctionLl'", LinearLayout.class);
    // The record-type radio group and its cloud and TF buttons are bound only as fields; nothing
    // here listens to their checked state.
    target.mPlaybackRecordTypeRg = Utils.findRequiredViewAsType(source, R.id.playback_record_type_rg, "field 'mPlaybackRecordTypeRg'", RadioGroup.class);
    target.mPlaybackCloudRecordRb = Utils.findRequiredViewAsType(source, R.id.playback_cloud_record_rb, "field 'mPlaybackCloudRecordRb'", RadioButton.class);
    target.mPlaybackTfRecordRb = Utils.findRequiredViewAsType(source, R.id.playback_tf_record_rb, "field 'mPlaybackTfRecordRb'", RadioButton.class);
    target.mPlaybackTitleTv = Utils.findRequiredViewAsType(source, R.id.playback_title_tv, "field 'mPlaybackTitleTv'", TextView.class);
    target.mPlaybackDescriptionIv = Utils.findRequiredViewAsType(source, R.id.playback_description_iv, "field 'mPlaybackDescriptionIv'", ImageView.class);
    target.mPlaybackDescriptionTv = Utils.findRequiredViewAsType(source, R.id.playback_description_tv, "field 'mPlaybackDescriptionTv'", TextView.class);
    target.mPlaybackBuyTv = Utils.findRequiredViewAsType(source, R.id.playback_buy_tv, "field 'mPlaybackBuyTv'", TextView.class);
    target.mPlaybackTipLl = Utils.findRequiredViewAsType(source, R.id.playback_tip_ll, "field 'mPlaybackTipLl'", LinearLayout.class);
    target.mDateTimeBar = Utils.findRequiredViewAsType(source, R.id.playback_time_dtv, "field 'mDateTimeBar'", DateTimeBarViewV3.class);
    // Taken as a plain View so one lookup serves both the ImageView field and the click listener;
    // the same pattern repeats for each clickable view below.
    view = Utils.findRequiredView(source, R.id.playback_time_seek_iv, "field 'mPlaybackTimeSeekIv' and method 'onTimebarSeekerClicked'");
    target.mPlaybackTimeSeekIv = Utils.castView(view, R.id.playback_time_seek_iv, "field 'mPlaybackTimeSeekIv'", ImageView.class);
    playbackTimeSeekIvView = view;
    // DebouncingOnClickListener lets one click through and drops further clicks posted before its
    // reset runs, so a fast double tap reaches onTimebarSeekerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimebarSeekerClicked(p0);
      }
    });
    target.mPlaybackTimeLayoutFl = Utils.findRequiredViewAsType(source, R.id.playback_time_layout_fl, "field 'mPlaybackTimeLayoutFl'", FrameLayout.class);
    target.mPlaybackRecordThumbnailRv = Utils.findRequiredViewAsType(source, R.id.playback_record_thumbnail_rv, "field 'mPlaybackRecordThumbnailRv'", JARecyclerView.class);
    target.mPlaybackVideoThumbnailFl = Utils.findRequiredViewAsType(source, R.id.playback_video_thumbnail_fl, "field 'mPlaybackVideoThumbnailFl'", FrameLayout.class);
    target.mPlaybackNodataTip = Utils.findRequiredViewAsType(source, R.id.playback_nodata_tip, "field 'mPlaybackNodataTip'", TextView.class);
    target.mPlaybackNodataTipLv = Utils.findRequiredViewAsType(source, R.id.playback_nodata_tip_lv, "field 'mPlaybackNodataTipLv'", LinearLayout.class);
    // The previous-day and next-day arrows bind to separate handlers: onPreviousDayClicked here
    // and onNextDayClicked further down.
    view = Utils.findRequiredView(source, R.id.playback_previous_iv, "field 'mDisplayFunctionPlaybackPreviousIv' and method 'onPreviousDayClicked'");
    target.mDisplayFunctionPlaybackPreviousIv = Utils.castView(view, R.id.playback_previous_iv, "field 'mDisplayFunctionPlaybackPreviousIv'", ImageView.class);
    playbackPreviousIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousDayClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playback_date_iv, "field 'mDisplayFunctionPlaybackDateIv' and method 'onDateClicked'");
    target.mDisplayFunctionPlaybackDateIv = Utils.castView(view, R.id.playback_date_iv, "field 'mDisplayFunctionPlaybackDateIv'", ImageView.class);
    playbackDateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked(p0);
      }
    });
    // The date text shares onDateClicked with the date image above; the handler gets the tapped
    // view as its argument, so it can tell the two apart if needed.
    view = Utils.findRequiredView(source, R.id.playback_date_tv, "field 'mDisplayFunctionPlaybackDateTv' and method 'onDateClicked'");
    target.mDisplayFunctionPlaybackDateTv = Utils.castView(view, R.id.playback_date_tv, "field 'mDisplayFunctionPlaybackDateTv'", TextView.class);
    playbackDateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked(p0);
      }
    });
    // The time text has its own handler, onTimeClicked, distinct from the date handler.
    view = Utils.findRequiredView(source, R.id.playback_time_tv, "field 'mDisplayFunctionPlaybackTimeTv' and method 'onTimeClicked'");
    target.mDisplayFunctionPlaybackTimeTv = Utils.castView(view, R.id.playback_time_tv, "field 'mDisplayFunctionPlaybackTimeTv'", TextView.class);
    playbackTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClicked(p0);
      }
    });
    target.mPlaybackRecordDurationTv = Utils.findRequiredViewAsType(source, R.id.playback_record_duration_tv, "field 'mPlaybackRecordDurationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playback_next_iv, "field 'mDisplayFunctionPlaybackNextIv' and method 'onNextDayClicked'");
    target.mDisplayFunctionPlaybackNextIv = Utils.castView(view, R.id.playback_next_iv, "field 'mDisplayFunctionPlaybackNextIv'", ImageView.class);
    playbackNextIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextDayClicked(p0);
      }
    });
    target.mPlaybackDateTimeRl = Utils.findRequiredViewAsType(source, R.id.playback_date_time_rl, "field 'mPlaybackDateTimeRl'", RelativeLayout.class);
    target.mPlaybackTimezoneRl = Utils.findRequiredViewAsType(source, R.id.playback_timezone_rl, "field 'mPlaybackTimezoneRl'", RelativeLayout.class);
    target.mPlaybackLoadingLl = Utils.findRequiredViewAsType(source, R.id.playback_loading_ll, "field 'mPlaybackLoadingLl'", LinearLayout.class);
    target.mPlaybackLoadingIv = Utils.findRequiredViewAsType(source, R.id.playback_loading_iv, "field 'mPlaybackLoadingIv'", ImageView.class);
    target.mPlaybackLoadingTv = Utils.findRequiredViewAsType(source, R.id.playback_loading_tv, "field 'mPlaybackLoadingTv'", TextView.class);
    // playback_bottom_rv is bound as JARecyclerView; if the layout holds a view of another type
    // for this id, the cast fails.
    target.mPlaybackBottomRv = Utils.findRequiredViewAsType(source, R.id.playback_bottom_rv, "field 'mPlaybackBottomRv'", JARecyclerView.class);
    // Unlike the other listeners, this one calls onPlayBackHelpClick with no argument and discards
    // the clicked view. The field is cast to PressedImageView, so the layout must declare that
    // type for this id.
    view = Utils.findRequiredView(source, R.id.play_back_help_iv, "field 'mPlayBackHelpIv' and method 'onPlayBackHelpClick'");
    target.mPlayBackHelpIv = Utils.castView(view, R.id.play_back_help_iv, "field 'mPlayBackHelpIv'", PressedImageView.class);
    playHelpIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayBackHelpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventControlFragment target = this.target;
    // Reading target into a local and clearing the field before anything else means a second
    // unbind throws IllegalStateException instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the view tree; any fragment code that runs after
    // unbind must expect them to be null.
    target.mDisplayFunctionControlRv = null;
    target.mPlaybackFunctionLl = null;
    target.mPlaybackRecordTypeRg = null;
    target.mPlaybackCloudRecordRb = null;
    target.mPlaybackTfRecordRb = null;
    target.mPlaybackTitleTv = null;
    target.mPlaybackDescriptionIv = null;
    target.mPlaybackDescriptionTv = null;
    target.mPlaybackBuyTv = null;
    target.mPlaybackTipLl = null;
    target.mDateTimeBar = null;
    target.mPlaybackTimeSeekIv = null;
    target.mPlaybackTimeLayoutFl = null;
    target.mPlaybackRecordThumbnailRv = null;
    target.mPlaybackVideoThumbnailFl = null;
    target.mPlaybackNodataTip = null;
    target.mPlaybackNodataTipLv = null;
    target.mDisplayFunctionPlaybackPreviousIv = null;
    target.mDisplayFunctionPlaybackDateIv = null;
    target.mDisplayFunctionPlaybackDateTv = null;
    target.mDisplayFunctionPlaybackTimeTv = null;
    target.mPlaybackRecordDurationTv = null;
    target.mDisplayFunctionPlaybackNextIv = null;
    target.mPlaybackDateTimeRl = null;
    target.mPlaybackTimezoneRl = null;
    target.mPlaybackLoadingLl = null;
    target.mPlaybackLoadingIv = null;
    target.mPlaybackLoadingTv = null;
    target.mPlaybackBottomRv = null;
    target.mPlayBackHelpIv = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captured target and would otherwise keep the fragment reachable through the view.
    playbackTimeSeekIvView.setOnClickListener(null);
    playbackTimeSeekIvView = null;
    playbackPreviousIvView.setOnClickListener(null);
    playbackPreviousIvView = null;
    playbackDateIvView.setOnClickListener(null);
    playbackDateIvView = null;
    playbackDateTvView.setOnClickListener(null);
    playbackDateTvView = null;
    playbackTimeTvView.setOnClickListener(null);
    playbackTimeTvView = null;
    playbackNextIvView.setOnClickListener(null);
    playbackNextIvView = null;
    playHelpIvView.setOnClickListener(null);
    playHelpIvView = null;
  }
}
