package cc.sts;

/**
 * The kind of the connected network
 */
public enum NetworkState {
    WIFI,
    MOBILE_DATA
}
