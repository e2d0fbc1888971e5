/*
 * Request body for a bar channel match, carrying a role id, a sex value and two integer lists; the
 * constructor passes the match path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import java.util.List;

public class Network_MatchBarChannel extends BaseHttpRequestEntity {

    public Network_MatchBarChannel() {
        setMsgCode("/auth/V1.8.3/avatarChannel/matchBarChannel");
    }

    private long avatarRoleId;
    /**
     * Both lists are stored by reference as given and stay null until set; the setters neither
     * copy nor check them, so an empty list and a null one stay distinct.
     */
    private List<Integer> likeList;
    private List<Integer> setList;
    private int sex;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public List<Integer> getLikeList() {
        return likeList;
    }

    public void setLikeList(List<Integer> likeList) {
        this.likeList = likeList;
    }

    public List<Integer> getSetList() {
        return setList;
    }

    public void setSetList(List<Integer> setList) {
        this.setList = setList;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
