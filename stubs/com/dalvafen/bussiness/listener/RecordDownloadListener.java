// Stand-in for the camera SDK (com.dalvafen.bussiness, not available): the callback through which a
// record download reports its progress and outcome, on the main thread.
package com.dalvafen.bussiness.listener;

public interface RecordDownloadListener {

    /**
     * @param downloaded bytes written so far
     * @param total      bytes the whole download writes
     */
    void onDownloadProgress(String mac, long downloaded, long total);

    /**
     * @param result 0 done, 1 stopped, -1 failed (no such record, or the file can't be written)
     */
    void onDownloadResult(String mac, int result);
}
