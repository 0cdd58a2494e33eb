/*
 * Binds AlarmDisplayActivity's view fields and click handlers to its layout using ButterKnife, and
 * undoes that in unbind. The constructor finds each view by id and casts it where a type is
 * needed; a missing required view makes it throw, with the given description in the message. Views
 * that get a handler are also kept in this class's fields, so unbind can detach their listeners
 * later. Clicks go through debounced listeners, while the record checkbox forwards its checked
 * state. unbind may succeed only once: it nulls the activity's view fields, removes the listeners
 * and throws if called again.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.modulemain.R;

public class AlarmDisplayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private AlarmDisplayActivity target;

  /**
   * Kept only so unbind can remove listeners. The back and screenshot views have no field on the
   * activity and are reachable only through these.
   */
  private View mSoundView;
  private View mFullScreenView;
  private View mReplayView;
  private View mRecordView;
  private View mLookOverView;
  private View mTitleBackView;
  private View mScreenShotView;

  /**
   * Uses the window's decor view as the search root, so ids resolve anywhere in the activity's
   * layout. It must run on the UI thread.
   */
  @UiThread
  public AlarmDisplayActivity_ViewBinding(AlarmDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmDisplayActivity_ViewBinding(final AlarmDisplayActivity target, View source) {
    this.target = target;

    target.mTitleFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    target.mDisplay = Utils.findRequiredViewAsType(source, R.id.person_alarm_ja_display, "field 'mDisplay'", JAGLSurfaceView.class);
    target.mDisplayFl = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_container_fl, "field 'mDisplayFl'", FrameLayout.class);
    target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_menu_ll, "field 'mMenuLl'", LinearLayout.class);
    // A local that is reused for each view that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.person_alarm_voice_tv, "field 'mSoundTv' and method 'onSoundClicked'");
    target.mSoundTv = Utils.castView(view, R.id.person_alarm_voice_tv, "field 'mSoundTv'", TextView.class);
    mSoundView = view;
    // A debouncing listener ignores clicks that arrive right after one it has already handled, so
    // a quick double tap runs onSoundClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.person_alarm_full_screen_iv, "field 'mFullScreenIv' and method 'onFullScreenClicked'");
    target.mFullScreenIv = Utils.castView(view, R.id.person_alarm_full_screen_iv, "field 'mFullScreenIv'", ImageView.class);
    mFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullScreenClicked();
      }
    });
    // Bound as a plain View, with no cast, because only View methods are needed.
    target.mTitleDivideLineV = Utils.findRequiredView(source, R.id.person_alarm_title_divide_line, "field 'mTitleDivideLineV'");
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.person_alarm_duration_tv, "field 'mDurationTv'", TextView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_progress_tv, "field 'mProgressTv'", TextView.class);
    target.mProgressSb = Utils.findRequiredViewAsType(source, R.id.person_alarm_progress_sb, "field 'mProgressSb'", SeekBar.class);
    target.mDisplayFloatRecordStatusV = Utils.findRequiredView(source, R.id.person_alarm_record_status_v, "field 'mDisplayFloatRecordStatusV'");
    target.mDisplayFloatRecordStatusTv = Utils.findRequiredViewAsType(source, R.id.person_alarm_record_status_tv, "field 'mDisplayFloatRecordStatusTv'", TextView.class);
    target.mDisplayFloatRecordStatusLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_record_status_ll, "field 'mDisplayFloatRecordStatusLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.person_alarm_display_play_iv, "field 'mReplayIv' and method 'onReplayClicked'");
    target.mReplayIv = Utils.castView(view, R.id.person_alarm_display_play_iv, "field 'mReplayIv'", ImageView.class);
    mReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplayClicked();
      }
    });
    target.mPlayLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_play_ll, "field 'mPlayLl'", LinearLayout.class);
    target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_title_ll, "field 'mTitleLl'", LinearLayout.class);
    // The checkbox uses a checked-change listener rather than a click listener, so it also fires
    // when the checked state is changed from code.
    view = Utils.findRequiredView(source, R.id.person_alarm_record_cb, "field 'mRecordCb' and method 'onRecordCheckedChanged'");
    target.mRecordCb = Utils.castView(view, R.id.person_alarm_record_cb, "field 'mRecordCb'", CheckBox.class);
    mRecordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes on only the new checked state (p1); the button argument is dropped.
        target.onRecordCheckedChanged(p1);
      }
    });
    target.mWaitTipsLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_wait_tips_ll, "field 'mWaitTipsLl'", LinearLayout.class);
    target.mWaitTimeTv = Utils.findRequiredViewAsType(source, R.id.person_alarm_wait_time_tv, "field 'mWaitTimeTv'", TextView.class);
    target.noVideoRl = Utils.findRequiredViewAsType(source, R.id.no_vide_rv, "field 'noVideoRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.person_display_look_over_completed_video_tv, "field 'lookOverCompletedVideoTv' and method 'onCompletedVideoClicked'");
    target.lookOverCompletedVideoTv = Utils.castView(view, R.id.person_display_look_over_completed_video_tv, "field 'lookOverCompletedVideoTv'", TextView.class);
    mLookOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompletedVideoClicked();
      }
    });
    // The back area gets a handler but no activity field.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBackClicked'");
    mTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // The screenshot view, like the back area, is bound for its click handler only.
    view = Utils.findRequiredView(source, R.id.person_alarm_screen_shot_tv, "method 'onClickCapture'");
    mScreenShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCapture();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlarmDisplayActivity target = this.target;
    // Guards against a second call: once target is null, further calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so any later call stops at the guard above.
    this.target = null;

    target.mTitleFl = null;
    target.mTitleTv = null;
    target.mDisplay = null;
    target.mDisplayFl = null;
    target.mMenuLl = null;
    target.mSoundTv = null;
    target.mFullScreenIv = null;
    target.mTitleDivideLineV = null;
    target.mDurationTv = null;
    target.mProgressTv = null;
    target.mProgressSb = null;
    target.mDisplayFloatRecordStatusV = null;
    target.mDisplayFloatRecordStatusTv = null;
    target.mDisplayFloatRecordStatusLl = null;
    target.mReplayIv = null;
    target.mPlayLl = null;
    target.mTitleLl = null;
    target.mRecordCb = null;
    target.mWaitTipsLl = null;
    target.mWaitTimeTv = null;
    target.noVideoRl = null;
    target.lookOverCompletedVideoTv = null;

    // Each anonymous listener holds the activity, so detaching them removes those references from
    // the views.
    mSoundView.setOnClickListener(null);
    mSoundView = null;
    mFullScreenView.setOnClickListener(null);
    mFullScreenView = null;
    mReplayView.setOnClickListener(null);
    mReplayView = null;
    ((CompoundButton) mRecordView).setOnCheckedChangeListener(null);
    mRecordView = null;
    mLookOverView.setOnClickListener(null);
    mLookOverView = null;
    mTitleBackView.setOnClickListener(null);
    mTitleBackView = null;
    mScreenShotView.setOnClickListener(null);
    mScreenShotView = null;
  }
}
