/*
 * Carries the data used when entering the game page: the game video list, which game it is, the
 * sub-drama ID of the section and the section position to start from. It has the same fields as
 * the end-of-game event except the drama ID, and it does no validation or copying.
 */
package com.calnonor.app.ui.piascript.event;

import com.calnonor.app.datamodel.PiaGameVideoResponse;

import java.util.List;

/**
 * 进入游戏页面的数据事件
 */
public class Pia_Game_Event {

        private List<PiaGameVideoResponse> piaGameVideoResponseList;//游戏集合

        private int piaGame;//第几个游戏

        /**
         * Boxed, so null means it was never set; the int fields below default to 0 instead.
         */
        private Long piaSubDramaId;//根据每小节剧本不同的ID

        private int onCheckedPosition;//第几个小节出发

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
