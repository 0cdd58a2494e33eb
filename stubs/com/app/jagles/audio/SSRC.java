// Stand-in for the player SDK's sample-rate converter (com.app.jagles, not available): the
// constructor resamples interleaved little-endian PCM from the input stream to the output stream by
// linear interpolation (the real one filters and dithers; gain, dither and two-pass are not used).
package com.app.jagles.audio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SSRC {

    /**
     * @param srcBytes bytes per input sample (1 or 2)
     * @param dstBytes bytes per output sample (1 or 2)
     * @param length   the most input bytes to read
     */
    public SSRC(InputStream in, OutputStream out, int srcHz, int dstHz, int srcBytes, int dstBytes,
                int channels, int length, double gain, int dither, boolean twoPass) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int total = 0;
        int read;
        while (total < length && (read = in.read(buffer, 0, Math.min(buffer.length, length - total))) != -1) {
            raw.write(buffer, 0, read);
            total += read;
        }
        byte[] data = raw.toByteArray();
        int frames = data.length / (srcBytes * channels);
        long outFrames = (long) frames * dstHz / srcHz;
        byte[] sample = new byte[dstBytes];
        for (long i = 0; i < outFrames; i++) {
            double pos = (double) i * srcHz / dstHz;
            int i0 = (int) pos;
            int i1 = Math.min(i0 + 1, frames - 1);
            double frac = pos - i0;
            for (int c = 0; c < channels; c++) {
                double a = sampleAt(data, i0, c, channels, srcBytes);
                double b = sampleAt(data, i1, c, channels, srcBytes);
                int v = (int) Math.round(a + (b - a) * frac);
                if (dstBytes == 1) {
                    sample[0] = (byte) ((v >> 8) + 128);
                } else {
                    sample[0] = (byte) v;
                    sample[1] = (byte) (v >> 8);
                }
                out.write(sample);
            }
        }
        out.flush();
    }

    /**
     * One sample as a signed 16-bit value (8-bit samples are unsigned and scaled up).
     */
    private static int sampleAt(byte[] data, int frame, int channel, int channels, int bytes) {
        int index = (frame * channels + channel) * bytes;
        if (bytes == 1) {
            return ((data[index] & 0xFF) - 128) << 8;
        }
        return (short) ((data[index] & 0xFF) | (data[index + 1] << 8));
    }
}
