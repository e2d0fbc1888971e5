/*
 * Request entity with no fields of its own; its constructor only binds the shareAddPower path.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * <p>分享后增加体力</p>
 *
 */
public class Network_ShareAddPower extends BaseHttpRequestEntity {

    public Network_ShareAddPower(){
        setMsgCode("/auth/V1.8.6/userCapital/shareAddPower");
    }
}
