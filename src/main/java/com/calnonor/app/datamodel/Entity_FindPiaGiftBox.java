/*
 * Groups two lists for a gift box, top users and user gifts, with plain getters and setters; both
 * lists stay null until set and are stored and returned without copying.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_FindPiaGiftBox {


    private List<TopUserListBean> topUserList;
    private List<UserGiftListBean> userGiftList;

    public List<TopUserListBean> getTopUserList() {
        return topUserList;
    }

    public void setTopUserList(List<TopUserListBean> topUserList) {
        this.topUserList = topUserList;
    }

    public List<UserGiftListBean> getUserGiftList() {
        return userGiftList;
    }

    public void setUserGiftList(List<UserGiftListBean> userGiftList) {
        this.userGiftList = userGiftList;
    }

}
