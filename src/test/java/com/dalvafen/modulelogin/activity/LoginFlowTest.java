/*
 * Drives the login module's screens through Robolectric, as a user would. Each test starts the app
 * at the splash activity, lets its ad time run out, then follows the activity the app asks to
 * start next. It types into the screens' fields and taps their buttons through the shared Screens
 * helpers. Accounts are registered on, and passwords checked by, the cloud API the Screens helpers
 * use. UserCache's access token decides whether the app counts as signed in. Tests then check
 * UserCache, the tip texts and the next started activity.
 */
package com.dalvafen.modulelogin.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.ServerErrorCodeToString;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.api.VRCamOpenApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.cloudLogin;
import static com.generalcomp.yunshiyun.Screens.register;
import static com.generalcomp.yunshiyun.Screens.row;
import static com.generalcomp.yunshiyun.Screens.start;
import static com.generalcomp.yunshiyun.Screens.startNext;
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
        // An empty access token means nobody is signed in, so the splash leads to login unless a
        // test sets a token.
        UserCache.getInstance().setAccessToken("");
        // The cloud stand-in lives for the process: each test has an account of its own.
        mAccount = "user" + (++sAccountCount) + "@example.com";
    }

    /** Starts the app as the launcher does and lets the splash ad run out. */
    private void startApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(mApp, SplashActivity.class);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Six seconds of main-looper time let the splash's ad timer expire; if the splash has not
        // finished by then, the assertion fails.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(splash.get().isFinishing());
    }

    private UserLoginActivity startAtLogin() {
        startApp();
        // startNext asserts that the next started activity is the login screen, so this helper
        // already fails the test if the splash went elsewhere.
        return startNext(UserLoginActivity.class);
    }

    private void assertOpensMainScreen(Intent started) {
        assertNotNull("nothing started: is " + MAIN_ACTIVITY + " routed?", started);
        assertEquals(MAIN_ACTIVITY, started.getComponent().getClassName());
    }

    private void logIn(UserLoginActivity login, String password) {
        login.mUserNameEdt.setText(mAccount);
        login.mUserPwdEdt.setText(password);
        click(login.mLoginBtn);
    }

    @Test
    public void startReachesLoginWhenNobodyIsSignedIn() {
        startAtLogin();
    }

    @Test
    public void splashBelowAndroid10EndsOnASecondLaunchToo() {
        // The splash picks its ad by Build.VERSION.SDK_INT; below Q the splash SDK answers once a process.
        int sdk = Build.VERSION.SDK_INT;
        // The static field is replaced through reflection; finally puts the real level back even
        // when startApp fails, so later code does not run as Android 9.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            startApp();
            // The second launch must also end the splash within six seconds, which startApp
            // checks.
            startApp();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void startReachesMainScreenWhenSignedIn() {
        // With a non-empty token the splash routes straight to the main screen.
        UserCache.getInstance().setAccessToken("token-of-a-signed-in-user");
        startApp();
        assertOpensMainScreen(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void loginWithKnownAccountOpensMainScreen() {
        register(mAccount, "secret1");
        UserLoginActivity login = startAtLogin();
        logIn(login, "secret1");

        assertTrue(UserCache.getInstance().isLogin());
        assertEquals(mAccount, UserCache.getInstance().getUserName());
        assertOpensMainScreen(shadowOf(mApp).getNextStartedActivity());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginWithWrongPasswordShowsMessage() {
        register(mAccount, "secret1");
        UserLoginActivity login = startAtLogin();
        logIn(login, "wrong-password");

        assertTrue(!UserCache.getInstance().isLogin());
        assertEquals(View.VISIBLE, login.mPwdTipsTv.getVisibility());
        // The tip must show the text the app derives from the password error code, not a fixed
        // string.
        assertEquals(ServerErrorCodeToString.getBackString(login, VRCamOpenApi.ERROR_PASSWORD),
                login.mPwdTipsTv.getText().toString());
        // Null here means the wrong password opened no screen at all.
        assertNull(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void registerWithShortPasswordTellsTheLengthRule() {
        UserLoginActivity login = startAtLogin();
        login.mUserNameEdt.setText(mAccount);
        // Three characters, below the six-character minimum the tip names.
        login.mUserPwdEdt.setText("abc");
        click(login, com.dalvafen.modulelogin.R.id.register_ll);

        assertEquals("The password must have 6 to 20 characters", login.mPwdTipsTv.getText().toString());
    }

    @Test
    public void rememberedUserFillsTheFields() {
        register(mAccount, "secret1");
        logIn(startAtLogin(), "secret1");
        // Signed out again, the next start shows the login screen with that user filled in.
        UserCache.getInstance().setAccessToken("");
        // The first login queued a start of the main screen; without clearing it, startNext in
        // startAtLogin would see that intent instead of the login screen and fail.
        shadowOf(mApp).clearNextStartedActivities();

        UserLoginActivity login = startAtLogin();
        assertEquals(mAccount, login.mUserNameEdt.getText().toString());
        assertEquals("secret1", login.mUserPwdEdt.getText().toString());
    }

    @Test
    public void thirdLoginTakesTheSessionOnlyFromTheSignInServersPage() {
        // Row 0 of the third-party list opens the web sign-in screen.
        click(row(startAtLogin().mThirdRecyclerView, 0));
        ThirdLoginActivity third = startNext(ThirdLoginActivity.class);
        ShadowWebView web = shadowOf(third.mWebView);
        ThirdLoginActivity.InJavaScriptLocalObj bridge =
                (ThirdLoginActivity.InJavaScriptLocalObj) web.getJavascriptInterface("java_obj");
        String page = "<pre>{\"access_token\":\"token3\",\"email\":\"" + mAccount + "\",\"expire_in\":3600}</pre>";

        web.getWebViewClient().onPageStarted(third.mWebView, "https://elsewhere.example.com/pre", null);
        bridge.getSource(page);
        // A page started at a foreign URL is ignored: the token stays empty even though the HTML
        // carries one.
        assertEquals("", UserCache.getInstance().getAccessToken());

        // Appending a parameter to the URL the screen itself loaded gives a page of the sign-in
        // server, whose JSON is then taken.
        web.getWebViewClient().onPageStarted(third.mWebView, web.getLastLoadedUrl() + "&done=1", null);
        bridge.getSource(page);
        assertEquals("token3", UserCache.getInstance().getAccessToken());
    }

    @Test
    public void verifyCodeFlowChangesThePassword() {
        register(mAccount, "secret1");
        UserLoginActivity login = startAtLogin();
        login.mUserNameEdt.setText(mAccount);
        click(login, com.dalvafen.modulelogin.R.id.forget_password_ll);
        VerifyCodeActivity verify = startNext(VerifyCodeActivity.class);
        // getLastVerifyCode returns the code last issued for this account.
        verify.mVerifyCodeEdt.setText(VRCamOpenApi.getInstance().getLastVerifyCode(mAccount));
        verify.mPwdEdt.setText("newSecret2");
        verify.mEnsurePwdEdt.setText("newSecret2");
        click(verify.mConfirmBtn);

        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals(1, cloudLogin(mAccount, "newSecret2"));
        // 1 means the new password signs in; -2 is the answer for the old one, now refused.
        assertEquals(-2, cloudLogin(mAccount, "secret1"));
    }

    @Test
    public void wrongVerifyCodeShowsMessage() {
        register(mAccount, "secret1");
        // The screen is started directly with the account extra, skipping the login screen.
        Intent intent = new Intent(mApp, VerifyCodeActivity.class).putExtra(VerifyCodeActivity.EXTRA_ACCOUNT, mAccount);
        VerifyCodeActivity verify = start(intent);
        String code = VRCamOpenApi.getInstance().getLastVerifyCode(mAccount);
        // Picks a six-digit code that is sure to differ from the issued one.
        verify.mVerifyCodeEdt.setText(code.equals("000000") ? "000001" : "000000");
        verify.mPwdEdt.setText("newSecret2");
        verify.mEnsurePwdEdt.setText("newSecret2");
        click(verify.mConfirmBtn);

        assertEquals(verify.getString(SrcStringManager.SRC_verify_code_error), verify.mTipsTv.getText().toString());
        // The failed attempt leaves the old password valid.
        assertEquals(1, cloudLogin(mAccount, "secret1"));
    }
}
