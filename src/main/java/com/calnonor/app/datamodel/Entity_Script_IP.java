/*
 * Mutable bean holding an id, a name, two image strings, a popup flag and a focus flag, with
 * getters and setters that store whatever they are given.
 */
package com.calnonor.app.datamodel;

public class Entity_Script_IP {
    private boolean onFocus; //是否聚焦
    /**
     * An int rather than a boolean, so as a primitive it starts at 0 until setEnable runs, and
     * setEnable accepts any int, not only 0 or 1.
     */
    private int enable;//是否弹窗引导 0: 未弹窗 1:已弹窗
    private long ipId;//广播剧Id
    private String ipName;//广播剧名称
    private String ipLogo;//广播剧logo
    private String backgroundImg;//背景图

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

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

    public String getIpLogo() {
        return ipLogo;
    }

    public void setIpLogo(String ipLogo) {
        this.ipLogo = ipLogo;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }
}
