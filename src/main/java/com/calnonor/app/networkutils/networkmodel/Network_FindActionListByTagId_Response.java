/*
 * Response wrapper around a single list of action models, read back through getActionModelList.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;
import com.calnonor.app.datamodel.unityscript.ActionModelEntity;

import java.util.List;

public class Network_FindActionListByTagId_Response extends BaseHttpResponseEntity {
    /**
     * actionModelList : [{"actionId":"","avatarId":"","actionName":"","actionCode":"","iconUrl":"","previewUrl":"","previewWidth":"","actionCategoryId":"","recommendSeconds":"","isPublic":""},{"actionId":"","avatarId":"","actionName":"","actionCode":"","iconUrl":"","previewUrl":"","previewWidth":"","actionCategoryId":"","recommendSeconds":"","isPublic":""}]
     */

    private List<ActionModelEntity> actionModelList;

    public List<ActionModelEntity> getActionModelList() {
        return actionModelList;
    }

    public void setActionModelList(List<ActionModelEntity> actionModelList) {
        this.actionModelList = actionModelList;
    }
}
