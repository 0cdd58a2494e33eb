/*
 * Lets the user choose an alert tone and a weekly schedule of active hours for one channel, then
 * applies them through the setting session and the device. Each day's schedule is a 24-bit hour
 * mask held in mWTSchList, with bit h standing for hour h, so 0xFFFFFF means the whole day. Hours
 * already scheduled on another enabled channel are blocked by checkValueValid and are never kept
 * in the list. Dragging, select-all and copying to other days all edit mWTSchList in place.
 * Pressing save sends the schedule, caches the tone name and may upload a tone file through a
 * VirtualChannel before the activity finishes.
 */
package com.bravora.modulemain.activity.setting;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.helper.VirtualChannel;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.http.cache.LocalCacheManager;
import com.dalvafen.http.cache.impl.StringCache;
import com.bravora.commonutils.dialog.BottomListDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.utils.encryption.EncryptionUtil;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.DayIndicateRecyclerAdapter;
import com.bravora.modulemain.adapter.HourIndicateRecyclerAdapter;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulemain.decoration.PIRScheduleDecoration;
import com.bravora.modulemain.helper.log.SettingLogger;
import com.bravora.modulemain.widget.DragRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.bravora.modulesrc.SrcStringManager.*;

@Route(value = "com.bravora.modulemain.activity.setting.ScheduleSettingActivity")
public class ScheduleSettingActivity extends BaseSettingActivity implements TabLayout.OnTabSelectedListener, DayIndicateRecyclerAdapter.OnDayItemClickListener, BottomListDialog.SelectedListener {

    private final static String TAG = "ScheduleSettingActivity";

    /**
     * Time in milliseconds (5 s) after which the upload loading dialog becomes cancelable; the
     * upload itself is not stopped.
     */
    private static final long UPLOAD_AUDIO_TIME_OUT = 5 * 1000L;
    private final static String TAG_COPY_WEEK = "CopyWeek";
    /**
     * Request code shared by both tone-picker screens; onActivityResult only reads results that
     * carry it.
     */
    private final static int REQUEST_SELECT_TONE = 0x7890;

    /**
     * Tab labels, with index 0 for Sunday through 6 for Saturday; the same index selects a day in
     * mWTSchList and mDisableList.
     */
    private final static int[] WEEK_LIST = {SRC_Sunday, SRC_Monday, SRC_Tuesday, SRC_Wednesday, SRC_Thursday, SRC_Friday, SRC_Saturday};
    /**
     * Day names for the copy dialog, in the same order as WEEK_LIST; its length of 7 also serves
     * as the day count in the schedule loops.
     */
    private final static int[] DAY_LIST = {SRC_person_alarm_selct_time_sun, SRC_person_alarm_selct_time_monday, SRC_person_alarm_selct_time_tuesday, SRC_person_alarm_selct_time_wed, SRC_person_alarm_selct_time_thur, SRC_person_alarm_selct_time_fri, SRC_person_alarm_selct_time_sat};

    @BindView(R2.id.tv_title)
    TextView mTitleTv;
    @BindView(R2.id.cb_schedule)
    SwitchButton mToggleCb;
    @BindView(R2.id.ll_schedule)
    LinearLayout mScheduleLl;
    @BindView(R2.id.tv_schedule_des)
    TextView mDescriptionTv;
    @BindView(R2.id.tv_tone_des)
    TextView mToneTitleTv;
    @BindView(R2.id.tv_tone_name)
    TextView mToneNameTv;
    @BindView(R2.id.tv_schedule_title)
    TextView mScheduleTitleTv;
    @BindView(R2.id.tab_day)
    TabLayout mDayTabTl;
    @BindView(R2.id.hour_indicate_left_tv)
    TextView mHourDicateLeftTv;
    @BindView(R2.id.hour_indicate_right_tv)
    TextView mHourDicateRightTv;
    @BindView(R2.id.hour_recycler_view)
    DragRecyclerView mHourRecyclerView;
    @BindView(R2.id.tv_prompt)
    TextView mPromptTv;
    @BindView(R2.id.tv_prompt2)
    TextView mPrompt2Tv;
    @BindView(R2.id.save_tone_tv)
    TextView mSaveToneTv;
    @BindView(R2.id.hsv_content)
    NestedScrollView mContentHsv;

