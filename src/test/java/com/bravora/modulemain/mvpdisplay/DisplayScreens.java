package com.bravora.modulemain.mvpdisplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bravora.modulemain.mvpdisplay.activity.AlarmDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2;
import com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03;
import com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;

import org.robolectric.Robolectric;

import java.util.Map;

/**
 * Opens the display screens as the app does (through the Router, with uid_key and channel) and
 * touches their views.
 */
public final class DisplayScreens {

    private DisplayScreens() {
    }

    /**
     * Registers the display screens' keys when the main route table is not loaded.
     */
    private static void routes() {
        if (Router.resolve(CommonDisplayActivityV3.class.getName()) != null) {
            return;
        }
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> routeTable) {
                for (Class<?> cls : new Class<?>[]{CommonDisplayActivityV3.class, AlarmDisplayActivity.class,
                        CloudServiceActivityV2.class, CloudStoreActivity03.class}) {
                    routeTable.put(cls.getName(), cls);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Class<T> screen, String uid, int channel) {
        routes();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("uid_key", uid);
        extras.putInt("channel", channel);
        Router.build(screen.getName()).with(extras).go(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        T activity = (T) Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Presses the view at (x, y) and lets go again.
     */
    public static void press(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
