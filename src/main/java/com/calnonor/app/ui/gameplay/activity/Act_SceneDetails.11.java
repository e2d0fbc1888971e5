package com.calnonor.app.ui.gameplay.activity;

import android.view.View;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AiWorldTaskGameResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleStateGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindRoleStateG;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Add_ActionPower;
import com.calnonor.app.ui.gameplay.dialog.Dialog_AiWorld_Map_Low_Power;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Copy;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_EndHook;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_State_Radar;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Story;
import com.calnonor.app.ui.gameplay.dialog.Dialog_World_Charts;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.utils.IntentData;
import java.util.ArrayList;
import java.util.List;

/**
 * Scene screen. Tapping a role bubble opens a story, copy or end-hook dialog depending on the
 * role's location and hook state. Each dialog can lead to power, battery, recharge or state-radar
 * flows.
 */
public class Act_SceneDetails extends Base_Activity implements View.OnClickListener {
    /**
     * Shared with every dialog callback. Each callback empties it before adding its own results,
     * so it never mixes two dialogs' output.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();
    private long avatarAiWorldOnHookExecId;
    private Entity_AddRole addRole;
    private long avatarAiWorldGameId;
    private AiWorldMapSubGResponse aiWorldMapSubGResponse;
    /**
     * Set to 1, 2 or 3 by the dialog callbacks before getPermissions(). 0 until one of them fires.
     */
    private int isType = 0;
    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    private AvatarAiWorldRoleInfoGResponse response;
    /**
     * Reset to 0 by every dialog callback that calls getPermissions().
     */
    private int isMemory = 0;

