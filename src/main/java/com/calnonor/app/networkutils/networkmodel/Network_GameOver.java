/*
 * Request with no fields of its own: the constructor only sets the game-over auth endpoint path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GameOver extends BaseHttpRequestEntity {



    public Network_GameOver() {
        setMsgCode("/auth/V1.8.0/piaGame/gameOver");
    }
}
