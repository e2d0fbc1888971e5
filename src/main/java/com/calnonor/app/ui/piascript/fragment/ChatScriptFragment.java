/*
 * Hosts a script-room group chat whose view is built only when the arguments carry a "chatInfo"
 * object, and which also reads the "isOnlookers" flag from them. initView wires the chat layout,
 * and a ChatScriptLayoutHelper bound to the group id then customizes it. The host activity drives
 * the fragment through its public methods. Quick-word messages are posted to the chat only after a
 * GET request succeeds, while gift messages are built and sent at once, one per matched room
 * member. Lifecycle callbacks toggle the chat manager's shown flag, save the input draft, stop
 * audio playback and exit the chat.
 */
package com.calnonor.app.ui.piascript.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.forward.base.ConversationBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_PlayerQuickWordWsNotify;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.piascript.view.ChatScriptLayout;
import com.calnonor.app.ui.piascript.view.ChatScriptLayoutHelper;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatScriptFragment extends BaseFragment {
    private static final String TAG = ChatScriptFragment.class.getSimpleName();
    private final List<MessageInfo> mForwardSelectMsgInfos =null;
    private ChatScriptLayout mChatLayout;
    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;
    private int mForwardMode;
    private View mBaseView;
    private ChatScriptLayoutHelper helper;

    /**
     * Stays false when the argument is absent, because Bundle.getBoolean defaults to false; when
     * true, initView hides the send image.
     */
    private boolean isOnlookers = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is returned even when arguments or chatInfo are missing, but then
        // initView never runs and mChatLayout stays null, so only the null-guarded public methods
        // are usable.
        mBaseView = inflater.inflate(R.layout.chat_scripot_fragment, container, false);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return mBaseView;
        }
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        isOnlookers=bundle.getBoolean("isOnlookers");
        if (mChatInfo == null) {
            return mBaseView;
        }
        initView();
        // The helper is created after initView because it customizes the mChatLayout that initView
        // looked up.
        helper =new ChatScriptLayoutHelper(getActivity());
        helper.setGroupId(mChatInfo.getId());
        helper.customizeChatLayout(mChatLayout);

        return mBaseView;
    }

    private void initView() {
        // initDefault runs before setChatInfo and before the title bar is read, so the layout's
        // child views exist when they are accessed below.
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setVisibility(View.GONE);

        if (mChatInfo != null) {
            // Marks the whole group as read when the chat opens; either outcome is only logged and
            // does not affect the view.
            V2TIMManager.getMessageManager().markGroupMessageAsRead(mChatInfo.getId(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    LogManager.i("rkGroupMessageAsRead failed, code = "+ code + ", desc = " + desc);
                }

                @Override
                public void onSuccess() {
                    LogManager.i("markGroupMessageAsRead success");
                }
            });

            // Onlookers get no send image, so they cannot open the input line through its click
            // listener.
            if(isOnlookers){
                mChatLayout.getSendImg().setVisibility(View.GONE);
            }else{
                mChatLayout.getSendImg().setVisibility(View.VISIBLE);
            }
        }
        // The listener watches the input text view; when the keyboard closes, the input line is
        // hidden again, pairing with inputLineHide(true), which shows it.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(mChatLayout.getInputScriptLayout().getInputText());
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                mChatLayout.getInputScriptLayout().getInputLine().setVisibility(View.GONE);

            }});

        mChatLayout.getSendMic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mChatLayout.getSendSpeaker().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Tapping the send image passes true, which makes the input line visible and raises the
        // keyboard.
        mChatLayout.getSendImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputLineHide(true);

            }
        });
    }

    /**
     * Lets the host leave the chat before destruction; onDestroy calls exitChat again if the
     * layout exists.
     */
    public  void  exitChatLive(){
        if(mChatLayout!=null) mChatLayout.exitChat();

    }

    /** 发送按钮 **/
    public void clickSendButton(int send_is_true) {
        // Only the value 1 shows the send image, and any other value hides it. This needs
        // mChatLayout, so the chat must have been set up in onCreateView.
        if(send_is_true==1){
            mChatLayout.getSendImg().setVisibility(View.VISIBLE);
        }else{
            mChatLayout.getSendImg().setVisibility(View.GONE);
        }

    }

    /**
     * Despite the name, true shows the input line and focuses its text with the soft keyboard, and
     * false hides the line. Nothing happens before the layout exists.
     */
    public void inputLineHide(boolean  isHide){
        if(mChatLayout!=null&&mChatLayout.getInputScriptLayout()!=null){
            if(isHide){
                mChatLayout.getInputScriptLayout().getInputLine().setVisibility(View.VISIBLE);
                showKeyboard(mChatLayout.getInputScriptLayout().getInputText());
            }else{
                mChatLayout.getInputScriptLayout().getInputLine().setVisibility(View.GONE);
            }

        }

    }
    private void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view is focused first because the input method manager only shows the keyboard
            // for the focused view; the flag 0 requests a plain, non-forced show.
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }

    /**
     * Turns the at-type from getAtInfoType into a label: 1 means at-me, 2 means at-all, 3 means
     * both, and 0 hides the label.
     */
    private void updateAtInfoLayout() {
        int atInfoType = getAtInfoType(mChatInfo.getAtInfoList());
        switch (atInfoType) {
            case 1:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(getActivity().getString(R.string.ui_at_me));
                break;
            case 2:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(getActivity().getString(R.string.ui_at_all));
                break;
            case 3:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(getActivity().getString(R.string.ui_at_all_me));
                break;
            default:
                mChatLayout.getAtInfoLayout().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Folds every entry into two flags, then ranks them. For example, entries with at-types 1 and
     * 2 set both flags and give 3, while a null or empty list gives 0.
     */
    private int getAtInfoType(List<V2TIMGroupAtInfo> atInfoList) {
        int type = 0;// 0:没有@消息;  1:@我的消息;  2:@ALL消息; 3:同时@我和@ALL
        if (atInfoList != null && atInfoList.size() > 0) {
            boolean atMeMsg = false;
            boolean atAllMsg = false;
            for (V2TIMGroupAtInfo atInfo : atInfoList) {
                // atType: 1 = @me, 2 = @all, 3 = @all and @me
                if (atInfo.getAtType() == 1) {
                    atMeMsg = true;
                } else if (atInfo.getAtType() == 2) {
                    atAllMsg = true;
                } else if (atInfo.getAtType() == 3) {
                    atMeMsg = true;
                    atAllMsg = true;
                }
            }
            if (atMeMsg && atAllMsg) {
                type = 3;
            } else if (atAllMsg) {
                type = 2;
            } else if (atMeMsg){
                type = 1;
            }
        }

        return type;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result 3 returns a picked member, whose name card and id are
        // inserted into the input text.
        if (requestCode == 1 && resultCode == 3) {
            String id = data.getStringExtra("user_id_select");
            String nickName = data.getStringExtra("user_namecard_select");

            mChatLayout.getInputScriptLayout().updateInputText(nickName, id);
        } else if (requestCode == 101
                && resultCode == 101) {
            // The forward branch needs a non-empty selection of messages; each chosen conversation
            // gets the same messages.
            if (data != null && mForwardSelectMsgInfos != null && !mForwardSelectMsgInfos.isEmpty()) {
                ArrayList<ConversationBean> conversationList = data.getParcelableArrayListExtra("forward_select_conversation_key");
                if (conversationList == null || conversationList.isEmpty()) {
                    return;
                }
                for (int i = 0; i < conversationList.size(); i++) {
                    boolean isGroup = conversationList.get(i).getIsGroup() == 1;
                    String conversationId = conversationList.get(i).getConversationID();

                    String conversationTitle;
                    // type 2 is a group conversation
                    if (mChatInfo.getType() == 2) {
                        conversationTitle = mChatInfo.getId() + getString(R.string.forward_chats);
                    } else {
                        conversationTitle = V2TIMManager.getInstance().getLoginUser() + getString(R.string.and_text) + mChatInfo.getId() + getString(R.string.forward_chats_c2c);
                    }
                    boolean isCurrentConversation = false;
                    // The target is flagged as current when its id equals this chat's id, and the
                    // flag is passed to forwardMessage.
                    if (conversationId != null && conversationId.equals(mChatInfo.getId())) {
                        isCurrentConversation = true;
                    }
                    mChatLayout.getChatManager().forwardMessage(mForwardSelectMsgInfos, isGroup, conversationId, conversationTitle, mForwardMode,
                            isCurrentConversation, false, new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    LogManager.i("sendMessage onSuccess:");
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    LogManager.i("sendMessage fail:" + errCode + "=" + errMsg);
                                }
                            });

                }
            }
        }
    }

    /**
     * Returns null for a null or empty list; otherwise it returns the underlying TIM message of
     * each entry, in the same order.
     */
    private List<V2TIMMessage> MessgeInfo2TIMMessage(List<MessageInfo> msgInfoList) {
        if (msgInfoList != null && !msgInfoList.isEmpty()) {
            List<V2TIMMessage> v2TIMMessageList = new ArrayList<>();
            for (int i = 0; i < msgInfoList.size(); i++) {
                V2TIMMessage v2TIMMessage = msgInfoList.get(i).getTimMessage();
                v2TIMMessageList.add(v2TIMMessage);
            }
            return v2TIMMessageList;
        }

        return  null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mChatLayout != null &&mChatLayout.getChatManager() != null) {
            // Marks the chat as visible to the chat manager; onPause clears the flag.
            mChatLayout.getChatManager().setChatFragmentShow(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mChatLayout != null) {
            if (mChatLayout.getInputScriptLayout() != null) {
                // The draft is saved on every pause, before the manager is told that the chat is
                // hidden.
                mChatLayout.getInputScriptLayout().setDraft();
            }
            if (mChatLayout.getChatManager() != null) {
                mChatLayout.getChatManager().setChatFragmentShow(false);
            }
        }
        // Any voice message still playing is stopped when the fragment leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            mChatLayout.exitChat();

        }
    }

    /**
     * Nothing appears in the chat here: the message is posted only from the request's success
     * callback, and only if the layout exists.
     */
    public void sendMessage(String message, long targetUserId, int role, int emojiId,String  word,long PiaRoomId,boolean isOnlookers) {
        if(mChatLayout!=null){
            //进行网络请求，
            network_playerQuickWordWsNotify(emojiId,PiaRoomId,targetUserId,message,role,word,isOnlookers);

        }
    }

    /**
     * For each target id, the room's user list is scanned, and every match sends one "送给" message
     * naming that user. For example, targets [5, 9] in a room holding users 5 and 9 send two
     * messages, an id not in the room sends none, and a repeated id sends twice. entity_piaRoom
     * and its user list must be non-null.
     */
    public void sendGiftMessage(Entity_JoinRoomBean entity_piaRoom, List<Long> targetUserId, int role, String gift_url,String  word,long PiaRoomId,boolean isOnlookers) {
        if(mChatLayout!=null){
            Gson gson = new Gson();

            if(targetUserId!=null&&targetUserId.size()>0){
                for(int i=0;i<targetUserId.size();i++){
                    for(int order=0;order<entity_piaRoom.getPiaRoomUserList().size();order++){
                        if(targetUserId.get(i).equals(entity_piaRoom.getPiaRoomUserList().get(order).getUserId())){
                            CustomHelloMessage customMessage0 = new CustomHelloMessage();
                            customMessage0.text = "送给"+entity_piaRoom.getPiaRoomUserList().get(order).getNickName()+word;
                            customMessage0.type = "203";//供IM识别用的类型
                            customMessage0.isPersonal = 203;
                            customMessage0.headImg = "";
                            customMessage0.scriptId = entity_piaRoom.getPiaRoomUserList().get(order).getUserId();

                            customMessage0.url = gift_url;
                            // The background type is 1 for onlookers and 2 otherwise, the same
                            // rule as role-1 quick words.
                            if(isOnlookers){
                                customMessage0.backgroundType = 1;
                            }else{
                                customMessage0.backgroundType = 2;

                            }
                            MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(customMessage0));

                            mChatLayout.sendMessage(info, false);
                        }

                    }
                }
            }

        }
    }



    /**
     * The target user id is added to the request only when it is positive, so 0 means that no user
     * is targeted. The response body is ignored, and failure or timeout sends nothing.
     */
    private void network_playerQuickWordWsNotify(int emojiId,long PiaRoomId,Long targetUserId,String message,int role,String  word,boolean isOnlookers){
        Network_PlayerQuickWordWsNotify request=new Network_PlayerQuickWordWsNotify();
        request.setEmojiId(emojiId);
        request.setPiaRoomId(PiaRoomId);
        if(targetUserId>0){
            request.setTargetUserId(targetUserId);
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Entity_QuickWordList.class,
                new RequestManager.IResponseResultCallBack(){
                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object supportModel, String isEncodeJosn) {
                        Gson gson = new Gson();
                        CustomHelloMessage customMessage0 = new CustomHelloMessage();
                        customMessage0.text = word;
                        // Role 1 sends type 201 with an onlooker-dependent background. Role 2
                        // sends type 202, carrying the message text and the target id. Any other
                        // role leaves the type unset.
                        if(role==1){
                            customMessage0.type = "201";//供IM识别用的类型
                            customMessage0.isPersonal = 201;
                            if(isOnlookers){
                                customMessage0.backgroundType = 1;
                            }else{
                                customMessage0.backgroundType = 2;

                            }
                        }else if(role==2){
                            customMessage0.type = "202";//供IM识别用的类型
                            customMessage0.isPersonal = 202;
                            customMessage0.headImg = "";
                            customMessage0.manager = message;
                            customMessage0.scriptId = targetUserId;

                        }
                        // The emoji id is stored in videoVerticalType only when it is positive.
                        if(emojiId>0){
                            customMessage0.videoVerticalType = emojiId;
                        }
                        LogManager.i("点击的当前表情"+customMessage0.videoVerticalType);
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(customMessage0));
                        mChatLayout.sendMessage(info, false);

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseModel, Object supportModel, String isEncodeJosn) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },true, true, true);
    }


}
