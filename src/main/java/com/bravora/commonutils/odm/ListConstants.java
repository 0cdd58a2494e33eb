package com.bravora.commonutils.odm;

/**
 * Style switches of the app's ODM (branded) builds. This build is the plain one: all are off.
 */
public class ListConstants {

    /** The branded look of lists and title bars. */
    public static boolean ODM_STYLE = false;

    /** The branded spacing between list items, without the rest of the branded look. */
    public static boolean ODM_DIFFERENT_STYLE = false;

    /** The branded "add device" item at the end of the device list. */
    public static boolean ODM_ADD_ITEM = false;
}
