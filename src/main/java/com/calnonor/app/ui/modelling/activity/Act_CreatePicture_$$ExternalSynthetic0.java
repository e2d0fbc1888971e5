/*
 * Declares an empty public class in this activity package, with no fields or methods.
 */
package com.calnonor.app.ui.modelling.activity;

public class Act_CreatePicture_$$ExternalSynthetic0 {
}
