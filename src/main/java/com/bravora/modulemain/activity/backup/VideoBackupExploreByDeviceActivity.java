/*
 * Lists the video files in the backup folder's subfolder named by the intent's device uid, as rows
 * of file name and display size, and deletes the checked files on request. Files are sorted by
 * File's natural order, which compares path names. Rows, the empty prompt and edit mode come from
 * the base list activity. That base needs its views bound before initList runs.
 */
package com.bravora.modulemain.activity.backup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.Formatter;
import android.view.View;

import butterknife.ButterKnife;

import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulemain.R;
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
public class VideoBackupExploreByDeviceActivity extends VideoBackupListActivity {

    private String mUid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_video_backup_explore_by_device);
        ButterKnife.bind(this);
        // A missing extra leaves mUid null, so the title shows null and loadVideos shows an empty
        // list instead of listing the backup root.
        mUid = getIntent().getStringExtra("uid_key");
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(mUid);
        // Falls back to the raw uid when the device is no longer in the device list.
        setBaseTitle(wrapper != null ? wrapper.getNickname() : mUid);
        initList();
        loadVideos();
    }

    private void loadVideos() {
        List<VideoBackupItemAdapter.Item> items = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be listed, so that case
        // shows the same empty list as an empty folder.
        File[] videos = mUid == null ? null : new File(FileUtil.getVideoBackupDir(), mUid).listFiles();
        if (videos != null) {
            Arrays.sort(videos);
            for (File video : videos) {
                items.add(new VideoBackupItemAdapter.Item(video, video.getName(), Formatter.formatFileSize(this, video.length())));
            }
        }
        showItems(items);
        // Every reload leaves edit mode. This also clears checks on the new rows and hides the
        // edit button when no rows are left.
        setEditMode(false);
    }

    @Override
    public void onItemClick(VideoBackupItemAdapter.Item item, boolean editMode) {
        // The adapter has already toggled the row's check before calling here, so only the delete
        // button state needs updating.
        refreshDeleteState();
    }

    /**
     * The result of File.delete is not checked, and the reload then lists whatever files are still
     * in the folder.
     */
    void onDelete(View view) {
        for (VideoBackupItemAdapter.Item item : mAdapter.getChecked()) {
            ((File) item.getTag()).delete();
        }
        loadVideos();
    }
}
