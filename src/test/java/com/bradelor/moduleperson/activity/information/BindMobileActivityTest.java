/*
 * Robolectric test of binding a phone number to a signed-in account: a code is sent, the number is
 * edited afterwards, a wrong code is refused, then the sent code succeeds. The last check reads
 * the bound number from the user_cache preferences, showing it is the number the code went to, not
 * the edited one.
 */
package com.bradelor.moduleperson.activity.information;

import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.bradelor.moduleperson.R;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.api.VRCamOpenApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {

    @Test
    public void phoneIsBoundWithTheSentCodeOnlyAfterAWrongOneIsRefused() throws Exception {
        signIn("bindphone@example.com", "secret12");
        BindMobileActivity activity = open("com.bradelor.moduleperson.activity.information.BindMobileActivity", null);

        ((EditText) activity.findViewById(R.id.account_edt)).setText("13800138000");
        click(activity, R.id.verify_tv);
        // Reads back the code the API recorded for this number, so the test can type both it and a
        // different one.
        String code = VRCamOpenApi.getInstance().getLastVerifyCode("13800138000");
        // An edit after the code was sent does not change the number that is bound.
        ((EditText) activity.findViewById(R.id.account_edt)).setText("13600136000");

        ((EditText) activity.findViewById(R.id.verify_edt)).setText(code.equals("000000") ? "111111" : "000000");
        click(activity, R.id.confirm_btn);
        assertFalse(activity.isFinishing());
        // The refusal appears as a toast with the verify-code error string from the shared string
        // resources.
        assertEquals(activity.getString(SrcStringManager.SRC_verify_code_error), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.verify_edt)).setText(code);
        click(activity, R.id.confirm_btn);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // 13800138000 was typed before the code was sent; 13600136000, typed after, must not be
        // what is stored.
        assertEquals("13800138000", RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_cache", Context.MODE_PRIVATE).getString("bind_mobile", null));
    }
}
