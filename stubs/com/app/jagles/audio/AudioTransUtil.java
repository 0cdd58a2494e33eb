// Stand-in for the player SDK's audio transcoder (com.app.jagles, not available). It decodes and
// encodes nothing: startEncode() reads the given file on a worker thread and hands its bytes on,
// as they are, in frames to the callback, then reports completion (or an error if the file cannot
// be read), as the real transcoder does from its codec thread.
package com.app.jagles.audio;

import android.media.MediaFormat;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

public class AudioTransUtil {

    private static final int FRAME_SIZE = 2048;

    private final boolean mDecode;
    private final String mPath;
    private final int mBytesPerSecond;
    private volatile Callback mCallback;
    private volatile boolean mStopped;

    private AudioTransUtil(boolean decode, String path, MediaFormat format) {
        mDecode = decode;
        mPath = path;
        int rate = 8000;
        int channels = 1;
        if (format != null && format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
            rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        }
        if (format != null && format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        }
        // 16-bit samples
        mBytesPerSecond = rate * channels * 2;
    }

    /**
     * @param decode true to turn the file into PCM, false to encode it as {@code mime}
     */
    public static AudioTransUtil getInstance(boolean decode, String path, String mime, MediaFormat format) {
        return new AudioTransUtil(decode, path, format);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public boolean isDecode() {
        return mDecode;
    }

    public void startEncode() {
        mStopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                long bytes = 0;
                byte[] buffer = new byte[FRAME_SIZE];
                try (FileInputStream in = new FileInputStream(mPath)) {
                    int read;
                    while (!mStopped && (read = in.read(buffer)) != -1) {
                        Callback callback = mCallback;
                        if (callback == null) {
                            return;
                        }
                        long timestampUs = bytes * 1000000L / mBytesPerSecond;
                        bytes += read;
                        if (callback.isDropFrame(timestampUs)) {
                            break;
                        }
                        callback.onOutputFrame(Arrays.copyOf(buffer, read));
                    }
                } catch (IOException e) {
                    Callback callback = mCallback;
                    if (callback != null) {
                        callback.onError();
                    }
                    return;
                }
                Callback callback = mCallback;
                if (callback != null) {
                    callback.onComplete();
                }
            }
        }, "AudioTransUtil").start();
    }

    public void stopEncode() {
        mStopped = true;
    }

    /**
     * Fills the 7-byte ADTS header of one AAC frame.
     *
     * @param packet    at least 7 bytes
     * @param packetLen header plus payload length
     * @param profile   AAC profile (2 = LC)
     * @param freqIdx   sampling frequency index (11 = 8000 Hz)
     * @param chanCfg   channel configuration
     */
    public void addADTStoPacket(byte[] packet, int packetLen, int profile, int freqIdx, int chanCfg) {
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF1;
        packet[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        packet[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }

    public interface Callback {

        /**
         * @return true to stop at this frame
         */
        boolean isDropFrame(long timestampUs);

        void onOutputFrame(byte[] output);

        void onError();

        void onComplete();
    }
}
