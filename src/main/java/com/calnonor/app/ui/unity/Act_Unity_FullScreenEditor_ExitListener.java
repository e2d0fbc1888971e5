/*
 * The exit decision reads package-visible fields of the full-screen editor directly instead of
 * receiving them as arguments. Each navigating path first needs resetAll to return true, and on
 * false the editor stays as it is. Within types 200 and 300, the vlog-update flag is checked
 * first; after it comes whether a role is being edited and then its modellingType, which starts
 * the matching screen before the editor is closed.
 */
package com.calnonor.app.ui.unity;

import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.live.activity.Act_LiveRoom;
import com.calnonor.app.ui.modelling.activity.Act_AddEventDialog;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Adjust;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_LiveRoom;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Switch_Vc;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Wardrobe;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.calnonor.app.utils.IntentData;

/**
 * Right-button handler of the exit confirm dialog: logs the exit, resets Unity, then picks the
 * screen to return to from the editor's carried state.
 */
class Act_Unity_FullScreenEditor_ExitListener implements General_ConfirmDialog.ClickListener {
    /**
     * The editor whose state is read; this listener only reads it and calls its reset, close and
     * navigation methods.
     */
    final Act_Unity_FullScreenEditor activity;

    @Override // com.calnonor.app.ui.dialog.General_ConfirmDialog.ClickListener
    public void doLeftJob() {
    }

    Act_Unity_FullScreenEditor_ExitListener(Act_Unity_FullScreenEditor activity) {
        this.activity = activity;
    }

    @Override // com.calnonor.app.ui.dialog.General_ConfirmDialog.ClickListener
    public void doRightJob() {
        new UmengStatisticsTools(this.activity).sendEvents("Unity_Active_Exit", null);
        // Types 200 and 300 route by the flags below; any other type resets and leaves through
        // closeUnityToGroupDetail.
        if (this.activity.unityFunctionType == 200 || this.activity.unityFunctionType == 300) {
            // When resetAll returns false, nothing is opened or closed.
            if (this.activity.resetAll()) {
                if (this.activity.isVlogUpdate) {
                    // The vlog-update flags are tested in the order activityType, isGame,
                    // liveAddVideo, and the first true one wins; with none set the activity stays
                    // open.
                    if (this.activity.activityType) {
                        BaseIntent_CarryData baseIntent_CarryData = new BaseIntent_CarryData();
                        // carryData is read through the class, not this instance.
                        baseIntent_CarryData.setEntity_vlog(Act_Unity_FullScreenEditor.carryData.getEntity_vlog());
                        baseIntent_CarryData.setActivityType(true);
                        IntentData.startNewActivity(this.activity.getContext(), Act_VerticalVlog_Details.class, baseIntent_CarryData);
                        // The next screen is started from this activity's context before it is
                        // closed.
                        this.activity.closeUnityActivity();
                        return;
                    } else if (this.activity.isGame) {
                        // The game branch does not call closeUnityActivity here.
                        this.activity.network_editingVideo(0);
                        return;
                    } else if (this.activity.liveAddVideo) {
                        BaseIntent_CarryData baseIntent_CarryData2 = new BaseIntent_CarryData();
                        baseIntent_CarryData2.setLiveAddVideo(true);
                        baseIntent_CarryData2.setPosition(1);
                        IntentData.startNewActivity(this.activity.getContext(), Act_LiveRoom.class, baseIntent_CarryData2);
                        this.activity.closeUnityActivity();
                        return;
                    } else {
                        return;
                    }
                } else if (this.activity.addRole != null) {
                    if (this.activity.modellingType == 1) {
                        IntentData.startNewActivity(this.activity.getContext(), Main_Home_Activity.class, null);
                    } else if (this.activity.modellingType == 3) {
                        IntentData.startNewActivity(this.activity.getContext(), Act_Modelling_Wardrobe.class, null);
                    } else if (this.activity.modellingType == 4) {
                        // For type 4, an event-type edit returns to Act_Modelling_Home, no
                        // windowType goes to Act_Modelling_Adjust, windowType 1 reopens
                        // Act_AddEventDialog with the carried event data, and any other windowType
                        // opens nothing.
                        if (this.activity.isEventType) {
                            IntentData.startNewActivity(this.activity.getContext(), Act_Modelling_Home.class, null);
                        } else if (this.activity.windowType == null) {
                            IntentData.startNewActivity(this.activity.getContext(), Act_Modelling_Adjust.class, null);
                        } else if (this.activity.windowType.intValue() == 1) {
                            BaseIntent_CarryData baseIntent_CarryData3 = new BaseIntent_CarryData();
                            baseIntent_CarryData3.setDialogEntityLists(this.activity.dialogEntityLists);
                            baseIntent_CarryData3.setEventSchemaList(this.activity.eventSchemaList);
                            baseIntent_CarryData3.setEntityList(this.activity.entityList);
                            baseIntent_CarryData3.setEventMyMain(this.activity.eventMyMain);
                            baseIntent_CarryData3.setItemName(this.activity.itemName);
                            baseIntent_CarryData3.setWindowType(this.activity.windowType);
                            baseIntent_CarryData3.setAvatarHouse(this.activity.avatarHouse);
                            IntentData.startNewActivity(this.activity.getContext(), Act_AddEventDialog.class, baseIntent_CarryData3);
                        } else {
                            // Example: type 300, not a vlog update, addRole set, modellingType 4,
                            // isEventType false and windowType 2 start no screen, and the editor
                            // is closed.
                            this.activity.closeUnityActivity();
                        }
                    } else if (this.activity.modellingType == 7) {
                        IntentData.startNewActivity(this.activity.getContext(), Act_User_Task.class, null);
                    } else if (this.activity.modellingType == 6) {
                        IntentData.startNewActivity(this.activity.getContext(), Act_Modelling_LiveRoom.class, null);
                    } else if (this.activity.modellingType == 8) {
                        IntentData.startNewActivity(this.activity.getContext(), Act_Modelling_Switch_Vc.class, null);
                    } else if (this.activity.modellingType != 9) {
                        // Any modellingType not matched above falls back to Act_Modelling_Home,
                        // except 9, which starts nothing.
                        IntentData.startNewActivity(this.activity.getContext(), Act_Modelling_Home.class, null);
                    }
                    this.activity.closeUnityActivity();
                } else if (this.activity.modellingType != 9) {
                    IntentData.startNewActivity(this.activity.getContext(), Act_Posts_ChoicePersonModel.class, null);
                    this.activity.closeUnityActivity();
                } else {
                    this.activity.closeUnityActivity();
                }
            }
        } else if (this.activity.resetAll()) {
            this.activity.closeUnityToGroupDetail();
        }
    }
}
