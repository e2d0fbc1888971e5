/*
 * Holds one tab's id, name, leaf marker and focus state, and passes them through an Android
 * Parcel, with the reads mirroring the writes.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_ActionTile implements Parcelable {

  private long tabId;
  private String tabName;
  /**
   * isLeaf is kept as an int, not a boolean, and is parcelled with writeInt.
   */
  private int isLeaf;
  private boolean isOnFocus;

  public Entity_ActionTile() {
  }

  protected Entity_ActionTile(Parcel in) {
    tabId = in.readLong();
    tabName = in.readString();
    isLeaf = in.readInt();
    // Booleans travel as a byte, and any nonzero byte reads as true, matching the 1 or 0 written
    // below.
    isOnFocus = in.readByte() != 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(tabId);
    dest.writeString(tabName);
    dest.writeInt(isLeaf);
    // Written last, so it must stay the last read in the Parcel constructor.
    dest.writeByte((byte) (isOnFocus ? 1 : 0));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<Entity_ActionTile> CREATOR = new Creator<Entity_ActionTile>() {
    @Override
    public Entity_ActionTile createFromParcel(Parcel in) {
      return new Entity_ActionTile(in);
    }

    @Override
    public Entity_ActionTile[] newArray(int size) {
      return new Entity_ActionTile[size];
    }
  };

  public long getTabId() {
    return tabId;
  }

  public void setTabId(long tabId) {
    this.tabId = tabId;
  }

  public String getTabName() {
    return tabName;
  }

  public void setTabName(String tabName) {
    this.tabName = tabName;
  }

  public int getIsLeaf() {
    return isLeaf;
  }

  public void setIsLeaf(int isLeaf) {
    this.isLeaf = isLeaf;
  }

  public boolean isOnFocus() {
    return isOnFocus;
  }

  public void setOnFocus(boolean onFocus) {
    isOnFocus = onFocus;
  }
}
