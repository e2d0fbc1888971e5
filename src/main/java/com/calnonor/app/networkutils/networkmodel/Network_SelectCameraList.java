/*
 * Request model for camera categories, filtered by 2D and 3D support flags that each take 0 or 1;
 * both are boxed, so either can stay null rather than 0 when it is not set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 返回镜头分类
 */
public class Network_SelectCameraList extends BaseHttpRequestEntity {

    //是否支持2d：0不支持，1支持
    private Integer support2d;

    //是否支持3d：0不支持，1支持
    private Integer support3d;

     {
        setMsgCode("/auth/V1.9.0/avatar/selectCameraList");
    }

    public Integer getSupport2d() {
        return support2d;
    }

    public void setSupport2d(Integer support2d) {
        this.support2d = support2d;
    }

    public Integer getSupport3d() {
        return support3d;
    }

    public void setSupport3d(Integer support3d) {
        this.support3d = support3d;
    }
}
