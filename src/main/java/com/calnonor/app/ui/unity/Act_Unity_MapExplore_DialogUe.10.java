package com.calnonor.app.ui.unity;

import android.view.View;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.ResponseHookEnd;
import com.calnonor.app.datamodel.StartExploreBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ExploreResume;
import com.calnonor.app.networkutils.networkmodel.Network_FindExploreGame;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Add_ActionPower;
import com.calnonor.app.ui.gameplay.dialog.Dialog_AiWorld_Map_Low_Power;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

public class Act_Unity_MapExplore_DialogUe extends Base_VCUnityActivity implements View.OnClickListener {

    private int exploreNumber;
    /**
     * Stays 0 until a resume response supplies an id; both requests send it only while it is
     * positive.
     */
    private long avatarAiWorldTaskCompleteGameId;

    private void network_exploreResume(final String branch) {
        Network_ExploreResume dialog = new Network_ExploreResume();
        long gameId = this.avatarAiWorldTaskCompleteGameId;
        // A non-positive id means no game is known yet, so the request goes out without one; the
        // server's answer then supplies the id.
        if (gameId > 0) {
            dialog.setAvatarAiWorldExploreGameId(gameId);
        }
        dialog.setBranch(branch);
        RequestManager.getInstance().requestComDataByPost(getContext(), dialog,
                StartExploreBean.class, new RequestManager.IResponseResultCallBack() {
                    public void onSuccess(Response_JsonModel response_jsonModel, Object o, String response) {
                        StartExploreBean entity_players = (StartExploreBean) o;
                        if (entity_players != null) {
                            exploreNumber = entity_players.getC();
                            // Keeping the returned id makes later resume and finish requests
                            // target the same exploration game.
                            avatarAiWorldTaskCompleteGameId = entity_players.getAvatarAiWorldExploreGameId();
                            network_ContinueExploreDialogList();

                            // The loading dialog is opened only after a non-null result, right
                            // after the follow-up request is issued.
                            ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getContext(), "对话生成中");
                        }
                    }

                    public void onFailure(Response_JsonModel response_jsonModel, Object o, String response) {
                        // Only these two failure codes open a dialog; any other failure code ends
                        // with no visible feedback.
                        if (response_jsonModel.getCode().equals("10024")) {
                            //弹窗 更多体力
                            new Dialog_Add_ActionPower(Act_Unity_MapExplore_DialogUe.this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int action) {
                                    if (action == 1) {//获取
                                        network_findRoleInfoGPower();
                                    } else if (action == 2) {//签到
                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                        data.setShopMain_name("签到");
                                        data.setPosition(1);
                                        // The shop result returns through onActivityResult under
                                        // request code 7788, so that handler must match this
                                        // value.
                                        IntentData.startNewActivityForResult(
                                                getContext(),
                                                Act_Modelling_Shop_Main.class, data, 7788);
                                    }
                                    return false;
                                }
                            }).show();
                        } else if (response_jsonModel.getCode().equals("10014")) {
                            //弹窗 更多体力
                            new Dialog_AiWorld_Map_Low_Power(Act_Unity_MapExplore_DialogUe.this, "",
                                    new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                        @Override
                                        public boolean onItemSelected(int action, Entity_Unlockd Unlockd) {
                                            if (action == 1) {//使用体力
                                                network_useBattery();
                                            } else if (action == 2) {//充值
                                                dialogRecharge();
                                            }
                                            return false;
                                        }
                                    }).show();
                        }
                    }

                    // Timeouts are ignored here, so no dialog appears and the stored id stays as
                    // it was.
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    private void network_findExploreGame() {
        Network_FindExploreGame game = new Network_FindExploreGame();
        long gameId = this.avatarAiWorldTaskCompleteGameId;
        if (gameId > 0) {
            game.setAvatarAiWorldExploreGameId(gameId);
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), game, ResponseHookEnd.class, new RequestManager.IResponseResultCallBack() {
            public void onTimeOut() {
            }

            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String response) {
                final ResponseHookEnd responseHookEnd = (ResponseHookEnd) o;
                if (responseHookEnd != null) {

                    String proficiency;
                    // getExp() must not be null here, because intValue() unboxes it; a zero gain
                    // leaves the suffix empty, so the dialog shows only the base sentence.
                    if (responseHookEnd.getExp().intValue() == 0) {
                        proficiency = "";
                    } else {
                        // With subName "A", exp 5, friend "B" and feelValue 3, the suffix reads
                        // "\n[A]熟悉度+5%\n B 好感度+3"; without a friend name only the first line is
                        // added.
                        if (StringUtil.isNotBlank(responseHookEnd.getFriendRoleName()))
                            proficiency = "\n[" + responseHookEnd.getSubName() + "]熟悉度+" + responseHookEnd.getExp() + "%\n "
                                    + responseHookEnd.getFriendRoleName() + " 好感度+" + responseHookEnd.getFeelValue();
                        else
                            proficiency = "\n[" + responseHookEnd.getSubName() + "]熟悉度+" + responseHookEnd.getExp() + "%";
                    }

                    new ConfirmDialog(getContext(), 274,
                            "提示", "本次探索结束，生成的故事已存入回忆录" + proficiency,
                            "取消", "确定",
                            new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doRightJob() {
                                    // The activity closes only when resetAll() reports true;
                                    // otherwise the dialog dismisses and the Unity screen stays
                                    // open.
                                    if (resetAll()) {
                                        closeUnityActivity();
                                    }
                                }

                                @Override
                                public void doLeftJob() {
                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object object, String response) {

            }
        }, false, true, true);
    }
}
