package com.bravora.modulemain.activity.backup;

import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

/**
 * Base of the two lists of backed-up videos (by device, and one device's videos): the rows, the
 * prompt when there are none, and the edit mode that checks rows for deleting, entered with the
 * title's edit and left with its cancel.
 */
abstract class VideoBackupListActivity extends BaseActivity implements VideoBackupItemAdapter.OnItemClickListener {

    JARecyclerView mJARecyclerView;
    FrameLayout rightFl;
    TextView rightTv;
    FrameLayout leftFl;
    TextView leftTv;
    FrameLayout backFl;
    CardView bottomEditCv;
    ImageView deleteIv;
    TextView deleteTv;
    LinearLayout mPrompt;
    TextView mEmptyTv;

    final VideoBackupItemAdapter mAdapter = new VideoBackupItemAdapter();

    /**
     * Sets up the title's buttons and the list once the views are bound.
     */
    void initList() {
        rightTv.setText(SrcStringManager.SRC_Service_map_go_to_edit);
        leftTv.setText(SrcStringManager.SRC_cancel);
        mEmptyTv.setText(R.string.main_video_backup_empty);
        mJARecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mJARecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    void showItems(List<VideoBackupItemAdapter.Item> items) {
        mAdapter.setItems(items);
        mPrompt.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void setEditMode(boolean editMode) {
        mAdapter.setEditMode(editMode);
        leftFl.setVisibility(editMode ? View.VISIBLE : View.GONE);
        backFl.setVisibility(editMode ? View.GONE : View.VISIBLE);
        rightFl.setVisibility(editMode || mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        bottomEditCv.setVisibility(editMode ? View.VISIBLE : View.GONE);
        refreshDeleteState();
    }

    void refreshDeleteState() {
        boolean any = !mAdapter.getChecked().isEmpty();
        deleteIv.setEnabled(any);
        deleteTv.setEnabled(any);
    }

    void onClickEdit(View view) {
        setEditMode(true);
    }

    void onExitEdit(View view) {
        setEditMode(false);
    }

    void onClickBack() {
        finish();
    }
}
