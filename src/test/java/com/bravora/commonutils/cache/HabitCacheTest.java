/*
 * Robolectric test that the cloud store switch in HabitCache reads true before any change and
 * false once it is set off.
 */
package com.bravora.commonutils.cache;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HabitCacheTest {

    @Test
    public void cloudStoreIsOnUntilSwitchedOffAndStaysOff() {
        assertTrue(HabitCache.enableCloudStore());

        HabitCache.setEnableCloudStore(false);

        assertFalse(HabitCache.enableCloudStore());
    }
}
