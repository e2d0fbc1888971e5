/*
 * Parameterless request whose constructor only sets the open banner-list endpoint path; it carries
 * nothing else.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetBannerList_Request extends BaseHttpRequestEntity {




    public Network_GetBannerList_Request() {
        setMsgCode("/open/v1.1.0/banner/findBannerList");
    }
}
