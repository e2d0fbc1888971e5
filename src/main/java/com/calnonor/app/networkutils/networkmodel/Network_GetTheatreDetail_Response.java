/*
 * Response type that extends BaseHttpResponseEntity with the data of one theatre's detail view:
 * the theatre object, its play state, several lists and some display strings. Each field has a
 * plain getter and setter with no logic. Object and list fields are null, and long fields are 0,
 * until a setter or some other filler assigns them.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Play;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;
import com.calnonor.app.datamodel.base.Object_Label;

import java.util.List;

public class Network_GetTheatreDetail_Response extends BaseHttpResponseEntity {


    /***戏对象*/
    private Entity_Theatre theatre;


    /***头像*/
    private String headImg;


    /***频道里面的图片*/
    private List<Entity_Image> imagesList;


    /***播放状态*/
    private Entity_Play play;



    /*** 播放列表*/
    private List<Object_Label> playLabelList;

    /*** 当前时间*/
    private long currentTime;


    /*** 视频id*/
    private long videoId;


    /*** 昵称*/
    private String nickName;

    /*** 角色*/
    private List<Entity_TheatreRole> roles;



    /*** 戏名称跟ip名称相同*/
    private String theatreIpName;

    /**
     * videoId is a primitive, so an absent id reads as 0, not null.
     */
    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public Entity_Theatre getTheatre() {
        return theatre;
    }

    public void setTheatre(Entity_Theatre theatre) {
        this.theatre = theatre;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Entity_Play getPlay() {
        return play;
    }

    public void setPlay(Entity_Play play) {
        this.play = play;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this response.
     */
    public List<Object_Label> getPlayLabelList() {
        return playLabelList;
    }

    public void setPlayLabelList(List<Object_Label> playLabelList) {
        this.playLabelList = playLabelList;
    }

    /**
     * Like the other list getters, returns the stored reference with no copy.
     */
    public List<Entity_TheatreRole> getRoles() {
        return roles;
    }

    public void setRoles(List<Entity_TheatreRole> roles) {
        this.roles = roles;
    }

    public List<Entity_Image> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<Entity_Image> imagesList) {
        this.imagesList = imagesList;
    }

    /**
     * Holds whatever time value was set; nothing here fixes its unit or its epoch.
     */
    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Per its field note, this name is the same as the theatre's name.
     */
    public String getTheatreIpName() {
        return theatreIpName;
    }

    public void setTheatreIpName(String theatreIpName) {
        this.theatreIpName = theatreIpName;
    }
}
