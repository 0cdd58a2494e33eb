package cc.sts;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Which kind of network the phone is connected through
 */
public class NetworkUtil {

    /**
     * @param context
     * @return WIFI or MOBILE_DATA for a connected network of that kind, otherwise null
     */
    public static NetworkState getNetworkState(Context context) {
        NetworkInfo info = NetUtil.activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return null;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkState.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkState.MOBILE_DATA;
            default:
                return null;
        }
    }
}
