package com.calnonor.app.system;

/**
 * Request codes passed to startActivityForResult must fit in 16 bits; every code here is at most
 * 9999.
 */
public interface ParamWarehouse {
	String TAG_STARTUP = "VCOSER_FIRSTSTARTUP";

	String PARAM_DATA = "data";
	String PARAM_GOALTAB = "goaltab";

	String VIDEO_URL = "http://vfx.mtime.cn/Video/2019/02/04/mp4/190204084208765161.mp4";


	//登录授权请求码
	int CAll_NORMAL_LOGIN = 1000;
	/**
	 * In milliseconds: 20000 ms = 20 s.
	 */
	long TIMEOUT_DURATION_WebView = 20000;// 20秒

	/**
	 * Intent协议
	 * */
	String APP_PACKAGE = "com.calnonor.app.ui.activity.";// APP_Package
	int INTENT_ADDPART = 1105;
	/**
	 * Negative value marks labels kept only on the client, apart from the server types 0 to 4.
	 */
	int LABELS_EDIT_TYPE_LOCAL = -1;// 客户端本地
	int LABELS_EDIT_TYPE_USER = 0;//编辑(新增)账号标签
	int LABELS_EDIT_TYPE_PLAY = 1;//编辑(新增)剧幕标签
	int LABELS_EDIT_TYPE_VIDEO = 2;//编辑(新增)视频标签
	int LABELS_EDIT_TYPE_ACTION = 3;//编辑(新增)动作标签
	int LABELS_EDIT_TYPE_PROP = 4;//编辑(新增)道具标签

	int CALL_SYSTEM_LOGOUT = 1190; // 跳转登录
	int CALL_SYSTEM_GOBACK_HOMEPAGE = 1191; // 返回主页

	/** 登录 Intent的RequestCode（用于跳转不同的登录界面，结果通知无差别）*/
	int INTENT_RequestCode_Login = 1010;

	/** 退出登录 Intent的RequestCode*/
	int INTENT_RequestCode_Logout = 1020;

	/** 登录 Intent的ResultCode（成功）*/
	int INTENT_ResultCode_LoginSuccess = 1011;

	/** 登录 Intent的ResultCode（放弃）*/
	int INTENT_ResultCode_GiveUp = 1013;

	/** 登录 Intent的ResultCode（失败）*/
	int INTENT_ResultCode_LoginFail = 1012;

	/** 读写权限请求码 */
	int INTENT_PERMISSION_REQUEST_CODE = 7000;

	/**
	 * Gender codes are 10, 20 and 30, not 0 to 2, and unknown is the highest.
	 */
	int GENDER_UNKNOWN = 30;// 性别 未知

	int GENDER_MALE = 10; // 性别 男

	int GENDER_FEMALE = 20; // 性别 女

	/** 排序升序 */
	int SORT_ASC = 1;

	/** 排序降序 */
	int SORT_DESC = 0;

	// 引导语音路径
	String STR_GUIDE_VOICE_PATH = "guide_voice/";

	// 正则
	String STR_REGEX = "^[0-9]+$";

	/** 调用系统摄像头的RequestCode */
	int INTENT_RequestCode_CallPhotograph = 7001;

	/** 调用系统相册的RequestCode */
	int INTENT_RequestCode_CallAlbum = 7002;

	/** 获取权限的Intent中，仍返回原界面的key **/
	String INTENT_MODEL = "INTENT_MODEL";

	/** 手机号码长度 */
	int PHONE_NUMBER_LENGTH = 11;

	/** 消息来源他人 */
	int MESSAGE_SOURCE_OTHER = 0;
	/** 消息来源自己 */
	int MESSAGE_SOURCE_ME = 1;
	/** 消息来源系统 */
	int MESSAGE_SOURCE_SYSTEM = 2;
	/** 消息来源隐藏 */
	int MESSAGE_SOURCE_HIDDEN = -1;

