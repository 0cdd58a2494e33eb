/*
 * Checks DxAd against a listener that records each callback as a word. Without a group, the ad
 * adds a full-width layer to the activity's content view. With a given group, it loads, shows,
 * hides and clears its views there.
 */
package com.dx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mirimex.ad.IDxAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DxAdTest {

    /**
     * A fresh list for each test, since JUnit makes a new instance for each test method.
     */
    private final List<String> reports = new ArrayList<String>();

    private final IDxAdListener listener = new IDxAdListener() {
        @Override
        public void onAdLoaded() {
            reports.add("loaded");
        }

        @Override
        public void onAdShow() {
            reports.add("show");
        }

        @Override
        public void onAdFailed(String msg) {
            reports.add("failed");
        }
    };

    @Test
    public void buildsAFullSizeLayerForEachType() {
        for (DxAdType type : DxAdType.values()) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            DxAd ad = new DxAd(activity, listener, type);
            // The ad's layer is taken to be the last child the constructor added to the content
            // view.
            ViewGroup layer = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layer.getLayoutParams().width);
            // Only VIDEO fills the width; every other type wraps its content.
            int size = type == DxAdType.VIDEO ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            assertEquals(type + "", size, layer.getChildAt(0).getLayoutParams().width);
            assertFalse(ad.isReady());
        }
    }

    @Test
    public void forwardsLoadShowAndVisibilityIntoTheGivenGroup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout group = new FrameLayout(activity);
        DxAd ad = new DxAd(activity, group, listener, DxAdType.BANNER);

        // Showing before any load fails, which is the first report.
        ad.showAd("banner-1");
        ad.loadAd("banner-1");
        assertTrue(ad.isReady());
        ad.showAd("banner-1");
        assertEquals("[failed, loaded, show]", reports.toString());
        // The shown view is a TextView naming the type and the ad id.
        assertEquals("BANNER banner-1", ((TextView) group.getChildAt(0)).getText().toString());

        ad.setVisibility(false);
        assertEquals(View.GONE, group.getVisibility());
        // onDestory empties the group but leaves the group itself, still bound to the activity.
        ad.onDestory();
        assertEquals(0, group.getChildCount());
        assertSame(activity, group.getContext());
    }
}
