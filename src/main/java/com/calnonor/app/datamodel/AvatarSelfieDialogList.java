/*
 * Holds one dialog entry of an avatar selfie: ids and sort order, display text and media URLs,
 * either a SelfieAction or a MultiAction, and camera, rotation, audio, background and effect
 * settings. The class implements Parcelable, so it can be written to and read from an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order. Each nullable boxed number is written as
 * a one-byte presence flag, followed by the value only when the flag is 1. The accessors read and
 * replace fields directly, with no checks.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarSelfieDialogList implements Parcelable {

    private Long avatarSelfieDialogId;

    private Long avatarSelfieId;

    private Integer dialogType;

    private String name;

    private String headUrl;

    private String dialogContent;

    /**
     * Nullable like the other boxed numbers, so a parcel round trip returns null rather than 0.
     */
    private Integer dialogSort;

    //单人表单
    private SelfieAction actionData;

    private String voiceUrl;

    /**
     * timeLen is kept as text here rather than a number, and is parcelled with writeString.
     */
    private String timeLen;

    private String cameraType;

    /**
     * Only the X and Z rotations are kept, and each has its own presence flag in the parcel.
     */
    private Float rotationX;

    private Float rotationZ;

    /**
     * A primitive, so it cannot be null and defaults to false; it is parcelled as a single byte.
     */
    private boolean onAudio;

    private String background;

    private String effect;

    private String camera;

    //多人表单
    private MultiAction multiActionData;

    /**
     * Leaves every reference field null and onAudio false, for callers that fill the object
     * through setters.
     */
    public AvatarSelfieDialogList() {}

    /**
     * Rebuilds an instance by reading fields in the order writeToParcel wrote them. A change to
     * the order or a type in one method must be made in the other too, or every later field is
     * read from the wrong bytes.
     */
    protected AvatarSelfieDialogList(Parcel in) {
        // A flag of 0 means the writer had null and wrote no long, so no value is read here. For
        // example, an id of 42 arrives as byte 1 followed by long 42.
        if (in.readByte() == 0) {
            avatarSelfieDialogId = null;
        } else {
            avatarSelfieDialogId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarSelfieId = null;
        } else {
            avatarSelfieId = in.readLong();
        }
        if (in.readByte() == 0) {
            dialogType = null;
        } else {
            dialogType = in.readInt();
        }
        // readString gives back null when null was written, so these strings need no flag byte.
        name = in.readString();
        headUrl = in.readString();
        dialogContent = in.readString();
        if (in.readByte() == 0) {
            dialogSort = null;
        } else {
            dialogSort = in.readInt();
        }
        // The nested action is read with its own class's loader so the parcel can create it. A
        // null written by writeParcelable comes back as null.
        actionData = in.readParcelable(SelfieAction.class.getClassLoader());
        // Read right after actionData to match the write order, even though the field is declared
        // last in the class.
        multiActionData = in.readParcelable(MultiAction.class.getClassLoader());
        voiceUrl = in.readString();
        timeLen = in.readString();
        cameraType = in.readString();
        if (in.readByte() == 0) {
            rotationX = null;
        } else {
            rotationX = in.readFloat();
        }
        if (in.readByte() == 0) {
            rotationZ = null;
        } else {
            rotationZ = in.readFloat();
        }
        // Any nonzero byte counts as true, which matches the 1 or 0 the writer emits.
        onAudio = in.readByte() != 0;
        background = in.readString();
        effect = in.readString();
        camera = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id writes only the 0 flag, so the reader skips the value; a non-null id takes one
        // byte plus eight.
        if (avatarSelfieDialogId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarSelfieDialogId);
        }
        if (avatarSelfieId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarSelfieId);
        }
        if (dialogType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dialogType);
        }
        dest.writeString(name);
        dest.writeString(headUrl);
        dest.writeString(dialogContent);
        if (dialogSort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dialogSort);
        }
        // Both actions are written every time. A null one is written as a null marker, which keeps
        // the reader aligned with the later fields.
        dest.writeParcelable(actionData, flags);
        dest.writeParcelable(multiActionData, flags);
        dest.writeString(voiceUrl);
        dest.writeString(timeLen);
        dest.writeString(cameraType);
        if (rotationX == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationX);
        }
        if (rotationZ == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationZ);
        }
        dest.writeByte((byte) (onAudio ? 1 : 0));
        dest.writeString(background);
        dest.writeString(effect);
        dest.writeString(camera);
    }

    /**
     * Returns 0, which declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks for this public static field named CREATOR to rebuild instances.
     * createFromParcel calls the protected constructor, and newArray only allocates an array of
     * nulls.
     */
    public static final Creator<AvatarSelfieDialogList> CREATOR = new Creator<AvatarSelfieDialogList>() {
        @Override
        public AvatarSelfieDialogList createFromParcel(Parcel in) {
            return new AvatarSelfieDialogList(in);
        }

        @Override
        public AvatarSelfieDialogList[] newArray(int size) {
            return new AvatarSelfieDialogList[size];
        }
    };

    public Long getAvatarSelfieDialogId() {
        return avatarSelfieDialogId;
    }

    public void setAvatarSelfieDialogId(Long avatarSelfieDialogId) {
        this.avatarSelfieDialogId = avatarSelfieDialogId;
    }

    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }

    public Integer getDialogType() {
        return dialogType;
    }

    public void setDialogType(Integer dialogType) {
        this.dialogType = dialogType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public Integer getDialogSort() {
        return dialogSort;
    }

    public void setDialogSort(Integer dialogSort) {
        this.dialogSort = dialogSort;
    }

    public SelfieAction getActionData() {
        return actionData;
    }

    /**
     * Replaces only actionData and leaves multiActionData as it is, so both can be set at once.
     */
    public void setActionData(SelfieAction actionData) {
        this.actionData = actionData;
    }

    public MultiAction getMultiActionData() {
        return multiActionData;
    }

    public void setMultiActionData(MultiAction multiActionData) {
        this.multiActionData = multiActionData;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(String timeLen) {
        this.timeLen = timeLen;
    }

    public String getCameraType() {
        return cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public Float getRotationX() {
        return rotationX;
    }

    public void setRotationX(Float rotationX) {
        this.rotationX = rotationX;
    }

    public Float getRotationZ() {
        return rotationZ;
    }

    public void setRotationZ(Float rotationZ) {
        this.rotationZ = rotationZ;
    }

    public boolean isOnAudio() {
        return onAudio;
    }

    public void setOnAudio(boolean onAudio) {
        this.onAudio = onAudio;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }
}
