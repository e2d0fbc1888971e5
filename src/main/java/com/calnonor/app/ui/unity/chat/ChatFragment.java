/*
 * Shows one IM conversation described by the ChatInfo in the fragment arguments, and sets up the
 * chat layout's title bar, message long-press, avatar clicks, forwarding and a floating button. In
 * one-to-one chats the floating button starts a chain of server requests: network_checkFriend,
 * then network_selectPickRoleList and a role-picking dialog, then
 * network_selectAvatarRoleListByUserId, network_findAnyRoleIdByUserIdUser and
 * network_matchFollowChannel, which opens the dating-room activity. The title bar's right menu can
 * block or unblock the peer in the IM SDK and then repeat that on the server, open the peer's home
 * page, or file a report whose follow-up is sent as a custom message to a fixed account. The
 * fields mChatInfo, mForwardMode, mForwardSelectMsgInfos and addRoleList carry state between these
 * callbacks, so each later step depends on an earlier step having filled them. The fragment
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.calnonor.app.ui.unity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.forward.ForwardSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.forward.base.ConversationBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Invitation_FollowChannel;
import com.calnonor.app.datamodel.Entity_PiaFriendRoomList;
import com.calnonor.app.datamodel.Entity_Sub_WorldUserCal;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.Network_InviteFollow;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CheckFans;
import com.calnonor.app.networkutils.networkmodel.Network_FindAnyRoleIdByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserIdByAuth_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_MatchFollowChannel;
import com.calnonor.app.networkutils.networkmodel.Network_OperateImBlacklist;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPickRoleList;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.firstsetting.Act_Settings_LogUserGender;
import com.calnonor.app.ui.conversation.dialog.Dialog_Comment_Modelling;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.Act_Channel_User_DialogActivity;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.dialog.Dialog_Pair_Barter_Channel_ImshowDialog;
import com.calnonor.app.ui.modelling.view.DragFloatActionButton;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.im.thirdpush.event.MessageNoRole;
import com.calnonor.app.ui.unity.im.thirdpush.helper.ChatLayoutHelper;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天的界面
 */
public class ChatFragment extends BaseFragment {

    private static final String TAG = ChatFragment.class.getSimpleName();
    private View mBaseView;
    private ChatLayout mChatLayout;
    private ChatLayoutHelper helper;
    /**
     * Read from the "chatInfo" argument. Almost every handler below reads its id and type, and
     * several parse the id with Long.parseLong, so those handlers work only when the peer id is
     * numeric text.
     */
    private ChatInfo mChatInfo;
    /**
     * Filled when the forward picker is opened and read when request 101 returns. It stays null
     * until the first forward.
     */
    private List<MessageInfo> mForwardSelectMsgInfos = null;

    /**
     * Saved together with the selected messages so the same forward mode is passed back to
     * forwardMessage.
     */
    private int mForwardMode;
    private TitleBarLayout mTitleBar;
    /**
     * Optional argument. When it is not blank it is shown after a fixed prefix in the title bar's
     * role line; otherwise that line is hidden.
     */
    private String modellingType;
    /**
     * Floating button that starts the friend check. It is hidden for group chats, for the
     * "sys_user_01" chat and for one fixed numeric id. In every other case it keeps the visibility
     * set by the layout.
     */
    private DragFloatActionButton da_DragFloat;
    private List<Long> ipIdList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is returned on every path, including when setup is skipped below.
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        Bundle bundle = this.getArguments();
        // With no arguments, or no "chatInfo" in them, the bare layout is returned. In that case
        // no listeners, helper or EventBus registration are set up, so none of the handlers in
        // this class run.
        if (bundle == null) {
            return mBaseView;
        }

        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        modellingType = bundle.getString("modellingType");
        if (mChatInfo == null) {
            return mBaseView;
        }
        // initView must run before customizeChatLayout, because mChatLayout is only assigned
        // inside initView. Calling the helper first would pass it a null layout.
        helper = new ChatLayoutHelper(getActivity());
        initView();
        helper.setGroupId(mChatInfo.getId());
        helper.customizeChatLayout(mChatLayout);

