/*
 * Shows the camera's mount modes and writes a new choice to the device as soon as it is tapped.
 * onCreate reads the current mode from the device options, falling back to wall when none is
 * reported, and showMode marks it. onChangeFixMode maps the tapped row's id to a mode, skips a
 * repeat tap, and sends the new mode through the setting session. getModeName is static so other
 * screens can label a mode the same way. Nothing is bound when there is no device wrapper, so the
 * later handlers expect onCreate to have gotten past that check.
 */
package com.bravora.modulemain.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.weight.ImageCuter;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.annotation.Route;

/**
 * How the (panoramic) camera is mounted: on a wall, on the ceiling, on a table, as a 720° camera
 * or in a meeting room. The chosen mode is marked and written to the device at once.
 */
@Route(value = "com.bravora.modulemain.activity.setting.AdjustCoordinateActivity")
public class AdjustCoordinateActivity extends BaseSettingActivity {

    /**
     * Mode values compared with what the device reports and sent back through setMountMode;
     * showMode and onChangeFixMode handle exactly these five.
     */
    public static final int MODE_WALL = 0;
    public static final int MODE_CEILING = 1;
    public static final int MODE_TABLE = 2;
    public static final int MODE_P720 = 3;
    public static final int MODE_MEETING = 4;

    FrameLayout mImageFl;
    LinearLayout mImageLl;
    ImageCuter mLeftImageIc;
    ImageCuter mRightImageIc;
    ImageView mLeftImageIv;
    FrameLayout mLeftImageFl;
    ImageView mRightImageIv;
    FrameLayout mRightImageFl;
    LinearLayout mParamOneLl;
    LinearLayout mParamTwoLl;
    TextView mModeWallTv;
    ImageView mModeWallStatusIv;
    LinearLayout mModeWallLl;
    LinearLayout mModeCellLl;
    TextView mModeCellTv;
    ImageView mModeCellIv;
    TextView mModeTableTv;
    ImageView mModeTableIv;
    LinearLayout mModeTableLl;
    TextView mModeP720Tv;
    ImageView mModeP720Iv;
    LinearLayout mModeP720Ll;
    TextView mModeMeetingTv;
    ImageView mModeMeetingIv;
    LinearLayout mModeMeetingLl;
    TextView mOneCenterTileTv;
    TextView mOneCenterContentTv;
    TextView mOneRadiusTileTv;
    TextView mTwoCenterContentTv;
    TextView mTwoRadiusTileTv;
    TextView mTwoCenterTileTv;
    TextView mOneRadiusContentTv;
    TextView mTwoRadiusContentTv;
    TextView mNumberTv;
    LinearLayout mNumberLl;
    TextView mDeviceModeTv;

    /**
     * Mode currently shown; onChangeFixMode compares a tap against it to skip a write that would
     * change nothing.
     */
    private int mMountMode;

    /**
     * @return the string id naming a mount mode (an unknown one reads as wall)
     */
    public static int getModeName(int mode) {
        // Any value outside the four named cases, including wall itself, returns the wall name, so
        // an unexpected device value still gets a label.
        switch (mode) {
            case MODE_CEILING:
                return SrcStringManager.SRC_devicesetting_mount_ceiling;
            case MODE_TABLE:
                return SrcStringManager.SRC_devicesetting_mount_table;
            case MODE_P720:
                return SrcStringManager.SRC_devicesetting_mount_p720;
            case MODE_MEETING:
                return SrcStringManager.SRC_devicesetting_mount_meeting;
            default:
                return SrcStringManager.SRC_devicesetting_mount_wall;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a device there is nothing to show, so the screen returns before inflating;
        // fields stay unbound in that case.
        if (mDeviceWrapper == null) {
            return;
        }
        setContentView(R.layout.main_activity_adjust_coordinate);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_mount_mode));
        mModeWallTv.setText(getModeName(MODE_WALL));
        mModeCellTv.setText(getModeName(MODE_CEILING));
        mModeTableTv.setText(getModeName(MODE_TABLE));
        mModeP720Tv.setText(getModeName(MODE_P720));
        mModeMeetingTv.setText(getModeName(MODE_MEETING));
        // A null reply means the device did not report a mode, and wall is shown as the default.
        Integer mode = mDeviceOption.getMountMode(true);
        showMode(mode == null ? MODE_WALL : mode);
    }

    /**
     * Stores the mode, then marks only its row. For example, mode 2 shows the table mark and makes
     * the others INVISIBLE, which keeps their space so the rows do not shift.
     */
    private void showMode(int mode) {
        mMountMode = mode;
        // The wall status view has its own name, but it follows the same rule as the other marks.
        mModeWallStatusIv.setVisibility(mode == MODE_WALL ? View.VISIBLE : View.INVISIBLE);
        mModeCellIv.setVisibility(mode == MODE_CEILING ? View.VISIBLE : View.INVISIBLE);
        mModeTableIv.setVisibility(mode == MODE_TABLE ? View.VISIBLE : View.INVISIBLE);
        mModeP720Iv.setVisibility(mode == MODE_P720 ? View.VISIBLE : View.INVISIBLE);
        mModeMeetingIv.setVisibility(mode == MODE_MEETING ? View.VISIBLE : View.INVISIBLE);
        mDeviceModeTv.setText(getModeName(mode));
    }

    /**
     * One click handler serves all five rows and tells them apart by view id.
     */
    public void onChangeFixMode(View view) {
        int id = view.getId();
        int mode;
        if (id == R.id.mode_cell_ll) {
            mode = MODE_CEILING;
        } else if (id == R.id.mode_table_ll) {
            mode = MODE_TABLE;
        } else if (id == R.id.mode_p720_ll) {
            mode = MODE_P720;
        } else if (id == R.id.mode_meeting_ll) {
            mode = MODE_MEETING;
        } else {
            // The wall row, and any other id that reaches this handler, selects wall.
            mode = MODE_WALL;
        }
        // Tapping the already-marked mode sends nothing to the device.
        if (mode == mMountMode) {
            return;
        }
        showMode(mode);
        // The screen is updated before the write, so the mark moves without waiting for the
        // device.
        mSetSession.setMountMode(mode);
    }

    public void onClickBack(View view) {
        finish();
    }
}
