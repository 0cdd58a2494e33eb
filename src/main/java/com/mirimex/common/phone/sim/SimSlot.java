package com.mirimex.common.phone.sim;

/**
 * SIM card slot
 */
public enum SimSlot {

    /** the first (or only) SIM slot */
    SIM1
}
