/*
 * Holds one dialog line of a scripted scene and moves it between Android components as a
 * Parcelable: the speaking role, the text, 2D and 3D action data, the scene look, camera, voice
 * and trigger targets, plus three local state values. writeToParcel and the Parcel constructor
 * walk the fields in the same fixed order. Each nullable number goes behind a presence byte,
 * strings go through writeString and readString, the nested action data goes through
 * writeParcelable, and the two booleans take one byte each. CREATOR is how the framework rebuilds
 * instances, and the getters and setters give plain field access.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarScriptTitleDialogDetailResponse implements Parcelable {

    /**
     * 场次的剧本台词id
     */
    private Long avatarScriptTitleDialogId;

    /**
     * 上一句台词的id
     */
    private Long parentDialogId;

    /**
     * 0对话 1动作 2待机
     */
    private Integer dialogType;

    /**
     * Nullable id. Like every other boxed number in this class, it travels behind a presence byte,
     * so null survives a round trip through a Parcel and stays distinct from 0.
     */
    private Long avatarRoleId;

    private String name;

    private String headUrl;

    /**
     * 0男 1女 2中性
     */
    private Integer sex;

    private String halfUrl;

    /**
     * 台词
     */
    private String dialogContent;

    /**
     * 台词轮序
     */
    private Integer dialogSort;

    /**
     * 动作,3d地址
     */
    private String actionId;

    /**
     * 动作，2d地址
     */
    private String emojiId;

    /**
     * 动画开始，Y轴朝向
     */
    private Float rotationY;

    /**
     * Nested Parcelable, written with writeParcelable and read back with ActionData's class
     * loader, so its own parceling code decides its wire form. A null value is written as a null
     * marker and comes back as null.
     */
    private ActionData actionData;

    /**
     * 背景
     */
    private String background;

    /**
     * 粒子效果
     */
    private String weather;

    /**
     * 滤镜
     */
    private String filter;

    /**
     * 特效背景
     */
    private String effectBackground;

    /**
     * 特效背景id
     */
    private Integer effectBackgroundId;

    /**
     * emoji模型2d id
     */
    private String emojiModelId;

    /**
     * emoji模型2图片类型 GIF DEEP3D
     */
    private String emojiModelImgType;

    /**
     * 镜头
     */
    private String camera;

    /**
     * 插入的图片或视频
     */
    private String insetUrl;

    /**
     * 0不播放 1播放
     */
    private Integer playAction = 0;

    /**
     * 0不播放相机动画 1播放
     */
    private Integer playCamera = 0;

    /**
     * 动画结束，触发点的台词id
     */
    private Long pointDialogId;

    /**
     * 动画结束，触发点的分支id
     */
    private Long pointBranchId;

    /**
     * 动画结束，触发点的虚拟别id
     */
    private Long virtualDubId;

    /**
     * 声音
     */
    private String voiceUrl;

    /**
     * 声音文本
     */
    private String voiceContent;

    /**
     * 音频时长
     */
    private Integer timeLen;

    /**
     * 1是标题台词 0否
     */
    private Integer isTitle;

    /**
     * Primitive flag with no null state: it is written as one byte, 1 for true and 0 for false,
     * and read back as true for any nonzero byte.
     */
    private boolean isOnAudio;

    /**
     * Uses the same one-byte encoding as isOnAudio. Both flags start as false for objects made
     * with the no-arg constructor.
     */
    private boolean onFocus;

    /**
     * 判断是否有选择数据
     */
    private Integer mark = 0;

    /**
     * Leaves every field at its declared default: boxed numbers and strings are null, both
     * booleans are false, and playAction, playCamera and mark are 0.
     */
    public AvatarScriptTitleDialogDetailResponse() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading in the writer's exact
     * field order and encoding. A Parcel holds no field names, so one misplaced read shifts every
     * later value. For each boxed number, a leading byte of 0 means null and no value is read; any
     * other byte means the value follows. Example: a dialogSort of 3 arrives as byte 1 then int 3
     * and is read back as 3, while a null dialogSort arrives as a lone byte 0.
     */
    protected AvatarScriptTitleDialogDetailResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarScriptTitleDialogId = null;
        } else {
            avatarScriptTitleDialogId = in.readLong();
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
        // Strings carry no presence byte of their own, because readString returns null when null
        // was written.
        name = in.readString();
        headUrl = in.readString();
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        halfUrl = in.readString();
        dialogContent = in.readString();
        if (in.readByte() == 0) {
            dialogSort = null;
        } else {
            dialogSort = in.readInt();
        }
        actionId = in.readString();
        emojiId = in.readString();
        if (in.readByte() == 0) {
            rotationY = null;
        } else {
            rotationY = in.readFloat();
        }
        // This read must sit between rotationY and background to match the order in writeToParcel.
        actionData = in.readParcelable(ActionData.class.getClassLoader());
        background = in.readString();
        weather = in.readString();
        filter = in.readString();
        effectBackground = in.readString();
        if (in.readByte() == 0) {
            effectBackgroundId = null;
        } else {
            effectBackgroundId = in.readInt();
        }
        emojiModelId = in.readString();
        emojiModelImgType = in.readString();
        camera = in.readString();
        insetUrl = in.readString();
        // The field initializers of 0 run before this body, so a null written by the sender still
        // replaces them here. The 0 default only holds for objects made with the no-arg
        // constructor.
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
            pointBranchId = null;
        } else {
            pointBranchId = in.readLong();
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
        if (in.readByte() == 0) {
            isTitle = null;
        } else {
            isTitle = in.readInt();
        }
        // Any nonzero byte becomes true.
        isOnAudio = in.readByte() != 0;
        onFocus = in.readByte() != 0;
        // This is the last field read, so mark must stay the last field written.
        if (in.readByte() == 0) {
            mark = null;
        } else {
            mark = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarScriptTitleDialogId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarScriptTitleDialogId);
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
        dest.writeString(name);
        dest.writeString(headUrl);
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        dest.writeString(halfUrl);
        dest.writeString(dialogContent);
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
            // The null check above is what keeps this Float from throwing when it is unboxed for
            // writeFloat.
            dest.writeFloat(rotationY);
        }
        // The incoming flags are passed through unchanged, so the nested object is written under
        // the same flags as this one.
        dest.writeParcelable(actionData, flags);
        dest.writeString(background);
        dest.writeString(weather);
        dest.writeString(filter);
        dest.writeString(effectBackground);
        if (effectBackgroundId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(effectBackgroundId);
        }
        dest.writeString(emojiModelId);
        dest.writeString(emojiModelImgType);
        dest.writeString(camera);
        dest.writeString(insetUrl);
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
        if (pointBranchId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(pointBranchId);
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
        if (isTitle == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isTitle);
        }
        // Primitive booleans need no null marker, so they become a plain 1 or 0 byte.
        dest.writeByte((byte) (isOnAudio ? 1 : 0));
        dest.writeByte((byte) (onFocus ? 1 : 0));
        if (mark == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mark);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this to rebuild instances and typed arrays. createFromParcel hands
     * straight to the Parcel constructor, so both share one decoding path.
     */
    public static final Creator<AvatarScriptTitleDialogDetailResponse> CREATOR = new Creator<AvatarScriptTitleDialogDetailResponse>() {
        @Override
        public AvatarScriptTitleDialogDetailResponse createFromParcel(Parcel in) {
            return new AvatarScriptTitleDialogDetailResponse(in);
        }

        @Override
        public AvatarScriptTitleDialogDetailResponse[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new AvatarScriptTitleDialogDetailResponse[size];
        }
    };

    /**
     * Null when never set or when the sender wrote null.
     */
    public Long getAvatarScriptTitleDialogId() {
        return avatarScriptTitleDialogId;
    }

    public void setAvatarScriptTitleDialogId(Long avatarScriptTitleDialogId) {
        this.avatarScriptTitleDialogId = avatarScriptTitleDialogId;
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

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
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
     * May be null, so unboxing it to a float without a check throws.
     */
    public Float getRotationY() {
        return rotationY;
    }

    public void setRotationY(Float rotationY) {
        this.rotationY = rotationY;
    }

    /**
     * Returns the held reference itself, so changes made through it alter this object's state.
     */
    public ActionData getActionData() {
        return actionData;
    }

    /**
     * Stores the reference as given, so later changes by the caller show through this object.
     */
    public void setActionData(ActionData actionData) {
        this.actionData = actionData;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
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

    public Integer getEffectBackgroundId() {
        return effectBackgroundId;
    }

    public void setEffectBackgroundId(Integer effectBackgroundId) {
        this.effectBackgroundId = effectBackgroundId;
    }

    public String getEmojiModelId() {
        return emojiModelId;
    }

    public void setEmojiModelId(String emojiModelId) {
        this.emojiModelId = emojiModelId;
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
     * Can return null after setPlayAction(null) or after rebuilding from a Parcel that carried
     * null, despite the 0 default. Unboxing it without a check would then throw.
     */
    public Integer getPlayAction() {
        return playAction;
    }

    public void setPlayAction(Integer playAction) {
        this.playAction = playAction;
    }

    public Integer getPlayCamera() {
        return playCamera;
    }

    /**
     * Accepts null, which is then written as a lone 0 presence byte.
     */
    public void setPlayCamera(Integer playCamera) {
        this.playCamera = playCamera;
    }

    public Long getPointDialogId() {
        return pointDialogId;
    }

    public void setPointDialogId(Long pointDialogId) {
        this.pointDialogId = pointDialogId;
    }

    public Long getPointBranchId() {
        return pointBranchId;
    }

    public void setPointBranchId(Long pointBranchId) {
        this.pointBranchId = pointBranchId;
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

    public Integer getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(Integer timeLen) {
        this.timeLen = timeLen;
    }

    public Integer getIsTitle() {
        return isTitle;
    }

    public void setIsTitle(Integer isTitle) {
        this.isTitle = isTitle;
    }

    public boolean isOnAudio() {
        return isOnAudio;
    }

    /**
     * The parameter is named onAudio, so this unqualified assignment reaches the field isOnAudio.
     * Naming the parameter isOnAudio would make the line assign the parameter to itself.
     */
    public void setOnAudio(boolean onAudio) {
        isOnAudio = onAudio;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    /**
     * Like playAction, this can return null despite the 0 default.
     */
    public Integer getMark() {
        return mark;
    }

    public void setMark(Integer mark) {
        this.mark = mark;
    }
}
