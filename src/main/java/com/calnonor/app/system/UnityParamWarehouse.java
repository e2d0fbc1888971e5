/*
 * Holds the shared constants for talking to an embedded Unity runtime. The int codes name the
 * business type of each Unity-to-native callback, and the string values name the commands sent to
 * Unity. Other groups cover window and function types, resource model kinds, a broadcast action,
 * intent and tab tag keys, a preference key and a default colour palette. Interface fields are
 * implicitly public static final, so code that implements or imports this type reads them
 * directly. Primitive and String values are compile-time constants that get inlined into callers,
 * so changing a value only takes effect in classes that are recompiled.
 */
package com.calnonor.app.system;

/**
 * Extends ParamWarehouse, so an implementing class sees both sets of constants. A field declared
 * here with the same name as an inherited one would hide the inherited one for code that refers to
 * it through this interface.
 */
public interface UnityParamWarehouse extends ParamWarehouse {


    /*------------------------------ unity多功能窗口类型-----------------------------*/
    // mini
    int WINDOW_TYPE_MINI = 0;
    // full screen
    int WINDOW_TYPE_FULLSCREEN = 9;

    /*------------------------------ unity多功能Function类型-----------------------------*/
    //剧场
    int UNITY_FUNCTION_TYPE_THEATRE = 100;
    //横屏
    int UNITY_FUNCTION_TYPE_HORIZONTAL_SCREEN = 200;
    //全屏
    int UNITY_FUNCTION_TYPE_FULL_SCREEN = 300;
    /**
     * The catch-all resource kind is negative, so it can never equal the positive person and
     * environment kinds declared next to it.
     */
    int UNITY_RES_OTHER_MODEL = -99;
    /**
     * Person and environment kinds are the small positive values 1 and 2. A resource type stored
     * as an int falls in exactly one of these three cases only when it holds -99, 1 or 2.
     */
    int UNITY_RES_PERSON_MODEL = 1;
    /**
     * Environment model kind. It is unrelated to the business codes below, even though all of them
     * are plain ints.
     */
    int UNITY_RES_ENV_MODEL = 2;

    /*------------------------------ unity广播参数-----------------------------*/
    String UNITY_RECEIVER_ACTION = "com.vcoser.app.unity";


    /**
     * Unity 向原生 原生回调脚本error 取消原生loaddialog
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_LiveDownloadFail = 1401;
    /**
     * Unity 向原生 原生回调 道具下载完成广播
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_LiveDownloadComplete = 1400;

    /**
     * Unity 向原生 原生回调道具开始下载广播
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_LiveDownloadStart = 1402;

    /*------------------------------------Unity 向原生 统计信息 回调类型 Type Begin------------------------*/
    /**
     * Unity 向原生 原始回调
     */
    int UNITY_CALLBACK_BUSINESS_ORIGIN = 0;
    /**
     * Unity 向原生 原生回调初始化
     */
    int UNITY_CALLBACK_BUSINESS_INIT = 1000;
    /**
     * Unity 向原生 原生回调3D模型线性增长
     */
    int UNITY_CALLBACK_BUSINESS_MODELLING = 1001;

    /**
     * Unity 向原生 原生回调WebSocketProgress下载进度
     */
    int UNITY_CALLBACK_BUSINESS_SYNC_DATA = 1002;
    /**
     * Unity 向原生 原生回调是否同步资源下载完毕
     */
    int UNITY_CALLBACK_BUSINESS_SYNC_EXPORT = 1003;

    /**
     * Unity 向原生 原生回调开始非线性编辑
     */
    int UNITY_CALLBACK_BUSINESS_ALLOW_SUBMIT = 1004;
    /*4.返回渠道中心*/
    /**
     * Unity 显示渠道原生
     */
    int UNITY_CALLBACK_BUSINESS_CHANNEL_SHOW_UI = 1005;


    /**
     * Unity 向原生 原生回调提交按钮状态
     */
    int UNITY_CALLBACK_BUSINESS_SET_RIGHT_BTN_STATE = 1102;


