package com.calnonor.app.ui.unity.room.activity;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_SelectFriendDialogUe;
import com.calnonor.app.datamodel.TriggerEventDialog;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModifySuit;
import com.calnonor.app.networkutils.networkmodel.Network_SelectUnreadInterviewEventList;
import com.calnonor.app.networkutils.networkmodel.Network_TouchBodyByAiChat;
import com.calnonor.app.networkutils.networkmodel.Network_TouchHead;
import com.calnonor.app.networkutils.networkmodel.Network_VisitInterviewEvent;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.modelling.adapter.Adapter_Ai_DialogUe;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that reaches several server endpoints and shows their replies as a dialog panel and a
 * timed chat bubble. Each request's failure handler closes the screen only for codes "10004" and
 * "10005". Other codes and timeouts leave it open and change nothing.
 */
public class Act_Unity_OrganizeTeam extends Base_VCUnityActivity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private RelativeLayout ll_dialog_dialog_ue_bg;
    private AppCompatImageView img_ai_content;
    private AppCompatTextView tv_ai_MessageContent;
    private Adapter_Ai_DialogUe adapterAiDialogUe;
    private List<Entity_SelectFriendDialogUe> moduleClothingList;
    private List<String> interviewEventList;
    private List<TriggerEventDialog> triggerEventDialogArrayList;

    /**
     * Passed as the visited role when unread events are reloaded after a visit. It is also
     * compared against the live room user's avatar role id to decide whether that reload happens.
     */
    private long eventAvatarRoleId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_organize_team_prepare;
    }

    /**
     * Loads the unread interview events for visitedRoleId. The dialog panel is shown when at least
     * one event comes back and hidden when none do.
     */
    private void network_selectUnreadInterviewEventList(long visitedRoleId) {
        Network_SelectUnreadInterviewEventList selectUnreadInterviewEventList =
                new Network_SelectUnreadInterviewEventList();
        selectUnreadInterviewEventList.setVisitedRoleId(visitedRoleId);
        RequestManager.getInstance().requestListDataByGet(this,
                selectUnreadInterviewEventList, Entity_SelectFriendDialogUe.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object response, String dataString) {
                        List<Entity_SelectFriendDialogUe> selectFriendDialogUeList =
                                JSON.parseArray(JSON.toJSONString(model.getData()),
                                        Entity_SelectFriendDialogUe.class);
                        // The list is cleared and refilled rather than replaced, so the same
                        // instance is handed to the adapter on every reply.
                        if (moduleClothingList == null)
                            moduleClothingList = new ArrayList<>();
                        else
                            moduleClothingList.clear();
                        // A null parse result leaves the list empty, which hides the panel below.
                        if (selectFriendDialogUeList != null)
                            moduleClothingList.addAll(selectFriendDialogUeList);
                        if (moduleClothingList != null && moduleClothingList.size() > 0) {
                            ll_dialog_dialog_ue_bg.setVisibility(View.VISIBLE);
                            adapterAiDialogUe.setData(moduleClothingList);
                        } else {
                            ll_dialog_dialog_ue_bg.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object response, String dataString) {
                        // Codes are compared with the reply's code as a String. The call throws if
                        // the reply carries no code.
                        if (model.getCode().equals("10004")) {
                            finish();
                        }
                        if (model.getCode().equals("10005")) {
                            finish();
                        }
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    /**
     * Marks one interview event as visited and briefly shows the first line of the reply.
     */
    private void network_visitInterviewEvent(Entity_SelectFriendDialogUe selectFriendDialogUe) {
        Network_VisitInterviewEvent visitInterviewEvent = new Network_VisitInterviewEvent();
        // The event id is sent only when it is positive. Zero or a negative id leaves that request
        // field unset.
        if (selectFriendDialogUe.getAvatarEventId() > 0)
            visitInterviewEvent.setAvatarEventId(selectFriendDialogUe.getAvatarEventId());
        RequestManager.getInstance().requestComDataByPost(getContext(),
                visitInterviewEvent, String.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object response, String dataString) {
                        List<String> interviewEventArrayList =
                                JSON.parseArray(JSON.toJSONString(model.getData()),
                                        String.class);
                        // The list is reused in the same way as moduleClothingList: it is cleared
                        // on each reply and filled from the new data.
                        if (interviewEventList == null)
                            interviewEventList = new ArrayList<>();
                        else
                            interviewEventList.clear();
                        if (interviewEventArrayList != null)
                            interviewEventList.addAll(interviewEventArrayList);
                        // An empty or null reply shows nothing and skips the reload.
                        if (interviewEventList != null && interviewEventList.size() > 0) {
                            // Only the first returned string is shown. A blank first entry shows
                            // no bubble, but the unread list below is still reloaded.
                            if (StringUtil.isNotBlank(interviewEventList.get(0))) {
                                img_ai_content.setVisibility(View.VISIBLE);
                                tv_ai_MessageContent.setVisibility(View.VISIBLE);
                                tv_ai_MessageContent.setText(interviewEventList.get(0));
                                // Each reply posts its own hide after 3500 ms (3.5 s). If a second
                                // message is shown within 3.5 s of an earlier one, the earlier
                                // timer still fires and clears the newer text before its own 3.5 s
                                // are up.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_ai_MessageContent.setText("");
                                        img_ai_content.setVisibility(View.GONE);
                                        tv_ai_MessageContent.setVisibility(View.GONE);
                                    }
                                }, 3500);
                            }
                            // When the visited role is not the current user's, reload its unread events
                            if (createModellingLiveRoom.getLiveRoomUser() != null &&
                                    !createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId().equals(eventAvatarRoleId)) {
                                network_selectUnreadInterviewEventList(eventAvatarRoleId);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object response, String dataString) {
                        if (model.getCode().equals("10004")) {
                            finish();
                        }
                        if (model.getCode().equals("10005")) {
                            finish();
                        }
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * Sends the chosen suit type for the given live room user. A successful reply is not read;
     * only the two failure codes have an effect.
     */
    private void network_modifySuit(int suitType, long avatarLiveRoomUserId) {
        Network_ModifySuit modifySuit = new Network_ModifySuit();
        modifySuit.setSuitType(suitType);
        modifySuit.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        RequestManager.getInstance().requestComDataByPost(getContext(),
                modifySuit, String.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object response, String dataString) {
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object response, String dataString) {
                        if (model.getCode().equals("10004")) {
                            finish();
                        }
                        if (model.getCode().equals("10005")) {
                            finish();
                        }
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * Asks for the dialog triggered by touching the scene avatar's head, then plays its animation
     * and shows its chat line.
     */
    private void network_touchHead() {
        Network_TouchHead networkTouchHead = new Network_TouchHead();
        // Without a room the target role id is left unset, and the request is still sent.
        if (createModellingLiveRoom != null)
            networkTouchHead.setToAvatarRoleId(createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId());
        RequestManager.getInstance().requestListDataByGet(getContext(),
                networkTouchHead, TriggerEventDialog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object response, String dataString) {
                        List<TriggerEventDialog> triggerEventDialogs =
                                JSON.parseArray(JSON.toJSONString(model.getData()),
                                        TriggerEventDialog.class);
                        // The list is cleared first, so an empty reply leaves it empty and nothing
                        // is played.
                        if (triggerEventDialogArrayList == null)
                            triggerEventDialogArrayList = new ArrayList<>();
                        else
                            triggerEventDialogArrayList.clear();
                        // Only the first dialog drives the animation and the bubble. Any further
                        // entries are kept in the list but not used here.
                        if (triggerEventDialogs != null && triggerEventDialogs.size() > 0)
                            triggerEventDialogArrayList.addAll(triggerEventDialogs);
                        if (triggerEventDialogArrayList != null && triggerEventDialogArrayList.size() > 0) {
                            // Plays the first dialog's action and emoji at its x/y/z position,
                            // turned by its y rotation.
                            setBusinessPlayAiAinm(
                                    triggerEventDialogArrayList.get(0).getActionId(),
                                    triggerEventDialogArrayList.get(0).getEmojiId(),
                                    triggerEventDialogArrayList.get(0).getPositionX(),
                                    triggerEventDialogArrayList.get(0).getPositionY(),
                                    triggerEventDialogArrayList.get(0).getPositionZ(),
                                    triggerEventDialogArrayList.get(0).getRotationY());
                            // The animation above always plays for the first entry. The bubble
                            // appears only when that entry has non-blank chat text.
                            if (StringUtil.isNotBlank(triggerEventDialogArrayList.get(0).getChatContent())) {
                                img_ai_content.setVisibility(View.VISIBLE);
                                tv_ai_MessageContent.setVisibility(View.VISIBLE);
                                tv_ai_MessageContent.setText(triggerEventDialogArrayList.get(0).getChatContent());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_ai_MessageContent.setText("");
                                        img_ai_content.setVisibility(View.GONE);
                                        tv_ai_MessageContent.setVisibility(View.GONE);
                                    }
                                }, 3500);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object response, String dataString) {
                        if (model.getCode().equals("10004")) {
                            finish();
                        }
                        if (model.getCode().equals("10005")) {
                            finish();
                        }
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    /**
     * Handles its reply the same way as network_touchHead, through the same
     * triggerEventDialogArrayList. Whichever of the two responses arrives last overwrites the list
     * and drives the animation.
     */
    private void network_touchBodyByAiChat() {
        Network_TouchBodyByAiChat networkTouchBodyByAiChat = new Network_TouchBodyByAiChat();
        if (createModellingLiveRoom != null) {
            networkTouchBodyByAiChat.setToAvatarRoleId(createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId());
        }
        RequestManager.getInstance().requestListDataByGet(getContext(),
                networkTouchBodyByAiChat, TriggerEventDialog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object response, String dataString) {
                        List<TriggerEventDialog> triggerEventDialogs =
                                JSON.parseArray(JSON.toJSONString(model.getData()),
                                        TriggerEventDialog.class);
                        if (triggerEventDialogArrayList == null)
                            triggerEventDialogArrayList = new ArrayList<>();
                        else
                            triggerEventDialogArrayList.clear();
                        if (triggerEventDialogs != null && triggerEventDialogs.size() > 0)
                            triggerEventDialogArrayList.addAll(triggerEventDialogs);
                        if (triggerEventDialogArrayList != null && triggerEventDialogArrayList.size() > 0) {
                            setBusinessPlayAiAinm(
                                    triggerEventDialogArrayList.get(0).getActionId(),
                                    triggerEventDialogArrayList.get(0).getEmojiId(),
                                    triggerEventDialogArrayList.get(0).getPositionX(),
                                    triggerEventDialogArrayList.get(0).getPositionY(),
                                    triggerEventDialogArrayList.get(0).getPositionZ(),
                                    triggerEventDialogArrayList.get(0).getRotationY());
                            if (StringUtil.isNotBlank(triggerEventDialogArrayList.get(0).getChatContent())) {
                                img_ai_content.setVisibility(View.VISIBLE);
                                tv_ai_MessageContent.setVisibility(View.VISIBLE);
                                tv_ai_MessageContent.setText(triggerEventDialogArrayList.get(0).getChatContent());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_ai_MessageContent.setText("");
                                        img_ai_content.setVisibility(View.GONE);
                                        tv_ai_MessageContent.setVisibility(View.GONE);
                                    }
                                }, 3500);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object response, String dataString) {
                        if (model.getCode().equals("10004")) {
                            finish();
                        }
                        if (model.getCode().equals("10005")) {
                            finish();
                        }
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    private static class tagUserInfo {
        public boolean listen;
        public String name;
        public int volume;
    }

}
