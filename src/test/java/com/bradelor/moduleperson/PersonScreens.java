package com.bradelor.moduleperson;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.bravora.commonutils.cache.UserCache;
import com.chenenyu.router.Router;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Opens the person module's screens the way the app does (through the Router), and signs a user
 * in on the cloud stand-in.
 */
public final class PersonScreens {

    private PersonScreens() {
    }

    /**
     * The Intent that the Router starts for this key and these extras.
     */
    public static Intent route(String key, Bundle extras) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.build(key).with(extras).go(host);
        return shadowOf(host).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String key, Bundle extras) throws ClassNotFoundException {
        Intent intent = route(key, extras);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs the main looper until the condition holds or five seconds pass.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000L;
        while (!condition.call() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20L);
        }
    }

    /**
     * Registers the account on the cloud stand-in, signs in and keeps the token in UserCache.
     */
    public static void signIn(String account, String password) {
        OpenAPIManager.getInstance().getUserController().register(account, password, BaseInfo.class, null);
        final String[] token = new String[1];
        OpenAPIManager.getInstance().getUserController().login(account, password, LoginUserInfo.class,
                new JAResultListener<Integer, LoginUserInfo>() {
                    @Override
                    public void onResultBack(Integer code, LoginUserInfo info, IOException e) {
                        token[0] = info.getAccess_token();
                    }
                });
        idle();
        UserCache.getInstance().setAccessToken(token[0]);
    }
}
