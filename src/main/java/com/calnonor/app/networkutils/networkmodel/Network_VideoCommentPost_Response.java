/*
 * Adds nothing to BaseHttpResponseEntity; it only gives the comment-post response its own type.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;

public class Network_VideoCommentPost_Response extends BaseHttpResponseEntity {
}
