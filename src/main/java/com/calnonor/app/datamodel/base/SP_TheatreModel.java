/*
 * Holds one theatre record for storage in SharedPreferences, extending SP_BaseModel so the
 * authentication id and SP_ timestamps sit beside the theatre's own fields. It combines scalar
 * theatre attributes (ids, name, mode, openness, password, usage state, colour, cover) with
 * related objects: the play, its labels, the theatre roles and an image list. All accessors are
 * plain reads and writes with no validation or copying, so the model depends on whoever fills it
 * to keep the values consistent.
 */
package com.calnonor.app.datamodel.base;

import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Play;
import com.calnonor.app.datamodel.Entity_PlayLabel;
import com.calnonor.app.datamodel.Entity_TheatreRole;

import java.util.List;

/***************
 * 【逻辑】：
 *  (1)。作用:
 *      - Theatre sharedPreference数据存储相关 实体model
 */

public class SP_TheatreModel extends SP_BaseModel {
    /**
     * 剧场ID
     */
    private long theatreId;
    /**
     * 形象ID
     */
    private long ipId;

    /**
     * The ipId accessors sit among the field declarations but work like the rest: a direct read
     * and write of the field, which is 0 until set.
     */
    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    /**
     * 剧本ID
     */
    private long playId;

    /**
     * 剧场名称
     */
    private String theatreName;

    /**
     * 剧场模式
     * 10:单人
     * 20:多人
     *
     * @see #SINGLE_PLAYER
     * @see #PLURAL_PLAYER
     */
    private int theatreModel;
    /**
     * 10单人模式
     */
    public static final int SINGLE_PLAYER = 10;
    /**
     * 20多人模式
     */
    public static final int PLURAL_PLAYER = 20;

    /**
     * 是否公开剧场
     */
    private int theatreOpen;

    /**
     * 进入非公开剧场密码
     */
    private String enterPwd;

    /**
     * 剪辑时间
     */
    private int editTime;

    /**
     * 用户剧场使用状态
     */
    private int usedStatus;

    /**
     * 用户使用ID
     */
    private long usedUserId;

    /**
     * 创建者ID
     */
    private long userId;

    /**
     * 剧场背景颜色
     */
    private String backgroundColor;
    /**
     * 使用开始时间
     */
    private long usedStartTime;
    /**
     * 剧场状态
     */
    private int theatreStatus;
    /**
     * 是否删除
     */
    private int isDelete;

    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 更新时间
     */
    private long modifyTime;

    /**
     * 剧本封面
     */
    private String headImg;

    /*--------------------------------------------------------------------------------------------*/
    // 关联部分
    /*--------------------------------------------------------------------------------------------*/

    /**
     * 关联剧本
     */
    private Entity_Play play;
    /**
     * 剧本标签
     */
    private List<Entity_PlayLabel> playLabelList;

    /**
     * 剧场角色
     */
    private List<Entity_TheatreRole> entityTheatre_roles;

    /**
     * 关联图库
     */
    private List<Entity_Image> imagesList;

    /*--------------------------------------------------------------------------------------------*/

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public String getTheatreName() {
        return theatreName;
    }

    public void setTheatreName(String theatreName) {
        this.theatreName = theatreName;
    }

    /**
     * Returns the stored mode code. SINGLE_PLAYER is 10 and PLURAL_PLAYER is 20, but the setter
     * does not check its argument, so any other int can come back.
     */
    public int getTheatreModel() {
        return theatreModel;
    }

    public void setTheatreModel(int theatreModel) {
        this.theatreModel = theatreModel;
    }

    /**
     * Returns the raw int flag; no code in this class maps it to open or closed.
     */
    public int getTheatreOpen() {
        return theatreOpen;
    }

    public void setTheatreOpen(int theatreOpen) {
        this.theatreOpen = theatreOpen;
    }

    public String getEnterPwd() {
        return enterPwd;
    }

    /**
     * enterPwd is returned as stored; nothing in this class ties it to theatreOpen.
     */
    public void setEnterPwd(String enterPwd) {
        this.enterPwd = enterPwd;
    }

    public int getEditTime() {
        return editTime;
    }

    public void setEditTime(int editTime) {
        this.editTime = editTime;
    }

    public int getUsedStatus() {
        return usedStatus;
    }

    public void setUsedStatus(int usedStatus) {
        this.usedStatus = usedStatus;
    }

    public long getUsedUserId() {
        return usedUserId;
    }

    public void setUsedUserId(long usedUserId) {
        this.usedUserId = usedUserId;
    }

    /**
     * usedStartTime, usedUserId and usedStatus are independent fields; setting one does not reset
     * or update the others.
     */
    public long getUsedStartTime() {
        return usedStartTime;
    }

    public void setUsedStartTime(long usedStartTime) {
        this.usedStartTime = usedStartTime;
    }

    public int getTheatreStatus() {
        return theatreStatus;
    }

    public void setTheatreStatus(int theatreStatus) {
        this.theatreStatus = theatreStatus;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * createTime and modifyTime are separate from the inherited SP_CreateTime and SP_ModifyTime.
     * Setting one pair leaves the other untouched, so a record can carry two different creation
     * times.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * play is an Entity_Play reference held alongside playId; neither setter updates the other, so
     * the two can disagree.
     */
    public Entity_Play getPlay() {
        return play;
    }

    public void setPlay(Entity_Play play) {
        this.play = play;
    }

    /**
     * Returns the same list object that was set, not a copy, so changes made through the returned
     * list show up in this model. It is null until setPlayLabelList is called.
     */
    public List<Entity_PlayLabel> getPlayLabelList() {
        return playLabelList;
    }

    public void setPlayLabelList(List<Entity_PlayLabel> playLabelList) {
        this.playLabelList = playLabelList;
    }

    public List<Entity_TheatreRole> getEntityTheatre_roles() {
        return entityTheatre_roles;
    }

    /**
     * entityTheatre_roles and imagesList follow the same rule: they are stored by reference and
     * are null until set.
     */
    public void setEntityTheatre_roles(List<Entity_TheatreRole> entityTheatre_roles) {
        this.entityTheatre_roles = entityTheatre_roles;
    }

    public List<Entity_Image> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<Entity_Image> imagesList) {
        this.imagesList = imagesList;
    }
}
