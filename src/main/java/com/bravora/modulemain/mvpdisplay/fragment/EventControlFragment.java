/*
 * Runs the playback panel: it turns the chosen day and the user's clicks into presenter calls, and
 * shows what the presenter reports back. selectDay is the hub: it sets mDay to the start of the
 * day, updates the date text and the next-day button, and asks the presenter to search. The answer
 * arrives through showSearchResult or showNoRecord, which fill the list, the time bar and the
 * linked landscape panel. Every way of picking a time (list item, time bar, time picker, seek
 * button) ends in seek. The calendar picker opens at once and is filled when the schedule arrives,
 * while the cloud picker is built only after the schedule comes back.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvafen.bussiness.device.event.EventProperty;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.pojo.TimeBarInfo;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.calendarview.Calendar;
import com.bravora.commonutils.weight.calendarview.CalendarView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.dialog.DatePickerDialog;
import com.bravora.modulemain.dialog.TimePickerDialog;
import com.bravora.modulemain.dialog.date.ZDatePickerDialog;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.EventControlPresenter;
import com.bravora.modulemain.widget.DateTimeBarViewV3;
import com.bravora.modulemain.widget.PressedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The playback panel: card or cloud records, the day shown (previous/next, or picked in the date
 * picker: the calendar for card records, the month pages with the cloud's record days for cloud
 * records), that day's records as a list and on the time bar, and the play time. Times are the
 * wall clock counted as UTC seconds (see {@link EventControlPresenter}).
 */
