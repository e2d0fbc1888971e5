/*
 * Bundles an invite flag, the host's default model, the bound game id, the map unlock state, the
 * player's map position, the map details and the host's join settings, and passes them through an
 * Android Parcel. writeToParcel and the Parcel constructor, reached via CREATOR, handle the fields
 * in one fixed order. Boxed numbers go behind a presence byte, and nested objects go through
 * writeParcelable and readParcelable.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

//邀请挂机玩法share组合对象
public class InviteOnHookShareResponse implements Parcelable {
    /** 是否允许邀请挂机游戏, 1.允许，0不允许 */
    private Integer isJoinAiWorld; // 是否允许邀请挂机游戏 1:允许 0不允许
    /** 默认主播模型信息 */
    private AvatarAiWorldGResponse avatarAiWorldGResponse; // 默认主播模型信息
    /** 主播绑定的挂机游戏玩法ID */
    private Long avatarAiWorldGameId; // 主播绑定的挂机游戏玩法ID
    /** 是否解锁地图： 1-已解锁， 0-未解锁 */
    private Integer unLockMapSub;
    /** 玩家在挂机地图中的位置信息 */
    private UserPlayInfo aiWorldUserPlayInfo; // 用户地图信息对象
    /** 地图信息 */
    private AiWorldMapSubGResponse aiWorldMapSubGResponse; // 地图信息
    /** 主播以npc/怪物形象加入的玩法设置 */
    private AvatarAiWorldMapSubGameJoinResponse avatarAiWorldMapSubGameJoinResponse; // 主播npc/怪物设置

    public InviteOnHookShareResponse() {
    }

    /**
     * Mirrors writeToParcel field for field. Nested objects and nullable numbers interleave, so
     * inserting a field on one side only breaks every later read.
     */
    protected InviteOnHookShareResponse(Parcel in) {
        // Flag 0 means null was written with no int after it. Flag 1 means the int follows, for
        // example byte 1 then int 1.
        if (in.readByte() == 0) {
            isJoinAiWorld = null;
        } else {
            isJoinAiWorld = in.readInt();
        }
        // readParcelable reads the class name that writeParcelable stored and creates the object
        // with that class's CREATOR using the given loader. It returns null when null was written.
        avatarAiWorldGResponse = in.readParcelable(AvatarAiWorldGResponse.class.getClassLoader());
        if (in.readByte() == 0) {
            avatarAiWorldGameId = null;
        } else {
            avatarAiWorldGameId = in.readLong();
        }
        if (in.readByte() == 0) {
            unLockMapSub = null;
        } else {
            unLockMapSub = in.readInt();
        }
        aiWorldUserPlayInfo = in.readParcelable(UserPlayInfo.class.getClassLoader());
        aiWorldMapSubGResponse = in.readParcelable(AiWorldMapSubGResponse.class.getClassLoader());
        avatarAiWorldMapSubGameJoinResponse = in.readParcelable(AvatarAiWorldMapSubGameJoinResponse.class.getClassLoader());
    }

    /**
     * Android requires this public static CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<InviteOnHookShareResponse> CREATOR = new Creator<InviteOnHookShareResponse>() {
        @Override
        public InviteOnHookShareResponse createFromParcel(Parcel in) {
            return new InviteOnHookShareResponse(in);
        }

        @Override
        public InviteOnHookShareResponse[] newArray(int size) {
            return new InviteOnHookShareResponse[size];
        }
    };

    /**
     * Returns 0 because none of the top-level fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (isJoinAiWorld == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isJoinAiWorld);
        }
        // writeParcelable stores the object's class name before its contents and passes flags on
        // to the nested writeToParcel. A null field is recorded as null and read back as null.
        dest.writeParcelable(avatarAiWorldGResponse, flags);
        if (avatarAiWorldGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldGameId);
        }
        if (unLockMapSub == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unLockMapSub);
        }
        // These three nested objects must stay in the same order as the three readParcelable calls
        // in the constructor.
        dest.writeParcelable(aiWorldUserPlayInfo, flags);
        dest.writeParcelable(aiWorldMapSubGResponse, flags);
        dest.writeParcelable(avatarAiWorldMapSubGameJoinResponse, flags);
    }

    public Integer getIsJoinAiWorld() {
        return isJoinAiWorld;
    }

    public void setIsJoinAiWorld(Integer isJoinAiWorld) {
        this.isJoinAiWorld = isJoinAiWorld;
    }

    public AvatarAiWorldGResponse getAvatarAiWorldGResponse() {
        return avatarAiWorldGResponse;
    }

    public void setAvatarAiWorldGResponse(AvatarAiWorldGResponse avatarAiWorldGResponse) {
        this.avatarAiWorldGResponse = avatarAiWorldGResponse;
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public Integer getUnLockMapSub() {
        return unLockMapSub;
    }

    public void setUnLockMapSub(Integer unLockMapSub) {
        this.unLockMapSub = unLockMapSub;
    }

    public UserPlayInfo getAiWorldUserPlayInfo() {
        return aiWorldUserPlayInfo;
    }

    public void setAiWorldUserPlayInfo(UserPlayInfo aiWorldUserPlayInfo) {
        this.aiWorldUserPlayInfo = aiWorldUserPlayInfo;
    }

    public AiWorldMapSubGResponse getAiWorldMapSubGResponse() {
        return aiWorldMapSubGResponse;
    }

    public void setAiWorldMapSubGResponse(AiWorldMapSubGResponse aiWorldMapSubGResponse) {
        this.aiWorldMapSubGResponse = aiWorldMapSubGResponse;
    }

    public AvatarAiWorldMapSubGameJoinResponse getAvatarAiWorldMapSubGameJoinResponse() {
        return avatarAiWorldMapSubGameJoinResponse;
    }

    public void setAvatarAiWorldMapSubGameJoinResponse(AvatarAiWorldMapSubGameJoinResponse avatarAiWorldMapSubGameJoinResponse) {
        this.avatarAiWorldMapSubGameJoinResponse = avatarAiWorldMapSubGameJoinResponse;
    }
}
