/*
 * Empty response type that adds nothing to the inherited response entity.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;

public class Network_FindEmojiList_Response extends BaseHttpResponseEntity {
    public Network_FindEmojiList_Response() {

    }

}
