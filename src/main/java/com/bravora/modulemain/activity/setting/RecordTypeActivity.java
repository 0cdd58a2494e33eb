/*
 * Shows a device's recording options as a list. It has a checkbox row for motion-detection
 * recording and one for timed recording, each present only when the device option reports a value.
 * A schedule row is in the list only while timed recording is checked. Checkbox changes are
 * written to the setting session and to the setting logger, and toggling timed recording adds or
 * removes the schedule row. Tapping the schedule row opens the timer schedule screen with the
 * device UID and channel.
 */
package com.bravora.modulemain.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulemain.decoration.SettingItemDecoration;
import com.bravora.modulemain.helper.log.SettingLogger;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulesrc.SrcStringManager;

@Route(value = "com.bravora.modulemain.activity.setting.RecordTypeActivity")
public class RecordTypeActivity extends BaseSettingActivity implements SettingItemRecyclerAdapter.OnCheckBoxChangeListener, SettingItemRecyclerAdapter.OnItemClickListener {

    private static final  String TAG = "RecordTypeActivity";

    /**
     * Filled by ButterKnife.bind in onCreate; a RecyclerView with this id must exist in the layout
     * set just before binding, or binding fails.
     */
    @BindView(2131494144)
    JARecyclerView mContainRv;

    private SettingItemRecyclerAdapter mAdapter;
    /**
     * Built whenever timed recording reports a value, even when it is off, so the row can be
     * re-added later. It stays null when the timer option is absent, and then no timer row exists
     * whose toggle would use it.
     */
    private SettingItemInfo mScheduleInfo;
    /**
     * Created on the first timer-on toggle and reused after that; released in onDestroy.
     */
    private CommonTipDialog mTipDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and binding come before initView, and initView comes before initData,
        // because generalListData fills the adapter that initView creates.
        setContentView(R.layout.activity_record_type_layout);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a showing dialog before dropping the reference keeps it from outliving the
        // activity's window.
        if (mTipDialog != null) {
            if (mTipDialog.isShowing()) {
                mTipDialog.dismiss();
            }
            mTipDialog = null;
        }

    }

    private void initData() {
        // The logger and session are restored into inherited fields before the list is built,
        // since the checkbox callbacks write to both.
        mSettingLogger = SettingLogger.restoreFromMemory();
        mSetSession = mDeviceOption.restoreSession();
        generalListData();
    }

    private void initView() {
        setBaseTitle(getSourceString(SrcStringManager.SRC_device_record));
        bindFinish();
        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnCheckBoxChangeListener(this);
        mContainRv.setLayoutManager(new LinearLayoutManager(this));
        mContainRv.addItemDecoration(new SettingItemDecoration(this, new SettingItemDecoration.OnPaddingListener() {
            @Override
            public boolean enablePadding(int position) {
                // A position outside the adapter's data falls into the catch and gets no padding.
                try {
                    return mAdapter.getData().get(position).isEnablePadding();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean enableDivider(int position) {
                // On failure the divider defaults to shown, the opposite of the padding default
                // above.
                try {
                    return mAdapter.getData().get(position).isEnableDivider();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }));
        mContainRv.setAdapter(mAdapter);
    }

    private void generalListData() {
        // A null result means the option is unavailable, and no row is added for it.
        Boolean isMotionEnable = mDeviceOption.isMotionRecordEnabled(true);
        if (isMotionEnable != null) {
            SettingItemInfo info = SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_CHECKBOX,
                    getSourceString(SrcStringManager.SRC_devSettings_motionDetection_record), "");
            info.setCheckBoxEnable(isMotionEnable);
            mAdapter.getData().add(info);
        }

        Boolean isTimer = mDeviceOption.isTimeRecordEnabled(true);
        if (isTimer != null) {
            SettingItemInfo info = SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_CHECKBOX,
                    getSourceString(SrcStringManager.SRC_devicesetting_timed_recording), "");
            info.setCheckBoxEnable(isTimer);
            mAdapter.getData().add(info);

            mScheduleInfo = SettingItemRecyclerAdapter.addItem(SettingItemRecyclerAdapter.TYPE_NORMAL,
                    getSourceString(SrcStringManager.SRC_video_schedule), "");
            // Unboxing is safe because the null case was excluded above; the schedule row starts
            // in the list only when timed recording is on.
            if (isTimer) {
                mAdapter.getData().add(mScheduleInfo);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(View view, SettingItemInfo itemInfo, int posi) {
        // Rows are identified by comparing their title with the localized string, so each title
        // must be unique among the rows.
        if (getSourceString(SrcStringManager.SRC_video_schedule).equals(itemInfo.getTitle().toString())) {
            Router.build("com.bravora.modulemain.activity.setting.TimerScheduleActivity")
                    .with("uid_key", mDeviceWrapper.getUID())
                    .with("channel", mCurrentChannel)
                    .go(this);
        }
    }

    @Override
    public void onCheckBoxChange(View view, SettingItemInfo itemInfo, int posi) {
        // The item's checkbox state is taken as the new value and sent to both the session and the
        // logger.
        boolean isChecked = itemInfo.isCheckBoxEnable();
        if (getSourceString(SrcStringManager.SRC_devSettings_motionDetection_record).equals(itemInfo.getTitle().toString())) {
            mSetSession.enableMotionRecord(isChecked);
            mSettingLogger.enableMotionRecord(isChecked);
        } else if (getSourceString(SrcStringManager.SRC_devicesetting_timed_recording).equals(itemInfo.getTitle().toString())) {
            if (isChecked) {
                // Appending at getItemCount places the schedule row last, directly after the timer
                // checkbox, which generalListData adds as the last checkbox row.
                mAdapter.addItem(mScheduleInfo, mAdapter.getItemCount());
                mContainRv.requestLayout();
                showTipsDialog();
            } else {
                mAdapter.removeItem(mAdapter.getData().indexOf(mScheduleInfo));
            }
            mSetSession.enableTimeRecord(isChecked);
            mSettingLogger.enableTimeRecord(isChecked);
        }
    }

    private void showTipsDialog() {
        // On the first call the dialog is shown before its title, content, margins and button
        // label are set, and the isShowing check below then skips a second show. Later calls only
        // re-show the existing dialog.
        if (mTipDialog == null) {
            mTipDialog = new CommonTipDialog(this);
            mTipDialog.show();
            mTipDialog.hideCancelBtn();
            mTipDialog.mTitleTv.setVisibility(View.VISIBLE);
            mTipDialog.mTitleTv.setText(SrcStringManager.SRC_cloud_tips_cozy);
            mTipDialog.mContentTv.setText(SrcStringManager.SRC_devicesetting_turn_on_timer_video_prompt);
            mTipDialog.setContentMargins(13f, 20f, 13f, 25f);
            mTipDialog.setTitleTopMargin(12f);
            mTipDialog.mConfirmBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
        }
        if (!mTipDialog.isShowing()) {
            mTipDialog.show();
        }
    }
}
