/*
 * Plain bean for a prize entry: a cover string, an int prize type, a prop name and an int sex,
 * each with one getter and one setter and no validation.
 */
package com.calnonor.app.apptwo.entitys;

public class PrizeProp {

    private String cover;
    /**
     * The int fields prizeType and sex read 0 until set.
     */
    private int prizeType;
    private String propName;
    private int sex;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
