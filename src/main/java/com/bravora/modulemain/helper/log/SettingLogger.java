/*
 * Records device-setting changes made during a session and writes them into a log entry. Most
 * values sit in nullable fields, and beforeGenContent writes each optional one only when it is
 * set: booleans become 1 or 0, and one-shot actions become a constant 1. The camera channel
 * decides whether the firmware version is logged as camera or device firmware. The constructor
 * stores the newest instance in a static field, so restoreFromMemory can return it to later
 * callers. clearLogNotSave resets most fields to null but keeps the identity, firmware, sync count
 * and several one-shot values.
 */
package com.bravora.modulemain.helper.log;

import com.dalvafen.http.log.CommonStsLog;

import java.util.HashMap;
import java.util.Map;

public class SettingLogger extends CommonStsLog implements SettingLogCollector {

    /**
     * Source tag that getSource returns for every entry this logger produces.
     */
    public static final String LOG_MODULE_DEVICE_SETTINGS = "DeviceSettings";

    /** 设备 ID */
    public static final String LOG_KEY_DEVICE_ID = "DeviceID";
    /** 设备型号 */
    public static final String LOG_KEY_DEVICE_MODELE = "Module";
    /** 设备当前时区 */
    public static final String LOG_KEY_TIME_ZONE = "Timezone";
    /** 设备固件版本 */
    public static final String LOG_KEY_DEVICE_FIRMWARE = "DeviceFirmware";
    /** 设备摄像头固件版本 */
    public static final String LOG_KEY_DEVICE_CAMERA_FIRMWARE = "DeviceCameraFirmware";
    /** 设备重置 */
    public static final String LOG_KEY_DEVICE_RESET = "Reset";
    /**
     * Key for the string passed to mode().
     */
    public static final String LOG_KEY_MODE = "Mode";
    /** 警示音 */
    public static final String LOG_KEY_DEVICE_WARNTONE = "WarnTone";

    /**
     * Key for the string passed to setConvenientSetting().
     */
    public static final String LOG_KEY_CONVENIENT = "Convenient";
    /** 固件升级 */
    public static final String LOG_KEY_FIRMWARE_UPDATE = "FirmwareUpdate";
    /**
     * Key for the string passed to imageStyle().
     */
    public static final String LOG_KEY_IMAGE_STYLE = "ImageStyle";
    /** 通道 ID */
    public static final String LOG_KEY_CAMERA_CHANNEL = "CameraChannel";
    /** 网络设置 */
    public static final String LOG_KEY_CHANGE_WIFI = "ChangeWiFi";
    /**
     * Key for the string passed to imageAcquisition().
     */
    public static final String LOG_KEY_IMAGE_ACQUISITION = "ImageAcquisition";
    /** 时间同步 */
    public static final String LOG_KEY_TIME_SYNC = "TimeSync";
    /** 视频清晰度 */
    public static final String LOG_KEY_VIDEO_DEFINITION = "VideoDefinition";
    /** 动态检测灵敏度 */
    public static final String LOG_KEY_MOTION_SENSITIVITY = "MotionSensitivity";
    /** 人形检测灵敏度 */
    public static final String LOG_KEY_HUMANOID_SENSITIVITY = "HumanoidSensitivity";

    /** 动态检测开关 */
    public static final String LOG_KEY_MOTION_ENABLE = "MotionEnable";
    /** 动态检测录像开关 */
    public static final String LOG_KEY_MOTION_RECORD_ENABLE = "MotionRecordEnable";
    /** 动态检测推送开关 */
    public static final String LOG_KEY_MOTION_PUSH_ENABLE = "MotionPushEnable";
    /** 提示音开关 */
    public static final String LOG_KEY_PROMPT_ENABLE = "PromptEnable";
    /** 提示音语言 */
    public static final String LOG_KEY_PROMPT_LANGUAGE = "PromptLanguage";
    /** 时间录像开关 */
    public static final String LOG_KEY_TIME_RECORD_ENABLE = "TimeRecordEnable";

    public static final String LOG_KEY_FEATURE = "Feature";
    /** 存储卡设置 */
    public static final String LOG_KEY_TFCARD_SCHEDULE = "TFCardSchedule";
    /** 格式化存储卡 */
    public static final String LOG_KEY_TFCARD_FORMAT = "TFCardFormat";
    /** 音频开关 */
    public static final String LOG_KEY_AUDIO_ENABLE = "AudioEnable";
    /** PIR 录像时长 */
    public static final String LOG_KEY_PIR_RECORD_DUR = "PIRRecordDur";
    /** PIR 计划 */
    public static final String LOG_KEY_PIR_SCHEDULE = "PIRSchedule";
    /** PIR 录像延迟时间 */
    public static final String LOG_KEY_PIR_RECORD_DELAY = "PIRRecordDelay";

