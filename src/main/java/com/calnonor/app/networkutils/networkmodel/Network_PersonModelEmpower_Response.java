/*
 * Response type that adds a data list of Entity_PersonModel to the base Retrofit response entity.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.Entity_PersonModel;
import com.calnonor.app.datamodel.base.Base_RetrofitResponseEntity;

import java.util.List;

/**
 *  上下文   ：获取授权的模型列表的返回数据
 */
public class Network_PersonModelEmpower_Response extends Base_RetrofitResponseEntity {

    /**
     * Null until set; nothing here swaps a missing list for an empty one.
     */
    private List<Entity_PersonModel> data;

    public List<Entity_PersonModel> getData() {
        return data;
    }

    public void setData(List<Entity_PersonModel> data) {
        this.data = data;
    }
}
