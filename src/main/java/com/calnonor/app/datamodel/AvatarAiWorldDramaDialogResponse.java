/*
 * Holds one dialog line of a drama as a mutable bean and lets Android pass it between components
 * by flattening it into a Parcel. writeToParcel writes every field in one fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * be changed together. Nullable numbers travel as a presence byte (0 for null, 1 for present)
 * followed by the value. Strings go through writeString and readString, and the two ActionData
 * fields go as nested Parcelables. The four boolean flags go last as one byte each.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No setter checks its argument, so any boxed, String or ActionData field may hold null, and each
 * parcel path below handles that case.
 */
public class AvatarAiWorldDramaDialogResponse implements Parcelable {


    /**
     * id
     */
    private Long avatarAiWorldDialogId;

    /**
     * 父对话
     */
    private Long parentDialogId;

    /**
     * 对话类别
     */
    private Integer dialogType;

    /**
     * 角色ID
     */
    private Long avatarRoleId;

    /**
     * 角色名
     */
    private String name;

    /**
     * 头像地址
     */
    private String headUrl;

    /**
     * 性别
     */
    private Integer sex;

    /**
     * 内容
     */
    private String dialogContent;

    /**
     * 半身图
     */
    private String halfUrl;

    /**
     * 顺序
     */
    private Integer dialogSort;

    /**
     * 动作动画
     */
    private String actionId;

    /**
     * 表情动画
     */
    private String emojiId;

    /**
     * 旋转角度
     */
    private Float rotationY;

    /**
     * Sent as a nested Parcelable, so the ActionData type itself decides its wire form; a null
     * value is written as a null marker and reads back as null.
     */
    private ActionData actionData;

    /**
     * Same type as actionData and parcelled immediately after it; the two must stay in this order
     * in both parcel methods, or each would be rebuilt from the other's bytes.
     */
    private ActionData multiActionData;

    /**
     * 背景
     */
    private String background;

    /**
     * 效果
     */
    private String effect;

    /**
     * 天气
     */
    private String weather;

    /**
     * 表情模型ID
     */
    private String emojiModelId;

    /**
     * 滤镜
     */
    private String filter;

    /**
     * 背景
     */
    private String effectBackground;

    /**
     * 表情模型类型
     */
    private String emojiModelImgType;

    /**
     * 镜头
     */
    private String camera;

    /**
     * 内嵌图地址
     */
    private String insetUrl;

    /**
     * 动作播放开关
     */
    private Integer playAction = 0;

    /**
     * 镜头播放开关
     */
    private Integer playCamera = 0;

    /**
     * 指定对话ID
     */
    private Long pointDialogId;

    /**
     * 配音ID
     */
    private Long virtualDubId;

    /**
     * 配音地址
     */
    private String voiceUrl;

    /**
     * 配音内容
     */
    private String voiceContent;

    /**
     * 配音时长
     */
    private Integer timeLen;

    /**
    * 选项 是否在选择UI停留显示
    */
    private boolean optionOnFocus;

    /**
     * Primitive flag, so it starts false and needs no presence byte when parcelled.
     */
    private boolean onFocus;

    /**
     * Because the field name already starts with is, its accessors are isNewlyAdded and
     * setNewlyAdded, not isIsNewlyAdded.
     */
    private boolean isNewlyAdded;

    /**
     * Accessors drop the is prefix in the same way, as isOnAudio and setOnAudio.
     */
    private boolean isOnAudio;

    /**
     * Leaves every boxed and String field null and every flag false, except playAction and
     * playCamera, which their initializers set to 0.
     */
    public AvatarAiWorldDramaDialogResponse() {
    }