    /**
     * Unity 停止运动推流 返回原生
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_STOP_Acton = 1202;
    /**
     * Unity  衣柜操作
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_STOP_Wardrobe = 1201;

    /**
     * Unity  模型推流完毕
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_STOP_Modelling = 1200;

    /**
     * Unity  生成视频按钮
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_STOP_Generate = 1203;

    /**
     * Unity  隐藏衣柜
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_Wardrobe_GONE = 1204;

    /*
     * Unity  衣柜设置可视化
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_Wardrobe_Visibility = 1205;

    /*
     * Unity  无动作弹窗
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_NoActionDialog = 1206;


    /**
     * Sits at 1207 between the no-action dialog (1206) and the show-wish dialog (1208). The
     * business codes carry no duplicates, so a switch over them compiles; two case labels with the
     * same value would not.
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_WishDialog = 1207;


    /*
     * NewModel 点击生成视频/
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_ShowWishDialog = 1208;

    /*
     * NewModel
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_STOP_ClickGenerate = 1253;

    /*
     * NewModel
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_STOP_ClickActon = 1252;
    /**
     * 显示小丑弹窗
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_ShowActionDialog = 1501;


    /*
     * NewModel
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_ShowActionDialogConfirm = 1502;
    /*
     * NewModel
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_ShowActionDialogClose = 1503;

    /*
     * Start数字人  请选择你的数字人角色
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_STOP_ROLEEmojis = 1255;
    /*
     * Start数字人
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_STOP_HomeUploadGenerate = 1254;
    /*
     * NewModel 弹窗-请更换有效素材
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_ShowActionDialogReactivate = 1504;

    /*
     * 预览 点击关闭按钮
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_ShowActionDialogPreviewClose = 1505;

    // 角色模型下载完毕
    int UNITY_CALLBACK_BUSINESS_UNITY_Modelling_COMPLETED = 1250;
    /**
     * Has the same name prefix as the 1250 "model download complete" code but the different value
     * 125. A comparison against one of them will not match the other, so pick the constant by
     * value, not by name.
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_Modelling_COMPLETED_X = 125;
    // 衣柜下载完毕
    int UNITY_CALLBACK_BUSINESS_UNITY_Wardrobe_COMPLETED = 1251;

    /**
     * Unity CameraPos
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_CameraPos = 1309;


    /**
     * 推送原生模型加载完成 2002
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_STOP_Recording = 2002;
    /**
     * 推送原生模型开始加载 2001
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_START_Recording = 2001;

    /**
     * 构建刷新同步  开始
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_SYNC_RES = 4010;
    /**
     * 视频加工  完成
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_EDIT_COMPLETED = 3000;

    /**
     * 视频加工  上传
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_UPLOAD_COMPLETED = 3010;
    /**
     * 视频加工  上传
     */
    int UNITY_CALLBACK_BUSINESS_OSS_UPLOAD = 2000;
    /**
     * 视频加工  上传
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_OSS_COMPLETED = 2010;
    /**
     * 统计
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_DATA_STATISTICS = 9999;
    /**
     * POST 统计
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_DATA_PostHttp = 9998;
    /**
     * Unity 返回 Log
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_LOG = 8888;

    /*
     * 捏脸
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_FeelHead = 3301;
    /**
     * Body counterpart of the face code 3301. The live face and body codes 3303 and 3304 follow
     * the same head-then-body order one step higher.
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_FeelBody = 3302;

    /**
     * TTS 获取老视频主播脸型Data
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_LiveFeelHead = 3303;
    /**
     * TTS 获取老视频主播身型Data
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_LiveFeelBody = 3304;

    /**
     * TTS 拆分字声韵调
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_TranscribeData = 1304;

    /**
     * 角色旋转角度
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_RotationAngle = 1305;

    /**
     * TTS 设置下一句
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_Next = 1308;

    /**
     * TTS 设置下一句视频URL
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_VideoUrl = 1306;


    /**
     * TTS 资源多选
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_Multiple = 1307;

    /**
     * TTS 选择剧情动作视频回调
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_AiAction = 1301;

    /**
     * 捏脸引导气泡显示
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_ShowActionCloseMessageBubble = 1302;
    /*
     * 捏脸引导气泡消失
     */
    int UNITY_CALLBACK_BUSINESS_UNITY_ShowActionRestoreMessageBubble = 1303;


