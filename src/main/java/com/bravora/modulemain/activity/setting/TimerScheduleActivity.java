/*
 * Keeps a working copy of the seven daily timer-record values read from the device options, lets
 * the selected tab's entry be changed through the hour grid, select-all and the copy dialog, and
 * on leaving compares its JSON with the snapshot taken at load to decide whether to send it.
 * mSchList is the shared state: showDay reads it when a tab is chosen, drag and select-all write
 * through setDayValue, and onSelected writes other days, using mCopyDays to turn dialog positions
 * back into weekday indexes. initData must run before initView because showDay(0) reads mSchList.
 */
package com.bravora.modulemain.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.dialog.BottomListDialog;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.HourIndicateRecyclerAdapter;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulemain.decoration.PIRScheduleDecoration;
import com.bravora.modulemain.widget.DragRecyclerView;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import static com.bravora.modulesrc.SrcStringManager.*;

/**
 * The hours of each weekday in which the device records on its timer: a tab per day (Sunday
 * first) over a grid of 24 hours set by tapping or dragging. Select-all fills or clears the day,
 * copy takes the day's hours to other days. Leaving the screen writes a changed schedule to the
 * device.
 */
@Route(value = "com.bravora.modulemain.activity.setting.TimerScheduleActivity")
public class TimerScheduleActivity extends BaseSettingActivity implements TabLayout.OnTabSelectedListener,
        BottomListDialog.SelectedListener {

    /**
     * Fragment tag the copy dialog is shown under.
     */
    private static final String TAG_COPY_WEEK = "CopyWeek";
    /**
     * Low 24 bits all set, the value the select-all button and its label treat as every hour of
     * the day.
     */
    private static final int ALL_HOURS = 0xFFFFFF;
    /**
     * Tab positions and mSchList indexes follow this order, so index 0 is Sunday and 6 is
     * Saturday.
     */
    private static final int[] WEEK_LIST = {SRC_Sunday, SRC_Monday, SRC_Tuesday, SRC_Wednesday, SRC_Thursday, SRC_Friday, SRC_Saturday};

    TextView mCommonTitleTv;
    TextView mPrompt1Tv;
    TextView mPrompt3Tv;
    CardView mScheduleCv;
    DragRecyclerView mHourRecyclerView;
    TextView mHourIndicateLeftTv;
    TextView mHourIndicateRightTv;
    TabLayout mDayTabTl;

    private HourIndicateRecyclerAdapter mHourAdapter;
    private List<Integer> mSchList;
    /**
     * JSON of the schedule as loaded, compared with the edited one when the screen closes.
     */
    private String mOriginalSch;
    /**
     * Maps each copy-dialog row position to its weekday index; rebuilt every time the dialog
     * opens.
     */
    private List<Integer> mCopyDays = new ArrayList<>();
    private BottomListDialog mListDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a device wrapper no layout is set and no views are bound, so none of the setup
        // below may run.
        if (mDeviceWrapper == null) {
            return;
        }
        setContentView(R.layout.main_activity_setting_timer_schedule);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The list may be null or shorter than a week: missing days become 0 and extra entries are
        // ignored, so a five-entry list leaves Friday and Saturday at 0.
        List<Integer> list = mDeviceOption.getTimeRecordSch(true);
        mSchList = new ArrayList<>();
        for (int i = 0; i < WEEK_LIST.length; i++) {
            mSchList.add(list != null && i < list.size() ? list.get(i) : 0);
        }
        // The snapshot is taken after padding, so a padded schedule left untouched compares equal
        // and is not sent.
        mOriginalSch = JAGson.getInstance().toJson(mSchList);
    }

    private void initView() {
        mCommonTitleTv.setText(SRC_video_schedule);
        mPrompt1Tv.setText(SRC_devicesetting_timer_prompt);
        mPrompt3Tv.setText(SRC_devicesetting_time_prompt);
        mHourIndicateRightTv.setText(SRC_devicesetting_alarm_copy);
        for (int day : WEEK_LIST) {
            mDayTabTl.addTab(mDayTabTl.newTab().setText(day));
        }
        // Added after the tabs exist so selecting the first added tab cannot call showDay before
        // mHourAdapter is created.
        mDayTabTl.addOnTabSelectedListener(this);

        mHourAdapter = new HourIndicateRecyclerAdapter(this);
        mHourRecyclerView.setLayoutManager(new GridLayoutManager(this, HourIndicateRecyclerAdapter.COLUMN_COUNT));
        mHourRecyclerView.addItemDecoration(new PIRScheduleDecoration(this, HourIndicateRecyclerAdapter.COLUMN_COUNT));
        // The grid width is the screen width less 48dp of padding; if 48dp comes to 144 px on a
        // 1080 px screen, the adapter gets 936.
        int padding = (int) DisplayUtil.dip2px(this, 48);
        mHourAdapter.setParentWidth(getResources().getDisplayMetrics().widthPixels - padding);
        mHourRecyclerView.setAdapter(mHourAdapter);
        // The first tab, Sunday, is the one selected, so its hours are shown first.
        showDay(0);

        mHourRecyclerView.setOnDragChangeListener(new DragRecyclerView.OnDragChangeListener() {
            @Override
            public boolean getItemValue(int position) {
                return mHourAdapter.getItemVal(position);
            }

            @Override
            public void updateItemValue(int position, boolean val, boolean isStop) {
                // Each drag step changes only the adapter's cell; mSchList is updated once, when
                // the drag stops, from the whole grid folded into one int.
                mHourAdapter.changeItemTo(position, val);
                mHourAdapter.notifyItemChanged(position);
                if (isStop) {
                    setDayValue(mHourAdapter.toIntegerValue());
                }
            }
        });
        mHourIndicateLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the selected day: a full day clears to 0, anything else, even a single
                // hour, fills to ALL_HOURS.
                int value = mSchList.get(mDayTabTl.getSelectedTabPosition()) == ALL_HOURS ? 0 : ALL_HOURS;
                mHourAdapter.setData(value);
                setDayValue(value);
            }
        });
        mHourIndicateRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCopyDialog();
            }
        });
    }

    private void showDay(int day) {
        int value = mSchList.get(day);
        mHourAdapter.setData(value);
        // The button reads cancel when the day is full and select-all otherwise; setDayValue keeps
        // the same rule after edits.
        mHourIndicateLeftTv.setText(value == ALL_HOURS ? SRC_cancel : SRC_selectAll);
    }

    private void setDayValue(int value) {
        // Always writes into the currently selected tab's slot.
        mSchList.set(mDayTabTl.getSelectedTabPosition(), value);
        mHourIndicateLeftTv.setText(value == ALL_HOURS ? SRC_cancel : SRC_selectAll);
    }

    private void showCopyDialog() {
        if (mListDialog == null) {
            mListDialog = new BottomListDialog();
            // Created once and reused for later copies.
            mListDialog.setSelectedListener(this);
        }
        // Rebuilt so positions match the current day: with Tuesday (2) selected the rows are Sun,
        // Mon, Wed, Thu, Fri, Sat, mCopyDays is [0,1,3,4,5,6], and position 2 means Wednesday.
        mCopyDays.clear();
        List<BottomListDialog.ItemInfo> list = new ArrayList<>();
        for (int i = 0; i < WEEK_LIST.length; i++) {
            if (i != mDayTabTl.getSelectedTabPosition()) {
                mCopyDays.add(i);
                BottomListDialog.ItemInfo info = new BottomListDialog.ItemInfo();
                info.setText(getSourceString(WEEK_LIST[i]));
                list.add(info);
            }
        }
        mListDialog.setHeadTitle(getSourceString(SRC_devicesetting_alarm_Select_copy_date));
        mListDialog.addItems(list, BottomListDialog.SELECT_MODE_MULTIPLE);
        mListDialog.show(getSupportFragmentManager(), TAG_COPY_WEEK);
    }

    @Override
    public void onSelected(String headTitle, List<Integer> positions) {
        // An empty head title or null positions copy nothing.
        if (TextUtils.isEmpty(headTitle) || positions == null) {
            return;
        }
        // The day's int is copied as it is now; later edits to this day do not follow into the
        // copies.
        int value = mSchList.get(mDayTabTl.getSelectedTabPosition());
        for (int pos : positions) {
            mSchList.set(mCopyDays.get(pos), value);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only selection matters; unselect and reselect do nothing.
        showDay(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * A changed schedule goes to the device before the screen closes.
     */
    private void saveAndFinish() {
        String sch = JAGson.getInstance().toJson(mSchList);
        // Comparing JSON means a schedule edited and then set back to its loaded hours is not
        // sent.
        if (!sch.equals(mOriginalSch)) {
            mSetSession.setTimeRecordSch(sch);
            mSettingLogger.operateTimeRecordSchedule();
        }
        finish();
    }

    public void onBackClicked(View view) {
        // Title back and system back both go through saveAndFinish, so changes are sent either
        // way.
        saveAndFinish();
    }

    @Override
    public void onBackPressed() {
        saveAndFinish();
    }
}
