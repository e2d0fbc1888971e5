/*
 * Declares an empty public class with no fields or methods.
 */
package com.calnonor.app.datamodel;

public class MediaStorage {
}
