/*
 * Mirrors the shared RecordDownloadQueue in the adapter's rows: onCreate registers as a queue
 * listener, and loadQueue rebuilds each row from the queue's items, carrying check marks over by
 * record. Progress events only rewrite subtitles while the row count matches the queue; a count
 * change or a finished download rebuilds the rows. Edit mode, the right-hand button and the delete
 * bar follow the row and checked counts, and the listener is removed in onDestroy because the
 * queue lives in a static singleton.
 */
package com.bravora.modulemain.activity.videodownload;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.backup.VideoBackupItemAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.pojo.RecordItemInfoV3;
import com.bravora.modulesrc.SrcStringManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The records queued for download, the one downloading first with its progress. Edit checks rows
 * and delete takes them out of the queue (stopping the one downloading).
 */
public class VideoDownloadProgressActivity extends BaseActivity implements RecordDownloadQueue.OnQueueListener,
        VideoBackupItemAdapter.OnItemClickListener {

    FrameLayout mTitleBgFl;
    TextView mTitleTv;
    ImageView mCommonTitleBackIv;
    JARecyclerView recyclerView;
    FrameLayout rightFl;
    TextView cancelTv;
    LinearLayout deleteLayout;
    TextView mDeleteTv;

    private final VideoBackupItemAdapter mAdapter = new VideoBackupItemAdapter();
    private boolean mIsEditMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_video_download_progress);
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.main_video_download_progress_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        RecordDownloadQueue.getDefault().addListener(this);
        loadQueue();
    }

    private void loadQueue() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Start times are the wall clock counted as UTC seconds, so formatting in GMT shows them
        // as wall-clock times.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Checked records are remembered before the rows are replaced and matched again with
        // contains, so a record that left the queue loses its mark.
        List<Object> checked = new ArrayList<>();
        for (VideoBackupItemAdapter.Item row : mAdapter.getChecked()) {
            checked.add(row.getTag());
        }
        List<VideoBackupItemAdapter.Item> rows = new ArrayList<>();
        for (RecordItemInfoV3 item : RecordDownloadQueue.getDefault().getItems()) {
            VideoBackupItemAdapter.Item row = new VideoBackupItemAdapter.Item(item, format.format(item.getStartTime() * 1000L), progressText(item));
            row.setChecked(checked.contains(item));
            rows.add(row);
        }
        mAdapter.setItems(rows);
        // Edit mode is dropped once the queue is empty.
        setEditMode(mIsEditMode && !rows.isEmpty());
    }

    private String progressText(RecordItemInfoV3 item) {
        // The queue renumbers from 1 with the running task first, so only index 1 while a download
        // runs shows a percentage; every other row reads waiting.
        return item.getDownloadIndex() == 1 && RecordDownloadQueue.getDefault().isDownloading()
                ? item.getDownloadProcess() + "%" : getSourceString(R.string.main_video_download_waiting);
    }

    private void setEditMode(boolean editMode) {
        mIsEditMode = editMode;
        mAdapter.setEditMode(editMode);
        cancelTv.setText(editMode ? SrcStringManager.SRC_cancel : SrcStringManager.SRC_Service_map_go_to_edit);
        // The edit button is hidden when there are no rows to edit.
        rightFl.setVisibility(mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        deleteLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        refreshDelete();
    }

    private void refreshDelete() {
        int checked = mAdapter.getChecked().size();
        mDeleteTv.setText(getString(R.string.main_video_download_delete, checked));
        // Delete stays disabled until at least one row is checked.
        deleteLayout.setEnabled(checked > 0);
    }

    @Override
    public void onItemClick(VideoBackupItemAdapter.Item item, boolean editMode) {
        refreshDelete();
    }

    @Override
    public void onQueueChanged(RecordItemInfoV3 item) {
        List<VideoBackupItemAdapter.Item> rows = mAdapter.getItems();
        // A different count means a record was added or taken out, so the rows are rebuilt;
        // otherwise only the progress texts change.
        if (rows.size() != RecordDownloadQueue.getDefault().getItems().size()) {
            loadQueue();
            return;
        }
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setSubTitle(progressText((RecordItemInfoV3) rows.get(i).getTag()));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadFinished(RecordItemInfoV3 item, boolean ok) {
        // The finished record has already left the queue, so the rows are rebuilt without it.
        loadQueue();
    }

    void onClickCancel() {
        // Toggles edit mode; the same button reads cancel while editing and edit otherwise.
        setEditMode(!mIsEditMode);
    }

    void onClickDelete() {
        for (VideoBackupItemAdapter.Item row : mAdapter.getChecked()) {
            RecordDownloadQueue.getDefault().remove((RecordItemInfoV3) row.getTag());
        }
        // Rebuilds from the queue after the removals, which also leaves edit mode if nothing is
        // left.
        loadQueue();
    }

    void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the singleton queue would keep calling a destroyed activity.
        RecordDownloadQueue.getDefault().removeListener(this);
    }
}
