/*
 * Edits a channel's alert area in rect mode, as grid cells, or in line mode, as warning lines, on
 * a JAGridView over the channel's picture. onCreate reads the channel's mode and area JSON from
 * the device options and keeps them as the original state. It then loads the area into the grid
 * and shows the matching controls. Switching modes clears the grid and reloads the saved area only
 * for the mode the device had. The grid reports line taps and the line limit back through
 * OnLineListener. Both back paths go through saveAndFinish, which serializes the grid and writes
 * to the device only when the mode or the JSON differs from the originals.
 */
package com.bravora.modulemain.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.JAGridView;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulemain.dialog.DeleteLineTipDialog;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The alert area of a channel, drawn over its picture in one of two modes: rect mode marks the
 * grid cells that are watched (select all, reset), line mode draws warning lines (a tap on a line
 * offers to delete it; help explains them with the line limit). Leaving the screen writes the
 * mode and its area to the device when they changed.
 */
@Route(value = "com.bravora.modulemain.activity.setting.CordonSettingActivity")
public class CordonSettingActivity extends BaseSettingActivity implements JAGridView.OnLineListener {

    JAGLSurfaceView mGLVideoDisplay;
    FrameLayout mContentViewFl;
    JAGridView mGridView;
    TextView mChangeRectModeTv;
    ImageView mChangeRectModeIv;
    TextView mChangeLineModeTv;
    ImageView mChangeLineModeIv;
    TextView mMotionAreaTv;
    TextView mNoMotionAreaTv;
    TextView mCordonHelpTv;
    TextView mCordonResetTv;
    FrameLayout mCordonSelectAllFl;
    TextView mCordonSelectAllTv;
    ImageView mGuideIv;
    RelativeLayout mGuideRl;
    TextView mGuideTipTv;

