package com.dalvafen.modulelogin.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.ServerErrorCodeToString;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as a user meets it: the launcher's splash, then login, verify code and the main
 * screen, against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private static final String MAIN_ACTIVITY = "com.bravora.modulemain.activity.MainActivity";
    private static int sAccountCount;

    private Application mApp;
    private String mAccount;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        UserCache.getInstance().setAccessToken("");
        // The cloud stand-in lives for the process: each test has an account of its own.
        mAccount = "user" + (++sAccountCount) + "@example.com";
    }

    /** Starts the app as the launcher does and lets the splash ad run out. */
    private Intent startApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(mApp, SplashActivity.class);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(splash.get().isFinishing());
        return shadowOf(mApp).getNextStartedActivity();
    }

    private UserLoginActivity startAtLogin() {
        Intent next = startApp();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UserLoginActivity.class, next).setup().get();
    }

    private void assertOpensMainScreen(Intent started) {
        assertNotNull("nothing started: is " + MAIN_ACTIVITY + " routed?", started);
        assertEquals(MAIN_ACTIVITY, started.getComponent().getClassName());
    }

    private void registerOnCloud(String password) {
        OpenAPIManager.getInstance().getUserController().register(mAccount, password, BaseInfo.class, null);
        ShadowLooper.idleMainLooper();
    }

    private void logIn(UserLoginActivity login, String password) {
        login.mUserNameEdt.setText(mAccount);
        login.mUserPwdEdt.setText(password);
        login.mLoginBtn.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startReachesLoginWhenNobodyIsSignedIn() {
        startAtLogin();
    }

    @Test
    public void startReachesMainScreenWhenSignedIn() {
        UserCache.getInstance().setAccessToken("token-of-a-signed-in-user");
        assertOpensMainScreen(startApp());
    }

    @Test
    public void loginWithKnownAccountOpensMainScreen() {
        registerOnCloud("secret1");
        UserLoginActivity login = startAtLogin();
        logIn(login, "secret1");

        assertTrue(UserCache.getInstance().isLogin());
        assertEquals(mAccount, UserCache.getInstance().getUserName());
        assertOpensMainScreen(shadowOf(mApp).getNextStartedActivity());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginWithWrongPasswordShowsMessage() {
        registerOnCloud("secret1");
        UserLoginActivity login = startAtLogin();
        logIn(login, "wrong-password");

        assertTrue(!UserCache.getInstance().isLogin());
        assertEquals(View.VISIBLE, login.mPwdTipsTv.getVisibility());
        assertEquals(ServerErrorCodeToString.getBackString(login, VRCamOpenApi.ERROR_PASSWORD),
                login.mPwdTipsTv.getText().toString());
        assertNull(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void rememberedUserFillsTheFields() {
        registerOnCloud("secret1");
        logIn(startAtLogin(), "secret1");
        // Signed out again, the next start shows the login screen with that user filled in.
        UserCache.getInstance().setAccessToken("");
        shadowOf(mApp).clearNextStartedActivities();

        UserLoginActivity login = startAtLogin();
        assertEquals(mAccount, login.mUserNameEdt.getText().toString());
        assertEquals("secret1", login.mUserPwdEdt.getText().toString());
    }

    @Test
    public void verifyCodeFlowChangesThePassword() {
        registerOnCloud("secret1");
        UserLoginActivity login = startAtLogin();
        login.mUserNameEdt.setText(mAccount);
        login.findViewById(com.dalvafen.modulelogin.R.id.forget_password_ll).performClick();
        Intent forget = shadowOf(login).getNextStartedActivity();
        assertEquals(VerifyCodeActivity.class.getName(), forget.getComponent().getClassName());

        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, forget).setup().get();
        ShadowLooper.idleMainLooper();
        verify.mVerifyCodeEdt.setText(VRCamOpenApi.getInstance().getLastVerifyCode(mAccount));
        verify.mPwdEdt.setText("newSecret2");
        verify.mEnsurePwdEdt.setText("newSecret2");
        verify.mConfirmBtn.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals(1, loginOnCloud("newSecret2"));
        assertEquals(-2, loginOnCloud("secret1"));
    }

    @Test
    public void wrongVerifyCodeShowsMessage() {
        registerOnCloud("secret1");
        Intent intent = new Intent(mApp, VerifyCodeActivity.class).putExtra(VerifyCodeActivity.EXTRA_ACCOUNT, mAccount);
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        String code = VRCamOpenApi.getInstance().getLastVerifyCode(mAccount);
        verify.mVerifyCodeEdt.setText(code.equals("000000") ? "000001" : "000000");
        verify.mPwdEdt.setText("newSecret2");
        verify.mEnsurePwdEdt.setText("newSecret2");
        verify.mConfirmBtn.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(verify.getString(SrcStringManager.SRC_verify_code_error), verify.mTipsTv.getText().toString());
        assertEquals(1, loginOnCloud("secret1"));
    }

    private int loginOnCloud(String password) {
        final AtomicInteger result = new AtomicInteger();
        OpenAPIManager.getInstance().getUserController().login(mAccount, password, LoginUserInfo.class,
                new JAResultListener<Integer, LoginUserInfo>() {
                    @Override
                    public void onResultBack(Integer code, LoginUserInfo info, IOException e) {
                        result.set(code);
                    }
                });
        ShadowLooper.idleMainLooper();
        return result.get();
    }
}
