/*
 * Runs a record-download screen for subclasses to fill. onCreate looks up the device, sets up the
 * list, registers with the shared RecordDownloadQueue and calls loadRecords, whose subclass code
 * must come back through showRecords. Picks are kept in each record's selected flag. refreshBottom
 * numbers the picks after the queue's length and redraws the bottom bar; it runs again on each
 * tap, queue change, finished download and resume. OnClickDownload hands the picks to the queue
 * and leaves edit mode, and onDestroy unregisters from the queue.
 */
package com.bravora.modulemain.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.utils.NetworkUtil;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.videodownload.RecordDownloadQueue;
import com.bravora.modulemain.adapter.ItemVideoDownloadRecycleAdapter;
import com.bravora.modulemain.pojo.RecordItemInfoV3;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens that download a device's records ("uid_key", "channel") to the phone. The
 * subclass finds the records and hands them to {@link #showRecords}. Select turns on picking
 * (taps pick records, numbered after those already queued), download queues the picks, and the
 * progress row shows how many are queued and opens the download progress screen.
 */
public abstract class BaseVideoDownloadActivity extends BaseActivity implements
        ItemVideoDownloadRecycleAdapter.OnClickItemSelectListener, RecordDownloadQueue.OnQueueListener {

    /**
     * Route key given to Router to open the download progress screen.
     */
    static final String DOWNLOAD_PROGRESS_KEY = "com.bravora.modulemain.activity.videodownload.VideoDownloadProgressActivity";

    LinearLayout mNetworkTitleLl;
    TextView mNetworkTipTv;
    FrameLayout mTitleBgFl;
    TextView mTitleTv;
    ImageView mCommonTitleBackIv;
    RelativeLayout resourceLayout;
    RelativeLayout bottomLayout;
    protected JARecyclerView recyclerView;
    FrameLayout rightFl;
    TextView cancelTv;
    TextView downloadProgressTv;
    ImageView downloadProgressIv;
    TextView downloadTv;
    LinearLayout promptLayout;
    protected TextView emptyTv;
    Button toTop;

    protected MonitorDevice mDevice;
    protected int mChannel;
    /**
     * Rows in list order. Records already queued are the queue's own objects (see showRecords), so
     * their flags follow the queue.
     */
    private final List<RecordItemInfoV3> mRecords = new ArrayList<>();
    private ItemVideoDownloadRecycleAdapter mAdapter;
    private boolean mIsEditMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_video_download);
        ButterKnife.bind(this);
        // An unknown uid closes the screen before any view setup; mAdapter then stays null, which
        // onResume checks.
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
        if (wrapper == null) {
            finish();
            return;
        }
        mDevice = wrapper.getDevice();
        mChannel = getIntent().getIntExtra("channel", 0);
        mTitleTv.setText(getTitleText());
        // The network warning bar shows only if there is no connection when the screen opens.
        mNetworkTitleLl.setVisibility(NetworkUtil.isConnected(this) ? View.GONE : View.VISIBLE);
        mNetworkTipTv.setText(SrcStringManager.SRC_network_anomalies);
        emptyTv.setText(R.string.main_video_backup_no_record);
        downloadTv.setText(R.string.main_video_backup_download);
        mAdapter = new ItemVideoDownloadRecycleAdapter(this);
        mAdapter.setOnClickItemListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The jump-to-top button shows once the first row has scrolled off, that is, when
                // the first visible position is 1 or more.
                toTop.setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });
        // Registered here and removed in onDestroy, so queue events reach this screen while it
        // exists.
        RecordDownloadQueue.getDefault().addListener(this);
        // Starting outside edit mode also draws the bottom bar for whatever is already queued.
        setEditMode(false);
        loadRecords();
    }

    /**
     * @return the screen's title
     */
    protected abstract String getTitleText();

    /**
     * Finds the records to list and hands them to {@link #showRecords}.
     */
    protected abstract void loadRecords();

    /**
     * Lists the records: those backed up already are marked downloaded, those still queued show
     * their progress.
     */
    protected void showRecords(List<RecordItemInfoV3> records) {
        mRecords.clear();
        for (RecordItemInfoV3 item : records) {
            // A record already in the queue is swapped for the queue's object, so its state shows
            // and isQueued finds it.
            RecordItemInfoV3 queued = RecordDownloadQueue.getDefault().find(mDevice.getUID(), mChannel,
                    item.getStartTime(), item.getEndTime());
            if (queued != null) {
                item = queued;
            } else {
                RecordDownloadQueue.markIfBackedUp(mDevice.getUID(), mChannel, item);
            }
            mRecords.add(item);
        }
        mAdapter.setData(mRecords);
        // Refreshes every row because the whole list was replaced.
        mAdapter.notifyDataSetChanged();
        emptyTv.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);
        // With no records, the title's right area is hidden along with the rows.
        rightFl.setVisibility(mRecords.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private boolean isQueued(RecordItemInfoV3 item) {
        // contains compares by equals against the queue's current items.
        return RecordDownloadQueue.getDefault().getItems().contains(item);
    }

    private void setEditMode(boolean editMode) {
        mIsEditMode = editMode;
        mAdapter.setEditMode(editMode);
        // Leaving edit mode drops picks that were not queued; queued records keep selected, so
        // they stay marked.
        if (!editMode) {
            for (RecordItemInfoV3 item : mRecords) {
                if (!isQueued(item)) {
                    item.setSelected(false);
                }
            }
        }
        // The same title button reads select outside edit mode and cancel inside it.
        cancelTv.setText(editMode ? SrcStringManager.SRC_cancel : R.string.main_video_backup_select);
        refreshBottom();
    }

    private void refreshBottom() {
        int queued = RecordDownloadQueue.getDefault().getItems().size();
        int picked = 0;
        for (RecordItemInfoV3 item : mRecords) {
            if (item.isSelected() && !isQueued(item)) {
                // Picks are numbered after the queue: with 3 queued, the first and second unqueued
                // picks in list order get 4 and 5. The numbers are recomputed on every call, so
                // un-picking one renumbers the rest.
                item.setDownloadIndex(queued + ++picked);
            }
        }
        // Download is enabled only when at least one unqueued record is picked.
        downloadTv.setEnabled(picked > 0);
        downloadTv.setVisibility(mIsEditMode ? View.VISIBLE : View.GONE);
        downloadProgressTv.setText(getString(R.string.main_video_download_progress, queued));
        downloadProgressIv.setVisibility(RecordDownloadQueue.getDefault().isDownloading() ? View.VISIBLE : View.GONE);
        // The bottom bar shows in edit mode, or while anything is queued, so the progress row
        // stays reachable.
        bottomLayout.setVisibility(mIsEditMode || queued > 0 ? View.VISIBLE : View.GONE);
        // Every row is redrawn with the "select" payload, because one pick can renumber the
        // others.
        mAdapter.notifyItemRangeChanged(0, mRecords.size(), "select");
    }

    @Override
    public void onClickItem(View view, int position) {
        // Negative positions, which rows have while they lack a position, are ignored.
        if (position < 0) {
            return;
        }
        RecordItemInfoV3 item = mRecords.get(position);
        // Records that are already downloaded or queued cannot be picked or un-picked.
        if (!item.isDownloaded() && !isQueued(item)) {
            item.setSelected(!item.isSelected());
            refreshBottom();
        }
    }

    @Override
    public void onQueueChanged(RecordItemInfoV3 item) {
        refreshBottom();
    }

    @Override
    public void onDownloadFinished(RecordItemInfoV3 item, boolean ok) {
        // Only failures of records listed on this screen raise a message; every finish still
        // redraws the bar.
        if (!ok && mRecords.contains(item)) {
            JAToast.show(this, getString(R.string.main_video_backup_download_failed, 1));
        }
        refreshBottom();
    }

    void onClickCancel() {
        setEditMode(!mIsEditMode);
    }

    void onClickProgress() {
        Router.build(DOWNLOAD_PROGRESS_KEY).go(this);
    }

    void OnClickDownload() {
        // Collects only picks that are not already queued, so nothing is queued twice.
        List<RecordItemInfoV3> picks = new ArrayList<>();
        for (RecordItemInfoV3 item : mRecords) {
            if (item.isSelected() && !isQueued(item)) {
                picks.add(item);
            }
        }
        // With no picks, the user is asked to pick first and edit mode stays on.
        if (picks.isEmpty()) {
            JAToast.show(this, R.string.main_video_backup_select_first);
            return;
        }
        for (RecordItemInfoV3 item : picks) {
            RecordDownloadQueue.getDefault().add(mDevice, mChannel, item);
        }
        // Leaving edit mode after queuing keeps the new items selected, since setEditMode clears
        // only records that are not queued.
        setEditMode(false);
    }

    void onCancelPromptClicked() {
        promptLayout.setVisibility(View.GONE);
    }

    void onClickBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mAdapter is null when onCreate closed the screen early, so there is nothing to redraw.
        if (mAdapter != null) {
            refreshBottom();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared queue from calling back into a destroyed screen.
        RecordDownloadQueue.getDefault().removeListener(this);
    }
}
