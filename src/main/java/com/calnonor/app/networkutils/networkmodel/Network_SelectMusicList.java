/*
 * Paged request for the music list with an optional musicType filter; the constructor sets the
 * endpoint path as the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMusicList extends BaseHttpRequestEntity {

    public Network_SelectMusicList() {
        setMsgCode("/auth/V1.8.2/piaLiveRoom/selectMusicList");
    }

    /**
     * This is a boxed Integer, so it stays null until set, while the int paging fields default to
     * 0.
     */
    private Integer musicType;
    private int pageNum;
    private int pageSize;

    public Integer getMusicType() {
        return musicType;
    }

    public void setMusicType(Integer musicType) {
        this.musicType = musicType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
