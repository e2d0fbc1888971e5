/*
 * Holds one search response as plain mutable values: a code string, a message string and a
 * DataBean that groups five result lists, each of its own nested record type. No method computes,
 * checks or converts anything; every getter returns the field as stored and every setter
 * overwrites it, so whatever fills these objects decides their content. The nested types are
 * static, so each can be created without an outer instance, and no two of them share fields or
 * state. Until a setter runs, reference fields are null and numeric fields are zero.
 */
package com.calnonor.app.apptwo.entitys.search;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper with only the implicit no-argument constructor, so a new instance starts with
 * code, data and message all null and is filled only through the setters.
 */
public class Entity_IP_Details {

    /**
     * Kept as a String rather than a number, so any test against a status value must be a string
     * comparison; nothing here restricts what it holds.
     */
    private String code;
    /**
     * Single container for every result list; when it is null a caller must check before using any
     * DataBean getter, because nothing here substitutes an empty object.
     */
    private DataBean data;
    /**
     * Free text stored as given; nothing here relates it to code.
     */
    private String message;

    public String getCode() {
        return code;
    }

    /**
     * Accepts null or any text; no validation runs.
     */
    public void setCode(String code) {
        this.code = code;
    }



    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same DataBean object that was passed to setData, so changes made through the
     * returned reference are seen by every later caller.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference; the earlier object is neither modified nor merged,
     * and passing null drops all five lists at once from this wrapper's view.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the five result collections. Each list field is independent: any of them may be null,
     * empty or filled regardless of the others, and nothing here keeps them in step; for example,
     * an IpEsBean count field is never compared with the size of a matching list.
     */
    public static   class DataBean {
        /**
         * Element type is TheatreEsPublish, a separate class from the TheatreEsBean used by
         * theatreEs, so entries of the two lists cannot be mixed without converting them.
         */
        private List<TheatreEsPublish> theatreEsPublish;
        private List<IpEsBean> ipEs;
        private List<PersonModelEsBean> personModelEs;
        private List<PlayEsBean> playEs;
        private List<TheatreEsBean> theatreEs;

