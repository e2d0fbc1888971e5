/*
 * Holds two static helpers. One pads a numeric id string to at least four digits; the other plays
 * a sound resource once and frees its player when the sound ends.
 */
package com.calnonor.app.ui.piascript.utils;

import android.content.Context;
import android.media.MediaPlayer;

import java.text.NumberFormat;

public class NumberActionId {
    public static String modeActionId(String ActionModelId){
        NumberFormat numberFormat = NumberFormat.getNumberInstance() ;
        numberFormat.setMinimumIntegerDigits(4);
        numberFormat.setGroupingUsed(false);
        // Example: "7" becomes "0007", while "12345" stays "12345". Text that is not an integer
        // makes parseInt throw NumberFormatException.
        return numberFormat.format(Integer.parseInt(ActionModelId));
    }

    public static void PlayMusic(Context context ,int MusicId){
        MediaPlayer mediaPlayer = MediaPlayer.create(context,MusicId);
        if (mediaPlayer != null) { // create gives null when the sound cannot be prepared
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The player is released here because no other reference to it is kept once
                    // start has been called.
                    mp.release();
                }
            });
            mediaPlayer.start();
        }
    }
}
