/*
 * Holds the shared constants for the update and download broadcasts: the build-tag and
 * version-file URLs, integer request codes, string action tags and the default extra key for
 * passing parameters to the background service. The two URLs choose a development or production
 * host from DevelopmentTools.isInDevelopment() once, when the interface's fields are first
 * initialised, so switching modes later does not change them.
 */
package com.calnonor.app.download;

import com.calnonor.app.system.DevelopmentTools;

/**
 * @Description: 自动更新服务字典
 */
public interface ReceiverDictionary {

    //Tag - 版本关键字
    String TAG_UNITY_BUILD_VERSION = "unityBuildVersion";

    //Tag - 静默下载链接地址
    String BUILD_TAG_URL = DevelopmentTools.isInDevelopment()
            ? "http://res.dev.app.example/Android/buildtime"
            : "http://res.app.example/Android/buildtime";
    //Tag - 版本号文件链接地址
    String VERSION_FILE_URL = DevelopmentTools.isInDevelopment()
            ? "http://res.dev.app.example/Android/version"
            : "http://res.app.example/Android/version";

    /*
     *================================================
     * Tag:接收器
     *================================================
     * @TAG_Receiver_Check_Version_Code : 检测版本广播Code
     * @TAG_Receiver_Extra_Parameter : 后台服务传参键
     */

    //自动更新广播关键字
    int TAG_Receiver_Check_Version_Code = 6000;

    //内嵌下载广播关键字
    int TAG_Receiver_Action_Download_Init_Code = 6499;
    /**
     * The download codes form one block from 6499 (init) to 6506 (release), apart from the 6000
     * update-check code, so any new download code should stay unique within these values.
     */
    int TAG_Receiver_Action_Download_Check_Code = 6500;
    int TAG_Receiver_Action_Download_Start_Code = 6501;
    int TAG_Receiver_Action_Download_Progress_Code = 6502;
    int TAG_Receiver_Action_Download_Pause_Code = 6503;
    int TAG_Receiver_Action_Download_Complete_Code = 6504;
    int TAG_Receiver_Action_Download_Cancel_Code = 6505;
    int TAG_Receiver_Action_Download_Release_Code = 6506;
    /**
     * Set well outside the 6499–6506 download block.
     */
    int TAG_Receiver_Action_Stop_Service = 6999;

    //内嵌下载广播标签
    String TAG_Receiver_Action_Download = "download.action";
    /**
     * The first two strings name channels. Each action string after them matches a same-named code
     * above, except init and check, which have no string.
     */
    String TAG_Receiver_UI_Download = "download.ui";
    String TAG_Receiver_Action_Download_Complete = "action.download.complete";
    String TAG_Receiver_Action_Download_Progress = "action.download.progress";
    String TAG_Receiver_Action_Download_Start = "action.download.start";
    String TAG_Receiver_Action_Download_Pause = "action.download.pause";
    String TAG_Receiver_Action_Download_Cancel = "action.download.cancel";
    String TAG_Receiver_Action_Download_Release = "action.download.release";

    //后台服务默认传参键
    String TAG_Receiver_Extra_Parameter = "ExtraParameter";
}
