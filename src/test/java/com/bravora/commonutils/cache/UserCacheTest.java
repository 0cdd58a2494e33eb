/*
 * Robolectric test that UserCache reports a login once a token is set, returns the stored user
 * name, and writes the token to the user_cache preferences under access_token.
 */
package com.bravora.commonutils.cache;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserCacheTest {

    @Test
    public void signedInUserIsKeptInThePreferences() {
        // Before anything is set, the cache must report no login.
        assertFalse(UserCache.getInstance().isLogin());

        UserCache.getInstance().setAccessToken("token-1");
        UserCache.getInstance().setUserName("me@example.com");

        assertTrue(UserCache.getInstance().isLogin());
        assertEquals("me@example.com", UserCache.getInstance().getUserName());
        assertEquals("token-1", RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_cache", Context.MODE_PRIVATE).getString("access_token", null));
    }
}
