/*
 * A plain holder for an action type's number, name, url, two heat values, a focus flag and a list
 * of integers named replyActionTypeList, with no Parcel support.
 */
package com.calnonor.app.datamodel;

import java.util.ArrayList;
import java.util.List;

public class Entity_ActionTypeList {

  private int actionType;
  private String typeName;
  private String typeUrl;
  /**
   * The field name is capitalized; getHot and setHot are its only accessors.
   */
  private int Hot;
  private int unlockHot;
  private boolean onFocus;
  /**
   * Starts as an empty list; the setter stores the caller's list by reference and accepts null,
   * after which the getter returns null.
   */
  private List<Integer> replyActionTypeList = new ArrayList<>();

  public int getActionType() {
    return actionType;
  }

  public void setActionType(int actionType) {
    this.actionType = actionType;
  }

  public String getTypeUrl() {
    return typeUrl;
  }

  public void setTypeUrl(String typeUrl) {
    this.typeUrl = typeUrl;
  }

  public List<Integer> getReplyActionTypeList() {
    return replyActionTypeList;
  }

  public void setReplyActionTypeList(List<Integer> replyActionTypeList) {
    this.replyActionTypeList = replyActionTypeList;
  }

  public String getTypeName() {
    return typeName;
  }

  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }

  public int getUnlockHot() {
    return unlockHot;
  }

  public void setUnlockHot(int unlockHot) {
    this.unlockHot = unlockHot;
  }

  public boolean isOnFocus() {
    return onFocus;
  }

  public void setOnFocus(boolean onFocus) {
    this.onFocus = onFocus;
  }


  public int getHot() {
    return Hot;
  }

  public void setHot(int hot) {
    Hot = hot;
  }
}
