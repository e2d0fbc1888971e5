/*
 * Holds two int counts, follow and vcStory, and writes them to a Parcel as two ints. The Parcel
 * constructor reads them back in the same order, and CREATOR is what the platform uses to rebuild
 * the object.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiChatVideoUnreadNum  implements Parcelable {
    private int follow;
    private int vcStory;

    public AvatarAiChatVideoUnreadNum() {
    }

    /**
     * Both fields are plain ints with no presence byte, so a default-constructed object parcels
     * and restores as 0 and 0. Swapping the two reads would exchange the counts without any error.
     */
    protected AvatarAiChatVideoUnreadNum(Parcel in) {
        follow = in.readInt();
        vcStory = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(follow);
        dest.writeInt(vcStory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarAiChatVideoUnreadNum> CREATOR = new Creator<AvatarAiChatVideoUnreadNum>() {
        @Override
        public AvatarAiChatVideoUnreadNum createFromParcel(Parcel in) {
            return new AvatarAiChatVideoUnreadNum(in);
        }

        @Override
        public AvatarAiChatVideoUnreadNum[] newArray(int size) {
            return new AvatarAiChatVideoUnreadNum[size];
        }
    };

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getVcStory() {
        return vcStory;
    }

    public void setVcStory(int vcStory) {
        this.vcStory = vcStory;
    }
}
