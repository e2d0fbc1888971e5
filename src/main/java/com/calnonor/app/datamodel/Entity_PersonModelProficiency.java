/*
 * Carries a set of ids, integer counters such as proficiency, level and experience values, a name,
 * and a list of Entity_PersonModel objects, and makes the whole group parcelable. writeToParcel
 * and the Parcel constructor share one field sequence. The nested list is written and rebuilt
 * through Entity_PersonModel's own parceling code. Entity_PersonModel_ES embeds one of these
 * objects in its parcel through writeParcelable and readParcelable.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * All numeric fields default to 0 and personModelResponseList defaults to null until they are set
 * through setters or read from a parcel.
 */
public class Entity_PersonModelProficiency implements Parcelable {
    private long userOfPersonProficiencyId;
    private long userId;
    private long roleId;
    private int proficiency;
    private int cv;
    private int level;
    private int cvLevel;
    private int levelExp;
    private int cvLevelExp;
    private int levelTotalExp;
    private int cvLevelTotalExp;
    private int liked;
    private String personName;
    /**
     * Elements are written with Entity_PersonModel's writer and rebuilt with its CREATOR. If that
     * class's read and write sequences disagree, both this list and anything read after it come
     * back corrupted.
     */
    private List<Entity_PersonModel> personModelResponseList;
    private int listNum;
    private int listValue;

    public Entity_PersonModelProficiency() {
    }

    public int getListValue() {
        return listValue;
    }

    public void setListValue(int listValue) {
        this.listValue = listValue;
    }

    public long getUserOfPersonProficiencyId() {
        return userOfPersonProficiencyId;
    }

    public void setUserOfPersonProficiencyId(long userOfPersonProficiencyId) {
        this.userOfPersonProficiencyId = userOfPersonProficiencyId;
    }

    public int getListNum() {
        return listNum;
    }

    public void setListNum(int listNum) {
        this.listNum = listNum;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public int getProficiency() {
        return proficiency;
    }

    public void setProficiency(int proficiency) {
        this.proficiency = proficiency;
    }

    public int getCv() {
        return cv;
    }

    public void setCv(int cv) {
        this.cv = cv;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCvLevel() {
        return cvLevel;
    }

    public void setCvLevel(int cvLevel) {
        this.cvLevel = cvLevel;
    }

    public int getLevelExp() {
        return levelExp;
    }

    public void setLevelExp(int levelExp) {
        this.levelExp = levelExp;
    }

    public int getCvLevelExp() {
        return cvLevelExp;
    }

    public void setCvLevelExp(int cvLevelExp) {
        this.cvLevelExp = cvLevelExp;
    }

    public int getLevelTotalExp() {
        return levelTotalExp;
    }

    public void setLevelTotalExp(int levelTotalExp) {
        this.levelTotalExp = levelTotalExp;
    }

    public int getCvLevelTotalExp() {
        return cvLevelTotalExp;
    }

    public void setCvLevelTotalExp(int cvLevelTotalExp) {
        this.cvLevelTotalExp = cvLevelTotalExp;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public List<Entity_PersonModel> getPersonModelResponseList() {
        return personModelResponseList;
    }

    public void setPersonModelResponseList(List<Entity_PersonModel> personModelResponseList) {
        this.personModelResponseList = personModelResponseList;
    }

    /**
     * Reads the same sequence writeToParcel writes: three longs, then eleven ints, then the name,
     * then the list.
     */
    protected Entity_PersonModelProficiency(Parcel in) {
        userOfPersonProficiencyId = in.readLong();
        userId = in.readLong();
        roleId = in.readLong();
        proficiency = in.readInt();
        cv = in.readInt();
        level = in.readInt();
        cvLevel = in.readInt();
        levelExp = in.readInt();
        cvLevelExp = in.readInt();
        levelTotalExp = in.readInt();
        cvLevelTotalExp = in.readInt();
        liked = in.readInt();
        // listNum and listValue are read right after liked rather than in declaration order, so
        // the write side must keep them in this same position.
        listNum = in.readInt();
        listValue = in.readInt();
        personName = in.readString();
        // Yields null when a null list was written; otherwise it yields a new list with each
        // element built by Entity_PersonModel.CREATOR.
        personModelResponseList = in.createTypedArrayList(Entity_PersonModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userOfPersonProficiencyId);
        dest.writeLong(userId);
        dest.writeLong(roleId);
        dest.writeInt(proficiency);
        dest.writeInt(cv);
        dest.writeInt(level);
        dest.writeInt(cvLevel);
        dest.writeInt(levelExp);
        dest.writeInt(cvLevelExp);
        dest.writeInt(levelTotalExp);
        dest.writeInt(cvLevelTotalExp);
        dest.writeInt(liked);
        dest.writeInt(listNum);
        dest.writeInt(listValue);
        dest.writeString(personName);
        // A null list goes out as a negative length, so the constructor reads it back as null
        // rather than as an empty list.
        dest.writeTypedList(personModelResponseList);
    }

    @Override
    public int describeContents() {
        // A value of 0 declares that no file descriptors are contained, including in the nested
        // person models.
        return 0;
    }

    /**
     * Entity_PersonModel_ES's readParcelable locates this class by the name stored in the stream
     * and then uses this field to rebuild the object.
     */
    public static final Creator<Entity_PersonModelProficiency> CREATOR = new Creator<Entity_PersonModelProficiency>() {
        @Override
        public Entity_PersonModelProficiency createFromParcel(Parcel in) {
            return new Entity_PersonModelProficiency(in);
        }

        @Override
        public Entity_PersonModelProficiency[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcel expects when reading arrays
            // of this type.
            return new Entity_PersonModelProficiency[size];
        }
    };
}
