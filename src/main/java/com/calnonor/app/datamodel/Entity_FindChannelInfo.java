/*
 * Carries channel info across Android components through Parcel: a remaining match count, a
 * background string and waiting subject content. The Parcel constructor and writeToParcel handle
 * one int, then two strings, in the same order. Because both trailing values are strings, swapping
 * them would still read without error but would put each value in the other field.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_FindChannelInfo implements Parcelable {

    /**
     *remainMatchNum	int	当前剩余匹配次数
     channelBackground	String	频道背景
     waitingSubjectContent	String	等待图谱内容
     */

    private int remainMatchNum;

    private String channelBackground;

    private String waitingSubjectContent;

    public Entity_FindChannelInfo() {
    }

    protected Entity_FindChannelInfo(Parcel in) {
        remainMatchNum = in.readInt();
        channelBackground = in.readString();
        waitingSubjectContent = in.readString();
    }

    /**
     * Android locates this creator by the name CREATOR, so it must stay public and static.
     */
    public static final Creator<Entity_FindChannelInfo> CREATOR = new Creator<Entity_FindChannelInfo>() {
        @Override
        public Entity_FindChannelInfo createFromParcel(Parcel in) {
            return new Entity_FindChannelInfo(in);
        }

        @Override
        public Entity_FindChannelInfo[] newArray(int size) {
            return new Entity_FindChannelInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(remainMatchNum);
        dest.writeString(channelBackground);
        // The order here must match the constructor's reads line for line.
        dest.writeString(waitingSubjectContent);
    }

    public int getRemainMatchNum() {
        return remainMatchNum;
    }

    public void setRemainMatchNum(int remainMatchNum) {
        this.remainMatchNum = remainMatchNum;
    }

    public String getChannelBackground() {
        return channelBackground;
    }

    public void setChannelBackground(String channelBackground) {
        this.channelBackground = channelBackground;
    }

    public String getWaitingSubjectContent() {
        return waitingSubjectContent;
    }

    public void setWaitingSubjectContent(String waitingSubjectContent) {
        this.waitingSubjectContent = waitingSubjectContent;
    }
}
