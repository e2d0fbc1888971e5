/*
 * Carries one on-hook event for a role, with the helper, enemy and guard taking part and the stat
 * and coin changes applied, and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor must walk the fields in the same order. Each boxed
 * number travels behind a presence byte so that null survives the round trip, while Strings rely
 * on Parcel's own null handling. CREATOR hands incoming parcels to that constructor, and the
 * getters and setters expose each field with no checks.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class OnHookExec implements Parcelable {

    // 角色挂机ID
    private Long avatarAiWorldOnHookExecId;
    // 下线状态：0，正常；1，关闭；
    private Integer bizStatus;
    // 角色类型
    private Integer roleType;
    // 角色名称
    private String onHookRoleName;
    // 角色挂机事件
    private String onHookExec;
    // 帮助角色名称
    private String helpRoleName;
    // 帮助角色挂机事件
    private String helpExec;
    // 帮助角色编号，用户自己也会帮人
    private Long helpRoleId;
    // 帮助方的IUser
    private Long helpUserId;
    // 帮人方是否得到属性加成：0，未产生加成；1，产生加成；
    private Integer helpAddState;
    // 敌人名称
    private String npcName;
    // 敌人是否得到属性惩罚：0，未产生惩罚；1，产生惩罚；
    private Integer npcReduceState;
    // 侍卫角色名称
    private String protectName;
    // 侍卫角色编号
    private Long protectRoleId;
    // 侍卫方的IUser
    private Long protectUserId;

    // 以下为加成或惩罚
    // 身体状态增加
    private Integer bodyStateInc;
    // 心情状态增加
    private Integer moodStateInc;
    // 武力状态增加
    private Integer fightStateInc;
    // 识见状态增加
    private Integer mindStateInc;
    // 运气状态增加
    private Integer fortuneStateInc;
    // 金币增减
    private Integer coinInc;
    // 台词头像
    private String headUrl;
    /**
     * Starts at 0 only for objects built with the no-arg constructor; the Parcel constructor
     * overwrites it, so a sender that set null delivers null, not 0.
     */
    private Integer aiDialog = 0; // 要传的值

    /**
     * Leaves every field null except aiDialog, for filling through the setters.
     */
    public OnHookExec() {}

    /**
     * Reads in exactly the order writeToParcel writes; a missing or moved step shifts every later
     * read onto the wrong bytes, so any new field must be added at the same spot in both methods.
     */
    protected OnHookExec(Parcel in) {
        // A flag byte of 0 means null with no value following; any other byte means a long
        // follows. For id 42 the stream holds byte 1 then long 42, and for null it holds only byte
        // 0.
        if (in.readByte() == 0) {
            avatarAiWorldOnHookExecId = null;
        } else {
            avatarAiWorldOnHookExecId = in.readLong();
        }
        // Each boxed field below follows the same flag pattern, reading an int for Integer fields
        // and a long for Long fields.
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            roleType = null;
        } else {
            roleType = in.readInt();
        }
        // The four Strings come next with no flag byte, since Parcel.readString returns null for a
        // null written by writeString.
        onHookRoleName = in.readString();
        onHookExec = in.readString();
        helpRoleName = in.readString();
        helpExec = in.readString();
        if (in.readByte() == 0) {
            helpRoleId = null;
        } else {
            helpRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            helpUserId = null;
        } else {
            helpUserId = in.readLong();
        }
        if (in.readByte() == 0) {
            helpAddState = null;
        } else {
            helpAddState = in.readInt();
        }
        // npcName sits between helpAddState and npcReduceState in the stream, matching
        // writeToParcel.
        npcName = in.readString();
        if (in.readByte() == 0) {
            npcReduceState = null;
        } else {
            npcReduceState = in.readInt();
        }
        // protectName likewise precedes the two guard ids.
        protectName = in.readString();
        if (in.readByte() == 0) {
            protectRoleId = null;
        } else {
            protectRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            protectUserId = null;
        } else {
            protectUserId = in.readLong();
        }
        // The six change fields follow in the order body, mood, fight, mind, fortune, coin.
        if (in.readByte() == 0) {
            bodyStateInc = null;
        } else {
            bodyStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            moodStateInc = null;
        } else {
            moodStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            fightStateInc = null;
        } else {
            fightStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            mindStateInc = null;
        } else {
            mindStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            fortuneStateInc = null;
        } else {
            fortuneStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            coinInc = null;
        } else {
            coinInc = in.readInt();
        }
        // headUrl then aiDialog close the stream, and both are also last in writeToParcel.
        headUrl = in.readString();
        if (in.readByte() == 0) {
            aiDialog = null;
        } else {
            aiDialog = in.readInt();
        }
    }

    /**
     * Android's Parcelable mechanism looks up this public static field to rebuild instances;
     * createFromParcel passes the parcel to the protected constructor.
     */
    public static final Creator<OnHookExec> CREATOR = new Creator<OnHookExec>() {
        @Override
        public OnHookExec createFromParcel(Parcel in) {
            return new OnHookExec(in);
        }

        // Used when arrays of this type are unparceled; every slot starts null.
        @Override
        public OnHookExec[] newArray(int size) {
            return new OnHookExec[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the sequence the Parcel constructor reads, field for field; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field writes byte 0 and nothing else; a value writes byte 1 then the number. The
        // null check must come first, since unboxing a null Long in writeLong would throw
        // NullPointerException.
        if (avatarAiWorldOnHookExecId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldOnHookExecId);
        }
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        if (roleType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roleType);
        }
        // Strings are written directly; writeString records null itself, so no flag is needed.
        dest.writeString(onHookRoleName);
        dest.writeString(onHookExec);
        dest.writeString(helpRoleName);
        dest.writeString(helpExec);
        if (helpRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(helpRoleId);
        }
        if (helpUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(helpUserId);
        }
        if (helpAddState == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(helpAddState);
        }
        // Written between helpAddState and npcReduceState to match the read order.
        dest.writeString(npcName);
        if (npcReduceState == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(npcReduceState);
        }
        // Precedes protectRoleId and protectUserId, as in the constructor.
        dest.writeString(protectName);
        if (protectRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(protectRoleId);
        }
        if (protectUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(protectUserId);
        }
        // The change fields go in the order body, mood, fight, mind, fortune, coin, matching the
        // reads.
        if (bodyStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bodyStateInc);
        }
        if (moodStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(moodStateInc);
        }
        if (fightStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fightStateInc);
        }
        if (mindStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mindStateInc);
        }
        if (fortuneStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fortuneStateInc);
        }
        if (coinInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coinInc);
        }
        // headUrl then aiDialog are the last two values on both sides.
        dest.writeString(headUrl);
        // When left at its initial 0, aiDialog is written as byte 1 followed by int 0.
        if (aiDialog == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(aiDialog);
        }
    }

    public Long getAvatarAiWorldOnHookExecId() {
        return avatarAiWorldOnHookExecId;
    }

    /**
     * Accepts null; writeToParcel then writes only the 0 flag for it.
     */
    public void setAvatarAiWorldOnHookExecId(Long avatarAiWorldOnHookExecId) {
        this.avatarAiWorldOnHookExecId = avatarAiWorldOnHookExecId;
    }

    /**
     * Returns a boxed Integer that may be null; unboxing it to int without a check throws
     * NullPointerException. The same holds for every Integer and Long getter here.
     */
    public Integer getBizStatus() {
        return bizStatus;
    }

    /**
     * Stores any Integer, including values other than the 0 and 1 listed on the field.
     */
    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public Integer getRoleType() {
        return roleType;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }

    public String getOnHookRoleName() {
        return onHookRoleName;
    }

    public void setOnHookRoleName(String onHookRoleName) {
        this.onHookRoleName = onHookRoleName;
    }

    public String getOnHookExec() {
        return onHookExec;
    }

    public void setOnHookExec(String onHookExec) {
        this.onHookExec = onHookExec;
    }

    public String getHelpRoleName() {
        return helpRoleName;
    }

    public void setHelpRoleName(String helpRoleName) {
        this.helpRoleName = helpRoleName;
    }

    public String getHelpExec() {
        return helpExec;
    }

    public void setHelpExec(String helpExec) {
        this.helpExec = helpExec;
    }

    public Long getHelpRoleId() {
        return helpRoleId;
    }

    public void setHelpRoleId(Long helpRoleId) {
        this.helpRoleId = helpRoleId;
    }

    public Long getHelpUserId() {
        return helpUserId;
    }

    public void setHelpUserId(Long helpUserId) {
        this.helpUserId = helpUserId;
    }

    public Integer getHelpAddState() {
        return helpAddState;
    }

    /**
     * Stores any Integer unchecked, like the other status setters.
     */
    public void setHelpAddState(Integer helpAddState) {
        this.helpAddState = helpAddState;
    }

    public String getNpcName() {
        return npcName;
    }

    public void setNpcName(String npcName) {
        this.npcName = npcName;
    }

    public Integer getNpcReduceState() {
        return npcReduceState;
    }

    public void setNpcReduceState(Integer npcReduceState) {
        this.npcReduceState = npcReduceState;
    }

    public String getProtectName() {
        return protectName;
    }

    public void setProtectName(String protectName) {
        this.protectName = protectName;
    }

    public Long getProtectRoleId() {
        return protectRoleId;
    }

    public void setProtectRoleId(Long protectRoleId) {
        this.protectRoleId = protectRoleId;
    }

    public Long getProtectUserId() {
        return protectUserId;
    }

    public void setProtectUserId(Long protectUserId) {
        this.protectUserId = protectUserId;
    }

    public Integer getBodyStateInc() {
        return bodyStateInc;
    }

    public void setBodyStateInc(Integer bodyStateInc) {
        this.bodyStateInc = bodyStateInc;
    }

    public Integer getMoodStateInc() {
        return moodStateInc;
    }

    public void setMoodStateInc(Integer moodStateInc) {
        this.moodStateInc = moodStateInc;
    }

    public Integer getFightStateInc() {
        return fightStateInc;
    }

    public void setFightStateInc(Integer fightStateInc) {
        this.fightStateInc = fightStateInc;
    }

    public Integer getMindStateInc() {
        return mindStateInc;
    }

    public void setMindStateInc(Integer mindStateInc) {
        this.mindStateInc = mindStateInc;
    }

    public Integer getFortuneStateInc() {
        return fortuneStateInc;
    }

    public void setFortuneStateInc(Integer fortuneStateInc) {
        this.fortuneStateInc = fortuneStateInc;
    }

    public Integer getCoinInc() {
        return coinInc;
    }

    public void setCoinInc(Integer coinInc) {
        this.coinInc = coinInc;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public Integer getAiDialog() {
        return aiDialog;
    }

    /**
     * Accepts null, which replaces the initial 0 and is then written as flag 0 alone.
     */
    public void setAiDialog(Integer aiDialog) {
        this.aiDialog = aiDialog;
    }

}
