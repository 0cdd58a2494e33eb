package com.bravora.modulemain.pojo;

/**
 * A row of the home/away switching list: a title row (a home mode) or a content row (a device
 * being switched, with its progress).
 */
public class ChangingHomeItemInfo {

    /**
     * Where a device's switch stands.
     */
    public enum Procedure {
        Loading,
        Fail,
        Success
    }

    /** ChangingHomeRecyclerAdapter.TYPE_ITEM_TITLE or TYPE_ITEM_CONTEN. */
    private int itemType;
    /** 1 at home, anything else away. */
    private int homeType;
    private String title;
    private int progress;
    private Procedure procedure = Procedure.Loading;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Procedure getProcedure() {
        return procedure;
    }

    public void setProcedure(Procedure procedure) {
        this.procedure = procedure;
    }
}
