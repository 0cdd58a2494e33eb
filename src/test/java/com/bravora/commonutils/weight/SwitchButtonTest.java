/*
 * Robolectric test of SwitchButton's event order: a click toggles the state and reports the change
 * before the click listener runs, and setChecked reports each change as well.
 */
package com.bravora.commonutils.weight;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SwitchButtonTest {

    @Test
    public void clickTogglesBeforeClickListenersAndReportsEachChange() {
        final List<String> calls = new ArrayList<>();
        final SwitchButton button = new SwitchButton(Robolectric.buildActivity(Activity.class).setup().get());
        button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton cb, boolean isChecked) {
                calls.add("changed " + isChecked);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calls.add("click " + button.isChecked());
            }
        });
        button.performClick();
        // Already checked by the click, so setting true again adds nothing to the list.
        button.setChecked(true);
        button.setChecked(false);
        // click true shows the click listener saw the state already toggled.
        assertEquals(Arrays.asList("changed true", "click true", "changed false"), calls);
    }
}
