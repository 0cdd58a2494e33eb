/*
 * Robolectric test of dp and sp conversions at xxhdpi, where the density is 3.
 */
package com.bravora.commonutils.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class DisplayUtilTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void conversionsFollowTheScreenDensity() {
        // 10 dp times 3 gives 30 px; 42 px divided by 3 gives 14 sp, because the scaled density
        // equals the density at the default font scale.
        assertEquals(30f, DisplayUtil.dip2px(mContext, 10), 0.001f);
        assertEquals(14f, DisplayUtil.px2sp(mContext, 42), 0.001f);
    }
}
