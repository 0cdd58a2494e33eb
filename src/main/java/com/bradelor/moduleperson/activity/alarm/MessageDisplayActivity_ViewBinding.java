/*
 * Binds the views of MessageDisplayActivity's layout to its fields and wires its click and check
 * handlers, then undoes both in unbind. The two-argument constructor first lets the superclass
 * bind its own views. It then looks up each view by id, casts it, stores it on the target and, for
 * interactive views, keeps it in a private field so unbind can detach the listener later. unbind
 * clears the target's fields and these listeners, then calls the superclass unbind. Calls must go
 * construct, then unbind, and unbind works only once.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jagles.video.GLVideoDisplay;
import com.bradelor.moduleperson.R;

/**
 * 功能描述：录像播放界面绑定类
 */
public class MessageDisplayActivity_ViewBinding extends BaseMessageScreenInfoActivity_ViewBinding {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private MessageDisplayActivity target;

    /**
     * These fields keep every view that got a listener. The completed-video, screenshot and back
     * views have no field on the target, so without these references unbind could not reach them
     * to remove their listeners.
     */
    private View voiceTvView;
    private View fullScreenIvView;
    private View replayIvView;
    private View recordCbView;
    private View completedVideoTvView;
    private View screenShotTvView;
    private View backFlView;

    @UiThread
    public MessageDisplayActivity_ViewBinding(MessageDisplayActivity target) {
        // Uses the window's decor view as the search root so any view in the activity's layout can
        // be found; the content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDisplayActivity_ViewBinding(final MessageDisplayActivity target, View source) {
        // The superclass binds its views first; unbind reverses this order.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error message.
        target.mDisplay = Utils.findRequiredViewAsType(source, R.id.person_alarm_ja_display, "field 'mDisplay'", GLVideoDisplay.class);
        target.mTitleBarBgFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleBarBgFl'", FrameLayout.class);
        target.mDisplayFl = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_container_fl, "field 'mDisplayFl'", FrameLayout.class);
        target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_menu_ll, "field 'mMenuLl'", LinearLayout.class);
        // Finding and casting are separate steps here because the same view both fills a field and
        // receives a listener, which is why the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.person_alarm_voice_tv, "field 'mVoiceTv' and method 'onClickVoice'");
        target.mVoiceTv = Utils.castView(view, R.id.person_alarm_voice_tv, "field 'mVoiceTv'", TextView.class);
        voiceTvView = view;
        // DebouncingOnClickListener suppresses further clicks that arrive before it re-enables, so
        // a quick double tap does not call onClickVoice twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.person_alarm_full_screen_iv, "field 'mFullScreenIv' and method 'onClickFullScreen'");
        target.mFullScreenIv = Utils.castView(view, R.id.person_alarm_full_screen_iv, "field 'mFullScreenIv'", ImageView.class);
        fullScreenIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFullScreen();
            }
        });
        target.mTitleDivideLineV = Utils.findRequiredView(source, R.id.person_alarm_title_divide_line, "field 'mTitleDivideLineV'");
        target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.person_alarm_duration_tv, "field 'mDurationTv'", TextView.class);
        target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_progress_tv, "field 'mProgressTv'", TextView.class);
        target.mProgressSb = Utils.findRequiredViewAsType(source, R.id.person_alarm_progress_sb, "field 'mProgressSb'", SeekBar.class);
        target.mRecordingStateIv = Utils.findRequiredViewAsType(source, R.id.person_alarm_recording_state_iv, "field 'mRecordingStateIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.person_alarm_display_play_iv, "field 'mReplayIv' and method 'onClickReplay'");
        target.mReplayIv = Utils.castView(view, R.id.person_alarm_display_play_iv, "field 'mReplayIv'", ImageView.class);
        replayIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReplay();
            }
        });
        target.mPlayLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_play_ll, "field 'mPlayLl'", LinearLayout.class);
        target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_title_ll, "field 'mTitleLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.person_alarm_record_cb, "field 'mRecordCb' and method 'onCheckedRecord'");
        target.mRecordCb = Utils.castView(view, R.id.person_alarm_record_cb, "field 'mRecordCb'", CheckBox.class);
        recordCbView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Receives the new checked state. The listener also fires when code calls setChecked
            // with a changed state, not only on user taps.
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Passes only the boolean state; the CompoundButton argument is ignored.
                target.onCheckedRecord(p1);
            }
        });
        target.mWaitTipsLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_wait_tips_ll, "field 'mWaitTipsLl'", LinearLayout.class);
        target.mWaitTimeTv = Utils.findRequiredViewAsType(source, R.id.person_alarm_wait_time_tv, "field 'mWaitTimeTv'", TextView.class);
        target.mLoadingIv = Utils.findRequiredViewAsType(source, R.id.person_alarm_loading, "field 'mLoadingIv'", ImageView.class);
        // This view has no field on the target, so it is kept only in completedVideoTvView for
        // listener removal.
        view = Utils.findRequiredView(source, R.id.person_display_look_over_completed_video_tv, "method 'onClickCompletedVideo'");
        completedVideoTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCompletedVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.person_alarm_screen_shot_tv, "method 'onClickCapture'");
        screenShotTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCapture();
            }
        });
        // The back view comes from the shared title bar layout and is bound by id like the others.
        view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
        backFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        MessageDisplayActivity target = this.target;
        // A second unbind call ends here with an exception instead of a NullPointerException on
        // the cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the remaining work, so later calls see the bindings as gone.
        this.target = null;

        target.mDisplay = null;
        target.mTitleBarBgFl = null;
        target.mDisplayFl = null;
        target.mMenuLl = null;
        target.mVoiceTv = null;
        target.mFullScreenIv = null;
        target.mTitleDivideLineV = null;
        target.mDurationTv = null;
        target.mProgressTv = null;
        target.mProgressSb = null;
        target.mRecordingStateIv = null;
        target.mReplayIv = null;
        target.mPlayLl = null;
        target.mTitleLl = null;
        target.mRecordCb = null;
        target.mWaitTipsLl = null;
        target.mWaitTimeTv = null;
        target.mLoadingIv = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable.
        voiceTvView.setOnClickListener(null);
        voiceTvView = null;
        fullScreenIvView.setOnClickListener(null);
        fullScreenIvView = null;
        replayIvView.setOnClickListener(null);
        replayIvView = null;
        ((CompoundButton) recordCbView).setOnCheckedChangeListener(null);
        recordCbView = null;
        completedVideoTvView.setOnClickListener(null);
        completedVideoTvView = null;
        screenShotTvView.setOnClickListener(null);
        screenShotTvView = null;
        backFlView.setOnClickListener(null);
        backFlView = null;

        // Runs last so the superclass releases its own bindings after this class's, mirroring the
        // constructor order.
        super.unbind();
    }
}
