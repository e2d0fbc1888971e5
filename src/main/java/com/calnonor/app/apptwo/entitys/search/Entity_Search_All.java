/*
 * Holds the result of a combined search as plain mutable data: a code string, a message string and
 * one DataBean payload that groups four separate result lists. Callers go from the outer object
 * through getData() to whichever list they need. No method validates, copies or derives anything,
 * so whatever a setter receives is exactly what later getters return. The nested bean classes are
 * static, so they can be created and filled without an outer instance.
 */
package com.calnonor.app.apptwo.entitys.search;

import com.calnonor.app.datamodel.Entity_Theatre;

import java.util.List;

public class Entity_Search_All {

    /**
     * Kept as text, not a number, so any comparison callers make is a string comparison; it stays
     * null until setCode is called.
     */
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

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
     * Returns null until setData has been called, so a caller reaching into any of the lists has
     * to check the payload before checking the list itself.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This field comes after its accessors, which makes no difference in Java; accessors can refer
     * to a field declared anywhere in the class.
     */
    private DataBean data;

    /**
     * Groups four independent result lists. Any of them can be null or empty on its own, and
     * nothing here ties their lengths or contents to each other.
     */
    public static class DataBean {

        private List<PlayEsListBean> playEsList;
        private List<PersonModelEsListBean> personModelEsList;
        /**
         * Unlike the other three lists, this one uses the shared Entity_Theatre type from the
         * datamodel package rather than a bean nested here, so changing that class also changes
         * what this list carries.
         */
        private List<Entity_Theatre> theatreEsList;
        private List<VideoEsListBean> videoEsList;

        /**
         * Returns the stored list reference itself, so adding to or removing from the returned
         * list changes this bean's contents too; the same holds for the other three list getters.
         */
        public List<Entity_Theatre> getTheatreEsList() {
            return theatreEsList;
        }

        public void setTheatreEsList(List<Entity_Theatre> theatreEsList) {
            this.theatreEsList = theatreEsList;
        }

        public List<PersonModelEsListBean> getPersonModelEsList() {
            return personModelEsList;
        }

        public void setPersonModelEsList(List<PersonModelEsListBean> personModelEsList) {
            this.personModelEsList = personModelEsList;
        }

        public List<PlayEsListBean> getPlayEsList() {
            return playEsList;
        }

        public void setPlayEsList(List<PlayEsListBean> playEsList) {
            this.playEsList = playEsList;
        }

        public List<VideoEsListBean> getVideoEsList() {
            return videoEsList;
        }

        public void setVideoEsList(List<VideoEsListBean> videoEsList) {
            this.videoEsList = videoEsList;
        }

        /**
         * One video hit, made only of primitives and strings, with no behaviour beyond field
         * access.
         */
        public static class VideoEsListBean {

            /**
             * Numeric fields are primitives, so any value never set reads back as 0; a real zero
             * and an absent value can't be told apart here.
             */
            private long videoId;
            private String videoName;
            private String videoCover;
            private String videoLabels;
            /**
             * A bare int; nothing in this class fixes its unit or range, and negative values are
             * accepted.
             */
            private int duration;
            private int videoShowTimes;
            private int videoLikes;
            /**
             * A status held as an int with no set of allowed values defined here, so interpreting
             * it is left entirely to callers.
             */
            private int videoStatus;
            private long videoModifyTime;
            /**
             * Only a stored number; nothing checks that it matches any entry in theatreEsList.
             */
            private long parentVideoTheatreId;

            public long getVideoId() {
                return videoId;
            }

            public void setVideoId(long videoId) {
                this.videoId = videoId;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }

            public String getVideoLabels() {
                return videoLabels;
            }

            public void setVideoLabels(String videoLabels) {
                this.videoLabels = videoLabels;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getVideoShowTimes() {
                return videoShowTimes;
            }

            public void setVideoShowTimes(int videoShowTimes) {
                this.videoShowTimes = videoShowTimes;
            }

            public int getVideoLikes() {
                return videoLikes;
            }

            public void setVideoLikes(int videoLikes) {
                this.videoLikes = videoLikes;
            }

            public int getVideoStatus() {
                return videoStatus;
            }

            public void setVideoStatus(int videoStatus) {
                this.videoStatus = videoStatus;
            }

            public long getVideoModifyTime() {
                return videoModifyTime;
            }

            public void setVideoModifyTime(long videoModifyTime) {
                this.videoModifyTime = videoModifyTime;
            }

            public long getParentVideoTheatreId() {
                return parentVideoTheatreId;
            }

            public void setParentVideoTheatreId(long parentVideoTheatreId) {
                this.parentVideoTheatreId = parentVideoTheatreId;
            }
        }

        /**
         * One play hit. It has the same eleven fields as Entity_Search_Write.DataBean, which only
         * adds playUseNum, but the two classes are separate, so editing one leaves the other
         * unchanged.
         */
        public static class PlayEsListBean {

            private long playId;
            private String playName;
            private String playCover;
            /**
             * Labels and, further down, role names are each a single string; any splitting into
             * separate items is up to the caller.
             */
            private String playLabels;
            private int playLikes;
            private int playStatus;
            private String playRoleNames;
            private String playUserName;
            /**
             * A long with no unit fixed in this class; it defaults to 0 if never set.
             */
            private long playModifyTime;
            private String playIpName;
            /**
             * Holds just an id number; the matching name travels separately in playIpName, and
             * nothing keeps the two consistent.
             */
            private long parentPlayIpId;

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

            public void setPlayStatus(int playStatus) {
                this.playStatus = playStatus;
            }

            public String getPlayRoleNames() {
                return playRoleNames;
            }

            public void setPlayRoleNames(String playRoleNames) {
                this.playRoleNames = playRoleNames;
            }

            public String getPlayUserName() {
                return playUserName;
            }

            public void setPlayUserName(String playUserName) {
                this.playUserName = playUserName;
            }

            public long getPlayModifyTime() {
                return playModifyTime;
            }

            public void setPlayModifyTime(long playModifyTime) {
                this.playModifyTime = playModifyTime;
            }

            public String getPlayIpName() {
                return playIpName;
            }

            public void setPlayIpName(String playIpName) {
                this.playIpName = playIpName;
            }

            public long getParentPlayIpId() {
                return parentPlayIpId;
            }

            public void setParentPlayIpId(long parentPlayIpId) {
                this.parentPlayIpId = parentPlayIpId;
            }
        }

        /**
         * One person-model hit. Compared with Entity_Search_IModel.DataBean, it has one cover
         * string instead of two and no IP id.
         */
        public static class PersonModelEsListBean {

            private long personModelId;
            private String personModelName;
            private String personModelCover;
            private String personModelUserName;
            /**
             * The field's spelling differs from personModelIpName in Entity_Search_IModel, and the
             * accessors below follow this spelling, so renaming means changing the field, getter,
             * setter and every caller together.
             */
            private String perosnModelIpName;
            private long personModelModifyTime;
            /**
             * A plain long that defaults to 0 when not set; nothing here checks that it refers to
             * anything.
             */
            private long parentPersonModelRoleId;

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

            public String getPersonModelCover() {
                return personModelCover;
            }

            public void setPersonModelCover(String personModelCover) {
                this.personModelCover = personModelCover;
            }

            public String getPersonModelUserName() {
                return personModelUserName;
            }

            public void setPersonModelUserName(String personModelUserName) {
                this.personModelUserName = personModelUserName;
            }

            public String getPerosnModelIpName() {
                return perosnModelIpName;
            }

            public void setPerosnModelIpName(String perosnModelIpName) {
                this.perosnModelIpName = perosnModelIpName;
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
    }
}
