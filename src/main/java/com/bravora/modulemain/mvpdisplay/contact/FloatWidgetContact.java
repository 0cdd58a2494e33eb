/*
 * Defines the contract for an overlay widget's view and presenter: Bundle keys and error-type
 * codes passed to it, an IView that shows or hides record, talk, battery, cruise, traffic, paging,
 * weak-network and replay-position elements, and a Presenter that takes arguments and answers
 * capability checks. Arguments reach the presenter as a Bundle through setArguments, and the
 * presenter updates the IView in response.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.bravora.commonutils.mvpbase.IBasePresenter;
import com.bravora.commonutils.mvpbase.IBaseView;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;

/**
 * Holds only constants and nested interfaces; all BUNDLE_* strings can end up in one Bundle, so
 * each must stay unique or one entry would overwrite another.
 */
public class FloatWidgetContact {

    public static final String BRIDGE_TAG = "float";

    /** BUNDLE */

    /** 电量 */
    public static final String BUNDLE_BATTERY_VALUE = "bat_val";
    /** 电池充电状态 */
    public static final String BUNDLE_BATTERY_CHARGING = "bat_charging";
    /** 电池状态，是否在充电，是否连接 */
    public static final String BUNDLE_BATTERY_STATUS = "bat_status";
    /** 流量 */
    public static final String BUNDLE_LTE_FLOW = "lte_flow";

    /** 巡航状态 */
    public static final String BUNDLE_CRUISE_STATUS = "cruise_status";
    /** 巡航操作 */
    public static final String BUNDLE_CRUISE_OPERATION = "cruise_opt";
    /** 巡航控制是否显示 */
    public static final String BUNDLE_CRUISE_SHOW = "cruise_show";

    /** 巡航控制是否显示 */
    public static final String BUNDLE_CRUISE_SHOW2 = "cruise_show2";

    /**
     * 是否显示问题带按钮布局的轻提示
     */
    public static final String BUNDLE_SHOW_PLAY_PROMPT_BTN = "play_prompt_btn";

    /**控制侧边栏错误提示的显示与隐藏，这里的错误提示是指屏幕中央没有按钮的弹窗提示*/
    public static final String BUNDLE_SHOW_TFCARD_OR_ClOUD_ERROR_CLICK = "bundle_show_tfcard_or_cloud_error_click";

    /**控制切换到错误重播布局时，侧边栏的播放状态(播放、暂停)，默认为播放态*/
    public static final String BUNDLE_PLAY_STATE = "play_state";

    /** 1.tfCard异常（存储卡异常）2.迁移（云报警迁移）3.云购买（云报警未购买）4.连接出错（防盗云租客开启） */
    public static final String BUNDLE_SHOW_TFCARD_OR_ClOUD_ERROR_TYPE = "bundle_show_tfcard_or_cloud_error_type";

    /**播放回放时间 */
    public static final String BUNDLE_PLAY_BACK_TO_TIME = "play_back_to_time";

    /**是否显示播放回放的ui */
    public static final String BUNDLE_PLAY_BACK_TO_TIME_HIDE = "play_back_to_time_hide";

    /**
     * 单通道设备包含NVR设备切换通道(0/默认为IPC通道，1为NVR通道)
     */
    public static final String BUNDLE_TOUCH_NVR_CHANNEL = "touch_nvr_channel";

    /**
     * 是否需要显示电池电量不足提示，默认false
     */
    public static final String BUNDLE_SHOW_BATTERY_POWER_LOW_PROMPT = "bundle_show_battery_power_low_prompt";

    /**
     * 点击提示框中的NVR，切换到NVR直播
     */
    public static final String BUNDLE_TOUCH_NVR_BATTERY_POWER_LOW_PROMPT = "bundle_touch_nvr_battery_power_low_prompt";


    /** 轻提示与按钮*/
    public static final String BUNDLE_SHOW_PLAY_PROMPT = "play_prompt";
    /** 轻提示按钮图标 */
    public static final String BUNDLE_SHOW_PLAY_PROMPT_IV = "play_prompt_iv";
    /** 轻提示标题 */
    public static final String BUNDLE_RECONNECT_OPERATION = "play_prompt_conn";

