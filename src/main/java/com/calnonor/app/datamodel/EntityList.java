/*
 * Describes one event entry, with its ids, levels, names, place data, nullable fixed settings and
 * three lists, and moves it across Android Parcels. The Parcel constructor reads, and
 * writeToParcel writes, the fields in one fixed sequence. That sequence is primitive longs and
 * ints, four strings, three more ints, three nullable Integers each behind a presence byte, and
 * finally dialogEntityList as a typed list. Of the three lists, only dialogEntityList is part of
 * that sequence. In a copy rebuilt from a parcel, fixedFeel and timeList keep the empty lists from
 * their initializers.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EntityList implements Parcelable{
  /**
   * Primitive fields cannot be null and are 0 when never set, so 0 is what gets parcelled for an
   * unset value.
   */
  private long preEventEntityId;
  private int giftLevel;
  private int feelLevel;
  private int sex;
  private long avatarPlaceId;
  private long avatarEventEntityId;
  private int eventType;
  private long dialogId;
  private long avatarRoleId;
  private int eventObj;
  private long avatarEventSchemaId;
  private int feelHigh;
  private int feelMid;
  private int eventStatus;
  private int feelLow;
  private long preEventSchemaId;
  private String eventName;
  private String preEventName;
  private String placeName;
  private String placeBackground;
  private int isProtector;
  private int pointTime;
  private int weather;
  /**
   * Integer rather than int, so null stands for no value; each of these three fields gets a
   * presence byte in the parcel.
   */
  private Integer fixedPlace;
  private Integer fixedSex;
  private Integer fixedProtector;
  /**
   * The lists start empty, so the getters return a non-null list until a setter stores null.
   */
  private List<Integer> fixedFeel = new ArrayList<>();
  /**
   * Elements are Entity_DialogEntityList, which is read back through its CREATOR when
   * unparcelling.
   */
  private List<Entity_DialogEntityList> dialogEntityList = new ArrayList<>();
  private List<Integer> timeList = new ArrayList<>();

  public EntityList() {
  }

  protected EntityList(Parcel in) {
    // The reads must follow writeToParcel step for step; reading a long where an int was written
    // shifts every later field.
    preEventEntityId = in.readLong();
    giftLevel = in.readInt();
    feelLevel = in.readInt();
    sex = in.readInt();
    avatarPlaceId = in.readLong();
    avatarEventEntityId = in.readLong();
    eventType = in.readInt();
    dialogId = in.readLong();
    avatarRoleId = in.readLong();
    eventObj = in.readInt();
    avatarEventSchemaId = in.readLong();
    feelHigh = in.readInt();
    feelMid = in.readInt();
    eventStatus = in.readInt();
    feelLow = in.readInt();
    preEventSchemaId = in.readLong();
    // The four strings come after preEventSchemaId; readString gives null where writeString wrote
    // null.
    eventName = in.readString();
    preEventName = in.readString();
    placeName = in.readString();
    placeBackground = in.readString();
    isProtector = in.readInt();
    pointTime = in.readInt();
    weather = in.readInt();
    // Flag 0 means fixedPlace was null and no int follows; for fixedPlace 2 the parcel holds 1 and
    // then 2.
    if (in.readByte() == 0) {
      fixedPlace = null;
    } else {
      fixedPlace = in.readInt();
    }
    if (in.readByte() == 0) {
      fixedSex = null;
    } else {
      fixedSex = in.readInt();
    }
    if (in.readByte() == 0) {
      fixedProtector = null;
    } else {
      fixedProtector = in.readInt();
    }
    // Replaces the initializer's list with a new ArrayList built through
    // Entity_DialogEntityList.CREATOR; a list written as null comes back as null.
    dialogEntityList = in.createTypedArrayList(Entity_DialogEntityList.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Same order as the Parcel constructor, so any added field must be inserted at the same
    // position on both sides.
    dest.writeLong(preEventEntityId);
    dest.writeInt(giftLevel);
    dest.writeInt(feelLevel);
    dest.writeInt(sex);
    dest.writeLong(avatarPlaceId);
    dest.writeLong(avatarEventEntityId);
    dest.writeInt(eventType);
    dest.writeLong(dialogId);
    dest.writeLong(avatarRoleId);
    dest.writeInt(eventObj);
    dest.writeLong(avatarEventSchemaId);
    dest.writeInt(feelHigh);
    dest.writeInt(feelMid);
    dest.writeInt(eventStatus);
    dest.writeInt(feelLow);
    dest.writeLong(preEventSchemaId);
    dest.writeString(eventName);
    dest.writeString(preEventName);
    dest.writeString(placeName);
    dest.writeString(placeBackground);
    dest.writeInt(isProtector);
    dest.writeInt(pointTime);
    dest.writeInt(weather);
    // The three nullable Integers are written in the order fixedPlace, fixedSex, fixedProtector,
    // each preceded by a 0 or 1 byte.
    if (fixedPlace == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(fixedPlace);
    }
    if (fixedSex == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(fixedSex);
    }
    if (fixedProtector == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(fixedProtector);
    }
    // writeTypedList writes the element count and then each element through its own writeToParcel;
    // this is the final entry in the layout.
    dest.writeTypedList(dialogEntityList);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<EntityList> CREATOR = new Creator<EntityList>() {
    @Override
    public EntityList createFromParcel(Parcel in) {
      return new EntityList(in);
    }

    @Override
    public EntityList[] newArray(int size) {
      return new EntityList[size];
    }
  };

  public long getPreEventEntityId() {
    return preEventEntityId;
  }

  public void setPreEventEntityId(long preEventEntityId) {
    this.preEventEntityId = preEventEntityId;
  }

  public int getGiftLevel() {
    return giftLevel;
  }

  public void setGiftLevel(int giftLevel) {
    this.giftLevel = giftLevel;
  }

  public int getFeelLevel() {
    return feelLevel;
  }

  public void setFeelLevel(int feelLevel) {
    this.feelLevel = feelLevel;
  }

  public int getSex() {
    return sex;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public long getAvatarPlaceId() {
    return avatarPlaceId;
  }

  public void setAvatarPlaceId(long avatarPlaceId) {
    this.avatarPlaceId = avatarPlaceId;
  }

  public long getAvatarEventEntityId() {
    return avatarEventEntityId;
  }

  public void setAvatarEventEntityId(long avatarEventEntityId) {
    this.avatarEventEntityId = avatarEventEntityId;
  }

  public int getEventType() {
    return eventType;
  }

  public void setEventType(int eventType) {
    this.eventType = eventType;
  }

  public long getDialogId() {
    return dialogId;
  }

  public void setDialogId(long dialogId) {
    this.dialogId = dialogId;
  }

  public long getAvatarRoleId() {
    return avatarRoleId;
  }

  public void setAvatarRoleId(long avatarRoleId) {
    this.avatarRoleId = avatarRoleId;
  }

  public int getEventObj() {
    return eventObj;
  }

  public void setEventObj(int eventObj) {
    this.eventObj = eventObj;
  }

  public long getAvatarEventSchemaId() {
    return avatarEventSchemaId;
  }

  public void setAvatarEventSchemaId(long avatarEventSchemaId) {
    this.avatarEventSchemaId = avatarEventSchemaId;
  }

  public int getFeelHigh() {
    return feelHigh;
  }

  public void setFeelHigh(int feelHigh) {
    this.feelHigh = feelHigh;
  }

  public int getFeelMid() {
    return feelMid;
  }

  public void setFeelMid(int feelMid) {
    this.feelMid = feelMid;
  }

  public int getEventStatus() {
    return eventStatus;
  }

  public void setEventStatus(int eventStatus) {
    this.eventStatus = eventStatus;
  }

  public int getFeelLow() {
    return feelLow;
  }

  public void setFeelLow(int feelLow) {
    this.feelLow = feelLow;
  }

  public long getPreEventSchemaId() {
    return preEventSchemaId;
  }

  public void setPreEventSchemaId(long preEventSchemaId) {
    this.preEventSchemaId = preEventSchemaId;
  }

  public String getEventName() {
    return eventName;
  }

  public void setEventName(String eventName) {
    this.eventName = eventName;
  }

  public String getPreEventName() {
    return preEventName;
  }

  public void setPreEventName(String preEventName) {
    this.preEventName = preEventName;
  }

  public String getPlaceName() {
    return placeName;
  }

  public void setPlaceName(String placeName) {
    this.placeName = placeName;
  }

  public String getPlaceBackground() {
    return placeBackground;
  }

  public void setPlaceBackground(String placeBackground) {
    this.placeBackground = placeBackground;
  }

  public int getIsProtector() {
    return isProtector;
  }

  public void setIsProtector(int isProtector) {
    this.isProtector = isProtector;
  }

  public int getPointTime() {
    return pointTime;
  }

  public void setPointTime(int pointTime) {
    this.pointTime = pointTime;
  }

  public int getWeather() {
    return weather;
  }

  public void setWeather(int weather) {
    this.weather = weather;
  }

  /**
   * May return null; unboxing the result into an int without a check throws NullPointerException.
   */
  public Integer getFixedPlace() {
    return fixedPlace;
  }

  public void setFixedPlace(Integer fixedPlace) {
    this.fixedPlace = fixedPlace;
  }

  public Integer getFixedSex() {
    return fixedSex;
  }

  public void setFixedSex(Integer fixedSex) {
    this.fixedSex = fixedSex;
  }

  public Integer getFixedProtector() {
    return fixedProtector;
  }

  public void setFixedProtector(Integer fixedProtector) {
    this.fixedProtector = fixedProtector;
  }

  public List<Integer> getFixedFeel() {
    return fixedFeel;
  }

  /**
   * Stores the given list itself, so later changes made by the caller show through getFixedFeel.
   */
  public void setFixedFeel(List<Integer> fixedFeel) {
    this.fixedFeel = fixedFeel;
  }

  public List<Entity_DialogEntityList> getDialogEntityList() {
    return dialogEntityList;
  }

  /**
   * Keeps the caller's list by reference; passing null makes writeToParcel record a null list.
   */
  public void setDialogEntityList(List<Entity_DialogEntityList> dialogEntityList) {
    this.dialogEntityList = dialogEntityList;
  }

  public List<Integer> getTimeList() {
    return timeList;
  }

  /**
   * Like the other list setters, this keeps the passed reference rather than a copy; timeList is
   * not written to the parcel.
   */
  public void setTimeList(List<Integer> timeList) {
    this.timeList = timeList;
  }
}