    /** 夏令时开关 */
    public static final String LOG_KEY_DAY_LIGHT_TIME = "DayLightTime";
    /** 夏令时国家标识 */
    public static final String LOG_KEY_DAY_LIGHT_TIME_COUNTRY = "DayLightTimeCountry";
    /** 日期格式 */
    public static final String LOG_KEY_DATE_FORMAT = "DateFormat";

    /**
     * Holds the most recently constructed instance. Each new SettingLogger overwrites it, and it
     * stays null until the first one is built.
     */
    private static SettingLogger sLogger;

    private String mId;
    /**
     * Boxed so that null means no channel. A null or negative channel routes the firmware version
     * to the device-firmware key instead of the camera keys.
     */
    private Integer mChannel;

    private String mFWVersion;

    private String mTimezone;
    /**
     * A counter, not a flag: each syncTime() call adds one, and zero keeps TimeSync out of the
     * log.
     */
    private int mSyncTime;

    /**
     * Boxed Booleans use null for "not touched this session", which keeps the key out of the log.
     * True and false are written as 1 and 0.
     */
    private Boolean mAudioEnabled;
    private Boolean mMotionEnabled;
    private Boolean mMotionPushEnabled;
    private String mMotionSensitivity;
    private String mHumanoidSensitivity;
    private Boolean mMotionRecordEnabled;

    private Boolean mTimeRecordEnabled;
    /**
     * One-shot flags are only ever set to true. beforeGenContent checks only for non-null and
     * always writes 1, so the stored value itself is never read.
     */
    private Boolean mTimeRecordScheduleOperated;

    private Boolean mPromptEnabled;
    private String mPromptLanguage;

    private String mImageStyle;
    private String mImageAcquisition;

    private String mMode;
    private String mConvenientSetting;
    /**
     * mTFCardFormatted, mWifiChanged and mFirmwareUpgraded are not reset by clearLogNotSave, so
     * once set they keep being logged.
     */
    private Boolean mTFCardFormatted;
    private Boolean mWifiChanged;
    private Boolean mPIRScheduleChanged;
    private Integer mPIRRecordDuration;
    private Integer mPIRRecordDelayTime;
    private Boolean mFirmwareUpgraded;

    private Boolean mDSTEnabled;
    private String mDSTCountry;
    private String mDateFormat;
    private String mDefinition;

    private String mDeviceMoudle;
    private Integer mDeviceReset;
    /**
     * Created lazily by setWarnTome; while it is null the WarnTone key is not written.
     */
    private Map<String, Integer> mWarnToneMap;

    /**
     * Each construction replaces the instance that restoreFromMemory hands out.
     */
    public SettingLogger() {
        sLogger = this;
    }

    @Override
    public void id(String id) {
        mId = id;
    }

    @Override
    public void channel(int id) {
        mChannel = id;
    }

    /**
     * Nulls the per-session setting fields so they drop out of the next log. mId, mChannel,
     * mFWVersion, mSyncTime, mImageAcquisition, mConvenientSetting and the TF-card, Wi-Fi,
     * firmware-upgrade and schedule flags are left as they are.
     */
    @Override
    public void clearLogNotSave() {
        mTimezone = null;
        mAudioEnabled = null;
        mMotionEnabled = null;
        mMotionPushEnabled = null;
        mMotionSensitivity = null;
        mHumanoidSensitivity = null;
        mMotionRecordEnabled = null;
        mTimeRecordEnabled = null;
        mPromptEnabled = null;
        mPromptLanguage = null;
        mImageStyle = null;
        mMode = null;
        mPIRScheduleChanged = null;
        mPIRRecordDuration = null;
        mPIRRecordDelayTime = null;
        mDSTEnabled = null;
        mDSTCountry = null;
        mDateFormat = null;
        mDefinition = null;
        mDeviceMoudle = null;
        mDeviceReset = null;
        mWarnToneMap = null;
    }

    @Override
    public void firmwareVersion(String version) {
        mFWVersion = version;
    }

