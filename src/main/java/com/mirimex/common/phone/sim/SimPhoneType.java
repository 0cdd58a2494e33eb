package com.mirimex.common.phone.sim;

import android.telephony.TelephonyManager;

/**
 * Returns a constant indicating the device phone type. This indicates the type
 * of radio used to transmit voice calls.
 */
public enum SimPhoneType {

    /** Device definite */
    SIM_PHONE_TYPE_UNKNOWN("unkown"),
    /** GSM type phone radio */
    SIM_PPHONE_TYPE_GSM(""),
    /** CDMA type phone radio */
    SIM_PHONE_TYPE_CDMA(""),
    /** SIP phone radio */
    SIM_PHONE_TYPE_SIP("");

    /**
     * phone type of device returned from {@link TelephonyManager}
     */
    private String label = "";

    private SimPhoneType(String label) {

        this.label = label;
    }

    /**
     * get phone type by code,if provided code exist return the value,
     * otherwise return {@link #SIM_PHONE_TYPE_UNKNOWN}
     * 
     * @param code {@link TelephonyManager#getPhoneType()}
     * @return SimPhoneType
     */
    public static SimPhoneType fromCode(int code) {

        SimPhoneType type = SIM_PHONE_TYPE_UNKNOWN;
        switch (code) {

            case TelephonyManager.PHONE_TYPE_GSM:
                type = SIM_PPHONE_TYPE_GSM;
                break;
            case TelephonyManager.PHONE_TYPE_CDMA:
                type = SIM_PHONE_TYPE_CDMA;
                break;
            case TelephonyManager.PHONE_TYPE_SIP:
                type = SIM_PHONE_TYPE_SIP;
                break;
            default:
                type = SIM_PHONE_TYPE_UNKNOWN;
                break;
        }

        return type;
    }

    @Override
    public String toString() {

        return label;
    }
}
