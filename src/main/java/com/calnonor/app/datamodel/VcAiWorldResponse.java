/*
 * Holds one record of the fields below and lets Android move it between components as a Parcel.
 * writeToParcel writes the fields in a fixed order and the Parcel constructor reads them back in
 * the same order, so the two must always change together. Each boxed number is preceded by a
 * presence byte (0 for null, 1 for a value), while strings are written directly. The framework
 * rebuilds instances through CREATOR, which hands the Parcel to that constructor.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class VcAiWorldResponse implements Parcelable {
    /**
     * The Parcel machinery looks up this static field by name to recreate objects:
     * createFromParcel delegates to the protected constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<VcAiWorldResponse> CREATOR = new Creator<VcAiWorldResponse>() {
        @Override
        public VcAiWorldResponse createFromParcel(Parcel in) {
            return new VcAiWorldResponse(in);
        }

        @Override
        public VcAiWorldResponse[] newArray(int size) {
            return new VcAiWorldResponse[size];
        }
    };
    private Long avatarAiWorldId;

    private String worldName;

    private String description;

    private String worldImg;

    private String worldCover;

    private Integer bizStatus;

    private Integer flag;

    /**
     * The 0 default applies only to objects made with the no-argument constructor; the Parcel
     * constructor overwrites it, so a null that was written stays null after unparcelling.
     */
    private Integer onHookStatus = 0;

    private Long avatarAiWorldOnHookId;

    private Long avatarAiWorldMapSubId;

    private Long avatarRoleId;

    private Long avatarAiWorldGameId;

    private String exec;

    private String subName;

    private String vcName;

    private Integer exp;

    public VcAiWorldResponse() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: one id, four strings, seven boxed numbers,
     * three strings, then exp. Adding, removing or reordering a read without the matching write
     * shifts every later value and corrupts the object.
     */
    protected VcAiWorldResponse(Parcel in) {
        // A 0 byte means the value was null and no long follows; any other byte means a long
        // follows. For example, an id of 42 arrives as byte 1 then long 42 and is restored as 42L.
        if (in.readByte() == 0) {
            avatarAiWorldId = null;
        } else {
            avatarAiWorldId = in.readLong();
        }
        // Strings carry no presence byte because readString can itself return null when null was
        // written.
        worldName = in.readString();
        description = in.readString();
        worldImg = in.readString();
        worldCover = in.readString();
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            flag = null;
        } else {
            flag = in.readInt();
        }
        if (in.readByte() == 0) {
            onHookStatus = null;
        } else {
            onHookStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldOnHookId = null;
        } else {
            avatarAiWorldOnHookId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldMapSubId = null;
        } else {
            avatarAiWorldMapSubId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldGameId = null;
        } else {
            avatarAiWorldGameId = in.readLong();
        }
        // These three strings sit between the boxed-number group and exp, matching the write order
        // exactly.
        exec = in.readString();
        subName = in.readString();
        vcName = in.readString();
        if (in.readByte() == 0) {
            exp = null;
        } else {
            exp = in.readInt();
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check must come first: passing a null Long to writeLong would unbox it and
        // throw NullPointerException. The byte written here is the marker that the constructor
        // tests.
        if (avatarAiWorldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldId);
        }
        // writeString accepts null, so these four strings need no marker byte.
        dest.writeString(worldName);
        dest.writeString(description);
        dest.writeString(worldImg);
        dest.writeString(worldCover);
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        if (flag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(flag);
        }
        if (onHookStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(onHookStatus);
        }
        if (avatarAiWorldOnHookId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldOnHookId);
        }
        if (avatarAiWorldMapSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapSubId);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        if (avatarAiWorldGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldGameId);
        }
        dest.writeString(exec);
        dest.writeString(subName);
        dest.writeString(vcName);
        // exp is written last and must stay last in the constructor too.
        if (exp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(exp);
        }
    }

    /**
     * The accessors below store and return values without checks; null is accepted for every boxed
     * field because the parcel format records it.
     */
    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWorldImg() {
        return worldImg;
    }

    public void setWorldImg(String worldImg) {
        this.worldImg = worldImg;
    }

    public String getWorldCover() {
        return worldCover;
    }

    public void setWorldCover(String worldCover) {
        this.worldCover = worldCover;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public Integer getOnHookStatus() {
        return onHookStatus;
    }

    public void setOnHookStatus(Integer onHookStatus) {
        this.onHookStatus = onHookStatus;
    }

    public Long getAvatarAiWorldOnHookId() {
        return avatarAiWorldOnHookId;
    }

    public void setAvatarAiWorldOnHookId(Long avatarAiWorldOnHookId) {
        this.avatarAiWorldOnHookId = avatarAiWorldOnHookId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public String getExec() {
        return exec;
    }

    public void setExec(String exec) {
        this.exec = exec;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getVcName() {
        return vcName;
    }

    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    public Integer getExp() {
        return exp;
    }

    public void setExp(Integer exp) {
        this.exp = exp;
    }
}
