/*
 * Holds one entry of a camera list and moves it between Android components through a Parcel. The
 * protected constructor reads the fields in exactly the order writeToParcel writes them: the id,
 * the name, the two support values, the URL and the focus flag. Each nullable Long and Integer
 * field gets a presence byte in front of it, so a null costs one byte and comes back as null
 * rather than zero. CREATOR is the entry point the framework uses to rebuild instances. onFocus
 * travels with the data, so a selected item is still selected after it is unparceled.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 虚拟镜头列表
 * */
public class AvatarCameraResponse implements Parcelable {

    private Long avatarCameraId;

    private String cameraName;

    private Integer support2d;

    private Integer support3d;

    private String cameraUrl;

    /**
     * Defaults to false. Unlike the boxed fields it can never be null, and it is carried as a
     * single byte, 1 for true and 0 for false.
     */
    private boolean onFocus;

    public AvatarCameraResponse() {
    }

    protected AvatarCameraResponse(Parcel in) {
        // A leading 0 means the writer saw null and wrote nothing else for this field, so readLong
        // must be skipped. For example, bytes 1 then 42L restore 42, and a lone 0 restores null.
        if (in.readByte() == 0) {
            avatarCameraId = null;
        } else {
            avatarCameraId = in.readLong();
        }
        cameraName = in.readString();
        if (in.readByte() == 0) {
            support2d = null;
        } else {
            support2d = in.readInt();
        }
        if (in.readByte() == 0) {
            support3d = null;
        } else {
            support3d = in.readInt();
        }
        cameraUrl = in.readString();
        onFocus = in.readByte() != 0;
    }

    public static final Creator<AvatarCameraResponse> CREATOR = new Creator<AvatarCameraResponse>() {
        @Override
        public AvatarCameraResponse createFromParcel(Parcel in) {
            return new AvatarCameraResponse(in);
        }

        @Override
        public AvatarCameraResponse[] newArray(int size) {
            return new AvatarCameraResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarCameraId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarCameraId);
        }
        dest.writeString(cameraName);
        if (support2d == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(support2d);
        }
        if (support3d == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(support3d);
        }
        dest.writeString(cameraUrl);
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getAvatarCameraId() {
        return avatarCameraId;
    }

    public void setAvatarCameraId(Long avatarCameraId) {
        this.avatarCameraId = avatarCameraId;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public Integer getSupport2d() {
        return support2d;
    }

    public void setSupport2d(Integer support2d) {
        this.support2d = support2d;
    }

    public Integer getSupport3d() {
        return support3d;
    }

    public void setSupport3d(Integer support3d) {
        this.support3d = support3d;
    }

    public String getCameraUrl() {
        return cameraUrl;
    }

    public void setCameraUrl(String cameraUrl) {
        this.cameraUrl = cameraUrl;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
