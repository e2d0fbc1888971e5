/*
 * Response type that adds nothing to BaseHttpResponseEntity and declares no fields or methods.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;

public class Network_TheatreList_Response extends BaseHttpResponseEntity {
}
