/*
 * Holds one theatre record as plain fields and flattens it into an Android Parcel, so it can be
 * passed wherever a Parcelable is expected. The Parcel constructor reads fields in exactly the
 * sequence writeToParcel writes them. That shared sequence, not the declaration order, is the
 * contract. Nested values are rebuilt through Entity_Play's class loader and the CREATOR objects
 * of Object_Label, Entity_TheatreRole and Entity_Image. The remaining methods are getters and
 * setters with no checks, so any value, including null strings and null lists, is stored exactly
 * as given.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.SP_BaseModel;

import java.util.List;

/**
 * Silences two IDE inspections for the whole class: an equals that skips the parameter-class
 * check, and constant conditions; it has no effect at run time.
 */
@SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "ConstantConditions"})
public class Entity_Theatre extends SP_BaseModel implements Parcelable {


    /************************************************************
     * 自定义静态数据结构
     ***********************************************************/

    public final static int PLURAL_PLAYER = 20;//复数人流剧场模式
    public final static int SINGLE_PLAYER = 10;//单人推演模式

    /************************************************************
     * 自定义受保护型变量
     ***********************************************************/

    private long theatreId;
    private long ipId;
    private String ipName;
    private long playId;
    private String theatreName;
    private int theatreModel;//剧场模式
    private int theatreOpen;

    // Declared beside the mode fields but parceled near the end, just after notice; it is a
    // separate value from isPublic, and neither is derived from the other in this class.
    private int theatreIsPublic;//剧场主页公开状态

    private String enterPwd;
    private int editTime;
    private int usedStatus;
    private long usedUserId;
    private long usedStartTime;
    private int theatreStatus;
    private long userId;
    private String userName;// 创建人，创世人

    private String backgroundColor;
    private int isDelete;
    private long createTime;
    private long modifyTime;
    private String headImg; // 剧场logo
    // May be null: writeParcelable marks a null value, and readParcelable returns null for it, so
    // callers of getPlay must check before use.
    private Entity_Play play; //所改编的 Play

    // This list and the two below are parceled with writeTypedList, which writes a length of -1
    // for null; createTypedArrayList turns that back into null, so a missing list stays null after
    // a round trip rather than becoming empty.
    private List<Object_Label> playLabelList;//标签列表

    // Each element is flattened by Entity_TheatreRole.writeToParcel, so any change to that class's
    // parcel layout changes the bytes this class writes as well.
    private List<Entity_TheatreRole> roles;
    private List<Entity_Image> imagesList;
    private int offLineMessageCount;//上次登陆到当前时间，累计离线信息数
    private int onlineNum;//在线人数
    private String notice;//公告


    private int isPublic;//剧场在交易所的 展示规则


    // Written and read between isPublic and videoId; a new field has to be slotted into both
    // parcel methods at the same position.
    private int exportPower;

    private long videoId;
    private long envModelId;

    public int getExportPower() {
        return exportPower;
    }

    public void setExportPower(int exportPower) {
        this.exportPower = exportPower;
    }

    // Every field keeps its Java default (0 for numbers, null for strings, lists and play) until a
    // setter runs.
    public Entity_Theatre() {
        super();
    }

    /************************************************************
     * 基于Parcelable自带的公有数据结构
     ***********************************************************/

    public final static Parcelable.Creator<Entity_Theatre> CREATOR = new Parcelable.Creator<Entity_Theatre>() {

        // Android looks up this static CREATOR by name when unparceling; createFromParcel hands
        // the parcel to the Parcel constructor, which expects the read position to sit at the
        // first value writeToParcel wrote.
        @Override
        public Entity_Theatre createFromParcel(Parcel source) {
            return new Entity_Theatre(source);
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public Entity_Theatre[] newArray(int size) {
            return new Entity_Theatre[size];
        }
    };

    // Reads values in exactly writeToParcel's order and with the same types. Reading a long where
    // an int was written, or skipping one value, shifts every later read, so the remaining fields
    // get wrong values or the read fails.
    protected Entity_Theatre(Parcel source) {
        this.theatreId = source.readLong();
        this.ipId = source.readLong();
        this.ipName = source.readString();
        this.playId = source.readLong();
        this.theatreName = source.readString();
        this.theatreModel = source.readInt();
        this.theatreOpen = source.readInt();
        this.enterPwd = source.readString();

        this.editTime = source.readInt();
        this.usedStatus = source.readInt();
        this.usedUserId = source.readLong();
        this.usedStartTime = source.readLong();
        this.theatreStatus = source.readInt();
        this.userId = source.readLong();
        this.userName = source.readString();
        this.backgroundColor = source.readString();
        this.isDelete = source.readInt();
        this.createTime = source.readLong();
        this.modifyTime = source.readLong();
        this.headImg = source.readString();

        // Passing Entity_Play's class loader lets the class name stored by writeParcelable be
        // resolved to the app's own class.
        this.play = source.readParcelable(Entity_Play.class.getClassLoader());

        // createTypedArrayList reads the count first; for a count of -1 it returns null, otherwise
        // it builds each element with the given CREATOR.
        this.playLabelList = source.createTypedArrayList(Object_Label.CREATOR);

        this.roles = source.createTypedArrayList(Entity_TheatreRole.CREATOR);
        this.imagesList = source.createTypedArrayList(Entity_Image.CREATOR);
        this.offLineMessageCount = source.readInt();
        this.onlineNum = source.readInt();

        this.notice = source.readString();
        // Both visibility values are read here, after notice, to match where writeToParcel places
        // them rather than where the fields are declared.
        this.theatreIsPublic = source.readInt();
        this.isPublic = source.readInt();

        this.exportPower = source.readInt();

        this.videoId = source.readLong();
        this.envModelId = source.readLong();

    }

    // Zero states that the flattened form holds no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    // The flags are passed on only to the nested play; the three typed lists go through the
    // writeTypedList overload that takes no flags.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.theatreId);
        dest.writeLong(this.ipId);
        dest.writeString(this.ipName);
        dest.writeLong(this.playId);
        dest.writeString(this.theatreName);
        dest.writeInt(this.theatreModel);
        dest.writeInt(this.theatreOpen);
        dest.writeString(this.enterPwd);

        dest.writeInt(this.editTime);
        dest.writeInt(this.usedStatus);
        dest.writeLong(this.usedUserId);
        dest.writeLong(this.usedStartTime);
        dest.writeInt(this.theatreStatus);
        dest.writeLong(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.backgroundColor);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.modifyTime);
        dest.writeString(this.headImg);

