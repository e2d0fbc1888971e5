/*
 * Holds a flag and a list of crew ids for a request; the constructor sets the inherited message
 * code to the selected-place path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_SelectScriptSelPlaceList extends BaseHttpRequestEntity {

    /**
     * This is a boxed Integer, so it stays null until setFlag is called.
     */
    private Integer flag;

    /**
     * It starts as an empty ArrayList, so ids can be added through the getter without a null
     * check. The setter replaces the reference wholesale, and passing null undoes that.
     */
    private List<Long> avatarCrewIdList = new ArrayList<>();

    public Network_SelectScriptSelPlaceList(){
        setMsgCode("/auth/V1.9.3/avatarCrewScript/selectScriptSelPlaceList");
    }
    public Integer getFlag() {
        return flag;
    }
    public void setFlag(Integer flag) {
        this.flag = flag;
    }
    public List<Long> getAvatarCrewIdList() {
        return avatarCrewIdList;
    }
    public void setAvatarCrewIdList(List<Long> avatarCrewIdList) {
        this.avatarCrewIdList = avatarCrewIdList;
    }
}
