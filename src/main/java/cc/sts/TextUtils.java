package cc.sts;

/**
 * Text helpers of the library, kept apart from android.text.TextUtils
 */
public class TextUtils {

    /**
     * @param text
     * @return true if text is null or has no characters
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
