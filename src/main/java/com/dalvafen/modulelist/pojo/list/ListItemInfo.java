package com.dalvafen.modulelist.pojo.list;

/**
 * An item of the main screen's device list (a device, the add item, an ad).
 */
public interface ListItemInfo {

    /**
     * The view type the list draws the item with.
     */
    int getItemType();
}
