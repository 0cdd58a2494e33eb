package com.bravora.modulemain.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * The map apps a provider's address is navigated with (Baidu and Gaode/AMap): whether they are
 * installed, the conversion from Baidu's BD-09 coordinates to GCJ-02, and the Intents that open
 * their route planning.
 */
public class MapUtil {

    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    private static boolean isInstalled(String packageName) {
        try {
            ApplicationHelper.getInstance().getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * BD-09 (Baidu) to GCJ-02 (Gaode, national standard): removes Baidu's offset of the point.
     */
    public static LatLng BD09ToGCJ02(LatLng bd) {
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    /**
     * Opens Baidu map's driving route from the start (the user's own position when its name is
     * null) to the destination; both points in GCJ-02.
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (sname != null) {
            uri.append("origin=latlng:").append(slat).append(',').append(slon)
                    .append("|name:").append(Uri.encode(sname)).append('&');
        }
        uri.append("destination=latlng:").append(dlat).append(',').append(dlon)
                .append("|name:").append(Uri.encode(dname == null ? "" : dname))
                .append("&coord_type=gcj02&mode=driving&src=").append(context.getPackageName());
        open(context, PN_BAIDU_MAP, uri.toString());
    }

    /**
     * Opens Gaode map's driving route from the start (the user's own position when its name is
     * null) to the destination; both points in GCJ-02.
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(context.getPackageName());
        if (sname != null) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon)
                    .append("&sname=").append(Uri.encode(sname));
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(Uri.encode(dname == null ? "" : dname))
                .append("&dev=0&t=0");
        open(context, PN_GAODE_MAP, uri.toString());
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
