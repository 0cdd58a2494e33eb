/*
 * Robolectric tests of TextPickerView's touch and value handling. setUp places a 200 px wide
 * picker in an activity, fills it with the values 0 to 23, selects 8 and records each picked text
 * in mPicked. The drag and tap tests send synthetic touch events, then advance the main looper one
 * second before checking what was picked.
 */
package com.bravora.commonutils.weight;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextPickerViewTest {

    private Activity mActivity;
    private TextPickerView mPicker;
    /**
     * Texts passed to the picker listener, in order.
     */
    private final List<String> mPicked = new ArrayList<>();

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mPicker = new TextPickerView(mActivity);
        mActivity.setContentView(mPicker, new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPicker.setOnPickerChangedListener(new TextPickerView.OnPickerChangedListener() {
            @Override
            public void OnPickerChanged(View view, String selectedText) {
                mPicked.add(selectedText);
            }
        });
        // Values 0 to 23 show as two-digit text, so 8 reads as 08.
        mPicker.setValueItems(0, 23);
        mPicker.setValue(8);
        // Lets queued work run before the tests read the picker's sizes.
        shadowOf(mActivity.getMainLooper()).idle();
    }

    private void touch(int action, long time, float y) {
        // Down time 0 and the given event time; x = 100 is the middle of the 200 px width.
        MotionEvent event = MotionEvent.obtain(0, time, action, 100, y, 0);
        mPicker.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void draggingTwoRowsUpPicksTheItemTwoFurther() {
        assertEquals("08", mPicker.getSelectText());
        float middle = mPicker.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, now, middle);
        // Moving up two item heights over one second drags two rows, so 08 becomes 10.
        touch(MotionEvent.ACTION_MOVE, now + 1000, middle - 2 * mPicker.getItemHeight());
        touch(MotionEvent.ACTION_UP, now + 2000, middle - 2 * mPicker.getItemHeight());
        // Advances the looper clock one second so the scroll can settle and the listener fire.
        shadowOf(mActivity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A single pick is reported, not one for each row passed.
        assertEquals(Arrays.asList("10"), mPicked);
        assertEquals("10", mPicker.getSelectText());
    }

    @Test
    public void tappingARowScrollsItToTheMiddleAndPicksIt() {
        // One item height below the middle is the row after the selection, 09.
        float below = mPicker.getHeight() / 2f + mPicker.getItemHeight();
        long now = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, now, below);
        // Up 50 ms after down at the same spot counts as a tap.
        touch(MotionEvent.ACTION_UP, now + 50, below);
        shadowOf(mActivity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("09"), mPicked);
    }

    @Test
    public void aShorterRangeKeepsTheSelectionInsideIt() {
        mPicker.setValueItems(1, 31);
        mPicker.setValue(31);
        // Shrinking the range to 1 to 28 while 31 is selected clamps the selection to 28.
        mPicker.setValueItems(1, 28);
        assertEquals("28", mPicker.getSelectText());
        // 40 lies above the range, so the selection stays at 28.
        mPicker.setValue(40);
        assertEquals("28", mPicker.getSelectText());
    }
}
