/*
 * Represents one script row of a theatre and moves it through Android Parcels, using one fixed
 * field order shared by the Parcel constructor and writeToParcel. Besides its data fields it
 * carries local state: a function-type code, sync and focus flags, and two temp_ counters, all of
 * which also cross the parcel. Images and files are rebuilt with the CREATOR of Entity_Image and
 * Entity_File. The BigDecimal scale travels as a Serializable at the very end.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.base.SP_BaseModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * 人流剧本
 */
public class Entity_TheatreScript extends SP_BaseModel implements Parcelable {


    /************************************************************
     * 自定义静态数据结构
     ***********************************************************/
    public final static int FUNCTION_TYPE_NORMAL = 0;//正常情况下的剧本
    /**
     * Codes for scriptFunctionType: 0 is given to every new object, and 9 and -1 are the other
     * named values. The field accepts any int, so nothing limits it to these three.
     */
    public final static int FUNCTION_TYPE_ADD = 9;//添加Row
    public final static int FUNCTION_TYPE_HISTORY  = -1;


    /************************************************************
     * 自定义受保护型变量
     ***********************************************************/
    private long theatreScriptId  = 0;

    private long theatreId;
    private long userId;
    private String scriptName;
    private int orderNo;
    private String content;
    private String detail;
    private String version;
    private String scriptCover;

    private String fileUrl;
    private String nickName;
    private String roleNickName;
    private String headImg;
    /**
     * Declared among the display fields but parceled last, with writeSerializable and
     * readSerializable; a null scale comes back as null.
     */
    private BigDecimal scale;

    private long personModelId;

    private int roleSort;
    private int isRead;
    private long duration;
    private int isDelete;
    private long createTime;

    /**
     * Parceled between createTime and modifyTime, and both parcel methods follow that order even
     * though modifyTime is declared further down.
     */
    private long envModelId;


    private long modifyTime;

    /**
     * Both lists start as null; a null list parcels as a length of -1 and is read back as null,
     * not as an empty list.
     */
    private List<Entity_Image> images  = null;

    private List<Entity_File > files  = null;


    /**
     * Starts at FUNCTION_TYPE_NORMAL (0), so a fresh object counts as an ordinary script until
     * setScriptFunctionType changes it.
     */
    private int scriptFunctionType  = FUNCTION_TYPE_NORMAL;

    /**
     * Both flags start false and are parceled as single bytes after the function type, so a round
     * trip keeps them instead of resetting them.
     */
    private  boolean isTrySync = false;
    private boolean isOnFocus = false;

    public boolean isOnFocus() {
        return isOnFocus;
    }

    /**
     * The setter name drops the "is" prefix of the field; it is the only way to change the focus
     * flag apart from unparceling.
     */
    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    public boolean isTrySync() {
        return isTrySync;
    }

    public void setTrySync(boolean trySync) {
        isTrySync = trySync;
    }

    /**
     * Starts at 0 and, like temp_positionId, is parceled as an int right after the two flags.
     */
    private int temp_localId = 0;

    /**
     * Starts at -1 rather than 0, so an object whose position was never set can be told apart from
     * one at position 0; a new row reads -1 until setTemp_positionId is called.
     */
    private int temp_positionId = -1;

    public int getTemp_localId() {
        return temp_localId;
    }

    public void setTemp_localId(int temp_localId) {
        this.temp_localId = temp_localId;
    }

    public int getTemp_positionId() {
        return temp_positionId;
    }

    public void setTemp_positionId(int temp_positionId) {
        this.temp_positionId = temp_positionId;
    }

    /**
     * Fields without initializers start at 0 or null; theatreScriptId, scriptFunctionType and
     * temp_positionId take their declared starting values.
     */
    public Entity_TheatreScript() {
        super();
    }


    /************************************************************
     * 基于Parcelable自带的公有数据结构
     ***********************************************************/

