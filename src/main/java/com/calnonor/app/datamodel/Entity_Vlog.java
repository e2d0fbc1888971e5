/*
 * Carries one vlog record with its video, author, permission, model, script and display-state
 * fields, and moves between Android components as a Parcelable. writeToParcel writes every field
 * except localAdEntity in a fixed order, and the Parcel constructor reads them back in exactly
 * that order, so the two methods must always be edited together. Nullable Integer and Long fields
 * go with a one-byte presence flag in front, and booleans go as single bytes. Nested lists and the
 * proficiency object are written and read by their own types' parcel code, so those classes must
 * keep their own orders in step too.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * VLOG 业务
 */
public class Entity_Vlog implements Parcelable {
    private long questionId;//问题&视频id
    private long parentId;//父级ID
    private String content;//问题描述
    private String cover;//封面
    private String questionFileUrl;//用户生成的视频路径
    /**
     * 大清晰度视频路径
     **/
    private String questionFileUrl_L;//用户生成的视频路径【本地使用】
    private long userId;//用户ID
    /**
     * Stored as a long even though the existing comment lists only 0 and 1; it is parceled with
     * writeLong and readLong, so a change of type must be made in both parcel methods.
     */
    private long isDelete;//是否删除 0-否 1-是
    private long createTime;//创建时间
    private long modifyTime;//修改时间
    private String nickName;//昵称
    private String headImg;//头像
    private int sex;//性别
    private int likes;//点赞数
    private int comments;//评论数
    private int followed;//被关注数
    private int shareType;//是否分享

    /**
     * These four Integer fields may be null. On the parcel each one is a presence byte (0 for
     * null, 1 otherwise), followed by the int only when present, so null survives the round trip
     * instead of turning into 0.
     */
    private Integer allowChangeIp;//是否可变换 ip
    private Integer allowChangeScene;//是否可变换 场景
    private Integer allowOwnRole;//是否可变换
    private Integer allowExport;//是否可导出 1：可导出 0：不可导出
    //ip 信息 首页展示用到的关键信息
    private long ipId;//ipId,系统ip传0
    private String ipName;//ipName,
    //人物定妆照片模型pic
    private long personModelId;//人物模型Id
    private long envModelId;//场景模型Id
    private int liked;//是否点赞
    private String roleName;//角色名
    private String roleImg;//地址
    private int questionStatus;//视频生成状态 0--提交成功 1生成中 2生成完毕
    //一级目录下 所有文件
    private List<Entity_Subject> subjects;

    private List<Entity_ModeRes> envModelResponse;//场景模型
    //二级目录下 所有文件
    private String videoUrlList[];//二级目录下 所有文件
    private List<Entity_Script_videoList> scriptVideoList;//二级目录下 所有文件

    /**
     * Boxed so that "no script" can be told apart from id 0; it uses the same presence-byte scheme
     * as the allow flags.
     */
    private Long questionScriptId;//Nullable - Vlog台词Id - int64.
    private String scriptContent;//台词内容

    private String detail;//本地展示的Vlog描述
    /**
     * 当前正在展示播放的
     */
    private boolean onPlaying;
    private boolean isVisibleAnim;//是否显示动画
    //1: 自己 0：别人
    private int onlyMe;
    //视频风格 1：动漫 2：写实
    private int videoStyle;
    //视频是否带人声 1：带 0： 不带人声
    private int videoHaveHumanVoice;
    //是非相关操作 json
    private String operDetail;
    //人物形象的色号
    private String color;
    private String ornamentHeadUrl;
    /**
     * 当前u用户对自己的人物形象的熟练度
     */
    private Entity_PersonModelProficiency userOfPersonProficiencyResponse;
    //设备展示类型 1：iPhoneX 机型及以上 0：其它机型
    private int screenType;
    //重新编辑
    private int reApValue = 0;

    //是否是首页 banner
    private boolean isBanner = false;
    //是否高亮样式
    private int highlight;

