package com.dalvafen.device.listener;

/**
 * Told when the setup tasks of an added device have all run.
 */
public interface OnTaskChangedListener {
    void onTaskFinish();
}
