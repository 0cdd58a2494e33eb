/*
 * Declares the contract between an event-replay view and its presenter: constants for two event
 * kinds, Bundle keys and two message codes, plus an IView the presenter drives and a Presenter the
 * view calls. The presenter searches for and returns EventProperty records, seeks, starts, pauses
 * or stops play, and reports back through IView methods such as showSearchResult, showPlayTime and
 * the storage or cloud state screens. No state lives in this class; implementations hold it.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import com.dalvafen.bussiness.device.event.EventProperty;
import com.bravora.modulemain.mvpdisplay.view.IBaseDisplayPresenter;
import com.bravora.modulemain.mvpdisplay.view.IPlayView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Holds only static constants and nested interfaces, so its values are referenced through the
 * class name.
 */
public class EventControlContact {

    /** 事件日志 */
    public static final int EVENT_COMMON = 1;

    /** 云报警 */
    public static final int EVENT_CLOUD = 2;


    /**
     * The five BUNDLE_* strings are Bundle keys and must stay distinct, since a Bundle keeps one
     * value per key and a repeated string would overwrite another entry.
     */
    public static final String BUNDLE_EVENT_TYPE = "event_type";

    public static final String BUNDLE_EVENT_SCALE = "event_scale";

    public static final String BUNDLE_SELECTED_INDEX = "event_selected_index";

    public static final String BUNDLE_EVENT_TIME = "event_time";

    public static final String BUNDLE_DATE_CHANGED = "event_date_changed";

    /**
     * The two message codes have different values so a receiver can branch on them; any new code
     * needs a value neither of these uses.
     */
    public static final int MSG_OF_DATE_CHANGED = 22;

    public static final int MSG_OF_DATE_START_PLAY = 33;

    /**
     * Extends IPlayView, so a class implementing this view must also provide that interface's
     * methods.
     */
    public interface IView extends IPlayView {

        void onSearchStart();

        void showPlayTime(long timestamp);

        /**
         * Delivers the search outcome as a flag, the matching records and an index in one call;
         * showRecordSchedule takes the same list-and-index pair without the flag.
         */
        void showSearchResult(boolean anyEvent, List<EventProperty> events, int index);

        void showRecordSchedule(List<EventProperty> events, int index);

        void sendReplayState(int state);

        void onSeekSuccess(int time);

        /**
         * 显示没有录像
         */
        void showNoRecord();

        /**
         * 没有tf卡
         */
        void showNoTFCard();

        /**
         * tf卡异常
         */
        void showTFCardError();

        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 显示播放完成
         *
         * @param change 是否需要UI自动切换另一个日期的录像
         */
        void showPlayCompleted(boolean change);


        /**
         * 电量提示
         */
        void showBatteryInfo(String description, int level, boolean isCharging);


        /**
         * 显示电池无线重连弹窗
         */
        void showBatteryReconnectTips();

        /**
         * 可迁移云服务
         */
        void showCloudCanMigration();

        /**
         * 云服务没开启需要购买
         */
        void showNoCloudAndBuy();

        /**
         * 没有存储卡时，并且没开启收费服务内含，需要购买
         */
        void showNoTFCardWithBuyCloud();

        /**
         * 云服务已过期，需要续费
         */
        void showCloudDisabledWithShare();

        /**
         * 防盗云租客不支持回放
         */
        void showCloudDisabledAndOpen();

        /**
         * 显示无存储卡但有云服务套餐状态的 UI
         */
        void showNoTFCardWithCloud();

        /**
         * 显示存储卡插入或云服务开启的 UI
         */
        void showNormalTFCardLayout();

        /**
         * 显示有云服务且套餐支持
         */
        void showNormalCloudLayout();
        /**
         * tf卡在超废线时，隐藏回到其它时间点的视图ui
         */
        void handleHideLastPlayBack();

        /**
         * 恢复播放界面，默认状态下，播放失败或者断开前，隐藏一些视图
         */
        void restart();

        /**
         * 隐藏异常提示
         */
        void hideErrorPrompt();

    }

    /**
     * Typed to IBaseDisplayPresenter<IView>, so this presenter pairs with the IView declared
     * above.
     */
    public interface Presenter extends IBaseDisplayPresenter<IView> {

        int getCurrentReplayMode();

        /**
         * THIRD_CHANNEL has SOURCE retention and lists no allowed values, so the compiler drops it
         * and it does not restrict which int a caller passes.
         */
        void changeReplayMode(@THIRD_CHANNEL int channel);

        boolean isThirdDevice(String deviceType);

        List<EventProperty> getRecords();

        /**
         * Event lookups take int times, while searchSameDayRecord and isOnToday take long values,
         * so the two groups of methods use different time widths.
         */
        EventProperty findEvent(int time);

        List<EventProperty> findEvents(int startTime, int endTime);

        /**
         * 收到刷新录像数据变更消息
         */
        void loadRecordSchedule();

        void searchOnExistSession();

        /**
         * This overload has no forceSearch flag; the two-argument form lets the caller set it
         * explicitly.
         */
        void searchSameDayRecord(long time);

        void searchSameDayRecord(long time, boolean forceSearch);

        /**
         * 根据时间戳刷新录像数据
         *
         * @param timestamp 时间戳
         * @return true：能找到对应时间戳的数据，false：找不到该时间戳的数据
         */
        boolean seekToTime(int timestamp);

        /**
         * Both startPlay overloads take an int start time and return a boolean result; the second
         * adds isSelfOpen.
         */
        boolean startPlay(int initTime);

        boolean startPlay(int initTime, boolean isSelfOpen);

        boolean stopPlay();

        /**
         * 重连并播放
         *
         * @param initTime 初始化播放时间
         */
        boolean reconnectAndPlay(int initTime);

        /**
         * 检查今天时间
         */
        @Override
        boolean isOnToday(long timeValue);

        boolean pausePlay();

        void onResume();

        void onPause();

        /**
         * 跳转存储卡设置
         */
        void gotoTfCardSetting();

        /**
         * 缓存点击切换回到其它播放时间时的上一次时间点
         */
        void rememberLastBackToTime(int stopTime);

        /**
         * 防盗云通道类型
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface THIRD_CHANNEL {}
    }
}
