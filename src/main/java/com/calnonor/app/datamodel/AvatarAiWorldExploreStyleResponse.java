/*
 * Holds an explore entry and passes it between Android components as a Parcelable. The entry has
 * two ids, a name and content, point time and status numbers, create and modify times, a focus
 * flag and two optional id-plus-name pairs. writeToParcel writes the fields in declaration order
 * and the Parcel constructor, reached through CREATOR, reads them back in the same order. Boxed
 * numbers are prefixed with a presence byte so null survives the trip. The primitive focus flag is
 * written as a bare byte with no presence marker.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldExploreStyleResponse implements Parcelable {
    /**
     * Used by Android to rebuild instances from a Parcel and to size arrays of them. Declaring it
     * above the fields has no effect on the parcel layout.
     */
    public static final Creator<AvatarAiWorldExploreStyleResponse> CREATOR = new Creator<AvatarAiWorldExploreStyleResponse>() {
        @Override
        public AvatarAiWorldExploreStyleResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldExploreStyleResponse(in);
        }

        @Override
        public AvatarAiWorldExploreStyleResponse[] newArray(int size) {
            return new AvatarAiWorldExploreStyleResponse[size];
        }
    };

    private Long avatarAiWorldExploreId;
    private Long avatarAiWorldMapSubId;
    private String exploreName;
    private String exploreContent;
    private Integer pointTime;
    private Integer bizStatus;
    private Long createTime;
    private Long modifyTime;
    /**
     * A primitive, so it defaults to false and can never be null. It therefore needs no presence
     * byte in the parcel.
     */
    private boolean isOnFocus;
    private Long npc1;
    private String npc1Name;
    private Long npc2;
    private String npc2Name;

    public AvatarAiWorldExploreStyleResponse() {
    }

    /**
     * Reads mirror writeToParcel field for field. Any change to one side's order or types must be
     * made on the other, or every later value is misread.
     */
    protected AvatarAiWorldExploreStyleResponse(Parcel in) {
        // For example, avatarAiWorldExploreId = 42 is written as 1 followed by the long 42, and a
        // null id as a single 0. This check decides whether a long follows.
        if (in.readByte() == 0) {
            avatarAiWorldExploreId = null;
        } else {
            avatarAiWorldExploreId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldMapSubId = null;
        } else {
            avatarAiWorldMapSubId = in.readLong();
        }
        // Strings need no presence byte because writeString and readString carry null themselves.
        exploreName = in.readString();
        exploreContent = in.readString();
        if (in.readByte() == 0) {
            pointTime = null;
        } else {
            pointTime = in.readInt();
        }
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        if (in.readByte() == 0) {
            modifyTime = null;
        } else {
            modifyTime = in.readLong();
        }
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0 here.
        isOnFocus = in.readByte() != 0;
        // The npc1 id and npc1Name are stored separately, so the id can be null while the name is
        // present, and the other way round. The same holds for npc2.
        if (in.readByte() == 0) {
            npc1 = null;
        } else {
            npc1 = in.readLong();
        }
        npc1Name = in.readString();
        if (in.readByte() == 0) {
            npc2 = null;
        } else {
            npc2 = in.readLong();
        }
        npc2Name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the constructor exactly: two ids, two strings, two ints, two
        // times, the focus byte, then the two npc pairs.
        if (avatarAiWorldExploreId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldExploreId);
        }
        if (avatarAiWorldMapSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapSubId);
        }
        dest.writeString(exploreName);
        dest.writeString(exploreContent);
        if (pointTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pointTime);
        }
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        if (modifyTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(modifyTime);
        }
        // Writes the boolean as 1 or 0, which the constructor turns back into true for any nonzero
        // byte.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
        if (npc1 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(npc1);
        }
        dest.writeString(npc1Name);
        if (npc2 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(npc2);
        }
        // The last write, matching the final read of npc2Name in the constructor.
        dest.writeString(npc2Name);
    }

    public Long getAvatarAiWorldExploreId() {
        return avatarAiWorldExploreId;
    }

    public void setAvatarAiWorldExploreId(Long avatarAiWorldExploreId) {
        this.avatarAiWorldExploreId = avatarAiWorldExploreId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public String getExploreName() {
        return exploreName;
    }

    public void setExploreName(String exploreName) {
        this.exploreName = exploreName;
    }

    public String getExploreContent() {
        return exploreContent;
    }

    public void setExploreContent(String exploreContent) {
        this.exploreContent = exploreContent;
    }

    public Integer getPointTime() {
        return pointTime;
    }

    public void setPointTime(Integer pointTime) {
        this.pointTime = pointTime;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    /**
     * Writes the isOnFocus field. The parameter drops the "is" prefix, so the assignment needs no
     * "this." qualifier.
     */
    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    public Long getNpc1() {
        return npc1;
    }

    public void setNpc1(Long npc1) {
        this.npc1 = npc1;
    }

    public String getNpc1Name() {
        return npc1Name;
    }

    public void setNpc1Name(String npc1Name) {
        this.npc1Name = npc1Name;
    }

    public Long getNpc2() {
        return npc2;
    }

    public void setNpc2(Long npc2) {
        this.npc2 = npc2;
    }

    public String getNpc2Name() {
        return npc2Name;
    }

    public void setNpc2Name(String npc2Name) {
        this.npc2Name = npc2Name;
    }
}
