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

import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The videos backed up to the phone, one row per device with how many it has. A row opens that
 * device's videos; edit mode checks rows and deletes all their videos; add opens the backup
 * settings to fetch more.
 */
public class VideoBackupExploreActivity extends BaseActivity implements VideoBackupItemAdapter.OnItemClickListener {

    static final String EXPLORE_BY_DEVICE_KEY = "com.bravora.modulemain.activity.VideoBackupExploreByDeviceActivity";
    static final String CONFIG_KEY = "com.bravora.modulemain.activity.VideoBackupConfigActivity";

    JARecyclerView mJARecyclerView;
    FrameLayout rightFl;
    TextView rightTv;
    FrameLayout leftFl;
    TextView leftTv;
    FrameLayout backFl;
    CardView bottomEditCv;
    TextView bottomAddTv;
    LinearLayout bottomAddLl;
    ImageView deleteIv;
    TextView deleteTv;
    LinearLayout mPrompt;
    TextView mEmptyTv;

    private final VideoBackupItemAdapter mAdapter = new VideoBackupItemAdapter();
    private boolean mIsEditMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_video_backup_explore);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_person_Backup_video));
        rightTv.setText(SrcStringManager.SRC_Service_map_go_to_edit);
        leftTv.setText(SrcStringManager.SRC_cancel);
        mEmptyTv.setText(R.string.main_video_backup_empty);
        mJARecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mJARecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBackups();
    }

    private void loadBackups() {
        List<VideoBackupItemAdapter.Item> items = new ArrayList<>();
        File[] dirs = new File(FileUtil.getVideoBackupDir()).listFiles();
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File dir : dirs) {
                File[] videos = dir.listFiles();
                if (videos == null || videos.length == 0) {
                    continue;
                }
                DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(dir.getName());
                String title = wrapper != null ? wrapper.getNickname() : dir.getName();
                items.add(new VideoBackupItemAdapter.Item(dir, title,
                        String.format(getSourceString(SrcStringManager.SRC_deviceSetting_Videobackup_videos), videos.length)));
            }
        }
        mAdapter.setItems(items);
        mPrompt.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        rightFl.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        setEditMode(mIsEditMode && !items.isEmpty());
    }

    private void setEditMode(boolean editMode) {
        mIsEditMode = editMode;
        mAdapter.setEditMode(editMode);
        leftFl.setVisibility(editMode ? View.VISIBLE : View.GONE);
        backFl.setVisibility(editMode ? View.GONE : View.VISIBLE);
        rightFl.setVisibility(editMode || mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        bottomEditCv.setVisibility(editMode ? View.VISIBLE : View.GONE);
        bottomAddLl.setVisibility(editMode ? View.GONE : View.VISIBLE);
        refreshDeleteState();
    }

    private void refreshDeleteState() {
        boolean any = !mAdapter.getChecked().isEmpty();
        deleteIv.setEnabled(any);
        deleteTv.setEnabled(any);
    }

    @Override
    public void onItemClick(VideoBackupItemAdapter.Item item, boolean editMode) {
        if (editMode) {
            refreshDeleteState();
        } else {
            Router.build(EXPLORE_BY_DEVICE_KEY).with("uid_key", ((File) item.getTag()).getName()).go(this);
        }
    }

    void onClickEdit(View view) {
        setEditMode(true);
    }

    void onExitEdit(View view) {
        setEditMode(false);
    }

    void onDelete(View view) {
        for (VideoBackupItemAdapter.Item item : mAdapter.getChecked()) {
            deleteAll((File) item.getTag());
        }
        setEditMode(false);
        loadBackups();
    }

    void addVideo(View view) {
        Router.build(CONFIG_KEY).go(this);
    }

    void onClickBack() {
        finish();
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
