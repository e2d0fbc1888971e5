/*
 * Holds one play record as a plain serializable bean: top-level fields describe the play, the
 * RolesEntity objects in roles describe its roles, and each role carries its own image lists and
 * role-model links. Every class here only stores and returns values through matching setters and
 * getters, with no validation, defaults or derived fields, so whatever fills the object decides
 * its content. The nested types are inner (non-static) classes, so each instance is tied to an
 * enclosing object: a role needs a WritingPlayDataEntity, and a role's image or model entry needs
 * a RolesEntity. No call order is required; unset references stay null and unset numbers stay
 * zero.
 */
package com.calnonor.app.apptwo.entitys;

import com.calnonor.app.datamodel.base.Object_Label;

import java.io.Serializable;
import java.util.List;

/**
 * 剧情库 的数据
 */
public class WritingPlayDataEntity implements Serializable {


    /**
     * Kept as an unparsed String; nothing here checks its format, and RolesEntity has its own
     * field of the same name that is stored separately from this one.
     */
    private String backgroundColor;

    private String headImg;

    /**
     * An int rather than a boolean, so any integer the source supplies is kept as is; no value is
     * interpreted anywhere in this class.
     */
    private int isDelete;

    private String playName;


    /**
     * Holds RolesEntity objects, which are inner instances bound to some WritingPlayDataEntity;
     * nothing ties them to this particular object, and the list is null until setRoles is called.
     */
    private List<RolesEntity> roles;
    /**
     * The element type comes from the shared datamodel package; this class only passes the list
     * reference through and never reads its elements.
     */
    private List<Object_Label> playLabelList;
    /**
     * userId and the other id fields are plain longs with no sentinel handling, so an id that was
     * never set reads as 0.
     */
    private long userId;
    private String ipName;
    private String content;

    /**
     * Setters assign directly with no checks, so null, empty strings or any numeric value are
     * accepted, and the matching getter later returns exactly what was stored.
     */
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

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show through getRoles, and changes made to the returned list alter this object.
     */
    public void setRoles(List<RolesEntity> roles) {
        this.roles = roles;
    }

