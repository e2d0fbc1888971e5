/*
 * Holds one dub entry's ids, display strings, status and invite time, and round-trips them through
 * an Android Parcel. Each nullable number is written as a presence byte, followed by its value
 * only when present. The two strings go through writeString, which carries null itself. The Parcel
 * constructor and writeToParcel must keep the same field order and flag layout, or every field
 * after the first mismatch is read from the wrong offset.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class DubVoiceResponse implements Parcelable {

  private Long dubVoiceId;
  private Long dubUserId;
  private String dubUserNickName;
  private String dubUserHeadImg;
  /**
   * Nullable Integer, so an absent status survives parcelling as null rather than turning into 0.
   */
  private Integer dubStatus;
  private Long inviteTime;

  public DubVoiceResponse() {
  }

  protected DubVoiceResponse(Parcel in) {
    if (in.readByte() == 0) {
      dubVoiceId = null;
    } else {
      dubVoiceId = in.readLong();
    }
    if (in.readByte() == 0) {
      dubUserId = null;
    } else {
      dubUserId = in.readLong();
    }
    // The strings sit between the dubUserId and dubStatus blocks, matching their place in
    // writeToParcel.
    dubUserNickName = in.readString();
    dubUserHeadImg = in.readString();
    if (in.readByte() == 0) {
      dubStatus = null;
    } else {
      dubStatus = in.readInt();
    }
    if (in.readByte() == 0) {
      inviteTime = null;
    } else {
      inviteTime = in.readLong();
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (dubVoiceId == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeLong(dubVoiceId);
    }
    if (dubUserId == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeLong(dubUserId);
    }
    dest.writeString(dubUserNickName);
    dest.writeString(dubUserHeadImg);
    if (dubStatus == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(dubStatus);
    }
    // inviteTime is the last block: with dubVoiceId 5 and every other field null, the parcel holds
    // 1, 5, 0, null, null, 0, 0.
    if (inviteTime == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeLong(inviteTime);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The system calls createFromParcel to rebuild an instance and newArray to size typed arrays;
   * both depend on the constructor mirroring writeToParcel.
   */
  public static final Creator<DubVoiceResponse> CREATOR = new Creator<DubVoiceResponse>() {
    @Override
    public DubVoiceResponse createFromParcel(Parcel in) {
      return new DubVoiceResponse(in);
    }

    @Override
    public DubVoiceResponse[] newArray(int size) {
      return new DubVoiceResponse[size];
    }
  };

  public Long getDubVoiceId() {
    return dubVoiceId;
  }

  public void setDubVoiceId(Long dubVoiceId) {
    this.dubVoiceId = dubVoiceId;
  }

  public Long getDubUserId() {
    return dubUserId;
  }

  public void setDubUserId(Long dubUserId) {
    this.dubUserId = dubUserId;
  }

  public String getDubUserNickName() {
    return dubUserNickName;
  }

  public void setDubUserNickName(String dubUserNickName) {
    this.dubUserNickName = dubUserNickName;
  }

  public String getDubUserHeadImg() {
    return dubUserHeadImg;
  }

  public void setDubUserHeadImg(String dubUserHeadImg) {
    this.dubUserHeadImg = dubUserHeadImg;
  }

  public Integer getDubStatus() {
    return dubStatus;
  }

  public void setDubStatus(Integer dubStatus) {
    this.dubStatus = dubStatus;
  }

  public Long getInviteTime() {
    return inviteTime;
  }

  public void setInviteTime(Long inviteTime) {
    this.inviteTime = inviteTime;
  }
}
