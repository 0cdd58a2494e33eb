// Stand-in for the camera SDK (com.dalvafen.bussiness, not available): the sink that record searches
// hand each found record to.
package com.dalvafen.bussiness.device.dispatcher;

public interface RecordEventDispatchEntry {

    /**
     * @return false to stop the search
     */
    boolean onRecordAvailable(int start, int end, String startName, String endName, int type,
                              String name, int channelType, String prefix, boolean local);
}
