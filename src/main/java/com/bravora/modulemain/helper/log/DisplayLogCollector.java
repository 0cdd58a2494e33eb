package com.bravora.modulemain.helper.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

/**
 * desc   : 运营日志收集器
 */
public interface DisplayLogCollector extends IStsLogCollector {

    /**
     * 设置 UDID
     *
     * @param udid 当前设备的 UDID
     */
    void id(String udid);

    /**
     * 开始直播
     */
    void startLive();

    /**
     * 结束直播
     */
    void stopLive();

    /**
     * 开始回放
     */
    void startPlayback();

    /**
     * 结束回放
     */
    void stopPlayback();

    /**
     * 开启拨测
     */
    void startStream();

    /**
     * 开始连接
     */
    void connect();

    /**
     * 连接成功
     */
    void connectFinish();

    /**
     * 直播拨测成功
     */
    void streamSuccess();

    /**
     * 开启麦克风对讲
     */
    void talk();

    /**
     * 直播或回放屏幕截图
     */
    void capture();

    /**
     * 回放录像
     */
    void record();

    /**
     * 灯光控制
     */
    void lightCtrl();

    /**
     * 使用云台控制
     */
    void ptzControl();

    /**
     * 切换 OOB 状态
     *
     * @param oob OOB 状态
     */
    void oob(int oob);

    /**
     * 切换屏幕分割模式
     *
     * @param mode 分割模式
     */
    void split(int mode);

    /**
     * 选择安装模式
     *
     * @param mode 安装模式
     */
    void install(int mode);

    /**
     * 切换声音的开启关闭状态
     *
     * @param state 是否开启声音
     */
    void soundOn(boolean state);

    /**
     * 设置是否从多画面进入
     *
     * @param fromScreen 是否从多画面进入
     */
    void fromGroup(boolean fromScreen);

    /**
     * 是否搜索到录像
     *
     * @param isFound true表示有录像，false表示无录像
     */
    void recordFound(boolean isFound);

    /**
     * 设置日志中的电量
     *
     * @param battery 当前电量
     */
    void battery(int battery);

    /**
     * 设置日志中lte信号
     *
     * @param signal lte信号
     */
    void lteSignal(int signal);

    /**
     * 记录电池设备休眠次数
     */
    void batterySleep();

    /**
     * 记录电池设备唤醒次数
     */
    void batteryWake();

    /**
     * 记录唤醒后成功拨测的次数
     */
    void batteryAWake();


    /**
     * 设置成功拨测时的编码
     *
     * @param isHardware 是否为硬编码
     */
    void setCodec(boolean isHardware);

    /**
     * 设置设备插卡情况
     * @param tfCardStatus 设备插卡情况，状态：normal、new、bad。normal：正常，new：使用新卡，bad:异常
     */
    void setTfCardStatus(String tfCardStatus);

}