    /**
     * Each read advances the parcel's position, so the reads must match writeToParcel one for one.
     * A missing or extra read shifts every later field and yields wrong values or an exception.
     * For a boxed field, a 0 byte means null and any other byte means the value follows. For
     * example, byte 1 then long 42 gives avatarAiWorldDialogId 42, while a lone 0 leaves it null
     * and the next read starts on parentDialogId's byte.
     */
    protected AvatarAiWorldDramaDialogResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiWorldDialogId = null;
        } else {
            avatarAiWorldDialogId = in.readLong();
        }
        if (in.readByte() == 0) {
            parentDialogId = null;
        } else {
            parentDialogId = in.readLong();
        }
        if (in.readByte() == 0) {
            dialogType = null;
        } else {
            dialogType = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        // Strings carry their own null marker inside the Parcel, so no presence byte precedes
        // them, and a null written by writeString reads back as null.
        name = in.readString();
        headUrl = in.readString();
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        dialogContent = in.readString();
        halfUrl = in.readString();
        if (in.readByte() == 0) {
            dialogSort = null;
        } else {
            dialogSort = in.readInt();
        }
        actionId = in.readString();
        emojiId = in.readString();
        // The Float is handled like the Long and Integer fields: a presence byte, then the value
        // only if present.
        if (in.readByte() == 0) {
            rotationY = null;
        } else {
            rotationY = in.readFloat();
        }
        // The ActionData class loader is passed so the nested object's class can be resolved while
        // unparcelling; a null entry yields null here.
        actionData = in.readParcelable(ActionData.class.getClassLoader());
        multiActionData = in.readParcelable(ActionData.class.getClassLoader());
        background = in.readString();
        effect = in.readString();
        weather = in.readString();
        emojiModelId = in.readString();
        filter = in.readString();
        effectBackground = in.readString();
        emojiModelImgType = in.readString();
        camera = in.readString();
        insetUrl = in.readString();
        // This overwrites the initializer's 0, so when the writer held null, playAction ends up
        // null; code reading it after unparcelling must allow for that. playCamera behaves the
        // same way.
        if (in.readByte() == 0) {
            playAction = null;
        } else {
            playAction = in.readInt();
        }
        if (in.readByte() == 0) {
            playCamera = null;
        } else {
            playCamera = in.readInt();
        }
        if (in.readByte() == 0) {
            pointDialogId = null;
        } else {
            pointDialogId = in.readLong();
        }
        if (in.readByte() == 0) {
            virtualDubId = null;
        } else {
            virtualDubId = in.readLong();
        }
        voiceUrl = in.readString();
        voiceContent = in.readString();
        if (in.readByte() == 0) {
            timeLen = null;
        } else {
            timeLen = in.readInt();
        }
        // Any non-zero byte counts as true, and writeToParcel only emits 0 or 1.
        optionOnFocus = in.readByte() != 0;
        onFocus = in.readByte() != 0;
        isNewlyAdded = in.readByte() != 0;
        isOnAudio = in.readByte() != 0;
    }

    /**
     * Produces exactly the layout the Parcel constructor consumes. flags is only forwarded to the
     * nested ActionData writes. For example, dialogType 2 and sex null give the bytes 1 then int 2
     * for dialogType, and a single 0 for sex with no value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null test must come before writeLong, because unboxing a null Long throws
        // NullPointerException.
        if (avatarAiWorldDialogId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldDialogId);
        }
        if (parentDialogId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(parentDialogId);
        }
        if (dialogType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dialogType);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        // No presence byte here, because writeString accepts null itself.
        dest.writeString(name);
        dest.writeString(headUrl);
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        dest.writeString(dialogContent);
        dest.writeString(halfUrl);
        if (dialogSort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dialogSort);
        }
        dest.writeString(actionId);
        dest.writeString(emojiId);
        if (rotationY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationY);
        }
        // A null actionData is written as a null marker, so the reader's readParcelable returns
        // null instead of failing.
        dest.writeParcelable(actionData, flags);
        dest.writeParcelable(multiActionData, flags);
        dest.writeString(background);
        dest.writeString(effect);
        dest.writeString(weather);
        dest.writeString(emojiModelId);
        dest.writeString(filter);
        dest.writeString(effectBackground);
        dest.writeString(emojiModelImgType);
        dest.writeString(camera);
        dest.writeString(insetUrl);
        // playAction can be null here despite its initializer, since setPlayAction accepts null
        // and the Parcel constructor may have stored null.
        if (playAction == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(playAction);
        }
        if (playCamera == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(playCamera);
        }
        if (pointDialogId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(pointDialogId);
        }
        if (virtualDubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(virtualDubId);
        }
        dest.writeString(voiceUrl);
        dest.writeString(voiceContent);
        if (timeLen == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(timeLen);
        }
        // Booleans are written last, one byte each, in the same order the constructor reads them.
        dest.writeByte((byte) (optionOnFocus ? 1 : 0));
        dest.writeByte((byte) (onFocus ? 1 : 0));
        dest.writeByte((byte) (isNewlyAdded ? 1 : 0));
        dest.writeByte((byte) (isOnAudio ? 1 : 0));
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors;
     * writeToParcel writes none directly.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this public static field by name to rebuild instances. createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<AvatarAiWorldDramaDialogResponse> CREATOR = new Creator<AvatarAiWorldDramaDialogResponse>() {
        @Override
        public AvatarAiWorldDramaDialogResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldDramaDialogResponse(in);
        }

        // Returns an array of the requested size whose slots are all null.
        @Override
        public AvatarAiWorldDramaDialogResponse[] newArray(int size) {
            return new AvatarAiWorldDramaDialogResponse[size];
        }
    };

    /**
     * Like every getter here, it returns the stored reference without copying, and the matching
     * setter stores its argument without checks.
     */
    public Long getAvatarAiWorldDialogId() {
        return avatarAiWorldDialogId;
    }

    public void setAvatarAiWorldDialogId(Long avatarAiWorldDialogId) {
        this.avatarAiWorldDialogId = avatarAiWorldDialogId;
    }

    public Long getParentDialogId() {
        return parentDialogId;
    }

    public void setParentDialogId(Long parentDialogId) {
        this.parentDialogId = parentDialogId;
    }

    public Integer getDialogType() {
        return dialogType;
    }

    public void setDialogType(Integer dialogType) {
        this.dialogType = dialogType;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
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

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public Integer getDialogSort() {
        return dialogSort;
    }

    public void setDialogSort(Integer dialogSort) {
        this.dialogSort = dialogSort;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    /**
     * Boxed, so null means unset; callers must test it before using it as a float.
     */
    public Float getRotationY() {
        return rotationY;
    }

    public void setRotationY(Float rotationY) {
        this.rotationY = rotationY;
    }

    /**
     * Returns the stored ActionData itself, so changes made through it alter this dialog and what
     * writeToParcel later sends.
     */
    public ActionData getActionData() {
        return actionData;
    }

    public void setActionData(ActionData actionData) {
        this.actionData = actionData;
    }

    public ActionData getMultiActionData() {
        return multiActionData;
    }

    public void setMultiActionData(ActionData multiActionData) {
        this.multiActionData = multiActionData;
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

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getEmojiModelId() {
        return emojiModelId;
    }

    public void setEmojiModelId(String emojiModelId) {
        this.emojiModelId = emojiModelId;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getEffectBackground() {
        return effectBackground;
    }

    public void setEffectBackground(String effectBackground) {
        this.effectBackground = effectBackground;
    }

    public String getEmojiModelImgType() {
        return emojiModelImgType;
    }

    public void setEmojiModelImgType(String emojiModelImgType) {
        this.emojiModelImgType = emojiModelImgType;
    }

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public String getInsetUrl() {
        return insetUrl;
    }

    public void setInsetUrl(String insetUrl) {
        this.insetUrl = insetUrl;
    }

    /**
     * Returns 0 on a freshly constructed object, but may return null after unparcelling or after
     * setPlayAction(null).
     */
    public Integer getPlayAction() {
        return playAction;
    }

    public void setPlayAction(Integer playAction) {
        this.playAction = playAction;
    }

    /**
     * Same as getPlayAction: 0 from the default constructor, possibly null otherwise.
     */
    public Integer getPlayCamera() {
        return playCamera;
    }

    public void setPlayCamera(Integer playCamera) {
        this.playCamera = playCamera;
    }

    public Long getPointDialogId() {
        return pointDialogId;
    }

    public void setPointDialogId(Long pointDialogId) {
        this.pointDialogId = pointDialogId;
    }

    public Long getVirtualDubId() {
        return virtualDubId;
    }

    public void setVirtualDubId(Long virtualDubId) {
        this.virtualDubId = virtualDubId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getVoiceContent() {
        return voiceContent;
    }

    public void setVoiceContent(String voiceContent) {
        this.voiceContent = voiceContent;
    }

    /**
     * Boxed, so it is null when unset and must be checked before arithmetic.
     */
    public Integer getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(Integer timeLen) {
        this.timeLen = timeLen;
    }

    /**
     * The flag is parcelled as a byte, so its value survives a round trip through writeToParcel
     * and CREATOR.
     */
    public boolean isOptionOnFocus() {
        return optionOnFocus;
    }

    public void setOptionOnFocus(boolean optionOnFocus) {
        this.optionOnFocus = optionOnFocus;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public boolean isNewlyAdded() {
        return isNewlyAdded;
    }

    /**
     * Assigns without this. because the parameter name differs from the field name.
     */
    public void setNewlyAdded(boolean newlyAdded) {
        isNewlyAdded = newlyAdded;
    }

    public boolean isOnAudio() {
        return isOnAudio;
    }

    /**
     * Same pattern as setNewlyAdded: the parameter drops the is prefix, so no this. qualifier is
     * needed.
     */
    public void setOnAudio(boolean onAudio) {
        isOnAudio = onAudio;
    }
}
