package com.bravora.commonutils.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;

/**
 * Helpers for reading media files.
 */
public class MediaUtil {

    /**
     * @param audio true for the first audio track, false for the first video track
     * @return the index of that track in the extractor, or -1 if it has none
     */
    public static int selectTrack(MediaExtractor extractor, boolean audio) {
        String prefix = audio ? "audio/" : "video/";
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }
}
