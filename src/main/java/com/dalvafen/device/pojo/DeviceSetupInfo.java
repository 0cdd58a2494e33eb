package com.dalvafen.device.pojo;

import com.dalvafen.device.dev.DeviceSetupType;

import java.io.Serializable;
import java.util.List;

/**
 * What the add-device steps learn about the device being added, handed from step to step.
 */
public class DeviceSetupInfo implements Serializable {

    /**
     * Nick shown as a hint before one is made for the device.
     */
    public static String defaultNick = "IPCAM";

    private String eseeId;
    private List<String> deviceList;
    private String privateInfo;
    private String deviceNick;
    private String password;
    private String testStr;
    private DeviceSetupType type = DeviceSetupType.SERVER;
    /**
     * True when the device is added for local use only, false for remote use.
     */
    private boolean temp;

    public String getEseeId() {
        return eseeId;
    }

    public void setEseeId(String eseeId) {
        this.eseeId = eseeId;
    }

    public List<String> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
    }

    public String getPrivateInfo() {
        return privateInfo;
    }

    public void setPrivateInfo(String privateInfo) {
        this.privateInfo = privateInfo;
    }

    public String getDeviceNick() {
        return deviceNick;
    }

    public void setDeviceNick(String deviceNick) {
        this.deviceNick = deviceNick;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTestStr() {
        return testStr;
    }

    public void setTestStr(String testStr) {
        this.testStr = testStr;
    }

    public DeviceSetupType getType() {
        return type;
    }

    public void setType(DeviceSetupType type) {
        this.type = type;
    }

    public boolean isTemp() {
        return temp;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }
}
