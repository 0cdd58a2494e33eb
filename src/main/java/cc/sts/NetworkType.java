/*
 * Maps TelephonyManager network type codes onto coarse generations, with separate members for wifi
 * and unknown, and prints each member as its short lower-case label.
 */
package cc.sts;

import android.telephony.TelephonyManager;

/**
 * Kind of data connection: wifi, or the generation of the mobile radio
 * technology reported by {@link TelephonyManager#getNetworkType()}
 */
public enum NetworkType {

    NETWORK_TYPE_UNKNOWN("unknown"),
    NETWORK_TYPE_WIFI("wifi"),
    NETWORK_TYPE_2G("2g"),
    NETWORK_TYPE_3G("3g"),
    NETWORK_TYPE_4G("4g"),
    NETWORK_TYPE_5G("5g");

    /**
     * This is what toString returns, so NETWORK_TYPE_4G prints as "4g".
     */
    private String label = "";

    private NetworkType(String label) {
        this.label = label;
    }

    /**
     * @param code {@link TelephonyManager#getNetworkType()}
     * @return the generation of that radio technology, or {@link #NETWORK_TYPE_UNKNOWN}
     */
    public static NetworkType fromCode(int code) {
        // fromCode never yields NETWORK_TYPE_WIFI. Codes not listed, including TelephonyManager's
        // own unknown code, fall to NETWORK_TYPE_UNKNOWN.
        switch (code) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NETWORK_TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NETWORK_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN, mobile-network service carried over wifi, is counted as 4G along with LTE.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NETWORK_TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_TYPE_5G;
            default:
                return NETWORK_TYPE_UNKNOWN;
        }
    }

    @Override
    public String toString() {
        return label;
    }
}
