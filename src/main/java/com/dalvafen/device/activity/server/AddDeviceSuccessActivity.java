/*
 * Final screen when a device is added through the server path. It shows a success title and lets
 * the user either type a nickname, capped at 25 bytes, or tap one of four preset names added as
 * chips; "complete" stores the nickname in the setup info and calls doFirstTask. init sets the
 * server task type, reads the DeviceSetupInfo from the intent, requests a default nickname
 * (delivered through onDefaultNickSet), then builds the view. Once mIsFinish is set, back is
 * ignored; otherwise MONOPOLY setups finish directly and other types ask for confirmation first.
 */
package com.dalvafen.device.activity.server;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvafen.device.activity.base.Add2ServerActivity;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.dialog.AlertDialog;
import com.dalvafen.device.listener.OnTaskChangedListener;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.utils.LimitStringTool;
import com.dalvafen.device.widget.FlowLayout;
import com.bravora.commonutils.helper.SettingSharePreferencesManager;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

public class AddDeviceSuccessActivity extends Add2ServerActivity implements OnTaskChangedListener,
        View.OnClickListener {

    private static final String TAG = "MyTaskAddDeviceSuccess";

    /**
     * Nullable because not every layout contains this view; initView checks it before writing the
     * test string.
     */
    @Nullable
    @BindView(com.bradelor.moduleperson.R.layout.person_activity_wechat_bind)
    TextView mTextTV;
    @BindView(R.layout.device_activity_connect_device_v2)
    TextView mCommonTitleTv;
    @BindView(R.layout.device_activity_capture_v2)
    TextView mCommonTitleRightTv;
    @BindView(R.layout.device_activity_add_reset)
    FrameLayout mCommonTitleRightFl;
    @BindView(R.layout.device_activity_add_device_v2)
    FlowLayout mCommonNickFl;
    @BindView(R.layout.main_include_item_nvr_update_failed)
    TextView mNickTv;
    @BindView(R.layout.main_include_item_group_card_title_layout)
    EditText mNickEdt;
    @BindView(R.layout.login_item_username)
    TextView mExamNickTv;

    /**
     * Preset nickname string resources; each becomes a chip in mCommonNickFl, and tapping one
     * copies its text into mNickEdt.
     */
    private final static int[] COMMON_NICK_LIST = {
            SrcStringManager.SRC_addDevice_nameExample_parlor,
            SrcStringManager.SRC_addDevice_nameExample_masterBedRoom,
            SrcStringManager.SRC_addDevice_nameExample_study,
            SrcStringManager.SRC_addDevice_nameExample_office
    };

    @Override
    protected int getLayoutId() {
        // The "test" preference file chooses the layout: with device-setup testing enabled, the
        // alternate layout is inflated instead.
        SettingSharePreferencesManager settingSharePreferencesManager = new SettingSharePreferencesManager(this, "test");
        if (settingSharePreferencesManager.isDeviceSetupTestEnabled()) {
            return com.dalvafen.device.R.layout.device_activity_add_device_success_02;
        }
        return com.dalvafen.device.R.layout.device_activity_add_device_success;
    }

    @Override
    protected void init() {
        super.init();
        // initData must run before initView, because initView reads mSetupInfo for the test
        // string.
        initTask(DeviceSetupType.SERVER);
        initData();
        initView();
    }

    private void initData() {
        // The caller must put a DeviceSetupInfo under this key; without it the getEseeId call
        // below throws.
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        // genDefaultNick receives a fresh object holding only the id, device list and private
        // info, not the whole setup state.
        DeviceSetupInfo deviceSetupInfo = new DeviceSetupInfo();
        deviceSetupInfo.setEseeId(mSetupInfo.getEseeId());
        deviceSetupInfo.setDeviceList(mSetupInfo.getDeviceList());
        deviceSetupInfo.setPrivateInfo(mSetupInfo.getPrivateInfo());
        genDefaultNick(deviceSetupInfo);
    }

    private void initView() {
        mCommonTitleTv.setText(SrcStringManager.SRC_device_connectSuccess);
        mCommonTitleRightTv.setText(SrcStringManager.SRC_completion);
        mCommonTitleRightFl.setVisibility(View.VISIBLE);
        mNickTv.setText(SrcStringManager.SRC_device_nick_name);
        // The static default is shown until onDefaultNickSet replaces the hint with the generated
        // one.
        mNickEdt.setHint(DeviceSetupInfo.defaultNick);
        mNickEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When limitByteCount returns a result, the field is rewritten with that text and
                // the cursor moved to its selection position; a null result leaves the typed text
                // alone. setText re-enters this callback, so the rewritten text is checked again.
                LimitStringTool.LimitString result = LimitStringTool.limitByteCount(s.toString(), start, before, count, 25);
                if (result != null) {
                    String content =result.toString();
                    mNickEdt.setText(content);
                    mNickEdt.setSelection(result.getSelectPosition());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (mTextTV != null) {
            //测试用布局，该布局下textView不为空时，显示Task步骤中包含的的信息字符串
            mTextTV.setText(mSetupInfo.getTestStr());
        }
        updateCommonDeviceNick(COMMON_NICK_LIST);
    }

    private void updateCommonDeviceNick(int[] nickList) {
        // A null or empty list adds no chips.
        if (nickList == null || nickList.length == 0) {
            return;
        }

        // 动态添加常用名称
        float textSize = DisplayUtil.px2sp(this, mExamNickTv.getTextSize());
        // The hidden sample mExamNickTv supplies size, color, padding and layout params;
        // getTextSize returns pixels while setTextSize(float) expects sp, hence the conversion
        // above.
        int textColor = mExamNickTv.getCurrentTextColor();
        int padding = mExamNickTv.getPaddingTop();
        ViewGroup.LayoutParams layoutParams = mExamNickTv.getLayoutParams();
        for (int nickId : nickList) {
            TextView itemView = new TextView(this);
            itemView.setText(nickId);
            itemView.setTextSize(textSize);
            itemView.setTextColor(textColor);
            itemView.setGravity(Gravity.CENTER);
            itemView.setBackgroundResource(com.dalvafen.device.R.drawable.device_selector_item_cor_bg);
            // Every chip shares the sample's LayoutParams object.
            itemView.setLayoutParams(layoutParams);
            itemView.setPadding(padding, padding, padding, padding);
            // Within this class, only the chips register the activity as click listener, and
            // onClick relies on that to cast the view to TextView.
            itemView.setOnClickListener(this);
            mCommonNickFl.addView(itemView);
        }
    }

    @Override
    protected void onDefaultNickSet(String nick, String defaultNick) {
        mNickEdt.setHint(defaultNick);
    }

    @Override
    public void onBackPressed() {
        // While finishing, back presses are swallowed.
        if (mIsFinish) {
            return;
        }
        // MONOPOLY setups end the task at once; other types need confirmation before leaving.
        if (mSetupInfo.getType() == DeviceSetupType.MONOPOLY) {
            onTaskFinish();
        } else {
            showExitDialog();
        }
    }

    @Override
    protected boolean onBackClicked() {
        if (mIsFinish) {
            return true;
        }
        if (mSetupInfo.getType() == DeviceSetupType.MONOPOLY) {
            onTaskFinish();
        } else {
            showExitDialog();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        String nick = ((TextView) v).getText().toString();
        mNickEdt.setText(nick);
    }

    /**
     * Stores the nickname exactly as typed; an empty field stores an empty string, not the hint.
     */
    @OnClick(2131492993)
    public void onCompleteClicked() {
        if (mIsFinish) {
            return;
        }
        mSetupInfo.setDeviceNick(mNickEdt.getText().toString());
        doFirstTask();
    }

    private void showExitDialog() {
        AlertDialog dialog = new AlertDialog(this);
        dialog.show();
        dialog.setTitle(SrcStringManager.SRC_addSetting_tips);

        dialog.setNegativeButton(SrcStringManager.SRC_cancel,
                getResources().getColor(com.dalvafen.device.R.color.src_c1), null);
        int color = getResources().getColor(com.dalvafen.device.R.color.common_utils_black_20_transparent);
        // Confirming abandons the flow through backToFirstActivity(false); cancel passes no
        // listener.
        dialog.setPositiveButton(SrcStringManager.SRC_confirm, color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backToFirstActivity(false);
            }
        });
    }

    @Override
    protected void handleError() {
        // Also hides the loading indicator after the base error handling.
        super.handleError();
        dismissLoading();
    }
}
