/*
 * Mutable record for an emoji material on top of UnityMaterialModel. It holds an id, a content
 * string, an int status and lists of images and files, and the accessors read and write these
 * fields directly.
 */
package com.calnonor.app.datamodel.unityscript;

import com.calnonor.app.datamodel.Entity_File;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.base.UnityMaterialModel;

import java.util.List;

public class EmojiModelEntity extends UnityMaterialModel {
    private long emojiModelId;
    private String content;
    /**
     * The status is an unchecked int code that reads as 0 until set.
     */
    private int emojiModelStatus;
    /**
     * Both lists are stored by reference rather than copied and stay null until set. Callers
     * iterating them must allow for null.
     */
    private List<Entity_Image> imageList;
    private List<Entity_File> fileList;

    public long getEmojiModelId() {
        return emojiModelId;
    }

    public void setEmojiModelId(long emojiModelId) {
        this.emojiModelId = emojiModelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEmojiModelStatus() {
        return emojiModelStatus;
    }

    public void setEmojiModelStatus(int emojiModelStatus) {
        this.emojiModelStatus = emojiModelStatus;
    }

    public List<Entity_Image> getImageList() {
        return imageList;
    }

    public void setImageList(List<Entity_Image> imageList) {
        this.imageList = imageList;
    }

    public List<Entity_File> getFileList() {
        return fileList;
    }

    public void setFileList(List<Entity_File> fileList) {
        this.fileList = fileList;
    }
}
