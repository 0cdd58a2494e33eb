package com.mirimex.common.phone.sim;

import android.telephony.CellLocation;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

/**
 * Reads SIM and cell details
 */
public class SimInfoManager {

    /**
     * @param location the cell the phone is on
     * @param type the phone's radio type
     * @return the cell id (GSM) or base station id (CDMA), "" if unknown
     */
    public static String getCellLocation(CellLocation location, SimPhoneType type) {
        if (type == SimPhoneType.SIM_PPHONE_TYPE_GSM && location instanceof GsmCellLocation) {
            int cid = ((GsmCellLocation) location).getCid();
            return cid == -1 ? "" : String.valueOf(cid);
        }
        if (type == SimPhoneType.SIM_PHONE_TYPE_CDMA && location instanceof CdmaCellLocation) {
            int id = ((CdmaCellLocation) location).getBaseStationId();
            return id == -1 ? "" : String.valueOf(id);
        }
        return "";
    }
}
