/*
 * A plain holder for a user's account figures: two ids, several int counters, a nullable
 * vcMissionCoin and a power value. They are exposed through getters and setters that do no
 * checking.
 */
package com.calnonor.app.datamodel;

/**
 * Does not implement Parcelable, so it cannot be passed as a Parcelable extra.
 */
public class Entity_Account {
  private long userId;
  private long accountId;
  private int coinNum;
  private int diamondNum;
  private int goldDiamondNum;
  private int popularValue;
  private int integrateNum;
  /**
   * The only boxed field: null means no value, whereas the int fields read 0 when unset.
   */
  private Integer vcMissionCoin;
  private int isFirstPay;
  private int power;

  public long getUserId() {
    return userId;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }

  public long getAccountId() {
    return accountId;
  }

  public void setAccountId(long accountId) {
    this.accountId = accountId;
  }

  public int getCoinNum() {
    return coinNum;
  }

  public void setCoinNum(int coinNum) {
    this.coinNum = coinNum;
  }

  public int getDiamondNum() {
    return diamondNum;
  }

  public void setDiamondNum(int diamondNum) {
    this.diamondNum = diamondNum;
  }

  public int getGoldDiamondNum() {
    return goldDiamondNum;
  }

  public void setGoldDiamondNum(int goldDiamondNum) {
    this.goldDiamondNum = goldDiamondNum;
  }

  public int getPopularValue() {
    return popularValue;
  }

  public void setPopularValue(int popularValue) {
    this.popularValue = popularValue;
  }

  public int getIntegrateNum() {
    return integrateNum;
  }

  public void setIntegrateNum(int integrateNum) {
    this.integrateNum = integrateNum;
  }

  /**
   * May return null; assigning the result to an int without a check throws NullPointerException.
   */
  public Integer getVcMissionCoin() {
    return vcMissionCoin;
  }

  public void setVcMissionCoin(Integer vcMissionCoin) {
    this.vcMissionCoin = vcMissionCoin;
  }

  /**
   * isFirstPay is an int rather than a boolean, so callers compare it against numbers; the setter
   * accepts any value, including negatives.
   */
  public int getIsFirstPay() {
    return isFirstPay;
  }

  public void setIsFirstPay(int isFirstPay) {
    this.isFirstPay = isFirstPay;
  }

  public int getPower() {
    return power;
  }

  public void setPower(int power) {
    this.power = power;
  }
}
