/*
 * Robolectric test of the new-password screen for a signed-in user: a three-letter password is
 * refused, an eight-character one is accepted, and a cloud login then succeeds with the new
 * password. The old password reaches the screen through the oldPwdStr extra.
 */
package com.bradelor.moduleperson.activity.information;

import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.cloudLogin;
import static com.generalcomp.yunshiyun.Screens.idle;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.signIn;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.EditText;

import com.bradelor.moduleperson.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class InputNewPasswordActivityTest {

    @Test
    public void shortPasswordIsRefusedAndAGoodOneChangesIt() throws Exception {
        signIn("newpwd@example.com", "oldpass1");
        Bundle extras = new Bundle();
        extras.putString("oldPwdStr", "oldpass1");
        InputNewPasswordActivity activity = open("com.bradelor.moduleperson.activity.information.inputNewPasswordActivity", extras);

        type(activity, "abc");
        click(activity, R.id.confirm_set_pwd);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());

        type(activity, "newpass1");
        click(activity, R.id.confirm_set_pwd);
        // Lets queued work run before the toast is read.
        idle();
        assertEquals("Password modified", ShadowToast.getTextOfLatestToast());

        // Logging in with the new credentials must give cloudLogin the result 1.
        assertEquals(1, cloudLogin("newpwd@example.com", "newpass1"));
    }

    /**
     * Fills both the new and the repeat field with the same text, so the password rules decide the
     * outcome and a mismatch never does.
     */
    private static void type(InputNewPasswordActivity activity, String password) {
        ((EditText) activity.findViewById(R.id.new_pwd_et)).setText(password);
        ((EditText) activity.findViewById(R.id.again_pwd_et)).setText(password);
    }
}
