package com.bravora.modulemain.activity.videodownload;

import android.os.SystemClock;

import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulemain.adapter.cloud.StsCloudServiceAdapter;
import com.bravora.modulemain.pojo.RecordItemInfoV3;
import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.bussiness.listener.RecordDownloadListener;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.StsChannelInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The records waiting to be downloaded from the devices' cards or their cloud services, in the
 * order they were added, one downloading at a time into the video backup folder (a sub-folder per
 * device). Record times are the wall clock counted as UTC seconds, as playback and the download
 * lists show them. The download screens and the progress screen share it and hear each change
 * through {@link OnQueueListener}.
 */
public class RecordDownloadQueue implements RecordDownloadListener {

    private static RecordDownloadQueue sQueue;

    private final List<Task> mTasks = new ArrayList<>();
    private final List<OnQueueListener> mListeners = new ArrayList<>();
    private Task mRunning;
    private long mSpeed;
    private long mLastBytes;
    private long mLastMills;

    public static synchronized RecordDownloadQueue getDefault() {
        if (sQueue == null) {
            sQueue = new RecordDownloadQueue();
        }
        return sQueue;
    }

    /**
     * @return the file a record of the device's channel is backed up to
     */
    public static File getBackupFile(String uid, int channel, RecordItemInfoV3 item) {
        File dir = new File(FileUtil.getVideoBackupDir(), uid);
        dir.mkdirs();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String time = format.format(item.getStartTime() * 1000L);
        return new File(dir, time + "_" + item.getDuration() + "s_CH" + (channel + 1) + ".mp4");
    }

    /**
     * Marks the record downloaded, with its file, when it is backed up already.
     */
    public static void markIfBackedUp(String uid, int channel, RecordItemInfoV3 item) {
        File file = getBackupFile(uid, channel, item);
        if (file.exists()) {
            item.setDownloaded(true);
            item.setLocalPath(file.getAbsolutePath());
        }
    }

    /**
     * Queues the record (it shows as selected, numbered in the queue) and starts it if nothing is
     * downloading. A record already queued is left as it is.
     */
    public void add(MonitorDevice device, int channel, RecordItemInfoV3 item) {
        if (indexOf(item) >= 0) {
            return;
        }
        mTasks.add(new Task(device, channel, item));
        item.setSelected(true);
        item.setDownloadProcess(0);
        renumber();
        startNext();
        notifyChanged(item);
    }

    /**
     * Takes the record out of the queue, stopping it if it is downloading.
     */
    public void remove(RecordItemInfoV3 item) {
        int index = indexOf(item);
        if (index < 0) {
            return;
        }
        Task task = mTasks.remove(index);
        item.setSelected(false);
        item.setDownloadProcess(0);
        renumber();
        if (task == mRunning) {
            mRunning = null;
            task.mDevice.stopDownload();
            getBackupFile(task.mDevice.getUID(), task.mChannel, item).delete();
            startNext();
        }
        notifyChanged(item);
    }

    /**
     * @return the queued records, the downloading one first
     */
    public List<RecordItemInfoV3> getItems() {
        List<RecordItemInfoV3> items = new ArrayList<>();
        for (Task task : mTasks) {
            items.add(task.mItem);
        }
        return items;
    }

    /**
     * @return the queued record of the device's channel with these times, or null
     */
    public RecordItemInfoV3 find(String uid, int channel, int startTime, int endTime) {
        for (Task task : mTasks) {
            RecordItemInfoV3 item = task.mItem;
            if (task.mDevice.getUID().equals(uid) && task.mChannel == channel
                    && item.getStartTime() == startTime && item.getEndTime() == endTime) {
                return item;
            }
        }
        return null;
    }

    public boolean isDownloading() {
        return mRunning != null;
    }

    /**
     * @return bytes per second of the running download over its last step, 0 when idle
     */
    public long getSpeed() {
        return mRunning == null ? 0 : mSpeed;
    }

