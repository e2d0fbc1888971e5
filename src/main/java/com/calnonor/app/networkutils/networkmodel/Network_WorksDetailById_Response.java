/*
 * Empty class with no fields or methods, so it carries no response data.
 */
package com.calnonor.app.networkutils.networkmodel;

public class Network_WorksDetailById_Response {
}
