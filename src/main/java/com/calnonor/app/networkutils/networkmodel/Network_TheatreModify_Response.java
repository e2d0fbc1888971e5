/*
 * Response type with no members of its own; it inherits everything from BaseHttpResponseEntity.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;

public class Network_TheatreModify_Response extends BaseHttpResponseEntity {
}
