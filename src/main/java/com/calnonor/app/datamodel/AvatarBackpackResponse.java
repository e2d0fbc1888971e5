/*
 * Describes one item entry with its cover, name, detail text, count, type code and sex code,
 * exposed through plain getters and setters without validation.
 */
package com.calnonor.app.datamodel;

public class AvatarBackpackResponse {

    private String cover;
    private String propDetail;
    private String propName;
    /**
     * A primitive int, so an unset count reads as 0 rather than null, and no range check stops a
     * negative value being stored.
     */
    private int propNum;
    /**
     * propType and sex are numeric codes whose meanings are not defined here, and both read as 0
     * when unset.
     */
    private int propType;
    private int sex;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPropDetail() {
        return propDetail;
    }

    public void setPropDetail(String propDetail) {
        this.propDetail = propDetail;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public int getPropNum() {
        return propNum;
    }

    public void setPropNum(int propNum) {
        this.propNum = propNum;
    }

    public int getPropType() {
        return propType;
    }

    public void setPropType(int propType) {
        this.propType = propType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
