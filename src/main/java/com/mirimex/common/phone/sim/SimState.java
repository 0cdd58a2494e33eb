/*
 * Maps TelephonyManager's integer SIM state codes to a fixed set of constants, each carrying a
 * short lower-case label that toString returns in place of the constant name.
 */
package com.mirimex.common.phone.sim;

import android.telephony.TelephonyManager;

/**
 * State of the SIM card, as {@link TelephonyManager#getSimState()} reports it
 */
public enum SimState {

    SIM_STATE_UNKNOW("unknow"),
    SIM_STATE_ABSENT("absent"),
    SIM_STATE_PIN_REQUIRED("pin required"),
    SIM_STATE_PUK_REQUIRED("puk required"),
    SIM_STATE_NETWORK_LOCKED("network locked"),
    SIM_STATE_READY("ready");

    private String label = "";

    private SimState(String label) {
        this.label = label;
    }

    /**
     * @param code {@link TelephonyManager#getSimState()}
     * @return the state, or {@link #SIM_STATE_UNKNOW} for any other code
     */
    public static SimState fromCode(int code) {
        switch (code) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return SIM_STATE_ABSENT;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                return SIM_STATE_PIN_REQUIRED;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return SIM_STATE_PUK_REQUIRED;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                return SIM_STATE_NETWORK_LOCKED;
            case TelephonyManager.SIM_STATE_READY:
                return SIM_STATE_READY;
            // Any code without a case above, such as TelephonyManager.SIM_STATE_UNKNOWN, lands
            // here.
            default:
                return SIM_STATE_UNKNOW;
        }
    }

    @Override
    public String toString() {
        // Returns the label, so concatenation and logging show e.g. "pin required" rather than
        // "SIM_STATE_PIN_REQUIRED".
        return label;
    }
}
