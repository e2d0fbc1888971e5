/*
 * Carries the state for showing the player choice dialog: whether the dialog should appear, a seen
 * flag, and the same game list, game index, sub-drama ID and section position as the game events.
 * No field depends on another.
 */
package com.calnonor.app.ui.piascript.event;

import com.calnonor.app.datamodel.PiaGameVideoResponse;

import java.util.List;

/**
 *玩家选择（友情）
 */
public class Pia_Game_Show_DialogEvent {

        /**
         * The boolean fields use the isX()/setX() accessor pattern, so this field is read with
         * isSeen() and written with setSeen().
         */
        private boolean isSeen;

        private Long piaSubDramaId;//根据每小节剧本不同的ID

        private int onCheckedPosition;//第几个小节出发

        /**
         * A primitive boolean, so the dialog is off by default until setShowDialog(true) is
         * called.
         */
        private boolean isShowDialog;//是否显示选择弹框

        private int piaGame;//第几个游戏

        private List<PiaGameVideoResponse> piaGameVideoResponseList;//游戏集合

        public boolean isSeen() {
                return isSeen;
        }

        public void setSeen(boolean seen) {
                isSeen = seen;
        }

        public boolean isShowDialog() {
                return isShowDialog;
        }

        public void setShowDialog(boolean showDialog) {
                isShowDialog = showDialog;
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
