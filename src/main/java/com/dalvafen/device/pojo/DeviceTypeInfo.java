/*
 * Holds what the add-device guide needs to show one kind of device. The type and target screen are
 * fixed by the constructor, and the rest is filled in by setters.
 */
package com.dalvafen.device.pojo;

import com.dalvafen.device.dev.DeviceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A kind of device as the add-device guide shows it: guide and reset images and texts (resource
 * ids), image sizes as "<width>x<height>" in dp, and the screen that adds it.
 */
public class DeviceTypeInfo implements Serializable {

    /**
     * Stored as given; the constructor accepts null.
     */
    private DeviceType type;
    private Class<?> targetClass;
    private int resetId;
    /**
     * The lists start empty, not null, but a setter may replace one with null.
     */
    private List<Integer> resetTextIds = new ArrayList<>();
    private List<Integer> guideIds = new ArrayList<>();
    private List<Integer> guideTextIds = new ArrayList<>();
    private List<Integer> guideBtns = new ArrayList<>();
    /**
     * Size strings are kept as given; nothing here parses them.
     */
    private String resetImageSize;
    private String lightFlashImageSize;
    private boolean supportLightFlash;

    /**
     * resetId stays 0 and supportLightFlash false until set.
     */
    public DeviceTypeInfo(DeviceType type, Class<?> targetClass) {
        this.type = type;
        this.targetClass = targetClass;
    }

    public DeviceType getType() {
        return type;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public int getResetId() {
        return resetId;
    }

    public void setResetId(int resetId) {
        this.resetId = resetId;
    }

    /**
     * The getters return the held lists themselves, so a caller adding to one changes this info.
     */
    public List<Integer> getResetTextIds() {
        return resetTextIds;
    }

    public void setResetTextIds(List<Integer> resetTextIds) {
        this.resetTextIds = resetTextIds;
    }

    public List<Integer> getGuideIds() {
        return guideIds;
    }

    public void setGuideIds(List<Integer> guideIds) {
        this.guideIds = guideIds;
    }

    public List<Integer> getGuideTextIds() {
        return guideTextIds;
    }

    public void setGuideTextIds(List<Integer> guideTextIds) {
        this.guideTextIds = guideTextIds;
    }

    public List<Integer> getGuideBtns() {
        return guideBtns;
    }

    public void setGuideBtns(List<Integer> guideBtns) {
        this.guideBtns = guideBtns;
    }

    public String getResetImageSize() {
        return resetImageSize;
    }

    public void setResetImageSize(String resetImageSize) {
        this.resetImageSize = resetImageSize;
    }

    public String getLightFlashImageSize() {
        return lightFlashImageSize;
    }

    public void setLightFlashImageSize(String lightFlashImageSize) {
        this.lightFlashImageSize = lightFlashImageSize;
    }

    public boolean isSupportLightFlash() {
        return supportLightFlash;
    }

    public void setSupportLightFlash(boolean supportLightFlash) {
        this.supportLightFlash = supportLightFlash;
    }

    /**
     * True when the type has guide texts to show before it is added.
     */
    public boolean hasGuidePage() {
        // Checks only guideTextIds: guide images in guideIds with no texts give false, and a null
        // list set through setGuideTextIds counts as empty.
        return guideTextIds != null && !guideTextIds.isEmpty();
    }
}
