package com.generalcomp.yunshiyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.commonutils.cache.UserCache;
import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/**
 * What the tests do as a user of the app does: tap views, open screens through the Router with the
 * extras their callers pass, start the screen the app asked for, put stand-in cameras into the
 * device list and sign a user in on the cloud stand-in.
 */
public final class Screens {

    /** A week of timed recording (one 24-bit hour mask a day): every hour of every day. */
    public static final String EVERY_HOUR = "[16777215,16777215,16777215,16777215,16777215,16777215,16777215]";

    private Screens() {
    }

    /**
     * Taps a view. ButterKnife's debounced listeners stay off until the main looper runs their
     * re-enable, which Robolectric drops when a test ends, so the shared flag is set before each tap.
     */
    public static void click(View view) {
        assertNotNull("no view to tap", view);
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

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds (work of another thread has come back) or
     * ten seconds pass (the machine may be busy).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20L);
        }
    }

    /**
     * Lets image loads start afresh. Glide is one per process and outlives a test: a load whose
     * result reached the main looper only after an earlier test had ended never completes, and a
     * later load of the same image would wait on it for ever.
     */
    public static void forgetImageLoads() {
        try {
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The Intent that the Router starts for this route key and these extras.
     */
    private static Intent route(String key, Bundle extras) {
        Router.build(key).with(extras).go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started for " + key, intent);
        return intent;
    }

    /**
     * Opens the screen of this route key with these extras, as the app's callers do.
     */
    public static <T extends Activity> T open(String key, Bundle extras) {
        return start(route(key, extras));
    }

    /**
     * Opens a device's screen through its route key (its class name) with the device's "uid_key"
     * and "channel", as the device list and the settings rows do.
     */
    public static <T extends Activity> T open(Class<T> screen, String uid, int channel) {
        Bundle extras = new Bundle();
        extras.putString("uid_key", uid);
        extras.putInt("channel", channel);
        Intent intent = route(screen.getName(), extras);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /**
     * Starts the screen the app was last asked to start, which must be of this class.
     */
    public static <T extends Activity> T startNext(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /**
     * Starts the Activity that this Intent names.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        Class<T> screen;
        try {
            screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Lays a list out on a phone-sized area so that its rows exist.
     */
    public static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = layOut(list).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * The row of the list that shows this text, or null.
     */
    public static View row(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewWithText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The view below root (or root itself) that shows this text, or null.
     */
    public static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Empties the app's one device list, which outlives a test, so that a test sees only its own.
     */
    public static void clearDevices() {
        for (DeviceWrapper device : DeviceListManager.getDefault().getList()) {
            DeviceListManager.getDefault().removeDevice(device.getUID());
        }
    }

    /**
     * Adds a stand-in camera with password "pwd" to the device list.
     */
    public static DeviceWrapper addCamera(String uid, String nickname, int channelCount) {
        DeviceWrapper device = DeviceListManager.getDefault().addDevice(uid, nickname, "pwd", channelCount, false);
        assertNotNull(uid + " is in the device list already", device);
        return device;
    }

    /**
     * Adds a one-channel stand-in camera set up this many hours ago that has recorded on this week
     * schedule ever since.
     */
    public static MonitorDevice addRecordingCamera(String uid, String nickname, int hoursAgo, String weekSchedule) {
        MonitorDevice device = addCamera(uid, nickname, 1).getDevice();
        device.setSetupTime((int) (System.currentTimeMillis() / 1000) - hoursAgo * 3600);
        device.getOptions().restoreSession().enableTimeRecord(true).setTimeRecordSch(weekSchedule).commit(null);
        idle();
        return device;
    }

    /**
     * Registers the account on the cloud stand-in.
     */
    public static void register(String account, String password) {
        OpenAPIManager.getInstance().getUserController().register(account, password, BaseInfo.class, null);
        idle();
    }

    /**
     * Logs in on the cloud stand-in and returns its answer's code (1 when signed in).
     */
    public static int cloudLogin(String account, String password) {
        return login(account, password).code;
    }

    /**
     * Registers the account on the cloud stand-in, logs in and keeps the user in UserCache as the
     * login screen does.
     *
     * @return the access token
     */
    public static String signIn(String account, String password) {
        register(account, password);
        Answer<LoginUserInfo> answer = login(account, password);
        assertEquals("login of " + account, Integer.valueOf(1), answer.code);
        UserCache userCache = UserCache.getInstance();
        userCache.setAccessToken(answer.body.getAccess_token());
        userCache.setUserName(account);
        userCache.setLastTime(System.currentTimeMillis());
        return answer.body.getAccess_token();
    }

    /**
     * Keeps the code and body of a cloud answer, once the main looper has run it.
     */
    public static final class Answer<T> implements JAResultListener<Integer, T> {
        public Integer code;
        public T body;

        @Override
        public void onResultBack(Integer code, T body, IOException e) {
            this.code = code;
            this.body = body;
        }
    }

    private static Answer<LoginUserInfo> login(String account, String password) {
        Answer<LoginUserInfo> answer = new Answer<>();
        OpenAPIManager.getInstance().getUserController().login(account, password, LoginUserInfo.class, answer);
        idle();
        return answer;
    }

    /**
     * Writes a picture of a QR code holding this text, as a phone's album would hand it over.
     */
    public static Uri qrPicture(String text) throws IOException, WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
