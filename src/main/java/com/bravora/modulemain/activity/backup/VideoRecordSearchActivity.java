/*
 * Asks the device for one channel's records in a time window, keeps those flagged local, and shows
 * them in a list that is always in pick mode. Pick flags and download numbers live on each
 * RecordItemInfoV3. refreshSelection recomputes the numbers, counts and buttons after every
 * change. A download copies the picks into mDownloading and hands each to the shared
 * RecordDownloadQueue. The queue's callbacks then drive row and dialog progress, remove finished
 * picks, and close the dialog with a summary once none are left. While mDownloading is not empty,
 * picking, select all, cancel and a new download are all ignored.
 */
package com.bravora.modulemain.activity.backup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.videodownload.RecordDownloadQueue;
import com.bravora.modulemain.adapter.ItemVideoDownloadRecycleAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.dialog.DownloadingVideoDialog;
import com.bravora.modulemain.pojo.RecordItemInfoV3;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.RecordEventDispatchEntry;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The records a device ("uid_key", "channel") holds between "start_time" and "end_time" (seconds).
 * Tapping a record picks it (numbered in the order of the list), select all picks every record not
 * backed up yet, cancel drops the picks; download backs the picks up one after the other under
 * DownloadingVideoDialog, whose cancel stops it.
 */