    private void bubbleClick(UserPlayInfo userPlayInfo) {
        // Set from userPlayInfo before any dialog opens. The copy and end-hook callbacks later
        // overwrite it with the exec id they report, so the last callback to fire wins.
        avatarAiWorldOnHookExecId = userPlayInfo.getAvatarAiWorldTaskCompleteGameId();
        // Location picks the flow: 1 opens the story dialog, 2 opens the copy dialog, and any
        // other value falls through to the game id comparison below.
        if (userPlayInfo.getLocation() == 1) {
            // While onHook is 1, only a toast is shown and no dialog opens. aiWorldMapSubGResponse
            // must already be loaded, or this call throws for locations 1 and 2.
            if (aiWorldMapSubGResponse.getOnHook() == 1) {
                ToastUtil.toastLongMessage("挂机中");
            } else {
                new Dialog_RoleMap_Story(this, userPlayInfo, new Dialog_RoleMap_Story.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(List<AvatarAiWorldDialogResponse> thisAvatarAiWorldDialogResponse) {
                        // The list is cleared and refilled rather than replaced, so the same list
                        // object is kept. A null or empty result from the dialog leaves it empty,
                        // and the size check below then shows the toast instead.
                        if (null == avatarAiWorldDialogResponseList) {
                            avatarAiWorldDialogResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldDialogResponseList.clear();
                        }
                        if (thisAvatarAiWorldDialogResponse != null) {
                            avatarAiWorldDialogResponseList.addAll(thisAvatarAiWorldDialogResponse);
                        }

                        // isType records which dialog produced the list (1 story, 2 copy, 3
                        // end-hook). isMemory is reset to 0, and both are set before
                        // getPermissions() runs.
                        if (avatarAiWorldDialogResponseList.size() > 0) {
                            isMemory = 0;
                            isType = 1;
                            getPermissions();
                        } else {
                            ToastUtil.toastLongMessage("未生成对话");
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedPlay(int state) {
                        // State 0 offers more action power and state 1 offers the low-power
                        // options. Any other state does nothing.
                        if (state == 0) {
                            new Dialog_Add_ActionPower(Act_SceneDetails.this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int position) {
                                    // Position 1 requests power through the network. Position 2
                                    // opens the shop on its sign-in tab at position 1, using
                                    // request code 7788. Other positions are ignored.
                                    if (position == 1) {
                                        network_findRoleInfoGPower();
                                    } else if (position == 2) {
                                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                        intent_carryData.setShopMain_name("签到");
                                        intent_carryData.setPosition(1);
                                        IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, intent_carryData, 7788);
                                    }
                                    return false;
                                }
                            }).show();
                        } else if (state == 1) {
                            new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int position, Entity_Unlockd entityUnlockd) {
                                    // Position 1 spends a battery, position 2 opens recharge, and
                                    // any other position only closes the dialog.
                                    if (position == 1) {
                                        network_useBattery();
                                    } else if (position == 2) {
                                        dialogRecharge();
                                    }
                                    return false;
                                }
                            }).show();
                        }
                        return false;
                    }
                }).show();
            }
        } else if (userPlayInfo.getLocation() == 2) {
            if (aiWorldMapSubGResponse.getOnHook() == 1) {
                ToastUtil.toastLongMessage("挂机中");
            } else {
                // addRole and avatarAiWorldGameId are passed as they are at tap time, so later
                // changes to the fields do not reach an open dialog.
                new Dialog_RoleMap_Copy(Act_SceneDetails.this, userPlayInfo, addRole, avatarAiWorldGameId, new Dialog_RoleMap_Copy.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(List<AvatarAiWorldDialogResponse> thisAvatarAiWorldDialogResponseList, long thisExecId) {
                        avatarAiWorldOnHookExecId = thisExecId;

                        if (null == avatarAiWorldDialogResponseList) {
                            avatarAiWorldDialogResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldDialogResponseList.clear();
                        }
                        // A null or empty list from the copy dialog leaves the shared list empty,
                        // which leads to the toast branch below.
                        if (thisAvatarAiWorldDialogResponseList != null && thisAvatarAiWorldDialogResponseList.size() > 0) {
                            avatarAiWorldDialogResponseList.addAll(thisAvatarAiWorldDialogResponseList);
                        }

                        if (avatarAiWorldDialogResponseList != null && avatarAiWorldDialogResponseList.size() > 0) {
                            isMemory = 0;
                            isType = 2;
                            getPermissions();
                        } else {
                            ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedState() {
                        network_findRoleStateG();
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedPower(int state) {
                        if (state == 0) {
                            new Dialog_Add_ActionPower(Act_SceneDetails.this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int position) {
                                    if (position == 1) {
                                        network_findRoleInfoGPower();
                                    } else if (position == 2) {
                                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                        intent_carryData.setShopMain_name("签到");
                                        intent_carryData.setPosition(1);
                                        IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, intent_carryData, 7788);
                                    }
                                    return false;
                                }
                            }).show();
                        } else if (state == 1) {
                            new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int position, Entity_Unlockd entityUnlockd) {
                                    if (position == 1) {
                                        network_useBattery();
                                    } else if (position == 2) {
                                        dialogRecharge();
                                    }
                                    return false;
                                }
                            }).show();
                        }
                        return false;
                    }
                }).show();
            }
        } else {
            // avatarAiWorldGameId is a primitive long, boxed here for equals. A null game id on
            // userPlayInfo throws before either branch runs. A match opens this activity's own
            // game (status check or end-hook dialog); any other id goes to
            // network_findOnHookInfoG.
            if (userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
                if (userPlayInfo.getLocation() == 4) {
                    // The hook-state query gets 4 for location 4. The end-hook dialog's confirm
                    // path below passes 3 instead.
                    network_findOnHookStateG(4);
                } else {
                    // The activity is passed twice, once as the context and once as a second
                    // argument. The end-hook dialog also gets the map, game and role-info
                    // responses as they stand when it opens.
                    new Dialog_RoleMap_EndHook(Act_SceneDetails.this, Act_SceneDetails.this, aiWorldMapSubGResponse, avatarAiWorldGResponse, avatarAiWorldGameId, addRole, response, new Dialog_RoleMap_EndHook.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected() {
                            network_findOnHookStateG(3);
                            return false;
                        }

                        @Override
                        public boolean onItemSelectedPlay(int state) {
                            new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int position, Entity_Unlockd entityUnlockd) {
                                    if (position == 1) {
                                        network_useBattery();
                                    } else if (position == 2) {
                                        dialogRecharge();
                                    }
                                    return false;
                                }
                            }).show();

                            return false;
                        }

                        @Override
                        public boolean onItemSelectedPlayList(List<AvatarAiWorldDialogResponse> thisAvatarAiWorldDialogResponseList, long thisExecId) {
                            avatarAiWorldOnHookExecId = thisExecId;

                            if (null == avatarAiWorldDialogResponseList) {
                                avatarAiWorldDialogResponseList = new ArrayList<>();
                            } else {
                                avatarAiWorldDialogResponseList.clear();
                            }
                            if (thisAvatarAiWorldDialogResponseList != null && thisAvatarAiWorldDialogResponseList.size() > 0) {
                                avatarAiWorldDialogResponseList.addAll(thisAvatarAiWorldDialogResponseList);
                            }

                            // A null or empty list leaves the shared list empty, so the toast
                            // shows instead of the permission request.
                            if (avatarAiWorldDialogResponseList != null && avatarAiWorldDialogResponseList.size() > 0) {
                                isMemory = 0;
                                isType = 3;
                                getPermissions();
                            } else {
                                ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                            }
                            return false;
                        }
                    }).show();
                }
            } else {
                network_findOnHookInfoG(userPlayInfo);
            }
        }
    }

    /**
     * Fetches the role's five state values and shows them as a radar chart with a text label for
     * each value.
     */
    private void network_findRoleStateG() {
        Network_FindRoleStateG network_findRoleStateG = new Network_FindRoleStateG();
        // The game id is attached only when positive. With zero or a negative value the request
        // goes out without it.
        if (avatarAiWorldGameId > 0) {
            network_findRoleStateG.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }

        RequestManager.getInstance().requestComDataByGet(this, network_findRoleStateG, AvatarAiWorldRoleStateGResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel data, Object model, String responseJson) {
                AvatarAiWorldRoleStateGResponse roleStateGResponse = (AvatarAiWorldRoleStateGResponse) model;
                // With a null model nothing is shown and the user gets no feedback.
                if (roleStateGResponse != null) {
                    // Order is mind, fight, fortune, mood, body. The names array built below uses
                    // the same order, so values[i] and names[i] describe the same stat; reordering
                    // one without the other mislabels the radar.
                    double[] values = {roleStateGResponse.getMindState(), roleStateGResponse.getFightState(), roleStateGResponse.getFortuneState(), roleStateGResponse.getMoodState(), roleStateGResponse.getBodyState()};
                    String mindName;
                    String fightName;
                    String fortuneName;
                    String moodName;
                    String bodyName;
                    // Each state value maps to a label in steps of 100
                    if (roleStateGResponse.getBodyState() < 100) {
                        bodyName = "精疲力竭";
                    } else if (roleStateGResponse.getBodyState() >= 100 && roleStateGResponse.getBodyState() < 200) {
                        bodyName = "疲惫";
                    } else if (roleStateGResponse.getBodyState() >= 200 && roleStateGResponse.getBodyState() < 300) {
                        bodyName = "困乏";
                    } else if (roleStateGResponse.getBodyState() >= 300 && roleStateGResponse.getBodyState() < 400) {
                        bodyName = "普通";
                    } else if (roleStateGResponse.getBodyState() >= 400 && roleStateGResponse.getBodyState() < 500) {
                        bodyName = "精力充沛";
                    } else if (roleStateGResponse.getBodyState() >= 500 && roleStateGResponse.getBodyState() < 600) {
                        bodyName = "活力四射";
                    } else if (roleStateGResponse.getBodyState() >= 600) {
                        bodyName = "状态绝佳";
                    } else {
                        bodyName = "";
                    }

                    if (roleStateGResponse.getMoodState() < 100) {
                        moodName = "崩溃";
                    } else if (roleStateGResponse.getMoodState() >= 100 && roleStateGResponse.getMoodState() < 200) {
                        moodName = "抑郁";
                    } else if (roleStateGResponse.getMoodState() >= 200 && roleStateGResponse.getMoodState() < 300) {
                        moodName = "低落";
                    } else if (roleStateGResponse.getMoodState() >= 300 && roleStateGResponse.getMoodState() < 400) {
                        moodName = "平静";
                    } else if (roleStateGResponse.getMoodState() >= 400 && roleStateGResponse.getMoodState() < 500) {
                        moodName = "愉悦";
                    } else if (roleStateGResponse.getMoodState() >= 500 && roleStateGResponse.getMoodState() < 600) {
                        moodName = "兴奋";
                    } else if (roleStateGResponse.getMoodState() >= 600) {
                        moodName = "亢奋";
                    } else {
                        moodName = "";
                    }

                    if (roleStateGResponse.getFightState() < 100) {
                        fightName = "笨拙";
                    } else if (roleStateGResponse.getFightState() >= 100 && roleStateGResponse.getFightState() < 200) {
                        fightName = "迟钝";
                    } else if (roleStateGResponse.getFightState() >= 200 && roleStateGResponse.getFightState() < 300) {
                        fightName = "生疏";
                    } else if (roleStateGResponse.getFightState() >= 300 && roleStateGResponse.getFightState() < 400) {
                        fightName = "一般";
                    } else if (roleStateGResponse.getFightState() >= 400 && roleStateGResponse.getFightState() < 500) {
                        fightName = "上手";
                    } else if (roleStateGResponse.getFightState() >= 500 && roleStateGResponse.getFightState() < 600) {
                        fightName = "精湛";
                    } else if (roleStateGResponse.getFightState() >= 600) {
                        fightName = "卓越";
                    } else {
                        fightName = "";
                    }

                    if (roleStateGResponse.getMindState() < 100) {
                        mindName = "混乱";
                    } else if (roleStateGResponse.getMindState() >= 100 && roleStateGResponse.getMindState() < 200) {
                        mindName = "恍惚";
                    } else if (roleStateGResponse.getMindState() >= 200 && roleStateGResponse.getMindState() < 300) {
                        mindName = "萎靡";
                    } else if (roleStateGResponse.getMindState() >= 300 && roleStateGResponse.getMindState() < 400) {
                        mindName = "正常";
                    } else if (roleStateGResponse.getMindState() >= 400 && roleStateGResponse.getMindState() < 500) {
                        mindName = "清醒";
                    } else if (roleStateGResponse.getMindState() >= 500 && roleStateGResponse.getMindState() < 600) {
                        mindName = "明晰";
                    } else if (roleStateGResponse.getMindState() >= 600) {
                        mindName = "敏锐";
                    } else {
                        mindName = "";
                    }

                    if (roleStateGResponse.getFortuneState() < 100) {
                        fortuneName = "大凶";
                    } else if (roleStateGResponse.getFortuneState() >= 100 && roleStateGResponse.getFortuneState() < 200) {
                        fortuneName = "凶";
                    } else if (roleStateGResponse.getFortuneState() >= 200 && roleStateGResponse.getFortuneState() < 300) {
                        fortuneName = "霉";
                    } else if (roleStateGResponse.getFortuneState() >= 300 && roleStateGResponse.getFortuneState() < 400) {
                        fortuneName = "平";
                    } else if (roleStateGResponse.getFortuneState() >= 400 && roleStateGResponse.getFortuneState() < 500) {
                        fortuneName = "末吉";
                    } else if (roleStateGResponse.getFortuneState() >= 500 && roleStateGResponse.getFortuneState() < 600) {
                        fortuneName = "中吉";
                    } else if (roleStateGResponse.getFortuneState() >= 600) {
                        fortuneName = "大吉";
                    } else {
                        fortuneName = "";
                    }
                    // Same order as values: mind, fight, fortune, mood, body.
                    String[] names = {mindName, fightName, fortuneName, moodName, bodyName};
                    // The individual arguments come in different orders: labels go body, mood,
                    // fight, mind, fortune, and raw values go fortune, mind, fight, mood, body.
                    // Swapping two of the same type still compiles but shows the wrong stat.
                    Dialog_RoleMap_State_Radar radar = new Dialog_RoleMap_State_Radar(Act_SceneDetails.this, roleStateGResponse, avatarAiWorldGameId, values, bodyName, moodName, fightName, mindName, fortuneName, names,
                            roleStateGResponse.getFortuneState(), roleStateGResponse.getMindState(), roleStateGResponse.getFightState(), roleStateGResponse.getMoodState(), roleStateGResponse.getBodyState(), new Dialog_RoleMap_State_Radar.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelectedPlay(int po) {
                            new Dialog_World_Charts(Act_SceneDetails.this, avatarAiWorldGResponse, new Dialog_World_Charts.OnSelectCompletedCallback() {
                                @Override
                                public void onCenterNext(long gameId) {

                                }
                            }).show();
                            return false;
                        }

                        @Override
                        public boolean onItemSelected(AiWorldTaskGameResponse response) {
                            return false;
                        }
                    });
                    radar.show();

                }

            }

            // Failure and timeout are left empty, so the user sees no dialog and no message when
            // the request does not succeed.
            @Override
            public void onFailure(Response_JsonModel code, Object model, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
