/*
 * Holds one branch video entry, an id and two flags plus script text, two file urls and an item
 * name, and parcels it in a fixed order. The id and the two flags are primitives written directly
 * with no presence byte, so they default to 0 and can never be null. modifyVideoFlag appears in
 * neither writeToParcel nor the Parcel constructor, so a copy rebuilt through CREATOR always has
 * it null.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class BranchVideoListBean implements Parcelable {

    /**
     * interactionVideoExId : 0
     * videoHaveWords : 0
     * videoHaveHumanVoice : 0
     * scriptContent : string
     * fileUrl : string
     * fileUrl_L : string
     * itemName : string
     */

    private long interactionVideoExId;
    /**
     * videoHaveWords and videoHaveHumanVoice are plain ints; the parcel code does not restrict
     * their values.
     */
    private int videoHaveWords;
    private int videoHaveHumanVoice;
    private String scriptContent;
    private String fileUrl;
    private String fileUrl_L;
    private String itemName;
    //本地属性，不参与序列化
    private Object modifyVideoFlag;

    public BranchVideoListBean() {
    }


    /**
     * Reads the long, the two ints and then the four strings, the exact order of writeToParcel;
     * any change to one side needs the same change on the other.
     */
    protected BranchVideoListBean(Parcel in) {
        interactionVideoExId = in.readLong();
        videoHaveWords = in.readInt();
        videoHaveHumanVoice = in.readInt();
        scriptContent = in.readString();
        fileUrl = in.readString();
        fileUrl_L = in.readString();
        itemName = in.readString();
    }

    public static final Creator<BranchVideoListBean> CREATOR = new Creator<BranchVideoListBean>() {
        @Override
        public BranchVideoListBean createFromParcel(Parcel in) {
            return new BranchVideoListBean(in);
        }

        @Override
        public BranchVideoListBean[] newArray(int size) {
            return new BranchVideoListBean[size];
        }
    };

    public long getInteractionVideoExId() {
        return interactionVideoExId;
    }

    public void setInteractionVideoExId(long interactionVideoExId) {
        this.interactionVideoExId = interactionVideoExId;
    }

    public int getVideoHaveWords() {
        return videoHaveWords;
    }

    public void setVideoHaveWords(int videoHaveWords) {
        this.videoHaveWords = videoHaveWords;
    }

    public int getVideoHaveHumanVoice() {
        return videoHaveHumanVoice;
    }

    public void setVideoHaveHumanVoice(int videoHaveHumanVoice) {
        this.videoHaveHumanVoice = videoHaveHumanVoice;
    }

    public String getScriptContent() {
        return scriptContent;
    }

    public void setScriptContent(String scriptContent) {
        this.scriptContent = scriptContent;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileUrl_L() {
        return fileUrl_L;
    }

    public void setFileUrl_L(String fileUrl_L) {
        this.fileUrl_L = fileUrl_L;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * Returns null on any instance that came out of a Parcel, whatever the sending instance held.
     */
    public Object getModifyVideoFlag() {
        return modifyVideoFlag;
    }

    public void setModifyVideoFlag(Object modifyVideoFlag) {
        this.modifyVideoFlag = modifyVideoFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(interactionVideoExId);
        dest.writeInt(videoHaveWords);
        dest.writeInt(videoHaveHumanVoice);
        dest.writeString(scriptContent);
        dest.writeString(fileUrl);
        dest.writeString(fileUrl_L);
        dest.writeString(itemName);
    }
}
