/*
 * Bundles one home entry as a single Parcelable: text fields, image URLs, user, role and world
 * ids, a click flag, a tag and a list of RecommendEvent items. writeToParcel emits thirteen values
 * in a fixed order, and the protected constructor takes them back in that same order. The list
 * sits third and is handled by RecommendEvent.CREATOR. The boolean addClick has no direct slot
 * here and travels as one byte.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_Home_Vc implements Parcelable {


    protected Entity_Home_Vc(Parcel in) {
        backstory = in.readString();
        halfUrl = in.readString();
        // The nested list sits between two strings, so its element count and every element's
        // fields must be fully consumed before roleName is read. If RecommendEvent's own read and
        // write disagree, every later field here is misread.
        recommendEventList = in.createTypedArrayList(RecommendEvent.CREATOR);
        roleName = in.readString();
        worldCover = in.readString();
        worldName = in.readString();
        userName = in.readString();
        userId = in.readLong();
        avatarRoleId = in.readLong();
        avatarWorldId = in.readLong();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        addClick = in.readByte() != 0;
        tag = in.readString();
        posterUrl = in.readString();
    }

    public static final Creator<Entity_Home_Vc> CREATOR = new Creator<Entity_Home_Vc>() {
        @Override
        public Entity_Home_Vc createFromParcel(Parcel in) {
            return new Entity_Home_Vc(in);
        }

        @Override
        public Entity_Home_Vc[] newArray(int size) {
            return new Entity_Home_Vc[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backstory);
        dest.writeString(halfUrl);
        dest.writeTypedList(recommendEventList);
        dest.writeString(roleName);
        dest.writeString(worldCover);
        dest.writeString(worldName);
        dest.writeString(userName);
        dest.writeLong(userId);
        dest.writeLong(avatarRoleId);
        dest.writeLong(avatarWorldId);
        // Encodes addClick as 1 for true and 0 for false, which matches the != 0 test in the
        // constructor.
        dest.writeByte((byte) (addClick ? 1 : 0));
        dest.writeString(tag);
        dest.writeString(posterUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Entity_Home_Vc() {
    }

    private String backstory;
    private String halfUrl;
    /**
     * Starts empty for instances built with the no-arg constructor. Unparceling replaces it with
     * whatever createTypedArrayList returns, which is null if a null list was written.
     */
    private List<RecommendEvent> recommendEventList = new ArrayList<>();
    private String roleName;
    private String worldCover;
    private String worldName;
    private String userName;
    private long userId;
    private long avatarRoleId;
    private long avatarWorldId;
    /**
     * Defaults to false for instances built with the no-arg constructor.
     */
    private boolean addClick;
    private String tag;
    private String posterUrl;

    public String getBackstory() {
        return backstory;
    }

    public void setBackstory(String backstory) {
        this.backstory = backstory;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public List<RecommendEvent> getRecommendEventList() {
        return recommendEventList;
    }

    public void setRecommendEventList(List<RecommendEvent> recommendEventList) {
        this.recommendEventList = recommendEventList;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getWorldCover() {
        return worldCover;
    }

    public void setWorldCover(String worldCover) {
        this.worldCover = worldCover;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public boolean isAddClick() {
        return addClick;
    }

    public void setAddClick(boolean addClick) {
        this.addClick = addClick;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }
}
