/*
 * Bridges the room label dialog to the settings dialog reached through EditRoomCallback's
 * activity: a chosen label's text and code are copied into it, skipped when the label or that
 * dialog is null; dismissal does nothing.
 */
package com.calnonor.app.ui.unity.room.activity;

import com.calnonor.app.datamodel.Entity_RoomType;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Unity_Room_Label;

class LabelSelectListener implements Dialog_Unity_Room_Label.OnItemCloseListener {

    final  EditRoomCallback editCallback;

    LabelSelectListener(EditRoomCallback callback){
        editCallback = callback;
    }

    @Override
    public void selectAction(Entity_RoomType entity) {
        if (entity != null && editCallback.activity.dialog_Live_SettingRoom != null) {
            editCallback.activity.dialog_Live_SettingRoom.setLabel(entity.getMsg(), entity.getCode());
        }
    }

    @Override
    public void disMiss() {

    }
}
