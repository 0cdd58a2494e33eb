/*
 * Builds a channel's cloud playback source. forChannel fetches the channel's STS info once and
 * returns null if there is none. Otherwise each search walks day by day, from the start of the day
 * containing from up to to, with one getRecords call per day. Each call starts from the previous
 * call's success callback, so requests run one at a time. The listener gets one final call: either
 * the first nonzero result, or 0 with the STS user id once the last day is done.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import com.dalvafen.bussiness.device.dispatcher.RecordEventDispatchEntry;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.pojo.cloud.StsChannelInfo;
import com.bravora.modulemain.adapter.cloud.CloudServiceAdapter;
import com.bravora.modulemain.adapter.cloud.StsCloudServiceAdapter;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The cloud record source of a channel for playback: it reads the cloud's day indexes one day
 * after another over the searched span.
 */
public final class CloudRecordSources {

    private CloudRecordSources() {
    }

    /**
     * @return the channel's source, or null when the channel has no cloud service
     */
    public static EventControlPresenter.CloudRecordSource forChannel(String uid, int channel) {
        // Looked up once. Every later search on this source reuses the captured info and adapter.
        final StsChannelInfo sts = OpenAPIManager.getInstance().getCloudController().getStsChannelInfo(uid, channel);
        if (sts == null) {
            return null;
        }
        final CloudServiceAdapter adapter = new StsCloudServiceAdapter();
        return new EventControlPresenter.CloudRecordSource() {
            @Override
            public void search(int ch, long from, long to, RecordEventDispatchEntry entry, CommandResultListener listener) {
                // The start is moved back to its day start, so records early in the first day are
                // included.
                searchDay(adapter, sts, EventControlPresenter.dayStartOf(from), to, entry, listener);
            }
        };
    }

    private static void searchDay(final CloudServiceAdapter adapter, final StsChannelInfo sts, final long day, final long to,
                                  final RecordEventDispatchEntry entry, final CommandResultListener listener) {
        // Times are in seconds, since the day is multiplied by 1000 when formatted. A span whose
        // day start is not before to succeeds at once with no request. For example, from inside
        // one day and to one second past the next day start gives two requests.
        if (day >= to) {
            listener.onCommandResult(sts.getUsr_id(), 0, 0);
            return;
        }
        // The GMT zone makes the yyyyMMdd string the UTC date. A fresh formatter per call keeps a
        // SimpleDateFormat, which is not thread-safe, out of shared use across callbacks.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        adapter.getRecords(sts, format.format(day * 1000L), sts.getPrefix(), entry, new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                // The first failure ends the walk, and the days after it are never requested.
                if (result != 0) {
                    listener.onCommandResult(mac, result, extra);
                    return;
                }
                searchDay(adapter, sts, day + EventControlPresenter.DAY, to, entry, listener);
            }
        });
    }
}
