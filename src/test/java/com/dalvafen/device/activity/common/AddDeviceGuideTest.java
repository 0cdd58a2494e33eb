/*
 * Starts the add-device guides as the app does and follows each button to the screen it opens. The
 * typed guide gets a DeviceTypeInfo under one extra key: yes leads through the hint to the target,
 * and no leads through the reset screen to it. The newer guide takes no extras and opens the
 * scanner only once the camera permission is granted. The tip-voice guide is opened by route key.
 * The hint's flash must run only while the hint is resumed.
 */
package com.dalvafen.device.activity.common;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.scan.CodeScanActivity;
import com.dalvafen.device.activity.scan.CodeScanV2Activity;
import com.dalvafen.device.pojo.DeviceTypeInfo;
import com.generalcomp.yunshiyun.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.util.Arrays;

import static com.generalcomp.yunshiyun.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The add-device guides as they are started: a device type's guide with its type info, and the
 * newer guide with no extras.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceGuideTest {

    @Before
    public void setUp() {
        // the guide's image is awaited: no load of an earlier test may hold it up
        Screens.forgetImageLoads();
    }

    /**
     * Builds type info with one guide image, two guide texts, a reset image and one reset text;
     * the target class is where the flow ends, and the first constructor argument stays null. The
     * guide prompt shows the first text, the hint gets two rows and the reset screen shows the
     * reset text.
     */
    private static DeviceTypeInfo typeInfo(Class<?> target) {
        DeviceTypeInfo info = new DeviceTypeInfo(null, target);
        info.setGuideIds(Arrays.asList(R.mipmap.icon_add_flicker));
        info.setGuideTextIds(Arrays.asList(SrcStringManager.SRC_adddevice_press_reset_5_sec,
                SrcStringManager.SRC_adddevice_until_device_issues_tone));
        info.setResetId(R.mipmap.icon_device_reset);
        info.setResetTextIds(Arrays.asList(SrcStringManager.SRC_adddevice_reset_help_2));
        return info;
    }

    /**
     * Every guide screen reads the type under this key, and the reset step passes it on under the
     * same key, as the second test checks.
     */
    private static Intent guideIntent(DeviceTypeInfo info) {
        return new Intent(RuntimeEnvironment.getApplication(), AddDeviceGuideActivity.class)
                .putExtra("INTENT_DEVICE_TYPE", info);
    }

    @Test
    public void guideShowsTheTypesImageAndTextThenYesOpensItsTargetWithTheType() throws Exception {
        AddDeviceGuideActivity guide = Robolectric.buildActivity(AddDeviceGuideActivity.class,
                guideIntent(typeInfo(AddDeviceHintActivity.class))).setup().get();

        // Only the first of the two guide texts appears in the guide's prompt.
        assertEquals(guide.getString(SrcStringManager.SRC_adddevice_press_reset_5_sec), Screens.text(guide, R.id.prompt_tv));
        ImageView guideIv = guide.findViewById(R.id.guide_iv);
        // The drawable is set some time after setup returns, so it is polled until it appears
        // rather than read at once.
        Screens.waitFor(() -> guideIv.getDrawable() != null);
        assertNotNull("the guide image is loaded", guideIv.getDrawable());

        click(guide.findViewById(R.id.yes_btn));
        // Yes finishes the guide as it starts the next screen.
        assertTrue(guide.isFinishing());

        // The hint shows one row per guide text.
        AddDeviceHintActivity hint = Screens.startNext(AddDeviceHintActivity.class);
        LinearLayout rows = hint.findViewById(R.id.hint_txt_ll);
        // Two rows because typeInfo supplies two guide texts; the second row holds the second one.
        assertEquals(2, rows.getChildCount());
        assertEquals(hint.getString(SrcStringManager.SRC_adddevice_until_device_issues_tone),
                Screens.text(rows.getChildAt(1), R.id.prompt_tv));
    }

    @Test
    public void noLeadsToResetWhichHandsTheTypeOnToTheTarget() {
        // The target is the scanner here, and the no path goes guide, then reset, then straight to
        // that target.
        DeviceTypeInfo info = typeInfo(CodeScanActivity.class);
        AddDeviceGuideActivity guide = Robolectric.buildActivity(AddDeviceGuideActivity.class, guideIntent(info)).setup().get();

        click(guide.findViewById(R.id.no_btn));
        AddDeviceResetActivity reset = Screens.startNext(AddDeviceResetActivity.class);
        assertEquals(reset.getString(SrcStringManager.SRC_adddevice_reset_help_2), Screens.text(reset, R.id.prompt1_tv));
        click(reset.findViewById(R.id.ok_btn));
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(CodeScanActivity.class.getName(), next.getComponent().getClassName());
        // Class objects deserialize to the same Class instance, so identity is the right check
        // even after the type info is serialized into the intent.
        assertSame(CodeScanActivity.class,
                ((DeviceTypeInfo) next.getSerializableExtra("INTENT_DEVICE_TYPE")).getTargetClass());
    }

    @Test
    public void newerGuideOpensTheScannerOnceTheCameraIsAllowed() {
        // Granted before the activity is built, so the yes click starts the scanner without asking
        // for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AddDeviceGuideV2Activity guide = Robolectric.buildActivity(AddDeviceGuideV2Activity.class).setup().get();

        click(guide.findViewById(R.id.yes_btn));

        assertEquals(CodeScanV2Activity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerGuideKeepsTheScannerClosedWhenTheCameraIsDenied() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // Denied first, so the yes click asks for the camera instead of starting the scanner.
        AddDeviceGuideV2Activity guide = Robolectric.buildActivity(AddDeviceGuideV2Activity.class).setup().get();

        click(guide.findViewById(R.id.yes_btn));
        ShadowActivity.PermissionsRequest request = shadowOf(guide).getLastRequestedPermission();
        shadowOf(guide).getNextStartedActivity(); // the system's permission dialog, where the user denies
        // The recorded request code and permissions are passed back unchanged with a denial, as
        // the system would answer the activity's own request.
        guide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        // Null shows that nothing was started after the denial.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void tipVoiceYesOpensTheScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Bundle extras = new Bundle();
        extras.putSerializable("INTENT_DEVICE_TYPE", typeInfo(CodeScanV2Activity.class));
        // The tip-voice guide is opened by route key, with the type info already in its extras.
        AddDeviceGuideTipVoiceV2Activity guide = Screens.open("com.dalvafen.device.activity.common.AddDeviceGuideTipVoiceV2Activity", extras);

        click(guide.findViewById(R.id.yes_btn));

        assertEquals(CodeScanV2Activity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hintFlashesOnlyWhileShown() throws Exception {
        DeviceTypeInfo info = typeInfo(CodeScanActivity.class);
        // Turns on the light flash, which the hint starts once it is set up and resumed.
        info.setSupportLightFlash(true);
        // Frames wait, so that the flash (one repeat under Robolectric) is not run to its end at once.
        ShadowChoreographer.setPaused(true);
        ActivityController<AddDeviceHintActivity> hint = Robolectric.buildActivity(AddDeviceHintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddDeviceHintActivity.class).putExtra("INTENT_DEVICE_TYPE", info)).setup();
        // The animator is a private field read by reflection; renaming it breaks this test only at
        // run time, with NoSuchFieldException.
        Field animator = AddDeviceHintActivity.class.getDeclaredField("mFlashAnimator");
        animator.setAccessible(true);
        ValueAnimator flash = (ValueAnimator) animator.get(hint.get());
        assertTrue(flash.isStarted());

        // pause() moves the hint through onPause, where its flash must stop.
        hint.pause();
        assertFalse(flash.isStarted());
    }
}
