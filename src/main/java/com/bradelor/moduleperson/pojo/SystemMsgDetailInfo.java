/*
 * A plain serializable holder for one system message. Its getters and setters pass values through
 * unchanged, with no checks or parsing.
 */
package com.bradelor.moduleperson.pojo;

import java.io.Serializable;

/**
 * One system message: its title, creation time, text, push type and the target its link opens
 * ("cloudstore", "iotstore", a URL, or none).
 */
public class SystemMsgDetailInfo implements Serializable {

    private String systemMsgTitle;
    /**
     * Kept as received text; nothing here parses it into a time.
     */
    private String creatTime;
    private String systemMsgContent;
    /**
     * Read by SystemMessageActivity.openLink: empty does nothing, cloudstore and iotstore open app
     * routes, and anything else is opened as a URI.
     */
    private String goParamUrl;
    /**
     * Held as text, unlike the int message types that SystemMessageActivity sends.
     */
    private String pushType;

    public String getSystemMsgTitle() {
        return systemMsgTitle;
    }

    public void setSystemMsgTitle(String systemMsgTitle) {
        this.systemMsgTitle = systemMsgTitle;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getSystemMsgContent() {
        return systemMsgContent;
    }

    public void setSystemMsgContent(String systemMsgContent) {
        this.systemMsgContent = systemMsgContent;
    }

    public String getGoParamUrl() {
        return goParamUrl;
    }

    public void setGoParamUrl(String goParamUrl) {
        this.goParamUrl = goParamUrl;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }
}