    /**
     * Unity 设置外显标题
     */
    int UNITY_CALLBACK_BUSINESS_SET_TITLE = 1101;

    /**
     * Unity 显示均价Dialog
     */
    int UNITY_CALLBACK_BUSINESS_CALL_FUNCTION_DIALOG = 1103;


    /**
     * A status value, not a business type. It reports whether a callback succeeded, while the
     * business codes above say what the callback is about.
     */
    int UNITY_CALLBACK_CODE_SUCCESS = 200;
    /**
     * Failure is 0, the same number as UNITY_CALLBACK_BUSINESS_ORIGIN and WINDOW_TYPE_MINI. The
     * bare value therefore only has meaning together with the field it was read from.
     */
    int UNITY_CALLBACK_CODE_FAILED = 0;
    /**
     * Starts the 9000 block of tip and dialog codes. The confirm tip at 9010 and the shop codes at
     * 9020 and 9021 follow it, spaced by tens.
     */
    int UNITY_CALLBACK_BUSINESS_Unity_TIPS = 9000;
    /**
     * Dialog code 9001, one above the plain tip code.
     */
    int UNITY_CALLBACK_BUSINESS_Unity_DIALOG = 9001;
    /**
     * Confirm-tip code 9010. It sits in the same 9000 block but must not be confused with the shop
     * codes 9020 and 9021.
     */
    int UNITY_CALLBACK_BUSINESS_Unity_ConfirmTips = 9010;
    /**
     * 商店提示
     */
    int UNITY_CALLBACK_BUSINESS_Unity_ShopTips = 9020;

    /**
     * 商店VIP
     */
    int UNITY_CALLBACK_BUSINESS_Unity_ShopVIP = 9021;


    /**
     * 默认背景色列表
     */
    String[] DEFAULT_BG_COLOR_LIST = {"#FF0000", "#FF1CAE", "#C0D9D9", "#000000", "#32CD32", "#E47833", "#2F4F2F", "#9932CD", "#70DB93", "#6F4242", "#EAADEA", "#C0C0C0",};

    // intent-----------------------------------------------------------------

    String TAG_UNITY_COMMAND = "TAG_UNITY_COMMAND";
    /**
     * Like TAG_UNITY_COMMAND, its string value is identical to its constant name. This makes the
     * key easy to spot wherever it is stored or printed.
     */
    String TAG_UNITY_CALLBACK = "TAG_UNITY_CALLBACK";

    // tab----------------------------------------------------------------------

    String TAG_MAIN_TAB = "TAG_MAIN_TAB";
    /**
     * The tab tags below also use their own constant name as the string value.
     */
    String TAG_DOWNLOAD = "TAG_DOWNLOAD";
    /**
     * Tag key for web socket messages. Its value equals its name, as for the other tags in this
     * group.
     */
    String TAG_WS_MESSAGE = "TAG_WS_MESSAGE";
    /**
     * Tag key for OSS information. It follows the same name-equals-value pattern.
     */
    String TAG_OSS_INFO = "TAG_OSS_INFO";

    /**
     * ShadowPlayer 本地sp存储key
     */
    String SP_RENDERING_KEY = "Entity_UnityRenderingData";
    /**
     * MsgMgr
     */
    String MSG_MGR = "MsgMgr";

    /**
     * ON_RECEIVED_MSG
     */
    String ON_RECEIVED_MSG = "OnReceivedMsg";
    /**
     * m_preview
     */
    String M_PREVIEW = "m_preview";
    /**
     * m_plotFrameList
     */
    String M_PLOT_FRAME_LIST = "m_plotFrameList";

    // Unity Command------------------------------------------------------------
    /**
     * 跳入编辑剧本
     */
    String UNITY_COMMAND_ShowModelling = "FinishPanel";

