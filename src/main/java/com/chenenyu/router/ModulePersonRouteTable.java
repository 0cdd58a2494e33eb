/*
 * Registers the person module's screens in a string-to-class map passed in by the caller, with one
 * handle call making 45 puts and keeping no state between calls. Most keys are the dotted path of
 * the class they map to. Several instead use a lower-case or shortened last segment, or drop or
 * omit a suffix, so a caller must use the exact key strings below; deriving a key from the class
 * name would miss those entries. Every key begins with the person module's own package prefix, so
 * none can clash with the main module's keys in a shared map.
 */
package com.chenenyu.router;

import com.bradelor.moduleperson.activity.about.AboutActivity;
import com.bradelor.moduleperson.activity.alarm.DateSelectedActivity;
import com.bradelor.moduleperson.activity.alarm.MessageAlertActivity;
import com.bradelor.moduleperson.activity.alarm.MessageDisplayActivity;
import com.bradelor.moduleperson.activity.alarm.MessageScreenInfoActivity;
import com.bradelor.moduleperson.activity.cloud.CloudExchangeActivity;
import com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivity;
import com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivityV2;
import com.bradelor.moduleperson.activity.cloud.CloudRebindActivity;
import com.bradelor.moduleperson.activity.cloud.CloudRebindActivityV2;
import com.bradelor.moduleperson.activity.cloud.CloudServiceNotBuyActivity;
import com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02;
import com.bradelor.moduleperson.activity.help.AddDeviceHelpActivity;
import com.bradelor.moduleperson.activity.help.AddHelpActivity;
import com.bradelor.moduleperson.activity.help.CloudFunctionHelp;
import com.bradelor.moduleperson.activity.help.CommonPreviewActivity;
import com.bradelor.moduleperson.activity.help.CommonProblemActivity;
import com.bradelor.moduleperson.activity.help.HelpAndFeedBackActivity;
import com.bradelor.moduleperson.activity.help.HelpPageActivity;
import com.bradelor.moduleperson.activity.help.MoreHelpActivity;
import com.bradelor.moduleperson.activity.help.OfflineHelpActivity;
import com.bradelor.moduleperson.activity.help.QuestHelpV2Activity;
import com.bradelor.moduleperson.activity.help.ReasonsHelpV2Activity;
import com.bradelor.moduleperson.activity.help.UsingHelpActivity;
import com.bradelor.moduleperson.activity.help.UsingHelpActivity02;
import com.bradelor.moduleperson.activity.information.BindAccountActivity;
import com.bradelor.moduleperson.activity.information.BindMailActivity;
import com.bradelor.moduleperson.activity.information.BindMobileActivity;
import com.bradelor.moduleperson.activity.information.InputNewPasswordActivity;
import com.bradelor.moduleperson.activity.information.InputVerifyCodeActivity;
import com.bradelor.moduleperson.activity.information.IotGetSupportActivity;
import com.bradelor.moduleperson.activity.information.LoginRecordActivity;
import com.bradelor.moduleperson.activity.information.ModifyPasswordActivity;
import com.bradelor.moduleperson.activity.information.PersonalInformationActivity;
import com.bradelor.moduleperson.activity.privacy.PrivacySettingActivity;
import com.bradelor.moduleperson.activity.resource.NativeGalleryActivity;
import com.bradelor.moduleperson.activity.resource.NativePlayActivity;
import com.bradelor.moduleperson.activity.resource.NativeResourcesActivity02;
import com.bradelor.moduleperson.activity.setting.MobileDataStatisticsActivity;
import com.bradelor.moduleperson.activity.setting.SettingActivity;
import com.bradelor.moduleperson.activity.share.DeviceShareManageActivity;
import com.bradelor.moduleperson.activity.systemmessage.SystemMessageActivity;
import com.bradelor.moduleperson.activity.systemmessage.SystemMessageDetailActivity;
import com.bradelor.moduleperson.activity.systemmessage.SystemMessageTypeActivity;
import com.bradelor.moduleperson.activity.terms.TermsServiceActivity;

import java.util.Map;

/**
 * Has no fields, so repeated calls to handle write the same content each time.
 */
public class ModulePersonRouteTable implements RouteTable {

