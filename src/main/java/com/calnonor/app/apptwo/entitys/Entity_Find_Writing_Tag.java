/*
 * Holds a response with a code, a message and a list of records, where each record groups one play
 * with its label list and image list. The outer class types its list as
 * Entity_Find_Writing.DataEntity. The nested DataEntity, PlayEntity, PlayLabelListEntity and
 * ImagesListEntity declared here have a matching shape but are separate types. Every field has a
 * plain setter and getter, so nothing is validated, copied or derived, and callers read back
 * exactly the values and references they stored.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Entity_Find_Writing_Tag {

    /**
     * Kept as a String rather than a number; null until setCode is called.
     */
    private String code;
    private String message;
    /**
     * Elements are Entity_Find_Writing.DataEntity, not the DataEntity nested in this class, so
     * edits to the nested classes below do not change what getData returns. The field is null
     * until setData is called.
     */
    private List<Entity_Find_Writing.DataEntity> data;

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show through getData.
     */
    public void setData(List<Entity_Find_Writing.DataEntity> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public List<Entity_Find_Writing.DataEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing Entity_Find_Writing_Tag
     * instance, as in outer.new DataEntity(). Its own fields also use Entity_Find_Writing's nested
     * types rather than the PlayEntity, PlayLabelListEntity and ImagesListEntity declared inside
     * it.
     */
    public class DataEntity {

        /**
         * One play per record; null until setPlay is called.
         */
        private Entity_Find_Writing.DataEntity.PlayEntity play;
        /**
         * Labels and images arrive here as typed lists, while PlayEntity has fields with the same
         * names that are single Strings.
         */
        private List<Entity_Find_Writing.DataEntity.PlayLabelListEntity> playLabelList;
        private List<Entity_Find_Writing.DataEntity.ImagesListEntity> imagesList;

        public void setPlay(Entity_Find_Writing.DataEntity.PlayEntity play) {
            this.play = play;
        }

        public void setPlayLabelList(List<Entity_Find_Writing.DataEntity.PlayLabelListEntity> playLabelList) {
            this.playLabelList = playLabelList;
        }

        public void setImagesList(List<Entity_Find_Writing.DataEntity.ImagesListEntity> imagesList) {
            this.imagesList = imagesList;
        }

        public Entity_Find_Writing.DataEntity.PlayEntity getPlay() {
            return play;
        }

        public List<Entity_Find_Writing.DataEntity.PlayLabelListEntity> getPlayLabelList() {
            return playLabelList;
        }

        public List<Entity_Find_Writing.DataEntity.ImagesListEntity> getImagesList() {
            return imagesList;
        }

        /**
         * Inner class of an inner class, so an instance needs a DataEntity, which in turn needs an
         * outer Entity_Find_Writing_Tag. Holds one play's values as primitives and Strings.
         * Numeric fields read 0 and String fields read null when they were never set.
         */
        public class PlayEntity {

            /**
             * The ids playId, ipId and userId are long, but envModelId, likes and usedTimes are
             * int, so a value above 2147483647 fits only in the long fields.
             */
            private long playId;
            private String playName;
            private String ipName;
            private long ipId;
            private String auditingContent;
            private String backgroundColor;
            private String roles;
            private String userNickName;
            private int likes;
            private int playStatus;
            private int isDelete;
            private long userId;
            private int envModelId;
            private int usedTimes;
            private String content;
            /**
             * Both timestamps are stored as raw long values, with no unit conversion or formatting
             * done here.
             */
            private long createTime;
            private long modifyTime;
            /**
             * Unlike DataEntity's lists, these two are single Strings, and nothing in this class
             * parses them into PlayLabelListEntity or ImagesListEntity objects.
             */
            private String imagesList;
            private String playLabelList;

            public void setPlayId(long playId) {
                this.playId = playId;
            }

            public void setPlayName(String playName) {
                this.playName = playName;
            }

            public void setIpName(String ipName) {
                this.ipName = ipName;
            }

            public void setIpId(long ipId) {
                this.ipId = ipId;
            }

            public void setAuditingContent(String auditingContent) {
                this.auditingContent = auditingContent;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setRoles(String roles) {
                this.roles = roles;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public void setPlayStatus(int playStatus) {
                this.playStatus = playStatus;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public void setEnvModelId(int envModelId) {
                this.envModelId = envModelId;
            }

            public void setUsedTimes(int usedTimes) {
                this.usedTimes = usedTimes;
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

            public void setImagesList(String imagesList) {
                this.imagesList = imagesList;
            }

            public void setPlayLabelList(String playLabelList) {
                this.playLabelList = playLabelList;
            }

            public long getPlayId() {
                return playId;
            }

            public String getPlayName() {
                return playName;
            }

            public String getIpName() {
                return ipName;
            }

            public long getIpId() {
                return ipId;
            }

            public String getAuditingContent() {
                return auditingContent;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public String getRoles() {
                return roles;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public int getLikes() {
                return likes;
            }

            public int getPlayStatus() {
                return playStatus;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public long getUserId() {
                return userId;
            }

            public int getEnvModelId() {
                return envModelId;
            }

            public int getUsedTimes() {
                return usedTimes;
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

            public String getImagesList() {
                return imagesList;
            }

            public String getPlayLabelList() {
                return playLabelList;
            }
        }

        /**
         * Pairs a playId with a labelId under its own playLabelId. playId is the same kind of long
         * id as PlayEntity.playId, but nothing here checks that the two match.
         */
        public class PlayLabelListEntity {

            private long playLabelId;
            private long playId;
            private long labelId;
            private String content;
            /**
             * Raw long timestamps, as in PlayEntity, with no conversion applied.
             */
            private long createTime;
            private long modifyTime;
            /**
             * An int flag that is stored and returned unchanged, with no range check.
             */
            private int isDelete;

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

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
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

            public int getIsDelete() {
                return isDelete;
            }
        }

        /**
         * Holds one image row. relationId (long) and relationType (int) are stored independently,
         * and imageUrl, imageFileName and ossImageFileName are three separate Strings, none
         * computed from another.
         */
        public class ImagesListEntity {

            private long imageId;
            private long relationId;
            private int relationType;
            private String imageUrl;
            private String imageFileName;
            private String ossImageFileName;
            private long createTime;
            private long modifyTime;
            private int isDelete;
            private int imageType;
            /**
             * groupId is an int while imageId and relationId are long, so it holds a narrower
             * range than the other ids.
             */
            private int groupId;

            public void setImageId(long imageId) {
                this.imageId = imageId;
            }

            public void setRelationId(long relationId) {
                this.relationId = relationId;
            }

            public void setRelationType(int relationType) {
                this.relationType = relationType;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setImageFileName(String imageFileName) {
                this.imageFileName = imageFileName;
            }

            public void setOssImageFileName(String ossImageFileName) {
                this.ossImageFileName = ossImageFileName;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setImageType(int imageType) {
                this.imageType = imageType;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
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

            public String getImageUrl() {
                return imageUrl;
            }

            public String getImageFileName() {
                return imageFileName;
            }

            public String getOssImageFileName() {
                return ossImageFileName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public int getImageType() {
                return imageType;
            }

            public int getGroupId() {
                return groupId;
            }
        }
    }
}
