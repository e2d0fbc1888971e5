/*
 * Holds the editable state of one dialog or animation node (text, voice, action, emoji, camera and
 * scene settings, role data, and single- and multi-role positions and rotations) and moves it
 * between Android components through Parcelable. writeToParcel writes the fields in one fixed
 * order, and the protected Parcel constructor reads them back in exactly that order. CREATOR is
 * the entry point Android uses to run that constructor. Each nullable boxed field is written as a
 * presence byte followed by its value only when non-null. Primitives, booleans and strings are
 * written without a flag, so the reader and writer must stay in step field by field.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogListBean implements Parcelable {

    /**
     * Every boxed field (Long, Integer, Double, Float) may be null and is parcelled as a presence
     * byte, 0 for null and 1 for present, followed by the value only when present.
     */
    private Long parentDialogEntityId;
    private Long avatarEventDialogSchemaId;
    /**
     * Primitive long with no null state: it starts at 0 and is parcelled raw with no presence
     * byte, unlike the boxed ids around it.
     */
    private long emojiModelId;
    private String emojiModelImgType;//表情类型
    /**
     * Also a primitive long, so an unset value reads back as 0, not null.
     */
    private long pointDialogId;
    private String weather;
    private String filter;
    private String effectBackground;
    private Integer feelValue;
    /**
     * The default of 1 applies only to objects built with the no-arg constructor. The Parcel
     * constructor overwrites it with whatever was written, including null.
     */
    private Integer playAction = 1 ; // 播放动作 1 表示播放，0 表示不播放
    private Integer playCamera = 1 ; // 镜头变化 1 表示播放，0 表示不播放
    private Integer dialogType;
    private Integer isBranch;
    private String voiceUrl;//语音路径
    private Integer actionType;//动作类型
    /**
     * The empty-string default can be replaced by null when read from a parcel, because
     * writeString and readString carry null through unchanged.
     */
    private String actionId = "";//动作  ID
    private String emojiId;//表情ID
    private Integer isAddDialog;//是否是添加节点
    private String dialogContent;//文本内容
    private String voiceTime;//动画语音时长秒
    private Double dialogSort;//动画节点排序
    private Integer isTemp;
    /**
     * Like actionId, this empty default holds only until a setter or the Parcel constructor stores
     * something else, which may be null.
     */
    private String name = "";//角色名称
    private Integer isExup;
    private Integer isModify;//是否修改过
    private Integer sex;
    private String roleHeadUrl = "";// 头像地址
    private String standUrl; // 待机状态
    private Long avatarEventDialogEntityId;
    private Long avatarEventEntityId;
    private Long avatarRoleId;
    /**
     * These three flags are parcelled as one byte each, 1 for true and 0 for false.
     */
    private boolean newlyAdded = false; // 是否刚新增
    private boolean isOptionOnFocus = false; // 选项的点击状态
    private boolean isOnFocus = false; // 对话列表的焦点状态
    /**
     * Single-role transform values. rotationX and rotationZ are declared further down and are
     * parcelled after the multi-role block, not next to rotationY.
     */
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    private Float rotationY;
    //多人
    //角色动作ID
    private String multiActionId;
    //表情Id
    private String multiEmojiId;
    //x轴
    private Float multiPositionX;
    //y轴
    private Float multiPositionY;
    //z轴
    private Float multiPositionZ;
    /**
     * Multi-role rotations. They are parcelled in X, Y, Z order, directly after the multi-role
     * positions.
     */
    private Float multiRotationX;
    private Float multiRotationY;
    private Float multiRotationZ;
    /**
     * These are parcelled after multiRotationZ, matching their declaration position here rather
     * than their axis order beside rotationY.
     */
    private Float rotationX;
    private Float rotationZ;
    /**
     * Nullable float, parcelled with a presence byte just before the two primitive loop ints.
     */
    private Float multiFrame;
    //是否循环（多人）
    private int multiIsLoop;
    //是否循环（单人）
    private int isLoop;
    /**
     * Nullable lengths, unlike the primitive loop flags above that are parcelled raw.
     */
    private Integer multiActionLength;
    private Integer actionLength;
    /**
     * Plain strings parcelled without flags. Null survives the round trip.
     */
    private String background;
    private String effect;
    private String camera;
    //多人插入
    private String insetUrl;
    //多人动作节点类型
    private Integer multiType;
    //角色序号
    private Integer roleSort;


    /**
     * Leaves every field at its initializer: playAction and playCamera at 1, actionId, name and
     * roleHeadUrl at "", the three booleans false, the primitive numbers 0 and every other object
     * null.
     */
    public DialogListBean() {

    }

    /**
     * Rebuilds an instance by reading fields in the exact order writeToParcel wrote them. For each
     * boxed field it reads a presence byte first. If that byte is 0 the field is set to null and
     * no value is read, otherwise the value itself is read. A single out-of-step read shifts every
     * later field onto the wrong bytes.
     */
    protected DialogListBean(Parcel in) {
        // For example, a null parentDialogEntityId was written as just byte 0, so this branch
        // reads no long. The next readByte then lands on avatarEventDialogSchemaId's own flag.
        if (in.readByte() == 0) {
            parentDialogEntityId = null;
        } else {
            parentDialogEntityId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarEventDialogSchemaId = null;
        } else {
            avatarEventDialogSchemaId = in.readLong();
        }
        // Read raw with no flag, matching the unconditional writeLong on the writer side.
        emojiModelId = in.readLong();
        // Strings are read directly, and a null written by writeString comes back as null.
        emojiModelImgType = in.readString();
        pointDialogId = in.readLong();
        weather = in.readString();
        filter = in.readString();
        effectBackground = in.readString();
        // For example, feelValue 5 was written as byte 1 then int 5, so this reads 1, takes the
        // else branch and reads 5.
        if (in.readByte() == 0) {
            feelValue = null;
        } else {
            feelValue = in.readInt();
        }
        // A stored null replaces the default 1 here, so after unparcelling playAction can be null
        // even though a freshly constructed object never starts that way.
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
            dialogType = null;
        } else {
            dialogType = in.readInt();
        }
        if (in.readByte() == 0) {
            isBranch = null;
        } else {
            isBranch = in.readInt();
        }
        voiceUrl = in.readString();
        if (in.readByte() == 0) {
            actionType = null;
        } else {
            actionType = in.readInt();
        }
        // This overwrites the "" initializer, so actionId is null after unparcelling if it was
        // null when written.
        actionId = in.readString();
        emojiId = in.readString();
        if (in.readByte() == 0) {
            isAddDialog = null;
        } else {
            isAddDialog = in.readInt();
        }
        dialogContent = in.readString();
        voiceTime = in.readString();
        // The only Double field, so the value is read with readDouble to match writeDouble on the
        // writer side.
        if (in.readByte() == 0) {
            dialogSort = null;
        } else {
            dialogSort = in.readDouble();
        }
        if (in.readByte() == 0) {
            isTemp = null;
        } else {
            isTemp = in.readInt();
        }
        // name and, further down, roleHeadUrl lose their "" defaults here in the same way as
        // actionId.
        name = in.readString();
        if (in.readByte() == 0) {
            isExup = null;
        } else {
            isExup = in.readInt();
        }
        if (in.readByte() == 0) {
            isModify = null;
        } else {
            isModify = in.readInt();
        }
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        roleHeadUrl = in.readString();
        standUrl = in.readString();
        if (in.readByte() == 0) {
            avatarEventDialogEntityId = null;
        } else {
            avatarEventDialogEntityId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarEventEntityId = null;
        } else {
            avatarEventEntityId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        // Any nonzero byte counts as true, though the writer only ever emits 0 or 1.
        newlyAdded = in.readByte() != 0;
        isOptionOnFocus = in.readByte() != 0;
        isOnFocus = in.readByte() != 0;
        // Only the single-role position and rotationY come here; rotationX and rotationZ are read
        // later, after multiRotationZ.
        if (in.readByte() == 0) {
            positionX = null;
        } else {
            positionX = in.readFloat();
        }
        if (in.readByte() == 0) {
            positionY = null;
        } else {
            positionY = in.readFloat();
        }
        if (in.readByte() == 0) {
            positionZ = null;
        } else {
            positionZ = in.readFloat();
        }
        if (in.readByte() == 0) {
            rotationY = null;
        } else {
            rotationY = in.readFloat();
        }
        // The multi-role block starts with two unflagged strings, then six flagged floats.
        multiActionId = in.readString();
        multiEmojiId = in.readString();
        if (in.readByte() == 0) {
            multiPositionX = null;
        } else {
            multiPositionX = in.readFloat();
        }
        if (in.readByte() == 0) {
            multiPositionY = null;
        } else {
            multiPositionY = in.readFloat();
        }
        if (in.readByte() == 0) {
            multiPositionZ = null;
        } else {
            multiPositionZ = in.readFloat();
        }
        if (in.readByte() == 0) {
            multiRotationX = null;
        } else {
            multiRotationX = in.readFloat();
        }
        if (in.readByte() == 0) {
            multiRotationY = null;
        } else {
            multiRotationY = in.readFloat();
        }
        if (in.readByte() == 0) {
            multiRotationZ = null;
        } else {
            multiRotationZ = in.readFloat();
        }
        // rotationX and rotationZ are read here, after the multi rotations, because that is where
        // writeToParcel puts them.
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
        if (in.readByte() == 0) {
            multiFrame = null;
        } else {
            multiFrame = in.readFloat();
        }
        // The two loop values are primitive ints read raw, with no presence byte before them.
        multiIsLoop = in.readInt();
        isLoop = in.readInt();
        if (in.readByte() == 0) {
            multiActionLength = null;
        } else {
            multiActionLength = in.readInt();
        }
        if (in.readByte() == 0) {
            actionLength = null;
        } else {
            actionLength = in.readInt();
        }
        background = in.readString();
        effect = in.readString();
        camera = in.readString();
        insetUrl = in.readString();
        if (in.readByte() == 0) {
            multiType = null;
        } else {
            multiType = in.readInt();
        }
        // roleSort is the last value in the stream, and writeToParcel must also end with it.
        if (in.readByte() == 0) {
            roleSort = null;
        } else {
            roleSort = in.readInt();
        }
    }

    /**
     * Serializes the fields in the fixed order the Parcel constructor expects. A new field must be
     * added at the same position in both methods, with the same flag pattern, or every field after
     * it is read from the wrong bytes. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte is written before any value, so the reader can tell null from present
        // before it decides whether to read a long.
        if (parentDialogEntityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(parentDialogEntityId);
        }
        if (avatarEventDialogSchemaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventDialogSchemaId);
        }
        // Primitives are written unconditionally because they cannot be null.
        dest.writeLong(emojiModelId);
        // writeString accepts null, so string fields need no presence byte of their own.
        dest.writeString(emojiModelImgType);
        dest.writeLong(pointDialogId);
        dest.writeString(weather);
        dest.writeString(filter);
        dest.writeString(effectBackground);
        if (feelValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(feelValue);
        }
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
        dest.writeString(voiceUrl);
        if (actionType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(actionType);
        }
        dest.writeString(actionId);
        dest.writeString(emojiId);
        if (isAddDialog == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isAddDialog);
        }
        dest.writeString(dialogContent);
        dest.writeString(voiceTime);
        // The value is written with writeDouble so the reader's readDouble consumes the same
        // number of bytes.
        if (dialogSort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(dialogSort);
        }
        if (isTemp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isTemp);
        }
        dest.writeString(name);
        if (isExup == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isExup);
        }
        if (isModify == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isModify);
        }
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        dest.writeString(roleHeadUrl);
        dest.writeString(standUrl);
        if (avatarEventDialogEntityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventDialogEntityId);
        }
        if (avatarEventEntityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventEntityId);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        // Each boolean becomes one byte, 1 or 0, matching the nonzero test on the reader side.
        dest.writeByte((byte) (newlyAdded ? 1 : 0));
        dest.writeByte((byte) (isOptionOnFocus ? 1 : 0));
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
        if (positionX == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionX);
        }
        if (positionY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionY);
        }
        if (positionZ == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionZ);
        }
        if (rotationY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationY);
        }
        dest.writeString(multiActionId);
        dest.writeString(multiEmojiId);
        if (multiPositionX == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(multiPositionX);
        }
        if (multiPositionY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(multiPositionY);
        }
        if (multiPositionZ == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(multiPositionZ);
        }
        if (multiRotationX == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(multiRotationX);
        }
        if (multiRotationY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(multiRotationY);
        }
        if (multiRotationZ == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(multiRotationZ);
        }
        // rotationX and rotationZ are written after the multi-role rotations, in step with the
        // reader.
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
        if (multiFrame == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(multiFrame);
        }
        // Raw ints with no flag, matching the two plain readInt calls on the reader side.
        dest.writeInt(multiIsLoop);
        dest.writeInt(isLoop);
        if (multiActionLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(multiActionLength);
        }
        if (actionLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(actionLength);
        }
        dest.writeString(background);
        dest.writeString(effect);
        dest.writeString(camera);
        dest.writeString(insetUrl);
        if (multiType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(multiType);
        }
        // The final field. Anything appended after it must also be appended at the end of the
        // Parcel constructor.
        if (roleSort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roleSort);
        }
    }

    /**
     * Returns 0, declaring that the parcel contains no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR, which Android looks up to rebuild instances and to
     * allocate typed arrays.
     */
    public static final Creator<DialogListBean> CREATOR = new Creator<DialogListBean>() {
        @Override
        public DialogListBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which holds the whole read order.
            return new DialogListBean(in);
        }

        @Override
        public DialogListBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new DialogListBean[size];
        }
    };

    /**
     * Null when the id was never set or was parcelled as null.
     */
    public Long getParentDialogEntityId() {
        return parentDialogEntityId;
    }

    public void setParentDialogEntityId(Long parentDialogEntityId) {
        this.parentDialogEntityId = parentDialogEntityId;
    }

    public Long getAvatarEventDialogSchemaId() {
        return avatarEventDialogSchemaId;
    }

    public void setAvatarEventDialogSchemaId(Long avatarEventDialogSchemaId) {
        this.avatarEventDialogSchemaId = avatarEventDialogSchemaId;
    }

    /**
     * Returns 0, not null, when never set, because the field is primitive.
     */
    public long getEmojiModelId() {
        return emojiModelId;
    }

    public void setEmojiModelId(long emojiModelId) {
        this.emojiModelId = emojiModelId;
    }

    public String getEmojiModelImgType() {
        return emojiModelImgType;
    }

    public void setEmojiModelImgType(String emojiModelImgType) {
        this.emojiModelImgType = emojiModelImgType;
    }

    public long getPointDialogId() {
        return pointDialogId;
    }

    public void setPointDialogId(long pointDialogId) {
        this.pointDialogId = pointDialogId;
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

    public Integer getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(Integer feelValue) {
        this.feelValue = feelValue;
    }

    /**
     * Returns 1 on a fresh object, but may return null after setPlayAction(null) or after
     * unparcelling such a value.
     */
    public Integer getPlayAction() {
        return playAction;
    }

    /**
     * Null is accepted and is kept through a parcel round trip as a 0 presence byte.
     */
    public void setPlayAction(Integer playAction) {
        this.playAction = playAction;
    }

    /**
     * Behaves like getPlayAction: 1 by default, null only if null was stored.
     */
    public Integer getPlayCamera() {
        return playCamera;
    }

    public void setPlayCamera(Integer playCamera) {
        this.playCamera = playCamera;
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

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    /**
     * May be "" from the initializer or null if null was set or unparcelled.
     */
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

    public Integer getIsAddDialog() {
        return isAddDialog;
    }

    public void setIsAddDialog(Integer isAddDialog) {
        this.isAddDialog = isAddDialog;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    /**
     * Null unless a value was set or read from a parcel.
     */
    public Double getDialogSort() {
        return dialogSort;
    }

    public void setDialogSort(Double dialogSort) {
        this.dialogSort = dialogSort;
    }

    public Integer getIsTemp() {
        return isTemp;
    }

    public void setIsTemp(Integer isTemp) {
        this.isTemp = isTemp;
    }

    /**
     * Starts as "" but can be null after a setter call or unparcelling.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsExup() {
        return isExup;
    }

    public void setIsExup(Integer isExup) {
        this.isExup = isExup;
    }

    public Integer getIsModify() {
        return isModify;
    }

    public void setIsModify(Integer isModify) {
        this.isModify = isModify;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * Starts as "" like name, with the same possible null after unparcelling.
     */
    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public Long getAvatarEventDialogEntityId() {
        return avatarEventDialogEntityId;
    }

    public void setAvatarEventDialogEntityId(Long avatarEventDialogEntityId) {
        this.avatarEventDialogEntityId = avatarEventDialogEntityId;
    }

    public Long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(Long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    /**
     * False on a fresh object, and carried through a parcel as one byte.
     */
    public boolean isNewlyAdded() {
        return newlyAdded;
    }

    public void setNewlyAdded(boolean newlyAdded) {
        this.newlyAdded = newlyAdded;
    }

    /**
     * The accessor shares the field's name, while its setter drops the "is" prefix.
     */
    public boolean isOptionOnFocus() {
        return isOptionOnFocus;
    }

    /**
     * Writes the isOptionOnFocus field even though the parameter is named without "is".
     */
    public void setOptionOnFocus(boolean optionOnFocus) {
        isOptionOnFocus = optionOnFocus;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    /**
     * Updates the isOnFocus field, which is parcelled as the third boolean byte.
     */
    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    public Float getPositionX() {
        return positionX;
    }

    public void setPositionX(Float positionX) {
        this.positionX = positionX;
    }

    public Float getPositionY() {
        return positionY;
    }

    public void setPositionY(Float positionY) {
        this.positionY = positionY;
    }

    public Float getPositionZ() {
        return positionZ;
    }

    public void setPositionZ(Float positionZ) {
        this.positionZ = positionZ;
    }

    public Float getRotationY() {
        return rotationY;
    }

    public void setRotationY(Float rotationY) {
        this.rotationY = rotationY;
    }

    public String getMultiActionId() {
        return multiActionId;
    }

    public void setMultiActionId(String multiActionId) {
        this.multiActionId = multiActionId;
    }

    public String getMultiEmojiId() {
        return multiEmojiId;
    }

    public void setMultiEmojiId(String multiEmojiId) {
        this.multiEmojiId = multiEmojiId;
    }

    public Float getMultiPositionX() {
        return multiPositionX;
    }

    public void setMultiPositionX(Float multiPositionX) {
        this.multiPositionX = multiPositionX;
    }

    public Float getMultiPositionY() {
        return multiPositionY;
    }

    public void setMultiPositionY(Float multiPositionY) {
        this.multiPositionY = multiPositionY;
    }

    public Float getMultiPositionZ() {
        return multiPositionZ;
    }

    public void setMultiPositionZ(Float multiPositionZ) {
        this.multiPositionZ = multiPositionZ;
    }

    public Float getMultiRotationX() {
        return multiRotationX;
    }

    public void setMultiRotationX(Float multiRotationX) {
        this.multiRotationX = multiRotationX;
    }

    public Float getMultiRotationY() {
        return multiRotationY;
    }

    public void setMultiRotationY(Float multiRotationY) {
        this.multiRotationY = multiRotationY;
    }

    public Float getMultiRotationZ() {
        return multiRotationZ;
    }

    public void setMultiRotationZ(Float multiRotationZ) {
        this.multiRotationZ = multiRotationZ;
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

    public Float getMultiFrame() {
        return multiFrame;
    }

    public void setMultiFrame(Float multiFrame) {
        this.multiFrame = multiFrame;
    }

    /**
     * Returns 0 when never set, because the field is a primitive int.
     */
    public int getMultiIsLoop() {
        return multiIsLoop;
    }

    public void setMultiIsLoop(int multiIsLoop) {
        this.multiIsLoop = multiIsLoop;
    }

    /**
     * Also primitive, so an unset value reads as 0 rather than null.
     */
    public int getIsLoop() {
        return isLoop;
    }

    public void setIsLoop(int isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * Nullable, unlike the loop flags, and parcelled behind a presence byte.
     */
    public Integer getMultiActionLength() {
        return multiActionLength;
    }

    public void setMultiActionLength(Integer multiActionLength) {
        this.multiActionLength = multiActionLength;
    }

    public Integer getActionLength() {
        return actionLength;
    }

    public void setActionLength(Integer actionLength) {
        this.actionLength = actionLength;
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

    public String getInsetUrl() {
        return insetUrl;
    }

    public void setInsetUrl(String insetUrl) {
        this.insetUrl = insetUrl;
    }

    /**
     * Null unless set or read from a parcel.
     */
    public Integer getMultiType() {
        return multiType;
    }

    public void setMultiType(Integer multiType) {
        this.multiType = multiType;
    }

    /**
     * Last field in the parcel order, and null unless set.
     */
    public Integer getRoleSort() {
        return roleSort;
    }

    /**
     * Null is allowed and survives parcelling as a single 0 byte.
     */
    public void setRoleSort(Integer roleSort) {
        this.roleSort = roleSort;
    }
}
