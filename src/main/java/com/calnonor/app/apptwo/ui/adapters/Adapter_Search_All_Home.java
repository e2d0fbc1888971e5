/*
 * Declares an empty class with no fields or methods, so it adds no behaviour of its own.
 */
package com.calnonor.app.apptwo.ui.adapters;

public class Adapter_Search_All_Home {
}
