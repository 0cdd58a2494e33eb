/*
 * Answers SIM and network questions from the system TelephonyManager while supporting a single
 * slot. Only SimSlot.SIM1 can report a ready SIM, and every other slot reads as absent. Most
 * getters first pass isManagerAvailable, which runs isSimSlotReady, hasSim and getSimState, so
 * they return null, false or an unknown enum unless SIM1 is READY. The cell, subscriber, serial
 * and line-number getters return an empty string on Android Q and later before touching the
 * manager. Every method is synchronized on the instance, so nested calls re-enter the same monitor
 * and separate callers are serialized.
 */
package com.mirimex.common.phone.sim;

import android.content.Context;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

import cc.sts.NetworkState;
import cc.sts.NetworkType;
import cc.sts.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * SIM info provider backed by TelephonyManager. Make sure phone state
 * permission is allowed
 */
public class TelephonySimProvider implements SimInfoProvider {

    /**
     * check TelephonyManager is or not avaliable
     * 
     * @param tm
     * @param context
     * @param slot
     * @return
     */
    private synchronized boolean isManagerAvailable(TelephonyManager tm, Context context,
            SimSlot slot) {
        // The slot checks run first and already query the system service through getSimState. A
        // null manager there makes the state UNKNOW, so evaluation usually stops before tm is
        // tested.
        return isSimSlotReady(context, slot) && tm != null;
    }

    /**
     * check context an slot is normal param
     * 
     * @param context
     * @param slot
     * @return
     */
    private synchronized boolean isContextAndSlotValid(Context context, SimSlot slot) {

        return context != null && slot != null;
    }

    /**
     * 获取TelephonyManager
     * 
     * @param context
     * @return
     */
    public synchronized TelephonyManager getTelephonyManager(Context context) {

        // Looks the service up on every call instead of caching it. A null context gives null.
        return context != null ? (TelephonyManager)context
                .getSystemService(Context.TELEPHONY_SERVICE) : null;
    }

    @Override
    public synchronized SimSlot getSlot(Context context) {

        // Returns SIM1 only when that SIM is READY and mobile data reports DATA_CONNECTED.
        // Otherwise it returns null, even while Wi-Fi is connected, because only the mobile data
        // state is checked.
        SimSlot currentSlot = null;
        if (context == null) {
            return currentSlot;
        }

        TelephonyManager tm = getTelephonyManager(context);
        if (tm == null) {
            return currentSlot;
        }

        if (isSimReady(context, SimSlot.SIM1) && tm.getDataState() == TelephonyManager.DATA_CONNECTED) {
            currentSlot = SimSlot.SIM1;
        }

        return currentSlot;
    }

    @Override
    public synchronized boolean hasSim(Context context, SimSlot slot) {

        SimState state = getSimState(context, slot);
        // Every state other than these two counts as present, including states that are not READY.
        return SimState.SIM_STATE_ABSENT != state && SimState.SIM_STATE_UNKNOW != state;
    }

    @Override
    public synchronized String getCellId(Context context, SimSlot slot) {
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        // On Q and later this returns an empty string before any context check or TelephonyManager
        // access.
        if (sdkVersion >= android.os.Build.VERSION_CODES.Q) {
            return "";
        }

        if (!isContextAndSlotValid(context, slot)) {
            return "";
        }

        CellLocation cellLocation = getCellLocation(context);
        String result = "";
        if (cellLocation != null) {
            // The text format depends on the phone type. getPhoneType gives UNKNOWN unless SIM1 is
            // ready, so SimInfoManager receives UNKNOWN in that case.
            result = SimInfoManager.getCellLocation(cellLocation, getPhoneType(context, slot));
        }
        return result;
    }

    @Override
    public synchronized List<Integer> getSlotIndexes(Context context) {
        List<Integer> slotIndexes = null;

        // Reports index 0 only when SIM1 is ready. Otherwise the result is null, not an empty
        // list.
        if (isSimReady(context, SimSlot.SIM1)) {
            slotIndexes = new ArrayList<Integer>();
            slotIndexes.add(0);
        }

        return slotIndexes;
    }

    @Override
    public synchronized SimState getSimState(Context context, SimSlot slot) {

        SimState result = null;
        // A null context or slot maps to UNKNOW, so hasSim and isSimReady both come out false.
        if (!isContextAndSlotValid(context, slot)) {
            return SimState.SIM_STATE_UNKNOW;
        }

        if (slot == SimSlot.SIM1) {
            TelephonyManager tm = getTelephonyManager(context);
            if (tm != null) {
                result = SimState.fromCode(tm.getSimState());
            }
        } else {
            result = SimState.SIM_STATE_ABSENT;
        }

        // A null manager leaves result null, and it is turned into UNKNOW here so callers never
        // see null.
        if (result == null) {
            result = SimState.SIM_STATE_UNKNOW;
        }

        return result;
    }

    /**
     * Returns the current location of the device. <br>
     * Return null if network disabled
     * 
     * @param context
     * @return
     */
    public synchronized CellLocation getCellLocation(Context context) {

        // Unlike the other getters, this skips the SIM-state checks and asks the manager directly.
        // A null context gives null.
        return context != null ? getTelephonyManager(context).getCellLocation() : null;
    }

    @Override
    public synchronized boolean hasIccCard(Context context, SimSlot slot) {

        boolean has = false;

        TelephonyManager tm = getTelephonyManager(context);
        if (isManagerAvailable(tm, context, slot)) {
            has = tm.hasIccCard();
        }

        return has;
    }

    private synchronized String getPhoneTypeName(Context context, SimSlot slot) {

        String result = null;

        TelephonyManager tm = getTelephonyManager(context);
        if (isManagerAvailable(tm, context, slot)) {
            // The int phone type becomes a string here and is parsed back in getPhoneType. A null
            // string marks an unavailable manager.
            result = String.valueOf(tm.getPhoneType());
        }

        return result;
    }

