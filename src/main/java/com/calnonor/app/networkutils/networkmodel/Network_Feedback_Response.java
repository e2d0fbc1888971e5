/*
 * Empty response type with no fields and no superclass other than Object.
 */
package com.calnonor.app.networkutils.networkmodel;

public class Network_Feedback_Response{
}
