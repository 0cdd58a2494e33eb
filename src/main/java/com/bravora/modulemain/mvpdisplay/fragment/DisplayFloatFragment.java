/*
 * Shows live and playback status over the video and passes its button taps to an action listener.
 * A presenter, set before the view is created, receives the arguments and channel at creation and
 * later Bundles through update, and answers through the IView methods that show or hide each part.
 * Two runnables on one main-thread Handler do the repeating work: one advances the record clock
 * each second, the other moves the head to the next preset every CRUISE_STEP_MS. Both runnables
 * are removed when the view is destroyed. The next preset index and the go-back time stay in
 * fields between calls.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvafen.bussiness.device.ptz.PTZPreset;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.mvpdisplay.presenter.PTZControlPresenter;

import java.util.List;
import java.util.Locale;

/**
 * The overlay over the video: record and talk status, page, traffic, battery, the play and full
 * screen buttons, the cruise switch (while on, the head goes round the presets), and the "go back
 * to where playback was left" tip.
 */
public class DisplayFloatFragment extends DisplayFragment implements FloatWidgetContact.IView {

    /** How long the cruise keeps the head at each preset, in ms. */
    static final long CRUISE_STEP_MS = 5000;

    ImageView mDisplayFloatVoiceStatusIv;
    TextView mDisplayFloatVoiceStatusTv;
    LinearLayout mDisplayFloatVoiceStatusLl;
    View mDisplayFloatRecordStatusV;
    TextView mDisplayFloatRecordStatusTv;
    LinearLayout mDisplayFloatRecordStatusLl;
    TextView mDisplayFloatPageTv;
    LinearLayout mDisplayFloatPageLl;
    ImageView mDisplayFloatSignalCancelIv;
    LinearLayout mDisplayFloatSignalLl;
    TextView mDisplayFloatNetworkTv;
    LinearLayout mDisplayFloatNetworkLl;
    TextView mDisplayFloatNetworkFlowTv;
    LinearLayout mDisplayFloatNetworkFlowLl;
    ImageView mDisplayFloatCruiseIv;
    ImageView mDisplayFloatFullScreenIv;
    ImageView mDisplayFloatPlayIv;
    ImageView mDisplayFloatFastRePlayIv;
    ImageView mDisplayFloatVerticalFastRePlayIv;
    LinearLayout mDisplayFloatBatteryLl;
    BatteryView mDisplayFloatBatteryBv;
    TextView mDisplayFloatBatteryTv;
    FrameLayout mDisplayFloatFl;
    FrameLayout mFloatContainerFl;
    LinearLayout mDisplayWeakNetworkLl;
    TextView mWeekNetworkTipTv;
    TextView mDisplayFloatSceenZoomTV;
    RelativeLayout mLastPlayBacktoTipsRl;
    TextView mLastPlayBacktoTv;
    TextView mGoOnPlayTv;
    ImageView mCancleIv;

    private Unbinder mUnbinder;
    private FloatWidgetContact.Presenter mPresenter;
    private OnFloatActionListener mListener;
    /**
     * Runs the record tick and the cruise step on the main thread, so both may touch views
     * directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds shown on the record clock; showRecordStatus sets it and each tick adds one.
     */
    private int mRecordSeconds;
    /**
     * Play time to go back to, in seconds; it stays -1 until handleLastPlayBackTo gives one, and
     * onGoonPlayClicked passes it on only when it is not negative.
     */
    private int mLastBackTo = -1;
    /**
     * Whether cruise is on; lets onCruiseClicked turn cruise off even when the presenter no longer
     * allows cruising.
     */
    private boolean mCruiseOn;
    private PTZControlPresenter mPTZPresenter;
    /**
     * Index of the next preset to visit; it keeps growing and is wrapped each time it is used.
     */
    private int mCruiseIndex;
    private final Runnable mRecordTick = new Runnable() {
        @Override
        public void run() {
            mRecordSeconds++;
            showRecordTime();
            // Reposts itself so the clock keeps running; only removeCallbacks in hideRecordStatus,
            // showRecordStatus or onDestroyView stops it.
            mHandler.postDelayed(this, 1000);
        }
    };
    private final Runnable mCruiseStep = new Runnable() {
        @Override
        public void run() {
            List<PTZPreset> presets = mPTZPresenter.getPresets();
            if (!presets.isEmpty()) {
                // Wraps the index into the current list, which can change size between steps: with
                // 3 presets an index of 3 becomes 0, so the tour starts again at the first preset.
                mCruiseIndex = mCruiseIndex % presets.size();
                // Post-increment: this step goes to the wrapped index and the next step targets
                // the one after it.
                mPTZPresenter.go(presets.get(mCruiseIndex++).getPosition());
            }
            // Reposts even when there are no presets, so the loop keeps checking until
            // switchCruise(false) or onDestroyView removes it.
            mHandler.postDelayed(this, CRUISE_STEP_MS);
        }
    };

