/*
 * Shows a month calendar in a dialog and reports the picked time through OnDialogClickListener. A
 * pager cycles three DateFragments over a very large page range and treats the page position
 * modulo 3 as the fragment index, while a GMT Calendar holds the month on screen. Each page change
 * moves that calendar one month and refills all three fragments with that month and the months
 * before and after it. A day tap arrives through the OnMonthClickInstance singleton. setTime and
 * setDateRecordList must run before the view is created, since initData reads them.
 */
package com.bravora.modulemain.dialog.date;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.pojo.TimeBarInfo;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ZDatePickerDialog extends DialogFragment implements ViewPager.OnPageChangeListener, OnMonthClickListener{

    private static final String TAG = "ZDatePickerDialog";
    /**
     * Number of fragments the pager cycles through; handleChange and updateTotalFragments
     * hard-code the same 3, so all of them must change together.
     */
    private static final int MAX_COUNT = 3;
    @BindView(R2.id.dialog_title_date_tv)
    TextView mTitleDateTv;
    @BindView(R2.id.dialog_date_picker_view_pager)
    DateViewPager mViewPager;
    @BindView(R2.id.dialog_cancel_btn)
    TextView mCancelTv;
    @BindView(R2.id.dialog_confirm_btn)
    TextView mConfirmTv;
    @BindView(R2.id.dialog_indicate_sun)
    TextView mSunTv;
    @BindView(R2.id.dialog_indicate_mon)
    TextView mMonTv;
    @BindView(R2.id.dialog_indicate_tue)
    TextView mTueTv;
    @BindView(R2.id.dialog_indicate_wed)
    TextView mWedTv;
    @BindView(R2.id.dialog_indicate_thu)
    TextView mThuTv;
    @BindView(R2.id.dialog_indicate_fri)
    TextView mFriTv;
    @BindView(R2.id.dialog_indicate_sta)
    TextView mSatTv;
    @BindView(R2.id.dialog_left_iv)
    ImageView mDialogLeftIv;
    @BindView(R2.id.dialog_right_iv)
    ImageView mDialogRightIv;

    private DateViewPagerAdapter mViewPagerAdapter;
    private DecimalFormat mDecimalFormat;
    private Context mContext;
    private List<DateFragment> mFragments;
    private OnDialogClickListener mOnDialogClickListener;
    /**
     * Local wall-clock millis: the zone offset is added so the GMT calendar in initData reads local
     * fields. At UTC+8 this adds 28,800,000 ms.
     */
    private long mSelectedTime = System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis());
    private List<TimeBarInfo> mRecordDateList = new ArrayList<TimeBarInfo>();
    /**
     * Time of the last arrow tap, used for the 400 ms throttle that both arrows share.
     */
    private long mLastSelectTime;
    /**
     * Created in GMT so that its fields match the offset-shifted selected time.
     */
    private Calendar mCalendar;
    private int mLastPosition;


    /**
     * Used when the framework recreates the fragment; mContext then comes from the inflater in
     * onCreateView. The "-00" pattern pads to two digits after a hyphen, so month 3 prints as
     * "-03".
     */
    public ZDatePickerDialog(){
        mDecimalFormat = new DecimalFormat("-00");
    }

    public ZDatePickerDialog(Context context){
        this.mContext = context;
        mDecimalFormat = new DecimalFormat("-00");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(mContext == null){
            mContext = inflater.getContext();
        }
        View view = inflater.inflate(R.layout.main_dialog_date_picker, container, false);
        // Binding must come first because initData uses mViewPager, and initData must precede
        // initView, which reads mCalendar through handleChange.
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its size can be set here and again on a
        // configuration change.
        handleDialogSizeChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handleDialogSizeChanged();
    }

    private void handleDialogSizeChanged(){
        DisplayMetrics displayMetrics = this.mContext.getResources().getDisplayMetrics();
        Window dialogWindow = getDialog().getWindow();
        if(dialogWindow != null){
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            // 横屏情况下：屏幕高度的90%
            if(this.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                // Landscape height is 90% of the screen; for example, 1080 pixels gives 972.
                lp.height = (int) (0.9f * displayMetrics.heightPixels);
            }else{
                // 竖屏情况下：自适应
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void initData(){
        mFragments = new ArrayList<>();
        for (int i = 0; i < MAX_COUNT; i++) {
            DateFragment fragment = new DateFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("INDEX", i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        mViewPagerAdapter = new DateViewPagerAdapter(getChildFragmentManager());
        mViewPagerAdapter.setData(mFragments);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Starts mid-range so both directions can be paged. Integer.MAX_VALUE / 2 is 1073741823,
        // which divides by 3 exactly, so fragment 0 holds the starting month. The page listener is
        // added only after this jump, so the jump does not reach handleChange.
        mViewPager.setCurrentItem(Integer.MAX_VALUE / 2);
        mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // mSelectedTime carries the zone offset, so reading it in GMT yields the local year and
        // month.
        mCalendar.setTime(new Date((mSelectedTime)));
        OnMonthClickInstance.getInstance().setOnMonthClickListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    private void initView(){
        // 默认从左到右滑动
        boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
        if(isRtl){
            mDialogLeftIv.setRotation(180);
            mDialogRightIv.setRotation(180);
        }
        mSunTv.setText(mContext.getResources().getString(SrcStringManager.SRC_Sunday));
        mMonTv.setText(mContext.getResources().getString(SrcStringManager.SRC_Monday));
        mTueTv.setText(mContext.getResources().getString(SrcStringManager.SRC_Tuesday));
        mWedTv.setText(mContext.getResources().getString(SrcStringManager.SRC_Wednesday));
        mThuTv.setText(mContext.getResources().getString(SrcStringManager.SRC_Thursday));
        mFriTv.setText(mContext.getResources().getString(SrcStringManager.SRC_Friday));
        mSatTv.setText(mContext.getResources().getString(SrcStringManager.SRC_Saturday));
        mCancelTv.setText(SrcStringManager.SRC_cancel);
        mConfirmTv.setText(SrcStringManager.SRC_confirm);
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        if(layoutParams != null){
            layoutParams.height = (int) DisplayUtil.dip2px(mContext, 240);
            mViewPager.setLayoutParams(layoutParams);
        }
        mLastPosition = mViewPager.getCurrentItem();
        // With isInit true, the calendar stays as initData set it and only the three fragments are
        // filled around it.
        handleChange(mLastPosition, true);
    }

    @Override
    public void show(FragmentManager manager, String tag){
        try {
            // Drops any earlier entry of this fragment from the manager before showing it; any
            // exception, such as one for a commit after state was saved, is printed and swallowed.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(mViewPager != null){
            mViewPager.removeOnPageChangeListener(this);
            // The listener is removed before the page is reset, so the reset does not reach
            // handleChange. The listener is added again only in initData, when the view is next
            // created.
            mViewPager.setCurrentItem(Integer.MAX_VALUE / 2);
        }
    }

    private void handleChange(int position, boolean isInit){
        int remainingPositions = position % 3;
        final int month = mCalendar.get(Calendar.MONTH);
        int year = mCalendar.get(Calendar.YEAR);
        if(isInit){
            // 初始化配置的时候，将第一页配置为当前的年月
            updateTotalFragments(remainingPositions,year, month);
        }else{
            int targetMonth;
            // Direction comes only from comparing with the last page, and each call moves exactly
            // one month. Going back from month 0 wraps to month 11 of the previous year; going
            // forward from 11 wraps to month 0 of the next year.
            if(mLastPosition > position){
                // 上一个月
                targetMonth = month - 1;
                if(targetMonth < 0) {
                    year -= 1;
                    targetMonth = 11;
                }
            }else{
                // 下一个月
                targetMonth = month + 1;
                if(targetMonth > 11){
                    year += 1;
                    targetMonth = 0;
                }
            }
            mLastPosition = position;
           updateTotalFragments(remainingPositions, year, targetMonth);
            // Resetting the day to 1 keeps a day such as 31 from spilling into the following month
            // when the target month is shorter.
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, targetMonth);
        }
        updateYearMonth();
    }

    /**
     * 更新 mFragments 中的所有 fragment 当前的月份，以方便 viewPager 缓存控制
     */
    private void updateTotalFragments(int position, int year, int month) {
        // Example: position 1 with month 11 of year Y puts month 11 of Y in fragment 1, month 0 of
        // Y+1 in fragment 2 and month 10 of Y in fragment 0.
        updateFragment(year, month, position);
        int selectPosition = (position + 1) % 3;
        int monthNext = month + 1;
        int yearNext = year;
        if (monthNext > 11) {
            yearNext = year + 1;
            monthNext = 0;
        }
        updateFragment(yearNext, monthNext, selectPosition);
        selectPosition = position - 1;
        if (selectPosition < 0) {
            selectPosition += 3;
        }
        monthNext = month - 1;
        yearNext = year;
        if (monthNext < 0) {
            yearNext = year - 1;
            monthNext = 11;
        }
        updateFragment(yearNext, monthNext, selectPosition);
    }

    /**
     * Read by initData when the view is created, so it must be set before showing. A later call
     * only changes what later fragment updates and the listener receive.
     */
    public void setTime(long time){
        this.mSelectedTime = time;
    }

    /**
     * A null list is ignored and the previous records stay; otherwise the records are copied into
     * the dialog's own list.
     */
    public void setDateRecordList(List<TimeBarInfo> pointDays) {
        if (pointDays != null) {
            this.mRecordDateList.clear();
            this.mRecordDateList.addAll(pointDays);
        }
    }

    /**
     * Hands over the records and the clicked day before calling updateDay. An index beyond the
     * list is ignored, and any exception is printed and swallowed, so the other updates in
     * updateTotalFragments still run.
     */
    private void updateFragment(int year, int month, int position){
        try{
            if(mFragments != null && mFragments.size() > position){
                DateFragment fragment = mFragments.get(position);
                if(fragment != null){
                    fragment.updateDateRecordList(mRecordDateList);
                    fragment.setClickDay(mSelectedTime);
                    fragment.updateDay(year, month);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMonthClick(DateDayInfo dateInfo) {
        // A day tap stores that day's time and reports it at once, as if confirm had been pressed.
        mSelectedTime = dateInfo.getTime();
        onClickConfirm(mConfirmTv);
    }

    @OnClick(R2.id.dialog_cancel_btn)
    void onClickCancel(View view){
        // Cancel and confirm both pass mSelectedTime; the listener tells them apart by the view,
        // and neither handler closes the dialog itself.
        if(mOnDialogClickListener != null){
            mOnDialogClickListener.onDialogClick(view, mSelectedTime);
        }
    }

    @OnClick(R2.id.dialog_confirm_btn)
    void onClickConfirm(View view){
        if(mOnDialogClickListener != null){
            mOnDialogClickListener.onDialogClick(view, mSelectedTime);
        }
    }

    @OnClick(R2.id.dialog_right_iv)
    void onClickRight(View view){
        long time = System.currentTimeMillis();
        // Taps closer than 400 ms to the previous arrow tap are ignored.
        if(time - mLastSelectTime < 400) return;
        mLastSelectTime = time;
        int currentItem = mViewPager.getCurrentItem();
        if(currentItem < mViewPagerAdapter.getCount()){
            mViewPager.setCurrentItem(currentItem + 1, true);
        }
    }

    @OnClick(R2.id.dialog_left_iv)
    void onClickLeft(View view){
        long time = System.currentTimeMillis();
        if(time - mLastSelectTime < 400) return;
        mLastSelectTime = time;
        int currentItem = mViewPager.getCurrentItem();
        if(currentItem > 0){
            mViewPager.setCurrentItem(currentItem - 1, true);
        }
    }

    private void updateYearMonth(){
        if(mCalendar != null){
            int year = mCalendar.get(Calendar.YEAR);
            // MONTH is zero-based, so 1 is added before formatting; month index 2 shows as "-03"
            // after the year.
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            String yearStr = String.format("%1$s%2$s", year, mDecimalFormat.format(month));
            mTitleDateTv.setText(yearStr);
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener){
        this.mOnDialogClickListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        handleChange(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public interface OnDialogClickListener {
        void onDialogClick(View view, long selectedTime);
    }
}
