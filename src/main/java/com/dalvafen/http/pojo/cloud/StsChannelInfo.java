package com.dalvafen.http.pojo.cloud;

/**
 * Where a channel's cloud records are stored: the object prefix, the user id and channel under
 * it, and the storage type.
 */
public class StsChannelInfo {

    private String prefix;
    private String usr_id;
    private int channel;
    private int type;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getUsr_id() {
        return usr_id;
    }

    public void setUsr_id(String usr_id) {
        this.usr_id = usr_id;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
