/*
 * Switches the speaker of the GME voice engine on or off and logs both the requested switch state
 * and the speaker state read back afterwards.
 */
package com.calnonor.app.ui.piascript.utils;

import android.content.Context;

import com.gme.TMG.ITMGContext;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;

public class EnableSpeaker {
    private void enableSpeaker(Context context, boolean enable) {
        LogManager.i("收到的开关状态 "+enable);
        // enable为true时为开启，false为关闭
        ITMGContext instance = ITMGContext.GetInstance(context);
        instance.GetAudioCtrl().EnableSpeaker(enable);
        // The state is read through the instance for the application context, not the context
        // passed in.
        LogManager.i("扬声器状态"+ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().GetSpeakerState());
    }
}
