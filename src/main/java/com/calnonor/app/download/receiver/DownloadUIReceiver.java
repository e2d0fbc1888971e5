/*
 * Turns "download.ui" broadcasts into DownloadUIListener calls. Like the controller receiver,
 * onReceive reads the ExtraParameter extra, requires StringUtil.judgeJsonFormat to return 1, and
 * parses it with fastjson. It then branches in two levels: first on the function code and, only
 * for code 0, on the task type. With no listener set, messages are logged and dropped.
 */
package com.calnonor.app.download.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.download.ReceiverDictionary;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.download.listener.DownloadUIListener;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

public class DownloadUIReceiver extends BroadcastReceiver implements ReceiverDictionary {
    private DownloadUIListener uiListener;

    public void setUiListener(DownloadUIListener uiListener) {
        this.uiListener = uiListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This action differs from the controller receiver's, so commands and UI updates arrive on
        // separate broadcast actions.
        if(intent!=null&&intent.getAction().equals("download.ui")){
            String ExtraParameter = intent.getStringExtra("ExtraParameter");
            LogManager.i("DownloadUIReceiver get data : \n"+ExtraParameter);
            if(StringUtil.judgeJsonFormat(ExtraParameter)==1){
                DownloadEntity_Broadcast ui_broadcast = JSON.parseObject(ExtraParameter,DownloadEntity_Broadcast.class);
                if(ui_broadcast!=null){
                    LogManager.i("DownloadUIReceiver turn entity \n"+JSONObject.toJSONString(ui_broadcast));
                    int mFunctionCode = ui_broadcast.getFunctionCode();
                    // Only function codes 0 and 1 are handled; any other value, including the 6000
                    // the controller receiver uses for search, reaches no case and nothing is
                    // called.
                    switch (mFunctionCode){
                        case 1: // function transfer
                            if(uiListener!=null){
                                // The code passed here is always 1 at this point.
                                uiListener.onFunction(mFunctionCode,ui_broadcast);
                            }
                            break;
                        case 0: // task state transfer
                            // Example: functionCode 0 with task_type 6502 calls onProgress, while
                            // the same task_type with functionCode 1 calls onFunction instead and
                            // never onProgress.
                            switch (ui_broadcast.getTask_type()){
                                case 6501: // start
                                    if(uiListener!=null){
                                        uiListener.onStart(ui_broadcast);
                                    }
                                    break;
                                case 6505: // cancel
                                    if(uiListener!=null){
                                        uiListener.onCancel(ui_broadcast);
                                    }
                                    break;
                                case 6503: // pause
                                    if(uiListener!=null){
                                        uiListener.onPause(ui_broadcast);
                                    }
                                    break;
                                case 6502: // progress
                                    if(uiListener!=null){
                                        uiListener.onProgress(ui_broadcast);
                                    }
                                    break;
                                case 6504: // complete
                                    if(uiListener!=null){
                                        uiListener.onComplete(ui_broadcast);
                                    }
                                    break;
                                case 6506: // release
                                    if(uiListener!=null){
                                        // onRelease is the one state callback that gets no
                                        // message, so any task id in a release update is not
                                        // passed on.
                                        uiListener.onRelease();
                                    }
                                    break;
                            }
                            // This break keeps code 0 from falling into any later case; unknown
                            // task types end here with no call.
                            break;
                    }
                }
            }
        }
    }
}
