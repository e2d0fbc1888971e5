/*
 * Shared constants: string keys for passing values between screens, and int request and result
 * codes. Act_DialogActivity uses CHAT_INFO as the intent-extra key for the ChatInfo it hands to
 * Act_EnterRoom.
 */
package com.calnonor.app;

public class Constants {

    /*****************************************************************
     * 微信相关
     *****************************************************************
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /*****************************************************************
     * request, result code
     *****************************************************************
     */
    public static final int TEST_LOCAL_NOTIFICATION = 1;
    /**
     * The TEST_ codes take the distinct values 1 to 6.
     */
    public static final int TEST_NOTIFICATION = 2;
    public static final int TEST_SET_TAG = 3;
    public static final int TEST_DEL_TAG = 4;
    public static final int TEST_SET_ACCOUNT = 5;
    public static final int TEST_DEL_ACCOUNT = 6;
    /**
     * Has the same value, 1, as TEST_LOCAL_NOTIFICATION, so the value alone does not tell the two
     * apart.
     */
    public static final int PERMISSIONS_REQUEST_STORAGE = 1;

    /*****************************************************************
     * key, 传参数的key
     *****************************************************************
     */
    public static final String USERINFO = "userInfo";
    /**
     * Parameter keys; a value stored under one of these must be read back with the same constant.
     */
    public static final String AUTO_LOGIN = "auto_login";
    public static final String ACCOUNT = "account";
    public static final String PWD = "password";
    public static final String LOGOUT = "logout";
    public static final String ROOM = "room";
    public static final String ICON_URL = "icon_url";
    public static final String IS_OFFLINE_PUSH_JUMP = "is_offline_push";
    public static final String LOCAL_NOTIFICATION_TITLE = "localtest";
    public static final String TEST_TAG_NAME = "DiagnosisTag";

    /*****************************************************************
     * 参数key(uikit)
     *****************************************************************
     */
    public static final String CHAT_INFO = "chatInfo";
    /**
     * Keys for values passed to the chat UI; CHAT_INFO carries the ChatInfo for a conversation.
     */
    public static final String CALL_MODEL = "callModel";

    /*****************************************************************
     * ShowMsgActivity key
     *****************************************************************
     */
    public static class ShowMsgActivity {
        /**
         * Keys for the title, message and thumbnail data handed to ShowMsgActivity.
         */
        public static final String STitle = "showmsg_title";
        public static final String SMessage = "showmsg_message";
        public static final String BAThumbData = "showmsg_thumb_data";
    }

}
