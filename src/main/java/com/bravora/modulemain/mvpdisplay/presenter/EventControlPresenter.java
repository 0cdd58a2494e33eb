/*
 * Lists one channel's records for one day and keeps a one-second play position over them, from the
 * camera's card or from a cloud source. A day search goes through search(), which fills a list
 * through the record entry callback and then fires the listener. That listener copies the list
 * into mRecords only if its search id is still the newest one. startPlay sets mPlayTime and posts
 * mTick on the main thread; each tick calls startPlay for the next second, jumping any gap to the
 * next record and stopping after the last. mRecords, mSearchDay and mSearchId are shared by
 * searches, playback and the lifecycle calls.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chenenyu.router.Router;
import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.RecordEventDispatchEntry;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Playback of a channel's records. Records come from the camera's card (EVENT_COMMON) or from the
 * cloud (EVENT_CLOUD, through a {@link CloudRecordSource}). As everywhere in playback, times are
 * the local wall clock counted as UTC seconds, so a day runs from a multiple of 86400.
 */
public class EventControlPresenter implements EventControlContact.Presenter {

    /**
     * Seconds in a day (86400); dayStartOf and the day-splitting loop step by it.
     */
    public static final int DAY = 24 * 3600;
    /** How far back the record schedule (the days marked in the date picker) reaches. */
    private static final int SCHEDULE_DAYS = 31;

