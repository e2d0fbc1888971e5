/*
 * Compile-time configuration for several mobile push channels and the FCM channel: app
 * identifiers, keys or secrets, plus a long business ID for each channel.
 */
package com.calnonor.app.ui.unity.im.thirdpush.utils;

public class PrivateConstants {

    //小米推送
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
    /**
     * The four non-zero business IDs, 15604 to 15607, are distinct, one per channel.
     */
    public static final long XM_PUSH_BUZID =  15604;

    public static final String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID";
    public static final String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY";
    public static final long VIVO_PUSH_BUZID =  15606;

    //魅族推送
    public static final String MZ_PUSH_APPID  = "";
    public static final String MZ_PUSH_APPKEY = "";
    public static final long MZ_PUSH_BUZID = 0  ;
    public static final String BUGLY_APPID    = "" ;

    //华为推送

    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";
    /**
     * The HW channel has only an app ID and a business ID, with no key constant.
     */
    public static final long HW_PUSH_BUZID  = 15605;

    //oppo推送

    public static final String OPPO_PUSH_APPID = "YOUR_OPPO_PUSH_APPID";
    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";
    /**
     * OPPO is the only channel with a secret as well as an app key.
     */
    public static final String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";
    public static final long OPPO_PUSH_BUZID = 15607  ;

    //FCM推送
    public static final long GOOGLE_FCM_PUSH_BUZID = 0 ;

}