public class VideoRecordSearchActivity extends BaseActivity implements ItemVideoDownloadRecycleAdapter.OnClickItemSelectListener,
        RecordDownloadQueue.OnQueueListener {

    JARecyclerView mJARecyclerView;
    FrameLayout backFl;
    FrameLayout leftFl;
    TextView leftTv;
    TextView statusTv;
    ImageView downloadIv;
    TextView downloadTv;
    FrameLayout rightFl;
    TextView rightTv;
    LinearLayout mPrompt;
    TextView mEmptyTv;
    CardView mBottomCard;

    /**
     * Filled only by the search callback, in the order the device reports records; list positions
     * index into it.
     */
    private final List<RecordItemInfoV3> mRecords = new ArrayList<>();
    /** The picks being downloaded, until each has finished. */
    private final List<RecordItemInfoV3> mDownloading = new ArrayList<>();
    private ItemVideoDownloadRecycleAdapter mAdapter;
    private DownloadingVideoDialog mDownloadingDialog;
    private MonitorDevice mDevice;
    /**
     * Defaults to 0 when the intent has no channel.
     */
    private int mChannel;
    /**
     * Counts picks that finished with ok false in the current download. It is reset when a
     * download starts.
     */
    private int mFailed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_video_record_search);
        ButterKnife.bind(this);
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
        // Without a device nothing else is set up, and the screen closes at once.
        if (wrapper == null) {
            finish();
            return;
        }
        mDevice = wrapper.getDevice();
        mChannel = getIntent().getIntExtra("channel", 0);
        setBaseTitle(wrapper.getNickname());
        leftTv.setText(SrcStringManager.SRC_cancel);
        downloadTv.setText(R.string.main_video_backup_download);
        mEmptyTv.setText(R.string.main_video_backup_no_record);
        mAdapter = new ItemVideoDownloadRecycleAdapter(this);
        // Edit mode is set once and never left, so rows always show their pick state.
        mAdapter.setEditMode(true);
        mAdapter.setOnClickItemListener(this);
        mJARecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mJARecyclerView.setAdapter(mAdapter);
        // Paired with removeListener in onDestroy, because the queue is shared and outlives this
        // screen.
        RecordDownloadQueue.getDefault().addListener(this);
        statusTv.setText(R.string.main_video_backup_searching);
        rightFl.setVisibility(View.GONE);
        // Missing extras give 0 for both bounds.
        searchRecords(getIntent().getIntExtra("start_time", 0), getIntent().getIntExtra("end_time", 0));
    }

    private void searchRecords(int startTime, int endTime) {
        // The camera counts real epoch seconds; records are listed and queued on the wall clock.
        final TimeZone zone = TimeZone.getDefault();
        mDevice.searchRecords(mChannel, startTime, endTime, new RecordEventDispatchEntry() {
            @Override
            public boolean onRecordAvailable(int start, int end, String startName, String endName, int type,
                                             String name, int storeType, String prefix, boolean local) {
                if (local) {
                    // Example: at UTC+8, getOffset returns 28,800,000 ms, so 28,800 s is added to
                    // both ends. The offset is taken at the start instant, so a record that spans
                    // a daylight-saving change shifts both ends by the same amount.
                    int offset = zone.getOffset(start * 1000L) / 1000;
                    RecordItemInfoV3 item = new RecordItemInfoV3(start + offset, end + offset, 1, type);
                    // Marks the item when this uid, channel and record are already backed up, so
                    // it cannot be picked.
                    RecordDownloadQueue.markIfBackedUp(mDevice.getUID(), mChannel, item);
                    mRecords.add(item);
                }
                return true;
            }
        }, new CommandResultListener() {
            @Override
            public void onCommandResult(String mac, int result, int extra) {
                // The result can arrive after the screen has started closing; its views are then
                // left alone.
                if (isFinishing()) {
                    return;
                }
                // result and extra are not checked: whatever records arrived are shown, and none
                // at all shows the no-record prompt.
                mAdapter.setData(mRecords);
                mAdapter.notifyDataSetChanged();
                mPrompt.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);
                // Select all is hidden when there are no records to pick from.
                rightFl.setVisibility(mRecords.isEmpty() ? View.GONE : View.VISIBLE);
                refreshSelection();
            }
        });
    }

    /**
     * Numbers the picks in list order and shows how many there are.
     */
    private void refreshSelection() {
        int selected = 0;
        int selectable = 0;
        // Example: records A picked, B downloaded, C picked give A number 1 and C number 2,
        // selected 2 and selectable 2, so the right button reads unselect all.
        for (RecordItemInfoV3 item : mRecords) {
            if (!item.isDownloaded()) {
                selectable++;
            }
            if (item.isSelected()) {
                item.setDownloadIndex(++selected);
            }
        }
        statusTv.setText(getString(R.string.main_video_backup_selected, selected, mRecords.size()));
        // The selected > 0 guard keeps the label at select all when nothing is selectable, where 0
        // would otherwise equal 0.
        rightTv.setText(selected > 0 && selected == selectable ? R.string.main_video_backup_unselect_all : R.string.main_video_backup_select_all);
        leftFl.setVisibility(selected > 0 ? View.VISIBLE : View.GONE);
        backFl.setVisibility(selected > 0 ? View.GONE : View.VISIBLE);
        downloadIv.setEnabled(selected > 0);
        downloadTv.setEnabled(selected > 0);
        // The "select" payload reaches the adapter's onBindViewHolder in its payload list for
        // every row.
        mAdapter.notifyItemRangeChanged(0, mRecords.size(), "select");
    }

    @Override
    public void onClickItem(View view, int position) {
        // Picks are frozen while a download is running.
        if (position < 0 || !mDownloading.isEmpty()) {
            return;
        }
        RecordItemInfoV3 item = mRecords.get(position);
        // Records already backed up ignore taps.
        if (!item.isDownloaded()) {
            item.setSelected(!item.isSelected());
            refreshSelection();
        }
    }

    void selectAll(View view) {
        if (!mDownloading.isEmpty()) {
            return;
        }
        // all becomes true when every record is either downloaded or picked. The tap then unpicks
        // everything; otherwise it picks every record not yet downloaded. With no records, all
        // stays true and nothing changes.
        boolean all = true;
        for (RecordItemInfoV3 item : mRecords) {
            all &= item.isDownloaded() || item.isSelected();
        }
        for (RecordItemInfoV3 item : mRecords) {
            item.setSelected(!all && !item.isDownloaded());
        }
        refreshSelection();
    }

    void cancel(View view) {
        if (!mDownloading.isEmpty()) {
            return;
        }
        for (RecordItemInfoV3 item : mRecords) {
            item.setSelected(false);
        }
        refreshSelection();
    }

    void download(View view) {
        if (!mDownloading.isEmpty()) {
            return;
        }
        // Picks are collected in list order, so the downloads follow the numbers shown on the
        // rows.
        for (RecordItemInfoV3 item : mRecords) {
            if (item.isSelected()) {
                mDownloading.add(item);
            }
        }
        // With nothing picked, only a hint is shown; mDownloading stays empty, so the screen stays
        // unlocked.
        if (mDownloading.isEmpty()) {
            JAToast.show(this, R.string.main_video_backup_select_first);
            return;
        }
        mFailed = 0;
        mDownloadingDialog = new DownloadingVideoDialog(this);
        mDownloadingDialog.show();
        // showCurrent needs both a non-empty mDownloading and the dialog, so it has to come after
        // both are set.
        showCurrent();
        // The loop runs over a copy, so it is unaffected if a finish callback removes items from
        // mDownloading while they are being added.
        for (RecordItemInfoV3 item : new ArrayList<>(mDownloading)) {
            RecordDownloadQueue.getDefault().add(mDevice, mChannel, item);
        }
    }

    private void showCurrent() {
        // The first remaining pick is shown as the current one, together with how many picks are
        // left.
        RecordItemInfoV3 current = mDownloading.get(0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Start times already include the local offset added in searchRecords, so formatting them
        // as GMT prints local wall-clock time.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        mDownloadingDialog.setVideoInfo(mDownloading.size(), format.format(current.getStartTime() * 1000L));
        mDownloadingDialog.setProgress(current.getDownloadProcess());
    }

    /**
     * Stops the backup: the picks still waiting are dropped and the one downloading is stopped.
     *
     * @param byUser whether the user asked for it (then the user is told it stopped)
     */
    public void cancelDownload(boolean byUser) {
        // mDownloading is copied and cleared before anything is removed. Any onDownloadFinished
        // caused by the removal then finds nothing and returns early, so it counts no failure and
        // shows no toast.
        List<RecordItemInfoV3> downloading = new ArrayList<>(mDownloading);
        mDownloading.clear();
        for (RecordItemInfoV3 item : downloading) {
            RecordDownloadQueue.getDefault().remove(item);
        }
        // Nulled so that later callbacks cannot reach a dismissed dialog.
        if (mDownloadingDialog != null) {
            mDownloadingDialog.dismiss();
            mDownloadingDialog = null;
        }
        if (byUser) {
            JAToast.show(this, R.string.main_video_backup_download_cancelled);
        }
        // Unlocks the screen; the picks stay selected.
        refreshSelection();
    }

    /**
     * @return the download speed in bytes per second
     */
    public long getSpeed() {
        // The speed comes from the shared queue, not from this screen.
        return RecordDownloadQueue.getDefault().getSpeed();
    }

    @Override
    public void onQueueChanged(RecordItemInfoV3 item) {
        // The queue is shared, so updates for items not in this list are ignored.
        int position = mRecords.indexOf(item);
        if (position < 0) {
            return;
        }
        mAdapter.notifyItemChanged(position, "progress");
        // Only the pick at the head of mDownloading drives the dialog's progress; the others
        // update only their rows.
        if (mDownloadingDialog != null && !mDownloading.isEmpty() && mDownloading.get(0) == item) {
            mDownloadingDialog.setProgress(item.getDownloadProcess());
        }
    }

    @Override
    public void onDownloadFinished(RecordItemInfoV3 item, boolean ok) {
        // Items not in this download, because they were cancelled or queued elsewhere, are
        // ignored.
        if (!mDownloading.remove(item)) {
            return;
        }
        if (!ok) {
            mFailed++;
        }
        // More picks remain, so the dialog moves on to the next one; otherwise it closes and
        // reports how many failed.
        if (!mDownloading.isEmpty()) {
            showCurrent();
        } else {
            mDownloadingDialog.dismiss();
            mDownloadingDialog = null;
            if (mFailed > 0) {
                JAToast.show(this, getString(R.string.main_video_backup_download_failed, mFailed));
            } else {
                JAToast.show(this, R.string.main_video_backup_download_done);
            }
        }
        // Runs after every finish, so row numbers and button states follow the shrinking download.
        refreshSelection();
    }

    void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed first, so the cancel below triggers no callbacks into this screen.
        RecordDownloadQueue.getDefault().removeListener(this);
        if (!mDownloading.isEmpty()) {
            // false suppresses the toast while the screen closes; the unfinished picks are still
            // removed from the shared queue.
            cancelDownload(false);
        }
    }
}