        return mBaseView;
    }

    private void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 从布局文件中获取聊天面板组件
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        da_DragFloat = mBaseView.findViewById(R.id.da_DragFloat);

        // Each tap reruns the whole friend-check chain from the start. Nothing is cached between
        // taps.
        da_DragFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                network_checkFriend(mChatInfo);

            }
        });
        // 单聊组件的默认UI和交互初始化
        mChatLayout.initDefault();
        // 传入ChatInfo作为聊天的参数
        mChatLayout.setChatInfo(mChatInfo);
        // 获取单聊面板的标题栏
        mTitleBar = mChatLayout.getTitleBar();
        // The right "add" button is always hidden. The right icon is shown or hidden per chat type
        // below.
        mTitleBar.getRightAdd().setVisibility(View.GONE);
        mTitleBar.setVisibility(View.VISIBLE);
        if (StringUtil.isNotBlank(modellingType)) {
            mTitleBar.getMiddleTitleRole().setVisibility(View.VISIBLE);
            mTitleBar.getMiddleTitleRole().setText("Ta的VC：" + modellingType);
        } else {
            mTitleBar.getMiddleTitleRole().setVisibility(View.GONE);
        }
        // In one-to-one chats the back icon is set, and the "more" icon is shown unless the peer
        // id is "sys_user_01".
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            mTitleBar.setLeftIcon(R.drawable.icon_btn_goback);
            if ("sys_user_01".equals(mChatInfo.getId())) {
                mTitleBar.getRightIcon().setVisibility(View.GONE);
            } else {
                mTitleBar.getRightIcon().setVisibility(View.VISIBLE);
                mTitleBar.setRightIcon(R.drawable.icon_fun_more);
            }
        } else if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            // Group chats never show the floating button, and no right-click menu is wired for
            // them.
            da_DragFloat.setVisibility(View.GONE);
            if (mChatInfo.getId().indexOf("world_") != -1) {
            }
        }
        // 设置标题栏左边的按钮事件
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The right menu is wired only for one-to-one chats whose peer is not "sys_user_01". Every
        // other chat falls to the else branch, which hides the floating button.
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C && !"sys_user_01".equals(mChatInfo.getId())) {
            // 设置标题栏右边的按钮事件
            if ("574287232047226880".equals(mChatInfo.getId())) {
                da_DragFloat.setVisibility(View.GONE);

            }

            // A new Dialog_Comment_Modelling is built on each click and kept in callingPicturess.
            // Its callbacks read mChatInfo at click time.
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callingPicturess = new Dialog_Comment_Modelling(getActivity(), mChatInfo.getId());
                    callingPicturess.setAllSoClick(new Dialog_Comment_Modelling.AllSo() {

                        @Override
                        public void onClick(int bizStatus) {
                            // The dialog's code and the server's code are swapped. Dialog 20
                            // blocks in the SDK and then sends 10 to the server; dialog 10
                            // unblocks in the SDK and then sends 20. The server call is made only
                            // from the SDK success callback, so when the SDK call fails the server
                            // is left unchanged.
                            if (bizStatus == 20) {
                                List<String> userIDList = new ArrayList<>();
                                userIDList.add(mChatInfo.getId());
                                V2TIMManager.getFriendshipManager().addToBlackList(userIDList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                                    @Override
                                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                                        network_operateImBlacklist(mChatInfo.getId(), 10);
                                        LogManager.i("拉黑成功");
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        // The block failure is only logged. No toast is shown and
                                        // the server is not called.
                                        LogManager.i("拉黑失败");
                                    }
                                });

                            } else if (bizStatus == 10) {
                                List<String> userIDList = new ArrayList<>();
                                userIDList.add(mChatInfo.getId());
                                V2TIMManager.getFriendshipManager().deleteFromBlackList(userIDList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                                    @Override
                                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                                        // The unblock error callback is empty, so a failed unblock
                                        // gives no feedback.
                                        network_operateImBlacklist(mChatInfo.getId(), 20);
                                    }

                                    @Override
                                    public void onError(int code, String desc) {

                                    }
                                });

                            }
                        }

                        @Override
                        public void onClickPage() {
                            // The peer id is parsed as a long for the home-page intent, so a
                            // non-numeric id throws here.
                            BaseIntent_CarryData pageData = new BaseIntent_CarryData();
                            pageData.setUserID(Long.parseLong(mChatInfo.getId()));
                            IntentData.startNewActivityForResult(getActivity(), Act_Personal_HomePage.class, pageData);
                        }

                        @Override
                        public void onClickReport() {
                            // The chat name is sent as the report remark and "im" as the relation
                            // type. See reportNotify for how the remark is used.
                            reportNotify(Long.parseLong(mChatInfo.getId()), mChatInfo.getChatName(), "im");

                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    callingPicturess.show();
                }
            });
        } else {
            da_DragFloat.setVisibility(View.GONE);
        }
        mChatLayout.setForwardSelectActivityListener(new AbsChatLayout.onForwardSelectActivityListener() {
            @Override
            public void onStartForwardSelectActivity(int forwardMode, List<MessageInfo> forwardSelectMsgInfos) {
                mForwardMode = forwardMode;
                mForwardSelectMsgInfos = forwardSelectMsgInfos;

                Intent forwardSelectIntent = new Intent(getActivity(), ForwardSelectActivity.class);
                forwardSelectIntent.putExtra("forward_mode", forwardMode);
                // Request code 101 is matched in onActivityResult. There the picker's result must
                // also be 101 before the saved messages are forwarded.
                startActivityForResult(forwardSelectIntent, 101);
            }
        });
        // 长按消息的事件
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // A click on an avatar with no message attached is ignored.
                if (null == messageInfo) {
                    return;
                }
                // No page opens for a null sender or the four listed account names. Any other
                // sender opens that user's home page, and Long.valueOf requires the sender id to
                // be numeric.
                if (messageInfo.getFromUser() == null || messageInfo.getFromUser().equals("场务小V")
                        || messageInfo.getFromUser().equals("administrator") ||
                        messageInfo.getFromUser().equals("Vcoser官方客服") || messageInfo.getFromUser().equals("sys_user_01")) {

                } else {
                    BaseIntent_CarryData pageData = new BaseIntent_CarryData();
                    pageData.setUserID(Long.valueOf(messageInfo.getFromUser()));
                    IntentData.startNewActivityForResult(getActivity(), Act_Personal_HomePage.class, pageData);
                }
            }
        });
    }

    /**
     * Holds the most recently built menu dialog. It is reassigned on every right-icon click.
     */
    private Dialog_Comment_Modelling callingPicturess;

    /**
     * Runs on the main thread for each posted MessageNoRole. A non-null event shows a prompt whose
     * left button opens Act_Modelling_Novice; the right button only closes the prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageNoRole messageNoRole) {
        if (messageNoRole != null) {
            new ConfirmDialog(getActivity(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                @Override
                public void doLeftJob() {
                    BaseIntent_CarryData params = new BaseIntent_CarryData();
                    IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, params);
                }

                @Override
                public void doRightJob() {
                }
            }).show();
        }
    }

    /**
     * Shows the @ banner with the text that matches getAtInfoType and hides it for
     * NO_AT_INFO_TYPE. It reads the @ list stored in mChatInfo at call time.
     */
    private void updateAtInfoLayout() {
        // 聊天面板显示有人@我
        switch (getAtInfoType(mChatInfo.getAtInfoList())) {
            case AtInfoType.AT_ME_TYPE:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(getActivity().getString(R.string.ui_at_me));
                break;
            case AtInfoType.AT_ALL_TYPE:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(getActivity().getString(R.string.ui_at_all));
                break;
            case AtInfoType.AT_ALL_AT_ME_TYPE:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(getActivity().getString(R.string.ui_at_all_me));
                break;
            default:
                mChatLayout.getAtInfoLayout().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Plain int codes returned by getAtInfoType and switched on by updateAtInfoLayout.
     */
    private static class AtInfoType {
        private final static int NO_AT_INFO_TYPE = 0;
        private final static int AT_ME_TYPE = 1;
        private final static int AT_ALL_TYPE = 2;
        private final static int AT_ALL_AT_ME_TYPE = 3;
    }

    /**
     * Folds every entry into two flags and then picks one code. For example, a list with one AT_ME
     * entry and one AT_ALL entry sets both flags and returns AT_ALL_AT_ME_TYPE (3). A null or
     * empty list returns 0, and entries of any other type are ignored.
     */
    private int getAtInfoType(List<V2TIMGroupAtInfo> atInfoList) {
        if (atInfoList == null || atInfoList.isEmpty()) {
            return AtInfoType.NO_AT_INFO_TYPE;
        }
        boolean atAll = false;
        boolean atMe = false;
        for (V2TIMGroupAtInfo atInfo : atInfoList) {
            if (atInfo.getAtType() == V2TIMGroupAtInfo.AT_ALL) {
                atAll = true;
            } else if (atInfo.getAtType() == V2TIMGroupAtInfo.AT_ME) {
                atMe = true;
            } else if (atInfo.getAtType() == V2TIMGroupAtInfo.AT_ALL_AT_ME) {
                atAll = true;
                atMe = true;
            }
        }
        // The combined case is checked first, so "all" and "me" together never collapse into just
        // one of them.
        if (atAll && atMe) {
            return AtInfoType.AT_ALL_AT_ME_TYPE;
        } else if (atAll) {
            return AtInfoType.AT_ALL_TYPE;
        } else if (atMe) {
            return AtInfoType.AT_ME_TYPE;
        } else {
            return AtInfoType.NO_AT_INFO_TYPE;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 0x03 puts the selected user's name card and id into the input box.
        // This branch reads data without a null check.
        if (requestCode == 1 && resultCode == 0x03) {
            String user_id = data.getStringExtra("user_id_select");
            String user_namecard_select = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputLayout().updateInputText(user_namecard_select, user_id);
        } else if (requestCode == 101 && resultCode == 101) {
            // Nothing is forwarded when the picker returned no intent or no messages were saved
            // when it opened.
            if (data == null || mForwardSelectMsgInfos == null || mForwardSelectMsgInfos.isEmpty()) {
                return;
            }
            ArrayList<ConversationBean> conversationList = data.getParcelableArrayListExtra("forward_select_conversation_key");
            if (conversationList != null && !conversationList.isEmpty()) {
                // Each selected conversation gets its own forwardMessage call with the same saved
                // messages and mode.
                for (int i = 0; i < conversationList.size(); i++) {
                    boolean isGroup = conversationList.get(i).getIsGroup() == 1;
                    String conversationID = conversationList.get(i).getConversationID();
                    String title = "";
                    // The merged-forward title is built from ids, not display names. A group chat
                    // uses its group id plus a suffix; a one-to-one chat uses the logged-in user,
                    // a joining word and the peer id.
                    if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
                        title = mChatInfo.getId() + getString(R.string.forward_chats);
                    } else {
                        title = V2TIMManager.getInstance().getLoginUser() + getString(R.string.and_text) + mChatInfo.getId() + getString(R.string.forward_chats_c2c);
                    }
                    // currentChat is true only when the target conversation id equals this chat's
                    // id. This lets the chat manager know that the forward lands in the
                    // conversation on screen.
                    boolean currentChat = false;
                    if (conversationID != null) {
                        if (conversationID.equals(mChatInfo.getId())) {
                            currentChat = true;
                        }
                    }
                    // The final false is passed the same way for every target. Forward results are
                    // only logged, and nothing is shown to the user.
                    mChatLayout.getChatManager().forwardMessage(mForwardSelectMsgInfos, isGroup, conversationID, title, mForwardMode, currentChat, false, new IUIKitCallBack() {
                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            LogManager.i("sendMessage fail:" + errCode + "=" + errMsg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            LogManager.i("sendMessage onSuccess:");
                        }
                    });
                }

            }
        }
    }

    /**
     * Returns null, not an empty list, for null or empty input. Otherwise it returns each
     * message's underlying SDK message in the same order.
     */
    private List<V2TIMMessage> MessgeInfo2TIMMessage(List<MessageInfo> msgInfos) {
        if (msgInfos == null || msgInfos.isEmpty()) {
            return null;
        }
        List<V2TIMMessage> forwardList = new ArrayList<>();
        for (int i = 0; i < msgInfos.size(); i++) {
            forwardList.add(msgInfos.get(i).getTimMessage());
        }
        return forwardList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the chat manager the chat is visible again. Both the layout and its manager are
        // checked because setup may have been skipped in onCreateView.
        if (mChatLayout != null && mChatLayout.getChatManager() != null) {
            mChatLayout.getChatManager().setChatFragmentShow(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On pause the input draft is saved and the manager is told the chat is hidden. Each step
        // is skipped when its object is missing.
        if (null != mChatLayout) {
            if (mChatLayout.getInputLayout() != null) {
                mChatLayout.getInputLayout().setDraft();
            }
            if (mChatLayout.getChatManager() != null) {
                mChatLayout.getChatManager().setChatFragmentShow(false);
            }
        }
        // Audio playback is always stopped so a voice message does not keep playing after leaving
        // the screen.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and leaves the chat when the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        if (null != mChatLayout) {
            mChatLayout.exitChat();
        }
    }

    /**
     * 用户举报
     */
    private void reportNotify(long relationId, String reportRemark, String type) {
        // Sends the report as a GET request, with the relation type and id taken from the
        // arguments.
        Entity_User loginUser = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request request = new Network_SubmitAccusation_Request();
        request.setRelationType(type);
        request.setRelationId(relationId);
        request.setContent(type);
        // When no logged-in user entity exists, 0 is sent as the reporter id.
        request.setUserId(loginUser != null ? loginUser.getUserId() : 0L);
        request.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack<Network_GetTheatreDetail_Response>() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Network_GetTheatreDetail_Response responseSupport, String responseJson) {
                // The follow-up message and confirmation are sent only while the IM SDK is logged
                // in. Otherwise the report request succeeds without any visible result.
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    // The fixed numeric account is passed as the user to message, and the reported
                    // id travels on as relationId.
                    getUserInfo(Long.parseLong("574287232047226880"), relationId, reportRemark);
                }
            }

            @Override
            public void onFailure(Response_JsonModel resultJsonModel, Network_GetTheatreDetail_Response support, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    private void getUserInfo(long userId, long relationId, String reportRemark) {
        // Fetches the target account's profile. Only a result with a positive user id goes on to
        // build and send the report message.
        Network_FindUserByUserIdByAuth_Request request = new Network_FindUserByUserIdByAuth_Request();
        request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Entity_User.class, new RequestManager.IResponseResultCallBack<Entity_User>() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Entity_User responseSupport, String responseJson) {
                if (responseSupport != null && responseSupport.getUserId() > 0) {
                    Entity_User user = responseSupport;
                    Gson gson = new Gson();
                    // The report is sent as a custom message with type "5". The remark fills the
                    // text fields and serviceId carries the reported id. Gson turns it into the
                    // JSON payload that buildCustomMessage wraps.
                    CustomHelloMessage message = new CustomHelloMessage();
                    message.manager = reportRemark;
                    message.text = "" + reportRemark;
                    message.type = "5";
                    message.managerHeadImg = reportRemark;
                    message.serviceId = relationId;
                    message.url = "";
                    message.manager = reportRemark;
                    message.textContent = "您举报了" + reportRemark;
                    MessageInfo imMsg = MessageInfoUtil.buildCustomMessage(gson.toJson(message));
                    // A separate ChatLayout is built for a one-to-one chat with the fetched
                    // account. This sends the message into that conversation rather than the one
                    // on screen.
                    ChatLayout chatLayout = new ChatLayout(getActivity());
                    chatLayout.initDefault();
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    chatInfo.setId(String.valueOf(user.getUserId()));
                    chatInfo.setChatName(user.getNickName());
                    chatLayout.setChatInfo(chatInfo);
                    chatLayout.sendMessage(imMsg, false);
                    // The confirmation dialog has no listener, so its button only closes it.
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "您的举报信息已发送至客服，请前往消息与客服详细说明", "", "确定", null).show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel resultJsonModel, Entity_User support, String errorMsg) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, false, false);
    }

    /**
     * 拉黑或移除黑名单
     *
     * @param toUserId  对方用户ID
     * @param bizStatus 10 拉黑，其他为移除黑名单
     */
    private void network_operateImBlacklist(String toUserId, int bizStatus) {
        // The id is parsed as a long, so a non-numeric peer id throws before any request is sent.
        Network_OperateImBlacklist request = new Network_OperateImBlacklist();
        request.setBizStatus(bizStatus);
        request.setToUserId(Long.parseLong(toUserId));
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_PiaFriendRoomList.class, new RequestManager.IResponseResultCallBack<Entity_PiaFriendRoomList>() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Entity_PiaFriendRoomList responseSupport, String responseJson) {
                // The toast reflects only the code passed in: 10 shows the block text and any
                // other value shows the unblock text. Failures and timeouts show nothing.
                if (bizStatus == 10) {
                    ToastUtil.toastLongMessage("拉黑成功");

                } else
                    ToastUtil.toastLongMessage("移除黑名单");

            }

            @Override
            public void onFailure(Response_JsonModel resultJsonModel, Entity_PiaFriendRoomList support, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Filled by network_selectAvatarRoleListByUserId. network_findAnyRoleIdByUserIdUser reads its
     * first entry, so that method is only reached once this list is non-empty.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();

    /**
     * Fetches the current user's avatar roles with no request parameters set. The channel type,
     * peer id and chosen peer role pass through unchanged to the next step.
     */
    private void network_selectAvatarRoleListByUserId(int channelType, String userId, long userRoleId) {

        Network_SelectAvatarRoleListByUserId request = new Network_SelectAvatarRoleListByUserId();

        RequestManager.getInstance().requestListDataByGet(getActivity(), request, Entity_AddRole.class, new RequestManager.IResponseResultCallBack<List<Entity_AddRole>>() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, List<Entity_AddRole> responseSupport, String responseJson) {
                // The list is parsed again with fastjson from the raw response data, and the typed
                // responseSupport argument is not used.
                List<Entity_AddRole> data = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);

                if (addRoleList == null) {
                    addRoleList = new ArrayList<>();
                } else {
                    addRoleList.clear();
                }
                if (data != null && data.size() > 0) {
                    addRoleList.addAll(data);
                }
                // The saved role is cleared before the size check, so an empty result also leaves
                // no saved role behind.
                SharedPreferenceUtil.clearAddRole();
                if (addRoleList != null && addRoleList.size() > 0) {
                    // The first role returned is both saved and later sent as this user's side of
                    // the match.
                    SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));
                    network_findAnyRoleIdByUserIdUser(channelType, userId, userRoleId);

                } else {
                    // With no roles of its own, the chain stops here with a toast.
                    ToastUtil.toastLongMessage("您还没有创建VC形象，无法进入虚拟约会间");
                }
            }

            @Override
            public void onFailure(Response_JsonModel resultJsonModel, List<Entity_AddRole> support, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Asks the server for a role of the peer. A blank userId leaves the request's user id unset.
     */
    private void network_findAnyRoleIdByUserIdUser(int channelType, String userId, long userRoleId) {
        Network_FindAnyRoleIdByUserId request = new Network_FindAnyRoleIdByUserId();
        if (StringUtil.isNotBlank(userId)) {
            request.setUserId(Long.parseLong(userId));
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Object.class, new RequestManager.IResponseResultCallBack<Object>() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Response data that is null, blank or not decimal text means the peer has no
                // role. The match then uses the first role cached by
                // network_selectAvatarRoleListByUserId and the peer id parsed from userId.
                Object rawData = responseJsonModel.getData();
                Long data = null;
                if (rawData != null && StringUtil.isNotBlank(rawData.toString())) {
                    try {
                        data = Long.parseLong(rawData.toString().trim());
                    } catch (NumberFormatException e) {
                        data = null;
                    }
                }
                // Logs the parsed id. This is null when the peer has no role.
                LogManager.i("data== " + data);
                if (data != null) {
                    network_matchFollowChannel(channelType, addRoleList.get(0), Long.parseLong(userId), userRoleId);
                } else {
                    ToastUtil.toastLongMessage("他还没创建角色哦~");
                }
            }

            @Override
            public void onFailure(Response_JsonModel resultJsonModel, Object support, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 匹配虚拟约会间
     */
    private void network_matchFollowChannel(int channelType, Entity_AddRole new_entityAddRole, long userId, long userRoleId) {
        // Optional ids are added only when present and positive. The channel type is always sent.
        Network_MatchFollowChannel request = new Network_MatchFollowChannel();
        if (new_entityAddRole != null) {
            request.setAvatarRoleId(new_entityAddRole.getAvatarRoleId());
        }
        if (userId > 0) {
            request.setFriendUserId(userId);
        }
        request.setChannelType(channelType);
        if (userRoleId > 0) {
            request.setFriendRoleId(userRoleId);
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_Invitation_FollowChannel.class, new RequestManager.IResponseResultCallBack<Entity_Invitation_FollowChannel>() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Entity_Invitation_FollowChannel responseSupport, String responseJson) {
                // A non-null response opens the dating-room activity with request code 7788. It
                // carries the response and the avatar role id of the same entry sent in the
                // request.
                if (responseSupport != null) {
                    BaseIntent_CarryData params = new BaseIntent_CarryData();
                    params.setInvitation_followChannel(responseSupport);
                    params.setRoleId(new_entityAddRole.getAvatarRoleId());
                    IntentData.startNewActivityForResult(getActivity(), Act_Channel_User_DialogActivity.class, params, 7788);

                }
            }

            // Failures and timeouts of the match are silent.
            @Override
            public void onFailure(Response_JsonModel resultJsonModel, Entity_Invitation_FollowChannel support, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 检测是否好友
     */
    private void network_checkFriend(ChatInfo chatInfo) {
        // The peer id is sent only when it is not blank. The response data is read as a boolean
        // text.
        Network_CheckFans request = new Network_CheckFans();
        if (StringUtil.isNotBlank(chatInfo.getId())) {
            request.setUserId(Long.parseLong(chatInfo.getId()));
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Object.class, new RequestManager.IResponseResultCallBack<Object>() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Boolean.valueOf is true only for the text "true" in any letter case. For
                // example, "TRUE" gives true, while "1" or "yes" gives false and leads to the
                // invite prompt.
                Boolean data = Boolean.valueOf(responseJsonModel.getData().toString());
                LogManager.i("是否是好友ata== " + data);
                // A follow relationship moves on to the peer's pickable roles. Otherwise the user
                // is asked whether to send a follow request.
                if (data) {
                    network_selectPickRoleList(Long.parseLong(mChatInfo.getId()));
                } else {

                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "需要" + mChatInfo.getChatName() + "关注你后才可以进入虚拟约会间。是否发送关注请求？", "发送请求", "一会再说", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {
                            LogManager.i("发送请求");
                            // Only the left button sends the invite. The right button just closes
                            // the prompt.
                            network_inviteFollow();
                        }

                        @Override
                        public void doRightJob() {
                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel resultJsonModel, Object support, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 邀请对方关注
     */
    private void network_inviteFollow() {
        // Posts a follow invitation to the current peer. The toast is shown on any success
        // response, whatever its body holds.
        Network_InviteFollow request = new Network_InviteFollow();
        request.setInvitedUserId(Long.parseLong(mChatInfo.getId()));
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_Invitation_FollowChannel.class, new RequestManager.IResponseResultCallBack<Entity_Invitation_FollowChannel>() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Entity_Invitation_FollowChannel responseSupport, String responseJson) {
                // Failures and timeouts of the invite show nothing.
                ToastUtil.toastLongMessage("已向对方发送关注请求");

            }

            @Override
            public void onFailure(Response_JsonModel resultJsonModel, Entity_Invitation_FollowChannel support, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Holds the peer's pickable roles from the latest network_selectPickRoleList response. It is
     * replaced on every successful call.
     */
    private List<Entity_Sub_WorldUserCal> sub_worldUserCalArrayList = new ArrayList<>();

    /**
     * Loads the peer's roles. A non-empty list opens the picker dialog, and an empty one shows a
     * notice whose two buttons only close it.
     */
    private void network_selectPickRoleList(long userId) {

        Network_SelectPickRoleList request = new Network_SelectPickRoleList();
        request.setUserId(userId);
        RequestManager.getInstance().requestListDataByGet(getActivity(), request, Entity_Sub_WorldUserCal.class, new RequestManager.IResponseResultCallBack<List<Entity_Sub_WorldUserCal>>() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, List<Entity_Sub_WorldUserCal> responseSupport, String responseJson) {
                // As in network_selectAvatarRoleListByUserId, the raw response data is parsed
                // again rather than using responseSupport.
                List<Entity_Sub_WorldUserCal> data = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Sub_WorldUserCal.class);

                if (sub_worldUserCalArrayList == null) {
                    sub_worldUserCalArrayList = new ArrayList<>();
                } else {
                    sub_worldUserCalArrayList.clear();
                }
                if (data != null && data.size() > 0) {
                    sub_worldUserCalArrayList.addAll(data);
                }
                if (sub_worldUserCalArrayList != null && sub_worldUserCalArrayList.size() > 0) {
                    new Dialog_Pair_Barter_Channel_ImshowDialog(getActivity(), sub_worldUserCalArrayList).setSelectedCallback(new Dialog_Pair_Barter_Channel_ImshowDialog.OnSelectCompletedCallback() {
                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onCompleted(int channelType, long mUserRoleIdSelected) {
                            LogManager.i("继续匹配" + channelType);
                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                            // Without a logged-in user entity the selection does nothing.
                            if (userEntity != null) {
                                // Only channel type 4 is gated by gender. With sex 10 it also
                                // needs vipRemainDays above 0, with sex 20 it goes straight on,
                                // and any other sex value opens the gender settings screen. For
                                // example, sex 10 with 0 remaining days only shows the membership
                                // toast.
                                if (channelType == 4) {
                                    if (userEntity.getSex() == 10 || userEntity.getSex() == 20) {
                                        if (userEntity.getSex() == 10) {
                                            LogManager.i("我是男生");
                                            if (userEntity.getVipRemainDays() > 0) {
                                                network_selectAvatarRoleListByUserId(channelType, mChatInfo.getId(), mUserRoleIdSelected);
                                            } else {
                                                ToastUtil.toastLongMessage("需要会员进入");
                                            }
                                        } else {
                                            LogManager.i("我是女生");
                                            network_selectAvatarRoleListByUserId(channelType, mChatInfo.getId(), mUserRoleIdSelected);
                                        }
                                    } else {
                                        BaseIntent_CarryData params = new BaseIntent_CarryData();
                                        IntentData.startNewActivity(getActivity(), Act_Settings_LogUserGender.class, params);
                                    }
                                } else {
                                    // Every channel type other than 4 skips the gender and
                                    // membership checks.
                                    network_selectAvatarRoleListByUserId(channelType, mChatInfo.getId(), mUserRoleIdSelected);
                                }
                            }
                        }
                    }).show();
                } else {
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", " 对方没有创建VC或未开启VC接听形象，无法开启虚拟约会间。", "知道了", "知道了", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {
                        }

                        @Override
                        public void doRightJob() {
                        }
                    }).show();
                }

            }

            @Override
            public void onFailure(Response_JsonModel resultJsonModel, List<Entity_Sub_WorldUserCal> support, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

}
