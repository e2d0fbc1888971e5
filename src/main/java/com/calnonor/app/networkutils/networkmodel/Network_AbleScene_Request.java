/*
 * Paged request carrying an environment model id, a list of model type strings, page number and
 * page size and a screen type; the constructor fixes the path to Apis.MENU_CREATE_ADD_SCENE.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.networkutils.Apis;
import java.util.List;

public class Network_AbleScene_Request extends BaseHttpRequestEntity {

    public Network_AbleScene_Request() {
        setMsgCode(Apis.MENU_CREATE_ADD_SCENE);
    }

    private long envModelId;
    /**
     * Stored by reference as passed and null until set; changes a caller makes to the list after
     * setting it show up in this request.
     */
    private List<String> modelTypes;
    private int pageNum;
    private int pageSize;
    /**
     * Raw int code; 0 when never set, with no range check.
     */
    private int screenType;

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public List<String> getModelTypes() {
        return modelTypes;
    }

    public void setModelTypes(List<String> modelTypes) {
        this.modelTypes = modelTypes;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }
}
