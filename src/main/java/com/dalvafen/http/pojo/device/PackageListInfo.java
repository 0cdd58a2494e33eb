package com.dalvafen.http.pojo.device;

/**
 * The data packages of a device's LTE card.
 */
public class PackageListInfo {

    /**
     * One package; status says whether it is in use (0), available (1) or unavailable (2).
     */
    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
