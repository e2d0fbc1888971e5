/*
 * Holds app-wide constants: storage tags, network environment names, request-type and execute-mode
 * codes, account-type codes and a cache-destroy flag.
 */
package com.calnonor.app.system;

public class AppConstants {

	// 存储tag
	public static String VCOSER_VOICE_PATH = "VCVoicePath";
	public static String VCOSER_IMAGECACHE_PATH = "VCImageCachePath";

	// 网络环境
	public static String NETWORKSTATUS_TEST = "Test";
	public static String NETWORKSTATUS_FORMAL = "Pro";
	public static String NETWORKSTATUS_JOINTADJISTMENT = "Debug";

	// 网络请求类型
	public static final int REQUESTTYPE_POST = 9001;
	public static final int REQUESTTYPE_GET = 9002;
	public static final int REQUESTTYPE_PATCH = 9003;
	public static final int REQUESTTYPE_PUT = 9004;

	// 网络请求完成后的反馈执行
	public static final int EXECUTEMODE_INIT = 900; //初始化方式进入
	public static final int EXECUTEMODE_REFRESH = 900; //刷新式进入

	//是否需要销毁缓存
	public static boolean ISNEEDDESTROY = false;

	// 用户账号类型
	public static final int ACCOUNTMODE_ORIGINAL = 9030; // 原始类型
	public static final int ACCOUNTMODE_2019JUN = 9031; // 2019年6月改版之后

	/**
	 * DevelopmentTools reads the properties value stored under this key once, when its class
	 * loads, to decide whether development mode is on.
	 */
	public static final String DEV_Properties_Key = "DevelopmentMode"; // 配置文件中开发模式的key
}
