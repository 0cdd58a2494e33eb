package cc.sts;

/**
 * String helpers
 */
public class StringUtil {

    /**
     * @param str
     * @return true if str is null or ""
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
