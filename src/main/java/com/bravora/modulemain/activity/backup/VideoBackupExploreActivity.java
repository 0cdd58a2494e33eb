/*
 * Lists the backup folders under the video backup directory, one row per folder that has files,
 * with the count of its files. loadBackups rebuilds the rows on every onResume and after a delete,
 * so changes made on other screens show on return. setEditMode here also hides the add bar and
 * keeps mIsEditMode in step before the base class switches the list. Each row's tag is its folder,
 * and the folder's name is used as the device uid.
 */
package com.bravora.modulemain.activity.backup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulemain.R;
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
public class VideoBackupExploreActivity extends VideoBackupListActivity {

    static final String EXPLORE_BY_DEVICE_KEY = "com.bravora.modulemain.activity.VideoBackupExploreByDeviceActivity";
    static final String CONFIG_KEY = "com.bravora.modulemain.activity.VideoBackupConfigActivity";

    TextView bottomAddTv;
    LinearLayout bottomAddLl;

    private boolean mIsEditMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_video_backup_explore);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_person_Backup_video));
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBackups();
    }

    private void loadBackups() {
        List<VideoBackupItemAdapter.Item> items = new ArrayList<>();
        // listFiles gives null when the backup directory is missing or unreadable; an empty list
        // is then shown.
        File[] dirs = new File(FileUtil.getVideoBackupDir()).listFiles();
        if (dirs != null) {
            // Sorting by path keeps the rows in the same order on every reload.
            Arrays.sort(dirs);
            for (File dir : dirs) {
                File[] videos = dir.listFiles();
                // Folders with no files get no row.
                if (videos == null || videos.length == 0) {
                    continue;
                }
                DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(dir.getName());
                // The folder name is shown when no listed device has that uid.
                String title = wrapper != null ? wrapper.getNickname() : dir.getName();
                items.add(new VideoBackupItemAdapter.Item(dir, title,
                        String.format(getSourceString(SrcStringManager.SRC_deviceSetting_Videobackup_videos), videos.length)));
            }
        }
        showItems(items);
        // Edit mode survives a reload only while there are still rows to check.
        setEditMode(mIsEditMode && !items.isEmpty());
    }

    @Override
    void setEditMode(boolean editMode) {
        // Stored here so loadBackups knows whether to restore edit mode.
        mIsEditMode = editMode;
        bottomAddLl.setVisibility(editMode ? View.GONE : View.VISIBLE);
        super.setEditMode(editMode);
    }

    @Override
    public void onItemClick(VideoBackupItemAdapter.Item item, boolean editMode) {
        if (editMode) {
            refreshDeleteState();
        } else {
            Router.build(EXPLORE_BY_DEVICE_KEY).with("uid_key", ((File) item.getTag()).getName()).go(this);
        }
    }

    void onDelete(View view) {
        // Each checked row's whole folder is removed, videos and all.
        for (VideoBackupItemAdapter.Item item : mAdapter.getChecked()) {
            deleteAll((File) item.getTag());
        }
        setEditMode(false);
        loadBackups();
    }

    void addVideo(View view) {
        Router.build(CONFIG_KEY).go(this);
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    static void deleteAll(File file) {
        // Children go first because a directory cannot be deleted while it has entries; a plain
        // file has no children, so the recursion stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
