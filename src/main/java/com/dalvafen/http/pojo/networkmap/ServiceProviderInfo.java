/*
 * Holds one provider's record as plain mutable fields with a getter and setter for each. Its
 * fields match MapBaseInfo.DataInfo's, minus that class's reply_content and status, so the audit
 * answer only adds the review state to the same record. Being Serializable, it can be put in a
 * Bundle or an Intent extra.
 */
package com.dalvafen.http.pojo.networkmap;

import java.io.Serializable;
import java.util.List;

/**
 * A service provider on the service map: a merchant (role_type 1) or a repairman (role_type 2).
 * The registration screen fills one in; the cloud gives it its service_id.
 */
public class ServiceProviderInfo implements Serializable {

    /**
     * Stays 0, the int default, until a value is set.
     */
    private int service_id;
    private int role_type;
    private String name;
    private String address;
    private String mobile;
    private String description;
    private String operate_time;
    /**
     * Also 0 until set, so it cannot tell an unset value apart from zero years.
     */
    private int work_year;
    private String create_time;
    private String remark;
    /**
     * The getter returns this same list, not a copy, so a caller's changes show up in the record;
     * it is null until set.
     */
    private List<String> image_url;
    /**
     * Latitude and longitude are kept as text and must be parsed before they can be used as
     * numbers.
     */
    private String latitude;
    private String longitude;

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public int getRole_type() {
        return role_type;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public int getWork_year() {
        return work_year;
    }

    public void setWork_year(int work_year) {
        this.work_year = work_year;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getImage_url() {
        return image_url;
    }

    /**
     * Stores the caller's list itself, so later changes to that list change this record too.
     */
    public void setImage_url(List<String> image_url) {
        this.image_url = image_url;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
