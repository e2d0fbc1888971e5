/*
 * Holds a response envelope as plain serializable data: a string code, a message, and a list of
 * DataEntity records. Each DataEntity bundles one PlayEntity with lists of PlayLabelListEntity and
 * ImagesListEntity. Values go in only through setters and come out only through getters, and no
 * method checks, converts or derives anything, so unset objects stay null and unset numbers stay
 * zero. PlayEntity and ImagesListEntity are inner classes, so each instance must be created
 * through a DataEntity instance, while DataEntity and PlayLabelListEntity are static and can be
 * created alone.
 */
package com.calnonor.app.apptwo.entitys;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from this class's members; adding,
 * removing or renaming a field here changes it for any previously serialized form.
 */
public class Entity_Find_Writing implements Serializable {

    /**
     * Kept as a String and never parsed here, so callers compare it as text; it is null until
     * setCode runs.
     */
    private String code;
    private String message;
    /**
     * Stored by reference: setData keeps the caller's list and getData hands the same list back,
     * so changes through either side show in this object; it is null when never set, which is not
     * the same as an empty list.
     */
    private List<DataEntity> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Static nested class, so it needs no enclosing Entity_Find_Writing instance; each one is a
     * single element of the data list.
     */
    public static class DataEntity implements Serializable {

        private PlayEntity play;
        /**
         * These two lists are the structured counterparts of the same-named String fields inside
         * PlayEntity; this class keeps them separately and never fills one from the other.
         */
        private List<PlayLabelListEntity> playLabelList;
        private List<ImagesListEntity> imagesList;

        public void setPlay(PlayEntity play) {
            this.play = play;
        }

        public void setPlayLabelList(List<PlayLabelListEntity> playLabelList) {
            this.playLabelList = playLabelList;
        }

        public void setImagesList(List<ImagesListEntity> imagesList) {
            this.imagesList = imagesList;
        }

        public PlayEntity getPlay() {
            return play;
        }

        public List<PlayLabelListEntity> getPlayLabelList() {
            return playLabelList;
        }

        public List<ImagesListEntity> getImagesList() {
            return imagesList;
        }

        /**
         * Inner (non-static) class: every instance holds a reference to the DataEntity it was
         * created from, written as dataEntity.new PlayEntity(), and Java serialization of a
         * PlayEntity also writes that enclosing DataEntity.
         */
        public class PlayEntity implements Serializable{

            private long playId;
            private long userId;
            private String playName;
            private String content;
            /**
             * A plain String, unlike the List of ImagesListEntity beside it in DataEntity; nothing
             * here splits or parses it.
             */
            private String imagesList;
            private String backgroundColor;
            private long createTime;
            private long modifyTime;
            private long ipId;
            /**
             * likes, usedTimes and the other int and long fields default to 0 when never set, so a
             * zero value does not tell "unset" apart from a real zero.
             */
            private int likes;
            private String ipName;
            private long envModelId;
            private int usedTimes;
            private String userNickName;
            /**
             * Also a String here, while DataEntity.playLabelList is a typed list with the same
             * name; the two are independent.
             */
            private String playLabelList;
            private String roles;
            private String auditingContent;
            private int playStatus;
            /**
             * playLiked, playStatus and isDelete are raw ints; no constants or checks in this
             * class restrict their values.
             */
            private int playLiked;
            private int isDelete;

            public int getPlayLiked() {
                return playLiked;
            }

            public void setPlayLiked(int playLiked) {
                this.playLiked = playLiked;
            }

            public String getAuditingContent() {
                return auditingContent;
            }

            public long getPlayId() {
                return playId;
            }

            public void setPlayStatus(int playStatus) {
                this.playStatus = playStatus;
            }

            public void setAuditingContent(String auditingContent) {
                this.auditingContent = auditingContent;
            }

            public int getPlayStatus() {
                return playStatus;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setPlayId(long playId) {
                this.playId = playId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public void setPlayName(String playName) {
                this.playName = playName;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setImagesList(String imagesList) {
                this.imagesList = imagesList;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setIpId(long ipId) {
                this.ipId = ipId;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public void setIpName(String ipName) {
                this.ipName = ipName;
            }

            public void setEnvModelId(long envModelId) {
                this.envModelId = envModelId;
            }

            public void setUsedTimes(int usedTimes) {
                this.usedTimes = usedTimes;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public void setPlayLabelList(String playLabelList) {
                this.playLabelList = playLabelList;
            }

            public void setRoles(String roles) {
                this.roles = roles;
            }

            public long getUserId() {
                return userId;
            }

            public String getPlayName() {
                return playName;
            }

            public String getContent() {
                return content;
            }

            public String getImagesList() {
                return imagesList;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public long getIpId() {
                return ipId;
            }

            public int getLikes() {
                return likes;
            }

            public String getIpName() {
                return ipName;
            }

            public long getEnvModelId() {
                return envModelId;
            }

            public int getUsedTimes() {
                return usedTimes;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public String getPlayLabelList() {
                return playLabelList;
            }

            public String getRoles() {
                return roles;
            }
        }

        /**
         * Static, unlike its sibling types, so it can be created directly without a DataEntity;
         * its playId is set on its own and is not checked against the PlayEntity in the same
         * DataEntity.
         */
        public static class PlayLabelListEntity implements Serializable{

            private long playLabelId;
            private long playId;
            private long labelId;
            private String content;
            private long createTime;
            private long modifyTime;
            private int isDelete;

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setPlayLabelId(long playLabelId) {
                this.playLabelId = playLabelId;
            }

            public void setPlayId(long playId) {
                this.playId = playId;
            }

            public void setLabelId(long labelId) {
                this.labelId = labelId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public long getPlayLabelId() {
                return playLabelId;
            }

            public long getPlayId() {
                return playId;
            }

            public long getLabelId() {
                return labelId;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getModifyTime() {
                return modifyTime;
            }
        }

        /**
         * An inner class like PlayEntity, so each instance needs an enclosing DataEntity. It is a
         * separate type from the same-named classes in Entity_Find_Writing_Details, so values
         * cannot be assigned between them.
         */
        public class ImagesListEntity implements Serializable{

            private long imageId;
            private long relationId;
            /**
             * relationType, imageType and groupId are plain ints with no checks; relationId is a
             * long stored as given.
             */
            private int relationType;
            /**
             * ossImageFileName, imageUrl and imageFileName are three independent strings; none is
             * derived from another.
             */
            private String ossImageFileName;
            private String imageUrl;
            private String imageFileName;
            private int imageType;
            private long createTime;
            private long modifyTime;
            private int isDelete;
            private int groupId;

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public int getGroupId() {
                return groupId;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setImageId(long imageId) {
                this.imageId = imageId;
            }

            public void setRelationId(long relationId) {
                this.relationId = relationId;
            }

            public void setRelationType(int relationType) {
                this.relationType = relationType;
            }

            public void setOssImageFileName(String ossImageFileName) {
                this.ossImageFileName = ossImageFileName;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setImageFileName(String imageFileName) {
                this.imageFileName = imageFileName;
            }

            public void setImageType(int imageType) {
                this.imageType = imageType;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public long getImageId() {
                return imageId;
            }

            public long getRelationId() {
                return relationId;
            }

            public int getRelationType() {
                return relationType;
            }

            public String getOssImageFileName() {
                return ossImageFileName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getImageFileName() {
                return imageFileName;
            }

            public int getImageType() {
                return imageType;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getModifyTime() {
                return modifyTime;
            }
        }
    }
}