    @Override
    public void timezone(String timezone) {
        mTimezone = timezone;
    }

    @Override
    public void syncTime() {
        // Counts calls: three calls log TimeSync as 3.
        mSyncTime++;
    }

    @Override
    public void enableAudio(boolean enable) {
        mAudioEnabled = enable;
    }

    @Override
    public void enableMotion(boolean enable) {
        mMotionEnabled = enable;
    }

    @Override
    public void enableMotionPush(boolean enable) {
        mMotionPushEnabled = enable;
    }

    @Override
    public void setMotionSensitivity(String sensitivity) {
        mMotionSensitivity = sensitivity;
    }

    @Override
    public void setHumanoidSensitivity(String sensitivity) {
        mHumanoidSensitivity = sensitivity;
    }

    @Override
    public void enableMotionRecord(boolean enable) {
        mMotionRecordEnabled = enable;
    }

    @Override
    public void enableTimeRecord(boolean enable) {
        mTimeRecordEnabled = enable;
    }

    @Override
    public void operateTimeRecordSchedule() {
        mTimeRecordScheduleOperated = true;
    }

    @Override
    public void enablePromptSound(boolean enable) {
        mPromptEnabled = enable;
    }

    @Override
    public void setPromptLanguage(String language) {
        mPromptLanguage = language;
    }

    @Override
    public void imageStyle(String style) {
        mImageStyle = style;
    }

    @Override
    public void imageAcquisition(String style) {
        mImageAcquisition = style;
    }

    @Override
    public void mode(String router) {
        mMode = router;
    }

    @Override
    public void setConvenientSetting(String type) {
        mConvenientSetting = type;
    }

    @Override
    public void formatTFCard() {
        mTFCardFormatted = true;
    }

    @Override
    public void changeWifi() {
        mWifiChanged = true;
    }

    @Override
    public void modifyPIRSchedule() {
        mPIRScheduleChanged = true;
    }

    @Override
    public void setPIRRecordDuration(int duration) {
        mPIRRecordDuration = duration;
    }

    @Override
    public void setPIRRecordDelayTime(int duration) {
        mPIRRecordDelayTime = duration;
    }

    @Override
    public void upgradeFirmware() {
        mFirmwareUpgraded = true;
    }

    @Override
    public void enableDayLightTime(boolean enabled) {
        mDSTEnabled = enabled;
    }

    @Override
    public void setDayLightTimeCountry(String country) {
        mDSTCountry = country;
    }

    @Override
    public void setDateFormat(String format) {
        mDateFormat = format;
    }

    @Override
    public void setVideoDefinition(String definition) {
        mDefinition = definition;
    }

    @Override
    public void setDeviceModule(String module) {
        mDeviceMoudle = module;
    }

    @Override
    public void setDeviceReset(int level) {
        mDeviceReset = level;
    }

    /**
     * Builds the map on first use and then stores one entry per key. Repeating a key keeps only
     * the last value, e.g. ("a",1) then ("a",2) leaves {a=2}.
     */
    @Override
    public void setWarnTome(String key, int value) {
        if (mWarnToneMap == null) {
            mWarnToneMap = new HashMap<>();
        }
        mWarnToneMap.put(key, value);
    }

    /**
     * Returns whichever instance was constructed last, or null if none has been built yet.
     */
    public static SettingLogger restoreFromMemory() {
        return sLogger;
    }

