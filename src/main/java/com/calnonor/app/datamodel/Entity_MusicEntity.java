/*
 * Holder for one background music choice: its model id, name, duration, image and file lists, plus
 * local-only state for whether it is downloaded, where it is stored and whether it is selected. It
 * is not Parcelable, so passing it between components needs some other form.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_MusicEntity {
    private String bgmusicModelId;
    private String bgmusicName;
    /**
     * Both lists are null until set, so callers iterating them need a null check first.
     */
    private List<Entity_Image> imageList;
    private List<Entity_File> fileList;
    private long bgmusicDuration;
    /**
     * Starts false, so an entity counts as not downloaded until setDownloaded(true) is called.
     */
    private boolean isDownloaded = false; //本地是否已经下载
    /**
     * Null until set, even when the downloaded flag is true, because the two fields are set
     * independently.
     */
    private String localPath; //本地音乐存储路径
    private boolean isOnFocus = false; //选择音乐

    public String getBgmusicModelId() {
        return bgmusicModelId;
    }

    public void setBgmusicModelId(String bgmusicModelId) {
        this.bgmusicModelId = bgmusicModelId;
    }

    public String getBgmusicName() {
        return bgmusicName;
    }

    public void setBgmusicName(String bgmusicName) {
        this.bgmusicName = bgmusicName;
    }

    public List<Entity_Image> getImageList() {
        return imageList;
    }

    /**
     * The setter keeps the caller's list reference itself, so later changes to that list show
     * through getImageList.
     */
    public void setImageList(List<Entity_Image> imageList) {
        this.imageList = imageList;
    }

    public List<Entity_File> getFileList() {
        return fileList;
    }

    /**
     * As with the image list, the caller's list is kept by reference rather than copied.
     */
    public void setFileList(List<Entity_File> fileList) {
        this.fileList = fileList;
    }

    public long getBgmusicDuration() {
        return bgmusicDuration;
    }

    public void setBgmusicDuration(long bgmusicDuration) {
        this.bgmusicDuration = bgmusicDuration;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