    /**
     * 关闭小视频播放器  暂时不用
     */
    String UNITY_COMMAND_ShowVideoBarPanel = "ShowVideoBarPanel";
    /**
     * 添加剧本
     */
    String UNITY_COMMAND_AddScript = "AddPlotFrame";

    /**
     * 删除剧本镜头
     */
    String UNITY_COMMAND_DeleteScript = "DeletePlotFrame";
    /**
     * 创建剧本->配置
     */
    String UNITY_COMMAND_CreateScript = "CreatePlot";

    /**
     * 创建剧本->预览
     */
    String UNITY_COMMAND_SetPreview = "SetPreview";

    /**
     * 设置角色模型
     */
    String UNITY_COMMAND_SetRoleModel = "SetCurFrameModel";
    /**
     * 设置角色模型动作
     */
    String UNITY_COMMAND_SetRoleModelAction = "SetCurFrameModelAction";
    /**
     * 添加剧本字幕
     */
    String UNITY_COMMAND_SetScriptSubtitles = "SetCurFrameModelSubtitles";
    /**
     * 切换剧本场景
     */
    String UNITY_COMMAND_SetBackground = "SetPlotFrameBackground";
    /**
     * img格式纯色背景
     */
    String UNITY_COMMAND_SetBackgroundColor = "SetPlotFrameBackgroundWithPure";
    /**
     * gif格式切换剧本场景
     */
    String UNITY_COMMAND_SetPhotoGif = "SetPhoto";
    /**
     * 贴纸
     */
    String UNITY_COMMAND_SetPhotoSticker = "SetPhotoSticker";
    /**
     * 关闭gif格式场景
     */
    String UNITY_COMMAND_ClosePhotoGif = "ClosePhoto";
    /**
     * 设置3D视频 的自定义背景音乐
     */
    String UNITY_COMMAND_SetStoryMusic = "SetPlotMusic";

    /**
     * 设置3D视频 的背景音效
     */
    String UNITY_COMMAND_SetScriptSound = "SetPlotFrameMusic";

    /**
     * 更换3D 角色模型
     */
    String UNITY_COMMAND_ChangeRoleModel = "ChangeRoleModel";

    /**
     * 更换背包 角色模型
     */
    String UNITY_COMMAND_ChangeAvatarModel = "ChangeAvatarModel";

    /**
     * 新模型  更换3D 角色模型
     */
    String UNITY_COMMAND_ChangeAvatarModel2 = "ChangeAvatarModel2";

    /**
     * 新模型  更换3D NPC 角色模型
     */
    String UNITY_COMMAND_ChangeAvatarModelNPC = "ChangeAvatarModelNPC";

    /**
     * 同步衣柜 角色
     */
    String UNITY_COMMAND_SynchronizationRoles = "SynchronizationRoles";

    /**
     * 开启WS Rpc
     */
    String UNITY_COMMAND_InitUnityIm = "InitUnityIm";

    /**
     * 版本同步完成 暂时不用
     */
    String UNITY_COMMAND_NotifyVersionSyncCompleted = "NotifyVersionSyncCompleted";


    /**
     * Old Model 播放运动
     */
    String UNITY_COMMAND_PlayAiAction = "PlayAiAction";
    /**
     * New model 播放运动
     */
    String UNITY_COMMAND_PlayAiAinm = "PlayAiAinm";

    /**
     * 发布作品
     */
    String UNITY_COMMAND_ExportVideo = "ExportVideo";
    /**
     * 设置对话
     */
    String UNITY_COMMAND_SpeakingChannel = "Speaking";

    /**
     * 第一个语音识别
     */
    String UNITY_COMMAND_SetAside = "SetSpeakAside";
    /**
     * 新模型 设置角色老视频主播姿态 模型时间  ：new model
     */
    String UNITY_COMMAND_SetAiBusinessType = "SetAiBusinessType";
    /**
     * 模型加载完毕关闭弹窗 ：new model
     */
    String UNITY_COMMAND_CheckWakeup = "CheckWakeup";
    /**
     * Function 多功能UI  跳转逻辑  剧场  横屏  全屏 ：new model
     */
    String UNITY_COMMAND_SetStartModuleActBusinessType = "SetStartModuleActBusinessType";
    /**
     * 老视频录制得到的脸型  ：new model
     */
    String UNITY_COMMAND_SetParameter = "SetParameter";
    /**
     * 老视频录制得到的身型 ：new model
     */
    String UNITY_COMMAND_SetParameter2 = "SetParameter2";

