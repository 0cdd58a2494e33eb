/*
 * Collects device facts: locale, screen metrics, build fields, identifiers, wifi state, last known
 * location and memory. Most values come back as strings ready to place in a report. Values that
 * need a permission or a system service catch SecurityException or check for a missing service and
 * return "" instead. The private helpers memoryInfo, wifiInfo and lastLocation fetch the system
 * objects that pairs of getters share, so each getter call queries the system afresh. Methods
 * taking a Context here do not check it for null.
 */
package cc.sts;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Information about the phone, read from Android's APIs. Values that can't
 * be read (no permission, no service) are ""
 */
public class DeviceInfo {

    /**
     * Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5 = 28.0,
     * giving 28 instead of 27.
     */
    public static int dip2px(Context context, int n) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (n * density + 0.5f);
    }

    public static String language() {
        return Locale.getDefault().getLanguage();
    }

    public static String country() {
        return Locale.getDefault().getCountry();
    }

    /**
     * @return "widthxheight" in pixels
     */
    public static String screenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String density(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().density);
    }

    /**
     * @return "landscape", "portrait" or ""
     */
    public static String orientation(Context context) {
        // Any other orientation value, such as undefined, gives "".
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return "landscape";
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return "portrait";
        }
        return "";
    }

    public static String systemVersionId() {
        return Build.ID;
    }

    public static String androidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String androidLevel() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String androidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * @return the IMEI; "" from Android Q on, where apps can't read it
     */
    @SuppressWarnings("deprecation")
    public static String imei(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        // Below Q a missing phone permission surfaces as SecurityException and also yields "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String wifiMac(Context context) {
        WifiInfo info = wifiInfo(context);
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    /**
     * @return the SSID of the connected wifi, without quotes
     */
    public static String wifiName(Context context) {
        WifiInfo info = wifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        // UNKNOWN_SSID is treated the same as having no SSID at all.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // A quoted SSID such as "Home" becomes Home; the length check stops a lone quote character
        // from counting as both ends, where substring(1, 0) would throw.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * @return the phone's IPv4 address on wifi, dotted
     */
    public static String wifiPhIp(Context context) {
        WifiInfo info = wifiInfo(context);
        int ip = info == null ? 0 : info.getIpAddress();
        // 0 stands for no address, reported as "".
        if (ip == 0) {
            return "";
        }
        // The code reads the first octet from the low byte: 0x0100A8C0 gives 192.168.0.1.
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >>> 24) & 0xff);
    }

    public static String longitude(Context context) {
        Location location = lastLocation(context);
        return location == null ? "" : String.valueOf(location.getLongitude());
    }

    public static String latitude(Context context) {
        Location location = lastLocation(context);
        return location == null ? "" : String.valueOf(location.getLatitude());
    }

    @SuppressWarnings("deprecation")
    public static String cpuAbi() {
        // SUPPORTED_ABIS exists from Lollipop and lists the preferred ABI first; older releases
        // fall back to the single CPU_ABI field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS[0];
        }
        return Build.CPU_ABI;
    }

    public static String manufacturer() {
        return Build.MANUFACTURER;
    }

    public static String brand() {
        return Build.BRAND;
    }

    public static String model() {
        return Build.MODEL;
    }

    public static String product() {
        return Build.PRODUCT;
    }

    public static String hardware() {
        return Build.HARDWARE;
    }

    public static String romIdName() {
        return Build.DISPLAY;
    }

    public static String platform() {
        return "android";
    }

    public static String timeZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * @return available memory in bytes
     */
    public static String availMemory(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return info == null ? "" : String.valueOf(info.availMem);
    }

    /**
     * @return total memory in bytes
     */
    public static String totalMemory(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return info == null ? "" : String.valueOf(info.totalMem);
    }

    /**
     * Fills a fresh MemoryInfo in place; null only when the activity service is missing.
     */
    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }

    private static WifiInfo wifiInfo(Context context) {
        // The wifi service is looked up through the application context rather than the given one,
        // and a SecurityException from getConnectionInfo becomes null.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            return wm == null ? null : wm.getConnectionInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    private static Location lastLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        try {
            // Keeps the newest last fix over all enabled providers: a gps fix at time 1000 and a
            // network fix at 1500 give the network fix. A SecurityException makes the whole result
            // null, not a partial one.
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
