package com.bravora.modulemain.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the main screen as the app reaches it: a user signed in through the cloud stand-in and
 * kept in UserCache as the login screen does, then the main screen.
 */
public final class MainScreens {

    private static int sUserCount;

    private MainScreens() {
    }

    /**
     * Registers a new account on the cloud stand-in and signs it in.
     */
    public static String signIn() {
        final String account = "main" + (++sUserCount) + "@example.com";
        OpenAPIManager.getInstance().getUserController().register(account, "secret1", BaseInfo.class, null);
        ShadowLooper.idleMainLooper();
        final LoginUserInfo[] result = new LoginUserInfo[1];
        OpenAPIManager.getInstance().getUserController().login(account, "secret1", LoginUserInfo.class,
                new JAResultListener<Integer, LoginUserInfo>() {
                    @Override
                    public void onResultBack(Integer code, LoginUserInfo info, IOException e) {
                        result[0] = info;
                    }
                });
        ShadowLooper.idleMainLooper();
        assertNotNull(result[0]);
        UserCache userCache = UserCache.getInstance();
        userCache.setAccessToken(result[0].getAccess_token());
        userCache.setUserName(account);
        userCache.setLastTime(System.currentTimeMillis());
        return account;
    }

    /**
     * Starts the main screen as the login screen leaves it: with no extras.
     */
    public static MainActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Taps a view. ButterKnife's debounced listeners stay off until the main looper runs their
     * re-enable, which Robolectric drops when a test ends, so the flag is set before each tap.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
