/*
 * Response type that adds nothing to its BaseHttpResponseEntity parent.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;

public class Network_ScriptTotalRecordForMe_Response extends BaseHttpResponseEntity {
}
