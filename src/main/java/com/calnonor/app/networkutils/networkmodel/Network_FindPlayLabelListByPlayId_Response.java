/*
 * Empty class that, unlike the other response types here, extends no base entity.
 */
package com.calnonor.app.networkutils.networkmodel;

public class Network_FindPlayLabelListByPlayId_Response {
}
