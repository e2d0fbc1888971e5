/*
 * A fieldless request entity whose constructor only sets the inherited message code to the
 * sticker-list path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectStickersList extends BaseHttpRequestEntity {
    public Network_SelectStickersList(){
        setMsgCode("/auth/V1.8.5/emoji/selectStickersList");
    }
}
