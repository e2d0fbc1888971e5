/*
 * Empty subclass of the base response entity, adding no fields or methods.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;

public class Network_TheatreRoleCancelRole_Response extends BaseHttpResponseEntity {}
