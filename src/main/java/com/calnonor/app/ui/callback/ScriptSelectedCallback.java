/*
 * Declares script-picker callbacks for loading history, choosing a script with its chapter index
 * and expand flag, and adding a new script.
 */
package com.calnonor.app.ui.callback;

import com.calnonor.app.datamodel.Entity_TheatreScript;

/**
 * 剧本选择回调
 */
public interface ScriptSelectedCallback {

    void onHistoryLoad();

    void onChooseScript(int indexChapter, Entity_TheatreScript script,boolean isExpand);

    void onAddNewScript();

}