    /**
     * 关闭商店面板 ：new model
     */
    String UNITY_COMMAND_CloseShoppingPanel = "CloseShoppingPanel";

    /**
     * 选择资源暂停  显示动态视频列表  ：new model
     */
    String UNITY_Click_ShowVideoBarPanel = "ShowVideoBarPanelDeficiency";

    /**
     * 清空场景
     */
    String UNITY_COMMAND_ClearScene = "SetClearScene";

    /**
     * 切场景
     */
    String UNITY_COMMAND_ChangeScenes = "ChangeScenes";


    /**
     * 录制
     */
    String UNITY_COMMAND_RestoreCameraPos = "RestoreCameraPos";

    /**
     * 录制
     */
    String UNITY_COMMAND_SetCameraPos = "SetCameraPos";

    /**
     * 天气 模版 特效
     */
    String UNITY_COMMAND_SetWeatherEffect = "SetWeatherEffect";

    /**
     * 天气 模版 特效
     */
    String UNITY_COMMAND_CloseWeatherEffect = "CloseWeatherEffect";

    /**
     * 设置天气
     */
    String UNITY_COMMAND_SetBusinessScene = "SetBusinessScene";

    /**
     * 设置爱战舰
     */
    String UNITY_COMMAND_SetBusinessSceneB = "SetBusinessSceneB";

    /**
     * 设置校花模版
     */
    String UNITY_COMMAND_SetBusinessSceneC = "SetBusinessSceneC";

    /**
     * 设置家长模版
     */
    String UNITY_COMMAND_SetBusinessSceneD = "SetBusinessSceneD";

    /**
     * The SceneD commands pair by prefix with UNITY_COMMAND_SetBusinessSceneD, and each value
     * repeats the text after UNITY_COMMAND_. Several other commands here send a value unlike their
     * name, for example ShowModelling sends "FinishPanel", so search by the string value when you
     * trace a command.
     */
    String UNITY_COMMAND_SceneDSpeaking = "SceneDSpeaking";

    /**
     * SceneD counterpart of the B and C play-action commands further down. The three values differ
     * only in their scene letter.
     */
    String UNITY_COMMAND_SceneDPlayAction = "SceneDPlayAction";

    /**
     * Its value contains "ChangeRoleModel" but is a separate command from the plain
     * UNITY_COMMAND_ChangeRoleModel string.
     */
    String UNITY_COMMAND_SceneDChangeRoleModel = "SceneDChangeRoleModel";

    /**
     * SceneD position change. It is a separate string from SetPlotFramePosition and SetCameraPos.
     */
    String UNITY_COMMAND_SceneDChangePos = "SceneDChangePos";

    /**
     * One of three distinct scene-change strings, along with "ChangeScenes" and "SwitchScene".
     * Each is a separate command value.
     */
    String UNITY_COMMAND_SceneDChangeScene = "SceneDChangeScene";

    /**
     * Play-action command for the scene B template, matching the letter in SetBusinessSceneB.
     */
    String UNITY_COMMAND_SceneBPlayAction = "SceneBPlayAction";

    /**
     * Play-action command for the scene C template, matching the letter in SetBusinessSceneC.
     */
    String UNITY_COMMAND_SceneCPlayAction = "SceneCPlayAction";

    /**
     * SceneD profile change. It is the last of the D-prefixed commands in this group.
     */
    String UNITY_COMMAND_SceneDChangeProfile = "SceneDChangeProfile";

    /**
     * Starts the scene C effect, paired with the close command below in the same way as
     * SetWeatherEffect and CloseWeatherEffect.
     */
    String UNITY_COMMAND_SceneCPlayLoveEffect = "SceneCPlayLoveEffect";

