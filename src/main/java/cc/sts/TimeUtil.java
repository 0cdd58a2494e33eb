package cc.sts;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time helpers
 */
public class TimeUtil {

    /**
     * @return the current time in UTC, "yyyy-MM-dd HH:mm:ss"
     */
    public static String utcNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * @return milliseconds since the phone booted
     */
    public static String phRunTime() {
        return String.valueOf(SystemClock.elapsedRealtime());
    }
}
