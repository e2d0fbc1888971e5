/*
 * Describes a live room and moves it through an Android Parcel via writeToParcel and the Parcel
 * constructor, reached through CREATOR. The room data covers its id, name, scene, type, notice,
 * owner, status, images, IP, play, skill count and background music. Fifteen primitive and String
 * fields travel first with no markers, then the two boxed music fields each behind a presence
 * byte, then the music details as a nested Parcelable. The accessors simply read and replace the
 * shared fields.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

//直播间房间信息
public class LiveRoomBean implements Parcelable {
    private long piaLiveRoomId;// 直播房间ID
    private String roomName;// 房间名称
    private long envModelId;// 场景模型ID
    private int roomType;// 房间类型 1.有密码 2.无密码 3.互动 4非互动
    private String notice;// 房间公告
    private long userId;// 用户ID
    private int roomStatus;// 房间状态 1.启用 0.禁用
    private String backgroundUrl;// 房间背景图
    private String ipBackgroundImg;// ip背景图
    private long ipId;// IPid
    private long piaLiveRoomPlayId;// 直播房间玩法ID
    private String playName;// 玩法名称
    private String ipName;// ip名称
    private String envName;//场景名称
    private int skillNum;// 技能数量 0 无
    private Long piaLiveRoomMusicId;// 主播关联是否播放背景乐的id
    private Integer musicPlay;//是否播放背景音乐 1.播放 0.不播放 None不播放
    private Entity_RoomMusicList music;// 背景乐信息

    public LiveRoomBean(){}
    /**
     * Reads fields in exactly the sequence writeToParcel writes them. A Parcel keeps no field
     * names, so a change to one side alone shifts every later value.
     */
    protected LiveRoomBean(Parcel in) {
        piaLiveRoomId = in.readLong();
        roomName = in.readString();
        envModelId = in.readLong();
        roomType = in.readInt();
        notice = in.readString();
        userId = in.readLong();
        roomStatus = in.readInt();
        backgroundUrl = in.readString();
        ipBackgroundImg = in.readString();
        ipId = in.readLong();
        piaLiveRoomPlayId = in.readLong();
        playName = in.readString();
        ipName = in.readString();
        envName = in.readString();
        skillNum = in.readInt();
        // piaLiveRoomMusicId and musicPlay are boxed and may be null, so each is preceded by a
        // flag byte. A 0 leaves the field null with nothing more to read, and a 1 means the value
        // follows.
        if (in.readByte() == 0) {
            piaLiveRoomMusicId = null;
        } else {
            piaLiveRoomMusicId = in.readLong();
        }
        if (in.readByte() == 0) {
            musicPlay = null;
        } else {
            musicPlay = in.readInt();
        }
        // readParcelable uses the class name stored by writeParcelable, plus this class loader, to
        // rebuild the music details. It returns null when none was written.
        music = in.readParcelable(Entity_RoomMusicList.class.getClassLoader());
    }

    /**
     * Android locates this public static CREATOR to build instances and typed arrays from a
     * parcel.
     */
    public static final Creator<LiveRoomBean> CREATOR = new Creator<LiveRoomBean>() {
        @Override
        public LiveRoomBean createFromParcel(Parcel in) {
            return new LiveRoomBean(in);
        }

        @Override
        public LiveRoomBean[] newArray(int size) {
            return new LiveRoomBean[size];
        }
    };

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitive fields cannot be null, so they are written bare. writeString also accepts null
        // strings, which come back as null.
        dest.writeLong(piaLiveRoomId);
        dest.writeString(roomName);
        dest.writeLong(envModelId);
        dest.writeInt(roomType);
        dest.writeString(notice);
        dest.writeLong(userId);
        dest.writeInt(roomStatus);
        dest.writeString(backgroundUrl);
        dest.writeString(ipBackgroundImg);
        dest.writeLong(ipId);
        dest.writeLong(piaLiveRoomPlayId);
        dest.writeString(playName);
        dest.writeString(ipName);
        dest.writeString(envName);
        dest.writeInt(skillNum);
        // Uses the same presence-byte pattern as the reader. A music id of 9 goes out as byte 1
        // then long 9, and a null id as byte 0 alone, which avoids unboxing null in writeLong.
        if (piaLiveRoomMusicId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(piaLiveRoomMusicId);
        }
        if (musicPlay == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(musicPlay);
        }
        // flags are passed on to the nested object's writeToParcel. This write must stay last to
        // match the final read in the constructor.
        dest.writeParcelable(music, flags);
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getIpBackgroundImg() {
        return ipBackgroundImg;
    }

    public void setIpBackgroundImg(String ipBackgroundImg) {
        this.ipBackgroundImg = ipBackgroundImg;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public long getPiaLiveRoomPlayId() {
        return piaLiveRoomPlayId;
    }

    public void setPiaLiveRoomPlayId(long piaLiveRoomPlayId) {
        this.piaLiveRoomPlayId = piaLiveRoomPlayId;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public String getEnvName() {
        return envName;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public int getSkillNum() {
        return skillNum;
    }

    public void setSkillNum(int skillNum) {
        this.skillNum = skillNum;
    }

    public Long getPiaLiveRoomMusicId() {
        return piaLiveRoomMusicId;
    }

    public void setPiaLiveRoomMusicId(Long piaLiveRoomMusicId) {
        this.piaLiveRoomMusicId = piaLiveRoomMusicId;
    }

    /**
     * May return null, which the parcel code keeps distinct from 0.
     */
    public Integer getMusicPlay() {
        return musicPlay;
    }

    public void setMusicPlay(Integer musicPlay) {
        this.musicPlay = musicPlay;
    }

    public Entity_RoomMusicList getMusic() {
        return music;
    }

    public void setMusic(Entity_RoomMusicList music) {
        this.music = music;
    }
}