	/** 消息种类 剧本 */
	int MESSAGE_TYPE_SCRIPT = 10;
	/** 消息种类 文字聊天 */
	int MESSAGE_TYPE_CHAT = 20;
	/** 消息种类 加入聊天室 */
	int MESSAGE_TYPE_JOIN = 30;
	/** 消息种类 退出聊天室 */
	int MESSAGE_TYPE_EXIT = 40;
	/** 消息种类 进场动画 */
	int MESSAGE_TYPE_IN = 50;
	/** 消息种类 出场动画 */
	int MESSAGE_TYPE_OUT = 60;
	/** 消息种类 进入小黑屋 */
	int MESSAGE_TYPE_BLACK = 70;
	/** 消息种类 锁剧院 */
	int MESSAGE_TYPE_LOCK = 80;
	/** 消息种类 开始播放 */
	int MESSAGE_TYPE_ONPLAY = 90;
	/** 消息种类 播放结束 */
	int MESSAGE_TYPE_ONFINISH = 100;
	/** 消息种类 踢出剧院 */
	int MESSAGE_TYPE_ONKICK = 110;
	/** 消息种类  强制刷新*/
	int MESSAGE_TYPE_REFRESH = 9999;

	/**
	 * 隐私协议声明Key
	 */
	String PRIVACY_NOTIFY_STATUS = "PrivacyNotify";

	/**
	 * 首次启动标记
	 */
    String SIGN_FirstTimeStart = "firstTimeStart";

	/**
	 * TabHost切换请求码
	 */
	int INTENT_UNITY_POSTS_EDIT = 3335;
	/**
	 * TabHost切换请求码
	 */
	int INTENT_CreatePosts_GetReady = 3333;
	/**
	 * Request codes in this group step by 10 from 3333.
	 */
	int INTENT_UpdateVlog_Again = 3343;
	int INTENT_UpdateVlogComment_Again = 3353;

	int INTENT_REQUESTCODE_CREATEPOSTS_COMPLETED = 4001;
	int Intent_RequestCode_EasyCreate_Topic = 4004;
	/**
	 * TabHost切换的Tab类型
	 */
	String INTENT_TABHOST_ToAppointTab_toMyAccount = "toMyAccount"; //跳转到我的页面
	String INTENT_TABHOST_ToAppointTab_toDiscoveryPage = "toDiscoveryPage"; //跳转到发现页面
	String INTENT_TABHOST_ToAppointTab_toHomePage = "toHomePage"; //跳转到主页面

	/**
	 * 圈子相关参数
	 */
	int FRAG_TAB_HOMEPAGE = 0;// 主页-首页
	int FRAG_TAB_SCRIPT = 1; // 主页-资讯
	int FRAG_TAB_MINE = 2; // 主页-我的

	int FRAG_GROUP_IM = 111; // 主页-集团-即时聊天室
	int FRAG_GROUP_STORY = 112; // 主页-集团-剧场
	int FRAG_GROUP_ROLES = 113; // 主页-集团-演员罗列
	int GROUP_DETAIL_FRAG_TAB_IM = 0; // 主页-集团-即时聊天室
	int GROUP_DETAIL_FRAG_TAB_STORY = 1; // 主页-集团-剧场
	int GROUP_DETAIL_FRAG_TAB_ROLES = 2; // 主页-集团-演员罗列
	/**
	 * 集团管理相关
	 */
	int INTENT_RequestCode_Legion_Setting = 3400;

	int INTENT_RequestCode_Legion_Dismiss = 3499;

	/**
	 * 剧院管理相关
	 */
	int INTENT_RequestCode_CreateTheatre = 2000; //创建剧院请求
	int INTENT_RequestCode_OpenTheatre = 2001; //开启剧院

	int INTENT_RequestCode_EditTheatre = 3000;//创建剧院编辑请求

	int INTENT_RequestCode_Startup_ScriptEditor = 3003;//启动剧本编辑

	// 编辑（新增）标签
	int INTENT_RequestCode_AddLabel = 3010; //房间标签请求
	int INTENT_ResultCode_AddLabel = 3011; //房间标签结果

	int INTENT_RequestCode_Dubbing = 5500;
	int INTENT_RequestCode_Dubbing_Completed = 5501;// 合成配音结果

	int INTENT_RequestCode_Recharge = 7788; // 呼起充值

}
