package com.bravora.modulemain.base;

import android.graphics.Color;
import android.os.Build;
import android.view.Window;

import com.bravora.commonutils.odm.JAODMManager;

/**
 * Base of the screens drawn in the branded (ODM) look: on top of {@link BaseActivity} it tints the
 * status bar with the brand's theme colour.
 */
public class CommonV2Activity extends BaseActivity {

    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor(
                    JAODMManager.mJAODMManager.getJaodmConfigInfo().getThemeColor()));
        }
    }
}
