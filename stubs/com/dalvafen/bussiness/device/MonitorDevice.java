// Stand-in for the camera SDK (com.dalvafen.bussiness, not available): one camera. It keeps what the
// app sets on it (its options, PTZ position and presets, connection state) and answers from that.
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
    private final int mSetupTime = (int) (System.currentTimeMillis() / 1000);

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

    public void disconnect() {
        mConnectState = STATE_DISCONNECTED;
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
