/*
 * Turns "download.action" broadcasts into DownloadControllerListener calls. onReceive reads the
 * ExtraParameter string extra, checks it with StringUtil.judgeJsonFormat, parses it into
 * DownloadEntity_Broadcast with fastjson, then dispatches on the function code and then on the
 * task type. The listener must be set through setControllerListener before broadcasts arrive;
 * while it is null, each message is logged and then dropped.
 */
package com.calnonor.app.download.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.download.ReceiverDictionary;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.download.listener.DownloadControllerListener;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

public class DownloadControllerReceiver extends BroadcastReceiver implements ReceiverDictionary {

    /**
     * Holds a single listener; a later setter call replaces it, and every dispatch checks it for
     * null.
     */
    private DownloadControllerListener controllerListener;

    public void setControllerListener(DownloadControllerListener controllerListener) {
        this.controllerListener = controllerListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent!=null&&intent.getAction().equals("download.action")){
            String ExtraParameter = intent.getStringExtra("ExtraParameter");
            LogManager.i(getClass().getSimpleName()+" get data : \n"+ExtraParameter);
            // Parsing only happens when judgeJsonFormat returns exactly 1; any other result
            // discards the message after the log line above.
            if(StringUtil.judgeJsonFormat(ExtraParameter)==1){
                DownloadEntity_Broadcast controller_broadcast = JSON.parseObject(ExtraParameter,DownloadEntity_Broadcast.class);
                if(controller_broadcast!=null){
                    LogManager.i(getClass().getSimpleName()+" turn entity : \n"+JSON.toJSONString(controller_broadcast));
                    // 6000: task search request
                    if(controller_broadcast.getFunctionCode()==6000){
                        if(controllerListener!=null){
                            controllerListener.onCheck();
                        }
                    }else{
                        // Function code 6000 is checked first, so a message with code 6000 and
                        // task type 6501 calls onCheck and never onStart; any other function code
                        // falls through to this switch.
                        switch (controller_broadcast.getTask_type()){
                            // Only init, start, search, cancel, pause, destroy and release are
                            // handled; a task type such as 6502 or 6504, which only the UI
                            // receiver knows, matches no case and is dropped.
                            case 6499: // init
                                if(controllerListener!=null){
                                    controllerListener.onInit();
                                }
                                break;
                            case 6501: // start
                                if(controllerListener!=null){
                                    // Only start, cancel and pause pass the parsed message on; the
                                    // other callbacks get nothing from it.
                                    controllerListener.onStart(controller_broadcast);
                                }
                                break;
                            // Task type 6500 leads to the same onCheck as function code 6000, so
                            // both forms of a search request behave alike.
                            case 6500: // search
                                if(controllerListener!=null){
                                    controllerListener.onCheck();
                                }
                                break;
                            case 6505: // cancel
                                if(controllerListener!=null){
                                    controllerListener.onCancel(controller_broadcast);
                                }
                                break;
                            case 6503: // pause
                                if(controllerListener!=null){
                                    controllerListener.onPause(controller_broadcast);
                                }
                                break;
                            case 6999: // destroy
                                if(controllerListener!=null){
                                    controllerListener.onDestroy();
                                }
                                break;
                            case 6506: // release
                                if(controllerListener!=null){
                                    controllerListener.onRelease();
                                }
                                break;
                        }
                    }
                }
            }
        }
    }
}
