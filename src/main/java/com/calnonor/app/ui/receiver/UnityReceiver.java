/*
 * Receives broadcasts, logs each intent, reads a parcelable BaseIntent_CarryData from the
 * "INTENT_MODEL" extra and hands it to the MessageReceiver set through setMessageReceiver. If no
 * receiver is set yet, or the extra is absent, the broadcast is logged and dropped.
 */
package com.calnonor.app.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;

public class UnityReceiver extends BroadcastReceiver {

    private MessageReceiver messageReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogManager.i("UnityReceiver onReceive ::: "+intent);

        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");

        // Both checks are needed: the callback is optional and a broadcast may arrive without the
        // extra.
        if(messageReceiver!=null&&carryData!=null){
            messageReceiver.onMessage(carryData);
        }

    }

    public interface MessageReceiver{
        void onMessage(BaseIntent_CarryData msg);
    }

    public void setMessageReceiver(MessageReceiver msgReceiver){
        this.messageReceiver = msgReceiver;
    }
}
