/*
 * Declares video script callbacks for adding at an index and for selecting an entry with its type
 * and a background flag.
 */
package com.calnonor.app.ui.callback;

import com.calnonor.app.datamodel.Entity_VideoScript;

public interface VideoScriptSelectedCallback {

    void onAdd(int index,boolean _yn);

    void onSelected(int position,Entity_VideoScript entity_videoScript,int type, boolean backgroundSelected);
}
