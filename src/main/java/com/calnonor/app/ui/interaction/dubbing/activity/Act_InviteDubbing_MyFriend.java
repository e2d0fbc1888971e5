/*
 * Lists the logged-in user's friends page by page and lets them invite one friend to dub the
 * interaction videos passed in through the launching intent. The list is loaded by
 * requestFollowFriendsList on resume, on pull-to-refresh and on load-more, and these callbacks
 * share pageNum and friends. Tapping a friend opens Dialog_InvitedDubbing. Confirming it calls
 * requestInviteDubVoice on the server, and only when that succeeds does postInvite send one custom
 * IM message per video to that friend. When the IM SDK is not logged in, getSig fetches a
 * signature from the server, logs in, and then sends the messages.
 */
package com.calnonor.app.ui.interaction.dubbing.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_User_Friend;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_InviteDubVoice_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_UserFollowGetFriend_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.interaction.dubbing.adapter.Adapter_InviteDubbing_MyFriend_Item;
import com.calnonor.app.ui.interaction.dubbing.dialog.Dialog_InvitedDubbing;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友配音
 **/
public class Act_InviteDubbing_MyFriend extends Base_Activity {
    private View_TitleBar titleBar_invitedMyFriend;
    private AppCompatEditText edit_invitedMyFriend_search;
    private SmartRefreshLayout smart_invitedMyFriend;
    private RecyclerView rv_invitedMyFriend_list;
    private Adapter_InviteDubbing_MyFriend_Item adapter_inviteDubbing_myFriend_item;
    /**
     * Videos to invite for, taken from the intent's carried model; the same list is handed to
     * every dialog this screen opens.
     */
    private List<Entity_InteractionVideo> checkedList = new ArrayList<>();
    /**
     * Rows shown by the adapter. A response for page 1 replaces them and a later page is appended,
     * so the list grows across load-more calls until the next refresh or resume.
     */
    private List<Entity_User_Friend> friends = new ArrayList<>();
    /**
     * The page last loaded. It starts at 1.
     */
    private int pageNum = 1;
    /**
     * Read once in initData. While it is null the friend request goes out without a user id, and
     * no IM re-login can happen, so invites are not sent when IM is logged out.
     */
    private Entity_User loginUser = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_invitedubbing_myfriend;
    }

    @Override
    protected void getCurrentIntent() {
        // If the INTENT_MODEL extra is absent, checkedList keeps its empty initial list and the
        // screen stays open. Only a model whose video list is null or empty closes it.
        Intent intent = getIntent();
        BaseIntent_CarryData intentModel = intent.getParcelableExtra("INTENT_MODEL");
        if (intentModel != null) {
            checkedList = intentModel.getTempInteractionVideos();
            if (checkedList == null || checkedList.size() <= 0) {
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        titleBar_invitedMyFriend = findViewById(R.id.titleBar_invitedMyFriend);
        edit_invitedMyFriend_search = findViewById(R.id.edit_invitedMyFriend_search);
        smart_invitedMyFriend = findViewById(R.id.smart_invitedMyFriend);
        rv_invitedMyFriend_list = findViewById(R.id.rv_invitedMyFriend_list);

        // initListener calls setSelectedListener on this adapter, so it has to be created here
        // before the listeners are attached.
        adapter_inviteDubbing_myFriend_item = new Adapter_InviteDubbing_MyFriend_Item(getContext());
        rv_invitedMyFriend_list.setAdapter(adapter_inviteDubbing_myFriend_item);
    }

    @Override
    protected void initData() {
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void initListener() {
        titleBar_invitedMyFriend.setGoBackBtnListener(this::finish);

        edit_invitedMyFriend_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        smart_invitedMyFriend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over from page 1, so the success handler clears friends before
                // adding the new rows.
                pageNum = 1;
                requestFollowFriendsList(pageNum);
            }
        });
        smart_invitedMyFriend.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is advanced only when a response brings data, so a failed load-more
                // asks for the same page again.
                requestFollowFriendsList(pageNum + 1);
            }
        });

        // Only typeCode 1 on a friend with a positive user id opens the dialog; any other
        // selection is ignored. The listener returns false in every case.
        adapter_inviteDubbing_myFriend_item.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int typeCode, Object thisData) {
                Entity_User_Friend temp = (Entity_User_Friend) thisData;
                if (temp != null && temp.getUserId() > 0 && typeCode == 1) {
                    Dialog_InvitedDubbing dialog = new Dialog_InvitedDubbing(getContext(), temp, checkedList, new Dialog_InvitedDubbing.OnFunctionListener() {
                        @Override
                        public void onTrigger(int functionCode, Object variable, Object expand) {
                            // The dialog's variable is cast to the video list to invite with, so
                            // the videos sent are the ones the dialog returns, and temp supplies
                            // the friend's id and nickname for both the server call and the IM
                            // messages.
                            List<Entity_InteractionVideo> interactionVideo = (List<Entity_InteractionVideo>) variable;
                            requestInviteDubVoice(temp.getUserId(), interactionVideo, temp);

                        }
                    });
                    dialog.show();
                }
                return false;
            }
        });

    }

    @Override
    protected void onResumeData() {
        // Each resume reloads from page 1. Only a page number of 1 or lower clears the list.
        pageNum = 1;
        requestFollowFriendsList(pageNum);
    }

    /**
     * An empty list is not pushed to the adapter, so an empty page 1 after a refresh leaves the
     * rows already on screen in place.
     */
    private void redrawPageData() {
        if (friends != null && friends.size() > 0) {
            adapter_inviteDubbing_myFriend_item.setData(friends);
        }
    }

    /**
     * 获取关注好友列表
     *
     * @param thePageNum
     */
    private void requestFollowFriendsList(int thePageNum) {
        // The page number is always set. The user id is set only when loginUser was found in
        // initData.
        Network_UserFollowGetFriend_Request request = new Network_UserFollowGetFriend_Request();
        request.setPageNum(thePageNum);
        if (loginUser != null) {
            request.setUserId(loginUser.getUserId());
        }
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object responseSupport, String jsonResponseOUT) {
                if (jsonResult != null && jsonResult.getData() != null) {
                    // The response data is serialized back to JSON and parsed as an array of
                    // Entity_User_Friend, whatever response class is passed to the request.
                    String jsonData = JSON.toJSONString(jsonResult.getData());
                    List<Entity_User_Friend> allTempsList = JSON.parseArray(jsonData, Entity_User_Friend.class);
                    if (allTempsList != null && allTempsList.size() > 0) {
                        if (friends == null) {
                            friends = new ArrayList<>();
                        }
                        // Page 1 or lower replaces the list, and later pages are appended. An
                        // empty or failed response leaves both friends and pageNum as they were,
                        // so a load-more that got no data asks for the same page next time.
                        if (thePageNum <= 1) {
                            pageNum = 1;
                            friends.clear();
                        } else {
                            pageNum = thePageNum;
                        }
                        friends.addAll(allTempsList);
                    }
                }
                // Runs after every successful response, including empty ones, so the refresh or
                // load-more spinner always stops.
                redrawPageData();
                clearLoading();
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object responseSupport, String jsonResponseOUT) {
                // A failed or timed-out request only stops the spinners and leaves pageNum and
                // friends untouched.
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                clearLoading();
            }
        }, false, true, true);
    }

    /**
     * 通过IM向好友发送配音邀请消息
     *
     * @param checkedList
     * @param temp
     */
    private void postInvite(List<Entity_InteractionVideo> checkedList, Entity_User_Friend temp) {

        // Invites go out directly while IM reports logged in. Otherwise getSig logs in again and
        // sends the whole list.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            // One message is built and sent for each video, in list order, to the same friend.
            for (int i = 0; i < checkedList.size(); i++) {
                // The status is checked again for each video. If it has changed mid-loop, getSig
                // logs in again and sends the remaining videos once.
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    // The payload carries type "60", the fixed invitation text in both text and
                    // textContent, the creator's head image, the video's ex id as serviceId and
                    // the file url. manager is assigned twice, so the item name set last is what
                    // gets serialized.
                    Gson gson = new Gson();
                    CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                    customHelloMessage.manager = checkedList.get(i).getCreatorNickname();
                    customHelloMessage.text = "[链接]大神！我有一条动画，请你来配音~";
                    customHelloMessage.type = "60";
                    customHelloMessage.managerHeadImg = checkedList.get(i).getCreatorHeadImg();
                    customHelloMessage.serviceId = checkedList.get(i).getInteractionVideoExId();
                    customHelloMessage.url = checkedList.get(i).getFileUrl();
                    customHelloMessage.manager = checkedList.get(i).getItemName();
                    customHelloMessage.textContent = "[链接]大神！我有一条动画，请你来配音~";

                    String data = gson.toJson(customHelloMessage);
                    MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
                    // A fresh ChatLayout is built and given a C2C ChatInfo for every message. The
                    // friend's numeric user id, turned into a string, is the IM conversation id.
                    ChatLayout view = new ChatLayout(this);
                    view.initDefault();
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    chatInfo.setId(String.valueOf(temp.getUserId()));
                    chatInfo.setChatName(temp.getNickName());
                    view.setChatInfo(chatInfo);
                    view.sendMessage(info, false);
                } else {
                    if (loginUser != null) {
                        // The remaining videos are copied out of the subList view before being
                        // passed to getSig. For example, with 3 videos and the status lost at i =
                        // 1, getSig receives videos 2 and 3, and the loop stops so nothing is sent
                        // twice.
                        getSig(loginUser.getUserId(),loginUser.getNickName(),new ArrayList<>(checkedList.subList(i, checkedList.size())),temp);
                    }
                    break;
                }
            }
        } else if (loginUser != null) {
            // When IM is logged out and loginUser is null, no message is sent and nothing is
            // shown.
            getSig(loginUser.getUserId(),loginUser.getNickName(),checkedList,temp);
        }
    }

    /**
     * Both finishRefresh and finishLoadMore are called, so it does not matter which gesture
     * started the request. The null check covers a response that arrives before initView has set
     * the layout.
     */
    private void clearLoading() {
        if (smart_invitedMyFriend != null) {
            smart_invitedMyFriend.finishRefresh();
            smart_invitedMyFriend.finishLoadMore();
        }
    }
    /**
     * Fetches an IM signature with a GET request for the given user id, then logs in to
     * V2TIMManager with that id as a string and the response data as the signature. Only after the
     * login succeeds does it send one message per video in checkedList.
     */
    private void getSig(long UserId,String NickName,List<Entity_InteractionVideo> checkedList,Entity_User_Friend temp) {
        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(UserId);
        RequestManager.getInstance().requestComDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object responseSupport, String jsonResponseOUT) {
                // The response data is converted with String.valueOf and used as the signature
                // without any further check.
                V2TIMManager.getInstance().login(String.valueOf(UserId), String.valueOf(jsonResult.getData()), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogManager.i("登录成功");
                        for (int i = 0; i < checkedList.size(); i++) {
                            Gson gson = new Gson();
                            CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                            // Unlike the direct path in postInvite, manager here is the sender's
                            // nickname passed in, and url is not set.
                            customHelloMessage.manager = NickName;
                            customHelloMessage.text = "[链接]大神！我有一条动画，请你来配音~";
                            customHelloMessage.type = "60";
                            customHelloMessage.managerHeadImg = checkedList.get(i).getCreatorHeadImg();
                            customHelloMessage.serviceId = checkedList.get(i).getInteractionVideoExId();
                            customHelloMessage.textContent = "[链接]大神！我有一条动画，请你来配音~";

                            String data = gson.toJson(customHelloMessage);
                            MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
                            ChatLayout view = new ChatLayout(Act_InviteDubbing_MyFriend.this);
                            view.initDefault();
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                            chatInfo.setId(String.valueOf(temp.getUserId()));
                            chatInfo.setChatName(temp.getNickName());
                            view.setChatInfo(chatInfo);
                            view.sendMessage(info, false);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogManager.i("登录失败" + i);
                        // Error code 6206 shows a toast asking the user to log in again. Any other
                        // login error is only logged, and the invites are dropped.
                        if (i == 6206) {
                            ToastUtils.toastLongMsg(Act_InviteDubbing_MyFriend.this, "登录期，请重新登录");
                        }
                    }
                });
            }

            // If the signature request fails or times out, nothing is sent, no spinner is touched
            // and no message is shown.
            @Override
            public void onFailure(Response_JsonModel jsonResult, Object responseSupport, String jsonResponseOUT) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * Registers the invitation on the server first, and postInvite runs only from its success
     * callback. So a failed or timed-out call sends no IM message and only stops the spinners.
     */
    private void requestInviteDubVoice(long DubUserId, List<Entity_InteractionVideo> checkedList, Entity_User_Friend temp) {

        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < checkedList.size(); i++) {
            ids.add(Long.valueOf(checkedList.get(i).getInteractionVideoExId()));
        }
        Network_InviteDubVoice_Request request = new Network_InviteDubVoice_Request();
        request.setDubUserId(DubUserId);
        // With an empty video list the id list field is left unset instead of being sent as an
        // empty list.
        if(ids.size()>0){
            request.setInteractionVideoExIdList(ids);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object responseSupport, String jsonResponseOUT) {
                // The same list and friend that reached the server are passed on, so the server
                // record and the IM messages cover the same videos.
                postInvite(checkedList, temp);
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object responseSupport, String jsonResponseOUT) {
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                clearLoading();
            }
        }, false, true, true);
    }
}
