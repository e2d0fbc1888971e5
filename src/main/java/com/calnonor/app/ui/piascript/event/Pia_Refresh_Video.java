/*
 * Carries a replacement list of game video responses for entering a game. The list is stored and
 * returned as the same reference.
 */
package com.calnonor.app.ui.piascript.event;

import com.calnonor.app.datamodel.PiaGameVideoResponse;

import java.util.List;

/**
 * 进入游戏；src路径换了
 */
public class Pia_Refresh_Video {

        private List<PiaGameVideoResponse> piaGameVideoResponses;

        public List<PiaGameVideoResponse> getPiaGameVideoResponses() {
                return piaGameVideoResponses;
        }

        public void setPiaGameVideoResponses(List<PiaGameVideoResponse> piaGameVideoResponses) {
                this.piaGameVideoResponses = piaGameVideoResponses;
        }
}
