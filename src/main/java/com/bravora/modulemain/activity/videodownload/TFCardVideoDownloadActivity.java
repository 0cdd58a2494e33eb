/*
 * Lists today's card records for the channel: loadRecords hands the search to searchToday, which
 * turns the start of today's wall-clock day into the camera's epoch seconds, asks the device for a
 * 24-hour span, shifts each card record back onto the wall clock, and passes the whole list on
 * when the device reports the command result.
 */
package com.bravora.modulemain.activity.videodownload;

import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseVideoDownloadActivity;
import com.bravora.modulemain.mvpdisplay.presenter.EventControlPresenter;
import com.bravora.modulemain.pojo.RecordItemInfoV3;
import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.RecordEventDispatchEntry;
import com.dalvafen.bussiness.listener.CommandResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Downloads today's records on the device's memory card.
 */
public class TFCardVideoDownloadActivity extends BaseVideoDownloadActivity {

    @Override
    protected String getTitleText() {
        return getSourceString(R.string.main_video_download_tf_title);
    }

    @Override
    protected void loadRecords() {
        searchToday(mDevice, mChannel, new OnRecordsListener() {
            @Override
            public void onRecords(List<RecordItemInfoV3> records) {
                showRecords(records);
            }
        });
    }

    /**
     * Searches the device's records of today on its card (recordType 1), on the wall clock counted
     * as UTC seconds as playback shows them; the camera counts real epoch seconds.
     */
    static void searchToday(MonitorDevice device, int channel, final OnRecordsListener listener) {
        final TimeZone zone = TimeZone.getDefault();
        long dayStart = EventControlPresenter.dayStartOf(EventControlPresenter.wallNow());
        // With a zone of UTC+8 the offset is 28800 s, so the wall-clock midnight counted as UTC
        // seconds becomes dayStart − 28800, the real epoch second of local midnight.
        int start = (int) (dayStart - zone.getOffset(dayStart * 1000L) / 1000);
        final List<RecordItemInfoV3> records = new ArrayList<>();
        device.searchRecords(channel, start, start + 24 * 3600, new RecordEventDispatchEntry() {
            @Override
            public boolean onRecordAvailable(int start, int end, String startName, String endName, int type,
                                             String name, int storeType, String prefix, boolean isLocal) {
                // Only records flagged local are kept; the rest are dropped.
                if (isLocal) {
                    // The offset is taken at each record's own start, so a record after a
                    // daylight-saving change in the day gets that moment's offset.
                    int offset = zone.getOffset(start * 1000L) / 1000;
                    // Record type 1 marks a card record; the download queue subtracts the offset
                    // again when it asks the camera for the file.
                    records.add(new RecordItemInfoV3(start + offset, end + offset, 1, type));
                }
                return true;
            }
        }, new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                // The list is handed on once, after the command result, whatever its code.
                listener.onRecords(records);
            }
        });
    }

    interface OnRecordsListener {
        void onRecords(List<RecordItemInfoV3> records);
    }
}
