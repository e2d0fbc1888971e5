/*
 * Request body for the business banner list: the constructor sets the open endpoint path, and
 * type, whose values 1 and 2 pick the kinds listed on the field, stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetPia_BizBanner_Request extends BaseHttpRequestEntity {


    /***1.pia debug 2.pia release*/
    private Integer type;



    public Network_GetPia_BizBanner_Request() {
        setMsgCode("/open/V1.8.9/banner/findBizBannerList");
    }
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
