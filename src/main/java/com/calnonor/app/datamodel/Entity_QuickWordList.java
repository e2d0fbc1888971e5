/*
 * Carries a quick word entry (an emoji id, its text and a scene code) between Android components
 * as a Parcelable. writeToParcel and the protected Parcel constructor handle the same three values
 * in the same order: int, String, int. CREATOR is the hook the platform calls to rebuild instances
 * and arrays from that stream.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_QuickWordList implements Parcelable{
    private int emojiId;
    private String word;
    private int scene;  //0 通用 1 直播间场景

    public Entity_QuickWordList() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side without the other
     * would shift every later value into the wrong field.
     */
    protected Entity_QuickWordList(Parcel in) {
        emojiId = in.readInt();
        word = in.readString();
        scene = in.readInt();
    }

    public static final Creator<Entity_QuickWordList> CREATOR = new Creator<Entity_QuickWordList>() {
        @Override
        public Entity_QuickWordList createFromParcel(Parcel in) {
            return new Entity_QuickWordList(in);
        }

        @Override
        public Entity_QuickWordList[] newArray(int size) {
            return new Entity_QuickWordList[size];
        }
    };

    public int getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    @Override
    public int describeContents() {
        // 0 reports that the flattened object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(emojiId);
        dest.writeString(word);
        dest.writeInt(scene);
    }
}
