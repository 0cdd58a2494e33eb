package com.dalvafen.http.cache.impl;

import com.dalvafen.http.cache.ICache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Caches a string as the whole content of a file (UTF-8).
 */
public class StringCache implements ICache<StringCache.StringSource> {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * An existing file is replaced only when the source says to cover it.
     */
    @Override
    public void save(StringSource source) throws IOException {
        File file = source.getFile();
        if (file.exists() && !source.mCover) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        OutputStream out = new FileOutputStream(file, false);
        try {
            out.write(source.mContent == null ? new byte[0] : source.mContent.getBytes(UTF_8));
        } finally {
            out.close();
        }
    }

    public static class StringSource implements ICache.Source {
        private final File mFile;
        private final String mContent;
        private final boolean mCover;

        /**
         * @param file    where the string goes
         * @param content the string
         * @param cover   true to replace a file that is already there
         */
        public StringSource(File file, String content, boolean cover) {
            mFile = file;
            mContent = content;
            mCover = cover;
        }

        @Override
        public File getFile() {
            return mFile;
        }
    }
}
