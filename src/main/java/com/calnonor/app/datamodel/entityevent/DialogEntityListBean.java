/*
 * Holds one dialog entry with its child entries in dialogEntityList, and carries the whole tree
 * across Android components through Parcel. writeToParcel and the Parcel constructor walk the
 * fields in one fixed order, because a Parcel stores bare values with no field names. Each boxed
 * Long or Integer is preceded by a presence byte, while Strings, primitives and booleans are
 * stored directly. Child entries are written and rebuilt recursively through CREATOR, so a
 * restored bean brings back its whole subtree. The three editing flags are parcelled too, so a
 * restored entry keeps its focus and newly-added state.
 */
package com.calnonor.app.datamodel.entityevent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DialogEntityListBean implements Parcelable {
    private Long avatarEventDialogEntityId;

    private Long dialogId;

    private Long parentDialogEntityId;

    private Long avatarEventEntityId;

    private Integer dialogType;

    private Integer isBranch;

    private String dialogContent;

    private Long dialogActionId;

    private String voiceUrl;

    private Integer dialogSort;

    private Integer isModify;

    /**
     * A primitive, so it defaults to 0 and is parcelled with no presence byte, unlike the boxed
     * Integer fields around it.
     */
    private int actionType;

    private Integer isExup;

    private Integer isAddDialog;

    private Long avatarEventDialogSchemaId;

    /**
     * The 0 applies only to beans made by the no-arg constructor; the Parcel constructor
     * overwrites it with the parcelled value, which can be null.
     */
    private Integer isTemp = 0;

    /**
     * A primitive like actionType: it is never null and is written with a plain writeInt.
     */
    private int feelValue;

    private String roleHeadUrl;// 角色头像

    private String name;// 角色名称

    /**
     * Starts as an empty list so a new bean never returns null here, but setDialogEntityList or
     * unparcelling a null list can still leave it null.
     */
    private List<DialogEntityListBean> dialogEntityList = new ArrayList<>();// 事件剧情集合

    private boolean isOnFocus = false;// 是否聚焦正在编辑

    private boolean isOptionOnFocus = false;// 选项是否聚焦正在编辑

    private boolean newlyAdded = false;// 是否是新增

    /**
     * Keeps the field defaults: every boxed id and flag null except isTemp at 0, an empty child
     * list, and all three booleans false.
     */
    public DialogEntityListBean() {

    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, so moving, adding or removing a
     * field on one side only shifts every later read. A presence byte of 0 means null and that no
     * payload follows; any other value means a long or int follows.
     */
    protected DialogEntityListBean(Parcel in) {
        if (in.readByte() == 0) {
            avatarEventDialogEntityId = null;
        } else {
            avatarEventDialogEntityId = in.readLong();
        }
        if (in.readByte() == 0) {
            dialogId = null;
        } else {
            dialogId = in.readLong();
        }
        if (in.readByte() == 0) {
            parentDialogEntityId = null;
        } else {
            parentDialogEntityId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarEventEntityId = null;
        } else {
            avatarEventEntityId = in.readLong();
        }
        if (in.readByte() == 0) {
            dialogType = null;
        } else {
            dialogType = in.readInt();
        }
        if (in.readByte() == 0) {
            isBranch = null;
        } else {
            isBranch = in.readInt();
        }
        // readString restores null by itself, so Strings need no presence byte.
        dialogContent = in.readString();
        if (in.readByte() == 0) {
            dialogActionId = null;
        } else {
            dialogActionId = in.readLong();
        }
        voiceUrl = in.readString();
        if (in.readByte() == 0) {
            dialogSort = null;
        } else {
            dialogSort = in.readInt();
        }
        if (in.readByte() == 0) {
            isModify = null;
        } else {
            isModify = in.readInt();
        }
        // Read without a presence byte because writeToParcel writes actionType as a plain int.
        actionType = in.readInt();
        if (in.readByte() == 0) {
            isExup = null;
        } else {
            isExup = in.readInt();
        }
        if (in.readByte() == 0) {
            isAddDialog = null;
        } else {
            isAddDialog = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarEventDialogSchemaId = null;
        } else {
            avatarEventDialogSchemaId = in.readLong();
        }
        if (in.readByte() == 0) {
            isTemp = null;
        } else {
            isTemp = in.readInt();
        }
        feelValue = in.readInt();
        roleHeadUrl = in.readString();
        name = in.readString();
        // Rebuilds each child through CREATOR, and so through this same constructor, to any depth.
        // It returns null when the list was written as null, which replaces the empty default
        // list.
        dialogEntityList = in.createTypedArrayList(DialogEntityListBean.CREATOR);
        // Booleans travel as bytes: any nonzero value reads as true.
        isOnFocus = in.readByte() != 0;
        isOptionOnFocus = in.readByte() != 0;
        newlyAdded = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by name when unparcelling, and createTypedArrayList
     * uses it for the nested children.
     */
    public static final Creator<DialogEntityListBean> CREATOR = new Creator<DialogEntityListBean>() {
        @Override
        public DialogEntityListBean createFromParcel(Parcel in) {
            return new DialogEntityListBean(in);
        }

        @Override
        public DialogEntityListBean[] newArray(int size) {
            return new DialogEntityListBean[size];
        }
    };

    /**
     * 0 means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the Parcel constructor reads back. For example,
     * dialogId = 42 writes byte 1 and then long 42, while a null dialogId writes only byte 0. This
     * lets the reader skip the long for a null value without losing its place in the stream.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarEventDialogEntityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventDialogEntityId);
        }
        if (dialogId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dialogId);
        }
        if (parentDialogEntityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(parentDialogEntityId);
        }
        if (avatarEventEntityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventEntityId);
        }
        if (dialogType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dialogType);
        }
        if (isBranch == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isBranch);
        }
        // writeString accepts null, so no presence byte is written before it.
        dest.writeString(dialogContent);
        if (dialogActionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dialogActionId);
        }
        dest.writeString(voiceUrl);
        if (dialogSort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dialogSort);
        }
        if (isModify == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isModify);
        }
        // Written as a plain int, matching the direct readInt in the constructor.
        dest.writeInt(actionType);
        if (isExup == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isExup);
        }
        if (isAddDialog == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isAddDialog);
        }
        if (avatarEventDialogSchemaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventDialogSchemaId);
        }
        if (isTemp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isTemp);
        }
        // Another primitive written without a flag, read back with a plain readInt.
        dest.writeInt(feelValue);
        dest.writeString(roleHeadUrl);
        dest.writeString(name);
        // writeTypedList calls writeToParcel on each child, which writes that child's children in
        // turn. The structure must therefore be a tree: a bean reachable from its own list would
        // recurse forever. A null list is written as a marker that createTypedArrayList turns back
        // into null.
        dest.writeTypedList(dialogEntityList);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
        dest.writeByte((byte) (isOptionOnFocus ? 1 : 0));
        dest.writeByte((byte) (newlyAdded ? 1 : 0));
    }

    public Long getAvatarEventDialogEntityId() {
        return avatarEventDialogEntityId;
    }

    public void setAvatarEventDialogEntityId(Long avatarEventDialogEntityId) {
        this.avatarEventDialogEntityId = avatarEventDialogEntityId;
    }

    public Long getDialogId() {
        return dialogId;
    }

    public void setDialogId(Long dialogId) {
        this.dialogId = dialogId;
    }

    public Long getParentDialogEntityId() {
        return parentDialogEntityId;
    }

    public void setParentDialogEntityId(Long parentDialogEntityId) {
        this.parentDialogEntityId = parentDialogEntityId;
    }

    public Long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(Long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public Integer getDialogType() {
        return dialogType;
    }

    public void setDialogType(Integer dialogType) {
        this.dialogType = dialogType;
    }

    public Integer getIsBranch() {
        return isBranch;
    }

    public void setIsBranch(Integer isBranch) {
        this.isBranch = isBranch;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public Long getDialogActionId() {
        return dialogActionId;
    }

    public void setDialogActionId(Long dialogActionId) {
        this.dialogActionId = dialogActionId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Integer getDialogSort() {
        return dialogSort;
    }

    public void setDialogSort(Integer dialogSort) {
        this.dialogSort = dialogSort;
    }

    public Integer getIsModify() {
        return isModify;
    }

    public void setIsModify(Integer isModify) {
        this.isModify = isModify;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public Integer getIsExup() {
        return isExup;
    }

    public void setIsExup(Integer isExup) {
        this.isExup = isExup;
    }

    public Integer getIsAddDialog() {
        return isAddDialog;
    }

    public void setIsAddDialog(Integer isAddDialog) {
        this.isAddDialog = isAddDialog;
    }

    public Long getAvatarEventDialogSchemaId() {
        return avatarEventDialogSchemaId;
    }

    public void setAvatarEventDialogSchemaId(Long avatarEventDialogSchemaId) {
        this.avatarEventDialogSchemaId = avatarEventDialogSchemaId;
    }

    public Integer getIsTemp() {
        return isTemp;
    }

    public void setIsTemp(Integer isTemp) {
        this.isTemp = isTemp;
    }

    public int getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(int feelValue) {
        this.feelValue = feelValue;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this bean's children
     * and what is parcelled.
     */
    public List<DialogEntityListBean> getDialogEntityList() {
        return dialogEntityList;
    }

    /**
     * Stores the given reference as is, and null is accepted; a null list is later parcelled and
     * restored as null.
     */
    public void setDialogEntityList(List<DialogEntityListBean> dialogEntityList) {
        this.dialogEntityList = dialogEntityList;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    /**
     * The boolean field is named isOnFocus, so its accessors are isOnFocus and setOnFocus rather
     * than isIsOnFocus.
     */
    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    public boolean isOptionOnFocus() {
        return isOptionOnFocus;
    }

    /**
     * Sets isOptionOnFocus, a separate flag from isOnFocus, so both can be true at once.
     */
    public void setOptionOnFocus(boolean optionOnFocus) {
        isOptionOnFocus = optionOnFocus;
    }

    public boolean isNewlyAdded() {
        return newlyAdded;
    }

    public void setNewlyAdded(boolean newlyAdded) {
        this.newlyAdded = newlyAdded;
    }
}
