/*
 * Wraps two int counters and one nested PlayerListBean and converts them to and from an Android
 * Parcel. It writes onlookerNum, wsVersion, then player, and reads them back in that same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerBean implements Parcelable {

    private int onlookerNum;
    private int wsVersion;
    private PlayerListBean player;



    public PlayerBean() {
    }

    protected PlayerBean(Parcel in) {
        onlookerNum = in.readInt();
        wsVersion = in.readInt();
        // PlayerListBean's class loader lets Parcel find its CREATOR; a null player is written and
        // read back as null.
        player = in.readParcelable(PlayerListBean.class.getClassLoader());
    }

    public static final Creator<PlayerBean> CREATOR = new Creator<PlayerBean>() {
        @Override
        public PlayerBean createFromParcel(Parcel in) {
            return new PlayerBean(in);
        }

        @Override
        public PlayerBean[] newArray(int size) {
            return new PlayerBean[size];
        }
    };

    public int getOnlookerNum() {
        return onlookerNum;
    }

    public void setOnlookerNum(int onlookerNum) {
        this.onlookerNum = onlookerNum;
    }

    public int getWsVersion() {
        return wsVersion;
    }

    public void setWsVersion(int wsVersion) {
        this.wsVersion = wsVersion;
    }

    public PlayerListBean getPlayer() {
        return player;
    }

    public void setPlayer(PlayerListBean player) {
        this.player = player;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(onlookerNum);
        dest.writeInt(wsVersion);
        dest.writeParcelable(player, flags);
    }
}
