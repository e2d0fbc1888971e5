/*
 * Carries one role record as plain fields with getters and setters, and can travel between Android
 * components in a Parcel. writeToParcel writes the seventeen data fields and then the selected
 * flag in a fixed order. The protected Parcel constructor, reached through CREATOR, reads them
 * back in that same order. A Parcel stores values by position, not by name, so these two methods
 * must always change together.
 */
package com.calnonor.app.apptwo.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class RoleBean implements Parcelable {

    private long roleId;
    private String roleImage;
    private String roleImage_bg;
    private String roleName;
    private int imageType;
    private int GroupId;
    private long PersonModelId;
    private String personName;
    /**
     * Plain String text despite its name; it is not an android.widget.EditText view.
     */
    private String EditText;
    private long relationId;        //关联id
    private String createName;      //创建名字
    private long createIpId;        //IP类型
    private String createIpName;    //IP类型名字
    private long createEnvId;       //环境id
    private String createEnvName;   //环境名字
    private String createContent;   //内容
    private int signNum;

    /**
     * Starts false, and it is parceled like the data fields, so the selection state survives a
     * Parcel round trip.
     */
    private boolean selected = false;   //是否选中

    /**
     * Android finds this public static CREATOR field by name when it unparcels a RoleBean.
     * createFromParcel passes to the Parcel constructor, and newArray only allocates an array
     * filled with nulls.
     */
    public static final Parcelable.Creator<RoleBean> CREATOR = new Parcelable.Creator<RoleBean>() {
        @Override
        public RoleBean createFromParcel(Parcel in) {
            return new RoleBean(in);
        }
        @Override
        public RoleBean[] newArray(int size) {
            return new RoleBean[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them: a long, three strings, two
     * ints, a long, two strings, and so on. If one read moved, later values would shift into the
     * wrong fields or the bytes would be misread.
     */
    protected RoleBean(Parcel in) {
        roleId = in.readLong();
        roleImage = in.readString();
        roleImage_bg = in.readString();
        roleName = in.readString();
        imageType = in.readInt();
        GroupId = in.readInt();
        PersonModelId = in.readLong();
        personName = in.readString();
        EditText = in.readString();
        relationId = in.readLong();
        createName = in.readString();
        createIpId = in.readLong();
        createIpName = in.readString();
        createEnvId = in.readLong();
        createEnvName = in.readString();
        createContent = in.readString();
        signNum = in.readInt();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        selected = in.readByte() != 0;
    }

    /**
     * Leaves every long and int at 0, every String null and selected false, ready to be filled by
     * the setters.
     */
    public RoleBean(){ }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getRoleImage() {
        return roleImage;
    }

    public void setRoleImage(String roleImage) {
        this.roleImage = roleImage;
    }

    public String getRoleImage_bg() {
        return roleImage_bg;
    }

    public void setRoleImage_bg(String roleImage_bg) {
        this.roleImage_bg = roleImage_bg;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int groupId) {
        // The parameter groupId differs from the field GroupId only in case, so no this qualifier
        // is needed.
        GroupId = groupId;
    }

    public long getPersonModelId() {
        return PersonModelId;
    }

    public void setPersonModelId(long personModelId) {
        PersonModelId = personModelId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getEditText() {
        return EditText;
    }

    public void setEditText(String editText) {
        EditText = editText;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public long getCreateIpId() {
        return createIpId;
    }

    public void setCreateIpId(long createIpId) {
        this.createIpId = createIpId;
    }

    public String getCreateIpName() {
        return createIpName;
    }

    public void setCreateIpName(String createIpName) {
        this.createIpName = createIpName;
    }

    public long getCreateEnvId() {
        return createEnvId;
    }

    public void setCreateEnvId(long createEnvId) {
        this.createEnvId = createEnvId;
    }

    public String getCreateEnvName() {
        return createEnvName;
    }

    public void setCreateEnvName(String createEnvName) {
        this.createEnvName = createEnvName;
    }

    public String getCreateContent() {
        return createContent;
    }

    public void setCreateContent(String createContent) {
        this.createContent = createContent;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor reads. A new field must go at the
        // same position in both methods.
        dest.writeLong(roleId);
        dest.writeString(roleImage);
        dest.writeString(roleImage_bg);
        dest.writeString(roleName);
        dest.writeInt(imageType);
        dest.writeInt(GroupId);
        dest.writeLong(PersonModelId);
        dest.writeString(personName);
        dest.writeString(EditText);
        dest.writeLong(relationId);
        dest.writeString(createName);
        dest.writeLong(createIpId);
        dest.writeString(createIpName);
        dest.writeLong(createEnvId);
        dest.writeString(createEnvName);
        dest.writeString(createContent);
        dest.writeInt(signNum);
        // The flag is stored as a byte of 1 or 0, which matches the readByte() != 0 test in the
        // constructor.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
