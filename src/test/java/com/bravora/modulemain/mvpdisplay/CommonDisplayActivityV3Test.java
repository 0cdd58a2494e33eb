/*
 * Drives the live display activity against simulated cameras from the Screens helpers. It covers
 * PTZ moves from the touch pad and the zoom button, presets saved and called through the number
 * dialog and the preset panel, recording into the app's movies folder, talk and sound toggles, and
 * cruise started through the more popup and the float overlay. Results are read straight off the
 * camera's PTZControl or MonitorDevice, which shows the screen actually reached the device.
 * Dialogs and popups are taken as the latest ones shown, so each lookup must come right after the
 * click that opened it. press and presetNumberDialog are shared steps.
 */
package com.bravora.modulemain.mvpdisplay;

import static com.generalcomp.yunshiyun.Screens.addCamera;
import static com.generalcomp.yunshiyun.Screens.clearDevices;
import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.idle;
import static com.generalcomp.yunshiyun.Screens.idleFor;
import static com.generalcomp.yunshiyun.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.bravora.modulemain.R;
import com.bravora.modulemain.dialog.PresetDialog;
import com.bravora.modulemain.dialog.PresetHintDialog;
import com.bravora.modulemain.dialog.PresetPositionDialog;
import com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3;
import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.bussiness.device.ptz.PTZControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDisplayActivityV3Test {

    @Before
    public void setUp() {
        clearDevices();
    }

    @Test
    public void liveViewMovesTheCameraAndSavesAndCallsAPreset() {
        PTZControl ptz = addCamera("DISP-LIVE", "Hall", 1).getDevice().getPTZ();
        CommonDisplayActivityV3 activity = open(CommonDisplayActivityV3.class, "DISP-LIVE", 0);

        assertEquals("Hall", ((android.widget.TextView) activity.findViewById(R.id.common_title_tv)).getText().toString());
        // Both fragments must already be attached when the screen opens on live view.
        assertTrue(activity.getFloatControl().isAdded());
        assertTrue(activity.getLiveControl().isAdded());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_ll).getVisibility());

        // Holding the pad's left side pans left one step (speed 5); zoom + zooms in.
        View pad = activity.findViewById(R.id.display_ptz_control_sensor_v);
        // Pressing just outside the pad's left edge at mid-height is expected to leave pan at 355.
        // The press past the right edge later brings it back to 0.
        press(pad, -10, pad.getHeight() / 2f);
        assertEquals(355, ptz.getPan());
        // One press on this zoom button is expected to give zoom 2.
        press(activity.findViewById(R.id.display_ptz_adjust_zoom_sub_iv), 1, 1);
        assertEquals(2, ptz.getZoom());

        // Preset 7 saved here, the head moved on, then preset 7 called brings it back.
        PresetPositionDialog dialog = presetNumberDialog(activity);
        // mControlEdt is the dialog's number field. The middle button saves at the current
        // position, and the right button calls a preset, as used below.
        dialog.mControlEdt.setText("7");
        click(dialog.findViewById(R.id.dialog_middle_btn));
        // Pans away from where preset 7 was saved, so that calling it afterwards has to move the
        // head back.
        press(pad, pad.getWidth() + 10, pad.getHeight() / 2f);
        assertEquals(0, ptz.getPan());
        dialog = presetNumberDialog(activity);
        dialog.mControlEdt.setText("7");
        click(dialog.findViewById(R.id.dialog_right_btn));
        assertEquals(355, ptz.getPan());
        // The saved preset is named after its number.
        assertEquals("7", ptz.getPresets().get(0).getName());
    }

    @Test
    public void presetPanelSavesANamedPresetOnceAndCallsItFromTheList() {
        PTZControl ptz = addCamera("DISP-LIVE", "Hall", 1).getDevice().getPTZ();
        CommonDisplayActivityV3 activity = open(CommonDisplayActivityV3.class, "DISP-LIVE", 0);
        RecyclerView functions = activity.findViewById(R.id.display_ptz_control2_rv);
        // The first item of the second function list opens the preset panel.
        click(functions.getChildAt(0));
        PresetDialog panel = (PresetDialog) ShadowDialog.getLatestDialog();

        // Add: the name dialog offers the next free number's name; confirming saves it here.
        click(panel.findViewById(R.id.display_preset_add_tv));
        PresetHintDialog nameDialog = (PresetHintDialog) ShadowDialog.getLatestDialog();
        // With no presets yet, the suggested name is Preset 1.
        assertEquals("Preset 1", ((EditText) nameDialog.findViewById(R.id.main_preset_dialog_name_et)).getText().toString());
        click(nameDialog.findViewById(R.id.main_preset_dialog_confirm_tv));
        assertFalse(nameDialog.isShowing());
        assertEquals(1, panel.getPresets().size());

        // The same name again is refused and the dialog stays.
        ptz.move(PTZControl.UP, 30);
        // The test keeps using nameDialog after this second add tap, so the panel is expected to
        // show that same dialog instance again.
        click(panel.findViewById(R.id.display_preset_add_tv));
        ((EditText) nameDialog.findViewById(R.id.main_preset_dialog_name_et)).setText("Preset 1");
        click(nameDialog.findViewById(R.id.main_preset_dialog_confirm_tv));
        assertTrue(nameDialog.isShowing());
        assertEquals(1, ptz.getPresets().size());

        // Tapping the preset in the list turns the head back to it.
        RecyclerView list = panel.findViewById(R.id.display_preset_ja_rv);
        // Measured and laid out by hand so that the list creates its child views before
        // getChildAt(0) is called.
        list.measure(0, 0);
        list.layout(0, 0, 400, 400);
        click(list.getChildAt(0));
        // Tilt returning to 0 after the upward move shows that the preset's saved position was
        // called.
        assertEquals(0, ptz.getTilt());
    }

    @Test
    public void recordWritesTheShownChannelsClipAndTellsWhereItWent() throws Exception {
        addCamera("DISP-REC", "Shop", 4);
        // Channel index 2 of four, which appears as CH3 in the clip's lines.
        CommonDisplayActivityV3 activity = open(CommonDisplayActivityV3.class, "DISP-REC", 2);
        RecyclerView functions = activity.findViewById(R.id.display_ptz_control_rv);
        // The second live function starts recording. Two simulated seconds pass, and a second tap
        // stops it.
        click(functions.getChildAt(1));
        idleFor(2000);
        click(functions.getChildAt(1));

        File[] clips = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles();
        // Exactly one file is expected in the movies folder, and the toast must name its absolute
        // path.
        assertEquals(1, clips.length);
        assertEquals(activity.getString(R.string.main_display_recording_saved, clips[0].getAbsolutePath()),
                ShadowToast.getTextOfLatestToast());
        // One frame of channel 3 a second: at the start, then after each of the two seconds.
        List<String> frames = Files.readAllLines(clips[0].toPath());
        assertEquals(3, frames.size());
        // Frames are read back as text lines, each starting with the uid and the one-based
        // channel.
        assertTrue(frames.get(2).startsWith("DISP-REC CH3 "));
    }

    @Test
    public void talkAndSoundReachTheCamera() {
        MonitorDevice camera = addCamera("DISP-TALK", "Shop", 4).getDevice();
        CommonDisplayActivityV3 activity = open(CommonDisplayActivityV3.class, "DISP-TALK", 1);
        RecyclerView functions = activity.findViewById(R.id.display_ptz_control_rv);
        // The third item toggles talk and the fourth toggles sound, both on the shown channel 1.
        click(functions.getChildAt(2));
        assertEquals(1, camera.getTalkChannel());
        click(functions.getChildAt(3));
        assertTrue(camera.isAudioEnabled(1));

        click(functions.getChildAt(2));
        click(functions.getChildAt(3));
        // -1 is the expected talk channel when no talk is active.
        assertEquals(-1, camera.getTalkChannel());
        assertFalse(camera.isAudioEnabled(1));
    }

    @Test
    public void backClosingTheTalkPopupEndsTheTalk() {
        MonitorDevice camera = addCamera("DISP-TALK", "Shop", 4).getDevice();
        CommonDisplayActivityV3 activity = open(CommonDisplayActivityV3.class, "DISP-TALK", 1);
        RecyclerView functions = activity.findViewById(R.id.display_ptz_control_rv);
        click(functions.getChildAt(2));
        // The talk popup is found as the latest popup window the application showed.
        PopupWindow talk = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popup = talk.getContentView().getRootView();
        // A back key down and up on the popup's root view, then 100 ms of idle time so the
        // dismissal can run.
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idleFor(100);

        assertFalse(talk.isShowing());
        assertEquals(-1, camera.getTalkChannel());
        // The talk item must also lose its selected state when the popup closes by itself.
        assertFalse(functions.getChildAt(2).isSelected());
    }

    @Test
    public void overlayCruiseGoesRoundThePresetsUntilSwitchedOff() {
        PTZControl ptz = addCamera("DISP-LIVE", "Hall", 1).getDevice().getPTZ();
        CommonDisplayActivityV3 activity = open(CommonDisplayActivityV3.class, "DISP-LIVE", 0);
        RecyclerView functions = activity.findViewById(R.id.display_ptz_control2_rv);
        // Without presets there is nothing to go round, so the more window doesn't offer a cruise.
        click(functions.getChildAt(2));
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(View.GONE, more.getContentView().findViewById(R.id.ll_ptz_more_cruise).getVisibility());
        more.dismiss();

        // Door is saved at the current pan and Window after a 90 step to the right, so the
        // asserted pans alternate between 0 and 90.
        ptz.addPreset(1, "Door");
        ptz.move(PTZControl.RIGHT, 90);
        ptz.addPreset(2, "Window");
        click(functions.getChildAt(2));
        more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(more.getContentView().findViewById(R.id.ll_ptz_more_cruise));
        View cruise = activity.findViewById(R.id.display_float_cruise_iv);
        // Starting cruise goes to the first preset at once, then moves to the next preset after
        // each 5 s of idle time, wrapping back to the first.
        click(cruise);
        assertEquals(0, ptz.getPan());
        idleFor(5000);
        assertEquals(90, ptz.getPan());
        idleFor(5000);
        assertEquals(0, ptz.getPan());

        // A second tap stops cruise, so another 5 s leaves the pan where it was.
        click(cruise);
        idleFor(5000);
        assertEquals(0, ptz.getPan());
    }

    @Test
    public void presetNumberOutOfRangeShowsTheRangeAndKeepsTheDialog() {
        PTZControl ptz = addCamera("DISP-LIVE", "Hall", 1).getDevice().getPTZ();
        CommonDisplayActivityV3 activity = open(CommonDisplayActivityV3.class, "DISP-LIVE", 0);
        PresetPositionDialog dialog = presetNumberDialog(activity);
        // 300 is out of range. The toast shows the accepted range, the dialog stays open and
        // nothing is saved.
        dialog.mControlEdt.setText("300");
        click(dialog.findViewById(R.id.dialog_middle_btn));
        assertEquals("0~255", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(ptz.getPresets().isEmpty());
    }

    @Test
    public void cruiseIsOfferedInThePtzMoreWindowAndShownOnTheOverlay() {
        addCamera("DISP-LIVE", "Hall", 1).getDevice().getPTZ().addPreset(1, "Door");
        CommonDisplayActivityV3 activity = open(CommonDisplayActivityV3.class, "DISP-LIVE", 0);
        RecyclerView functions = activity.findViewById(R.id.display_ptz_control2_rv);
        click(functions.getChildAt(2));
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View cruise = more.getContentView().findViewById(R.id.ll_ptz_more_cruise);
        assertEquals(View.VISIBLE, cruise.getVisibility());

        // Choosing cruise closes the popup and shows the cruise button on the float overlay.
        click(cruise);
        assertFalse(more.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.display_float_cruise_iv).getVisibility());
    }

    /** Presses the view at (x, y) and lets go again. */
    private static void press(View view, float x, float y) {
        // Down and up at the same point, 50 ms apart, then idle so that any work posted by the
        // touch runs before the caller asserts.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static PresetPositionDialog presetNumberDialog(CommonDisplayActivityV3 activity) {
        // The second item of the second function list opens the preset number dialog, which is
        // then fetched as the latest dialog shown.
        RecyclerView functions = activity.findViewById(R.id.display_ptz_control2_rv);
        click(functions.getChildAt(1));
        return (PresetPositionDialog) ShadowDialog.getLatestDialog();
    }
}