        dest.writeParcelable(this.play, flags);

        dest.writeTypedList(this.playLabelList);
        dest.writeTypedList(this.roles);
        dest.writeTypedList(this.imagesList);
        dest.writeInt(this.offLineMessageCount);
        dest.writeInt(this.onlineNum);

        dest.writeString(this.notice);
        dest.writeInt(this.theatreIsPublic);
        dest.writeInt(this.isPublic);

        dest.writeInt(this.exportPower);

        dest.writeLong(this.videoId);
        // envModelId is the last value; a field added later has to go after it here and after the
        // matching read in the constructor, or every later value moves.
        dest.writeLong(this.envModelId);
    }

    /************************************************************
     * get/set 自定义受保护型方法
     ***********************************************************/

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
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

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public String getTheatreName() {
        return theatreName;
    }

    public void setTheatreName(String theatreName) {
        this.theatreName = theatreName;
    }

    public int getTheatreModel() {
        return theatreModel;
    }

    public void setTheatreModel(int theatreModel) {
        this.theatreModel = theatreModel;
    }

    public int getTheatreOpen() {
        return theatreOpen;
    }

    public void setTheatreOpen(int theatreOpen) {
        this.theatreOpen = theatreOpen;
    }

    public String getEnterPwd() {
        return enterPwd;
    }

    public void setEnterPwd(String enterPwd) {
        this.enterPwd = enterPwd;
    }

    public int getEditTime() {
        return editTime;
    }

    public void setEditTime(int editTime) {
        this.editTime = editTime;
    }

    public int getUsedStatus() {
        return usedStatus;
    }

    public void setUsedStatus(int usedStatus) {
        this.usedStatus = usedStatus;
    }

    public long getUsedUserId() {
        return usedUserId;
    }

    public void setUsedUserId(long usedUserId) {
        this.usedUserId = usedUserId;
    }

    public long getUsedStartTime() {
        return usedStartTime;
    }

    public void setUsedStartTime(long usedStartTime) {
        this.usedStartTime = usedStartTime;
    }

    public int getTheatreStatus() {
        return theatreStatus;
    }

    public void setTheatreStatus(int theatreStatus) {
        this.theatreStatus = theatreStatus;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public Entity_Play getPlay() {
        return play;
    }

    // Keeps the reference it is given; null is accepted and parcels as null.
    public void setPlay(Entity_Play play) {
        this.play = play;
    }

    // Returns the stored list itself rather than a copy, so edits a caller makes show up in this
    // object and in the next writeToParcel.
    public List<Object_Label> getPlayLabelList() {
        return playLabelList;
    }

    // Stores the caller's list reference without copying; later changes to that list by the caller
    // change this object too.
    public void setPlayLabelList(List<Object_Label> playLabelList) {
        this.playLabelList = playLabelList;
    }

    public List<Entity_TheatreRole> getRoles() {
        return roles;
    }

    // Same sharing as the label list: the given list is kept as is, and null is allowed.
    public void setRoles(List<Entity_TheatreRole> roles) {
        this.roles = roles;
    }

    public List<Entity_Image> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<Entity_Image> imagesList) {
        this.imagesList = imagesList;
    }

    public int getOffLineMessageCount() {
        return offLineMessageCount;
    }

    public void setOffLineMessageCount(int offLineMessageCount) {
        this.offLineMessageCount = offLineMessageCount;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }


    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getTheatreIsPublic() {
        return theatreIsPublic;
    }

    public void setTheatreIsPublic(int theatreIsPublic) {
        this.theatreIsPublic = theatreIsPublic;
    }

    public int getIsPublic() {
        return isPublic;
    }

    // Any int is accepted; nothing here restricts it to particular codes or ties it to
    // theatreIsPublic.
    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public long getVideoId() {
        return videoId;
    }

    // Plain setter; videoId is parceled just before envModelId, so both parcel methods must keep
    // that pair in this order.
    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
