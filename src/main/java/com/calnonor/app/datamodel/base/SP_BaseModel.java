/*
 * Base holder for fields shared by models kept in SharedPreferences: an authentication id plus
 * creation and last-modification times. It has plain getters and setters and does no checks or
 * time stamping of its own.
 */
package com.calnonor.app.datamodel.base;

/***************
 * 【逻辑】：
 *  (1)。作用:
 *      - sharedPreference相关实体类 公用字段父类
 */

public class SP_BaseModel {
    /**
     * 保存数据认证id
     */
    private String authenticationId;

    /**
     * 创建时间
     *
     * @see #SP_ModifyTime
     */
    private long SP_CreateTime;
    /**
     * 最后一次修改时间
     */
    private long SP_ModifyTime;

    public String getAuthenticationId() {
        return authenticationId;
    }

    public void setAuthenticationId(String authenticationId) {
        this.authenticationId = authenticationId;
    }

    public long getSP_CreateTime() {
        return SP_CreateTime;
    }

    public void setSP_CreateTime(long SP_CreateTime) {
        this.SP_CreateTime = SP_CreateTime;
    }

    /**
     * No method here updates SP_ModifyTime; setting it is left to the caller.
     */
    public long getSP_ModifyTime() {
        return SP_ModifyTime;
    }

    public void setSP_ModifyTime(long SP_ModifyTime) {
        this.SP_ModifyTime = SP_ModifyTime;
    }
}