    //首页-banner 或者 vlog -样式区分
    private int vSelection;
    private int listType;

    private boolean visible = false;
    private int master = 0;

    public Entity_Vlog() {
    }

    /**
     * Neither writeToParcel nor the parcel constructor touches this field. A copy rebuilt from a
     * parcel therefore has it null even when the source object held an ad, and it exists only on
     * the instance it was set on.
     */
    private TTNativeExpressAd localAdEntity = null;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If a field is added,
     * removed or moved in one method but not the other, every later value is read from the wrong
     * bytes.
     */
    protected Entity_Vlog(Parcel in) {
        questionId = in.readLong();
        parentId = in.readLong();
        content = in.readString();
        cover = in.readString();
        questionFileUrl = in.readString();
        questionFileUrl_L = in.readString();
        userId = in.readLong();
        isDelete = in.readLong();
        createTime = in.readLong();
        modifyTime = in.readLong();
        nickName = in.readString();
        headImg = in.readString();
        sex = in.readInt();
        likes = in.readInt();
        comments = in.readInt();
        followed = in.readInt();
        shareType = in.readInt();
        // Presence flag: 0 means the writer had null and no int follows. Example: allowExport = 1
        // is written as byte 1 then int 1 and read back as 1, while allowExport = null is written
        // as byte 0 alone, so the reads go straight on to ipId.
        if (in.readByte() == 0) {
            allowChangeIp = null;
        } else {
            allowChangeIp = in.readInt();
        }
        if (in.readByte() == 0) {
            allowChangeScene = null;
        } else {
            allowChangeScene = in.readInt();
        }
        if (in.readByte() == 0) {
            allowOwnRole = null;
        } else {
            allowOwnRole = in.readInt();
        }
        if (in.readByte() == 0) {
            allowExport = null;
        } else {
            allowExport = in.readInt();
        }
        ipId = in.readLong();
        ipName = in.readString();
        personModelId = in.readLong();
        envModelId = in.readLong();
        liked = in.readInt();
        roleName = in.readString();
        roleImg = in.readString();
        questionStatus = in.readInt();
        // Each list is rebuilt with its element type's CREATOR, so Entity_Subject, Entity_ModeRes
        // and Entity_Script_videoList must keep their own read and write orders matched.
        subjects = in.createTypedArrayList(Entity_Subject.CREATOR);
        envModelResponse = in.createTypedArrayList(Entity_ModeRes.CREATOR);
        videoUrlList = in.createStringArray();
        scriptVideoList = in.createTypedArrayList(Entity_Script_videoList.CREATOR);
        if (in.readByte() == 0) {
            questionScriptId = null;
        } else {
            questionScriptId = in.readLong();
        }
        scriptContent = in.readString();
        detail = in.readString();
        // Booleans are stored as one byte each, and any non-zero byte reads as true.
        onPlaying = in.readByte() != 0;
        isVisibleAnim = in.readByte() != 0;
        onlyMe = in.readInt();
        videoStyle = in.readInt();
        videoHaveHumanVoice = in.readInt();
        operDetail = in.readString();
        color = in.readString();
        ornamentHeadUrl = in.readString();
        // The class loader of Entity_PersonModelProficiency is passed so the nested object's class
        // can be found while unparceling; a null written by writeParcelable comes back as null.
        userOfPersonProficiencyResponse = in.readParcelable(Entity_PersonModelProficiency.class.getClassLoader());
        screenType = in.readInt();
        reApValue = in.readInt();
        isBanner = in.readByte() != 0;
        highlight = in.readInt();
        vSelection = in.readInt();
        listType = in.readInt();
        visible = in.readByte() != 0;
        master = in.readInt();
    }

