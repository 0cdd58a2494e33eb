// Stand-in for the camera SDK (com.dalvafen.bussiness, not available): one camera. It keeps what the
// app sets on it (its options, PTZ position and presets, connection state) and answers from that.
package com.dalvafen.bussiness.device;

import android.os.Handler;
import android.os.Looper;

import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.device.ptz.PTZControl;
import com.dalvafen.bussiness.listener.CommandResultListener;

public class MonitorDevice {

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String mUID;
    private final int mChannelCount;
    private final Options mOptions;
    private final PTZControl mPTZ = new PTZControl();
    private int mConnectState = STATE_DISCONNECTED;

    /**
     * @param password the password the camera was set up with
     */
    public MonitorDevice(String uid, int channelCount, String password) {
        mUID = uid;
        mChannelCount = channelCount;
        mOptions = new Options(this, channelCount, password);
    }

    public String getUID() {
        return mUID;
    }

    public int getChannelCount() {
        return mChannelCount;
    }

    public Options getOptions() {
        return mOptions;
    }

    public PTZControl getPTZ() {
        return mPTZ;
    }

    public int getConnectState() {
        return mConnectState;
    }

    /**
     * The stand-in camera is always reachable: connecting succeeds and is reported on the main
     * thread.
     */
    public void connect(CommandResultListener listener) {
        mConnectState = STATE_CONNECTED;
        post(listener, 0);
    }

    public void disconnect() {
        mConnectState = STATE_DISCONNECTED;
    }

    /**
     * Reports a result to the listener on the main thread, as the screens touch views in it.
     */
    public void post(final CommandResultListener listener, final int result) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onCommandResult(mUID, result, 0);
            }
        });
    }
}
