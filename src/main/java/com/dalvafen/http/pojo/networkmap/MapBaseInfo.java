package com.dalvafen.http.pojo.networkmap;

import java.io.Serializable;
import java.util.List;

/**
 * The service map's answer about one provider: ack "200" on success, and the provider's record
 * with its audit state in data.
 */
public class MapBaseInfo implements Serializable {

    private String ack;
    private DataInfo data;

    public String getAck() {
        return ack;
    }

    public DataInfo getData() {
        return data;
    }

    /**
     * A provider's record as the audit sees it. status is 0 under review, 1 passed, 2 rejected (a
     * number as the JSON parser gives it, a Double); reply_content is the reviewer's reply.
     */
    public static class DataInfo implements Serializable {
        private int service_id;
        private int role_type;
        private String name;
        private String address;
        private String mobile;
        private String description;
        private String operate_time;
        private int work_year;
        private String create_time;
        private String remark;
        private List<String> image_url;
        private String latitude;
        private String longitude;
        private String reply_content;
        private Object status;

        public int getService_id() {
            return service_id;
        }

        public int getRole_type() {
            return role_type;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDescription() {
            return description;
        }

        public String getOperate_time() {
            return operate_time;
        }

        public int getWork_year() {
            return work_year;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRemark() {
            return remark;
        }

        public List<String> getImage_url() {
            return image_url;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getReply_content() {
            return reply_content;
        }

        public Object getStatus() {
            return status;
        }
    }
}
