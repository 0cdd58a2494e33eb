package com.dalvafen.device.utils;

import java.nio.charset.Charset;

/**
 * Keeps the text of an input field within a number of bytes (UTF-8), as its TextWatcher sees it
 * change.
 */
public class LimitStringTool {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Checks the text after a change that put {@code count} characters at {@code start}. Returns
     * null when the text holds at most {@code maxBytes} bytes. Otherwise the inserted characters
     * are cut from their end until the text fits (the rest of the text, from the end, if that is
     * not enough), and the result carries the text and the caret position after the kept part.
     */
    public static LimitString limitByteCount(String text, int start, int before, int count, int maxBytes) {
        if (text == null || byteCount(text) <= maxBytes) {
            return null;
        }
        if (start < 0 || start > text.length()) {
            start = 0;
            count = 0;
        }
        int insertEnd = Math.min(text.length(), start + Math.max(count, 0));
        String head = text.substring(0, start);
        String inserted = text.substring(start, insertEnd);
        String tail = text.substring(insertEnd);
        int fixedBytes = byteCount(head) + byteCount(tail);
        if (fixedBytes <= maxBytes) {
            String kept = cut(inserted, maxBytes - fixedBytes);
            return new LimitString(head + kept + tail, head.length() + kept.length());
        }
        String kept = cut(head + tail, maxBytes);
        return new LimitString(kept, kept.length());
    }

    /**
     * The longest start of {@code text} that fits in {@code maxBytes} bytes, never splitting a
     * character.
     */
    private static String cut(String text, int maxBytes) {
        int end = 0;
        int bytes = 0;
        while (end < text.length()) {
            int next = text.offsetByCodePoints(end, 1);
            int size = byteCount(text.substring(end, next));
            if (bytes + size > maxBytes) {
                break;
            }
            bytes += size;
            end = next;
        }
        return text.substring(0, end);
    }

    public static int byteCount(String text) {
        return text.getBytes(UTF_8).length;
    }

    public static class LimitString {
        private final String mText;
        private final int mSelectPosition;

        LimitString(String text, int selectPosition) {
            mText = text;
            mSelectPosition = selectPosition;
        }

        public int getSelectPosition() {
            return mSelectPosition;
        }

        @Override
        public String toString() {
            return mText;
        }
    }
}
