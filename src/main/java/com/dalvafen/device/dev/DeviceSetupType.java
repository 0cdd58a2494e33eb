package com.dalvafen.device.dev;

/**
 * How a device is set up: added to the user's account on the server, or kept by one user alone.
 */
public enum DeviceSetupType {
    SERVER,
    MONOPOLY
}