    /** 视频播放错误轻提示 */
    public static final String BUNDLE_SHOW_PLAY_ERROR = "play_error";

    /** 播放按钮 */
    public static final String BUNDLE_SHOW_PLAY_BTN = "play_btn";

    /** 是否是快进回放 */
    public static final String BUNDLE_PLAY_FAST = "play_fast";

    /** 更新轻提示错误 FloatDisplay_action */
    public static final String BUNDLE_PLAY_ACTION = "play_action";

    /**
     * Visibility and action keys with no stated value type, so the side that stores a value and
     * the side that reads it must use the same type.
     */
    public static final String BUNDLE_FLOAT_DISPLAY_VISIBILITY = "float_display_visibility";
    public static final String BUNDLE_FLOAT_DISPLAY_ACTION = "float_display_action";

    /**
     * Codes 1 to 4 follow the numbering given for BUNDLE_SHOW_TFCARD_OR_ClOUD_ERROR_TYPE, so a
     * sender stores one of them under that key and a reader branches on it; changing a value
     * breaks that pairing.
     */
    public static final int TYPE_TFCARD_EXCEPTION = 1;
    public static final int TYPE_CLOUD_MIGRATION = 2;
    public static final int TYPE_CLOUD_BUY = 3;
    public static final int TYPE_CLOUD_OPEN = 4;

    /**
     * Extends IBaseView; most methods show or hide one overlay element, and only
     * isPlayButtonShowing and getGLSurfaceView return a value.
     */
    public interface IView extends IBaseView {

        /** =====以下操作针对底部容器中各个特有的功能项===== */

        /** 隐藏录像 */
        void hideRecordStatus();

        /** 隐藏语音相关，包括语音，录像 */
        void hideTalkStatus();

        /** 显示录像状态 */
        void showRecordStatus(int timmer);

        /**
         * Together with isPlayButtonShowing and hidePlayButton this gives setters plus a query, so
         * the presenter can read the current state before changing it.
         */
        void showPlayButton();

        boolean isPlayButtonShowing();

        void hidePlayButton();

        /** 显示是否可以半屏/全屏巡航 */
        void showCruise(boolean visiable);

        /** 切换半屏/全屏巡航 */
        void switchCruise(boolean ischeck);

        /** 显示流量 */
        void showLTEDataTraffic(float streamSpeed);

        /**
         * Takes a string that is already formatted, while showLTEDataTraffic takes a raw float, so
         * for this one the caller does the formatting first.
         */
        void showStreamSpeed(String streamSpeed);

        /** 显示翻页 */
        void showPage(int currentPage, int pageCount);

        /** 显示电池 */
        void showBatteryInfo(String description, int level, boolean isCharging);

        /** 当前回放时间点*/
        void handleLastPlayBackTo(int backto, String formattime);

        /**显示弱网**/
        void showWeekNetworkUI(boolean floatDisplayVisibility);


        /** 显示对讲 */
        void showTalkStatus(@StringRes int statusRes, @DrawableRes int iconRes);

        /**
         * Exposes the rendering surface to the presenter; PTZControlContact.IView declares the
         * same method.
         */
        GLSurfaceViewOrg getGLSurfaceView();
    }

    /**
     * Typed to IBasePresenter<IView>, binding it to the IView above.
     */
    public interface Presenter extends IBasePresenter<IView> {

        void setArguments(@Nullable Bundle bundle);

        /**
         * 当前支持的监控项目，PTZ、GUARD、TALK
         */
        boolean shouldShowPage();

        /**
         * isSupportPtzCruise, checkCanCruise and cruiseStateEnable are separate boolean queries,
         * so a caller picks which one gates a cruise action.
         */
        boolean isSupportPtzCruise();

        boolean checkCanCruise();

        /**
         * The int parameter carries no annotation, so the accepted range is set only by the
         * implementation.
         */
        void selectChannel(int type);

        /**
         * Takes the desired on/off state and returns a boolean result to the caller.
         */
        boolean checkAndManagementLte(boolean isOn);

        boolean cruiseStateEnable();

    }
}
