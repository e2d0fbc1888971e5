/*
 * Maps file kinds to numeric codes grouped by hundreds: 100 for any file, 2xx for images, 3xx for
 * audio and 4xx for video. In each group, x00 names the whole group and the higher codes name
 * single formats, each paired with its dot-prefixed extension.
 */
package com.calnonor.app.system;

public interface FileParamWarehouse extends ParamWarehouse{
	
	/**
	 * 文件扩展名代号
	 * */	
	// 1. 任意文件
	int FILE_EXTENSION_CODE_FILE = 100;
	String FILE_EXTENSION_NAME_FILE = "";
	// 2. 图片文件集
	int FILE_EXTENSION_CODE_IMAGE = 200;
	int FILE_EXTENSION_CODE_PNG = 201;
	String FILE_EXTENSION_NAME_PNG = ".png";
	int FILE_EXTENSION_CODE_JPG = 202;
	String FILE_EXTENSION_NAME_JPG = ".jpg";
	int FILE_EXTENSION_CODE_GIF = 203;
	String FILE_EXTENSION_NAME_GIF = ".gif";

	// 3. 音频文件集
	int FILE_EXTENSION_CODE_VOICE = 300;
	int FILE_EXTENSION_CODE_WAV = 301;
	String FILE_EXTENSION_NAME_WAV = ".wav";
	int FILE_EXTENSION_CODE_MP3 = 302;
	String FILE_EXTENSION_NAME_MP3 = ".mp3";

	// 4. 视频文件集
	int FILE_EXTENSION_CODE_VIDEO = 400;
	int FILE_EXTENSION_CODE_MP4 = 401;
	String FILE_EXTENSION_NAME_MP4 = ".mp4";

}
