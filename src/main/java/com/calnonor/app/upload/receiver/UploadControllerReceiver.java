/*
 * Turns control broadcasts into calls on an upload controller listener. For the action
 * "upload.action" it reads the JSON text in the "Upload_ExtraParameter" extra, parses it into an
 * UploadEntity_Broadcast and uses its function code to call start or cancel with the carried file,
 * or destroy. The listener is attached through setControllerListener; until then each command is
 * still parsed and logged but dropped.
 */
package com.calnonor.app.upload.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.upload.UploadReceiverDictionary;
import com.calnonor.app.upload.entity.UploadEntity_Broadcast;
import com.calnonor.app.upload.listener.UploadServiceControllerListener;
import com.calnonor.app.utils.StringUtil;

public class UploadControllerReceiver extends BroadcastReceiver implements UploadReceiverDictionary {
    private UploadServiceControllerListener controllerListener;

    public void setControllerListener(UploadServiceControllerListener controllerListener) {
        this.controllerListener = controllerListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (action.equals("upload.action")) {
            String data = intent.getStringExtra("Upload_ExtraParameter");
            LogManager.i(getClass().getSimpleName() + " get data : \n" + data);
            // The payload is parsed only when StringUtil.judgeJsonFormat returns 1; any other
            // result ends handling with no listener call.
            if (StringUtil.judgeJsonFormat(data) == 1) {
                //收到的json数据
                UploadEntity_Broadcast chatEntity_messageNotify = JSON.parseObject(data, UploadEntity_Broadcast.class);
                if (chatEntity_messageNotify == null) return;
                int functionType = chatEntity_messageNotify.getFunctionCode();
                // 1: start, 2: cancel, -1: destroy
                switch (functionType) {
                    // Any code other than 1, 2 or -1 matches no case, so that broadcast is ignored
                    // after being parsed.
                    case 1:
                        if (controllerListener != null)
                            controllerListener.start(chatEntity_messageNotify.getFileBeUpload());
                        break;
                    case 2:
                        if (controllerListener != null)
                            controllerListener.cancel(chatEntity_messageNotify.getFileBeUpload());
                        break;
                    case -1:
                        if (controllerListener != null)
                            controllerListener.destroy();
                        break;
                }
            }
        }
    }
}
