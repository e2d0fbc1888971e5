/*
 * Declares no fields or methods, so it holds no response data of its own.
 */
package com.calnonor.app.networkutils.networkmodel;

public class Network_RemoveLabel_Response {
}
