/*
 * Plain holder for a person model's id, name and image list, plus an onFocus flag. It has no
 * parcel support and no logic, and the setter keeps the caller's list reference rather than
 * copying it.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.networkutils.networkmodel.ImageModBean;

import java.util.List;

public class LivePersonModelListBean {
    private long personModelId;//模型id
    private String personModelName;
    private List<ImageModBean> imageModList;
    /**
     * Primitive boolean, so a new instance starts unfocused (false) until setOnFocus is called.
     */
    private boolean onFocus;

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public String getPersonModelName() {
        return personModelName;
    }

    public void setPersonModelName(String personModelName) {
        this.personModelName = personModelName;
    }

    public List<ImageModBean> getImageModList() {
        return imageModList;
    }

    public void setImageModList(List<ImageModBean> imageModList) {
        this.imageModList = imageModList;
    }
}
