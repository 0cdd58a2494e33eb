/*
 * Fills a map supplied by the caller, mapping route keys to the main module's activity classes, so
 * code that holds only a string key can find the class to start. The single method, handle, only
 * adds entries: it does not read or clear what the map already holds, and it keeps no state, so
 * calling it twice rewrites the same 67 pairs. Each key is a dotted class path written as a
 * literal. Most keys match the package of the class they point at, but a few do not, so lookups
 * must use the exact strings here rather than a class's getName(). The person module's table fills
 * the same kind of map, and its keys start with a different package prefix, so the two sets of
 * entries do not overwrite each other.
 */
package com.chenenyu.router;

import com.bravora.modulemain.activity.MainActivity;
import com.bravora.modulemain.activity.backup.VideoBackupConfigActivity;
import com.bravora.modulemain.activity.backup.VideoBackupExploreActivity;
import com.bravora.modulemain.activity.backup.VideoBackupExploreByDeviceActivity;
import com.bravora.modulemain.activity.backup.VideoRecordSearchActivity;
import com.bravora.modulemain.activity.democenter.DemoCenterActivityV2;
import com.bravora.modulemain.activity.democenter.ShowDemoCenterActivity;
import com.bravora.modulemain.activity.guide.BindWeChatActivity;
import com.bravora.modulemain.activity.home.ChangingHomeActivity;
import com.bravora.modulemain.activity.lte.LTEManagerActivity;
import com.bravora.modulemain.activity.lte.LtePackageActivity;
import com.bravora.modulemain.activity.lte.LteRechargeActivity;
import com.bravora.modulemain.activity.lte.SimCardStatusActivity;
import com.bravora.modulemain.activity.lte.SimCardUnlockActivity;
import com.bravora.modulemain.activity.networkmap.AuditRecordsActivity;
import com.bravora.modulemain.activity.networkmap.NetWorkMapActivity;
import com.bravora.modulemain.activity.networkmap.PlatformInActivity;
import com.bravora.modulemain.activity.networkmap.SelectAddressActivity;
import com.bravora.modulemain.activity.networkmap.SelectCityActivity;
import com.bravora.modulemain.activity.networkmap.SelectServiceProviderActivity;
import com.bravora.modulemain.activity.networkmap.SelectServiceRegTypeActivity;
import com.bravora.modulemain.activity.networkmap.ServiceProviderDetailActivity;
import com.bravora.modulemain.activity.networkmap.ServiceProviderRegestActivity;
import com.bravora.modulemain.activity.preset.PresetUsageActivity;
import com.bravora.modulemain.activity.setting.AddToneActivity;
import com.bravora.modulemain.activity.setting.AdjustCoordinateActivity;
import com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity;
import com.bravora.modulemain.activity.setting.AudioVolumeActivity;
import com.bravora.modulemain.activity.setting.CordonHelpActivity;
import com.bravora.modulemain.activity.setting.CordonSettingActivity;
import com.bravora.modulemain.activity.setting.DeviceAPInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity;
import com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity;
import com.bravora.modulemain.activity.setting.DeviceSettingLightAlarmActivity;
import com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity;
import com.bravora.modulemain.activity.setting.DeviceVideoOSDSettingActivity;
import com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceWifiInfoActivityV2;
import com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity;
import com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2;
import com.bravora.modulemain.activity.setting.GatewaySettingActivityV2;
import com.bravora.modulemain.activity.setting.MessagePushBitScheduleActivity;
import com.bravora.modulemain.activity.setting.MotionDetectionToneActivity;
import com.bravora.modulemain.activity.setting.PIRScheduleActivity;
import com.bravora.modulemain.activity.setting.PrivacyMaskActivity;
import com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity;
import com.bravora.modulemain.activity.setting.RecordScheduleActivity;
import com.bravora.modulemain.activity.setting.RecordToneActivity;
import com.bravora.modulemain.activity.setting.RecordTypeActivity;
import com.bravora.modulemain.activity.setting.ScheduleSettingActivity;
import com.bravora.modulemain.activity.setting.ShutDownActivity;
import com.bravora.modulemain.activity.setting.SingleSettingActivityV2;
import com.bravora.modulemain.activity.setting.TFCardSettingActivity;
import com.bravora.modulemain.activity.setting.TalkModeActivity;
import com.bravora.modulemain.activity.setting.TimeZoneActivity;
import com.bravora.modulemain.activity.setting.TimerScheduleActivity;
import com.bravora.modulemain.activity.setting.WorkModeActivity;
import com.bravora.modulemain.activity.share.DeviceShareActivity;
import com.bravora.modulemain.activity.videodownload.CloudVideoDownloadActivity;
import com.bravora.modulemain.activity.videodownload.TFCardVideoDownloadActivity;
import com.bravora.modulemain.activity.videodownload.VideoDownloadProgressActivity;
import com.bravora.modulemain.mvpdisplay.activity.AlarmDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2;
import com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03;
import com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3;
import com.bravora.modulemain.mvpdisplay.activity.DoorbellDisplayActivity;