    /**
     * Copies the collected state into the entry through the inherited put. Apart from the device
     * ID and firmware version, every key is written only when its field holds a value.
     */
    @Override
    protected void beforeGenContent() {
        // Written without a null check, so it is put even if id() was never called.
        put(LOG_KEY_DEVICE_ID, mId);

        // Worked example: channel 0 writes CameraChannel=0 and DeviceCameraFirmware, while a null
        // channel or -1 writes only DeviceFirmware. In both branches the version is put without a
        // null check.
        if (mChannel != null && mChannel >= 0) {
            put(LOG_KEY_CAMERA_CHANNEL, mChannel);
            put(LOG_KEY_DEVICE_CAMERA_FIRMWARE, mFWVersion);
        } else {
            put(LOG_KEY_DEVICE_FIRMWARE, mFWVersion);
        }

        if (mTimezone != null) {
            put(LOG_KEY_TIME_ZONE, mTimezone);
        }
        // The sync count is logged only after at least one syncTime() call.
        if (mSyncTime > 0) {
            put(LOG_KEY_TIME_SYNC, mSyncTime);
        }

        if (mAudioEnabled != null) {
            // Booleans are written as integers: true becomes 1 and false becomes 0.
            put(LOG_KEY_AUDIO_ENABLE, mAudioEnabled ? 1 : 0);
        }
        if (mMotionEnabled != null) {
            put(LOG_KEY_MOTION_ENABLE, mMotionEnabled ? 1 : 0);
        }
        if (mMotionPushEnabled != null) {
            put(LOG_KEY_MOTION_PUSH_ENABLE, mMotionPushEnabled ? 1 : 0);
        }
        if (mMotionSensitivity != null) {
            put(LOG_KEY_MOTION_SENSITIVITY, mMotionSensitivity);
        }
        if (mHumanoidSensitivity != null) {
            put(LOG_KEY_HUMANOID_SENSITIVITY, mHumanoidSensitivity);
        }
        if (mMotionRecordEnabled != null) {
            put(LOG_KEY_MOTION_RECORD_ENABLE, mMotionRecordEnabled ? 1 : 0);
        }

        if (mTimeRecordEnabled != null) {
            put(LOG_KEY_TIME_RECORD_ENABLE, mTimeRecordEnabled ? 1 : 0);
        }
        // The time-record schedule flag is reported under the TF-card schedule key, with a fixed
        // value of 1.
        if (mTimeRecordScheduleOperated != null) {
            put(LOG_KEY_TFCARD_SCHEDULE, 1);
        }

        if (mPromptEnabled != null) {
            put(LOG_KEY_PROMPT_ENABLE, mPromptEnabled ? 1 : 0);
        }
        if (mPromptLanguage != null) {
            put(LOG_KEY_PROMPT_LANGUAGE, mPromptLanguage);
        }

        if (mImageStyle != null) {
            put(LOG_KEY_IMAGE_STYLE, mImageStyle);
        }
        if (mImageAcquisition != null) {
            put(LOG_KEY_IMAGE_ACQUISITION, mImageAcquisition);
        }

        if (mMode != null) {
            put(LOG_KEY_MODE, mMode);
        }
        if (mConvenientSetting != null) {
            put(LOG_KEY_CONVENIENT, mConvenientSetting);
        }
        // One-shot actions are logged as 1 whenever their flag is set; there is no 0 case.
        if (mTFCardFormatted != null) {
            put(LOG_KEY_TFCARD_FORMAT, 1);
        }
        if (mWifiChanged != null) {
            put(LOG_KEY_CHANGE_WIFI, 1);
        }
        if (mPIRScheduleChanged != null) {
            put(LOG_KEY_PIR_SCHEDULE, 1);
        }
        if (mPIRRecordDuration != null) {
            put(LOG_KEY_PIR_RECORD_DUR, mPIRRecordDuration);
        }
        if (mPIRRecordDelayTime != null) {
            put(LOG_KEY_PIR_RECORD_DELAY, mPIRRecordDelayTime);
        }
        if (mFirmwareUpgraded != null) {
            put(LOG_KEY_FIRMWARE_UPDATE, 1);
        }

        if (mDSTEnabled != null) {
            put(LOG_KEY_DAY_LIGHT_TIME, mDSTEnabled ? 1 : 0);
        }
        if (mDSTCountry != null) {
            put(LOG_KEY_DAY_LIGHT_TIME_COUNTRY, mDSTCountry);
        }
        if (mDateFormat != null) {
            put(LOG_KEY_DATE_FORMAT, mDateFormat);
        }
        if (mDefinition != null) {
            put(LOG_KEY_VIDEO_DEFINITION, mDefinition);
        }
        if (mDeviceMoudle != null) {
            put(LOG_KEY_DEVICE_MODELE, mDeviceMoudle);
        }
        if (mDeviceReset != null) {
            put(LOG_KEY_DEVICE_RESET, mDeviceReset);
        }
        if (mWarnToneMap != null) {
            // The whole map is put as a single value under WarnTone.
            put(LOG_KEY_DEVICE_WARNTONE, mWarnToneMap);
        }
    }

    @Override
    public String getSource() {
        return LOG_MODULE_DEVICE_SETTINGS;
    }

    /**
     * Always reports false, whatever has been collected.
     */
    @Override
    public boolean isUploaded() {
        return false;
    }

    /**
     * Always passes self-verification; no field is checked.
     */
    @Override
    protected boolean verifySelf() {
        return true;
    }

}
