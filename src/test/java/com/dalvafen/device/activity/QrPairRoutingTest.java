/*
 * Walks the QR pairing screens by opening each through its route key with a DeviceSetupInfo in the
 * extras, clicking its buttons and reading the intent its shadow records. The tests check that the
 * info passed on keeps its id from step to step and that the reset path marks it temporary. They
 * also check that the failure screen leads back to the type choice and that a span in the
 * operation text opens a tip dialog. Finally, the reset screen must ask the search screen for a
 * result and finish with that result.
 */
package com.dalvafen.device.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.common.AddQrPairDeviceTypeActivity;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.generalcomp.yunshiyun.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.generalcomp.yunshiyun.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The QR pairing screens, started through their route keys, hand the setup info on from step to
 * step.
 */
@RunWith(RobolectricTestRunner.class)
public class QrPairRoutingTest {

    /**
     * The extra key under which each step reads and passes on the setup info; if a screen used
     * another key, the reads below would return null.
     */
    private static final String INFO = "bundle_device_setup_info";

    /** Opens the screen of this route key with the setup info, as the previous step does. */
    private static <T extends Activity> T open(String key, DeviceSetupInfo info) {
        Bundle extras = new Bundle();
        extras.putSerializable(INFO, info);
        // The return type is inferred from the assignment at the caller, so a key that opens a
        // different screen fails there with a ClassCastException.
        return Screens.open(key, extras);
    }

    @Test
    public void initialisingLeadsToTheAddModeAndOnToWifiWithTheSetupInfo() {
        DeviceSetupInfo info = new DeviceSetupInfo();
        info.setEseeId("5500001");
        ResetQrPairDeviceActivity reset = open("com.dalvafen.device.activity.ResetQrPairDeviceActivity", info);

        // Clicking the success text on the reset screen starts the add-mode screen, which is then
        // taken from Screens.startNext.
        click(reset.findViewById(R.id.reset_success_tv));
        AddQrPairDeviceTypeActivity type = Screens.startNext(AddQrPairDeviceTypeActivity.class);
        click(type.findViewById(R.id.add_local_tv));

        Intent wifi = shadowOf(type).getNextStartedActivity();
        assertEquals(SelectWifiForQrPairActivity.class.getName(), wifi.getComponent().getClassName());
        DeviceSetupInfo handed = (DeviceSetupInfo) wifi.getSerializableExtra(INFO);
        assertEquals("5500001", handed.getEseeId());
        // The test never set the temp flag, so this passes only if a step on the way from reset to
        // Wi-Fi sets it.
        assertTrue(handed.isTemp());
    }

    @Test
    public void operationOpensThePairingCodeAndAFailureOffersTheOtherMode() {
        DeviceSetupInfo info = new DeviceSetupInfo();
        info.setEseeId("5500002");
        QrPairOperationActivity operation = open("com.dalvafen.device.activity.QrPairOperationActivity", info);
        click(operation.findViewById(R.id.next_tv));
        Intent code = shadowOf(operation).getNextStartedActivity();
        assertEquals(QrPairCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("5500002", ((DeviceSetupInfo) code.getSerializableExtra(INFO)).getEseeId());

        // The failure screen is built directly from an explicit intent that carries the same info,
        // not through a route key.
        QrPairFailedActivity failed = Robolectric.buildActivity(QrPairFailedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrPairFailedActivity.class).putExtra(INFO, info)).setup().get();
        click(failed.findViewById(R.id.other_type_tv));
        Intent type = shadowOf(failed).getNextStartedActivity();
        assertEquals(AddQrPairDeviceTypeActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("5500002", ((DeviceSetupInfo) type.getSerializableExtra(INFO)).getEseeId());
    }

    @Test
    public void distanceTextLinksToTheBacklightTips() {
        QrPairOperationActivity operation = open("com.dalvafen.device.activity.QrPairOperationActivity", new DeviceSetupInfo());
        TextView distance = operation.findViewById(R.id.operation_2_tv);
        Spanned text = (Spanned) distance.getText();
        String backlight = operation.getString(SrcStringManager.SRC_adddevice_backlight_environment);
        // indexOf finds where the backlight phrase sits in the whole text, and spans are looked up
        // over that range only, so exactly one clickable span must cover the phrase.
        int start = text.toString().indexOf(backlight);
        ClickableSpan[] links = text.getSpans(start, start + backlight.length(), ClickableSpan.class);
        assertEquals(1, links.length);

        // Calling onClick directly fires the link without any layout or touch coordinates.
        links[0].onClick(distance);
        CommonTipDialog tips = (CommonTipDialog) ShadowDialog.getLatestDialog();
        // The two resource ids differ only in spelling and case: one is the phrase in the text,
        // the other is the dialog's title.
        assertEquals(operation.getString(SrcStringManager.SRC_addevice_Backlight_environment), tips.mTitleTv.getText().toString());
    }

    @Test
    public void resetAsksTheSearchForAResultAndReturnsItsSuccess() {
        DeviceSetupInfo info = new DeviceSetupInfo();
        ResetDeviceActivity reset = open("com.dalvafen.device.activity.ResetDeviceActivity", info);

        click(reset.findViewById(R.id.reset_prepare_tv));
        ShadowActivity.IntentForResult search = shadowOf(reset).getNextStartedActivityForResult();
        assertEquals(SearchGuidedActivity.class.getName(), search.intent.getComponent().getClassName());
        // The request code must match exactly, or the reset screen's result handling would not see
        // its own request.
        assertEquals(0x147, search.requestCode);
        // The default is true, so reading false proves the extra was put explicitly as false.
        assertFalse(search.intent.getBooleanExtra("bundle_auto_preview", true));

        // receiveResult hands the result back under the recorded intent's request code; the reset
        // screen then sets RESULT_OK as its own result and finishes.
        shadowOf(reset).receiveResult(search.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertTrue(reset.isFinishing());
    }
}