    private HourIndicateRecyclerAdapter mHourAdapter;
    private BottomListDialog mListDialog;
    private SystemBroadcastReceiver mSystemBroadcastReceiver;

    /**
     * Name shown for the tone; it comes from the cache, the default label, or a picker result.
     */
    private String mToneName;
    /**
     * Path returned by a picker; the value "tone_default" means revert to the built-in ring, and
     * any other value is a file to upload on save.
     */
    private String mTonePath;
    /**
     * Seven hour masks, one per day, edited in place and sent on save; it stays null if the device
     * returned no schedule, which disables all hour editing.
     */
    private List<Integer> mWTSchList;
    /**
     * Maps each row of the copy dialog to its day index, because the currently selected day is
     * left out of the rows.
     */
    private List<Integer> mCopyDays;
    /**
     * Per-day masks of the hours taken by other channels; built once in initView and passed to the
     * adapter with each day's selection.
     */
    private List<Integer> mDisableList;

    // 当前是否全选
    private boolean isAllSelectHour;
    /**
     * Shown while a tone file uploads; onDestroy dismisses it and sets it to null.
     */
    private LoadingDialog mLoadingDialog;
    private VirtualChannel mVirtualChannel;
    /**
     * Posts the delayed runnable that makes the dialog cancelable; onDestroy clears it so the
     * runnable cannot run after the screen is gone.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_activity_schedule_setting);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSystemBroadcastReceiver != null) {
            unregisterReceiver(mSystemBroadcastReceiver);
        }

        if (null != mListDialog) {
            mListDialog = null;
        }

        if (null != mCopyDays) {
            mCopyDays.clear();
            mCopyDays = null;
        }

        if (mVirtualChannel != null) {
            // Stops any tone upload still in progress when the screen closes.
            mVirtualChannel.release();
        }

        if (null != mLoadingDialog) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }

        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (null != mDisableList) {
            mDisableList.clear();
            mDisableList = null;
        }
    }

    /**
     * Fills the static texts, sets up the hour grid and loads the channel's schedule, which has to
     * be cleaned of conflicts before it is shown.
     */
    private void initView() {
        setBaseTitle(getSourceString(SRC_deviceSetting_tone_Settings));
        bindFinish();
        // set channel
        mTitleTv.setText(getSourceString(SRC_prompt_sounds) + (mCurrentChannel + 1));
        mScheduleLl.setVisibility(mToggleCb.isChecked() ? View.VISIBLE : View.GONE);
        mDescriptionTv.setText(SRC_devicesetting_Current_tone_sound_content);
        mToneTitleTv.setText(SRC_devicesetting_select_a_tone);
        if (null != mToneName) {
            mToneNameTv.setText(mToneName);
        }
        mScheduleTitleTv.setText(SRC_devicesetting_set_notification_time);
        mPromptTv.setText("●" + getSourceString(SRC_devicesetting_alarm_time_translate));
        mPrompt2Tv.setText("●" + getSourceString(SRC_devicesetting_time_prompt));
        mHourDicateRightTv.setText(getSourceString(SRC_devicesetting_alarm_copy));
        // Starts with the "select all" label; it is corrected below once the first day's mask is
        // known.
        updateSelectState(false);
        mSaveToneTv.setText(SRC_me_photo_album_save);
        // In right-to-left locales the forward arrow is turned 180 degrees so it points the way
        // the layout flows.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            try {
                findViewById(R.id.next_iv).setRotation(180);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mHourRecyclerView.setLayoutManager(new GridLayoutManager(this, HourIndicateRecyclerAdapter.COLUMN_COUNT));

        mHourRecyclerView.addItemDecoration(new PIRScheduleDecoration(this, HourIndicateRecyclerAdapter.COLUMN_COUNT));
        mHourRecyclerView.setHasFixedSize(true);
        // Width available to the grid is the screen width minus 48 dp of padding; for example,
        // 1080 px at density 3 gives 1080 − 144 = 936 px.
        int padding = (int) DisplayUtil.dip2px(this, 48);
        int parentWidth = getResources().getDisplayMetrics().widthPixels - padding;
        mHourAdapter.setParentWidth(parentWidth);
        mHourRecyclerView.setAdapter(mHourAdapter);
        // 获取当前通道的设备时间段信息
        mWTSchList = mDeviceOption.getWTSch(true, mCurrentChannel);
        if (mWTSchList != null) {
            // Conflicting hours are cleared first, so the stored list never holds an hour that
            // another channel owns.
            mWTSchList = handleValidList(mWTSchList);
            mDisableList = handleInvalidList();
            // Tab 0 (Sunday) is the tab selected first, so its masks are loaded into the grid.
            int selDayValue = mWTSchList.get(0);
            int disDayValue = mDisableList.get(0);
            mHourAdapter.setData(selDayValue, disDayValue);
            // The label switches to "cancel" only when all 24 hours of that day are on.
            updateSelectState(selDayValue == 0xFFFFFF);
        }

        mDayTabTl.setSelectedTabIndicatorColor(getResources().getColor(R.color.src_c1));
        mLoadingDialog = new LoadingDialog(this);
    }

