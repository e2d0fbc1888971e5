/*
 * Holds one box entry as plain mutable fields and is the element type of BoxBean's list; each
 * getter returns its field unchanged and each setter overwrites it without checks.
 */
package com.calnonor.app.apptwo.entitys;

public class BoxPropList {
    /**
     * The identifiers are boxed Long, so they stay null until set, unlike the primitive count and
     * times, which start at 0.
     */
    private Long propId;
    private Long luckyDrawBoxPropId;
    private Integer boxType;
    private String propName;
    private String cover;
    private int propNum;
    private long modifyTime;
    private long createTime;
    public String getCover() {
        return cover;

    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getPropNum() {
        return propNum;
    }

    public void setPropNum(int propNum) {
        this.propNum = propNum;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Long getPropId() {
        return propId;
    }

    public void setPropId(Long propId) {
        this.propId = propId;
    }

    /**
     * May return null; unboxing the result straight into an int throws a NullPointerException when
     * boxType was never set.
     */
    public Integer getBoxType() {
        return boxType;
    }

    public void setBoxType(Integer boxType) {
        this.boxType = boxType;
    }

    public Long getLuckyDrawBoxPropId() {
        return luckyDrawBoxPropId;
    }

    public void setLuckyDrawBoxPropId(Long luckyDrawBoxPropId) {
        this.luckyDrawBoxPropId = luckyDrawBoxPropId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }
}
