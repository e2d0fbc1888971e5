/*
 * Mutable pair of a cover string and a prize name; both stay null until their setters run, with no
 * checks.
 */
package com.calnonor.app.datamodel;

public class UpgradeVersionPrizeResponse {

    private String cover;
    private String prizeName;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }
}
