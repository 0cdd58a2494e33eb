/*
 * Reports whether the phone has a connected active network, through activeNetwork, which
 * NetworkUtil also uses to classify the connection.
 */
package cc.sts;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network connectivity
 */
public class NetUtil {

    /**
     * @param ctx
     * @return true if there is an active, connected network
     */
    public static boolean isConnected(Context ctx) {
        NetworkInfo info = activeNetwork(ctx);
        return info != null && info.isConnected();
    }

    /**
     * Package-private so NetworkUtil can share it; a null context, a missing service or a
     * SecurityException all give null, which isConnected reads as offline.
     */
    static NetworkInfo activeNetwork(Context ctx) {
        if (ctx == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            Logger.e("activeNetwork: " + e.getMessage());
            return null;
        }
    }
}
