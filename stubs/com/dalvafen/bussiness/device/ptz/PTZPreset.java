// Stand-in for the camera SDK (com.dalvafen.bussiness, not available): a PTZ preset the camera keeps
// (its position number, name and the pan/tilt/zoom it was saved at).
package com.dalvafen.bussiness.device.ptz;

public class PTZPreset {

    private final int mPosition;
    private final String mName;
    final int mPan;
    final int mTilt;
    final int mZoom;

    PTZPreset(int position, String name, int pan, int tilt, int zoom) {
        mPosition = position;
        mName = name;
        mPan = pan;
        mTilt = tilt;
        mZoom = zoom;
    }

    public int getPosition() {
        return mPosition;
    }

    public String getName() {
        return mName;
    }
}
