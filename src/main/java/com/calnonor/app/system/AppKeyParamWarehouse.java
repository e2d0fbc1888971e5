package com.calnonor.app.system;

/**
 * Interface fields are implicitly public static final; code that implements the interface can use
 * them unqualified.
 */
public interface AppKeyParamWarehouse {
    /** 腾讯APP ID */
    String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
    /** Bugly App ID(测试项目)*/
    String Bugly_AppId_Test = "YOUR_BUGLY_APP_ID_TEST";
    /** Bugly App ID(正式项目)*/
    String Bugly_AppId_Pro = "YOUR_BUGLY_APP_ID_PRO";
    /** Bugly App Channel*/
    String Bugly_App_Channel = "OWNER";
    /** 微信APP ID*/
    String WX_APP_ID = "YOUR_WX_APP_ID";
    /** 微信APP 密钥*/
    String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /** Umeng_AppKey*/
    String Umeng_AppKey = "YOUR_UMENG_APP_KEY";

    /** 抖音 AppId*/
    String TIKTOK_AppId = "YOUR_TIKTOK_APP_ID";
}
