/*
 * Holds the ad settings as interface constants: default show durations for open-screen and reward
 * ads, the app and slot IDs for two ad networks, and the codes for the open-screen, banner and
 * reward entries of the server-side ad config. A class that implements the interface, as
 * TTAdManagerHolder does, can use these names without a prefix.
 */
package com.calnonor.app.ads.config;

/**
 * Every field here is implicitly public static final. The values are compile-time constants, so
 * classes that use them copy them in, and those classes must be rebuilt when a value changes.
 */
public interface AdsDictionaryLibrary {

  //开屏默认显示时间
  public long ADS_SHOW_DURATION_OpenScreen = 3000;
  //激励默认显示时间
  public long ADS_SHOW_DURATION_Video = 5000;

  //穿山甲 APP_ID
  public String ADS_CODE_APPID = "YOUR_PANGLE_APP_ID";

  //穿山甲 开屏广告AD_ID
  public String ADS_TYPE_CODE_OPEN_SCREEN = "YOUR_PANGLE_OPEN_SCREEN_AD_ID";
  //穿山甲 激励广告AD_ID
  public String ADS_TYPE_CODE_EXCITATION = "YOUR_PANGLE_REWARD_AD_ID";
  //穿山甲 横幅广告AD_ID
  public String ADS_TYPE_CODE_BANNER = "YOUR_PANGLE_BANNER_AD_ID";

  //Draw 广告AD_ID
  public String ADS_TYPE_CODE_DRAW = "YOUR_PANGLE_DRAW_AD_ID";

  /********************************************************
   * 腾讯广告配置
   *******************************************************/

  //腾讯广告 APP_ID
  public String TENCENT_ADS_CODE_APPID = "YOUR_TENCENT_APP_ID";

  //腾讯 开屏广告AD_ID
  public String TENCENT_ADS_TYPE_CODE_OPEN_SCREEN = "YOUR_TENCENT_OPEN_SCREEN_AD_ID";
  //腾讯 激励广告AD_ID
  public String TENCENT_ADS_TYPE_CODE_EXCITATION = "YOUR_TENCENT_REWARD_AD_ID";
  //腾讯 Banner广告AD_ID
  public String TENCENT_ADS_TYPE_CODE_BANNER = "YOUR_TENCENT_BANNER_AD_ID";


  /*******************************************************
   * 后台广告配置Code
   *******************************************************/

  //开屏广告
  public String ADS_ServiceConfig_Code_OpenScreen = "ads_1000";
  //横幅广告
  public String ADS_ServiceConfig_Code_Banner = "ads_2000";
  //激励广告
  public String ADS_ServiceConfig_Code_Reward = "ads_3000";


}
