/*
 * Describes one play entry with a long playId, name, image, content and ipName strings, a list of
 * label strings and a list of nested TheatresBean entries, each with its own cover, long theatreId
 * and three int counts. Both lists are kept by reference as passed in and stay null until set.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class PlayListBean {

    private String content;
    private String ipName;
    /**
     * May be null rather than empty when never set, so callers iterating it need a null check.
     */
    private List<String> labels;
    private long playId;
    private String playImg;
    private String playName;
    /**
     * Each element carries its own theatreId; nothing here ties theatres to playId beyond being in
     * this list.
     */
    private List<TheatresBean> theatres;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public String getPlayImg() {
        return playImg;
    }

    public void setPlayImg(String playImg) {
        this.playImg = playImg;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public List<TheatresBean> getTheatres() {
        return theatres;
    }

    public void setTheatres(List<TheatresBean> theatres) {
        this.theatres = theatres;
    }

    /**
     * Static nested class, constructible without a PlayListBean instance; its counts are plain
     * ints starting at 0.
     */
    public static class TheatresBean {

        private String cover;
        private int playUserCount;
        private int roleCount;
        private int scriptCount;
        /**
         * Primitive long, so an unset id reads as 0.
         */
        private long theatreId;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getPlayUserCount() {
            return playUserCount;
        }

        public void setPlayUserCount(int playUserCount) {
            this.playUserCount = playUserCount;
        }

        public int getRoleCount() {
            return roleCount;
        }

        public void setRoleCount(int roleCount) {
            this.roleCount = roleCount;
        }

        public int getScriptCount() {
            return scriptCount;
        }

        public void setScriptCount(int scriptCount) {
            this.scriptCount = scriptCount;
        }

        public long getTheatreId() {
            return theatreId;
        }

        public void setTheatreId(long theatreId) {
            this.theatreId = theatreId;
        }
    }
}
