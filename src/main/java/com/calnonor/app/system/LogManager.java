/*
 * Wraps android.util.Log with fixed tags in two styles. The topic methods, such as oss or
 * download, build the tag from the simple class name, the platform file separator and a topic.
 * That gives "LogManager/TAG_OSS_INFO" where the separator is "/", and these methods always log.
 * The level methods d, i, e, v and w use the full class name as the tag and log only while debug
 * is true. The auth, database, player, weather and ads methods add a topic to the full name and
 * ignore the flag.
 */
package com.calnonor.app.system;

import android.util.Log;

import java.io.File;

public class LogManager {

	/**
	 * This is a compile-time constant. Setting it to false silences only d, i, e, v and w, which
	 * UmengStatisticsTools uses for its completion messages, and leaves every topic method
	 * logging.
	 */
	public static final boolean debug = true;

	/**
	 * 调试日志
     */

	// 主页面栏目日志
	public static void mainTab(final String info){
		Log.i(LogManager.class.getSimpleName() + File.separator + "TAG_MAIN_TAB", info);
	}

	// OSS_INFO
	public static void oss(final String info){
		Log.i(LogManager.class.getSimpleName() + File.separator + "TAG_OSS_INFO", info);
	}

	// websocket
	public static void webSocket(final String info){
		Log.i(LogManager.class.getSimpleName() + File.separator + "TAG_WS_MESSAGE", info);
	}

	//通用Unity运行日志
	public static void unityJava(final String info){
		Log.i(LogManager.class.getSimpleName() + File.separator + "Unity", info);
	}
	
	// unity运行指令日志
	public static void unityCommand(final boolean isException , final String info){
		// The tag is the same either way; the flag only picks the error or the info level.
		if(isException){
			Log.e(LogManager.class.getSimpleName() + File.separator + "TAG_UNITY_COMMAND", info);
		}else{
			Log.i(LogManager.class.getSimpleName() + File.separator + "TAG_UNITY_COMMAND", info);
		}
	}

	// UnityActivity回调
	public static void unityCallback(final String info){
		Log.i(LogManager.class.getSimpleName() + File.separator + "TAG_UNITY_CALLBACK", info);
	}

	// 下载流程日志
	public static void download(final String info){
		Log.i(LogManager.class.getSimpleName() + File.separator + "TAG_DOWNLOAD", info);
	}

	/*
	 * 对于以下方法： 在调试模式中打印日志 在少量日志重要的方法中只有开启调试模式才显示日志
	 */

	public static void d(String debugInfo) {
		if (debug) {
			Log.d(LogManager.class.getName(), debugInfo);
		}
	}

	public static void i(String debugInfo) {
		if (debug) {
			Log.i(LogManager.class.getName(), debugInfo);
		}
	}

	public static void e(String debugInfo) {
		if (debug) {
			Log.e(LogManager.class.getName(), debugInfo);
		}
	}

	public static void v(String debugInfo) {
		if (debug) {
			Log.v(LogManager.class.getName(), debugInfo);
		}
	}

	public static void w(String debugInfo) {
		if (debug) {
			Log.w(LogManager.class.getName(), debugInfo);
		}
	}

    public static void auth(String debugInfo) {
        if (true) {
            Log.w(LogManager.class.getName() + File.separator + "AUTH", debugInfo);
        }
    }

	public static void database(String debugInfo) {
		if (true) {
			Log.w(LogManager.class.getName() + File.separator + "DATABASE", debugInfo);
		}
	}
	
	public static void player(String debugInfo) {
		if (true) {
			Log.i(LogManager.class.getName() + File.separator + "PLAYER", debugInfo);
		}
	}

    public static void weather(String debugInfo) {
        if (true) {
            Log.i(LogManager.class.getName() + File.separator + "WEATHER", debugInfo);
        }
    }

	public static void ads(String debugInfo) {
		if (true) {
			Log.d(LogManager.class.getName() + File.separator + "ADS", debugInfo);
		}
	}

}
