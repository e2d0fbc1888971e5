/*
 * Request body for giving flowers to a digital-person role from the chat flow: the constructor
 * sets the giveFlowerByAiChat auth path. The receiver id and giveType, whose values 1 to 4 name
 * the flower kinds listed on the field, are both boxed and stay null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/*
 * 赠送鲜花
 *
 * */
public class Network_GiveFlower extends BaseHttpRequestEntity {


    /*** 接收数字人角色id*/
    private Long receiveAvatarRoleId;

    /*** 赠送类型 1.玫瑰花  2.栀子花 3.鲜花束  4.鲜花篮*/
    private Integer giveType;



    public Network_GiveFlower() {
        setMsgCode("/auth/V1.8.9/avatar/giveFlowerByAiChat");
    }

    public Long getReceiveAvatarRoleId() {
        return receiveAvatarRoleId;
    }

    public void setReceiveAvatarRoleId(Long receiveAvatarRoleId) {
        this.receiveAvatarRoleId = receiveAvatarRoleId;
    }

    public Integer getGiveType() {
        return giveType;
    }

    public void setGiveType(Integer giveType) {
        this.giveType = giveType;
    }
}
