/*
 * Builds today's cloud record list for the channel: it looks up the channel's cloud source,
 * searches from the start of today's wall-clock day for one DAY span, turns each reported record
 * into a RecordItemInfoV3 of record type 0, and shows the list once the search reports its result.
 */
package com.bravora.modulemain.activity.videodownload;

import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseVideoDownloadActivity;
import com.bravora.modulemain.mvpdisplay.presenter.CloudRecordSources;
import com.bravora.modulemain.mvpdisplay.presenter.EventControlPresenter;
import com.bravora.modulemain.pojo.RecordItemInfoV3;
import com.dalvafen.bussiness.device.dispatcher.RecordEventDispatchEntry;
import com.dalvafen.bussiness.listener.CommandResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads today's records that the device keeps in the cloud, read from the channel's cloud
 * service as playback's cloud tab reads them (times on the wall clock counted as UTC seconds).
 */
public class CloudVideoDownloadActivity extends BaseVideoDownloadActivity {

    @Override
    protected String getTitleText() {
        return getSourceString(R.string.main_video_download_cloud_title);
    }

    @Override
    protected void loadRecords() {
        final List<RecordItemInfoV3> records = new ArrayList<>();
        EventControlPresenter.CloudRecordSource cloud = CloudRecordSources.forChannel(mDevice.getUID(), mChannel);
        // A channel without a cloud source shows an empty list at once instead of waiting on a
        // search.
        if (cloud == null) {
            showRecords(records);
            return;
        }
        long today = EventControlPresenter.dayStartOf(EventControlPresenter.wallNow());
        cloud.search(mChannel, today, today + EventControlPresenter.DAY, new RecordEventDispatchEntry() {
            @Override
            public boolean onRecordAvailable(int start, int end, String startName, String endName, int type,
                                             String name, int storeType, String prefix, boolean isLocal) {
                // Record type 0 makes the download queue fetch it from the cloud service, where
                // the record is looked up by the name set here.
                RecordItemInfoV3 record = new RecordItemInfoV3(start, end, 0, type);
                record.setName(name);
                records.add(record);
                return true;
            }
        }, new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                // The collected records are shown whatever the result code, so a failed search
                // shows those that arrived before it.
                showRecords(records);
            }
        });
    }
}
