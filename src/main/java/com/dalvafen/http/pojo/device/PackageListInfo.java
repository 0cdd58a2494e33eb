package com.dalvafen.http.pojo.device;

import java.util.List;

/**
 * The data packages of a device's LTE card.
 */
public class PackageListInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One package; status says whether it is in use (0), available (1) or unavailable (2). name,
     * flow (the data it gives) and end_time (its last day) are what the package lists show.
     */
    public static class DataBean {
        private int status;
        private String name;
        private String flow;
        private String end_time;

        public String getName() {
            return name;
        }

        public String getFlow() {
            return flow;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
