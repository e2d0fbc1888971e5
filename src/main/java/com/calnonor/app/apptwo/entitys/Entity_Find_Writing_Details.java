/*
 * Holds the detail response for a single record as serializable data: a string code, a message and
 * one DataEntity rather than a list. DataEntity carries the scalar fields of a play plus three
 * lists: labels, images and roles. Each RolesEntity in turn carries role models, its own image
 * list and a second image list of the same shape. All types only store and return what their
 * setters are given, with no validation, conversion or derived values. Every nested type is an
 * inner (non-static) class, so building a RoleModelListEntity needs a RolesEntity, which needs a
 * DataEntity, which needs an instance of this outer class.
 */
package com.calnonor.app.apptwo.entitys;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from this class's members; changing its
 * fields changes that value for earlier serialized forms.
 */
public class Entity_Find_Writing_Details implements Serializable {

    /**
     * Kept as text and never interpreted here; it is null until setCode is called.
     */
    private String code;
    private String message;
    /**
     * A single object, unlike the list in Entity_Find_Writing; it is null when never set, so
     * callers must check it before reading its fields.
     */
    private DataEntity data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Inner class: each instance is bound to the Entity_Find_Writing_Details it was created from,
     * written as outer.new DataEntity(). Java serialization of a DataEntity also writes that outer
     * instance, including its code and message.
     */
    public class DataEntity implements Serializable {
        /**
         * playId and userId are longs that default to 0, so a DataEntity built without setting
         * them reports id 0.
         */
        private long playId;
        private long userId;
        private String playName;
        private String content;
        /**
         * envContent and auditingContent sit beside content as three independent strings; none is
         * derived from the others.
         */
        private String envContent;
        private String auditingContent;
        private String backgroundColor;
        private long createTime;
        private long modifyTime;
        private long ipId;
        /**
         * likes, usedTimes and the other primitive fields default to 0, so a missing value reads
         * as zero and cannot be told apart from a real zero.
         */
        private int likes;
        private String ipName;
        private long envModelId;
        private int usedTimes;
        private String userNickName;
        /**
         * headImg and envContent appear here but not on the PlayEntity in Entity_Find_Writing. The
         * typed lists below also take the place of the string imagesList, roles and playLabelList
         * used there.
         */
        private String headImg;
        private int isDelete;
        /**
         * isDelete and playStatus are raw ints; no constants or checks in this class limit their
         * values.
         */
        private int playStatus;
        /**
         * The three lists are stored by reference: setters keep the caller's list and getters
         * return it unchanged, so edits through either side show in this object. Each is null
         * until set, which differs from an empty list.
         */
        private List<ImagesListEntity> imagesList;
        /**
         * Holds the roles of this play in whatever order the caller set, since roleSort on each
         * element is never used to sort here.
         */
        private List<RolesEntity> roles;
        private List<PlayLabelListEntity> playLabelList;

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setPlayName(String playName) {
            this.playName = playName;
        }

        public void setRoles(List<RolesEntity> roles) {
            this.roles = roles;
        }