    public void setPlayLabelList(List<Object_Label> playLabelList) {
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

    /**
     * Takes the top-level ImagesListEntity, not the same-named class nested in RolesEntity; the
     * two are distinct types, and a list of one cannot be passed as a list of the other.
     */
    public void setImagesList(List<ImagesListEntity> imagesList) {
        this.imagesList = imagesList;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    /**
     * Getters return the stored value unchanged; reference fields are null until their setter
     * runs, so callers iterating a list must handle null.
     */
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

    public List<Object_Label> getPlayLabelList() {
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
     * Declared below the accessors that use them, which Java permits; their position in the class
     * has no effect on behaviour or on the serialized state.
     */
    private String auditingContent;
    private long playId;
    private int usedTimes;
    private int playStatus;
    private long envModelId;
    private long ipId;
    /**
     * Both timestamps are raw longs; no unit or time zone is applied here, and nothing keeps
     * createTime at or below modifyTime.
     */
    private long modifyTime;
    private long createTime;
    private String envContent;
    private String userNickName;
    /**
     * Refers to WritingPlayDataEntity.ImagesListEntity because it is declared at this level;
     * inside RolesEntity the same simple name resolves to RolesEntity.ImagesListEntity instead.
     */
    private List<ImagesListEntity> imagesList;
    private int likes;


    /**
     * Describes one entry of roles. Being an inner class, it can only be created through an outer
     * instance, as in outer.new RolesEntity(), and serializing it also writes that enclosing
     * WritingPlayDataEntity, which is why the outer class must stay Serializable.
     */
    public class RolesEntity implements Serializable {

        /**
         * The only boolean in this class and the only is-prefixed accessor; a new role starts with
         * it false.
         */
        public boolean isOnFocus() {
            return onFocus;
        }

        public void setOnFocus(boolean onFocus) {
            this.onFocus = onFocus;
        }

        private boolean onFocus;
        private String models;
        private String backgroundColor;
        /**
         * Several ids here repeat values the outer object also holds, such as playId; nothing
         * keeps a role's playId equal to the enclosing play's playId.
         */
        private long playRoleId;
        /**
         * Uses AllImageListEntity, which has the same fields as ImagesListEntity but is a separate
         * type, so entries cannot be moved between allImageList and imagesList without copying
         * them field by field.
         */
        private List<AllImageListEntity> allImageList;
        private long roleId;
        private String nickName;
        private int isDelete;
        private String content;
        /**
         * Only stored; the roles list is not ordered by this value here, so callers that need
         * roles in order must sort them themselves.
         */
        private int roleSort;
        private long playId;
        private long modifyTime;
        private long createTime;
        private List<RoleModelListEntity> roleModelList;
        /**
         * Resolves to RolesEntity.ImagesListEntity, the nested class below, because that inner
         * declaration shadows the top-level class of the same name.
         */
        private List<ImagesListEntity> imagesList;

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
         * Nested inside RolesEntity, so an instance needs a RolesEntity to exist; its fields match
         * the top-level ImagesListEntity one for one, yet the two types are unrelated.
         */
        public class ImagesListEntity implements Serializable {


            /**
             * relationType and relationId are stored as separate numbers; nothing here checks that
             * they are set together or what they refer to.
             */
            private int relationType;
            private long imageId;
            private long modifyTime;
            private long createTime;
            private int isDelete;
            /**
             * ossImageFileName, imageUrl and imageFileName are independent Strings; none is
             * derived from another, so updating imageUrl leaves both file-name fields unchanged.
             */
            private String ossImageFileName;
            /**
             * An int, unlike the long ids around it, so a value beyond the int range cannot be
             * held in this field.
             */
            private int groupId;
            private String imageUrl;
            private String imageFileName;
            private long relationId;
            private int imageType;

            public void setRelationType(int relationType) {
                this.relationType = relationType;
            }

            public void setImageId(long imageId) {
                this.imageId = imageId;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setOssImageFileName(String ossImageFileName) {
                this.ossImageFileName = ossImageFileName;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setImageFileName(String imageFileName) {
                this.imageFileName = imageFileName;
            }

            public void setRelationId(long relationId) {
                this.relationId = relationId;
            }

            public void setImageType(int imageType) {
                this.imageType = imageType;
            }

            public int getRelationType() {
                return relationType;
            }

            public long getImageId() {
                return imageId;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public String getOssImageFileName() {
                return ossImageFileName;
            }

            public int getGroupId() {
                return groupId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getImageFileName() {
                return imageFileName;
            }

            public long getRelationId() {
                return relationId;
            }

            public int getImageType() {
                return imageType;
            }
        }

        /**
         * Same field set and accessors as both ImagesListEntity classes; a change to any one of
         * these three image classes is not reflected in the others, so they must be edited
         * together to stay in step.
         */
        public class AllImageListEntity implements Serializable {


            private int relationType;
            private long imageId;
            private long modifyTime;
            private long createTime;
            private int isDelete;
            private String ossImageFileName;
            private int groupId;
            private String imageUrl;
            private String imageFileName;
            private long relationId;
            private int imageType;

            public void setRelationType(int relationType) {
                this.relationType = relationType;
            }

            public void setImageId(long imageId) {
                this.imageId = imageId;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setOssImageFileName(String ossImageFileName) {
                this.ossImageFileName = ossImageFileName;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setImageFileName(String imageFileName) {
                this.imageFileName = imageFileName;
            }

            public void setRelationId(long relationId) {
                this.relationId = relationId;
            }

            public void setImageType(int imageType) {
                this.imageType = imageType;
            }

            public int getRelationType() {
                return relationType;
            }

            public long getImageId() {
                return imageId;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public String getOssImageFileName() {
                return ossImageFileName;
            }

            public int getGroupId() {
                return groupId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getImageFileName() {
                return imageFileName;
            }

            public long getRelationId() {
                return relationId;
            }

            public int getImageType() {
                return imageType;
            }
        }

        /**
         * Links a role to a model by id; it stores playId, playRoleId and roleId again, with no
         * check that they match the owning RolesEntity.
         */
        public class RoleModelListEntity  implements Serializable {

            private long playId;
            private long modifyTime;
            private long playRoleId;
            private long createTime;
            private long roleId;
            private int isDelete;
            private long personModelId;
            private long playRoleModelId;
            /**
             * The only String field in this class and the one property whose getter is written
             * before its setter; it stays null until set.
             */
            private String modelUserName;

            public String getModelUserName() {
                return modelUserName;
            }

            public void setModelUserName(String modelUserName) {
                this.modelUserName = modelUserName;
            }

            public void setPlayId(long playId) {
                this.playId = playId;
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

            public void setPersonModelId(long personModelId) {
                this.personModelId = personModelId;
            }

            public void setPlayRoleModelId(long playRoleModelId) {
                this.playRoleModelId = playRoleModelId;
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
        }
    }

    /**
     * Top-level image entry used by imagesList; as an inner class of WritingPlayDataEntity it can
     * be created only through an outer instance, and serializing it writes that instance along
     * with it.
     */
    public class ImagesListEntity  implements Serializable {


        private int relationType;
        private long imageId;
        private long modifyTime;
        private long createTime;
        private int isDelete;
        private String ossImageFileName;
        private int groupId;
        private String imageUrl;
        private String imageFileName;
        private long relationId;
        /**
         * A plain int with no set of allowed values enforced here, so any integer passed to
         * setImageType is kept.
         */
        private int imageType;

        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }

        public void setImageId(long imageId) {
            this.imageId = imageId;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setOssImageFileName(String ossImageFileName) {
            this.ossImageFileName = ossImageFileName;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageFileName(String imageFileName) {
            this.imageFileName = imageFileName;
        }

        public void setRelationId(long relationId) {
            this.relationId = relationId;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }

        public int getRelationType() {
            return relationType;
        }

        public long getImageId() {
            return imageId;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public String getOssImageFileName() {
            return ossImageFileName;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImageFileName() {
            return imageFileName;
        }

        public long getRelationId() {
            return relationId;
        }

        public int getImageType() {
            return imageType;
        }
    }

}
