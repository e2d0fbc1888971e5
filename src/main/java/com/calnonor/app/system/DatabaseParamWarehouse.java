/*
 * Names the two local database tables; each table-name constant is followed by its column names.
 */
package com.calnonor.app.system;

public interface DatabaseParamWarehouse {
	
	// 1 下载记录表
	String DB_NAME_Download_Record = "download_record";
	// 1.1 字段列表
	String FIELD_NAME_ID = "id";
	String FIELD_NAME_FILE_URL = "file_url";
	String FIELD_NAME_HASH_CODE = "hash_code";
	String FIELD_NAME_FILE_SIZE = "file_size";
	String FIELD_NAME_EDIT_TIME = "edit_time";
	String FIELD_NAME_FILE_NAME = "file_name";
	String FIELD_NAME_MD5 = "md5";

	// 2 Unity 任务记录表
	String DB_NAME_Unity_Rendering = "unity_rendering";
	// 2.1 字段列表
	String FIELD_NAME_UNITY_TheatreId = "theatre_id";
	/**
	 * Columns of the Unity rendering table carry the UNITY_ infix, while the download record
	 * columns above have none.
	 */
	String FIELD_NAME_UNITY_EnvModelId = "env_model_id";
	String FIELD_NAME_UNITY_PersonModelId = "person_model_id";
	String FIELD_NAME_UNITY_UnityFunctionType = "unity_function_type";
	String FIELD_NAME_UNITY_PlayedRole = "played_role";
	String FIELD_NAME_UNITY_UserId = "user_id";
	String FIELD_NAME_UNITY_UserToken = "user_token";
}
