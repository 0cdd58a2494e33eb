package com.bravora.modulemain.helper.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

/**
 * Collects device-list statistics. Call startConnect before connectSuccess, or the connect
 * duration has no start to measure from.
 */
public interface DeviceListLogCollector extends IStsLogCollector {

    /**
     * 设备数量
     *
     * @param cnt 本地设备数
     */
    void deviceCnt(int cnt);

    /**
     * 设置 UDID
     *
     * @param udid 当前设备的 UDID
     */
    void id(String udid);

    /**
     * 设置模组信息
     *
     * @param module 模组型号
     */
    void module(String module);


    /**
     * 设置通道数
     *
     * @param count 通道数
     */
    void channelCount(int count);

    /**
     * 开始连接
     */
    void startConnect();

    /**
     * 连接成功
     */
    void connectSuccess();
}
