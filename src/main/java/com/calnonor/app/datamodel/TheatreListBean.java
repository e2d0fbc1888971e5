/*
 * Plain mutable record for one theatre entry. It holds names, the ids of the theatre, its binding,
 * play and ip, a cover string, sort and type codes, create and modify times, and three counts. It
 * has no logic and is not Parcelable, so moving it between components needs some other form of
 * serialization.
 */
package com.calnonor.app.datamodel;

public class TheatreListBean {

    private String playName;
    private String ipName;
    /**
     * Every id is a primitive long, so an entry built without ids reports 0 for each one rather
     * than null.
     */
    private long theatreBindId;
    private long theatreId;
    private long playId;
    private long ipId;
    private String theatreName;
    private String cover;
    /**
     * sort and type are stored as given; nothing in this class checks them or orders by them.
     */
    private int sort;
    private int type;
    /**
     * Both times are stored as raw longs, with no unit or time zone applied in this class.
     */
    private long createTime;
    private long modifyTime;
    /**
     * The counts start at 0 and are stored as given, with no check against negative values.
     */
    private int scriptCount;
    private int roleCount;
    private int playUserCount;

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public long getTheatreBindId() {
        return theatreBindId;
    }

    public void setTheatreBindId(long theatreBindId) {
        this.theatreBindId = theatreBindId;
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public String getTheatreName() {
        return theatreName;
    }

    public void setTheatreName(String theatreName) {
        this.theatreName = theatreName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getScriptCount() {
        return scriptCount;
    }

    public void setScriptCount(int scriptCount) {
        this.scriptCount = scriptCount;
    }

    public int getRoleCount() {
        return roleCount;
    }

    public void setRoleCount(int roleCount) {
        this.roleCount = roleCount;
    }

    public int getPlayUserCount() {
        return playUserCount;
    }

    public void setPlayUserCount(int playUserCount) {
        this.playUserCount = playUserCount;
    }
}
