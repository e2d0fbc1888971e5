/*
 * Response wrapper holding a list of video entries with no message field. Each DataBean carries an
 * int duration, a cover string, a long video id, label and like strings, a name and an int show
 * count. Every field is a plain get/set pair with no checks, and the list is returned by
 * reference.
 */
package com.calnonor.app.apptwo.entitys.search;

import java.util.List;

public class Entity_Search_Work {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class Collection {
    }

    public static class DataBean {

        /**
         * An int with no unit stated here; it reads 0 until set.
         */
        private int duration;
        private String videoCover;
        /**
         * A long, so ids beyond the int range fit.
         */
        private long videoId;
        private String videoLabels;
        /**
         * Held as a String, not a number, so any arithmetic on it needs parsing first.
         */
        private String videoLikes;
        private String videoName;
        /**
         * An int count that reads 0 until set, unlike videoLikes.
         */
        private int videoShowTimes;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public long getVideoId() {
            return videoId;
        }

        public void setVideoId(long videoId) {
            this.videoId = videoId;
        }

        public String getVideoLabels() {
            return videoLabels;
        }

        public void setVideoLabels(String videoLabels) {
            this.videoLabels = videoLabels;
        }

        public String getVideoLikes() {
            return videoLikes;
        }

        public void setVideoLikes(String videoLikes) {
            this.videoLikes = videoLikes;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public int getVideoShowTimes() {
            return videoShowTimes;
        }

        public void setVideoShowTimes(int videoShowTimes) {
            this.videoShowTimes = videoShowTimes;
        }
    }
}
