// Stand-in for the camera SDK (com.dalvafen.bussiness, not available): the sink that record searches
// hand each found record to.
package com.dalvafen.bussiness.device.dispatcher;

public interface RecordEventDispatchEntry {

    /**
     * @param start     start in seconds
     * @param end       end in seconds
     * @param type      1 timed, 2 motion
     * @param storeType the cloud storage type (0 for a record on the camera)
     * @param local     true for a record on the camera, false for a cloud record
     * @return false to stop the search
     */
    boolean onRecordAvailable(int start, int end, String startName, String endName, int type,
                              String name, int storeType, String prefix, boolean local);
}