    /**
     * Ends the effect started by SceneCPlayLoveEffect. The two values differ only in "Play" versus
     * "Close".
     */
    String UNITY_COMMAND_SceneCCloseLoveEffect = "SceneCCloseLoveEffect";

    /**
     * Its value is distinct from "ChangeScenes" and "SceneDChangeScene", so each of the three must
     * be sent under its own exact string.
     */
    String UNITY_COMMAND_SwitchScene = "SwitchScene";

    /**
     * Completes the Set, Restore and Get group of camera position commands. There is also a
     * callback code named CameraPos, 1309.
     */
    String UNITY_COMMAND_GetCameraPos = "GetCameraPos";

    /**
     * UI 同步 移动机位
     */
    String UNITY_COMMAND_SetPlotFramePosition = "SetPlotFramePosition";

    /**
     * 开启运动权限 ：old model
     */
    String UNITY_COMMAND_SetAsideMode = "SetSpeakAsideMode";

    /**
     * 导出记录  id 获取 url ：old model
     */
    String UNITY_COMMAND_PutOSSUrl = "PutOSSUrl";
    /**
     * 开始AI视频 ：old model
     */
    String UNITY_COMMAND_StartAiVideo = "StartAiVideo";

    /**
     * 导出AI视频 ：old model
     */
    String UNITY_COMMAND_ExportAiVideo = "ExportAiVideo";

    /**
     * 通用
     */
    String UNITY_COMMAND_PlayWorldAction = "PlayWorldAction";

    /**
     * 通用
     */
    String UNITY_COMMAND_FindUserMainByUserId = "FindUserMainByUserId";


    /**
     * 通用
     */
    String UNITY_COMMAND_PlayMultipleAction = "PlayMultipleAction";


    /**
     * 通用
     */
    String UNITY_COMMAND_AiPrestrain = "AiPrestrain";

    /**
     * Shares the AiPrestrain prefix. It is still a separate command, because a value that extends
     * another string does not equal it.
     */
    String UNITY_COMMAND_AiPrestrainAudios = "AiPrestrainAudios";

    /**
     * AI preview command. Its value matches its constant suffix.
     */
    String UNITY_COMMAND_AiPreview = "AiPreview";


    /**
     * 气泡点击
     */
    String UNITY_COMMAND_PlayMultipleAction2 = "PlayMultipleAction2";

    /**
     * 气泡点击 气泡链接数据
     */
    String UNITY_COMMAND_PlayMultipleAction3 = "PlayMultipleAction3";

    /**
     * 气泡点击
     */
    String UNITY_COMMAND_CallFunctionAnim = "AddPlotForVideo1";

    /**
     * 气泡点击 气泡链接数据
     */
    String UNITY_COMMAND_CallFunctionAside = "AddPlotForVideo2";

    /**
     * The constant is named PlayScript but sends "PlayCurPlot". A search for the name will not
     * find the value.
     */
    String UNITY_COMMAND_PlayScript = "PlayCurPlot";

    /**
     * Named CommitScript but sends "CompleteScript".
     */
    String UNITY_COMMAND_CommitScript = "CompleteScript";

    /**
     * Named CreateScriptByHistory but sends "CreatePlotJson".
     */
    String UNITY_COMMAND_CreateScriptByHistory = "CreatePlotJson";

    /**
     * Reset command whose value equals its constant suffix.
     */
    String UNITY_COMMAND_ResetAll = "ResetAll";

    /**
     * Three role-angle commands follow. The Get and Send values differ in their verb, and the
     * second Get value differs only by a trailing "2". The callback code RotationAngle (1305) has
     * a related name.
     */
    String UNITY_COMMAND_GetRoleEulerAnglesY = "GetRoleEulerAnglesY";
    String UNITY_COMMAND_SendRoleEulerAnglesY = "SendRoleEulerAnglesY";
    String UNITY_COMMAND_GetRoleEulerAnglesY2 = "GetRoleEulerAnglesY2";

}
