/*
 * Drives the newer scan screen, which gets no extras, through its two ways of getting a device id:
 * a picked picture of a QR code, or an id typed into a dialog. Each way then shows the password
 * dialog, whose commit either refuses the password with a toast and stays open, or starts the
 * nickname step. The helpers fill that dialog and read the setup info handed to the nickname step.
 * Native graphics mode is on for the whole class.
 */
package com.dalvafen.device.activity.scan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.server.AddDeviceSuccessActivity;
import com.dalvafen.device.dialog.DevicePwdDialog;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.generalcomp.yunshiyun.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.generalcomp.yunshiyun.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scan screen as the newer guide starts it: a device id read from a picked picture or typed in,
 * then the device's password, then the nickname step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CodeScanTest {

    /**
     * Assumes the latest dialog is the password dialog; it sets the password field and presses
     * commit directly.
     */
    private static void confirmPassword(String password) {
        DevicePwdDialog dialog = (DevicePwdDialog) ShadowDialog.getLatestDialog();
        dialog.mPwdEt.setText(password);
        click(dialog.mCommitBtn);
    }

    /**
     * The nickname step reads its info under "INTENT_SETUP_INFO", a different key from the guides'
     * "INTENT_DEVICE_TYPE".
     */
    private static DeviceSetupInfo nicknameStepInfo(Activity scan) {
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(AddDeviceSuccessActivity.class.getName(), next.getComponent().getClassName());
        return (DeviceSetupInfo) next.getSerializableExtra("INTENT_SETUP_INFO");
    }

    @Test
    public void aPickedPictureOfTheQrCodeGivesTheDeviceId() throws Exception {
        CodeScanV2Activity scan = Robolectric.buildActivity(CodeScanV2Activity.class).setup().get();

        click(scan.findViewById(R.id.album_ll));
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picked picture goes back as the data Uri of the pick result; the screen reads the id
        // from it only after this result arrives.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Screens.qrPicture("8812345678")));
        // Decoding ends some time after the result, so the test waits for the password dialog to
        // appear before using it.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DevicePwdDialog);

        // An empty password is accepted and still leads to the nickname step.
        confirmPassword("");
        assertEquals("8812345678", nicknameStepInfo(scan).getEseeId());
    }

    @Test
    public void thePasswordDialogRefusesAPasswordThatBreaksItsRules() {
        CodeScanV2Activity scan = Robolectric.buildActivity(CodeScanV2Activity.class).setup().get();
        click(scan.findViewById(R.id.add_manual_ll));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dev_edt_content)).setText(" 8800001111 ");
        click(input.findViewById(R.id.dev_btn_positive));

        // Refused: the toast names the broken rule, nothing is started and the dialog stays open
        // for a second try.
        confirmPassword("密码123");
        assertEquals(scan.getString(SrcStringManager.SRC_cannot_contain_chinese), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The same dialog is filled again; a valid password now passes the id and the password on
        // together.
        confirmPassword("abc123");
        DeviceSetupInfo info = nicknameStepInfo(scan);
        assertEquals("8800001111", info.getEseeId());
        assertEquals("abc123", info.getPassword());
    }
}
