/*
 * Request body for a voice preview of a virtual dub: the constructor sets the auth endpoint path,
 * and the caller fills the dub id, speed, pitch and the optional effect and koupi values.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 虚拟形象配音试听
 */

public class Network_FindVcTtsTestUrl extends BaseHttpRequestEntity {


    /***虚拟剧本id*/
    private long virtualDubId;

    /***语速,参数为 0~8*/
    private int speed;


    /***音调,参数为 0~8*/
    private int pitch;


    /**
     * Boxed, so it can stay null when not set, unlike speed and pitch, which default to 0.
     */
    private Float koupi;


    /***自定义特效*/
    private String effect;



    public Network_FindVcTtsTestUrl() {
        setMsgCode("/auth/V1.8.6/avatar/findVcTtsTestUrl");
    }

    public long getVirtualDubId() {
        return virtualDubId;
    }

    public void setVirtualDubId(long virtualDubId) {
        this.virtualDubId = virtualDubId;
    }

    public int getSpeed() {
        return speed;
    }

    /**
     * Stored unchanged, so callers must keep it within the 0 to 8 range noted on the field.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getPitch() {
        return pitch;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public Float getKoupi() {
        return koupi;
    }

    public void setKoupi(Float koupi) {
        this.koupi = koupi;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }
}
