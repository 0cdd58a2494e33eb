package com.bravora.modulemain.activity.videodownload;

import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseVideoDownloadActivity;
import com.bravora.modulemain.pojo.RecordItemInfoV3;

import java.util.List;

/**
 * Downloads today's records that the device keeps in the cloud.
 */
public class CloudVideoDownloadActivity extends BaseVideoDownloadActivity {

    @Override
    protected String getTitleText() {
        return getSourceString(R.string.main_video_download_cloud_title);
    }

    @Override
    protected void loadRecords() {
        TFCardVideoDownloadActivity.searchToday(mDevice, mChannel, false, new TFCardVideoDownloadActivity.OnRecordsListener() {
            @Override
            public void onRecords(List<RecordItemInfoV3> records) {
                showRecords(records);
            }
        });
    }
}
