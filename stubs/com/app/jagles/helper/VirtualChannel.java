// Stand-in for the player SDK's virtual channel (com.app.jagles, not available), which sends a file
// (e.g. a warning tone) to a device. send() reads the given file in chunks and reports completion
// through the callback on the main thread; nothing is encoded.
package com.app.jagles.helper;

import android.os.Handler;
import android.os.Looper;

import com.dalvafen.bussiness.device.MonitorDevice;

import java.io.FileInputStream;
import java.io.IOException;

public class VirtualChannel {

    private final MonitorDevice mDevice;
    private final String mPath;
    private final int mChunkSize;
    private final int mFileType;
    private final int mDataType;
    private SendCallback mCallback;
    private boolean mReleased;
    private long mSentBytes;

    private VirtualChannel(Builder builder) {
        mDevice = builder.mDevice;
        mPath = builder.mPath;
        mChunkSize = builder.mChunkSize > 0 ? builder.mChunkSize : 4096;
        mFileType = builder.mFileType;
        mDataType = builder.mDataType;
    }

    public void init() {
        mReleased = false;
        mSentBytes = 0;
    }

    public void setCallback(SendCallback callback) {
        mCallback = callback;
    }

    /**
     * Reads the file chunk by chunk; when all of it has been read the callback's onComplete runs
     * on the main thread. A file that cannot be read, or a release before the end, completes
     * nothing.
     */
    public void send() {
        byte[] buffer = new byte[mChunkSize];
        try (FileInputStream in = new FileInputStream(mPath)) {
            int read;
            while (!mReleased && (read = in.read(buffer)) != -1) {
                mSentBytes += read;
            }
        } catch (IOException e) {
            return;
        }
        if (mReleased) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!mReleased && mCallback != null) {
                    mCallback.onComplete();
                }
            }
        });
    }

    public void release() {
        mReleased = true;
    }

    public interface SendCallback {
        void onComplete();
    }

    public static class Builder {

        private final MonitorDevice mDevice;
        private final String mPath;
        private final int mChunkSize;
        private int mFileType;
        private int mDataType;

        public Builder(MonitorDevice device, String path, int chunkSize) {
            mDevice = device;
            mPath = path;
            mChunkSize = chunkSize;
        }

        public Builder setFileType(int fileType) {
            mFileType = fileType;
            return this;
        }

        public Builder setDataType(int dataType) {
            mDataType = dataType;
            return this;
        }

        public VirtualChannel build() {
            return new VirtualChannel(this);
        }
    }
}
