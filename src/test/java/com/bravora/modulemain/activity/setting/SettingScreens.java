package com.bravora.modulemain.activity.setting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.modulelist.manager.DeviceListManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the settings screens as the app does: a device added to the device list, then the screen
 * through its route key with the device's "uid_key" and "channel".
 */
final class SettingScreens {

    private static int sCount;

    static {
        Class<?>[] screens = {RecordTypeActivity.class, ScheduleSettingActivity.class, RecordToneActivity.class,
                WorkModeActivity.class, DeviceSettingLightAlarmActivity.class, CordonHelpActivity.class,
                DeviceSettingManagerActivity.class, DeviceMotionSettingManagerActivity.class,
                AudioVolumeActivity.class, AdjustCoordinateActivity.class, CordonSettingActivity.class,
                DeviceModifyPasswordActivity.class, RecordScheduleActivity.class, TimerScheduleActivity.class};
        for (Class<?> screen : screens) {
            ensureRoute(screen);
        }
    }

    private SettingScreens() {
    }

    /**
     * Adds a device with password "pwd" and returns its uid.
     */
    static String addDevice(int channelCount) {
        String uid = "SETDEV" + (++sCount);
        DeviceListManager.getDefault().addDevice(uid, "Hall " + sCount, "pwd", channelCount, false);
        return uid;
    }

    static Options options(String uid) {
        return DeviceListManager.getDefault().findDevice(uid).getDevice().getOptions();
    }

    /**
     * Starts a screen through its route key with the device extras, as the settings rows do.
     */
    static <T extends Activity> T open(Class<T> cls, String uid, int channel) {
        Application app = RuntimeEnvironment.getApplication();
        Router.build(cls.getName()).with("uid_key", uid).with("channel", channel).go(app);
        return startNext(cls);
    }

    /**
     * Starts the screen the app was last asked to start (it must be of this class).
     */
    static <T extends Activity> T startNext(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * INTERIM: while the main route table does not compile, the screen's own key is registered
     * the way the table registers it.
     */
    private static void ensureRoute(final Class<?> cls) {
        if (Router.resolve(cls.getName()) == null) {
            Router.handleRouteTable(new RouteTable() {
                @Override
                public void handle(Map<String, Class<?>> routeTable) {
                    routeTable.put(cls.getName(), cls);
                }
            });
        }
    }

    /**
     * The row of a list that shows this text.
     */
    static View row(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static View firstChild(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view; ButterKnife's debounce flag is set first, as Robolectric may drop its re-enable.
     */
    static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }
}