import java.util.Map;

/**
 * Has no fields, so every instance behaves the same, and each call to handle writes identical
 * entries.
 */
public class ModuleMainRouteTable implements RouteTable {

    /**
     * Relies on Map.put semantics: a key already in the map has its class replaced without error,
     * so a later put for the same string, here or from another table writing to the same map,
     * silently wins. A null map makes the first put throw NullPointerException before any entry is
     * added. Whether the map tolerates concurrent writers depends on the implementation the caller
     * passes in.
     */
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        // Nothing here checks the key string against its class, so renaming or moving an activity
        // means editing both sides of the put. Evaluating a class literal such as
        // DeviceSettingLightAlarmActivity.class loads the class but does not run its static
        // initializers, so filling the table executes no activity code.
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceSettingLightAlarmActivity", DeviceSettingLightAlarmActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.ShutDownActivity", ShutDownActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.TFCardSettingActivity", TFCardSettingActivity.class);
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2", CloudServiceActivityV2.class);
        // This key places VideoRecordSearchActivity directly under activity, while the imported
        // class lives in activity.backup. A caller asking for
        // activity.backup.VideoRecordSearchActivity gets no match from the entries added here;
        // only the shorter path works.
        routeTable.put("com.bravora.modulemain.activity.VideoRecordSearchActivity", VideoRecordSearchActivity.class);
        routeTable.put("com.bravora.modulemain.activity.networkmap.AuditRecordsActivity", AuditRecordsActivity.class);
        routeTable.put("com.bravora.modulemain.activity.videodownload.VideoDownloadProgressActivity", VideoDownloadProgressActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceAPInfoActivity", DeviceAPInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.RecordTypeActivity", RecordTypeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.PrivacyMaskActivity", PrivacyMaskActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.ScheduleSettingActivity", ScheduleSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.democenter.ShowDemoCenterActivity", ShowDemoCenterActivity.class);
        routeTable.put("com.bravora.modulemain.activity.networkmap.SelectAddressActivity", SelectAddressActivity.class);
        routeTable.put("com.bravora.modulemain.activity.home.ChangingHomeActivity", ChangingHomeActivity.class);
        // MainActivity is registered like any other screen. Its place in the list gives it no
        // priority, because lookups go by key and every key in this method is distinct.
        routeTable.put("com.bravora.modulemain.activity.MainActivity", MainActivity.class);
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.AlarmDisplayActivity", AlarmDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity", DeviceSettingManagerActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity", RecordAlarmVoiceActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.MotionDetectionToneActivity", MotionDetectionToneActivity.class);
        routeTable.put("com.bravora.modulemain.activity.lte.LTEManagerActivity", LTEManagerActivity.class);
        // Both versions of the Wi-Fi info screen are kept, each under its own key, so callers
        // choose the version by the string they pass. Removing one entry leaves the other
        // reachable.
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceWifiInfoActivityV2", DeviceWifiInfoActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity", DeviceWifiInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.networkmap.SelectServiceRegTypeActivity", SelectServiceRegTypeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.CordonHelpActivity", CordonHelpActivity.class);
        routeTable.put("com.bravora.modulemain.activity.guide.BindWeChatActivity", BindWeChatActivity.class);
        routeTable.put("com.bravora.modulemain.activity.lte.LtePackageActivity", LtePackageActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceInfoActivity", DeviceInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.networkmap.ServiceProviderDetailActivity", ServiceProviderDetailActivity.class);
        routeTable.put("com.bravora.modulemain.activity.networkmap.PlatformInActivity", PlatformInActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.AdjustCoordinateActivity", AdjustCoordinateActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.TimeZoneActivity", TimeZoneActivity.class);
        // Like the search screen above, this backup screen and VideoBackupConfigActivity and
        // VideoBackupExploreActivity further down are keyed without the backup segment of their
        // package. For example, the key is activity.VideoBackupExploreByDeviceActivity, while the
        // class is activity.backup.VideoBackupExploreByDeviceActivity.
        routeTable.put("com.bravora.modulemain.activity.VideoBackupExploreByDeviceActivity", VideoBackupExploreByDeviceActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.SingleSettingActivityV2", SingleSettingActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.videodownload.TFCardVideoDownloadActivity", TFCardVideoDownloadActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.CordonSettingActivity", CordonSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.PIRScheduleActivity", PIRScheduleActivity.class);
        routeTable.put("com.bravora.modulemain.activity.lte.SimCardStatusActivity", SimCardStatusActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity", AlarmVoiceCustomActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceVideoOSDSettingActivity", DeviceVideoOSDSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.videodownload.CloudVideoDownloadActivity", CloudVideoDownloadActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity", GateWayFirmwareUpgradeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.lte.SimCardUnlockActivity", SimCardUnlockActivity.class);
        routeTable.put("com.bravora.modulemain.activity.democenter.DemoCenterActivityV2", DemoCenterActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.setting.AddToneActivity", AddToneActivity.class);
        routeTable.put("com.bravora.modulemain.activity.lte.LteRechargeActivity", LteRechargeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.WorkModeActivity", WorkModeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.RecordToneActivity", RecordToneActivity.class);
        routeTable.put("com.bravora.modulemain.activity.preset.PresetUsageActivity", PresetUsageActivity.class);
        routeTable.put("com.bravora.modulemain.activity.VideoBackupConfigActivity", VideoBackupConfigActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.TimerScheduleActivity", TimerScheduleActivity.class);
        // Same shortened path as the other backup screens; a key built from
        // VideoBackupExploreActivity.class.getName() would include .backup and would not match.
        routeTable.put("com.bravora.modulemain.activity.VideoBackupExploreActivity", VideoBackupExploreActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.AudioVolumeActivity", AudioVolumeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.TalkModeActivity", TalkModeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.MessagePushBitScheduleActivity", MessagePushBitScheduleActivity.class);
        routeTable.put("com.bravora.modulemain.activity.networkmap.SelectServiceProviderActivity", SelectServiceProviderActivity.class);
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.DoorbellDisplayActivity", DoorbellDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity", DeviceModifyPasswordActivity.class);
        routeTable.put("com.bravora.modulemain.activity.share.DeviceShareActivity", DeviceShareActivity.class);
        routeTable.put("com.bravora.modulemain.activity.networkmap.NetWorkMapActivity", NetWorkMapActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.GatewaySettingActivityV2", GatewaySettingActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity", DeviceMotionSettingManagerActivity.class);
        // CloudStoreActivity03 sits under mvpdisplay.activity, and its key says so. The person
        // module registers a different class, CloudStoreActivity02, under its own prefix, so the
        // two store screens cannot collide in a shared map.
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03", CloudStoreActivity03.class);
        routeTable.put("com.bravora.modulemain.activity.networkmap.SelectCityActivity", SelectCityActivity.class);
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3", CommonDisplayActivityV3.class);
        routeTable.put("com.bravora.modulemain.activity.setting.RecordScheduleActivity", RecordScheduleActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2", GatewayChannelSettingActivityV2.class);
        // This is the last of the 67 entries. Adding a screen needs one import plus one put; a put
        // reusing a key that appears above would replace that earlier class without any warning.
        routeTable.put("com.bravora.modulemain.activity.networkmap.ServiceProviderRegestActivity", ServiceProviderRegestActivity.class);
    }
}
