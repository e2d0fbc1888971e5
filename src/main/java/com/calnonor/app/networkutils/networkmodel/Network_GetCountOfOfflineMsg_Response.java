/*
 * Empty response type that adds nothing to BaseHttpResponseEntity, so all of its data sits in that
 * base.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;

public class Network_GetCountOfOfflineMsg_Response extends BaseHttpResponseEntity {
}
