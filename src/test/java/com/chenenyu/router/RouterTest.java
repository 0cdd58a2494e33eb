/*
 * Drives Router from a plain Robolectric activity and reads back what that activity's shadow
 * records as started. A registered key resolves to InputNewPasswordActivity and carries every
 * extra. A request code turns the start into a for-result start. A key that is not registered
 * starts nothing.
 */
package com.chenenyu.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bradelor.moduleperson.activity.information.InputNewPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    // a key of the person table that differs from its class's name, as the app registers it at start
    private static final String KEY = "com.bradelor.moduleperson.activity.information.inputNewPasswordActivity";

    /**
     * Built through setup(), so it is resumed and can start activities; JUnit makes a new instance
     * for each test method, so intents started in one test never stay queued for another.
     */
    private final Activity mFrom = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void keyStartsItsActivityWithTheExtras() {
        Bundle bundle = new Bundle();
        bundle.putString("from_bundle", "b");
        // Extras set one by one with with() and those merged from the Bundle all end up on the
        // same intent; the int is read back with a default of 0, so a value of 2 proves it was
        // stored.
        Router.build(KEY).with("uid_key", "CAM-1").with("channel", 2).with("auto", true).with(bundle).go(mFrom);

        Intent started = shadowOf(mFrom).getNextStartedActivity();
        assertEquals(InputNewPasswordActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("CAM-1", started.getStringExtra("uid_key"));
        assertEquals(2, started.getIntExtra("channel", 0));
        assertTrue(started.getBooleanExtra("auto", false));
        assertEquals("b", started.getStringExtra("from_bundle"));
    }

    @Test
    public void requestCodeStartsForResult() {
        // With requestCode set, the start is recorded only in the for-result queue, paired with
        // the code, and not as a plain started intent.
        Router.build(KEY).requestCode(0x147).go(mFrom);

        ShadowActivity.IntentForResult started = shadowOf(mFrom).getNextStartedActivityForResult();
        assertEquals(0x147, started.requestCode);
        assertEquals(InputNewPasswordActivity.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void unknownKeyStartsNothing() {
        // the class's own name is not its key
        Router.build(InputNewPasswordActivity.class.getName()).go(mFrom);

        // Null means the shadow recorded no started intent at all, not even one for another
        // screen.
        assertNull(shadowOf(mFrom).getNextStartedActivity());
    }
}