    public final static Parcelable.Creator<Entity_TheatreScript> CREATOR = new Parcelable.Creator<Entity_TheatreScript>() {

        // Android finds this CREATOR by name; createFromParcel defers to the Parcel constructor,
        // which expects the parcel to start at this object's first written value.
        @Override
        public Entity_TheatreScript createFromParcel(Parcel source) {
            return new Entity_TheatreScript(source);
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public Entity_TheatreScript[] newArray(int size) {
            return new Entity_TheatreScript[size];
        }
    };

    /**
     * Reads values in writeToParcel's exact order and types; for example, reading duration as an
     * int instead of a long would misplace isDelete and everything after it.
     */
    protected Entity_TheatreScript(Parcel source) {
        this.theatreScriptId = source.readLong();
        this.theatreId = source.readLong();
        this.userId = source.readLong();
        this.scriptName = source.readString();
        this.orderNo = source.readInt();
        this.content = source.readString();
        this.detail = source.readString();
        this.version = source.readString();
        this.scriptCover = source.readString();
        this.fileUrl = source.readString();
        this.nickName = source.readString();
        this.roleNickName = source.readString();
        this.headImg = source.readString();
        this.personModelId = source.readLong();
        this.roleSort = source.readInt();
        this.isRead = source.readInt();
        this.duration = source.readLong();
        this.isDelete = source.readInt();
        this.createTime = source.readLong();
        this.envModelId = source.readLong();
        this.modifyTime = source.readLong();

        // Each list is rebuilt with its own CREATOR after a count; a count of -1 gives null.
        this.images = source.createTypedArrayList(Entity_Image.CREATOR);

        this.files = source.createTypedArrayList(Entity_File.CREATOR);

        this.scriptFunctionType = source.readInt();
        // Any nonzero byte becomes true, which mirrors the 1 or 0 written for each flag.
        this.isTrySync = source.readByte() != 0;
        this.isOnFocus = source.readByte() != 0;
        this.temp_localId = source.readInt();
        this.temp_positionId = source.readInt();
        // The cast assumes the Serializable slot holds a BigDecimal or null, which holds as long
        // as writeToParcel keeps scale as its last value.
        this.scale = (BigDecimal) source.readSerializable();
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    /**
     * Zero states that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; both lists go through the writeTypedList overload that takes
     * no flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.theatreScriptId);
        dest.writeLong(this.theatreId);
        dest.writeLong(this.userId);
        dest.writeString(this.scriptName);
        dest.writeInt(this.orderNo);
        dest.writeString(this.content);
        dest.writeString(this.detail);
        dest.writeString(this.version);
        dest.writeString(this.scriptCover);
        dest.writeString(this.fileUrl);
        dest.writeString(this.nickName);
        dest.writeString(this.roleNickName);
        dest.writeString(this.headImg);
        dest.writeLong(this.personModelId);
        dest.writeInt(this.roleSort);
        dest.writeInt(this.isRead);
        dest.writeLong(this.duration);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.envModelId);
        dest.writeLong(this.modifyTime);

        dest.writeTypedList(this.images);

        dest.writeTypedList(this.files);

        dest.writeInt(this.scriptFunctionType);

        dest.writeByte((byte) (this.isTrySync ? 1 : 0));
        dest.writeByte((byte) (this.isOnFocus ? 1 : 0));
        dest.writeInt(this.temp_localId);
        dest.writeInt(this.temp_positionId);
        // Written as a Serializable because Parcel has no BigDecimal method; a field added later
        // goes after it here and after the cast read in the constructor.
        dest.writeSerializable(this.scale);
    }


    /************************************************************
     * get/set 自定义受保护型方法
     ***********************************************************/


    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getTheatreScriptId() {
        return theatreScriptId;
    }

    public void setTheatreScriptId(long theatreScriptId) {
        this.theatreScriptId = theatreScriptId;
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getScriptCover() {
        return scriptCover;
    }

    public void setScriptCover(String scriptCover) {
        this.scriptCover = scriptCover;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoleNickName() {
        return roleNickName;
    }

    public void setRoleNickName(String roleNickName) {
        this.roleNickName = roleNickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Returns the stored BigDecimal, which may be null if it was never set or was parceled as
     * null.
     */
    public BigDecimal getScale() {
        return scale;
    }

    public void setScale(BigDecimal scale) {
        this.scale = scale;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public int getRoleSort() {
        return roleSort;
    }

    public void setRoleSort(int roleSort) {
        this.roleSort = roleSort;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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

    /**
     * Returns the stored list itself, so changes made through it affect this object; it may be
     * null.
     */
    public List<Entity_Image> getImages() {
        return images;
    }

    public void setImages(List<Entity_Image> images) {
        this.images = images;
    }

    /**
     * Same as images: the list itself is returned, and it may be null.
     */
    public List<Entity_File> getFiles() {
        return files;
    }

    public void setFiles(List<Entity_File> files) {
        this.files = files;
    }

    public int getScriptFunctionType() {
        return scriptFunctionType;
    }

    /**
     * Accepts any int, not only the three FUNCTION_TYPE codes, and the value is carried through
     * parcels unchanged.
     */
    public void setScriptFunctionType(int scriptFunctionType) {
        this.scriptFunctionType = scriptFunctionType;
    }
}
