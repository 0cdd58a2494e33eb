package com.bravora.modulemain.helper.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

/**
 * Collects which device settings were changed during one visit to the settings.
 */
public interface SettingLogCollector extends IStsLogCollector {

    void id(String id);

    void channel(int id);

    /**
     * Drops the per-setting choices without saving them.
     */
    void clearLogNotSave();

    void firmwareVersion(String version);

    void timezone(String timezone);

    void syncTime();

    void enableAudio(boolean enable);

    void enableMotion(boolean enable);

    void enableMotionPush(boolean enable);

    void setMotionSensitivity(String sensitivity);

    void setHumanoidSensitivity(String sensitivity);

    void enableMotionRecord(boolean enable);

    void enableTimeRecord(boolean enable);

    void operateTimeRecordSchedule();

    void enablePromptSound(boolean enable);

    void setPromptLanguage(String language);

    void imageStyle(String style);

    void imageAcquisition(String style);

    void mode(String router);

    void setConvenientSetting(String type);

    void formatTFCard();

    void changeWifi();

    void modifyPIRSchedule();

    void setPIRRecordDuration(int duration);

    void setPIRRecordDelayTime(int duration);

    void upgradeFirmware();

    void enableDayLightTime(boolean enabled);

    void setDayLightTimeCountry(String country);

    void setDateFormat(String format);

    void setVideoDefinition(String definition);

    void setDeviceModule(String module);

    void setDeviceReset(int level);

    /**
     * Sets a warning tone's value under its key (e.g. "sw1" for channel 1's switch).
     */
    void setWarnTome(String key, int value);
}
