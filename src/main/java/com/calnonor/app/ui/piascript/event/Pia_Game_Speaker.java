/*
 * Holds one on/off flag for the speaker, false until set.
 */
package com.calnonor.app.ui.piascript.event;

/**
 * 扬声器
 */
public class Pia_Game_Speaker {

        private boolean isSpeaker;


        public boolean isSpeaker() {
                return isSpeaker;
        }

        public void setSpeaker(boolean speaker) {
                isSpeaker = speaker;
        }
}
