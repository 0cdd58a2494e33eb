// Stand-in for the camera SDK (com.dalvafen.bussiness, not available): the callback through which a
// device command reports its outcome.
package com.dalvafen.bussiness.listener;

public interface CommandResultListener {

    /**
     * @param mac    the device id (UID) the command went to
     * @param result 0 on success, anything else is a failure
     * @param extra  command-specific detail
     */
    void onCommandResult(String mac, int result, int extra);
}
