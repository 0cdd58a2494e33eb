package com.bravora.commonutils.helper;

import android.media.MediaRecorder;

import com.bravora.commonutils.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone through Android's MediaRecorder into the audio folder, as the device
 * plays tones: 8000 Hz mono. With AAC enabled the recording is ADTS AAC in PushAudioRecord.aac,
 * otherwise AMR in PushAudioRecord.amr. One helper makes one recording.
 */
public class VoiceRecordHelper {

    private static final int SAMPLE_RATE = 8000;
    private static final int CHANNELS = 1;
    private static final int BITS_PER_SAMPLE = 16;

    private MediaRecorder mRecorder;
    private boolean mEnableAAc;

    private VoiceRecordHelper() {
    }

    public static VoiceRecordHelper create() {
        return new VoiceRecordHelper();
    }

    public void setEnableAAc(boolean enableAAc) {
        mEnableAAc = enableAAc;
    }

    /**
     * Starts recording, replacing an earlier recording of the same kind.
     *
     * @throws IllegalStateException if the recorder can't be started (the microphone is busy or
     *                               the file can't be opened)
     */
    public void startRecord() {
        String path = FileUtil.getDownloadAudio(mEnableAAc ? "PushAudioRecord.aac" : "PushAudioRecord.amr");
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (mEnableAAc) {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            } else {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            }
            recorder.setAudioSamplingRate(SAMPLE_RATE);
            recorder.setAudioChannels(CHANNELS);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            throw new IllegalStateException("recorder could not start", e);
        }
        mRecorder = recorder;
    }

    /**
     * Stops and releases the recorder. Calling it when nothing records does nothing.
     */
    public void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio arrived: the file holds nothing usable.
            e.printStackTrace();
        } finally {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * Writes the raw PCM file (16-bit, mono, 8000 Hz) as a WAV file: a RIFF header, then the
     * samples.
     *
     * @param bufferSize the size of the copy buffer, in bytes
     */
    public static void pcmToWave(String pcmPath, String wavPath, int bufferSize) throws IOException {
        File pcmFile = new File(pcmPath);
        long dataLength = pcmFile.length();
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(pcmFile);
            out = new FileOutputStream(wavPath);
            out.write(waveHeader(dataLength, SAMPLE_RATE, CHANNELS, BITS_PER_SAMPLE));
            byte[] buffer = new byte[bufferSize];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static byte[] waveHeader(long dataLength, int sampleRate, int channels, int bitsPerSample) {
        long byteRate = (long) sampleRate * channels * bitsPerSample / 8;
        int blockAlign = channels * bitsPerSample / 8;
        long riffLength = dataLength + 36;
        byte[] header = new byte[44];
        putAscii(header, 0, "RIFF");
        putInt(header, 4, riffLength);
        putAscii(header, 8, "WAVE");
        putAscii(header, 12, "fmt ");
        putInt(header, 16, 16);
        putShort(header, 20, 1);
        putShort(header, 22, channels);
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        putShort(header, 32, blockAlign);
        putShort(header, 34, bitsPerSample);
        putAscii(header, 36, "data");
        putInt(header, 40, dataLength);
        return header;
    }

    private static void putAscii(byte[] b, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            b[offset + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] b, int offset, long value) {
        b[offset] = (byte) (value & 0xff);
        b[offset + 1] = (byte) ((value >> 8) & 0xff);
        b[offset + 2] = (byte) ((value >> 16) & 0xff);
        b[offset + 3] = (byte) ((value >> 24) & 0xff);
    }

    private static void putShort(byte[] b, int offset, int value) {
        b[offset] = (byte) (value & 0xff);
        b[offset + 1] = (byte) ((value >> 8) & 0xff);
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
