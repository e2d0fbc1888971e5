/*
 * Reads the OSS site name, endpoint and bucket from VCApplication's access bucket when this
 * interface is initialized. The application instance must be ready at that point, and the strings
 * stay fixed afterwards. The int scene codes are compile-time constants, so reading them does not
 * trigger that initialization.
 */
package com.calnonor.app.system;

public interface OssParamWarehouse extends ParamWarehouse{


	/** OSS连接字符串*/
	String OSS_Start_Str = VCApplication.getInstance().getAccessBucket().getSiteName();
	/** OSS_ENDPOINT*/
	String OSS_ENDPOINT = VCApplication.getInstance().getAccessBucket().getEndpoint();
	/** 上传功能使用的Buket*/
	String BUCKET_TEST_NAME = VCApplication.getInstance().getAccessBucket().getBucketName();

	String BUCKET_NAME = VCApplication.getInstance().getAccessBucket().getBucketName();

	/**
	 * 不需要修改的参数
	 */
	// 代码定义的文件处理规则，如果没对应上，不上传OSS
	// 头像照片
	int FUNCTION_SCENE_UserHeadIcon = 100;
	// 剧院照片
	int FUNCTION_SCENE_Theatre_Covers = 400;
	// 剧幕照片
	int FUNCTION_SCENE_Videos = 200;
	// 剧幕封面
	int FUNCTION_SCENE_Video_Covers = 300;
	// 剧本封面
	int FUNCTION_SCENE_ScriptCovers = 500;
	// 配音
	int FUNCTION_SCENE_Voices = 600;
	// 剧幕的录屏
	int FUNCTION_SCENE_StandUrl = 700;
	// 跳舞动作
	int FUNCTION_SCENE_Action = 800;
}
