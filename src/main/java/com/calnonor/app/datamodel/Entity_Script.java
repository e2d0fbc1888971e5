/*
 * Describes one script entry: images, an ip name, a use count, an id, labels, a like count, a
 * name, and the owning user's id and nickname. The class and both of its nested list element
 * classes implement Serializable, so a whole entry, lists included, can be Java-serialized.
 */
package com.calnonor.app.datamodel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
 * removing fields changes it, and data serialized before the change can no longer be read.
 */
public class Entity_Script implements Serializable {

    /**
     * The list fields serialize only if the list implementation assigned to them is itself
     * Serializable, as ArrayList is.
     */
    private List<ImagesListBean> imagesList;
    private String ipName;
    private int piaUseNum;
    private long playId;
    private List<PlayLabelListBean> playLabelList;
    private int playLiked;
    private String playName;
    private long userId;
    private String userNickName;

    public List<ImagesListBean> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<ImagesListBean> imagesList) {
        this.imagesList = imagesList;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public int getPiaUseNum() {
        return piaUseNum;
    }

    public void setPiaUseNum(int piaUseNum) {
        this.piaUseNum = piaUseNum;
    }

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public List<PlayLabelListBean> getPlayLabelList() {
        return playLabelList;
    }

    public void setPlayLabelList(List<PlayLabelListBean> playLabelList) {
        this.playLabelList = playLabelList;
    }

    public int getPlayLiked() {
        return playLiked;
    }

    public void setPlayLiked(int playLiked) {
        this.playLiked = playLiked;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    /**
     * This class must stay Serializable, because a non-serializable element makes serializing the
     * outer Entity_Script throw NotSerializableException.
     */
    public static class ImagesListBean implements Serializable {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Holds one label's text, and is Serializable for the same reason as ImagesListBean.
     */
    public static class PlayLabelListBean implements Serializable {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