    /**
     * Area JSON as read from the device; it may be null or empty, and saveAndFinish compares the
     * current JSON against it.
     */
    private String mOriginalArea;
    /**
     * Mode the device had when the screen opened, or rect if none was reported.
     */
    private int mOriginalMode;
    private DeleteLineTipDialog mDeleteLineDialog;
    /**
     * Index of the line waiting for delete confirmation; -1 until a line is tapped.
     */
    private int mDeleteLineIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDeviceWrapper == null) {
            return;
        }
        setContentView(R.layout.main_activity_cordon_setting);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_cordon));
        mChangeRectModeTv.setText(SrcStringManager.SRC_devicesetting_cordon_rect);
        mChangeLineModeTv.setText(SrcStringManager.SRC_devicesetting_cordon_line);
        mMotionAreaTv.setText(SrcStringManager.SRC_devicesetting_motion_area);
        mNoMotionAreaTv.setText(SrcStringManager.SRC_devicesetting_no_motion_area);
        mCordonHelpTv.setText(SrcStringManager.SRC_devicesetting_warn_line_help);
        mCordonResetTv.setText(SrcStringManager.SRC_person_setting_preview_Clear);
        mCordonSelectAllTv.setText(SrcStringManager.SRC_selectAll);
        mGuideTipTv.setText(SrcStringManager.SRC_devicesetting_cordon_guide);
        mGridView.setOnLineListener(this);

        // The channel is passed, so each channel keeps its own cordon mode and area.
        Integer mode = mDeviceOption.getCordonMode(true, mCurrentChannel);
        mOriginalMode = mode == null ? JAGridView.MODE_RECT : mode;
        mOriginalArea = mDeviceOption.getCordonArea(true, mCurrentChannel);
        loadArea(mOriginalMode, mOriginalArea);
        showMode(mOriginalMode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still open so it does not outlive the activity's window.
        if (mDeleteLineDialog != null && mDeleteLineDialog.isShowing()) {
            mDeleteLineDialog.dismiss();
        }
    }

    /**
     * Parses the JSON in the format of the given mode: line mode as a list of float arrays, one
     * per line, and rect mode as an int array. Empty or null JSON leaves the grid untouched.
     */
    private void loadArea(int mode, String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (mode == JAGridView.MODE_LINE) {
            List<float[]> lines = new Gson().fromJson(json, new TypeToken<List<float[]>>() {
            }.getType());
            mGridView.setLines(lines);
        } else {
            mGridView.setArea(new Gson().fromJson(json, int[].class));
        }
    }

    /**
     * The grid's current mode chooses which data is serialized, so only the active mode's area is
     * ever saved.
     */
    private String getAreaJson() {
        if (mGridView.getMode() == JAGridView.MODE_LINE) {
            return JAGson.getInstance().toJson(mGridView.getLines());
        }
        return JAGson.getInstance().toJson(mGridView.getArea());
    }

    /**
     * Rect is the fallback for any mode other than line, matching the default in onCreate. Rect
     * shows select-all and the area legends, and line shows the help text instead.
     */
    private void showMode(int mode) {
        mGridView.setMode(mode);
        boolean rect = mode != JAGridView.MODE_LINE;
        mChangeRectModeIv.setSelected(rect);
        mChangeRectModeIv.setVisibility(rect ? View.VISIBLE : View.INVISIBLE);
        mChangeLineModeIv.setSelected(!rect);
        mChangeLineModeIv.setVisibility(rect ? View.INVISIBLE : View.VISIBLE);
        mCordonSelectAllFl.setVisibility(rect ? View.VISIBLE : View.GONE);
        mMotionAreaTv.setVisibility(rect ? View.VISIBLE : View.GONE);
        mNoMotionAreaTv.setVisibility(rect ? View.VISIBLE : View.GONE);
        mCordonHelpTv.setVisibility(rect ? View.GONE : View.VISIBLE);
    }

    public void onChangeMode(View view) {
        // Any view other than the line-mode row selects rect.
        int mode = view.getId() == R.id.change_line_mode_ll ? JAGridView.MODE_LINE : JAGridView.MODE_RECT;
        if (mode != mGridView.getMode()) {
            // Each mode starts from what the device holds for it, else empty.
            mGridView.clearArea();
            mGridView.clearLines();
            // Only the mode the device had gets the device's area back; the other mode starts
            // empty.
            if (mode == mOriginalMode) {
                loadArea(mode, mOriginalArea);
            }
            showMode(mode);
        }
    }

    public void onHelp() {
        Router.build("com.bravora.modulemain.activity.setting.CordonHelpActivity")
                .with(CordonHelpActivity.EXTRA_MAX_LINE, mGridView.getMaxLine())
                .go(this);
    }

    /**
     * Clears only what the current mode uses.
     */
    public void onReset() {
        if (mGridView.getMode() == JAGridView.MODE_LINE) {
            mGridView.clearLines();
        } else {
            mGridView.clearArea();
        }
    }

    public void onSelectAll() {
        mGridView.selectAll();
    }

    public void onClickGuide() {
        mGuideRl.setVisibility(View.GONE);
    }

    @Override
    public void onLineClicked(int index) {
        // Set on every tap, before showing, because the single dialog listener below reads this
        // field and not a captured index.
        mDeleteLineIndex = index;
        // The dialog and its listener are created on the first tap and reused after that.
        if (mDeleteLineDialog == null) {
            mDeleteLineDialog = new DeleteLineTipDialog(this);
            mDeleteLineDialog.setListener(new DeleteLineTipDialog.OnItemClickListener() {
                @Override
                public void onClick(int type) {
                    // The listener ignores the type passed in; any confirmation removes the last
                    // tapped line.
                    mGridView.removeLine(mDeleteLineIndex);
                    mDeleteLineDialog.dismiss();
                }
            });
        }
        mDeleteLineDialog.show();
    }

    @Override
    public void onLineLimit(int maxLine) {
        // Tells the user the highest line count the grid allows.
        JAToast.show(this, getString(SrcStringManager.SRC_devicesetting_warn_line_number_detail, maxLine));
    }

    /**
     * A changed mode or area goes to the device before the screen closes.
     */
    private void saveAndFinish() {
        String area = getAreaJson();
        // A null original area never equals the current JSON, so a channel that reported no area
        // always gets a write; an unchanged mode and identical JSON send nothing.
        if (mGridView.getMode() != mOriginalMode || !area.equals(mOriginalArea)) {
            mSetSession.setCordonArea(mGridView.getMode(), area, mCurrentChannel);
        }
        finish();
    }

    public void onBack() {
        saveAndFinish();
    }

    @Override
    public void onBackPressed() {
        saveAndFinish();
    }
}
