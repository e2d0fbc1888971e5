/*
 * Holds one entry with a cover URL, duration, modification time, script count, and a theatre id
 * and name, through plain accessors.
 */
package com.calnonor.app.datamodel;

public class Entity_Material_Lib_Pia {

    private String cover;
    private int duration;
    /**
     * modifyTime is a long, while duration and scriptCount are ints; no conversion is done, so
     * each keeps exactly the value it was given.
     */
    private long modifyTime;
    private int scriptCount;
    /**
     * theatreId is a primitive long, so an unset id reads 0 rather than null.
     */
    private long theatreId;
    private String theatreName;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public String getTheatreName() {
        return theatreName;
    }

    public void setTheatreName(String theatreName) {
        this.theatreName = theatreName;
    }
}
