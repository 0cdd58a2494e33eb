package com.dalvafen.modulelogin.event;

/**
 * Hands a finished third-party login back to the screen that is waiting for it.
 */
public class WXLoginEvent {

    private static WXLoginEvent sInstance;

    private WXLoginListener mWXLoginListener;

    public static synchronized WXLoginEvent getInstance() {
        if (sInstance == null) {
            sInstance = new WXLoginEvent();
        }
        return sInstance;
    }

    public WXLoginListener getWXLoginListener() {
        return mWXLoginListener;
    }

    public void setWXLoginListener(WXLoginListener listener) {
        mWXLoginListener = listener;
    }

    public interface WXLoginListener {
        void wxLoginSuccessCallback(int loginType);
    }
}