        /**
         * Returns the stored list itself, not a copy; adding to or removing from it changes what
         * this DataBean holds. The same holds for every list getter in this class.
         */
        public List<TheatreEsPublish> getTheatreEsPublish() {
            return theatreEsPublish;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list show through the getter too; the other list setters behave the same way.
         */
        public void setTheatreEsPublish(List<TheatreEsPublish> theatreEsPublish) {
            this.theatreEsPublish = theatreEsPublish;
        }

        public List<PersonModelEsBean> getPersonModelEs() {
            return personModelEs;
        }

        public void setPersonModelEs(List<PersonModelEsBean> personModelEs) {
            this.personModelEs = personModelEs;
        }

        public List<PlayEsBean> getPlayEs() {
            return playEs;
        }

        public void setPlayEs(List<PlayEsBean> playEs) {
            this.playEs = playEs;
        }

        public List<TheatreEsBean> getTheatreEs() {
            return theatreEs;
        }

        public void setTheatreEs(List<TheatreEsBean> theatreEs) {
            this.theatreEs = theatreEs;
        }

        public List<IpEsBean> getIpEs() {
            return ipEs;
        }

        public void setIpEs(List<IpEsBean> ipEs) {
            this.ipEs = ipEs;
        }

        /**
         * The only nested class that implements Serializable. It declares no serialVersionUID, so
         * the JVM derives one from the class's shape; adding or removing a field changes that
         * value, and instances serialized before the change then fail to read back.
         */
        public static class IpEsBean implements Serializable {
            /**
             * Typed as Object, so it accepts any value; a reader has to test or cast the type
             * itself, and for Java serialization to succeed the value stored here must itself be
             * serializable.
             */
            private Object ipBackgroundImg;
            private String ipContent;
            /**
             * Primitive int, so an unset value reads as 0 and cannot be told apart from a stored
             * 0.
             */
            private int ipHotSort;
            /**
             * A long id that defaults to 0; nothing here checks that it is unique or matches any
             * theatreIpId or personModelIpId elsewhere in DataBean.
             */
            private long ipId;
            /**
             * Plain int flag with no enforced range, so any int can be stored.
             */
            private int ipIsDelete;
            /**
             * Same Object typing as ipBackgroundImg, with the same need to check the type when
             * reading and the same serialization requirement.
             */
            private Object ipLogoImg;
            /**
             * A long, so values beyond the int range fit; the code gives it no unit or epoch, and
             * 0 is what an unset instance holds.
             */
            private long ipModifyTime;
            private String ipName;
            private String ipNameLike;
            /**
             * The three count fields are stored separately and never derived from DataBean's
             * lists, so they can differ from the number of matching entries there.
             */
            private int ipPersonModelCount;
            private int ipPlayCount;
            private int ipTheatreCount;

            public long getIpId() {
                return ipId;
            }

            public void setIpId(long ipId) {
                this.ipId = ipId;
            }

            public String getIpName() {
                return ipName;
            }

            public void setIpName(String ipName) {
                this.ipName = ipName;
            }

            public String getIpNameLike() {
                return ipNameLike;
            }

            public void setIpNameLike(String ipNameLike) {
                this.ipNameLike = ipNameLike;
            }

            public int getIpHotSort() {
                return ipHotSort;
            }

            public void setIpHotSort(int ipHotSort) {
                this.ipHotSort = ipHotSort;
            }

            /**
             * Returns the value as Object; the caller decides and checks the real type.
             */
            public Object getIpLogoImg() {
                return ipLogoImg;
            }

            public void setIpLogoImg(Object ipLogoImg) {
                this.ipLogoImg = ipLogoImg;
            }

            public Object getIpBackgroundImg() {
                return ipBackgroundImg;
            }

            public void setIpBackgroundImg(Object ipBackgroundImg) {
                this.ipBackgroundImg = ipBackgroundImg;
            }

            public String getIpContent() {
                return ipContent;
            }

            public void setIpContent(String ipContent) {
                this.ipContent = ipContent;
            }

            public int getIpTheatreCount() {
                return ipTheatreCount;
            }

            public void setIpTheatreCount(int ipTheatreCount) {
                this.ipTheatreCount = ipTheatreCount;
            }

            public int getIpPlayCount() {
                return ipPlayCount;
            }

            public void setIpPlayCount(int ipPlayCount) {
                this.ipPlayCount = ipPlayCount;
            }

            public int getIpPersonModelCount() {
                return ipPersonModelCount;
            }

            public void setIpPersonModelCount(int ipPersonModelCount) {
                this.ipPersonModelCount = ipPersonModelCount;
            }

            public int getIpIsDelete() {
                return ipIsDelete;
            }

            /**
             * Only records the value; it does not remove the entry from ipEs or hide it anywhere
             * in this class.
             */
            public void setIpIsDelete(int ipIsDelete) {
                this.ipIsDelete = ipIsDelete;
            }

            public long getIpModifyTime() {
                return ipModifyTime;
            }

            public void setIpModifyTime(long ipModifyTime) {
                this.ipModifyTime = ipModifyTime;
            }
        }

        /**
         * Declares the same theatre field names and types as TheatreEsPublish but also holds
         * theatreIsPublic and lacks ipId and videoId. The two classes share no code, so a change
         * meant to apply to both has to be made in each.
         */
        public static class TheatreEsBean {
            /**
             * Declared ahead of the other fields and between methods; the position has no effect
             * because no field in this class has an initializer.
             */
            private int theatreIsPublic;

            public int getTheatreIsPublic() {
                return theatreIsPublic;
            }

            public void setTheatreIsPublic(int theatreIsPublic) {
                this.theatreIsPublic = theatreIsPublic;
            }

            /**
             * A String, unlike the Object-typed image fields in IpEsBean, so it needs no cast when
             * read; no format is checked.
             */
            private String theatreCover43;
            private int theatreDuration;
            private long theatreId;
            /**
             * Set independently of theatreId and theatreIpName; nothing here links it to any
             * IpEsBean ipId, so consistency depends on whoever fills the object.
             */
            private long theatreIpId;
            private String theatreIpName;
            private String theatreIpNameLike;
            private int theatreIsDelete;
            private int theatreIsFull;
            private long theatreModifyTime;
            private String theatreName;
            /**
             * theatreRolePlayNum and theatreRoleTotalNum are independent ints with no rule keeping
             * the first at or below the second, and theatreIsFull is a separate field rather than
             * computed from them; values 5, 3 and 0 can all be stored together.
             */
            private int theatreRolePlayNum;
            private int theatreRoleTotalNum;
            private int theatreStatus;
            private int theatreUserGender;
            private String theatreUserHeadImg;
            private long theatreUserId;
            private String theatreUserName;
            private String theatrePlayName;

            /**
             * Returns the stored String; it is not looked up from any PlayEsBean in playEs.
             */
            public String getTheatrePlayName() {
                return theatrePlayName;
            }

            public void setTheatrePlayName(String theatrePlayName) {
                this.theatrePlayName = theatrePlayName;
            }
            public String getTheatreCover43() {
                return theatreCover43;
            }

            public void setTheatreCover43(String theatreCover43) {
                this.theatreCover43 = theatreCover43;
            }

            public long getTheatreId() {
                return theatreId;
            }

            public void setTheatreId(long theatreId) {
                this.theatreId = theatreId;
            }

            public long getTheatreIpId() {
                return theatreIpId;
            }

            public void setTheatreIpId(long theatreIpId) {
                this.theatreIpId = theatreIpId;
            }

            public String getTheatreIpName() {
                return theatreIpName;
            }

            public void setTheatreIpName(String theatreIpName) {
                this.theatreIpName = theatreIpName;
            }

            public String getTheatreIpNameLike() {
                return theatreIpNameLike;
            }

            public void setTheatreIpNameLike(String theatreIpNameLike) {
                this.theatreIpNameLike = theatreIpNameLike;
            }

            public String getTheatreName() {
                return theatreName;
            }

            public void setTheatreName(String theatreName) {
                this.theatreName = theatreName;
            }

            public int getTheatreStatus() {
                return theatreStatus;
            }

            /**
             * Any int is accepted; no set of allowed status values is defined here.
             */
            public void setTheatreStatus(int theatreStatus) {
                this.theatreStatus = theatreStatus;
            }

            public long getTheatreUserId() {
                return theatreUserId;
            }

            public void setTheatreUserId(long theatreUserId) {
                this.theatreUserId = theatreUserId;
            }

            public String getTheatreUserHeadImg() {
                return theatreUserHeadImg;
            }

            public void setTheatreUserHeadImg(String theatreUserHeadImg) {
                this.theatreUserHeadImg = theatreUserHeadImg;
            }

            public String getTheatreUserName() {
                return theatreUserName;
            }

            public void setTheatreUserName(String theatreUserName) {
                this.theatreUserName = theatreUserName;
            }

            public int getTheatreUserGender() {
                return theatreUserGender;
            }

            public void setTheatreUserGender(int theatreUserGender) {
                this.theatreUserGender = theatreUserGender;
            }

            public int getTheatreDuration() {
                return theatreDuration;
            }

            public void setTheatreDuration(int theatreDuration) {
                this.theatreDuration = theatreDuration;
            }

            public int getTheatreRoleTotalNum() {
                return theatreRoleTotalNum;
            }

            public void setTheatreRoleTotalNum(int theatreRoleTotalNum) {
                this.theatreRoleTotalNum = theatreRoleTotalNum;
            }

            public int getTheatreRolePlayNum() {
                return theatreRolePlayNum;
            }

            public void setTheatreRolePlayNum(int theatreRolePlayNum) {
                this.theatreRolePlayNum = theatreRolePlayNum;
            }

            /**
             * Returns the stored flag only; it is never recalculated from the two role counts.
             */
            public int getTheatreIsFull() {
                return theatreIsFull;
            }

            public void setTheatreIsFull(int theatreIsFull) {
                this.theatreIsFull = theatreIsFull;
            }

            public int getTheatreIsDelete() {
                return theatreIsDelete;
            }

            public void setTheatreIsDelete(int theatreIsDelete) {
                this.theatreIsDelete = theatreIsDelete;
            }

            public long getTheatreModifyTime() {
                return theatreModifyTime;
            }

            public void setTheatreModifyTime(long theatreModifyTime) {
                this.theatreModifyTime = theatreModifyTime;
            }
              /**
               * Declared after the methods; placement does not change behavior, and as a long it
               * reads 0 when unset, which is also a storable id.
               */
              private long parentTheatrePlayId;

            public long getParentTheatrePlayId() {
                return parentTheatrePlayId;
            }

            public void setParentTheatrePlayId(long parentTheatrePlayId) {
                this.parentTheatrePlayId = parentTheatrePlayId;
            }
        }

        /**
         * Links to an IP both by the long parentPlayIpId and by the String playIpName; nothing
         * here checks that the two agree.
         */
        public static class PlayEsBean {
            private String playCover;
            private long playId;
            private String playIpName;
            private String playIpNameLike;
            private int playIsDelete;
            /**
             * playLabels and playRoleNames are single Strings, not lists; any splitting into parts
             * is left to the caller, because nothing here parses them.
             */
            private String playLabels;
            /**
             * playLikes and playUseNum are ints, so counts above 2147483647 cannot be stored, and
             * a larger value must already be narrowed by the caller before the setter receives it.
             */
            private int playLikes;
            private long playModifyTime;
            private String playName;
            private String playRoleNames;
            private int playStatus;
            private int playUseNum;
            private long playUserId;
            private String playUserName;

            public long getPlayId() {
                return playId;
            }

            public void setPlayId(long playId) {
                this.playId = playId;
            }

            public String getPlayName() {
                return playName;
            }

            public void setPlayName(String playName) {
                this.playName = playName;
            }

            public String getPlayCover() {
                return playCover;
            }

            public void setPlayCover(String playCover) {
                this.playCover = playCover;
            }

            public String getPlayLabels() {
                return playLabels;
            }

            public void setPlayLabels(String playLabels) {
                this.playLabels = playLabels;
            }

            public int getPlayLikes() {
                return playLikes;
            }

            public void setPlayLikes(int playLikes) {
                this.playLikes = playLikes;
            }

            public int getPlayStatus() {
                return playStatus;
            }

            /**
             * As with theatreStatus, no allowed range is enforced.
             */
            public void setPlayStatus(int playStatus) {
                this.playStatus = playStatus;
            }

            public String getPlayRoleNames() {
                return playRoleNames;
            }

            public void setPlayRoleNames(String playRoleNames) {
                this.playRoleNames = playRoleNames;
            }

            public long getPlayUserId() {
                return playUserId;
            }

            public void setPlayUserId(long playUserId) {
                this.playUserId = playUserId;
            }

            public String getPlayUserName() {
                return playUserName;
            }

            public void setPlayUserName(String playUserName) {
                this.playUserName = playUserName;
            }

            public String getPlayIpName() {
                return playIpName;
            }

            public void setPlayIpName(String playIpName) {
                this.playIpName = playIpName;
            }

            public String getPlayIpNameLike() {
                return playIpNameLike;
            }

            public void setPlayIpNameLike(String playIpNameLike) {
                this.playIpNameLike = playIpNameLike;
            }

            public int getPlayUseNum() {
                return playUseNum;
            }

            public void setPlayUseNum(int playUseNum) {
                this.playUseNum = playUseNum;
            }

            public int getPlayIsDelete() {
                return playIsDelete;
            }

            public void setPlayIsDelete(int playIsDelete) {
                this.playIsDelete = playIsDelete;
            }

            public long getPlayModifyTime() {
                return playModifyTime;
            }

            public void setPlayModifyTime(long playModifyTime) {
                this.playModifyTime = playModifyTime;
            }
            /**
             * Declared near the end of the class; order does not matter because there is no
             * initializer.
             */
            private long parentPlayIpId;

            public long getParentPlayIpId() {
                return parentPlayIpId;
            }

            public void setParentPlayIpId(long parentPlayIpId) {
                this.parentPlayIpId = parentPlayIpId;
            }
        }

        /**
         * Holds one person-model result; it has no status field, and its only int flags are
         * isDownload and personModelIsDelete.
         */
        public static class PersonModelEsBean {
            /**
             * Unlike its neighbours this field has no personModel prefix, so its accessors are
             * named getIsDownload and setIsDownload.
             */
            private int isDownload;
            /**
             * Refers to a role by id; 0 is both the default and a storable value, so an unset link
             * cannot be distinguished from id 0.
             */
            private long parentPersonModelRoleId;
            /**
             * Stored as a String with no format check, the same handling as the theatre cover
             * fields.
             */
            private String personModelCover34;
            private long personModelId;
            private long personModelIpId;
            private String personModelIpName;
            private String personModelIpNameLike;
            private int personModelIsDelete;
            private long personModelModifyTime;
            private String personModelName;
            private String personModelUserName;

            public String getPersonModelCover34() {
                return personModelCover34;
            }

            public void setPersonModelCover34(String personModelCover34) {
                this.personModelCover34 = personModelCover34;
            }

            public long getPersonModelId() {
                return personModelId;
            }

            public void setPersonModelId(long personModelId) {
                this.personModelId = personModelId;
            }

            public String getPersonModelName() {
                return personModelName;
            }

            public void setPersonModelName(String personModelName) {
                this.personModelName = personModelName;
            }

            public String getPersonModelUserName() {
                return personModelUserName;
            }

            public void setPersonModelUserName(String personModelUserName) {
                this.personModelUserName = personModelUserName;
            }

            public long getPersonModelIpId() {
                return personModelIpId;
            }

            public void setPersonModelIpId(long personModelIpId) {
                this.personModelIpId = personModelIpId;
            }

            public String getPersonModelIpName() {
                return personModelIpName;
            }

            public void setPersonModelIpName(String personModelIpName) {
                this.personModelIpName = personModelIpName;
            }

            public String getPersonModelIpNameLike() {
                return personModelIpNameLike;
            }

            public void setPersonModelIpNameLike(String personModelIpNameLike) {
                this.personModelIpNameLike = personModelIpNameLike;
            }

            public int getIsDownload() {
                return isDownload;
            }

            public void setIsDownload(int isDownload) {
                this.isDownload = isDownload;
            }

            public int getPersonModelIsDelete() {
                return personModelIsDelete;
            }

            /**
             * Stores the flag as given; setting it does not take this entry out of the
             * personModelEs list.
             */
            public void setPersonModelIsDelete(int personModelIsDelete) {
                this.personModelIsDelete = personModelIsDelete;
            }

            public long getPersonModelModifyTime() {
                return personModelModifyTime;
            }

            public void setPersonModelModifyTime(long personModelModifyTime) {
                this.personModelModifyTime = personModelModifyTime;
            }

            public long getParentPersonModelRoleId() {
                return parentPersonModelRoleId;
            }

            public void setParentPersonModelRoleId(long parentPersonModelRoleId) {
                this.parentPersonModelRoleId = parentPersonModelRoleId;
            }
        }
        /**
         * Element type of theatreEsPublish. It adds ipId and videoId to the theatre fields and
         * omits theatreIsPublic; it neither extends nor shares code with TheatreEsBean, so
         * converting between them means copying field by field.
         */
        public static class TheatreEsPublish {
            /**
             * Held alongside theatreIpId; the two longs are set independently, so they may differ.
             */
            private long ipId;
            private String theatreCover43;
            private int theatreDuration;
            private long theatreId;
            private long theatreIpId;
            private String theatreIpName;
            private String theatreIpNameLike;
            private int theatreIsDelete;
            private int theatreIsFull;
            private long theatreModifyTime;
            private String theatreName;
            private int theatreRolePlayNum;
            private int theatreRoleTotalNum;
            private int theatreStatus;
            private int theatreUserGender;
            private String theatreUserHeadImg;
            private long theatreUserId;
            private String theatreUserName;
            /**
             * Zero when unset, like every long field here.
             */
            private long videoId;
               /**
                * Declared last among the fields but accessed first below; order has no runtime
                * effect.
                */
               private String theatrePlayName;

            public String getTheatrePlayName() {
                return theatrePlayName;
            }

            public void setTheatrePlayName(String theatrePlayName) {
                this.theatrePlayName = theatrePlayName;
            }

            public long getVideoId() {
                return videoId;
            }

            public void setVideoId(long videoId) {
                this.videoId = videoId;
            }

            public long getIpId() {
                return ipId;
            }

            public void setIpId(long ipId) {
                this.ipId = ipId;
            }
            public long getTheatreId() {
                return theatreId;
            }

            public void setTheatreId(long theatreId) {
                this.theatreId = theatreId;
            }

            public long getTheatreIpId() {
                return theatreIpId;
            }

            public void setTheatreIpId(long theatreIpId) {
                this.theatreIpId = theatreIpId;
            }

            public String getTheatreIpName() {
                return theatreIpName;
            }

            public void setTheatreIpName(String theatreIpName) {
                this.theatreIpName = theatreIpName;
            }

            public String getTheatreIpNameLike() {
                return theatreIpNameLike;
            }

            public void setTheatreIpNameLike(String theatreIpNameLike) {
                this.theatreIpNameLike = theatreIpNameLike;
            }

            public String getTheatreName() {
                return theatreName;
            }

            public void setTheatreName(String theatreName) {
                this.theatreName = theatreName;
            }

            public String getTheatreCover43() {
                return theatreCover43;
            }

            public void setTheatreCover43(String theatreCover43) {
                this.theatreCover43 = theatreCover43;
            }

            public int getTheatreStatus() {
                return theatreStatus;
            }

            public void setTheatreStatus(int theatreStatus) {
                this.theatreStatus = theatreStatus;
            }

            public long getTheatreUserId() {
                return theatreUserId;
            }

            public void setTheatreUserId(long theatreUserId) {
                this.theatreUserId = theatreUserId;
            }

            public String getTheatreUserHeadImg() {
                return theatreUserHeadImg;
            }

            public void setTheatreUserHeadImg(String theatreUserHeadImg) {
                this.theatreUserHeadImg = theatreUserHeadImg;
            }

            public String getTheatreUserName() {
                return theatreUserName;
            }

            public void setTheatreUserName(String theatreUserName) {
                this.theatreUserName = theatreUserName;
            }

            public int getTheatreUserGender() {
                return theatreUserGender;
            }

            public void setTheatreUserGender(int theatreUserGender) {
                this.theatreUserGender = theatreUserGender;
            }

            public int getTheatreDuration() {
                return theatreDuration;
            }

            public void setTheatreDuration(int theatreDuration) {
                this.theatreDuration = theatreDuration;
            }

            public int getTheatreRoleTotalNum() {
                return theatreRoleTotalNum;
            }

            public void setTheatreRoleTotalNum(int theatreRoleTotalNum) {
                this.theatreRoleTotalNum = theatreRoleTotalNum;
            }

            public int getTheatreRolePlayNum() {
                return theatreRolePlayNum;
            }

            public void setTheatreRolePlayNum(int theatreRolePlayNum) {
                this.theatreRolePlayNum = theatreRolePlayNum;
            }

            public int getTheatreIsFull() {
                return theatreIsFull;
            }

            public void setTheatreIsFull(int theatreIsFull) {
                this.theatreIsFull = theatreIsFull;
            }

            public int getTheatreIsDelete() {
                return theatreIsDelete;
            }

            public void setTheatreIsDelete(int theatreIsDelete) {
                this.theatreIsDelete = theatreIsDelete;
            }

            public long getTheatreModifyTime() {
                return theatreModifyTime;
            }

            public void setTheatreModifyTime(long theatreModifyTime) {
                this.theatreModifyTime = theatreModifyTime;
            }
            /**
             * Same default and handling as parentTheatrePlayId in TheatreEsBean, but kept as its
             * own separate field.
             */
            private long parentTheatrePlayId;

            public long getParentTheatrePlayId() {
                return parentTheatrePlayId;
            }

            public void setParentTheatrePlayId(long parentTheatrePlayId) {
                this.parentTheatrePlayId = parentTheatrePlayId;
            }
        }
    }
}