        public void setPlayLabelList(List<PlayLabelListEntity> playLabelList) {
            this.playLabelList = playLabelList;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setIpName(String ipName) {
            this.ipName = ipName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setAuditingContent(String auditingContent) {
            this.auditingContent = auditingContent;
        }

        public void setPlayId(long playId) {
            this.playId = playId;
        }

        public void setUsedTimes(int usedTimes) {
            this.usedTimes = usedTimes;
        }

        public void setPlayStatus(int playStatus) {
            this.playStatus = playStatus;
        }

        public void setEnvModelId(long envModelId) {
            this.envModelId = envModelId;
        }

        public void setIpId(long ipId) {
            this.ipId = ipId;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEnvContent(String envContent) {
            this.envContent = envContent;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public void setImagesList(List<ImagesListEntity> imagesList) {
            this.imagesList = imagesList;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public String getPlayName() {
            return playName;
        }

        public List<RolesEntity> getRoles() {
            return roles;
        }

        public List<PlayLabelListEntity> getPlayLabelList() {
            return playLabelList;
        }

        public long getUserId() {
            return userId;
        }

        public String getIpName() {
            return ipName;
        }

        public String getContent() {
            return content;
        }

        public String getAuditingContent() {
            return auditingContent;
        }

        public long getPlayId() {
            return playId;
        }

        public int getUsedTimes() {
            return usedTimes;
        }

        public int getPlayStatus() {
            return playStatus;
        }

        public long getEnvModelId() {
            return envModelId;
        }

        public long getIpId() {
            return ipId;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getEnvContent() {
            return envContent;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public List<ImagesListEntity> getImagesList() {
            return imagesList;
        }

        public int getLikes() {
            return likes;
        }

        /**
         * Same fields as PlayLabelListEntity in Entity_Find_Writing but a separate type, and an
         * inner one here. An instance needs an enclosing DataEntity and cannot be assigned to or
         * from the other class.
         */
        public class PlayLabelListEntity implements Serializable{

            /**
             * playLabelId, playId and labelId are separate longs stored as given; playId here is
             * independent of DataEntity.playId and nothing copies it in.
             */
            private long playLabelId;
            private long playId;
            private long labelId;
            private String content;
            private long createTime;
            private long modifyTime;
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

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }
        }

        /**
         * Used only for DataEntity.imagesList. RolesEntity declares its own ImagesListEntity, so
         * inside RolesEntity that name means the role's class, not this one, even though the
         * fields match.
         */
        public class ImagesListEntity  implements Serializable{

            private long imageId;
            private long relationId;
            /**
             * relationType, imageType, isDelete and groupId are raw ints with no range checks in
             * this class.
             */
            private int relationType;
            private String ossImageFileName;
            private String imageUrl;
            private String imageFileName;
            private int imageType;
            private long createTime;
            /**
             * createTime and modifyTime are longs stored as given; nothing here sets them
             * automatically or keeps modifyTime at or after createTime.
             */
            private long modifyTime;
            private int isDelete;
            private int groupId;

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public int getGroupId() {
                return groupId;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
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

        /**
         * Inner class of DataEntity, so each role is bound to one DataEntity instance. It holds
         * its own playId and roleId, which nothing here checks against the enclosing DataEntity.
         */
        public class RolesEntity implements Serializable{

            /**
             * playRoleId and roleId are two separate ids with separate setters; neither is derived
             * from the other.
             */
            private long playRoleId;
            private long playId;
            private long roleId;
            private String backgroundColor;
            /**
             * roleSort is only stored; no code in this class orders the roles list by it.
             */
            private int roleSort;
            private String nickName;
            private String content;
            /**
             * models is a String kept apart from roleModelList; neither is filled from the other.
             */
            private String models;
            private List<RoleModelListEntity> roleModelList;
            /**
             * Typed as RolesEntity.ImagesListEntity, because the inner class of that name declared
             * below shadows DataEntity.ImagesListEntity within RolesEntity; an element of
             * DataEntity.imagesList cannot be added to this list.
             */
            private List<ImagesListEntity> imagesList;
            /**
             * Holds AllImageListEntity, a third type with the same fields as the image classes.
             * Values do not convert between these types, so moving an image from imagesList to
             * allImageList means building a new object.
             */
            private List<AllImageListEntity> allImageList;
            private int isDelete;
            /**
             * A plain boolean exposed as isOnFocus and setOnFocus, following the JavaBean naming
             * for booleans; it is false until set.
             */
            private boolean onFocus;
            private long createTime;
            private long modifyTime;

            public boolean isOnFocus() {
                return onFocus;
            }

            public void setOnFocus(boolean onFocus) {
                this.onFocus = onFocus;
            }

            public void setModels(String models) {
                this.models = models;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setPlayRoleId(long playRoleId) {
                this.playRoleId = playRoleId;
            }

            public void setAllImageList(List<AllImageListEntity> allImageList) {
                this.allImageList = allImageList;
            }

            public void setRoleId(long roleId) {
                this.roleId = roleId;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }


            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setRoleSort(int roleSort) {
                this.roleSort = roleSort;
            }

            public void setPlayId(long playId) {
                this.playId = playId;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setRoleModelList(List<RoleModelListEntity> roleModelList) {
                this.roleModelList = roleModelList;
            }

            public void setImagesList(List<ImagesListEntity> imagesList) {
                this.imagesList = imagesList;
            }

            public String getModels() {
                return models;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public long getPlayRoleId() {
                return playRoleId;
            }

            public List<AllImageListEntity> getAllImageList() {
                return allImageList;
            }

            public long getRoleId() {
                return roleId;
            }

            public String getNickName() {
                return nickName;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public String getContent() {
                return content;
            }

            public int getRoleSort() {
                return roleSort;
            }

            public long getPlayId() {
                return playId;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public List<RoleModelListEntity> getRoleModelList() {
                return roleModelList;
            }

            public List<ImagesListEntity> getImagesList() {
                return imagesList;
            }

            /**
             * The third image type in this file with identical fields; it is nested in
             * RolesEntity, so creating one needs a RolesEntity instance, as in role.new
             * ImagesListEntity().
             */
            public class ImagesListEntity implements Serializable{

                private long imageId;
                private long relationId;
                private int relationType;
                private String ossImageFileName;
                private String imageUrl;
                private String imageFileName;
                private int imageType;
                private long createTime;
                private long modifyTime;
                private int isDelete;
                private int groupId;

                public void setGroupId(int groupId) {
                    this.groupId = groupId;
                }

                public int getGroupId() {
                    return groupId;
                }

                public void setIsDelete(int isDelete) {
                    this.isDelete = isDelete;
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

            /**
             * Inner class of RolesEntity, three levels deep, so an instance needs a RolesEntity,
             * which itself needs a DataEntity and an outer Entity_Find_Writing_Details.
             */
            public class RoleModelListEntity  implements Serializable{

                /**
                 * The ids here (playRoleModelId, playRoleId, roleId, playId, personModelId) are
                 * stored as given; none is checked against the enclosing role or play.
                 */
                private long playRoleModelId;
                /**
                 * modelUserName is the only String field of this type and stays null until
                 * setModelUserName is called.
                 */
                private String modelUserName;
                private long playRoleId;
                private long roleId;
                private long playId;
                private long createTime;
                private long modifyTime;
                private int isDelete;
                private long personModelId;

                public void setPersonModelId(long personModelId) {
                    this.personModelId = personModelId;
                }

                public void setPlayId(long playId) {
                    this.playId = playId;
                }

                public void setPlayRoleModelId(long playRoleModelId) {
                    this.playRoleModelId = playRoleModelId;
                }

                public void setModifyTime(long modifyTime) {
                    this.modifyTime = modifyTime;
                }

                public void setPlayRoleId(long playRoleId) {
                    this.playRoleId = playRoleId;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setRoleId(long roleId) {
                    this.roleId = roleId;
                }

                public void setIsDelete(int isDelete) {
                    this.isDelete = isDelete;
                }

                public long getPlayId() {
                    return playId;
                }

                public long getModifyTime() {
                    return modifyTime;
                }

                public long getPlayRoleId() {
                    return playRoleId;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public long getRoleId() {
                    return roleId;
                }

                public int getIsDelete() {
                    return isDelete;
                }

                public long getPersonModelId() {
                    return personModelId;
                }

                public long getPlayRoleModelId() {
                    return playRoleModelId;
                }

                public String getModelUserName() {
                    return modelUserName;
                }

                public void setModelUserName(String modelUserName) {
                    this.modelUserName = modelUserName;
                }
            }

            /**
             * Same fields as RolesEntity.ImagesListEntity but a different class, so a list of one
             * type does not accept the other. It is also inner, so creation goes through a
             * RolesEntity.
             */
            public class AllImageListEntity implements Serializable{

                /**
                 * Each image class keeps its own copy of these fields, so adding a field to one of
                 * them does not add it to the others.
                 */
                private long imageId;
                private long relationId;
                private int relationType;
                private String ossImageFileName;
                private String imageUrl;
                private String imageFileName;
                private int imageType;
                private long createTime;
                private long modifyTime;
                private int isDelete;
                /**
                 * groupId is an int on every image type in this file, while relationId is a long;
                 * values are stored with no conversion.
                 */
                private int groupId;

                public void setGroupId(int groupId) {
                    this.groupId = groupId;
                }

                public int getGroupId() {
                    return groupId;
                }

                public void setIsDelete(int isDelete) {
                    this.isDelete = isDelete;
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

}
