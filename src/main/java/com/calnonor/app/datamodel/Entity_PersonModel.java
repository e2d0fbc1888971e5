/*
 * Holds one person model's data as plain mutable fields, each with a getter and setter, and lets
 * Android flatten it into a Parcel and rebuild it. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence and with the same types. Entity_PersonModelProficiency reuses CREATOR to rebuild lists
 * of these objects nested inside its own parcel.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * No field is checked or validated, so any field not set through a setter or read from a parcel
 * keeps its Java default of 0, false or null.
 */
public class Entity_PersonModel implements Parcelable {
    private long personModelId;
    private String personName;
    private long roleId;
    private String customBgColor;
    private String envSetting;
    private int isPublic;
    private String modelTypeColor;
    private int copyrightType;
    private String originalAuthor;
    private String unionAuthor;
    private int usedNum;
    private int likeNum;
    /**
     * images and imageList are two independent lists of the same element type, and setting one
     * leaves the other untouched. writeToParcel sends imageList first and images second, whatever
     * order they are declared in.
     */
    private List<Entity_Image> images;
    private int personStatus;
    private long userId;
    private String customIp;
    private double scale;
    private List<Entity_Image> imageList;
    private boolean isOnFocus;
    private String modelUserName;
    private String userName;
    private List<Entity_UnityModelFile> unityModelFileResponseList;

    /**
     * Leaves every field at its default, so both image lists start as null rather than empty and
     * must be set before a caller iterates over them.
     */
    public Entity_PersonModel() {
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getCustomBgColor() {
        return customBgColor;
    }

    public void setCustomBgColor(String customBgColor) {
        this.customBgColor = customBgColor;
    }

    public String getEnvSetting() {
        return envSetting;
    }

    public void setEnvSetting(String envSetting) {
        this.envSetting = envSetting;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getModelTypeColor() {
        return modelTypeColor;
    }

    public void setModelTypeColor(String modelTypeColor) {
        this.modelTypeColor = modelTypeColor;
    }

    public int getCopyrightType() {
        return copyrightType;
    }

    public void setCopyrightType(int copyrightType) {
        this.copyrightType = copyrightType;
    }

    public String getOriginalAuthor() {
        return originalAuthor;
    }

    public void setOriginalAuthor(String originalAuthor) {
        this.originalAuthor = originalAuthor;
    }

    public String getUnionAuthor() {
        return unionAuthor;
    }

    public void setUnionAuthor(String unionAuthor) {
        this.unionAuthor = unionAuthor;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getPersonStatus() {
        return personStatus;
    }

    public void setPersonStatus(int personStatus) {
        this.personStatus = personStatus;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getCustomIp() {
        return customIp;
    }

    public void setCustomIp(String customIp) {
        this.customIp = customIp;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public List<Entity_Image> getImageList() {
        return imageList;
    }

    public void setImageList(List<Entity_Image> imageList) {
        this.imageList = imageList;
    }

    public List<Entity_Image> getImages() {
        return images;
    }

    public void setImages(List<Entity_Image> images) {
        this.images = images;
    }

    public String getModelUserName() {
        return modelUserName;
    }

    public void setModelUserName(String modelUserName) {
        this.modelUserName = modelUserName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<Entity_UnityModelFile> getUnityModelFileResponseList() {
        return unityModelFileResponseList;
    }

    public void setUnityModelFileResponseList(List<Entity_UnityModelFile> unityModelFileResponseList) {
        this.unityModelFileResponseList = unityModelFileResponseList;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The stream carries no field
     * names, so adding, removing or moving one read without the matching write shifts every later
     * value, for example a String being read where an int was written.
     */
    protected Entity_PersonModel(Parcel in) {
        personModelId = in.readLong();
        personName = in.readString();
        roleId = in.readLong();
        customBgColor = in.readString();
        envSetting = in.readString();
        isPublic = in.readInt();
        modelTypeColor = in.readString();
        copyrightType = in.readInt();
        originalAuthor = in.readString();
        unionAuthor = in.readString();
        usedNum = in.readInt();
        likeNum = in.readInt();
        personStatus = in.readInt();
        userId = in.readLong();
        customIp = in.readString();
        scale = in.readDouble();
        // createTypedArrayList returns null when the writer passed a null list; otherwise it
        // returns a new list whose elements are each built by Entity_Image.CREATOR.
        imageList = in.createTypedArrayList(Entity_Image.CREATOR);
        images = in.createTypedArrayList(Entity_Image.CREATOR);
        modelUserName = in.readString();
        userName = in.readString();
        // A byte of 0 becomes false and any other byte becomes true, matching the 1 or 0 written
        // as the last item of the parcel.
        isOnFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(personModelId);
        dest.writeString(personName);
        dest.writeLong(roleId);
        dest.writeString(customBgColor);
        dest.writeString(envSetting);
        dest.writeInt(isPublic);
        dest.writeString(modelTypeColor);
        dest.writeInt(copyrightType);
        dest.writeString(originalAuthor);
        dest.writeString(unionAuthor);
        dest.writeInt(usedNum);
        dest.writeInt(likeNum);
        dest.writeInt(personStatus);
        dest.writeLong(userId);
        dest.writeString(customIp);
        dest.writeDouble(scale);
        // A null list is written as a negative length with no elements, which the reader turns
        // back into null. A non-null list writes its size and then each Entity_Image through that
        // class's writeToParcel.
        dest.writeTypedList(imageList);
        dest.writeTypedList(images);
        dest.writeString(modelUserName);
        dest.writeString(userName);
        // Stores true as 1 and false as 0 in a single byte, the form the constructor tests with !=
        // 0.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this public static CREATOR field to rebuild instances, and
     * Entity_PersonModelProficiency passes it to createTypedArrayList for its nested list.
     */
    public static final Creator<Entity_PersonModel> CREATOR = new Creator<Entity_PersonModel>() {
        @Override
        public Entity_PersonModel createFromParcel(Parcel in) {
            return new Entity_PersonModel(in);
        }

        @Override
        public Entity_PersonModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel code that
            // reads arrays of this type.
            return new Entity_PersonModel[size];
        }
    };
}
