/*
 * Declares five editor action callbacks, each taking no arguments and returning a boolean.
 */
package com.calnonor.app.ui.callback;

public interface Unity_ScriptFunctionEditor_Callback {
    boolean onAction();

    boolean onDubbing();

    boolean onAside();

    boolean onLines();

    boolean onDelete();
}