    public void addListener(OnQueueListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(OnQueueListener listener) {
        mListeners.remove(listener);
    }

    private int indexOf(RecordItemInfoV3 item) {
        for (int i = 0; i < mTasks.size(); i++) {
            if (mTasks.get(i).mItem == item) {
                return i;
            }
        }
        return -1;
    }

    private void renumber() {
        for (int i = 0; i < mTasks.size(); i++) {
            mTasks.get(i).mItem.setDownloadIndex(i + 1);
        }
    }

    private void startNext() {
        if (mRunning != null || mTasks.isEmpty()) {
            return;
        }
        mRunning = mTasks.get(0);
        mSpeed = 0;
        mLastBytes = 0;
        mLastMills = SystemClock.uptimeMillis();
        RecordItemInfoV3 item = mRunning.mItem;
        File file = getBackupFile(mRunning.mDevice.getUID(), mRunning.mChannel, item);
        item.setLocalPath(file.getAbsolutePath());
        if (item.getRecordType() == 0) {
            downloadFromCloud(mRunning, file);
            return;
        }
        // The camera counts real epoch seconds: shift the record back off the wall clock.
        int offset = TimeZone.getDefault().getOffset(item.getStartTime() * 1000L) / 1000;
        mRunning.mDevice.downloadRecord(mRunning.mChannel, item.getStartTime() - offset, item.getEndTime() - offset,
                file.getAbsolutePath(), this);
    }

    /**
     * Reads a cloud record from the channel's cloud service and writes it to the file; the answer
     * of a record taken out of the queue meanwhile is dropped.
     */
    private void downloadFromCloud(final Task task, final File file) {
        final String uid = task.mDevice.getUID();
        StsChannelInfo sts = OpenAPIManager.getInstance().getCloudController().getStsChannelInfo(uid, task.mChannel);
        new StsCloudServiceAdapter().getRecord(sts, task.mItem.getName(), new JAResultListener<Integer, String>() {
            @Override
            public void onResultBack(Integer code, String record, IOException e) {
                if (mRunning != task) {
                    return;
                }
                int result = -1;
                if (code != null && code == OpenAPIManager.RESULT_OK && record != null) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(record.getBytes(StandardCharsets.UTF_8));
                        result = 0;
                    } catch (IOException error) {
                        file.delete();
                    }
                }
                onDownloadResult(uid, result);
            }
        });
    }

    @Override
    public void onDownloadProgress(String mac, long downloaded, long total) {
        if (mRunning == null || !mac.equals(mRunning.mDevice.getUID())) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (now > mLastMills) {
            mSpeed = (downloaded - mLastBytes) * 1000 / (now - mLastMills);
        }
        mLastBytes = downloaded;
        mLastMills = now;
        RecordItemInfoV3 item = mRunning.mItem;
        item.setDownloadProcess(total == 0 ? 100 : (int) (downloaded * 100 / total));
        notifyChanged(item);
    }

    @Override
    public void onDownloadResult(String mac, int result) {
        // A stop reported after remove() belongs to a task that is gone already.
        if (mRunning == null || !mac.equals(mRunning.mDevice.getUID()) || result == 1) {
            return;
        }
        Task task = mRunning;
        mRunning = null;
        mTasks.remove(task);
        RecordItemInfoV3 item = task.mItem;
        item.setSelected(false);
        item.setDownloaded(result == 0);
        if (result != 0) {
            item.setDownloadProcess(0);
            getBackupFile(task.mDevice.getUID(), task.mChannel, item).delete();
        }
        renumber();
        startNext();
        for (OnQueueListener listener : new ArrayList<>(mListeners)) {
            listener.onDownloadFinished(item, result == 0);
        }
    }

    private void notifyChanged(RecordItemInfoV3 item) {
        for (OnQueueListener listener : new ArrayList<>(mListeners)) {
            listener.onQueueChanged(item);
        }
    }

    public interface OnQueueListener {

        /**
         * The record was queued, taken out, or got further.
         */
        void onQueueChanged(RecordItemInfoV3 item);

        /**
         * The record finished downloading (ok) or failed; it has left the queue.
         */
        void onDownloadFinished(RecordItemInfoV3 item, boolean ok);
    }

    private static class Task {
        final MonitorDevice mDevice;
        final int mChannel;
        final RecordItemInfoV3 mItem;

        Task(MonitorDevice device, int channel, RecordItemInfoV3 item) {
            mDevice = device;
            mChannel = channel;
            mItem = item;
        }
    }
}
