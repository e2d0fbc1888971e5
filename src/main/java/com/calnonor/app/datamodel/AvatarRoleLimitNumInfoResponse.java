/*
 * Holds three nullable Integer counts with plain getters and setters; unlike the other models
 * here, it is not Parcelable.
 */
package com.calnonor.app.datamodel;

/**
 * description:角色限制数量等信息
 */
public class AvatarRoleLimitNumInfoResponse {
    /**
     * roleCardNum : number, //角色卡数量，
     * coinNum : number,//修改角色需要的头像币数量
     * diamondNum : number,//修改角色需要的宝石数量
     */
    /*角色卡数量*/
    private Integer roleCardNum;
    /*修改角色需要的头像币数量*/
    private Integer coinNum;
    /*修改角色需要的宝石数量*/
    private Integer diamondNum;


    /**
     * Returns null, not 0, when the value was never set, so callers that unbox must check first.
     */
    public Integer getRoleCardNum() {
        return roleCardNum;
    }

    public void setRoleCardNum(Integer roleCardNum) {
        this.roleCardNum = roleCardNum;
    }

    public Integer getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(Integer coinNum) {
        this.coinNum = coinNum;
    }

    public Integer getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(Integer diamondNum) {
        this.diamondNum = diamondNum;
    }
}
