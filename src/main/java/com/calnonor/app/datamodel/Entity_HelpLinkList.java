/*
 * Holds a help link's URL and display name and makes them Parcelable, writing and reading the two
 * strings in the same order: URL first, name second.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_HelpLinkList implements Parcelable {

    private String linkUrl;
    private String linkName;

    /**
     * Reads linkUrl before linkName to mirror writeToParcel. Swapping the order on only one side
     * would put the name into the URL field after a round trip.
     */
    protected Entity_HelpLinkList(Parcel in) {
        linkUrl = in.readString();
        linkName = in.readString();
    }

    public static final Creator<Entity_HelpLinkList> CREATOR = new Creator<Entity_HelpLinkList>() {
        @Override
        public Entity_HelpLinkList createFromParcel(Parcel in) {
            return new Entity_HelpLinkList(in);
        }

        @Override
        public Entity_HelpLinkList[] newArray(int size) {
            return new Entity_HelpLinkList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(linkUrl);
        dest.writeString(linkName);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public Entity_HelpLinkList() {
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }


}
