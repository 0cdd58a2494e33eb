/*
 * Defines the contract for pan-tilt-zoom control: Bundle keys for PTZ capability and preset
 * arguments, a preset limit, an IView that shows speed and preset dialogs and preset results, and
 * a Presenter the view calls to move, zoom, scale, focus, self-check and manage presets. Arguments
 * arrive through setArguments, capability queries such as isSupportZoom let the view decide what
 * to offer, and preset lists return to the view through showPresetResult.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvafen.bussiness.device.ptz.PTZPreset;
import com.bravora.commonutils.mvpbase.IBasePresenter;
import com.bravora.commonutils.mvpbase.IBaseView;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;

import java.util.List;

public class PTZControlContact {

    /** 最多预置位的个数 */
    public static final int MAX_PTZ_PRESET_NUMBER = 255;

    /** 是否支持云台控制 */
    public static final String BUNDLE_PTZ_OPEN = "ptz_open";
    /** 是否支持厂商巡航，决定了巡航UI样式 */
    public static final String BUNDLE_PTZ_SPEED_OPEN = "ptz_speed_open";
    /** 是否支持预置位 */
    public static final String BUNDLE_PTZ_PRESET_OPEN = "ptz_preset_open";
    /** 预置位改变 */
    public static final String BUNDLE_PTZ_PRESET_CHANGE = "ptz_preset_change";

    /** 预置位模式（新增、编辑） */
    public static final String BUNDLE_PTZ_PRESET_MODE = "ptz_preset_mode";

    /** 预置位编号 */
    public static final String BUNDLE_PTZ_PRESET_NUMBER = "ptz_preset_number";

    /** 通道支持开关状态 */
    public static final String BUNDLE_CHANNEL_OPEN_STATE_LIST = "channel_open_state_list";


    public interface IView extends IBaseView {

        GLSurfaceViewOrg getGLSurfaceView();

        /**
         * 更新速度弹窗
         */
        void updateSpeedDialog(int speed);

        void showSpeedLevelDialog();

        /**
         * 显示设置预置位的弹窗
         */
        void showNewPresetCapture(boolean isModify, String number);

        /**
         * @param presets  预置位列表
         * @param selectId 选中的预置位
         */
        void showPresetResult(List<PTZPreset> presets, String selectId);

        /**
         * 显示或者隐藏自检按钮
         */
        void showHideSelfCheck(boolean isSupportGuard);

    }

    public interface Presenter extends IBasePresenter<IView> {

        void setArguments(@Nullable Bundle bundle);

        boolean isSupportSelfCheck();

        boolean isSupportFocus();

        boolean isSupportZoom();

        boolean isSupportCruise();

        boolean isSupportGuardPosition();

        boolean isGuardEnable();

        int getGuardIndex();

        /**
         * 设置联动巡航状态
         */
        void setEnabled(boolean isEnable);

        /**
         * 调整监控点模式打开时的速度，速度范围由调用者指定
         * 监控点可依据需求使用不同的速度值
         */
        void setSpeed(int ptzSpeed);

        String getEseeId();

        void selectChannel(int channel);

        void configSpeed();

        void moveLeft();

        void moveRight();

        void moveUp();

        void moveDown();

        void stop();

        void zoomIn();

        void zoomOut();

        /**
         * Varargs, so a caller may pass any number of floats, including none; implementations get
         * a possibly empty array and must check its length before indexing, as scaleOut must too.
         */
        void scaleIn(float... point);

        void scaleOut(float... point);

        void scaleStop();

        void focusNear();

        void focusFar();

        void selfCheck();

        void speedLevelSetting();

        boolean isPresetEmpty();

        /**
         * 加载预置位列表，当预置位列表为空或数据版本号不同是重新加载
         */
        void loadPresetIfChanged();

        /**
         * Returns an int, the same type that addPreset(int), go and removePreset take.
         */
        int genNextPresetPosition();

        void capture4Preset();

        /**
         * Overloaded: this form takes a position and returns nothing, while addPreset(String)
         * takes a name and returns a PTZPreset.
         */
        void addPreset(int position);

        PTZPreset addPreset(String name);

        void go(int position);

        boolean checkPresetNameExit(String name);

        void removePreset(int position);
    }
}
