/*
 * Models one dialog entry of an event together with a nested list of DialogEntityListBean items.
 * It holds ids linking the entry to its dialog, its parent entry, a schema and an event entity,
 * plus type and ordering, text, a voice URL and several Integer flags. It also carries display
 * data: a feel value, a head URL, a name and a focus flag. writeToParcel emits each field in a
 * fixed order, and the Parcel constructor reads them back in that same order. Eleven boxed Long
 * and Integer fields are each sent as a presence byte, followed by the value only when it is
 * non-null. Primitives and strings carry no marker, and the nested list is written last through
 * the bean's own CREATOR.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.entityevent.DialogEntityListBean;

import java.util.ArrayList;
import java.util.List;

public class Entity_EventDialogEntityList implements Parcelable {

    /**
     * These ids are boxed, so null stays distinct from 0 after a round trip through the parcel.
     */
    private Long avatarEventDialogEntityId;
    private Long dialogId;
    private Long parentDialogEntityId;
    private Integer dialogType;
    private Integer isBranch;
    private String dialogContent;
    private int actionType;
    private String voiceUrl;
    private Integer dialogSort;
    private Integer isModify;
    private Integer isExup;
    private Integer isAddDialog;
    private Long avatarEventDialogSchemaId;
    /**
     * Of all the boxed fields, only isTemp starts at 0 instead of null. A freshly built entry
     * therefore parcels it as byte 1 then int 0, not as byte 0.
     */
    private Integer isTemp = 0;

    private int feelValue;
    private String roleHeadUrl;
    private String name;
    /**
     * Plain boolean, parcelled as one byte: 1 for true, 0 for false.
     */
    private boolean isOnFocus = false;



    /**
     * A primitive long, so unlike the boxed ids it has no null state and defaults to 0.
     */
    private long avatarEventEntityId;


    /**
     * Starts empty, not null. A null passed to setDialogEntityList is carried through as null by
     * writeTypedList and createTypedArrayList.
     */
    private List<DialogEntityListBean> dialogEntityList = new ArrayList<>();



    /**
     * No-arg constructor for building an entry with setters; the boxed fields other than isTemp
     * start as null.
     */
    public Entity_EventDialogEntityList() {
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

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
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

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    public long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public List<DialogEntityListBean> getDialogEntityList() {
        return dialogEntityList;
    }

    public void setDialogEntityList(List<DialogEntityListBean> dialogEntityList) {
        this.dialogEntityList = dialogEntityList;
    }



    /**
     * Reads the first five optional fields, each behind a flag byte. A 0 flag sets the field to
     * null and reads nothing more for it. For example, with dialogId = null and
     * parentDialogEntityId = 7, the stream holds 0 for the first, then 1 and the long 7 for the
     * second.
     */
    protected Entity_EventDialogEntityList(Parcel in) {
        if (in.readByte() == 0)
            avatarEventDialogEntityId = null;
        else
            avatarEventDialogEntityId = in.readLong();

        if (in.readByte() == 0)
            dialogId = null;
        else
            dialogId = in.readLong();
        if (in.readByte() == 0)
            parentDialogEntityId = null;
        else
            parentDialogEntityId = in.readLong();

        if (in.readByte() == 0)
            dialogType = null;
        else
            dialogType = in.readInt();

        if (in.readByte() == 0)
            isBranch = null;
        else
            isBranch = in.readInt();
        // Unflagged middle section: the content string, the actionType int and the voice URL
        // string.
        dialogContent = in.readString();
        actionType = in.readInt();
        voiceUrl = in.readString();

        // Six more optional fields follow in declaration order. Reading a long where an int was
        // written, or the reverse, would misalign everything after it.
        if (in.readByte() == 0)
            dialogSort = null;
        else
            dialogSort = in.readInt();

        if (in.readByte() == 0)
            isModify = null;
        else
            isModify = in.readInt();

        if (in.readByte() == 0)
            isExup = null;
        else
            isExup = in.readInt();

        if (in.readByte() == 0)
            isAddDialog = null;
        else
            isAddDialog = in.readInt();

        if (in.readByte() == 0)
            avatarEventDialogSchemaId = null;
        else
            avatarEventDialogSchemaId = in.readLong();

        if (in.readByte() == 0)
            isTemp = null;
        else
            isTemp = in.readInt();
        // Tail section: feelValue, roleHeadUrl, name, the focus byte and the event entity id, then
        // the nested list. Its position must match writeToParcel's.
        feelValue = in.readInt();
        roleHeadUrl = in.readString();

        name = in.readString();

        isOnFocus = in.readByte()!=0;

        avatarEventEntityId = in.readLong();

        // Rebuilds each element through DialogEntityListBean.CREATOR. A null marker in the stream
        // yields a null list.
        dialogEntityList = in.createTypedArrayList(DialogEntityListBean.CREATOR);

    }

    /**
     * The framework calls createFromParcel to rebuild an entry through the Parcel constructor, and
     * newArray to size arrays of them.
     */
    public static final Creator<Entity_EventDialogEntityList> CREATOR = new Creator<Entity_EventDialogEntityList>() {
        @Override
        public Entity_EventDialogEntityList createFromParcel(Parcel in) {
            return new Entity_EventDialogEntityList(in);
        }

        @Override
        public Entity_EventDialogEntityList[] newArray(int size) {
            return new Entity_EventDialogEntityList[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boxed field is tested for null before unboxing, because passing a null wrapper to
     * writeLong or writeInt would throw a NullPointerException. The bytes written here must line
     * up one-for-one with the constructor's reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarEventDialogEntityId == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventDialogEntityId);
        }
        if (dialogId == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(dialogId);
        }
        if (parentDialogEntityId == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(parentDialogEntityId);
        }
        if (dialogType == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(dialogType);
        }
        if (isBranch == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(isBranch);
        }
        // These three fields carry no flag byte. A null content or voice URL is still handled,
        // since writeString encodes null itself.
        dest.writeString(dialogContent);
        dest.writeInt(actionType);
        dest.writeString(voiceUrl);
        if (dialogSort == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(dialogSort);
        }
        if (isModify == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(isModify);
        }
        if (isExup == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(isExup);
        }
        if (isAddDialog == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(isAddDialog);
        }
        if (avatarEventDialogSchemaId == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventDialogSchemaId);
        }
        // With isTemp's 0 initializer, this writes byte 1 then int 0 unless setIsTemp(null) was
        // called.
        if (isTemp == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(isTemp);
        }
        dest.writeInt(feelValue);
        dest.writeString(roleHeadUrl);
        dest.writeString(name);
        dest.writeByte((byte) (isOnFocus?1:0));
        dest.writeLong(avatarEventEntityId);
        // The list goes last. writeTypedList writes the element count and then each element
        // through its own writeToParcel.
        dest.writeTypedList(dialogEntityList);

    }


}
