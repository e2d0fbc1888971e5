/*
 * Response type that adds no fields to the base response entity.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;

public class Network_FindActionTag_Response extends BaseHttpResponseEntity{
}
