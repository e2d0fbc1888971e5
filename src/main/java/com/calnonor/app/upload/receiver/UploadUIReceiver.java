/*
 * Listens for "upload.ui" broadcasts and, when the "Upload_ExtraParameter" extra holds JSON that
 * parses into an OSS_Local_FileBeUpload, calls onStart on the listener given at construction.
 * Other actions, payloads that fail the format check and a null parse result call nothing.
 */
package com.calnonor.app.upload.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.upload.UploadReceiverDictionary;
import com.calnonor.app.upload.listener.UploadServiceUIListener;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.StringUtil;

public class UploadUIReceiver extends BroadcastReceiver implements UploadReceiverDictionary {

    private final UploadServiceUIListener uiListener;

    public UploadUIReceiver(UploadServiceUIListener uiListener) {
        this.uiListener=uiListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (action.equals("upload.ui")) {
            String data = intent.getStringExtra("Upload_ExtraParameter");
            LogManager.i(getClass().getSimpleName() + " get data : \n" + data);
            if (StringUtil.judgeJsonFormat(data) == 1) {
                //收到的json数据
                OSS_Local_FileBeUpload fileBeUpload = JSON.parseObject(data, OSS_Local_FileBeUpload.class);
                // The parsed object only decides whether onStart runs; onStart takes no arguments,
                // so none of its fields reach the listener.
                if (fileBeUpload == null) return;
                if (uiListener != null)
                    uiListener.onStart();
            }
        }
    }
}
