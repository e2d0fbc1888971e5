/*
 * Request model carrying an optional search string, with an /auth path fixed as msg code on
 * construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectGroupChatList extends BaseHttpRequestEntity {


    /**
     * 搜索的名字
     * searchName : String
     */

    private String searchName;

    public String getSearchName() {
        return searchName;
    }

    /**
     * Stores the reference as given, so a null argument leaves the field null.
     */
    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public Network_SelectGroupChatList() {
        setMsgCode("/auth/V1.8.3/avatar/selectGroupChatList");
    }

}
