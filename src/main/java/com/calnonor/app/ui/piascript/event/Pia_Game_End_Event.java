/*
 * Carries the state needed to move on to the next stage once a game ends: the drama ID, the game
 * video list, the current game index, the per-section sub-drama ID and the section position to
 * start from. It is a plain mutable holder with no validation, and the getter hands back the
 * stored list reference itself, so a receiver that changes the list also changes the sender's
 * list.
 */
package com.calnonor.app.ui.piascript.event;

import com.calnonor.app.datamodel.PiaGameVideoResponse;

import java.util.List;

/**
 *接收结束游戏自动开始下一个环节
 */
public class Pia_Game_End_Event {

        /**
         * A boxed Long, so it reads as null until it is set, unlike the int fields.
         */
        private Long piaDramaId;//剧本ID

        private List<PiaGameVideoResponse> piaGameVideoResponseList;//游戏集合

        /**
         * An int field, so it is 0 when never set; nothing checks it against the size of the video
         * list.
         */
        private int piaGame;//第几个游戏

        private Long piaSubDramaId;//根据每小节剧本不同的ID

        private int onCheckedPosition;//第几个小节出发

        public Long getPiaDramaId() {
                return piaDramaId;
        }

        public void setPiaDramaId(Long piaDramaId) {
                this.piaDramaId = piaDramaId;
        }

        public List<PiaGameVideoResponse> getPiaGameVideoResponseList() {
                return piaGameVideoResponseList;
        }

        public void setPiaGameVideoResponseList(List<PiaGameVideoResponse> piaGameVideoResponseList) {
                this.piaGameVideoResponseList = piaGameVideoResponseList;
        }

        public Long getPiaSubDramaId() {
                return piaSubDramaId;
        }

        public void setPiaSubDramaId(Long piaSubDramaId) {
                this.piaSubDramaId = piaSubDramaId;
        }

        public int getOnCheckedPosition() {
                return onCheckedPosition;
        }

        public void setOnCheckedPosition(int onCheckedPosition) {
                this.onCheckedPosition = onCheckedPosition;
        }

        public int getPiaGame() {
                return piaGame;
        }

        public void setPiaGame(int piaGame) {
                this.piaGame = piaGame;
        }
}
