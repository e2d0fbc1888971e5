/*
 * Declares an empty class with no fields or methods.
 */
package com.calnonor.app.ui.adapter;

public class Adapter_ScriptEditor_UnityResource {
}
