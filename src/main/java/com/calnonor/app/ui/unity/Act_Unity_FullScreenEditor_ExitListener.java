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
    final /* synthetic */ Act_Unity_FullScreenEditor this$0;

    @Override // com.calnonor.app.ui.dialog.General_ConfirmDialog.ClickListener
    public void doLeftJob() {
    }

    Act_Unity_FullScreenEditor_ExitListener(Act_Unity_FullScreenEditor this$0) {
        this.this$0 = this$0;
    }

    @Override // com.calnonor.app.ui.dialog.General_ConfirmDialog.ClickListener
    public void doRightJob() {
        new UmengStatisticsTools(this.this$0).sendEvents("Unity_Active_Exit", null);
        // Types 200 and 300 route by the flags below; any other type resets and leaves through
        // closeUnityToGroupDetail.
        if (this.this$0.unityFunctionType == 200 || this.this$0.unityFunctionType == 300) {
            // When resetAll returns false, nothing is opened or closed.
            if (this.this$0.resetAll()) {
                if (this.this$0.isVlogUpdate) {
                    // The vlog-update flags are tested in the order activityType, isGame,
                    // liveAddVideo, and the first true one wins; with none set the activity stays
                    // open.
                    if (this.this$0.activityType) {
                        BaseIntent_CarryData baseIntent_CarryData = new BaseIntent_CarryData();
                        // carryData is read through the class, not this instance.
                        baseIntent_CarryData.setEntity_vlog(Act_Unity_FullScreenEditor.carryData.getEntity_vlog());
                        baseIntent_CarryData.setActivityType(true);
                        IntentData.startNewActivity(this.this$0.getContext(), Act_VerticalVlog_Details.class, baseIntent_CarryData);
                        // The next screen is started from this activity's context before it is
                        // closed.
                        this.this$0.closeUnityActivity();
                        return;
                    } else if (this.this$0.isGame) {
                        // The game branch does not call closeUnityActivity here.
                        this.this$0.network_editingVideo(0);
                        return;
                    } else if (this.this$0.liveAddVideo) {
                        BaseIntent_CarryData baseIntent_CarryData2 = new BaseIntent_CarryData();
                        baseIntent_CarryData2.setLiveAddVideo(true);
                        baseIntent_CarryData2.setPosition(1);
                        IntentData.startNewActivity(this.this$0.getContext(), Act_LiveRoom.class, baseIntent_CarryData2);
                        this.this$0.closeUnityActivity();
                        return;
                    } else {
                        return;
                    }
                } else if (this.this$0.addRole != null) {
                    if (this.this$0.modellingType == 1) {
                        IntentData.startNewActivity(this.this$0.getContext(), Main_Home_Activity.class, null);
                    } else if (this.this$0.modellingType == 3) {
                        IntentData.startNewActivity(this.this$0.getContext(), Act_Modelling_Wardrobe.class, null);
                    } else if (this.this$0.modellingType == 4) {
                        if (this.this$0.isEventType) {
                            IntentData.startNewActivity(this.this$0.getContext(), Act_Modelling_Home.class, null);
                        } else if (this.this$0.windowType == null) {
                            IntentData.startNewActivity(this.this$0.getContext(), Act_Modelling_Adjust.class, null);
                        } else if (this.this$0.windowType.intValue() == 1) {
                            BaseIntent_CarryData baseIntent_CarryData3 = new BaseIntent_CarryData();
                            baseIntent_CarryData3.setDialogEntityLists(this.this$0.dialogEntityLists);
                            baseIntent_CarryData3.setEventSchemaList(this.this$0.eventSchemaList);
                            baseIntent_CarryData3.setEntityList(this.this$0.entityList);
                            baseIntent_CarryData3.setEventMyMain(this.this$0.eventMyMain);
                            baseIntent_CarryData3.setItemName(this.this$0.itemName);
                            baseIntent_CarryData3.setWindowType(this.this$0.windowType);
                            baseIntent_CarryData3.setAvatarHouse(this.this$0.avatarHouse);
                            IntentData.startNewActivity(this.this$0.getContext(), Act_AddEventDialog.class, baseIntent_CarryData3);
                        } else {
                            this.this$0.closeUnityActivity();
                        }
                    } else if (this.this$0.modellingType == 7) {
                        IntentData.startNewActivity(this.this$0.getContext(), Act_User_Task.class, null);
                    } else if (this.this$0.modellingType == 6) {
                        IntentData.startNewActivity(this.this$0.getContext(), Act_Modelling_LiveRoom.class, null);
                    } else if (this.this$0.modellingType == 8) {
                        IntentData.startNewActivity(this.this$0.getContext(), Act_Modelling_Switch_Vc.class, null);
                    } else if (this.this$0.modellingType != 9) {
                        IntentData.startNewActivity(this.this$0.getContext(), Act_Modelling_Home.class, null);
                    }
                    this.this$0.closeUnityActivity();
                } else if (this.this$0.modellingType != 9) {
                    IntentData.startNewActivity(this.this$0.getContext(), Act_Posts_ChoicePersonModel.class, null);
                    this.this$0.closeUnityActivity();
                } else {
                    this.this$0.closeUnityActivity();
                }
            }
        } else if (this.this$0.resetAll()) {
            this.this$0.closeUnityToGroupDetail();
        }
    }
}
