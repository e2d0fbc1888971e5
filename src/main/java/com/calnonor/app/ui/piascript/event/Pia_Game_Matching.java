/*
 * Holds one int result of game matching; the meaning of each value is not defined here.
 */
package com.calnonor.app.ui.piascript.event;

/**
 *游戏匹配情况
 *
 */
public class Pia_Game_Matching {

        private int matchingResult;

        public int getMatchingResult() {
                return matchingResult;
        }

        public void setMatchingResult(int matchingResult) {
                this.matchingResult = matchingResult;
        }
}
