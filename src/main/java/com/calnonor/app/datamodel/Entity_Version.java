/*
 * Holds one version record: build number, version name and content as strings, an int update flag
 * and a list of UpgradeVersionPrizeResponse entries.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_Version {

    private String buildNo;
    private String content;
    /**
     * Stored as an int, not a boolean; this class gives no meaning to its values and defaults it
     * to 0.
     */
    private int forcedUpdate;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes through either
     * reference show in both; null until set.
     */
    private List<UpgradeVersionPrizeResponse> upgradePrizeList;
    private String versionName;

    public String getBuildNo() {
        return buildNo;
    }

    public void setBuildNo(String buildNo) {
        this.buildNo = buildNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getForcedUpdate() {
        return forcedUpdate;
    }

    public void setForcedUpdate(int forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public List<UpgradeVersionPrizeResponse> getUpgradePrizeList() {
        return upgradePrizeList;
    }

    public void setUpgradePrizeList(List<UpgradeVersionPrizeResponse> upgradePrizeList) {
        this.upgradePrizeList = upgradePrizeList;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
