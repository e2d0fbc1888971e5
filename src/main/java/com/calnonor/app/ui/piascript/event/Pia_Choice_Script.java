/*
 * Holds a drama ID and its detail object as two separate mutable fields; nothing keeps them in
 * step, so a sender must set both when a receiver reads both.
 */
package com.calnonor.app.ui.piascript.event;

import com.calnonor.app.datamodel.Network_PiaDramaDetail;

/**
    户主参加的游戏ID
*/
public class Pia_Choice_Script {

        private Long piaDramaId;

        private Network_PiaDramaDetail piaDramaDetail;

        public Long getPiaDramaId() {
                return piaDramaId;
        }

        public void setPiaDramaId(Long piaDramaId) {
                this.piaDramaId = piaDramaId;
        }

        public Network_PiaDramaDetail getPiaDramaDetail() {
                return piaDramaDetail;
        }

        public void setPiaDramaDetail(Network_PiaDramaDetail piaDramaDetail) {
                this.piaDramaDetail = piaDramaDetail;
        }
}
