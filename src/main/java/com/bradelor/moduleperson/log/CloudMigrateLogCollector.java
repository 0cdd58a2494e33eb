package com.bradelor.moduleperson.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

/**
 * Collects one migration of cloud services between devices or channels.
 */
public interface CloudMigrateLogCollector extends IStsLogCollector {

    void setDeviceId(String deviceId);

    void setChannelCount(int channelCount);

    void addMigrateChannel(int channel);

    void addMigrateInfo(CloudMigrateLogger.MigrateInfo migrateInfo);

    void addResultFailCount();

    void setResultDesc(String resultDesc);
}
