/*
 * Holds the string constants that an upload service and its receivers share: one Intent extra key
 * and two broadcast action names.
 */
package com.calnonor.app.upload;

/**
 * 主要是定义了上传服务发送广播
 * 时需要用到的消息标志
 */
public interface UploadReceiverDictionary {

    /**
     * 下面是用来传递消息的标志
     * 注意需要将其放入到Intent里面
     * */
    //需要上传的文件
    String TAG_Receiver_Upload_Extra_Parameter = "Upload_ExtraParameter";
    String TAG_Receiver_Action_Upload = "upload.action";
    String TAG_Receiver_UI_Upload = "upload.ui";

}