    private void initData() {
        mSettingLogger = SettingLogger.restoreFromMemory();
        // A null result is treated as disabled.
        Boolean bNightEnable = mDeviceOption.isWTSchEnable(true, mCurrentChannel);
        boolean nightEnable = bNightEnable == null ? false : bNightEnable;
        mToggleCb.setChecked(nightEnable);
        mSetSession = mDeviceOption.restoreSession();
        mHourAdapter = new HourIndicateRecyclerAdapter(this);
        // Builds one tab per day with a custom text view; the tabs are added before initEvent
        // attaches the tab listener, so the first tab's highlight colour is set here by hand.
        for (int i = 0; i < WEEK_LIST.length; i++) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(i == 0 ? R.color.src_c1 : R.color.src_text_c2));
            textView.setText(WEEK_LIST[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.src_font_14));
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(params);
            TabLayout.Tab tab = mDayTabTl.newTab();
            tab.setCustomView(textView);
            mDayTabTl.addTab(tab);
        }

        loadCacheToneName();
        // For channel 0 without a custom ring, the default tone label replaces any cached name.
        if (mCurrentChannel == 0 && !mDeviceOption.isMotionRingCustom(true)) {
            mToneName = getSourceString(SRC_deviceSetting_tone_Settings_default);
        }
        mHandler = new Handler();
    }

    private void initEvent() {
        // Listens for connectivity changes; onDestroy unregisters this receiver.
        mSystemBroadcastReceiver = new SystemBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mSystemBroadcastReceiver, filter);

        // Showing or hiding the schedule follows the switch; turning it off is sent to the session
        // at once, but turning it on only takes effect when save is pressed.
        mToggleCb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton cb, boolean isOpen) {
                mScheduleLl.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                // The logger records 2 for on and 3 for off under the 1-based channel key.
                mSettingLogger.setWarnTome("sw" + (mCurrentChannel + 1), isOpen ? 2 : 3);
                if (!isOpen) {
                    mSetSession.setWTSchEnable(false, mCurrentChannel);
                }
            }
        });
        mHourRecyclerView.setOnDragChangeListener(new DragRecyclerView.OnDragChangeListener() {
            // Collects the positions rejected during one drag gesture, so the conflicts can be
            // reported together when the gesture ends.
            private final List<Integer> mList = new ArrayList<>();

            @Override
            public boolean getItemValue(int position) {
                return mHourAdapter.getItemVal(position);
            }

            @Override
            public void updateItemValue(int position, boolean val, boolean isStop) {
                int dayPos = mDayTabTl.getSelectedTabPosition();
                // Only switching an hour on can conflict; an hour owned by another channel is
                // forced off and remembered, while switching off is always allowed.
                if (val && !checkValueValid(dayPos, position)) {
                    mHourAdapter.changeItemTo(position, false);
                    if (!mList.contains(position)) {
                        mList.add(position);
                    }
                } else {
                    mHourAdapter.changeItemTo(position, val);
                }

                // At the end of the gesture the grid is folded back into one mask for the selected
                // day, and the rejected hours are reported once.
                if (isStop) {
                    int value = mHourAdapter.toIntegerValue();
                    if (mWTSchList != null) {
                        mWTSchList.set(dayPos, value);
                    }
                    updateSelectState(mHourAdapter.isAllChecked());
                    mHourAdapter.notifyDataSetChanged();
                    showDisableHour(mList);
                    mList.clear();
                }
            }
        });
        // While a finger is on the grid, the outer scroll view is stopped from taking over the
        // touch stream, so a vertical drag selects hours instead of scrolling.
        mHourRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mContentHsv.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        mContentHsv.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event to the RecyclerView's own handling, so dragging
                // still works.
                return false;
            }
        });
        mDayTabTl.addOnTabSelectedListener(this);
    }

    @OnClick({R2.id.select_tone_ll, R2.id.save_tone_tv, R2.id.hour_indicate_left_tv, R2.id.hour_indicate_right_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.select_tone_ll) {
            // Channel 0 opens the screen that also offers the default tone; other channels go
            // straight to recording.
            if (mCurrentChannel == 0) {
                Router.build("com.bravora.modulemain.activity.setting.AddToneActivity")
                        .with("tone_name", mToneNameTv.getText().toString())
                        .with("tone_default", mCurrentChannel == 0)
                        .requestCode(REQUEST_SELECT_TONE)
                        .go(ScheduleSettingActivity.this);
            } else {
                Router.build("com.bravora.modulemain.activity.setting.RecordToneActivity")
                        .requestCode(REQUEST_SELECT_TONE)
                        .go(ScheduleSettingActivity.this);
            }
        } else if (id == R.id.save_tone_tv) {
            // Save enables the schedule and converts the masks to JSON; the schedule is sent only
            // when its JSON differs from that of the list read with flag false.
            if (mWTSchList != null) {
                mSetSession.setWTSchEnable(true, mCurrentChannel);
                String wtSch = JAGson.getInstance().toJson(mWTSchList);
                List<Integer> disSchList = mDeviceOption.getWTSch(false, mCurrentChannel);
                String disSchName = JAGson.getInstance().toJson(disSchList);
                if (!wtSch.equals(disSchName)) {
                    mSetSession.setWTSch(wtSch, mCurrentChannel);
                }
                saveToneName2Cache(mToneName);
                // When an upload has started, finishing is left to the upload completion callback.
                if (handleUploadAudio()) {
                    return;
                }
            }
            // Reached when there is no schedule or nothing needs uploading.
            finish();
        } else if (id == R.id.hour_indicate_left_tv) {
            int daySelPos = mDayTabTl.getSelectedTabPosition();
            int selAllVal = 0x0;
            // With not every hour selected, each free hour is switched on and each hour owned by
            // another channel is gathered for the toast.
            if (!isAllSelectHour) {
                List<Integer> list = new ArrayList<>();
                for (int i = 0; i < mHourAdapter.getData().size(); i++) {
                    if (!checkValueValid(daySelPos, i)) {
                        if (!list.contains(i)) {
                            list.add(i);
                        }
                    } else {
                        mHourAdapter.changeItemTo(i, true);
                    }
                }
                int value = mHourAdapter.toIntegerValue();
                // When some hours are blocked, the result is below 0xFFFFFF, so the label stays
                // "select all" and a second press tries again instead of clearing.
                updateSelectState(0xFFFFFF == value);
                if (mWTSchList != null) {
                    mWTSchList.set(daySelPos, value);
                }
                showDisableHour(list);
            } else {
                // With every hour selected, the press clears the whole day to 0.
                updateSelectState(false);
                for (int i = 0; i < mHourAdapter.getData().size(); i++) {
                    mHourAdapter.changeItemTo(i, false);
                }
                if (mWTSchList != null) {
                    mWTSchList.set(daySelPos, selAllVal);
                }
            }
            mHourAdapter.notifyDataSetChanged();
        } else if (id == R.id.hour_indicate_right_tv) {
            // The dialog is created once and reused; only its rows are rebuilt on each press.
            if (mListDialog == null) {
                mListDialog = new BottomListDialog();
                mListDialog.setSelectedListener(this);
            }

            if (mCopyDays == null) {
                mCopyDays = new ArrayList<>();
            } else {
                mCopyDays.clear();
            }

            List<BottomListDialog.ItemInfo> list = new ArrayList<>();
            // Of the seven days, the current one is skipped, giving six rows; for example, with
            // Tuesday (2) selected, row 2 maps to Wednesday (3).
            for (int i = 0; i < 7; i++) {
                BottomListDialog.ItemInfo info = new BottomListDialog.ItemInfo();
                if (i != mDayTabTl.getSelectedTabPosition()) {
                    mCopyDays.add(i);
                    info.setText(getSourceString(DAY_LIST[i]));
                    info.setSelected(false);
                    list.add(info);
                }
            }
            mListDialog.setHeadTitle(getSourceString(SRC_devicesetting_alarm_Select_copy_date));
            mListDialog.addItems(list, 1);
            mListDialog.show(getSupportFragmentManager(), TAG_COPY_WEEK);
        }
    }

    /**
     * Returns true only when a file upload was started, in which case the caller must not finish;
     * an empty path, the default-tone marker or a missing file returns false.
     */
    private boolean handleUploadAudio() {
        if (TextUtils.isEmpty(mTonePath)) {
            return false;
        }
        if ("tone_default".equals(mTonePath)) {
            // Choosing the default tone only clears the custom-ring flag; no file is sent.
            mSetSession.customMotionRing(false, mDeviceWrapper.isGateway());
            return false;
        } else {
            File file = new File(mTonePath);
            if (!file.exists()) {
                return false;
            }
            // The dialog cannot be dismissed at first, and after UPLOAD_AUDIO_TIME_OUT it becomes
            // cancelable so the user is not stuck if completion never arrives.
            if (mLoadingDialog != null) {
                mLoadingDialog.setCancelable(false);
                mLoadingDialog.setCanceledOnTouchOutside(false);
                mLoadingDialog.show();
                if (mHandler != null) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the change if the activity is already closing.
                            if (isFinishing()) {
                                return;
                            }
                            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                mLoadingDialog.setCancelable(true);
                                mLoadingDialog.setCanceledOnTouchOutside(true);
                            }
                        }
                    }, UPLOAD_AUDIO_TIME_OUT);
                }
            }
            // Any earlier channel is released before a new one is built, so only one upload runs
            // at a time.
            if (mVirtualChannel != null) {
                mVirtualChannel.release();
            }
            // The channel is built from the device and the tone file, with the current channel
            // passed as the data type.
            mVirtualChannel = new VirtualChannel.Builder(mDevice, mTonePath, 4096)
                    .setFileType(5)
                    .setDataType(mCurrentChannel).build();
            mVirtualChannel.init();
            mVirtualChannel.setCallback(new VirtualChannel.SendCallback() {
                @Override
                public void onComplete() {
                    // The completion callback is moved onto the UI thread before the dialog and
                    // activity are touched.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            mLoadingDialog.dismiss();
                            finish();
                        }
                    });
                }
            });
            mVirtualChannel.send();
            // Only channel 0 records that a custom ring is now in use.
            if (mCurrentChannel == 0) {
                mSetSession.customMotionRing(true, mDeviceWrapper.isGateway());
            }
        }
        return true;
    }

    /**
     * Keeps the flag and the left button label in step; every path that changes the selection must
     * call this method.
     */
    private void updateSelectState(boolean selectAll) {
        isAllSelectHour = selectAll;
        mHourDicateLeftTv.setText(getSourceString(selectAll ? SRC_cancel : SRC_selectAll));
    }

    /**
     * 消除与其他通道时间段冲突的时间点
     */
    private List<Integer> handleValidList(List<Integer> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<Integer> validList = new ArrayList<>(7);

        for (int w = 0; w < DAY_LIST.length; w++) {
            if (w >= list.size()) {
                validList.add(0);
                continue;
            }
            int dayMask = list.get(w);
            for (int h = 0; h < 24; h++) {
                int hourBit = 0x1 << h;
                if ((dayMask & hourBit) == hourBit) {
                    boolean isValid = checkValueValid(w, h);
                    if (!isValid) {
                        // 消除冲突部分
                        dayMask &= ~hourBit;
                    }
                }
            }
            validList.add(dayMask);
        }
        return validList;
    }

    /**
     * Builds a bit for each hour of each day that checkValueValid rejects; for example, another
     * enabled channel holding Sunday hours 0 and 1 gives 0x3 for index 0.
     */
    private List<Integer> handleInvalidList() {
        List<Integer> disableList = new ArrayList<>(7);
        for (int i = 0; i < DAY_LIST.length; i++) {
            int val = 0;
            for (int j = 0; j < 24; j++) {
                if (!checkValueValid(i, j)) {
                    val |= 0x1 << j;
                }
            }
            disableList.add(val);
        }

        return disableList;
    }

    /**
     * 检测当前时间点是否合法，避免与其他通道的时间段冲突
     *
     * @param week 星期
     * @param hour 小时
     */
    private boolean checkValueValid(int week, int hour) {
        if (week > DAY_LIST.length || hour > 23) {
            return false;
        }
        int bit = 0x1 << hour;
        for (int i = 0; i < 3; i++) {
            if (i == mCurrentChannel) {
                continue;
            }
            Boolean bNightEnabled = mDeviceOption.isWTSchEnable(true, i);
            boolean nightEnabled = bNightEnabled == null ? false : bNightEnabled;
            if (nightEnabled) {
                List<Integer> list = mDeviceOption.getWTSch(true, i);
                if (list == null) {
                    list = new ArrayList<>();
                    for (int j = 0; j < DAY_LIST.length; j++) {
                        list.add(0);
                    }
                }
                int dayMask = list.get(week);
                if (bit == (dayMask & bit)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sorts the hours and joins them with "、", adding an "h" to each; for example [9, 3] becomes
     * "3h、9h", which is inserted into the conflict message. Nothing is shown for a null or empty
     * list.
     */
    private void showDisableHour(List<Integer> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        Collections.sort(list);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                builder.append("、");
            }
            builder.append(list.get(i));
            builder.append("h");
        }
        String result = getString(SRC_devicesetting_selected_by_another_tone, builder.toString());
        JAToast.show(ScheduleSettingActivity.this, result, Toast.LENGTH_SHORT);
    }

    /**
     * The cache key is the device UID and channel joined by "_", passed through
     * EncryptionUtil.encode, so each channel of each device has its own file.
     */
    private String getEncrypCacheName() {
        String uid = mDeviceWrapper.getUID();
        String name = uid + "_" + mCurrentChannel;
        return EncryptionUtil.encode(name.getBytes());
    }

    /**
     * Stores the name under the per-channel key with a 90-day maximum duration (7,776,000,000 ms);
     * any queued task for the same path is removed first, so the newest name wins.
     */
    private void saveToneName2Cache(String toneName) {
        if (TextUtils.isEmpty(toneName)) {
            return;
        }
        String encryUID = getEncrypCacheName();
        if (TextUtils.isEmpty(encryUID)) {
            return;
        }
        String cacheDir = FileUtil.getCacheMessageDir();
        String path = cacheDir + encryUID;
        LocalCacheManager manager = new LocalCacheManager.Builder()
                .setCache(new StringCache())
                .setMaxDuration(90 * 24 * 60 * 60 * 1000L)
                .build();
        manager.removeTask(path);
        manager.put(new StringCache.StringSource(new File(path), toneName, true), path, 10);
    }

    /**
     * Reads the file that saveToneName2Cache writes; an empty result leaves mToneName unchanged.
     */
    private void loadCacheToneName() {
        String encryUID = getEncrypCacheName();
        if (TextUtils.isEmpty(encryUID)) {
            return;
        }
        String cacheDir = FileUtil.getCacheMessageDir();
        String path = cacheDir + encryUID;
        String toneName = FileUtil.readFileToString(path);
        if (!TextUtils.isEmpty(toneName)) {
            mToneName = toneName;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getCustomView();
        if (null != textView) {
            textView.setTextColor(getResources().getColor(R.color.src_c1));
        }

        if (mWTSchList != null) {
            int selDayValue = mWTSchList.get(tab.getPosition());
            int disDayValue = mDisableList.get(tab.getPosition());
            mHourAdapter.setData(selDayValue, disDayValue);
            updateSelectState(selDayValue == 0xFFFFFF);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Returns the tab text to the normal colour.
        TextView textView = (TextView) tab.getCustomView();
        if (null != textView) {
            textView.setTextColor(getResources().getColor(R.color.src_text_c2));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onDayItemClicked(int position) {
        if (mWTSchList != null) {
            int selDayValue = mWTSchList.get(position);
            int disDayValue = mDisableList.get(position);
            mHourAdapter.setData(selDayValue, disDayValue);
            updateSelectState(selDayValue == 0xFFFFFF);
        }
    }

    @Override
    public void onSelected(String headTitle, List<Integer> selectList) {
        if (TextUtils.isEmpty(headTitle) || selectList == null) {
            return;
        }
        if (mCopyDays == null || mCopyDays.isEmpty()) {
            return;
        }

        if (mWTSchList != null) {
            int daySelPos = mDayTabTl.getSelectedTabPosition();
            int cpyDaySetVal = mWTSchList.get(daySelPos);
            List<Integer> disableList = new ArrayList<>();
            for (int pos : selectList) {
                // The dialog returns row positions, which are turned into day indexes through
                // mCopyDays.
                int day = mCopyDays.get(pos);
                int setVal = cpyDaySetVal;
                for (int hour = 0; hour < 24; hour++) {
                    int val = 0x1 << hour;
                    if ((cpyDaySetVal & val) == val) {
                        boolean isValid = checkValueValid(day, hour);
                        if (!isValid) {
                            // 消除冲突部分
                            setVal &= ~val;
                            if (!disableList.contains(hour)) {
                                disableList.add(hour);
                            }
                        }
                    }
                }
                mWTSchList.set(day, setVal);
            }
            showDisableHour(disableList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_TONE && resultCode == RESULT_OK) {
            if (null != data) {
                String name = data.getStringExtra("tone_name");
                String path = data.getStringExtra("tone_path");
                if (!TextUtils.isEmpty(name)) {
                    mToneName = name;
                    mToneNameTv.setText(mToneName);
                }
                if (!TextUtils.isEmpty(path)) {
                    mTonePath = path;
                }
            }
        }
    }

    /**
     * Registered in initEvent for connectivity changes only.
     */
    private class SystemBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // The network handling in the base class runs only on API 21 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    handleNetworkReceiver(ScheduleSettingActivity.this);
                }
            }
        }
    }
}
