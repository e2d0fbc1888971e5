/*
 * Request for the seenVideo path, carrying a sub drama id and a game video id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SeenVideo extends BaseHttpRequestEntity {
    /**
     * Both ids are boxed Long, so each is null rather than 0 until its setter runs.
     */
    private Long piaSubDramaId;
    private Long piaGameVideoId;

    public Network_SeenVideo() {
        setMsgCode("/auth/V1.8.0/piaGame/seenVideo");
    }

    public Long getPiaSubDramaId() {
        return piaSubDramaId;
    }

    public void setPiaSubDramaId(Long piaSubDramaId) {
        this.piaSubDramaId = piaSubDramaId;
    }

    public Long getPiaGameVideoId() {
        return piaGameVideoId;
    }

    public void setPiaGameVideoId(Long piaGameVideoId) {
        this.piaGameVideoId = piaGameVideoId;
    }
}
