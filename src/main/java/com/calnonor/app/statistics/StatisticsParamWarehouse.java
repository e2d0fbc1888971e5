/*
 * Defines the event identifiers used on the statistics path. UmengStatisticsTools implements this
 * interface, so callers of its sendEvents pass one of these strings as event_id. Each value is the
 * constant's name with the EVENT_ID_ prefix removed. The same string goes both to
 * MobclickAgent.onEventObject and to the server push request, so changing a value renames the
 * event in both records at once.
 */
package com.calnonor.app.statistics;

/**
 * Interface fields are implicitly public static final, and every value here is a string literal.
 * That makes them compile-time constants inlined into the classes that use them, so a changed
 * value reaches a caller only when that caller is recompiled.
 */
public interface StatisticsParamWarehouse {


    /** 登录 */
    String EVENT_ID_Sign_In = "Sign_In";
    /** 主页-页面 */
    String EVENT_ID_Switch_Tab_Homepage = "Switch_Tab_Homepage";
    /** 资讯-页面 */
    String EVENT_ID_Switch_Tab_Pia = "Switch_Tab_Pia";
    /** 发布-页面 */
    String EVENT_ID_Switch_Tab_Vlog = "Switch_Tab_Vlog";
    /** 我-页面 */
    String EVENT_ID_Switch_Tab_Account = "Switch_Tab_Account";
    /** 进入消息页 */
    String EVENT_ID_Switch_Tab_Message = "Switch_Tab_Message";

    // 用户行为
    /** 浏览视频 */
    String EVENT_ID_Play_Video = "Play_Video";
    /** 完整观看视频 */
    String EVENT_ID_Play_Video_Completed = "Play_Video_Completed";
    /** 分享 */
    String EVENT_ID_Share = "Share";
    /** 发起留言 */
    String EVENT_ID_Start_Comments = "Start_Comments";
    /** 浏览短视频 */
    String EVENT_ID_Browse_Vlog = "Browse_Vlog";
    /** 进入互动模块(历史记忆+新模块范例) */
    String EVENT_ID_Interaction_Enter = "Interaction_Enter";
    /** 互动模块播放 */
    String EVENT_ID_Interaction_Play = "Interaction_Play";
    /** 历史记忆 */
    String EVENT_ID_Interaction_Memory = "Interaction_Memory";
    /** 进入创作中心 */
    String EVENT_ID_Interaction_Enter_Creator = "Interaction_Enter_Creator";
    /** 创作开始 */
    String EVENT_ID_Interaction_Create_Start = "Interaction_Create_Start";
    /** 创作完毕 */
    String EVENT_ID_Interaction_Create_Finish = "Interaction_Create_Finish";
    /** 访问页面曝光 */
    String EVENT_ID_DISPLAY_EXPOSURE = "DISPLAY_EXPOSURE";

    /** 打开unity渲染 */
    String EVENT_ID_Open_Unity = "Open_Unity";
    /** 使用unity渲染业务-编辑页面时间 */
    String EVENT_ID_Unity_Edit_Start = "Unity_Edit_Start";
    /** 使用unity渲染业务-点击完成时间 */
    String EVENT_ID_Unity_Edit_Finish = "Unity_Edit_Finish";
    /** 编辑使用人物 */
    String EVENT_ID_Choice_Person = "Choice_Person";
    /** 编辑使用场景 */
    String EVENT_ID_Choice_Scene = "Choice_Scene";
    /** 人物角色下载点击 */
    String EVENT_ID_Download_Person = "Download_Person";
    /** 场景角色下载点击 */
    String EVENT_ID_Download_Scene = "Download_Scene";
    /** 用户主动退出 */
    String EVENT_ID_Unity_Active_Exit = "Unity_Active_Exit";
    /** 用户主动提交合成 */
    String EVENT_ID_Unity_Active_Submit = "Unity_Active_Submit";
    /** 使用unity渲染业务-退出lotarappactivity-异常事件 */
    String EVENT_ID_Unity_Operation = "Unity_Operation";
    /** 浏览文章&新闻 */
    String EVENT_ID_Browse_Pia = "Browse_Pia";
    /** 浏览虚拟主播 */
    String EVENT_ID_Browse_Videos = "Browse_Videos";
    /** 浏览文章&视频&Vlog主题入口 */
    String EVENT_ID_Browse_Subject = "Browse_Subject";
    /** 启动发布/回答 */
    String EVENT_ID_Send_SMS = "Send_SMS";
    /** 进入发布/回答经 */
    String EVENT_ID_Enter_SMS_Page = "Enter_SMS_Page";
    /** 进入发布方式页 */
    String EVENT_ID_Enter_Phone_Page = "Enter_Phone_Page";
    /** 账号退出 */
    String EVENT_ID_Sign_Out = "Sign_Out";

}
