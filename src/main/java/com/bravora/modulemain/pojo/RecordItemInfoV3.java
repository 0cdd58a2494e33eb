package com.bravora.modulemain.pojo;

/**
 * One record in the video download lists: where it is (recordType 0 in the cloud, 1 on the
 * device's card), its kind (type 1 timed, else motion), its time (seconds), and its download state:
 * picked (selected, with its place in the download order), progress in percent, downloaded (and the
 * file it went to).
 */
public class RecordItemInfoV3 {

    private int mStartTime;
    private int mEndTime;
    private int mRecordType;
    private int mType;
    private String mThumbnail;
    /** A cloud record's name, as its day's index lists it. */
    private String mName;
    private String mLocalPath;
    private boolean mSelected;
    private boolean mDownloaded;
    private int mDownloadIndex;
    private int mDownloadProcess;

    public RecordItemInfoV3(int startTime, int endTime, int recordType, int type) {
        mStartTime = startTime;
        mEndTime = endTime;
        mRecordType = recordType;
        mType = type;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    /**
     * @return the length in seconds
     */
    public int getDuration() {
        return mEndTime - mStartTime;
    }

    public int getRecordType() {
        return mRecordType;
    }

    public int getType() {
        return mType;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public void setThumbnail(String thumbnail) {
        mThumbnail = thumbnail;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public void setLocalPath(String localPath) {
        mLocalPath = localPath;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public boolean isDownloaded() {
        return mDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        mDownloaded = downloaded;
    }

    public int getDownloadIndex() {
        return mDownloadIndex;
    }

    public void setDownloadIndex(int downloadIndex) {
        mDownloadIndex = downloadIndex;
    }

    public int getDownloadProcess() {
        return mDownloadProcess;
    }

    public void setDownloadProcess(int downloadProcess) {
        mDownloadProcess = downloadProcess;
    }
}
