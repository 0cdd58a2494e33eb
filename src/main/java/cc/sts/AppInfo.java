/*
 * Reads facts about the running app from its Context: resource ids, the apk's MD5 and folder,
 * label, version, system flag, signing certificate MD5 and current process name. Each getter gives
 * "" (or 0, or false) when the context is null or the value can't be read, so callers have nothing
 * to catch. The version and signature getters share packageInfo, which looks up this app's own
 * package and turns a missing package into null. The MD5 values come from Md5Util, over the apk
 * file's bytes or the first certificate's encoded bytes.
 */
package cc.sts;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;
import java.util.List;

/**
 * Information about the running app, read from the PackageManager. Values
 * that can't be read are ""
 */
public class AppInfo {

    /**
     * @return the id of the resource name of the type, in packageName; 0 if it doesn't exist
     */
    public static int getResourceIdInPackage(Context context, String name, String type, String packageName) {
        // A null context or empty name returns 0 early, the same value getIdentifier gives for a
        // name it can't resolve.
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, packageName);
    }

    /**
     * @return md5 of the installed apk file
     */
    public static String getMd5(Context context) {
        ApplicationInfo info = context == null ? null : context.getApplicationInfo();
        if (info == null || info.sourceDir == null) {
            return "";
        }
        // Md5Util returns "" when the path is not a readable regular file, so no I/O exception
        // leaves this method.
        return Md5Util.md5(new File(info.sourceDir));
    }

    public static String getName(Context context) {
        if (context == null) {
            return "";
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context, 0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context, 0);
        // versionCode is an int, so "" appears only when the package info can't be read.
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static boolean isSystemApp(Context context) {
        // FLAG_SYSTEM is one bit of flags; any nonzero result of the AND marks a system app.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * @return md5 of the app's first signing certificate
     */
    @SuppressWarnings("deprecation")
    public static String getSignatureMd5(Context context) {
        // Without GET_SIGNATURES the signatures array is not filled, and this method would return
        // "".
        PackageInfo info = packageInfo(context, PackageManager.GET_SIGNATURES);
        Signature[] signatures = info == null ? null : info.signatures;
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        // Only the first certificate is hashed, so an app with several signers is identified by
        // whichever comes first.
        return Md5Util.md5(signatures[0].toByteArray());
    }

    /**
     * @return the folder the apk is installed in
     */
    public static String getInstallDir(Context context) {
        ApplicationInfo info = context == null ? null : context.getApplicationInfo();
        if (info == null || info.sourceDir == null) {
            return "";
        }
        // For example a sourceDir of /data/app/pkg/base.apk gives /data/app/pkg.
        String dir = new File(info.sourceDir).getParent();
        return dir == null ? "" : dir;
    }

    /**
     * @return the name of the process this code runs in
     */
    public static String getCurProcessName(Context context) {
        if (context == null) {
            return "";
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The running processes are searched for this process's pid; a missing service, a null
        // list or no match all give "".
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return "";
    }

    /**
     * Shared lookup for this app's own package: flags choose which extra fields are filled, and
     * NameNotFoundException becomes null so each caller needs one null check.
     */
    private static PackageInfo packageInfo(Context context, int flags) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