public class EventControlFragment extends DisplayFragment implements EventControlContact.IView,
        CalendarView.OnCalendarSelectListener, DisplayFunctionViewHelper.OnFunctionClickListener,
        DateTimeBarViewV3.OnTimeChangedListener {

    /**
     * The function buttons shown during playback; the landscape panel binds the same arrays with
     * this panel as listener.
     */
    static final int[] PLAYBACK_FUNCTIONS = {DisplayFunctionViewHelper.FUNC_SCREENSHOT, DisplayFunctionViewHelper.FUNC_RECORD,
            DisplayFunctionViewHelper.FUNC_SOUND};
    static final int[] BOTTOM_FUNCTIONS = {DisplayFunctionViewHelper.FUNC_LIVE};

    JARecyclerView mDisplayFunctionControlRv;
    LinearLayout mPlaybackFunctionLl;
    RadioGroup mPlaybackRecordTypeRg;
    RadioButton mPlaybackCloudRecordRb;
    RadioButton mPlaybackTfRecordRb;
    TextView mPlaybackTitleTv;
    ImageView mPlaybackDescriptionIv;
    TextView mPlaybackDescriptionTv;
    TextView mPlaybackBuyTv;
    LinearLayout mPlaybackTipLl;
    DateTimeBarViewV3 mDateTimeBar;
    ImageView mPlaybackTimeSeekIv;
    FrameLayout mPlaybackTimeLayoutFl;
    JARecyclerView mPlaybackRecordThumbnailRv;
    FrameLayout mPlaybackVideoThumbnailFl;
    TextView mPlaybackNodataTip;
    LinearLayout mPlaybackNodataTipLv;
    ImageView mDisplayFunctionPlaybackPreviousIv;
    ImageView mDisplayFunctionPlaybackDateIv;
    TextView mDisplayFunctionPlaybackDateTv;
    TextView mDisplayFunctionPlaybackTimeTv;
    TextView mPlaybackRecordDurationTv;
    ImageView mDisplayFunctionPlaybackNextIv;
    RelativeLayout mPlaybackDateTimeRl;
    RelativeLayout mPlaybackTimezoneRl;
    LinearLayout mPlaybackLoadingLl;
    ImageView mPlaybackLoadingIv;
    TextView mPlaybackLoadingTv;
    JARecyclerView mPlaybackBottomRv;
    PressedImageView mPlayBackHelpIv;

    private Unbinder mUnbinder;
    private EventControlContact.Presenter mPresenter;
    private OnPlaybackFunctionListener mFunctionListener;
    private EventControl4LandFragment mLandFragment;
    private DatePickerDialog mDatePickerDialog;
    private ZDatePickerDialog mCloudDatePickerDialog;
    /**
     * Set when the date button is pressed in cloud mode, so the next schedule opens the cloud
     * picker instead of filling the calendar; it is cleared as soon as it is used.
     */
    private boolean mCloudPickerPending;
    private final RecordAdapter mRecordAdapter = new RecordAdapter();
    /**
     * Records of the day shown; the adapter reads this list directly, so every change to it is
     * followed by a notify.
     */
    private final List<EventProperty> mRecords = new ArrayList<>();
    /**
     * Start of the day shown, in wall-clock UTC seconds, as set by selectDay.
     */
    private long mDay;
    /** The time the panel was opened at (an alarm), or -1. */
    private long mEventTime = -1;
    /**
     * The GMT formatters print the wall-clock seconds unchanged, with no shift for the phone's
     * time zone.
     */
    private final SimpleDateFormat mDateFormat = utc("yyyy-MM-dd");
    private final SimpleDateFormat mTimeFormat = utc("HH:mm:ss");

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // With GMT, mDay * 1000 formats as that day's date at 00:00:00 whatever the device's zone
        // is.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    /**
     * Must be set before the view is created, because onCreateView attaches to it and selectDay
     * calls it.
     */
    public void setPresenter(EventControlContact.Presenter presenter) {
        mPresenter = presenter;
    }

    public EventControlContact.Presenter getPresenter() {
        return mPresenter;
    }

    public void setOnPlaybackFunctionListener(OnPlaybackFunctionListener listener) {
        mFunctionListener = listener;
    }

    /**
     * The landscape panel that mirrors this one's records and time.
     */
    public void setLandFragment(EventControl4LandFragment landFragment) {
        mLandFragment = landFragment;
        // Links the two panels both ways; call this before the landscape panel creates its view,
        // since that view uses this panel as its listener.
        landFragment.setEventControl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_event_control, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Attaches before the selectDay call below, whose search may report back through this
        // view.
        mPresenter.attachView(this);
        mViewHelper.bind(mDisplayFunctionControlRv, PLAYBACK_FUNCTIONS, this);
        mViewHelper.bind(mPlaybackBottomRv, BOTTOM_FUNCTIONS, this);
        mPlaybackRecordThumbnailRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mPlaybackRecordThumbnailRv.setAdapter(mRecordAdapter);
        mDateTimeBar.setOnTimeChangedListener(this);
        mPlaybackRecordTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked button other than the cloud one counts as card records.
                mPresenter.changeReplayMode(checkedId == R.id.playback_cloud_record_rb
                        ? EventControlContact.EVENT_CLOUD : EventControlContact.EVENT_COMMON);
            }
        });
        Bundle args = getArguments();
        // containsKey tells a missing time from a stored one; without it getLong would return 0
        // and the panel would open at time 0.
        if (args != null && args.containsKey(EventControlContact.BUNDLE_EVENT_TIME)) {
            mEventTime = args.getLong(EventControlContact.BUNDLE_EVENT_TIME);
        }
        // Opens on the alarm's day when a time was given, otherwise on today.
        selectDay(mEventTime >= 0 ? mEventTime : EventControlPresenter.wallNow());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public boolean isPlayback() {
        return true;
    }

    public long getSelectedDay() {
        return mDay;
    }

    public List<EventProperty> getShownRecords() {
        // Returns a copy, so callers cannot change the list the adapter shows.
        return new ArrayList<>(mRecords);
    }

    /**
     * Shows the day the time falls on and searches its records.
     */
    public void selectDay(long time) {
        // dayStartOf's result becomes the shown day, while the full time, not the day start, goes
        // to the search below.
        mDay = EventControlPresenter.dayStartOf(time);
        mDisplayFunctionPlaybackDateTv.setText(mDateFormat.format(mDay * 1000L));
        // The next-day button is off while today is shown, so the panel cannot move into the
        // future.
        mDisplayFunctionPlaybackNextIv.setEnabled(!mPresenter.isOnToday(mDay));
        mPresenter.searchSameDayRecord(time);
    }

    void onPreviousDayClicked(View v) {
        // Moves one DAY earlier; no lower limit is checked here.
        selectDay(mDay - EventControlPresenter.DAY);
    }

    void onNextDayClicked(View v) {
        // Repeats the disabled button's rule for a click that arrives anyway.
        if (!mPresenter.isOnToday(mDay)) {
            selectDay(mDay + EventControlPresenter.DAY);
        }
    }

    void onDateClicked(View v) {
        if (mPresenter.getCurrentReplayMode() == EventControlContact.EVENT_CLOUD) {
            // The cloud's month picker opens once the days with cloud records are known.
            mCloudPickerPending = true;
            mPresenter.loadRecordSchedule();
            return;
        }
        // The calendar dialog is created once and reused, keeping its listener.
        if (mDatePickerDialog == null) {
            mDatePickerDialog = new DatePickerDialog();
            mDatePickerDialog.setOnCalendarSelectListener(this);
        }
        Bundle args = new Bundle();
        // The picker receives the day start in seconds, narrowed to int.
        args.putInt(DatePickerDialog.KEY_TIME_SELECTED, (int) mDay);
        mDatePickerDialog.setArguments(args);
        mDatePickerDialog.show(getChildFragmentManager(), "playback_date");
        // Loaded after the dialog is shown; the schedule reaches the open calendar through
        // showRecordSchedule.
        mPresenter.loadRecordSchedule();
    }

    public DatePickerDialog getDatePickerDialog() {
        return mDatePickerDialog;
    }

    public ZDatePickerDialog getCloudDatePickerDialog() {
        return mCloudDatePickerDialog;
    }

    private void showCloudDatePicker(List<TimeBarInfo> days) {
        // A new cloud picker is built each time, from the days just loaded.
        mCloudDatePickerDialog = new ZDatePickerDialog(getContext());
        // The picker works in milliseconds and the panel in seconds.
        mCloudDatePickerDialog.setTime(mDay * 1000L);
        mCloudDatePickerDialog.setDateRecordList(days);
        mCloudDatePickerDialog.setOnDialogClickListener(new ZDatePickerDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(View view, long selectedTime) {
                mCloudDatePickerDialog.dismiss();
                // Any button other than cancel selects a day; the picked milliseconds are turned
                // back into seconds.
                if (view.getId() != R.id.dialog_cancel_btn) {
                    selectDay(selectedTime / 1000);
                }
            }
        });
        mCloudDatePickerDialog.show(getChildFragmentManager(), "playback_cloud_date");
    }

    /**
     * A day picked in the date picker.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only a tap picks a day; selection changes that do not come from a tap are ignored.
        if (!isClick) {
            return;
        }
        // clear() drops the current time of day, so the result is the date's midnight in GMT, on
        // the same scale as mDay.
        java.util.Calendar day = java.util.Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        day.clear();
        // The view counts months from 1 and java.util.Calendar from 0, so month 3 is set as 2.
        day.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        long time = day.getTimeInMillis() / 1000;
        // A future day shows a toast and leaves the picker open; today passes because its midnight
        // is not after now.
        if (time > EventControlPresenter.wallNow()) {
            showToast(R.string.main_display_future_day);
            return;
        }
        mDatePickerDialog.dismiss();
        selectDay(time);
    }

    /**
     * Picks a time of the day shown and plays from there.
     */
    void onTimeClicked(View v) {
        final TimePickerDialog dialog = new TimePickerDialog(getContext());
        dialog.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public boolean onTimeSelected(int hour, int minute, int extra) {
                // 14:30 gives mDay + 50400 + 1800 = mDay + 52200.
                seek(mDay + hour * 3600 + minute * 60);
                return true;
            }
        });
        dialog.show();
    }

    void onTimebarSeekerClicked(View v) {
        // Plays from the cursor's current time.
        seek(mDateTimeBar.getCurrentTime());
    }

    /**
     * The time bar dragged: plays from where the finger lifts, before the play time moves the cursor on.
     */
    @Override
    public void onTimeChanged(long time) {
        seek(time);
    }

    public void seek(long time) {
        // Tries seekToTime first and calls startPlay only when that returns false; the toast shows
        // only when both return false.
        if (!mPresenter.seekToTime((int) time) && !mPresenter.startPlay((int) time)) {
            showToast(R.string.main_display_no_record_after);
        }
    }

    void onPlayBackHelpClick() {
        CommonTipDialog dialog = new CommonTipDialog(getContext());
        dialog.show();
        dialog.hideCancelBtn();
        dialog.mTitleTv.setText(R.string.main_display_playback_help_title);
        dialog.mContentTv.setText(R.string.main_display_playback_help);
    }

    @Override
    public void onFunctionClick(View view, int function) {
        if (mFunctionListener != null) {
            mFunctionListener.onPlaybackFunction(function);
        }
    }

    // ---- EventControlContact.IView ----

    @Override
    public void onSearchStart() {
        // Empties the list at once, so the old day's records do not show while the search runs.
        mRecords.clear();
        mRecordAdapter.notifyDataSetChanged();
        mPlaybackNodataTipLv.setVisibility(View.GONE);
    }

    @Override
    public void showPlayTime(long timestamp) {
        // Turns seconds into milliseconds and prints them in GMT as the wall-clock HH:mm:ss.
        mDisplayFunctionPlaybackTimeTv.setText(mTimeFormat.format(timestamp * 1000L));
        mDateTimeBar.setCurrentTime(timestamp);
        // Keeps the landscape panel's bar on the same time.
        if (mLandFragment != null) {
            mLandFragment.showPlayTime(timestamp);
        }
    }

    @Override
    public void showSearchResult(boolean anyEvent, List<EventProperty> events, int index) {
        mPlaybackLoadingLl.setVisibility(View.GONE);
        // The no-data tip follows anyEvent, not the size of the list.
        mPlaybackNodataTipLv.setVisibility(anyEvent ? View.GONE : View.VISIBLE);
        mRecords.clear();
        mRecords.addAll(events);
        mRecordAdapter.notifyDataSetChanged();
        List<TimeBarInfo> bars = new ArrayList<>();
        int total = 0;
        for (EventProperty event : events) {
            bars.add(new TimeBarInfo(event.getStartTime(), event.getEndTime(), event.getType()));
            // Sums the record lengths in seconds: records 0–90 and 100–130 give 90 + 30 = 120.
            total += event.getEndTime() - event.getStartTime();
        }
        mDateTimeBar.setRecords(mDay, bars);
        // Shown in whole minutes, truncated, so 119 seconds shows as 1.
        mPlaybackRecordDurationTv.setText(getString(R.string.main_display_record_duration, total / 60));
        if (mLandFragment != null) {
            mLandFragment.showRecords(mDay, bars);
        }
        // index picks the record to play at once; a negative or too-large index plays nothing.
        if (index >= 0 && index < events.size()) {
            EventProperty event = events.get(index);
            // Opened at an alarm: play from the alarm when it lies inside the record.
            boolean atEvent = event.getStartTime() <= mEventTime && mEventTime < event.getEndTime();
            // A record 1000–1060 with mEventTime 1030 plays from 1030; with an alarm time outside
            // the record it plays from 1000.
            mPresenter.startPlay(atEvent ? (int) mEventTime : event.getStartTime());
        }
    }

    @Override
    public void showRecordSchedule(List<EventProperty> events, int index) {
        // The flag is cleared before the picker is built, so later schedules go to the calendar
        // again.
        if (mCloudPickerPending) {
            mCloudPickerPending = false;
            List<TimeBarInfo> days = new ArrayList<>();
            for (EventProperty event : events) {
                // Each cloud schedule entry becomes one bar for the month picker.
                days.add(new TimeBarInfo(event.getStartTime(), event.getEndTime(), event.getType()));
            }
            showCloudDatePicker(days);
            return;
        }
        // On the calendar path the schedule fills the picker only if the picker has been created.
        if (mDatePickerDialog != null) {
            mDatePickerDialog.loadRecordSchedule(events);
        }
    }

    @Override
    public void sendReplayState(int state) {
        // State 0 shows the play button; every other value hides it.
        if (state == 0) {
            showPlayButton();
        } else {
            hidePlayButton();
        }
    }

    @Override
    public void onSeekSuccess(int time) {
        showPlayTime(time);
    }

    @Override
    public void showNoRecord() {
        // Stops play before clearing, so nothing keeps playing over an empty day.
        mPresenter.stopPlay();
        mPlaybackLoadingLl.setVisibility(View.GONE);
        mPlaybackRecordDurationTv.setText("");
        mDisplayFunctionPlaybackTimeTv.setText("");
        mRecords.clear();
        mRecordAdapter.notifyDataSetChanged();
        // Passes null records for the day to this bar, and below to the landscape bar.
        mDateTimeBar.setRecords(mDay, null);
        mPlaybackNodataTip.setText(R.string.main_display_no_record);
        mPlaybackNodataTipLv.setVisibility(View.VISIBLE);
        if (mLandFragment != null) {
            mLandFragment.showRecords(mDay, null);
        }
    }

    @Override
    public void showNoTFCard() {
        showTip(R.string.main_display_no_tf_card, 0);
    }

    @Override
    public void showTFCardError() {
        showTip(R.string.main_display_tf_card_error, 0);
    }

    @Override
    public void showLoading() {
        mPlaybackTipLl.setVisibility(View.GONE);
        mPlaybackLoadingTv.setText(R.string.main_display_searching);
        mPlaybackLoadingLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPlayCompleted(boolean change) {
        showPlayButton();
        // Only when the presenter asks for a change and today is not shown does it move to the
        // next day, which starts a new search.
        if (change && !mPresenter.isOnToday(mDay)) {
            selectDay(mDay + EventControlPresenter.DAY);
        }
    }

    @Override
    public void showBatteryInfo(String description, int level, boolean isCharging) {
        mPlaybackDescriptionTv.setText(description);
    }

    @Override
    public void showBatteryReconnectTips() {
        showTip(R.string.main_display_battery_reconnect, 0);
    }

    @Override
    public void showCloudCanMigration() {
        showTip(R.string.main_display_cloud_migration, R.string.main_display_cloud_go);
    }

    @Override
    public void showNoCloudAndBuy() {
        showTip(R.string.main_display_cloud_not_bought, R.string.main_display_cloud_buy);
    }

    @Override
    public void showNoTFCardWithBuyCloud() {
        showTip(R.string.main_display_no_tf_card, R.string.main_display_cloud_buy);
    }

    @Override
    public void showCloudDisabledWithShare() {
        showTip(R.string.main_display_cloud_expired, R.string.main_display_cloud_go);
    }

    @Override
    public void showCloudDisabledAndOpen() {
        showTip(R.string.main_display_cloud_disabled, 0);
    }

    @Override
    public void showNoTFCardWithCloud() {
        showTip(R.string.main_display_no_tf_card, 0);
        // Checking the cloud button fires the group's listener, so the presenter switches to cloud
        // records if card records were checked.
        mPlaybackCloudRecordRb.setChecked(true);
    }

    @Override
    public void showNormalTFCardLayout() {
        hideErrorPrompt();
        // Checking the button fires the group's listener above and so calls changeReplayMode with
        // card records.
        mPlaybackTfRecordRb.setChecked(true);
    }

    @Override
    public void showNormalCloudLayout() {
        hideErrorPrompt();
        mPlaybackCloudRecordRb.setChecked(true);
    }

    @Override
    public void handleHideLastPlayBack() {
        // -1 stands for no place to go back to.
        mPresenter.rememberLastBackToTime(-1);
    }

    @Override
    public void restart() {
        hideErrorPrompt();
        // Clears both the tip and the loading row.
        mPlaybackLoadingLl.setVisibility(View.GONE);
    }

    @Override
    public void hideErrorPrompt() {
        mPlaybackTipLl.setVisibility(View.GONE);
    }

    private void showTip(int title, int action) {
        mPlaybackLoadingLl.setVisibility(View.GONE);
        mPlaybackTitleTv.setText(title);
        // An action of 0 means no button; any other value is the button's text.
        mPlaybackBuyTv.setVisibility(action == 0 ? View.GONE : View.VISIBLE);
        if (action != 0) {
            mPlaybackBuyTv.setText(action);
            // Whatever its text, the button asks the listener for the cloud service; the click
            // handler is set again on each call.
            mPlaybackBuyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFunctionListener != null) {
                        mFunctionListener.onCloudServiceClicked();
                    }
                }
            });
        }
        mPlaybackTipLl.setVisibility(View.VISIBLE);
    }

    /**
     * Lists the day's records by start and end time and type; a tap plays from the record's start.
     */
    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.main_item_playback_record, parent, false);
            // ViewHolder is abstract, so an empty subclass wraps the inflated row.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Both times print in GMT like the panel's other times; type 2 is labelled motion and
            // every other type timed.
            final EventProperty event = mRecords.get(position);
            ((TextView) holder.itemView.findViewById(R.id.main_item_record_time_tv)).setText(
                    mTimeFormat.format(event.getStartTime() * 1000L) + " - " + mTimeFormat.format(event.getEndTime() * 1000L));
            ((TextView) holder.itemView.findViewById(R.id.main_item_record_type_tv)).setText(
                    event.getType() == 2 ? R.string.main_display_record_motion : R.string.main_display_record_timed);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps go through seek, so a record that cannot play shows the same toast.
                    seek(event.getStartTime());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mRecords.size();
        }
    }

    /**
     * The playback functions the panel leaves to the screen.
     */
    public interface OnPlaybackFunctionListener {

        /**
         * function is one of the DisplayFunctionViewHelper FUNC_ values from the arrays above,
         * from either panel.
         */
        void onPlaybackFunction(int function);

        /**
         * Called from the action button of any tip that shows one.
         */
        void onCloudServiceClicked();
    }
}
