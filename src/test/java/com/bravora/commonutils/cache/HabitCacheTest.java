package com.bravora.commonutils.cache;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HabitCacheTest {

    @Test
    public void cloudStoreIsOnUntilSwitchedOffAndStaysOff() {
        assertTrue(HabitCache.enableCloudStore());

        HabitCache.setEnableCloudStore(false);

        assertFalse(HabitCache.enableCloudStore());
    }
}
