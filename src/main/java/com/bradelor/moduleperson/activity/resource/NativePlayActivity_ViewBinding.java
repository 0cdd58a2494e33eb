/*
 * Wires the views of a video playback screen into fields of NativePlayActivity and routes clicks
 * on six views to its handler methods, using Butter Knife lookups. The constructor must run after
 * the activity's layout is in place, since each view is found by ID under the given root. The
 * binding keeps its own reference to each clicked view so that unbind can detach the listeners
 * later. unbind clears the activity's view fields and those listeners, and it may be called only
 * once, because target is nulled to mark the bindings as cleared.
 */
package com.bradelor.moduleperson.activity.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.widget.SimpleSurfaceView;

public class NativePlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null and uses that null as its
   * already-unbound marker.
   */
  private NativePlayActivity target;

  /**
   * Each clicked view is held here, apart from the activity's fields, because the back and display
   * views have no field on the target, yet unbind must still remove their listeners.
   */
  private View mPlayPauseView;

  private View mScreenView;

  private View mCenterPlayView;

  private View mRightLayoutView;

  private View mBackView;

  private View mSurfaceView;

  @UiThread
  public NativePlayActivity_ViewBinding(NativePlayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NativePlayActivity_ViewBinding(final NativePlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view is not of the given class;
    // the quoted text names the member in that error.
    target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.current_time_tv, "field 'mCurrentTimeTv'", TextView.class);
    target.mProgressSb = Utils.findRequiredViewAsType(source, R.id.progress_sb, "field 'mProgressSb'", SeekBar.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.total_time_tv, "field 'mTotalTimeTv'", TextView.class);
    target.mOperateBarLl = Utils.findRequiredViewAsType(source, R.id.operate_bar_ll, "field 'mOperateBarLl'", LinearLayout.class);
    // This view backs both a field and a click handler, so it is looked up once and then cast, and
    // the quoted text names both in any error.
    view = Utils.findRequiredView(source, R.id.play_pause_iv, "field 'mPlayPauseIv' and method 'onPlayClicked'");
    target.mPlayPauseIv = Utils.castView(view, R.id.play_pause_iv, "field 'mPlayPauseIv'", ImageView.class);
    mPlayPauseView = view;
    // Clicks on play_pause_iv and center_play both reach onPlayClicked, so playback is toggled the
    // same way from either control.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_iv, "field 'mScreenIv' and method 'onChangeScreen'");
    target.mScreenIv = Utils.castView(view, R.id.screen_iv, "field 'mScreenIv'", ImageView.class);
    mScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on to onChangeScreen, whereas onPlayClicked and onSurfaceClick
        // take no argument.
        target.onChangeScreen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_play, "field 'mCenterPlay' and method 'onPlayClicked'");
    target.mCenterPlay = Utils.castView(view, R.id.center_play, "field 'mCenterPlay'", ImageView.class);
    mCenterPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClicked();
      }
    });
    target.mOperateBarFl = Utils.findRequiredViewAsType(source, R.id.operate_bar_fl, "field 'mOperateBarFl'", FrameLayout.class);
    target.mScreenRl = Utils.findRequiredViewAsType(source, R.id.screen_rl, "field 'mScreenRl'", RelativeLayout.class);
    target.mVideoSurface = Utils.findRequiredViewAsType(source, R.id.video_preview_sv, "field 'mVideoSurface'", SimpleSurfaceView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mRightLayout' and method 'onShareClicker'");
    target.mRightLayout = Utils.castView(view, R.id.common_title_right2_fl, "field 'mRightLayout'", FrameLayout.class);
    mRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicker(p0);
      }
    });
    target.mTitleBarThemeTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleBarThemeTv'", TextView.class);
    target.mTitleBarFuncIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mTitleBarFuncIv'", ImageView.class);
    // mTitleLine is bound as a plain View, so no type check is made.
    target.mTitleLine = Utils.findRequiredView(source, R.id.common_title_bottom_line, "field 'mTitleLine'");
    target.mTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mTitleBackIv'", ImageView.class);
    // The back and display views get only a listener and no field, so mBackView and mSurfaceView
    // are the only references to them.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBackClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_ll, "method 'onSurfaceClick'");
    mSurfaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSurfaceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NativePlayActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so the guard above trips on every later call.
    this.target = null;

    target.mCurrentTimeTv = null;
    target.mProgressSb = null;
    target.mTotalTimeTv = null;
    target.mOperateBarLl = null;
    target.mPlayPauseIv = null;
    target.mScreenIv = null;
    target.mCenterPlay = null;
    target.mOperateBarFl = null;
    target.mScreenRl = null;
    target.mVideoSurface = null;
    target.mTitleLayout = null;
    target.mRightLayout = null;
    target.mTitleBarThemeTv = null;
    target.mTitleBarFuncIv = null;
    target.mTitleLine = null;
    target.mTitleBackIv = null;

    // Removing each listener stops the anonymous classes, which capture target, from keeping the
    // activity reachable through its views.
    mPlayPauseView.setOnClickListener(null);
    mPlayPauseView = null;
    mScreenView.setOnClickListener(null);
    mScreenView = null;
    mCenterPlayView.setOnClickListener(null);
    mCenterPlayView = null;
    mRightLayoutView.setOnClickListener(null);
    mRightLayoutView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSurfaceView.setOnClickListener(null);
    mSurfaceView = null;
  }
}
