/*
 * Response type that adds one list of homepage work entities to BaseHttpResponseEntity: the getter
 * returns the stored list itself, and the list is null until setVideoList is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.Entity_HomepageWork;
import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;

import java.util.List;

public class Network_GetHomepageVideoList_Response extends BaseHttpResponseEntity {


    /***视频作品列表*/
    private List<Entity_HomepageWork> videoList;


    public List<Entity_HomepageWork> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<Entity_HomepageWork> videoList) {
        this.videoList = videoList;
    }
}
