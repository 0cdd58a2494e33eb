package com.bravora.modulemain.activity.backup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The videos of one device ("uid_key") backed up to the phone, newest last, with their sizes; edit
 * mode checks rows and deletes those videos.
 */
public class VideoBackupExploreByDeviceActivity extends BaseActivity implements VideoBackupItemAdapter.OnItemClickListener {

    JARecyclerView mJARecyclerView;
    FrameLayout rightFl;
    TextView rightTv;
    FrameLayout backFl;
    FrameLayout leftFl;
    TextView leftTv;
    CardView bottomEditCv;
    ImageView deleteIv;
    TextView deleteTv;
    LinearLayout mPrompt;
    TextView mEmptyTv;

    private final VideoBackupItemAdapter mAdapter = new VideoBackupItemAdapter();
    private String mUid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_video_backup_explore_by_device);
        ButterKnife.bind(this);
        mUid = getIntent().getStringExtra("uid_key");
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(mUid);
        setBaseTitle(wrapper != null ? wrapper.getNickname() : mUid);
        rightTv.setText(SrcStringManager.SRC_Service_map_go_to_edit);
        leftTv.setText(SrcStringManager.SRC_cancel);
        mEmptyTv.setText(R.string.main_video_backup_empty);
        mJARecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mJARecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        loadVideos();
    }

    private void loadVideos() {
        List<VideoBackupItemAdapter.Item> items = new ArrayList<>();
        File[] videos = mUid == null ? null : new File(FileUtil.getVideoBackupDir(), mUid).listFiles();
        if (videos != null) {
            Arrays.sort(videos);
            for (File video : videos) {
                items.add(new VideoBackupItemAdapter.Item(video, video.getName(), Formatter.formatFileSize(this, video.length())));
            }
        }
        mAdapter.setItems(items);
        mPrompt.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        setEditMode(false);
    }

    private void setEditMode(boolean editMode) {
        mAdapter.setEditMode(editMode);
        leftFl.setVisibility(editMode ? View.VISIBLE : View.GONE);
        backFl.setVisibility(editMode ? View.GONE : View.VISIBLE);
        rightFl.setVisibility(editMode || mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        bottomEditCv.setVisibility(editMode ? View.VISIBLE : View.GONE);
        refreshDeleteState();
    }

    private void refreshDeleteState() {
        boolean any = !mAdapter.getChecked().isEmpty();
        deleteIv.setEnabled(any);
        deleteTv.setEnabled(any);
    }

    @Override
    public void onItemClick(VideoBackupItemAdapter.Item item, boolean editMode) {
        refreshDeleteState();
    }

    void onClickEdit(View view) {
        setEditMode(true);
    }

    void onExitEdit(View view) {
        setEditMode(false);
    }

    void onDelete(View view) {
        for (VideoBackupItemAdapter.Item item : mAdapter.getChecked()) {
            ((File) item.getTag()).delete();
        }
        loadVideos();
    }

    void onClickBack() {
        finish();
    }
}
