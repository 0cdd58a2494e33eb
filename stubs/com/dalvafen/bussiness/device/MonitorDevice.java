// Stand-in for the camera SDK (com.dalvafen.bussiness, not available): one camera. It keeps what the
// app sets on it (its options, PTZ position and presets, connection state, sound, talk and
// recording of its stream) and answers from that.
package com.dalvafen.bussiness.device;

import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import com.dalvafen.bussiness.device.dispatcher.RecordEventDispatchEntry;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.device.ptz.PTZControl;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.bussiness.listener.RecordDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MonitorDevice {

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String mUID;
    private final int mChannelCount;
    private final Options mOptions;
    private final PTZControl mPTZ = new PTZControl();
    private int mConnectState = STATE_DISCONNECTED;
    /** When the camera was set up, in seconds: it has recorded nothing before. */
    private int mSetupTime = (int) (System.currentTimeMillis() / 1000);
    private RecordCopy mDownload;
    private StreamRecord mRecord;
    private final Set<Integer> mAudioChannels = new HashSet<>();
    private int mTalkChannel = -1;

    /**
     * @param password the password the camera was set up with
     */
    public MonitorDevice(String uid, int channelCount, String password) {
        mUID = uid;
        mChannelCount = channelCount;
        mOptions = new Options(this, channelCount, password);
    }

    public String getUID() {
        return mUID;
    }

    public int getChannelCount() {
        return mChannelCount;
    }

    public Options getOptions() {
        return mOptions;
    }

    public PTZControl getPTZ() {
        return mPTZ;
    }

    public int getConnectState() {
        return mConnectState;
    }

    /**
     * The stand-in camera is always reachable: connecting succeeds and is reported on the main
     * thread.
     */
    public void connect(CommandResultListener listener) {
        mConnectState = STATE_CONNECTED;
        post(listener, 0);
    }

    /**
     * Drops the connection, and with its stream the sound, the talk and the recording (its file
     * keeps what was recorded).
     */
    public void disconnect() {
        mConnectState = STATE_DISCONNECTED;
        mAudioChannels.clear();
        mTalkChannel = -1;
        stopRecord(null);
    }

    /**
     * Plays (on) or mutes the sound of the channel's stream; nothing is decoded, the stand-in keeps
     * which channels are heard.
     */
    public void enableAudio(int channel, boolean on) {
        if (on) {
            mAudioChannels.add(channel);
        } else {
            mAudioChannels.remove(channel);
        }
    }

    public boolean isAudioEnabled(int channel) {
        return mAudioChannels.contains(channel);
    }

    /**
     * Opens (talking) or closes the talk line from the phone to the channel's speaker; one line at
     * a time.
     */
    public void talk(int channel, boolean talking) {
        mTalkChannel = talking ? channel : -1;
    }

    /**
     * @return the channel the talk line is open to, -1 when none is
     */
    public int getTalkChannel() {
        return mTalkChannel;
    }

    /**
     * Records the channel's stream into the file at path as a record download writes a record: one
     * frame line a second, stamped from streamTime (seconds: now for live, the time played back) on,
     * the first at once, until stopRecord. One recording at a time: a new one ends the running one.
     */
    public void startRecord(int channel, int streamTime, String path) {
        stopRecord(null);
        if (channel < mChannelCount) {
            mRecord = new StreamRecord(channel, streamTime, path);
            mRecord.run();
        }
    }

    /**
     * Ends the recording; the listener then gets on the main thread 0 when its file holds the clip,
     * -1 when nothing was recorded (no recording running, or the file could not be written).
     */
    public void stopRecord(CommandResultListener listener) {
        StreamRecord running = mRecord;
        mRecord = null;
        if (running != null) {
            MAIN.removeCallbacks(running);
        }
        post(listener, running != null && running.mWritten ? 0 : -1);
    }

    /**
     * Restarts the camera: the connection drops and comes back, reported on the main thread.
     */
    public void reboot(CommandResultListener listener) {
        mConnectState = STATE_DISCONNECTED;
        connect(listener);
    }

    /**
     * Factory reset: the camera goes back to its settings fresh from setup; the result comes on the
     * main thread.
     */
    public void reset(CommandResultListener listener) {
        mOptions.resetToDefaults();
        post(listener, 0);
    }

    /**
     * Hands the entry the records the camera made on the channel between the two times (seconds):
     * with timed recording on (as committed), the hours its timed-record schedule marks, from its
     * setup until now, one record (type 1) per run of marked hours. The listener then gets 0 on the
     * main thread.
     */
    public void searchRecords(int channel, int startTime, int endTime, RecordEventDispatchEntry entry,
                              CommandResultListener listener) {
        int from = Math.max(startTime, mSetupTime);
        int to = Math.min(endTime, (int) (System.currentTimeMillis() / 1000));
        Boolean timeRecord = mOptions.isTimeRecordEnabled(false);
        List<Integer> week = mOptions.getTimeRecordSch(false);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        int runStart = -1;
        for (int t = from; timeRecord != null && timeRecord && week != null && t < to; ) {
            calendar.setTimeInMillis(t * 1000L);
            int hourEnd = t + 3600 - calendar.get(Calendar.MINUTE) * 60 - calendar.get(Calendar.SECOND);
            int mask = week.get(calendar.get(Calendar.DAY_OF_WEEK) - 1);
            boolean marked = (mask & (1 << calendar.get(Calendar.HOUR_OF_DAY))) != 0;
            if (marked && runStart < 0) {
                runStart = t;
            }
            int next = Math.min(hourEnd, to);
            if (runStart >= 0 && (!marked || next >= to)) {
                int runEnd = marked ? next : t;
                String name = format.format(runStart * 1000L);
                if (!entry.onRecordAvailable(runStart, runEnd, name, format.format(runEnd * 1000L), 1,
                        name, 0, "", true)) {
                    break;
                }
                runStart = -1;
            }
            t = next;
        }
        post(listener, 0);
    }

    /**
     * Moves the time the camera was set up (seconds), as for a camera that had been running before
     * the app added it: it holds records from then on.
     */
    public void setSetupTime(int setupTime) {
        mSetupTime = setupTime;
    }

    /**
     * Copies the part of a record it holds (start to end, seconds, within one record that
     * searchRecords finds) into the file at path: one frame line per recorded second, stamped with
     * the camera's UID, the channel and the time. It writes a tenth of the frames every 200 ms on
     * the main thread, reporting the bytes written; then the result: 0 done, -1 no such record or
     * the file can't be written, 1 stopped by stopDownload (the partial file is removed). One
     * download at a time: a new one stops the running one.
     */
    public void downloadRecord(int channel, int startTime, int endTime, String path,
                               RecordDownloadListener listener) {
        stopDownload();
        final List<int[]> held = new ArrayList<>();
        searchRecords(channel, startTime, endTime, new RecordEventDispatchEntry() {
            @Override
            public boolean onRecordAvailable(int start, int end, String startName, String endName, int type,
                                             String name, int storeType, String prefix, boolean local) {
                held.add(new int[]{start, end});
                return true;
            }
        }, null);
        boolean found = false;
        for (int[] record : held) {
            found |= channel < mChannelCount && record[0] <= startTime && endTime <= record[1] && startTime < endTime;
        }
        if (!found) {
            reportDownload(listener, -1);
            return;
        }
        mDownload = new RecordCopy(channel, startTime, endTime, path, listener);
        MAIN.postDelayed(mDownload, 200);
    }

    /**
     * Stops the running download, if any; its listener gets result 1.
     */
    public void stopDownload() {
        RecordCopy running = mDownload;
        if (running == null) {
            return;
        }
        mDownload = null;
        MAIN.removeCallbacks(running);
        new File(running.mPath).delete();
        reportDownload(running.mListener, 1);
    }

    private void reportDownload(final RecordDownloadListener listener, final int result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadResult(mUID, result);
            }
        });
    }

    /** One download: writes its frames a step at a time. */
    private class RecordCopy implements Runnable {
        final String mPath;
        final RecordDownloadListener mListener;
        private final int mChannel;
        private final int mStart;
        private final int mEnd;
        private final int mStep;
        private int mNext;

        RecordCopy(int channel, int start, int end, String path, RecordDownloadListener listener) {
            mChannel = channel;
            mStart = start;
            mEnd = end;
            mPath = path;
            mListener = listener;
            mStep = Math.max(1, (end - start + 9) / 10);
            mNext = start;
        }

        private byte[] frame(int time) {
            return streamFrame(mChannel, time);
        }

        @Override
        public void run() {
            int until = Math.min(mEnd, mNext + mStep);
            try (FileOutputStream out = new FileOutputStream(mPath, mNext > mStart)) {
                for (int t = mNext; t < until; t++) {
                    out.write(frame(t));
                }
            } catch (IOException e) {
                mDownload = null;
                new File(mPath).delete();
                reportDownload(mListener, -1);
                return;
            }
            mNext = until;
            long frameLength = frame(mStart).length;
            mListener.onDownloadProgress(mUID, frameLength * (mNext - mStart), frameLength * (mEnd - mStart));
            if (mNext < mEnd) {
                MAIN.postDelayed(this, 200);
            } else {
                mDownload = null;
                mListener.onDownloadResult(mUID, 0);
            }
        }
    }

    /** One frame of the channel's stream at the time: the camera's UID, the channel and the time. */
    private byte[] streamFrame(int channel, int time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return (mUID + " CH" + (channel + 1) + " " + format.format(time * 1000L) + "\n").getBytes();
    }

    /** One recording of the stream: writes a frame a second. */
    private class StreamRecord implements Runnable {
        private final String mPath;
        private final int mChannel;
        private int mTime;
        boolean mWritten;

        StreamRecord(int channel, int streamTime, String path) {
            mChannel = channel;
            mTime = streamTime;
            mPath = path;
        }

        @Override
        public void run() {
            try (FileOutputStream out = new FileOutputStream(mPath, mWritten)) {
                out.write(streamFrame(mChannel, mTime++));
                mWritten = true;
                MAIN.postDelayed(this, 1000);
            } catch (IOException e) {
                mWritten = false;
                new File(mPath).delete();
            }
        }
    }

    /**
     * Reports a result to the listener on the main thread, as the screens touch views in it.
     */
    public void post(final CommandResultListener listener, final int result) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onCommandResult(mUID, result, 0);
            }
        });
    }
}
