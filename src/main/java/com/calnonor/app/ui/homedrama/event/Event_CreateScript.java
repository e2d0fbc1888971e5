/*
 * Carries a script id, a list of crew ids and a place image value as one message;
 * Fragment_Titles_DialogUe takes it from EventBus and uses its id, when positive, and its place
 * image.
 */
package com.calnonor.app.ui.homedrama.event;

import java.util.ArrayList;
import java.util.List;

public class Event_CreateScript {

    private long avatarScriptId;

    private List<Long> avatarCrewIdList = new ArrayList<>();

    private String placeImg;


    public long getAvatarScriptId() {
        return avatarScriptId;
    }


    public void setAvatarScriptId(long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }

    public List<Long> getAvatarCrewIdList() {
        return avatarCrewIdList;
    }

    public void setAvatarCrewIdList(List<Long> avatarCrewIdList) {
        this.avatarCrewIdList = avatarCrewIdList;
    }

    public String getPlaceImg() {
        return placeImg;
    }

    public void setPlaceImg(String placeImg) {
        this.placeImg = placeImg;
    }
}
