package com.bravora.modulemain.helper.display;

import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.RecordEventDispatchEntry;
import com.dalvafen.bussiness.listener.CommandResultListener;

/**
 * Finds the camera's recording that holds an alarm's time, for the screens that play an alarm's
 * clip (the alarm playback and the message centre's recording).
 */
public final class AlarmRecordFinder {

    private AlarmRecordFinder() {
    }

    /**
     * Searches from an hour before the alarm (ms) up to now, so that the record found keeps its
     * real end, and reports the record holding the alarm (seconds), or -1, -1 when there is none.
     */
    public static void find(MonitorDevice device, int channel, long alarmTime, final OnRecordFoundListener listener) {
        final int alarm = (int) (alarmTime / 1000);
        final int[] found = {-1, -1};
        device.searchRecords(channel, alarm - 3600, (int) (System.currentTimeMillis() / 1000), new RecordEventDispatchEntry() {
            @Override
            public boolean onRecordAvailable(int start, int end, String startName, String endName, int type,
                                             String name, int storeType, String prefix, boolean local) {
                if (start <= alarm && alarm < end) {
                    found[0] = start;
                    found[1] = end;
                    return false;
                }
                return true;
            }
        }, new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                listener.onRecordFound(found[0], found[1]);
            }
        });
    }

    public interface OnRecordFoundListener {

        void onRecordFound(int start, int end);
    }
}
