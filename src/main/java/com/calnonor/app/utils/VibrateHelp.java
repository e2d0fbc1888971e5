/*
 * Declares an empty helper class with no fields or methods.
 */
package com.calnonor.app.utils;

public class VibrateHelp {

}
