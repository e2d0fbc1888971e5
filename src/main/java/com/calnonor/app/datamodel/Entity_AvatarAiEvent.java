/*
 * Describes an AI storyline event as a Parcelable. It holds the role and primary NPC, the role
 * settings, a description and backstory, a prior event with its dialog, the main dialog list,
 * power values, and up to two optional extra NPCs. The Parcel constructor and writeToParcel share
 * one fixed field order. RoleSet goes through writeParcelable, and both dialog lists go through
 * writeTypedList and are read back with AiDialog.CREATOR. The optional NPC ids use a presence
 * byte: 0 for null, or 1 followed by the value. CREATOR is how the framework invokes the
 * constructor.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: AI剧情
 */
public class Entity_AvatarAiEvent implements Parcelable {
    private String roleName; //	角色名称
    /**
     * Primitive, unlike npc2RoleId and npc3RoleId, so the main NPC id is always written and
     * defaults to 0.
     */
    private long npcRoleId; //	npc角色id
    private String npcName; //	npc名称
    private RoleSet  roleSet; //	角色信息
    private String description; //	剧情描述
    private String backstory; //	剧情背景
    private String preEventName; //	前置事件名称
    /**
     * Both dialog lists start empty for the no-arg constructor. After unparcelling they hold what
     * createTypedArrayList returned, which is null if null was written.
     */
    private List<AiDialog> preDialogList = new ArrayList<>(); //	前置对话列表
    private List<AiDialog> dialogList = new ArrayList<>(); //	对话框列表
    private int costPower; //	消耗体力
    private int power; //体力
    /**
     * Boxed so that a missing second or third NPC can be null. Each such id is preceded by a
     * marker byte in the parcel.
     */
    private Long npc2RoleId; //	（事件2）	角色id
    private String npc2Name; //	（事件2）	角色名称
    private Long npc3RoleId; //	（事件3）	角色id
    private String npc3Name; //	（事件3）	角色名称

    public Entity_AvatarAiEvent() {
    }

    /**
     * Example: npc2RoleId null and npc3RoleId 7 produce byte 0, npc2Name, byte 1, long 7, npc3Name
     * at the end of the stream, and the reads below consume exactly that sequence.
     */
    protected Entity_AvatarAiEvent(Parcel in) {
        roleName = in.readString();
        npcRoleId = in.readLong();
        npcName = in.readString();
        roleSet = in.readParcelable(RoleSet.class.getClassLoader());
        description = in.readString();
        backstory = in.readString();
        preEventName = in.readString();
        // preDialogList must be read before dialogList. Both lists hold the same item type, so
        // swapping the reads would silently exchange them.
        preDialogList = in.createTypedArrayList(AiDialog.CREATOR);
        dialogList = in.createTypedArrayList(AiDialog.CREATOR);
        costPower = in.readInt();
        power = in.readInt();
        if (in.readByte() == 0) {
            npc2RoleId = null;
        } else {
            npc2RoleId = in.readLong();
        }
        npc2Name = in.readString();
        if (in.readByte() == 0) {
            npc3RoleId = null;
        } else {
            npc3RoleId = in.readLong();
        }
        npc3Name = in.readString();
    }

    /**
     * Writes in the order the constructor reads. costPower and power are bare ints, while the two
     * optional ids write byte 0 for null or byte 1 plus the long, so no null is unboxed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleName);
        dest.writeLong(npcRoleId);
        dest.writeString(npcName);
        dest.writeParcelable(roleSet, flags);
        dest.writeString(description);
        dest.writeString(backstory);
        dest.writeString(preEventName);
        dest.writeTypedList(preDialogList);
        dest.writeTypedList(dialogList);
        dest.writeInt(costPower);
        dest.writeInt(power);
        if (npc2RoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(npc2RoleId);
        }
        dest.writeString(npc2Name);
        if (npc3RoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(npc3RoleId);
        }
        dest.writeString(npc3Name);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<Entity_AvatarAiEvent> CREATOR = new Creator<Entity_AvatarAiEvent>() {
        @Override
        public Entity_AvatarAiEvent createFromParcel(Parcel in) {
            return new Entity_AvatarAiEvent(in);
        }

        @Override
        public Entity_AvatarAiEvent[] newArray(int size) {
            return new Entity_AvatarAiEvent[size];
        }
    };

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public long getNpcRoleId() {
        return npcRoleId;
    }

    public void setNpcRoleId(long npcRoleId) {
        this.npcRoleId = npcRoleId;
    }

    public String getNpcName() {
        return npcName;
    }

    public void setNpcName(String npcName) {
        this.npcName = npcName;
    }

    public RoleSet getRoleSet() {
        return roleSet;
    }

    public void setRoleSet(RoleSet roleSet) {
        this.roleSet = roleSet;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBackstory() {
        return backstory;
    }

    public void setBackstory(String backstory) {
        this.backstory = backstory;
    }

    public String getPreEventName() {
        return preEventName;
    }

    public void setPreEventName(String preEventName) {
        this.preEventName = preEventName;
    }

    public List<AiDialog> getPreDialogList() {
        return preDialogList;
    }

    public void setPreDialogList(List<AiDialog> preDialogList) {
        this.preDialogList = preDialogList;
    }

    public List<AiDialog> getDialogList() {
        return dialogList;
    }

    public void setDialogList(List<AiDialog> dialogList) {
        this.dialogList = dialogList;
    }

    public int getCostPower() {
        return costPower;
    }

    public void setCostPower(int costPower) {
        this.costPower = costPower;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public Long getNpc2RoleId() {
        return npc2RoleId;
    }

    public void setNpc2RoleId(Long npc2RoleId) {
        this.npc2RoleId = npc2RoleId;
    }

    public String getNpc2Name() {
        return npc2Name;
    }

    public void setNpc2Name(String npc2Name) {
        this.npc2Name = npc2Name;
    }

    public Long getNpc3RoleId() {
        return npc3RoleId;
    }

    public void setNpc3RoleId(Long npc3RoleId) {
        this.npc3RoleId = npc3RoleId;
    }

    public String getNpc3Name() {
        return npc3Name;
    }

    public void setNpc3Name(String npc3Name) {
        this.npc3Name = npc3Name;
    }
}
