/*
 * Holds a character profile of nine text fields plus an int sex code, and moves it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel mirror each other: each
 * field is read back in the exact order it was written. Android rebuilds instances through
 * CREATOR, which delegates to that constructor.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @className: RoleSet
 * @packageName: com.calnonor.app.datamodel
 * @description: 人物设定
 */
public class RoleSet implements Parcelable {

    //星座
    private String starSign;

    //擅长
    private String adept;

    //性格
    private String characterSet;

    //爱好
    private String interest;

    //昵称
    private String nickName;

    //性别 0 未知;1 男;2 女;
    private int sex;

    //名字
    private String name;

    //讨厌什么
    private String hate;

    //身边人设定
    private String attache;

    //喜爱的食物
    private String favoriteFoods;

    /**
     * Leaves every String null and sex at 0, which the sex field's comment maps to unknown.
     */
    public RoleSet() {
    }

    /**
     * Must read fields in the same order writeToParcel writes them, because a Parcel carries no
     * field names. Swapping two readString calls would silently swap their values, and moving
     * readInt would misalign every field after it.
     */
    protected RoleSet(Parcel in) {
        starSign = in.readString();
        adept = in.readString();
        characterSet = in.readString();
        interest = in.readString();
        nickName = in.readString();
        // sex travels as a plain int, so any value is kept as is, including codes outside 0 to 2.
        sex = in.readInt();
        name = in.readString();
        hate = in.readString();
        attache = in.readString();
        favoriteFoods = in.readString();
    }

    public static final Creator<RoleSet> CREATOR = new Creator<RoleSet>() {
        @Override
        public RoleSet createFromParcel(Parcel in) {
            return new RoleSet(in);
        }

        @Override
        public RoleSet[] newArray(int size) {
            return new RoleSet[size];
        }
    };

    public String getStarSign() {
        return starSign;
    }

    public void setStarSign(String starSign) {
        this.starSign = starSign;
    }

    public String getAdept() {
        return adept;
    }

    public void setAdept(String adept) {
        this.adept = adept;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHate() {
        return hate;
    }

    public void setHate(String hate) {
        this.hate = hate;
    }

    public String getAttache() {
        return attache;
    }

    public void setAttache(String attache) {
        this.attache = attache;
    }

    public String getFavoriteFoods() {
        return favoriteFoods;
    }

    public void setFavoriteFoods(String favoriteFoods) {
        this.favoriteFoods = favoriteFoods;
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString gives null back, so an unset text field
        // round-trips as null. For example, a profile with name null and sex 2 comes back with
        // name null and sex 2.
        dest.writeString(starSign);
        dest.writeString(adept);
        dest.writeString(characterSet);
        dest.writeString(interest);
        dest.writeString(nickName);
        dest.writeInt(sex);
        dest.writeString(name);
        dest.writeString(hate);
        dest.writeString(attache);
        dest.writeString(favoriteFoods);
    }

}
