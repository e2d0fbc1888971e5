/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.calnonor.app.networkutils.networkmodel;

public class Network_AddLabel_Response {
}
