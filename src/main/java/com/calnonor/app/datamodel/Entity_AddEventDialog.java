/*
 * Carries one record of four nullable Long ids, two strings and five int values, so Android can
 * pass it as a Parcelable. Writing and reading follow the same fixed order. Each Long goes out as
 * a presence byte, followed by the long only when it is non-null, while the ints and strings are
 * written directly. The getters and setters store and return values with no checks.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_AddEventDialog implements Parcelable {

    /**
     * The four Long ids are null until set and stay null across a parcel round trip. The int
     * fields cannot be null and default to 0.
     */
    private Long avatarEventDialogSchemaId;
    private Long avatarEventEntityId;
    private Long dialogActionId;
    private String dialogContent;
    private int dialogSort;
    private int dialogType;
    private int isAddDialog;
    private int isBranch;
    private int isExup;
    private Long parentDialogEntityId;
    private String voiceUrl;

    public Entity_AddEventDialog() {
    }

    /**
     * Reads in writeToParcel's order. For each Long, a 0 byte means null and no long is read; any
     * other byte means a long follows. Example: a dialogActionId of 42 is read as byte 1 then long
     * 42, while a null parentDialogEntityId is just byte 0.
     */
    protected Entity_AddEventDialog(Parcel in) {
        if (in.readByte() == 0) {
            avatarEventDialogSchemaId = null;
        } else {
            avatarEventDialogSchemaId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarEventEntityId = null;
        } else {
            avatarEventEntityId = in.readLong();
        }
        if (in.readByte() == 0) {
            dialogActionId = null;
        } else {
            dialogActionId = in.readLong();
        }
        dialogContent = in.readString();
        // dialogSort, dialogType and the three is-prefixed values are plain ints. Any value
        // round-trips unchanged, not only 0 or 1.
        dialogSort = in.readInt();
        dialogType = in.readInt();
        isAddDialog = in.readInt();
        isBranch = in.readInt();
        isExup = in.readInt();
        if (in.readByte() == 0) {
            parentDialogEntityId = null;
        } else {
            parentDialogEntityId = in.readLong();
        }
        voiceUrl = in.readString();
    }

    /**
     * Each id is checked for null before writeLong, because writeLong takes a primitive and
     * unboxing a null Long would throw. The byte written ahead of each id tells the reader whether
     * a value follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarEventDialogSchemaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventDialogSchemaId);
        }
        if (avatarEventEntityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventEntityId);
        }
        if (dialogActionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dialogActionId);
        }
        dest.writeString(dialogContent);
        dest.writeInt(dialogSort);
        dest.writeInt(dialogType);
        dest.writeInt(isAddDialog);
        dest.writeInt(isBranch);
        dest.writeInt(isExup);
        // parentDialogEntityId is written after the five ints, which is where the constructor
        // reads it. Moving it on only one side breaks every later field.
        if (parentDialogEntityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(parentDialogEntityId);
        }
        dest.writeString(voiceUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform's entry point for unparceling. createFromParcel uses the protected constructor,
     * and newArray returns an array of nulls.
     */
    public static final Creator<Entity_AddEventDialog> CREATOR = new Creator<Entity_AddEventDialog>() {
        @Override
        public Entity_AddEventDialog createFromParcel(Parcel in) {
            return new Entity_AddEventDialog(in);
        }

        @Override
        public Entity_AddEventDialog[] newArray(int size) {
            return new Entity_AddEventDialog[size];
        }
    };

    public Long getAvatarEventDialogSchemaId() {
        return avatarEventDialogSchemaId;
    }

    public void setAvatarEventDialogSchemaId(Long avatarEventDialogSchemaId) {
        this.avatarEventDialogSchemaId = avatarEventDialogSchemaId;
    }

    public Long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(Long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public Long getDialogActionId() {
        return dialogActionId;
    }

    public void setDialogActionId(Long dialogActionId) {
        this.dialogActionId = dialogActionId;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public int getDialogSort() {
        return dialogSort;
    }

    public void setDialogSort(int dialogSort) {
        this.dialogSort = dialogSort;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getIsAddDialog() {
        return isAddDialog;
    }

    public void setIsAddDialog(int isAddDialog) {
        this.isAddDialog = isAddDialog;
    }

    public int getIsBranch() {
        return isBranch;
    }

    public void setIsBranch(int isBranch) {
        this.isBranch = isBranch;
    }

    public int getIsExup() {
        return isExup;
    }

    public void setIsExup(int isExup) {
        this.isExup = isExup;
    }

    public Long getParentDialogEntityId() {
        return parentDialogEntityId;
    }

    public void setParentDialogEntityId(Long parentDialogEntityId) {
        this.parentDialogEntityId = parentDialogEntityId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

}
