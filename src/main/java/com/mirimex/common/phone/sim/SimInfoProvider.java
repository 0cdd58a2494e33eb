package com.mirimex.common.phone.sim;

import android.content.Context;

import cc.sts.NetworkType;

import java.util.List;

/**
 * sim card proxy
 */
public interface SimInfoProvider {

    /**
     * get sim slot and if return is null,that means network unavailable
     * 
     * @param context
     * @return
     */
    SimSlot getSlot(Context context);

    /**
     * check SIM is or not exist
     * 
     * @param context
     * @param slot
     * @return
     */
    boolean hasSim(Context context, SimSlot slot);

    /**
     * get cell id
     * 
     * @param context
     * @param slot
     * @return
     */
    String getCellId(Context context, SimSlot slot);

    /**
     * get slot indexes
     * 
     * @param context
     * @return
     */
    List<Integer> getSlotIndexes(Context context);

    /**
     * get sim card state
     * 
     * @see TelephonyManager#getSimState()
     * @param context
     * @return
     */
    SimState getSimState(Context context, SimSlot slot);

    /**
     * Returns a constant indicating whether or not there is a ICC card
     * 
     * @see TelephonyManager#hasIccCard()
     * @param context
     * @param slot
     * @return
     */
    boolean hasIccCard(Context context, SimSlot slot);

    /**
     * Returns a constant indicating the device phone type. This indicates the
     * type of radio used to transmit voice calls.
     * 
     * @see TelephonyManager#getPhoneType()
     * @param context
     * @param slot
     * @return
     */
    SimPhoneType getPhoneType(Context context, SimSlot slot);

    /**
     * Returns a constant indicating the radio technology (network type)
     * currently in use on the device for data transmission. Be sure has
     * 'READ_PHONE_STATE' or there will throw security exception
     * 
     * @see TelephonyManager#getNetworkType()
     * @param context
     * @param slot
     * @return
     */
    NetworkType getNetworkType(Context context, SimSlot slot);

    /**
     * Returns the unique subscriber ID, for example, the IMSI for a GSM phone.
     * 
     * @see TelephonyManager#getSubscriberId()
     * @param context
     * @param slot
     * @return
     */
    String getSubscriberId(Context context, SimSlot slot);

    /**
     * Returns the serial number of the SIM, if applicable.
     * 
     * @see TelephonyManager#getSimSerialNumber()
     * @param context
     * @param slot
     * @return
     */
    String getSimSerialNumber(Context context, SimSlot slot);

    /**
     * Returns the MCC+MNC (mobile country code + mobile network code) of the
     * provider of the SIM. 5 or 6 decimal digits.
     * 
     * @see TelephonyManager#getSimOperator()
     * @param context
     * @param slot
     * @return
     */
    String getSimOperator(Context context, SimSlot slot);

    /**
     * Get the numeric name (MCC+MNC) of current registered operator.
     * 
     * @see TelephonyManager#getNetworkOperator()
     * @param context
     * @param slot
     * @return
     */
    String getNetworkOperator(Context context, SimSlot slot);

    /**
     * Returns true if the device is considered roaming on the current network,
     * for GSM purposes. <br>
     * Availability: Only when user registered to a network.
     * 
     * @see TelephonyManager#isNetworkRoaming()
     * @param context
     * @param slot
     * @return
     */
    boolean isNetworkRoaming(Context context, SimSlot slot);

    /**
     * Returns the SIM operator extras
     * 
     * @param context
     * @param slot
     * @return
     */
    String getSimExtra(Context context, SimSlot slot);

    /**
     * check SIM is ready or not
     * 
     * @param context
     * @param slot
     * @return
     */
    boolean isSimReady(Context context, SimSlot slot);

    /**
     * 获得当前手机号
     * 
     * @param context
     * @param slot
     * @return
     */
    String getLine1Number(Context context, SimSlot slot);
}