    /**
     * Writes the fields in the fixed order the parcel constructor expects; flags is passed on only
     * to the nested proficiency object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(questionId);
        dest.writeLong(parentId);
        dest.writeString(content);
        dest.writeString(cover);
        dest.writeString(questionFileUrl);
        dest.writeString(questionFileUrl_L);
        dest.writeLong(userId);
        dest.writeLong(isDelete);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        dest.writeString(nickName);
        dest.writeString(headImg);
        dest.writeInt(sex);
        dest.writeInt(likes);
        dest.writeInt(comments);
        dest.writeInt(followed);
        dest.writeInt(shareType);
        // Writes a 0 byte alone for null, or a 1 byte followed by the value; the reader checks
        // this byte before it decides whether to read an int.
        if (allowChangeIp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(allowChangeIp);
        }
        if (allowChangeScene == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(allowChangeScene);
        }
        if (allowOwnRole == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(allowOwnRole);
        }
        if (allowExport == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(allowExport);
        }
        dest.writeLong(ipId);
        dest.writeString(ipName);
        dest.writeLong(personModelId);
        dest.writeLong(envModelId);
        dest.writeInt(liked);
        dest.writeString(roleName);
        dest.writeString(roleImg);
        dest.writeInt(questionStatus);
        // writeTypedList writes the list size and then each element's own writeToParcel output, or
        // -1 for a null list.
        dest.writeTypedList(subjects);
        dest.writeTypedList(envModelResponse);
        dest.writeStringArray(videoUrlList);
        dest.writeTypedList(scriptVideoList);
        if (questionScriptId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(questionScriptId);
        }
        dest.writeString(scriptContent);
        dest.writeString(detail);
        dest.writeByte((byte) (onPlaying ? 1 : 0));
        dest.writeByte((byte) (isVisibleAnim ? 1 : 0));
        dest.writeInt(onlyMe);
        dest.writeInt(videoStyle);
        dest.writeInt(videoHaveHumanVoice);
        dest.writeString(operDetail);
        dest.writeString(color);
        dest.writeString(ornamentHeadUrl);
        // writeParcelable also records the object's class name, which is why the reader needs a
        // class loader; a null value is accepted.
        dest.writeParcelable(userOfPersonProficiencyResponse, flags);
        dest.writeInt(screenType);
        dest.writeInt(reApValue);
        dest.writeByte((byte) (isBanner ? 1 : 0));
        dest.writeInt(highlight);
        dest.writeInt(vSelection);
        dest.writeInt(listType);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeInt(master);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android's parcel machinery to rebuild instances; newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Creator<Entity_Vlog> CREATOR = new Creator<Entity_Vlog>() {
        @Override
        public Entity_Vlog createFromParcel(Parcel in) {
            return new Entity_Vlog(in);
        }

        @Override
        public Entity_Vlog[] newArray(int size) {
            return new Entity_Vlog[size];
        }
    };

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getQuestionFileUrl() {
        return questionFileUrl;
    }

    public void setQuestionFileUrl(String questionFileUrl) {
        this.questionFileUrl = questionFileUrl;
    }

    public String getQuestionFileUrl_L() {
        return questionFileUrl_L;
    }

    public void setQuestionFileUrl_L(String questionFileUrl_L) {
        this.questionFileUrl_L = questionFileUrl_L;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(long isDelete) {
        this.isDelete = isDelete;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public Integer getAllowChangeIp() {
        return allowChangeIp;
    }

    public void setAllowChangeIp(Integer allowChangeIp) {
        this.allowChangeIp = allowChangeIp;
    }

    public Integer getAllowChangeScene() {
        return allowChangeScene;
    }

    public void setAllowChangeScene(Integer allowChangeScene) {
        this.allowChangeScene = allowChangeScene;
    }

    public Integer getAllowOwnRole() {
        return allowOwnRole;
    }

    public void setAllowOwnRole(Integer allowOwnRole) {
        this.allowOwnRole = allowOwnRole;
    }

    public Integer getAllowExport() {
        return allowExport;
    }

    public void setAllowExport(Integer allowExport) {
        this.allowExport = allowExport;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleImg() {
        return roleImg;
    }

    public void setRoleImg(String roleImg) {
        this.roleImg = roleImg;
    }

    public int getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object and in anything parceled from it later.
     */
    public List<Entity_Subject> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<Entity_Subject> subjects) {
        this.subjects = subjects;
    }

    public List<Entity_ModeRes> getEnvModelResponse() {
        return envModelResponse;
    }

    public void setEnvModelResponse(List<Entity_ModeRes> envModelResponse) {
        this.envModelResponse = envModelResponse;
    }

    /**
     * Returns the array reference itself, so writes into it by the caller change this object's
     * data.
     */
    public String[] getVideoUrlList() {
        return videoUrlList;
    }

    public void setVideoUrlList(String[] videoUrlList) {
        this.videoUrlList = videoUrlList;
    }

    public List<Entity_Script_videoList> getScriptVideoList() {
        return scriptVideoList;
    }

    public void setScriptVideoList(List<Entity_Script_videoList> scriptVideoList) {
        this.scriptVideoList = scriptVideoList;
    }

    /**
     * May return null when no script id was set or parceled, so callers that unbox it to long must
     * check for null first.
     */
    public Long getQuestionScriptId() {
        return questionScriptId;
    }

    public void setQuestionScriptId(Long questionScriptId) {
        this.questionScriptId = questionScriptId;
    }

    public String getScriptContent() {
        return scriptContent;
    }

    public void setScriptContent(String scriptContent) {
        this.scriptContent = scriptContent;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isOnPlaying() {
        return onPlaying;
    }

    public void setOnPlaying(boolean onPlaying) {
        this.onPlaying = onPlaying;
    }

    public boolean isVisibleAnim() {
        return isVisibleAnim;
    }

    public void setVisibleAnim(boolean visibleAnim) {
        isVisibleAnim = visibleAnim;
    }

    public int getOnlyMe() {
        return onlyMe;
    }

    public void setOnlyMe(int onlyMe) {
        this.onlyMe = onlyMe;
    }

    public int getVideoStyle() {
        return videoStyle;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }

    public int getVideoHaveHumanVoice() {
        return videoHaveHumanVoice;
    }

    public void setVideoHaveHumanVoice(int videoHaveHumanVoice) {
        this.videoHaveHumanVoice = videoHaveHumanVoice;
    }

    public String getOperDetail() {
        return operDetail;
    }

    public void setOperDetail(String operDetail) {
        this.operDetail = operDetail;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getOrnamentHeadUrl() {
        return ornamentHeadUrl;
    }

    public void setOrnamentHeadUrl(String ornamentHeadUrl) {
        this.ornamentHeadUrl = ornamentHeadUrl;
    }

    public Entity_PersonModelProficiency getUserOfPersonProficiencyResponse() {
        return userOfPersonProficiencyResponse;
    }

    public void setUserOfPersonProficiencyResponse(Entity_PersonModelProficiency userOfPersonProficiencyResponse) {
        this.userOfPersonProficiencyResponse = userOfPersonProficiencyResponse;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getReApValue() {
        return reApValue;
    }

    public void setReApValue(int reApValue) {
        this.reApValue = reApValue;
    }

    public boolean isBanner() {
        return isBanner;
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public int getHighlight() {
        return highlight;
    }

    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }

    public int getvSelection() {
        return vSelection;
    }

    public void setvSelection(int vSelection) {
        this.vSelection = vSelection;
    }


    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    /**
     * The ad object lives only in memory and is null after the object has crossed a parcel, so
     * callers should check for null.
     */
    public TTNativeExpressAd getLocalAdEntity() {
        return localAdEntity;
    }

    public void setLocalAdEntity(TTNativeExpressAd localAdEntity) {
        this.localAdEntity = localAdEntity;
    }


}