    /**
     * Must be set before the view is created, because onCreateView attaches the view to it
     * straight away.
     */
    public void setPresenter(FloatWidgetContact.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Read only by the cruise step, which takes the presets from it and sends the head to each
     * one.
     */
    public void setPTZPresenter(PTZControlPresenter presenter) {
        mPTZPresenter = presenter;
    }

    public void setOnFloatActionListener(OnFloatActionListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_display_float, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Attaches first, so the presenter has a view to answer into when it receives the
        // arguments and channel.
        mPresenter.attachView(this);
        mPresenter.setArguments(getArguments());
        mPresenter.selectChannel(getChannel());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops both repeating runnables before the views are unbound; otherwise they would keep
        // posting and writing to views that no longer exist.
        mHandler.removeCallbacks(mRecordTick);
        mHandler.removeCallbacks(mCruiseStep);
        mPresenter.detachView();
        mUnbinder.unbind();
    }

    /**
     * Passes a state change (FloatWidgetContact's BUNDLE_ keys) to the overlay.
     */
    public void update(Bundle bundle) {
        mPresenter.setArguments(bundle);
    }

    void onCruiseClicked() {
        // Turning cruise on needs the presenter's approval, but turning it off is always allowed
        // because mCruiseOn alone passes the check.
        if (mPresenter.checkCanCruise() || mCruiseOn) {
            switchCruise(!mCruiseOn);
        }
    }

    void onFullScreenClicked() {
        // Flips the orientation: landscape goes to portrait, and anything else goes to landscape.
        getActivity().setRequestedOrientation(isLandscapeDisplay()
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    void onPlayClicked(View v) {
        // Hides the button before telling the listener, so it stays hidden until showPlayButton is
        // called again.
        hidePlayButton();
        if (mListener != null) {
            mListener.onPlayClicked();
        }
    }

    void onGoonPlayClicked() {
        mLastPlayBacktoTipsRl.setVisibility(View.GONE);
        // The tip is hidden either way, but the listener hears only of a real time, never the -1
        // that means none.
        if (mListener != null && mLastBackTo >= 0) {
            mListener.onGoOnPlay(mLastBackTo);
        }
    }

    void onCancleClicked() {
        mLastPlayBacktoTipsRl.setVisibility(View.GONE);
        if (mListener != null) {
            mListener.onCancelGoOnPlay();
        }
    }

    void onClickedCancelPrompt() {
        mFloatContainerFl.setVisibility(View.GONE);
    }

    // ---- FloatWidgetContact.IView ----

    @Override
    public void hideRecordStatus() {
        // Stops the clock together with hiding, so a hidden record mark no longer updates.
        mHandler.removeCallbacks(mRecordTick);
        mDisplayFloatRecordStatusLl.setVisibility(View.GONE);
    }

    @Override
    public void hideTalkStatus() {
        mDisplayFloatVoiceStatusLl.setVisibility(View.GONE);
    }

    /**
     * Shows the record mark with a running time, starting from the given seconds.
     */
    @Override
    public void showRecordStatus(int timmer) {
        // Removes any pending tick first; otherwise a restart would leave two ticks running and
        // the clock would count two seconds per second.
        mHandler.removeCallbacks(mRecordTick);
        mRecordSeconds = timmer;
        showRecordTime();
        mDisplayFloatRecordStatusLl.setVisibility(View.VISIBLE);
        // The first tick comes a second later, because showRecordTime has already shown the start
        // value.
        mHandler.postDelayed(mRecordTick, 1000);
    }

    private void showRecordTime() {
        // Minutes and seconds, padded to two digits: 125 seconds shows as 02:05, and 6000 seconds
        // as 100:00 because minutes are not capped.
        mDisplayFloatRecordStatusTv.setText(String.format(Locale.getDefault(), "%02d:%02d", mRecordSeconds / 60, mRecordSeconds % 60));
    }

    @Override
    public void showPlayButton() {
        mDisplayFloatPlayIv.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isPlayButtonShowing() {
        return mDisplayFloatPlayIv.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hidePlayButton() {
        mDisplayFloatPlayIv.setVisibility(View.GONE);
    }

    @Override
    public void showCruise(boolean visiable) {
        mDisplayFloatCruiseIv.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void switchCruise(boolean ischeck) {
        mCruiseOn = ischeck;
        mDisplayFloatCruiseIv.setSelected(ischeck);
        // Always clears the pending step first, so switching on twice still leaves only one loop
        // running.
        mHandler.removeCallbacks(mCruiseStep);
        if (ischeck) {
            // Posts with no delay, so the first preset is visited at once and the next one after
            // CRUISE_STEP_MS.
            mHandler.post(mCruiseStep);
        }
    }

    @Override
    public void showLTEDataTraffic(float streamSpeed) {
        // One decimal place in the default locale: 12.345 shows as 12.3 MB, using the locale's
        // decimal separator.
        mDisplayFloatNetworkFlowTv.setText(String.format(Locale.getDefault(), "%.1f MB", streamSpeed));
        mDisplayFloatNetworkFlowLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStreamSpeed(String streamSpeed) {
        mDisplayFloatNetworkTv.setText(streamSpeed);
        mDisplayFloatNetworkLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPage(int currentPage, int pageCount) {
        // Page 2 of 5 shows as 2/5.
        mDisplayFloatPageTv.setText(currentPage + "/" + pageCount);
        mDisplayFloatPageLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBatteryInfo(String description, int level, boolean isCharging) {
        mDisplayFloatBatteryBv.setPower(level);
        mDisplayFloatBatteryTv.setText(description);
        mDisplayFloatBatteryLl.setVisibility(View.VISIBLE);
    }

    /**
     * @param backto where playback was left (seconds), or -1 to hide the tip
     */
    @Override
    public void handleLastPlayBackTo(int backto, String formattime) {
        // Stored before the check, so a negative value also clears any earlier go-back time.
        mLastBackTo = backto;
        if (backto < 0) {
            mLastPlayBacktoTipsRl.setVisibility(View.GONE);
            return;
        }
        // formattime is already formatted text and goes into the string; backto is kept for the
        // listener.
        mLastPlayBacktoTv.setText(getString(R.string.main_display_last_play_back_to, formattime));
        mLastPlayBacktoTipsRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWeekNetworkUI(boolean floatDisplayVisibility) {
        mWeekNetworkTipTv.setText(R.string.main_display_weak_network);
        // The tip text is set on every call; the flag decides only whether the weak-network row
        // shows.
        mDisplayWeakNetworkLl.setVisibility(floatDisplayVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTalkStatus(@StringRes int statusRes, @DrawableRes int iconRes) {
        mDisplayFloatVoiceStatusTv.setText(statusRes);
        mDisplayFloatVoiceStatusIv.setImageResource(iconRes);
        mDisplayFloatVoiceStatusLl.setVisibility(View.VISIBLE);
    }

    /**
     * What the overlay's buttons ask of the screen.
     */
    public interface OnFloatActionListener {

        void onPlayClicked();

        /**
         * Called from this class only with a go-back time in seconds that is not negative.
         */
        void onGoOnPlay(int time);

        void onCancelGoOnPlay();
    }
}
