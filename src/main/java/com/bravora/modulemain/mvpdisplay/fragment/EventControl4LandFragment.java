/*
 * Shows the same day's records and play time as the portrait panel, in a landscape layout, and
 * leaves every action to that panel. The portrait panel links itself through setEventControl and
 * then pushes records and times here through showRecords and showPlayTime. Function clicks, time
 * bar drags and seek taps all go back to it.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravora.commonutils.pojo.TimeBarInfo;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.DateTimeBarViewV3;

import java.util.List;

/**
 * The playback panel over the video in landscape: the day's time bar and the playback functions.
 * It mirrors the portrait {@link EventControlFragment}, which keeps the records and plays them.
 */
public class EventControl4LandFragment extends DisplayFragment {

    JARecyclerView mPlaybackRecordThumbnailLandRv;
    DateTimeBarViewV3 mDateTimeBar;
    ImageView mPlaybackTimeSeekLandIv;
    JARecyclerView mDisplayFunctionEventControlLandRv;
    JARecyclerView mDisplayFunctionEventControl2LandRv;
    FrameLayout mDisplayPlaybackTimeBarFl;

    private Unbinder mUnbinder;
    private EventControlFragment mEventControl;

    /**
     * Called from EventControlFragment.setLandFragment. It must run before onCreateView, which
     * hands the portrait panel to the function lists and the time bar.
     */
    void setEventControl(EventControlFragment eventControl) {
        mEventControl = eventControl;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_event_control_land, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Uses the same function sets as the portrait panel, with the portrait panel as listener,
        // so a click here runs its onFunctionClick.
        mViewHelper.bind(mDisplayFunctionEventControlLandRv, EventControlFragment.PLAYBACK_FUNCTIONS, mEventControl);
        mViewHelper.bind(mDisplayFunctionEventControl2LandRv, EventControlFragment.BOTTOM_FUNCTIONS, mEventControl);
        // The record list belongs to the portrait panel; here only the time bar is shown.
        mPlaybackRecordThumbnailLandRv.setVisibility(View.GONE);
        // Drags on this bar call the portrait panel's onTimeChanged, which seeks.
        mDateTimeBar.setOnTimeChangedListener(mEventControl);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public boolean isPlayback() {
        return true;
    }

    void showRecords(long dayStart, List<TimeBarInfo> records) {
        // Lets the portrait panel push records while this panel has no bound views.
        if (mDateTimeBar != null) {
            mDateTimeBar.setRecords(dayStart, records);
        }
    }

    void showPlayTime(long time) {
        if (mDateTimeBar != null) {
            mDateTimeBar.setCurrentTime(time);
        }
    }

    void onTimebarSeekerClicked(View v) {
        // Seeks to the bar's cursor time through the portrait panel, which shows a toast when
        // nothing can play there.
        mEventControl.seek(mDateTimeBar.getCurrentTime());
    }
}
