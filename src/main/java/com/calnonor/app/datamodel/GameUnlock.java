/*
 * Carries a role's unlock state for one sub-drama together with its list of unlock requirements,
 * and round-trips through an Android Parcel. writeToParcel and the Parcel constructor, reached via
 * CREATOR, walk the fields in the same order, with a presence byte before each nullable number.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GameUnlock implements Parcelable {
    private Long piaSubDramaId; // 分集id
    private Long roleId; // 角色id
    private String broadcastFormat; // 格式化文件
    private String content; // 角色解锁说话内容
    private String roleImg; // 角色图片,只用于对比（预览用）
    private Integer finish; // 解锁状态 1.已解锁 0未解锁
    private List<UnlockObj> unlockObjList; // 角色解锁要求

    public GameUnlock(){}

    /**
     * Reads piaSubDramaId, roleId, the three strings, finish and the requirement list in exactly
     * the order writeToParcel writes them. Moving one step on either side misaligns all later
     * fields.
     */
    protected GameUnlock(Parcel in) {
        // Flag 0 means null was written and no long follows. For example, a written id of 15
        // arrives as byte 1 then long 15.
        if (in.readByte() == 0) {
            piaSubDramaId = null;
        } else {
            piaSubDramaId = in.readLong();
        }
        if (in.readByte() == 0) {
            roleId = null;
        } else {
            roleId = in.readLong();
        }
        broadcastFormat = in.readString();
        content = in.readString();
        roleImg = in.readString();
        if (in.readByte() == 0) {
            finish = null;
        } else {
            finish = in.readInt();
        }
        // Each element is built by UnlockObj.CREATOR, so the list holds only UnlockObj instances.
        // A list written as null comes back null.
        unlockObjList = in.createTypedArrayList(UnlockObj.CREATOR);
    }

    public static final Creator<GameUnlock> CREATOR = new Creator<GameUnlock>() {
        @Override
        public GameUnlock createFromParcel(Parcel in) {
            return new GameUnlock(in);
        }

        @Override
        public GameUnlock[] newArray(int size) {
            return new GameUnlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (piaSubDramaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(piaSubDramaId);
        }
        if (roleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(roleId);
        }
        dest.writeString(broadcastFormat);
        dest.writeString(content);
        dest.writeString(roleImg);
        // finish is boxed, so null is written as the lone byte 0 rather than being unboxed.
        if (finish == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(finish);
        }
        // writeTypedList stores the elements without class names, which is why the reader must
        // name UnlockObj.CREATOR explicitly.
        dest.writeTypedList(unlockObjList);
    }

    public Long getPiaSubDramaId() {
        return piaSubDramaId;
    }

    public void setPiaSubDramaId(Long piaSubDramaId) {
        this.piaSubDramaId = piaSubDramaId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public String getBroadcastFormat() {
        return broadcastFormat;
    }

    public void setBroadcastFormat(String broadcastFormat) {
        this.broadcastFormat = broadcastFormat;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRoleImg() {
        return roleImg;
    }

    public void setRoleImg(String roleImg) {
        this.roleImg = roleImg;
    }

    public Integer getFinish() {
        return finish;
    }

    public void setFinish(Integer finish) {
        this.finish = finish;
    }

    public List<UnlockObj> getUnlockObjList() {
        return unlockObjList;
    }

    public void setUnlockObjList(List<UnlockObj> unlockObjList) {
        this.unlockObjList = unlockObjList;
    }
}
