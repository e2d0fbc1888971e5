/*
 * Declares no fields, methods or superclass beyond Object, so instances hold no data.
 */
package com.calnonor.app.networkutils.networkmodel;

public class Network_LabelStore_Response {
}
