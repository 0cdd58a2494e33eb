package com.bradelor.moduleperson.activity.information;

import static com.bradelor.moduleperson.PersonScreens.click;
import static com.bradelor.moduleperson.PersonScreens.idle;
import static com.bradelor.moduleperson.PersonScreens.open;
import static com.bradelor.moduleperson.PersonScreens.signIn;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.EditText;

import com.bradelor.moduleperson.R;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.user.LoginUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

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
        idle();
        assertEquals("Password modified", ShadowToast.getTextOfLatestToast());

        final int[] login = new int[1];
        OpenAPIManager.getInstance().getUserController().login("newpwd@example.com", "newpass1", LoginUserInfo.class,
                new JAResultListener<Integer, LoginUserInfo>() {
                    @Override
                    public void onResultBack(Integer code, LoginUserInfo info, IOException e) {
                        login[0] = code;
                    }
                });
        idle();
        assertEquals(1, login[0]);
    }

    private static void type(InputNewPasswordActivity activity, String password) {
        ((EditText) activity.findViewById(R.id.new_pwd_et)).setText(password);
        ((EditText) activity.findViewById(R.id.again_pwd_et)).setText(password);
    }
}
