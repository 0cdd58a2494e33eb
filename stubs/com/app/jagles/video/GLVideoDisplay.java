// Stand-in for the player SDK's video display (com.app.jagles, not available): a plain GL surface
// view; nothing is decoded or drawn on it.
package com.app.jagles.video;

import android.content.Context;
import android.util.AttributeSet;

import com.bravora.commonutils.weight.GLSurfaceViewOrg;

public class GLVideoDisplay extends GLSurfaceViewOrg {

    public GLVideoDisplay(Context context) {
        super(context);
    }

    public GLVideoDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
