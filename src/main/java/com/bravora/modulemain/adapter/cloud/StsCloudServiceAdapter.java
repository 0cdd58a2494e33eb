package com.bravora.modulemain.adapter.cloud;

import com.dalvafen.bussiness.device.dispatcher.RecordEventDispatchEntry;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.api.CloudController;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.StsChannelInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The cloud records of the playback screen, read from the vendor cloud's object store: a day's
 * index lists the records, and the addresses of a record's objects are signed before use.
 */
public class StsCloudServiceAdapter extends CloudServiceAdapter {

    /** signUrl type: the raw text is an m3u8 playlist whose segment addresses are signed. */
    public static final int TYPE_M3U8 = 1;
    /** signUrl type: the raw text is one object key. */
    public static final int TYPE_OBJECT = 2;

    private final CloudController mCloud = OpenAPIManager.getInstance().getCloudController();

    /**
     * Hands the entry each record of the day (date yyyyMMdd), then reports 0 to the listener, or
     * -1 when the index could not be read.
     */
    @Override
    public void getRecords(final StsChannelInfo stsChannelInfo, String date, String recordPrefix,
                           final RecordEventDispatchEntry entry, final CommandResultListener listener) {
        mCloud.getObject(CloudController.dayIndexKey(stsChannelInfo, date), new JAResultListener<Integer, String>() {
            @Override
            public void onResultBack(Integer code, String result, IOException e) {
                if (code == null || code != OpenAPIManager.RESULT_OK) {
                    listener.onCommandResult(stsChannelInfo.getUsr_id(), -1, 0);
                    return;
                }
                parseVideoIndexFile(stsChannelInfo, result, entry);
                listener.onCommandResult(stsChannelInfo.getUsr_id(), 0, 0);
            }
        });
    }

    /**
     * The day's schedule is its index: whether and when it has records.
     */
    @Override
    public void getSchedule(StsChannelInfo stsChannelInfo, String date, RecordEventDispatchEntry entry, CommandResultListener listener) {
        getRecords(stsChannelInfo, date, stsChannelInfo.getPrefix(), entry, listener);
    }

    /**
     * Answers code 1 with a stored record (its name as the day's index lists it), or with null
     * when there is none.
     */
    public void getRecord(StsChannelInfo stsChannelInfo, String recordName, JAResultListener<Integer, String> listener) {
        String date = recordName.length() >= 8 ? recordName.substring(0, 8) : recordName;
        mCloud.getObject(getVideoObjectKey(stsChannelInfo, date, recordName), listener);
    }

    @Override
    public String getThumbnail(StsChannelInfo stsChannelInfo, String recordName) {
        String date = recordName.length() >= 8 ? recordName.substring(0, 8) : recordName;
        return mCloud.sign(stsChannelInfo.getPrefix() + "/" + stsChannelInfo.getUsr_id() + "/" + date + "/"
                + stsChannelInfo.getChannel() + "/" + recordName + "/thumb.jpg");
    }

    @Override
    public void signUrl(StsChannelInfo stsChannelInfo, String raw, int type, JAResultListener<Integer, String> listener) {
        String signed;
        if (type == TYPE_M3U8) {
            signed = signM3U8Content(raw.getBytes(StandardCharsets.UTF_8), new SignOperator() {
                @Override
                public String sign(String key) {
                    return mCloud.sign(key);
                }
            });
        } else {
            signed = mCloud.sign(raw);
        }
        listener.onResultBack(OpenAPIManager.RESULT_OK, signed, null);
    }
}
