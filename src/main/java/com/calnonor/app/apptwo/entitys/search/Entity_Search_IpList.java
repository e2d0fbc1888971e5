/*
 * Holds a list of IP records together with a code string and a message string. Each DataBean
 * record carries an id, a name, a sort score, two image strings, a text body, three counts, a
 * delete flag and a modify time. Only the record class is Serializable; the outer wrapper is not,
 * so individual records can be serialized but the wrapper as a whole cannot.
 */
package com.calnonor.app.apptwo.entitys.search;

import java.io.Serializable;
import java.util.List;

public class Entity_Search_IpList {

    private String code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a primitive or a String, so the standard Java serialization can write it.
     * Because no serialVersionUID is declared, the runtime computes one from the class structure,
     * so adding, removing or retyping fields makes earlier serialized copies unreadable.
     */
    public static class DataBean implements Serializable {

        private long ipId;
        private String ipName;
        /**
         * The only floating-point field across these search beans; it defaults to 0.0 when unset.
         */
        private double ipHotSort;
        private String ipLogoImg;
        private String ipBackgroundImg;
        private String ipContent;
        /**
         * The three counts are stored values only and are not computed from any list here, so they
         * can differ from the number of items a caller actually has.
         */
        private int ipTheatreCount;
        private int ipPlayCount;
        private int ipPersonModelCount;
        /**
         * A flag held as an int rather than a boolean; nothing here restricts it to particular
         * values.
         */
        private int ipIsDelete;
        private long ipModifyTime;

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

        public double getIpHotSort() {
            return ipHotSort;
        }

        public void setIpHotSort(double ipHotSort) {
            this.ipHotSort = ipHotSort;
        }

        public String getIpLogoImg() {
            return ipLogoImg;
        }

        public void setIpLogoImg(String ipLogoImg) {
            this.ipLogoImg = ipLogoImg;
        }

        public String getIpBackgroundImg() {
            return ipBackgroundImg;
        }

        public void setIpBackgroundImg(String ipBackgroundImg) {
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
}