    @Override
    public synchronized SimPhoneType getPhoneType(Context context, SimSlot slot) {

        String name = getPhoneTypeName(context, slot);
        if (name == null) {
            return SimPhoneType.SIM_PHONE_TYPE_UNKNOWN;
        }
        // The code is mapped by SimPhoneType.fromCode. For example, PHONE_TYPE_CDMA gives
        // SIM_PHONE_TYPE_CDMA, and any unlisted code gives SIM_PHONE_TYPE_UNKNOWN.
        Integer code = Integer.valueOf(name);
        return SimPhoneType.fromCode(code);
    }

    private synchronized String getNetworkTypeName(Context context, SimSlot slot) {

        String result = null;

        TelephonyManager tm = getTelephonyManager(context);
        if (isManagerAvailable(tm, context, slot)) {
            result = String.valueOf(tm.getNetworkType());
        }
        return result;
    }

    @Override
    public synchronized NetworkType getNetworkType(Context context, SimSlot slot) {

        String name = getNetworkTypeName(context, slot);
        if (name == null) {
            return NetworkType.NETWORK_TYPE_UNKNOWN;
        }
        // Same round trip as the phone type. The platform int is mapped by NetworkType.fromCode,
        // and the unavailable case has already returned NETWORK_TYPE_UNKNOWN.
        Integer code = Integer.valueOf(name);
        return NetworkType.fromCode(code);
    }

    @Override
    public synchronized String getSubscriberId(Context context, SimSlot slot) {

        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        if (sdkVersion >= android.os.Build.VERSION_CODES.Q) {
            return "";
        }

        // Below Q, a SIM1 that is not ready gives null here rather than an empty string.
        String id = null;

        TelephonyManager tm = getTelephonyManager(context);
        if (isManagerAvailable(tm, context, slot)) {
            id = tm.getSubscriberId();
        }
        return id;
    }

    @Override
    public synchronized String getSimSerialNumber(Context context, SimSlot slot) {
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        if (sdkVersion >= android.os.Build.VERSION_CODES.Q) {
            return "";
        }
        String sn = null;

        TelephonyManager tm = getTelephonyManager(context);
        if (isManagerAvailable(tm, context, slot)) {
            sn = tm.getSimSerialNumber();
        }
        return sn;
    }

    @Override
    public synchronized String getSimOperator(Context context, SimSlot slot) {
        // Null unless SIM1 is ready. Otherwise this is the manager's SIM operator string.
        String operator = null;

        TelephonyManager tm = getTelephonyManager(context);
        if (isManagerAvailable(tm, context, slot)) {
            operator = tm.getSimOperator();
        }
        return operator;
    }

    @Override
    public synchronized String getNetworkOperator(Context context, SimSlot slot) {
        String operator = null;

        TelephonyManager tm = getTelephonyManager(context);
        if (isManagerAvailable(tm, context, slot)) {
            operator = tm.getNetworkOperator();
        }
        return operator;
    }

    @Override
    public synchronized boolean isNetworkRoaming(Context context, SimSlot slot) {
        // False both when not roaming and when SIM1 is not ready, so the two cases cannot be told
        // apart.
        boolean is = false;

        TelephonyManager tm = getTelephonyManager(context);
        if (isManagerAvailable(tm, context, slot)) {
            is = tm.isNetworkRoaming();
        }

        return is;
    }

    @Override
    public synchronized String getSimExtra(Context context, SimSlot slot) {

        // Always null and reads nothing from the device.
        return null;
    }

    @Override
    public synchronized boolean isSimReady(Context context, SimSlot slot) {

        // Only the READY state counts. Every other state, including UNKNOW for bad input, gives
        // false.
        return getSimState(context, slot) == SimState.SIM_STATE_READY;
    }

    /**
     * check sim slot is ready
     * 
     * @param context
     * @param slot
     * @return
     */
    private synchronized boolean isSimSlotReady(Context context, SimSlot slot) {
        // Evaluated left to right and short-circuits, so a slot other than SIM1 returns false
        // before any telephony query.
        return context != null && slot != null && SimSlot.SIM1 == slot && hasSim(context, slot)
                        && isSimReady(context, slot);
    }

    /**
     * get current connection type
     * 
     * @param context
     * @param slot
     * @return
     */
    public synchronized NetworkType getConnectionType(Context context, SimSlot slot) {

        // Wi-Fi takes priority. On mobile data the radio type comes from getNetworkType, which
        // stays UNKNOWN unless SIM1 is ready. No connection or a null context gives UNKNOWN.
        NetworkType type = NetworkType.NETWORK_TYPE_UNKNOWN;

        if (context != null) {

            if (NetworkUtil.getNetworkState(context) == NetworkState.WIFI) {
                type = NetworkType.NETWORK_TYPE_WIFI;

            } else if (NetworkUtil.getNetworkState(context) == NetworkState.MOBILE_DATA) {
                type = getNetworkType(context, slot);
            }
        }

        return type;
    }

    @Override
    public synchronized String getLine1Number(Context context, SimSlot slot) {
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        if (sdkVersion >= android.os.Build.VERSION_CODES.Q) {
            return "";
        }

        String number = null;
        // Below Q, an invalid context or slot gives null rather than the empty string returned on
        // Q and later, so callers must handle both.
        if (!isContextAndSlotValid(context, slot)) {
            return number;
        }

        TelephonyManager tm = getTelephonyManager(context);
        if (isManagerAvailable(tm, context, slot)) {
            number = tm.getLine1Number();
        }
        return number;
    }
}
