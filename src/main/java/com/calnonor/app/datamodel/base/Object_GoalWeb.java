/*
 * Carries a target web page's type, title, URL and three optional flags between Android components
 * as a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so both sides must change together.
 * Every field is a nullable wrapper, and the parcel keeps the null case apart from real values
 * instead of collapsing it to a default.
 */
package com.calnonor.app.datamodel.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 【目标网页】目标对象：
 * - 从【点击按钮】---> 【目标网页】时，传递【目标网页】信息
 */
public class Object_GoalWeb implements Parcelable {

    /**
     * Boxes the primitive arguments into the wrapper fields through the setters, so the four
     * values set here are never null. isNeedEmbellish is not a parameter and stays null unless
     * setNeedEmbellish is called.
     */
    public Object_GoalWeb(int goalWebType, String webTitle, String webURL, boolean isSignIn, boolean isStartupShare) {
        setGoalWebType(goalWebType);
        setWebTitle(webTitle);
        setWebURL(webURL);
        setSignIn(isSignIn);
        setStartupShare(isStartupShare);
    }

    public Object_GoalWeb() {
    }

    //Parcel 中 Boolean 的写法: 0 -> null, 1 -> true, 2 -> false

    /**
     * 【目标网页】类型
     */
    private Integer goalWebType;
    //目标网页 网页标题
    private String webTitle;

    // 目标网页 所加载 网址的URL
    private String webURL;
    // 是否需要登录
    private Boolean isSignIn;
    //是否是分享网页: 针对分享
    private Boolean isStartupShare;
    // 是否需要修饰
    private Boolean isNeedEmbellish;

    protected Object_GoalWeb(Parcel in) {
        // A leading presence byte of 0 means no int follows, so the int is read only when that
        // byte is nonzero, matching the two-branch write in writeToParcel.
        if (in.readByte() == 0) {
            goalWebType = null;
        } else {
            goalWebType = in.readInt();
        }
        webTitle = in.readString();
        webURL = in.readString();
        byte tmpIsSignIn = in.readByte();
        // Any byte other than 0 or 1 decodes to false, so a false written as 2 reads back as
        // false.
        isSignIn = tmpIsSignIn == 0 ? null : tmpIsSignIn == 1;
        byte tmpIsStartupShare = in.readByte();
        isStartupShare = tmpIsStartupShare == 0 ? null : tmpIsStartupShare == 1;
        byte tmpIsNeedEmbellish = in.readByte();
        isNeedEmbellish = tmpIsNeedEmbellish == 0 ? null : tmpIsNeedEmbellish == 1;
    }

    public static final Creator<Object_GoalWeb> CREATOR = new Creator<Object_GoalWeb>() {
        @Override
        public Object_GoalWeb createFromParcel(Parcel in) {
            return new Object_GoalWeb(in);
        }

        @Override
        public Object_GoalWeb[] newArray(int size) {
            return new Object_GoalWeb[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the int only after a 1 marker lets a null type survive the round trip; writing
        // it unconditionally would put every later read on the wrong bytes.
        if (goalWebType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(goalWebType);
        }
        dest.writeString(webTitle);
        dest.writeString(webURL);
        dest.writeByte((byte) (isSignIn == null ? 0 : isSignIn ? 1 : 2));
        dest.writeByte((byte) (isStartupShare == null ? 0 : isStartupShare ? 1 : 2));
        dest.writeByte((byte) (isNeedEmbellish == null ? 0 : isNeedEmbellish ? 1 : 2));
    }

    public Integer getGoalWebType() {
        return goalWebType;
    }

    public void setGoalWebType(Integer goalWebType) {
        this.goalWebType = goalWebType;
    }

    public String getWebTitle() {
        return webTitle;
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

    public Boolean getSignIn() {
        return isSignIn;
    }

    public void setSignIn(Boolean signIn) {
        isSignIn = signIn;
    }

    public Boolean getStartupShare() {
        return isStartupShare;
    }

    public void setStartupShare(Boolean startupShare) {
        isStartupShare = startupShare;
    }

    public Boolean getNeedEmbellish() {
        return isNeedEmbellish;
    }

    public void setNeedEmbellish(Boolean needEmbellish) {
        isNeedEmbellish = needEmbellish;
    }
}
