/*
 * Pairs each runtime permission with a check through ContextCompat and a request through
 * ActivityCompat. A request only asks: the user's answer comes back later to the activity, so
 * callers check first, request when the check fails, and read the outcome in the result callback.
 * When the user has refused and the system no longer asks, gotoPermissionPage sends them to the
 * app's settings screen instead.
 */
package com.bravora.commonutils.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks and requests the runtime permissions. Each request uses the code that its callers look
 * for in onRequestPermissionsResult.
 */
public class PermissionUtil {

    /**
     * The three values must stay different from one another, since a single result callback tells
     * the answers apart by the code alone.
     */
    private static final int REQUEST_CODE_SD_CARD_WRITE = 101;
    private static final int REQUEST_CODE_CAMERA = 0x67;
    private static final int REQUEST_CODE_RECORD = 104;

    public static boolean isHasCameraPermission(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    public static void requestCameraPermission(Activity activity) {
        // Returns at once; the granted or refused result arrives in the activity's
        // onRequestPermissionsResult with REQUEST_CODE_CAMERA.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
    }

    public static boolean isHasRecordPermission(Context context) {
        return isGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    public static void requestRecordPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_RECORD);
    }

    public static boolean isHasSDCardWritePermission(Context context) {
        return isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestSDCardWrite(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_SD_CARD_WRITE);
    }

    /**
     * Opens the system page of this app's details, where the user grants what was refused.
     */
    public static void gotoPermissionPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK; from an activity, the settings page joins its task and Back
        // returns there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isGranted(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED, including a denial, counts as not granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
