/*
 * An empty class: no fields, no methods, no base class named.
 */
package com.calnonor.app.networkutils.networkmodel;

public class Network_HomeHotWorks_Response {
}
