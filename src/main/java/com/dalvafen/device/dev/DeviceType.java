package com.dalvafen.device.dev;

/**
 * Kinds of device that the add-device guide treats apart from the rest. A type info of any other
 * device carries no type.
 */
public enum DeviceType {
    /**
     * A Huayi kit of several devices: its guide goes on to SelectTypeAddDevice.
     */
    MULTIPLE_HUAYI
}
