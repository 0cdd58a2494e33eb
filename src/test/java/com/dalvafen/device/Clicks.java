package com.dalvafen.device;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * Clicks a view as a tap would. ButterKnife's debounced listeners ignore clicks until the main
 * looper has run the re-enable posted by the previous one; Robolectric drops that post when a test
 * ends, so the shared flag is set before each click.
 */
public final class Clicks {

    private Clicks() {
    }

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