    private final Context mContext;
    private final MonitorDevice mDevice;
    private final int mChannel;
    private EventControlContact.IView mView;
    private int mReplayMode = EventControlContact.EVENT_COMMON;
    private CloudRecordSource mCloudSource;
    private final List<EventProperty> mRecords = new ArrayList<>();
    /**
     * Start of the listed day in wall-clock seconds, or -1 before any search; onResume and
     * changeReplayMode search again only when it is set.
     */
    private long mSearchDay = -1;
    /**
     * Raised by each day search and by a mode change, so a callback holding an older id is
     * ignored.
     */
    private int mSearchId;
    private boolean mPlaying;
    /**
     * Current play position in wall-clock seconds, one second further on each tick.
     */
    private int mPlayTime;
    /**
     * -1 until onPause or a caller remembers a stop time.
     */
    private int mLastBackToTime = -1;
    /**
     * Bound to the main looper, so the tick runs on the UI thread and may call the view.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** A second played: the time moves on, into the next record; after the day's last, playback completes. */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // On success startPlay has already posted the next tick; on failure it has shown
            // completion and left mPlaying set, which stopPlay clears.
            if (!startPlay(mPlayTime + 1)) {
                stopPlay();
            }
        }
    };

    public EventControlPresenter(Context context, MonitorDevice device, int channel) {
        mContext = context;
        mDevice = device;
        mChannel = channel;
    }

    /**
     * Where the cloud records of the channel are read from, once the cloud service is known.
     */
    public void setCloudRecordSource(CloudRecordSource source) {
        mCloudSource = source;
    }

    @Override
    public void attachView(EventControlContact.IView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Stops the tick before the view goes, so the position stops moving with nothing to show
        // it.
        stopPlay();
        mView = null;
    }

    /** The local wall clock now, counted as UTC seconds. */
    public static long wallNow() {
        long now = System.currentTimeMillis();
        // The offset is taken at this instant, so summer time counts; with an offset of +8 h
        // (28800000 ms) the result is 28800 seconds ahead of epoch seconds.
        return (now + TimeZone.getDefault().getOffset(now)) / 1000;
    }

    public static long dayStartOf(long time) {
        // The double modulo keeps the remainder in [0, DAY) for negative times too: -10 gives
        // 86390 and a day start of -86400, while 90000 gives 3600 and 86400.
        return time - ((time % DAY) + DAY) % DAY;
    }

    @Override
    public int getCurrentReplayMode() {
        return mReplayMode;
    }

    @Override
    public void changeReplayMode(int channel) {
        // The same mode again keeps the list and playback as they are.
        if (channel == mReplayMode) {
            return;
        }
        stopPlay();
        mReplayMode = channel;
        mRecords.clear();
        // A search still pending in the old mode now carries a stale id and cannot fill the new
        // list.
        mSearchId++;
        if (mReplayMode == EventControlContact.EVENT_CLOUD && mCloudSource == null) {
            if (mView != null) {
                mView.showNoCloudAndBuy();
            }
            return;
        }
        // Forced, because the day equals mSearchDay and the cache check would otherwise skip the
        // reload.
        if (mSearchDay >= 0) {
            searchSameDayRecord(mSearchDay, true);
        }
    }

    @Override
    public boolean isThirdDevice(String deviceType) {
        return false;
    }

    @Override
    public List<EventProperty> getRecords() {
        // A copy, so callers cannot change mRecords.
        return new ArrayList<>(mRecords);
    }

    @Override
    public EventProperty findEvent(int time) {
        // The first record in list order whose half-open range holds the time: 100–200 matches 100
        // through 199, but not 200.
        for (EventProperty record : mRecords) {
            if (record.getStartTime() <= time && time < record.getEndTime()) {
                return record;
            }
        }
        return null;
    }

    @Override
    public List<EventProperty> findEvents(int startTime, int endTime) {
        List<EventProperty> found = new ArrayList<>();
        for (EventProperty record : mRecords) {
            // An overlap test on half-open ranges: a record 100–200 is found for 150–160, but not
            // for 200–300.
            if (record.getStartTime() < endTime && record.getEndTime() > startTime) {
                found.add(record);
            }
        }
        return found;
    }

    /**
     * Marks the days of the last month that have records: a record that runs over midnight (the
     * camera gives a continuous run as one record) is split into one entry for each of its days.
     */
    @Override
    public void loadRecordSchedule() {
        long today = dayStartOf(wallNow());
        // From 30 days before today, so the window covers 31 days including today and ends at the
        // end of today.
        final long from = today - (SCHEDULE_DAYS - 1) * (long) DAY;
        final List<EventProperty> found = new ArrayList<>();
        search(from, today + DAY, found, new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                List<EventProperty> days = new ArrayList<>();
                for (EventProperty event : found) {
                    // A record 86000–87000 gives 86000–86400 on day 0 and 86400–87000 on the next
                    // day; the loop ends at 172800.
                    for (long day = dayStartOf(event.getStartTime()); day < event.getEndTime(); day += DAY) {
                        days.add(new EventProperty((int) Math.max(day, event.getStartTime()),
                                (int) Math.min(day + DAY, event.getEndTime()), event.getType()));
                    }
                }
                if (mView != null) {
                    // The last entry is selected, or -1 when nothing was found.
                    mView.showRecordSchedule(days, days.isEmpty() ? -1 : days.size() - 1);
                }
            }
        });
    }

    @Override
    public void searchOnExistSession() {
        // Not forced, so a day that is already listed is shown again without a new search.
        searchSameDayRecord(mSearchDay >= 0 ? mSearchDay : wallNow());
    }

    @Override
    public void searchSameDayRecord(long time) {
        searchSameDayRecord(time, false);
    }

    /**
     * Lists the records of the day the time falls on.
     *
     * @param forceSearch search again even when that day is already listed
     */
    @Override
    public void searchSameDayRecord(final long time, boolean forceSearch) {
        long day = dayStartOf(time);
        // Reused only for the same day with a non-empty list; an empty list always searches again.
        if (!forceSearch && day == mSearchDay && !mRecords.isEmpty()) {
            if (mView != null) {
                mView.showSearchResult(true, getRecords(), indexOf(time));
            }
            return;
        }
        mSearchDay = day;
        final int searchId = ++mSearchId;
        final List<EventProperty> found = new ArrayList<>();
        if (mView != null) {
            mView.onSearchStart();
            mView.showLoading();
        }
        search(day, day + DAY, found, new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                // A later search (another day picked meanwhile) wins.
                if (searchId != mSearchId || mView == null) {
                    return;
                }
                // The result code is not read, so a failed search shows whatever entries arrived,
                // which with none is showNoRecord.
                mRecords.clear();
                mRecords.addAll(found);
                if (mRecords.isEmpty()) {
                    mView.showNoRecord();
                } else {
                    mView.showSearchResult(true, getRecords(), indexOf(time));
                }
            }
        });
    }

    /**
     * Returns the record holding the time or the next one: with 100–200 and 300–400, time 50 gives
     * 0, 250 gives 1, and 500 (past all) gives the last, 1; an empty list gives -1.
     */
    private int indexOf(long time) {
        for (int i = 0; i < mRecords.size(); i++) {
            if (mRecords.get(i).getEndTime() > time) {
                return i;
            }
        }
        return mRecords.isEmpty() ? -1 : mRecords.size() - 1;
    }

    private void search(long from, long to, final List<EventProperty> found, CommandResultListener listener) {
        // Cloud times are stored as they come, with no zone shift.
        if (mReplayMode == EventControlContact.EVENT_CLOUD) {
            if (mCloudSource == null) {
                // With no source the listener fires at once with -1 and nothing found.
                listener.onCommandResult(mDevice.getUID(), -1, 0);
                return;
            }
            mCloudSource.search(mChannel, from, to, new RecordEventDispatchEntry() {
                @Override
                public boolean onRecordAvailable(int start, int end, String startName, String endName, int type,
                                                 String name, int storeType, String prefix, boolean local) {
                    found.add(new EventProperty(start, end, type));
                    return true;
                }
            }, listener);
            return;
        }
        // The camera counts real epoch seconds: shift its answers onto the wall clock.
        final TimeZone zone = TimeZone.getDefault();
        // Wall-clock bounds are turned into epoch seconds by subtracting the offset: with +3600 s,
        // 86400 becomes 82800.
        mDevice.searchRecords(mChannel, (int) (from - zone.getOffset(from * 1000L) / 1000),
                (int) (to - zone.getOffset(to * 1000L) / 1000), new RecordEventDispatchEntry() {
            @Override
            public boolean onRecordAvailable(int start, int end, String startName, String endName, int type,
                                             String name, int storeType, String prefix, boolean local) {
                // Each answer is shifted back onto the wall clock by the offset at its own
                // instant: 82800 with +3600 s becomes 86400.
                found.add(new EventProperty(start + zone.getOffset(start * 1000L) / 1000,
                        end + zone.getOffset(end * 1000L) / 1000, type));
                return true;
            }
        }, listener);
    }

    @Override
    public boolean seekToTime(int timestamp) {
        // A seek into a gap is refused, whereas startPlay would jump to the next record.
        if (findEvent(timestamp) == null) {
            return false;
        }
        // Cannot fail here, because a record holds the timestamp.
        startPlay(timestamp);
        if (mView != null) {
            mView.onSeekSuccess(timestamp);
        }
        return true;
    }

    @Override
    public boolean startPlay(int initTime) {
        return startPlay(initTime, false);
    }

    /**
     * Plays from the time, or from the next record after it; false when nothing follows.
     */
    @Override
    public boolean startPlay(int initTime, boolean isSelfOpen) {
        EventProperty event = findEvent(initTime);
        int time = initTime;
        if (event == null) {
            // Takes the first record in list order that starts at or after initTime: with 100–200
            // and 300–400, a time of 250 plays from 300.
            for (EventProperty record : mRecords) {
                if (record.getStartTime() >= initTime) {
                    event = record;
                    break;
                }
            }
            if (event == null) {
                if (mView != null) {
                    mView.showPlayCompleted(false);
                }
                return false;
            }
            time = event.getStartTime();
        }
        mPlaying = true;
        mPlayTime = time;
        // Removing before posting keeps at most one tick pending, even when startPlay is called
        // again during playback.
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, 1000);
        if (mView != null) {
            mView.hideErrorPrompt();
            mView.showPlayTime(time);
        }
        return true;
    }

    @Override
    public boolean stopPlay() {
        // Reports whether playback was running, which pausePlay passes on.
        boolean was = mPlaying;
        mPlaying = false;
        mHandler.removeCallbacks(mTick);
        return was;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public int getPlayTime() {
        return mPlayTime;
    }

    @Override
    public boolean reconnectAndPlay(int initTime) {
        stopPlay();
        return startPlay(initTime);
    }

    @Override
    public boolean isOnToday(long timeValue) {
        // Compares day starts, so timeValue must be wall-clock seconds like wallNow.
        return dayStartOf(timeValue) == dayStartOf(wallNow());
    }

    @Override
    public boolean pausePlay() {
        return stopPlay();
    }

    @Override
    public void onResume() {
        // Reloads only when a day was picked and its list is empty, for example after a mode
        // change or a search that found nothing.
        if (mSearchDay >= 0 && mRecords.isEmpty()) {
            searchSameDayRecord(mSearchDay, true);
        }
    }

    @Override
    public void onPause() {
        if (mPlaying) {
            // Remembered before pausing, since stopPlay clears mPlaying.
            rememberLastBackToTime(mPlayTime);
        }
        pausePlay();
    }

    @Override
    public void gotoTfCardSetting() {
        // Opens the card settings page by route path, passing the device uid and channel.
        Router.build("com.bravora.modulemain.activity.setting.TFCardSettingActivity")
                .with("uid_key", mDevice.getUID())
                .with("channel", mChannel)
                .go(mContext);
    }

    @Override
    public void rememberLastBackToTime(int stopTime) {
        mLastBackToTime = stopTime;
    }

    public int getLastBackToTime() {
        return mLastBackToTime;
    }

    /**
     * A source of a channel's cloud records.
     */
    public interface CloudRecordSource {

        /**
         * Entries must be delivered before the listener fires, because the presenter reads the
         * filled list inside the listener.
         */
        void search(int channel, long from, long to, RecordEventDispatchEntry entry, CommandResultListener listener);
    }
}
