// Stand-in for the player SDK's video surface (com.app.jagles, not available): a plain GL surface
// view; nothing is decoded or drawn on it.
package com.app.jagles.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bravora.commonutils.weight.GLSurfaceViewOrg;

public class JAGLSurfaceView extends GLSurfaceViewOrg {

    public JAGLSurfaceView(Context context) {
        super(context);
    }

    public JAGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