    /**
     * Adds entries with Map.put, which replaces any class already stored under the same key.
     * Nothing is removed, and a null map fails on the first put before anything is written.
     */
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        routeTable.put("com.bradelor.moduleperson.activity.privacy.PrivacySettingActivity", PrivacySettingActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudRebindActivity", CloudRebindActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivity", CloudOfflineRebindActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.AddHelpActivity", AddHelpActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.information.LoginRecordActivity", LoginRecordActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.UsingHelpActivity02", UsingHelpActivity02.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.HelpPageActivity", HelpPageActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.AddDeviceHelpActivity", AddDeviceHelpActivity.class);
        // The key ends in personInformationActivity, lower-case and spelled differently from the
        // class name PersonalInformationActivity. A lookup by
        // ...information.PersonalInformationActivity gets no match from this table.
        routeTable.put("com.bradelor.moduleperson.activity.information.personInformationActivity", PersonalInformationActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.systemmessage.SystemMessageDetailActivity", SystemMessageDetailActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02", CloudStoreActivity02.class);
        routeTable.put("com.bradelor.moduleperson.activity.systemmessage.SystemMessageActivity", SystemMessageActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.information.BindMailActivity", BindMailActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.information.BindMobileActivity", BindMobileActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.information.IotGetSupportActivity", IotGetSupportActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.MoreHelpActivity", MoreHelpActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.setting.SettingActivity", SettingActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.terms.TermsServiceActivity", TermsServiceActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudExchangeActivity", CloudExchangeActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.CommonPreviewActivity", CommonPreviewActivity.class);
        // The key's last segment differs from InputNewPasswordActivity's real name only by its
        // lower-case first letter. String keys in a Map are compared case-sensitively, so
        // ...information.InputNewPasswordActivity would not match.
        routeTable.put("com.bradelor.moduleperson.activity.information.inputNewPasswordActivity", InputNewPasswordActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudServiceNotBuyActivity", CloudServiceNotBuyActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.alarm.DateSelectedActivity", DateSelectedActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.resource.NativePlayActivity", NativePlayActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.information.InputVerifyCodeActivity", InputVerifyCodeActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.HelpAndFeedBackActivity", HelpAndFeedBackActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.QuestHelpV2Activity", QuestHelpV2Activity.class);
        routeTable.put("com.bradelor.moduleperson.activity.share.DeviceShareManageActivity", DeviceShareManageActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.alarm.MessageScreenInfoActivity", MessageScreenInfoActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.resource.NativeGalleryActivity", NativeGalleryActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.CommonProblemActivity", CommonProblemActivity.class);
        // CloudOfflineRebindActivityV2 coexists with CloudOfflineRebindActivity, registered
        // earlier, and CloudRebindActivityV2 coexists with CloudRebindActivity. Each version
        // answers only to its own key.
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivityV2", CloudOfflineRebindActivityV2.class);
        // This is the shortest key form in the table: information.bindAccount maps to
        // BindAccountActivity, with no Activity suffix in the key.
        routeTable.put("com.bradelor.moduleperson.activity.information.bindAccount", BindAccountActivity.class);
        // The key says nativeResourcesActivity, while the class is NativeResourcesActivity02, so
        // both the case and the 02 suffix differ; callers must pass the key exactly as written.
        routeTable.put("com.bradelor.moduleperson.activity.resource.nativeResourcesActivity", NativeResourcesActivity02.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudRebindActivityV2", CloudRebindActivityV2.class);
        // Another lower-case key; modifyPasswordActivity resolves to ModifyPasswordActivity, which
        // is separate from the main module's DeviceModifyPasswordActivity and its own key.
        routeTable.put("com.bradelor.moduleperson.activity.information.modifyPasswordActivity", ModifyPasswordActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.alarm.MessageDisplayActivity", MessageDisplayActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.systemmessage.SystemMessageTypeActivity", SystemMessageTypeActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.setting.MobileDataStatisticsActivity", MobileDataStatisticsActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.about.AboutActivity", AboutActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.UsingHelpActivity", UsingHelpActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.OfflineHelpActivity", OfflineHelpActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.ReasonsHelpV2Activity", ReasonsHelpV2Activity.class);
        routeTable.put("com.bradelor.moduleperson.activity.alarm.MessageAlertActivity", MessageAlertActivity.class);
        // CloudFunctionHelp has no Activity suffix, but its key matches its class path exactly.
        // This is the last of the 45 puts; a new screen needs an import and a put whose key is not
        // used above, or it replaces that entry.
        routeTable.put("com.bradelor.moduleperson.activity.help.CloudFunctionHelp", CloudFunctionHelp.class);
    }
}
