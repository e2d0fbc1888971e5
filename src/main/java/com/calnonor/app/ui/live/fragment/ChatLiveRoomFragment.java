/*
 * Hosts the message list and input bar of a live room group chat, built from a ChatInfo passed in
 * the fragment arguments, and lets the host screen push custom messages into that group. Quick
 * words and emojis first go to the server through RequestManager, and only inside the success
 * callback is a CustomHelloMessage filled, turned into JSON with Gson and sent through
 * mChatLayout. Gift messages are built locally and sent at once. Role draws and lotteries wait for
 * a server reply. mChatLayout is the state every sender writes through, and lifecycle callbacks
 * toggle its chat manager's shown flag, save the draft and exit the chat.
 */
package com.calnonor.app.ui.live.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.forward.base.ConversationBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_Im_Word;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.Entity_RandomRole;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddQuickWord;
import com.calnonor.app.networkutils.networkmodel.Network_LivePlayerQuickWordWsNotify;
import com.calnonor.app.networkutils.networkmodel.Network_Lottery;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingLottery;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRandomRole;
import com.calnonor.app.networkutils.networkmodel.Network_PlayerQuickWordWsNotify;
import com.calnonor.app.networkutils.networkmodel.Network_RandomRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.piascript.fragment.ChatScriptFragment;
import com.calnonor.app.ui.piascript.view.ChatScriptLayout;
import com.calnonor.app.ui.piascript.view.ChatScriptLayoutHelper;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.ui.unity.im.thirdpush.event.Live_MessageEvent;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * There are three parallel families of senders: plain room (sendMessage, sendGiftMessage), live
 * room (sendLive...) and modelling live room (sendModelling...). They differ in the request class,
 * the room id setter and how gift targets are matched, but all of them finish in
 * mChatLayout.sendMessage with a Gson-serialized CustomHelloMessage.
 */
public class ChatLiveRoomFragment extends BaseFragment {
    private static final String TAG = ChatScriptFragment.class.getSimpleName();
    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;
    private ChatScriptLayout mChatLayout;
    private int mForwardMode;
    private RelativeLayout rl_chat_img_fm;
    private final List<MessageInfo> mForwardSelectMsgInfos = null;
    private V2TIMMessage mConversationLastMessage;
    private View mBaseView;
    private ChatScriptLayoutHelper helper;
    /**
     * Read from the "isOnlookers" argument in onCreateView. The send methods take their own
     * isOnlookers parameter, which shadows this field inside them.
     */
    private boolean isOnlookers = false;
    /**
     * Collects one JSON string for each non-empty history page returned to
     * getConversationLastMessage. Nothing in this class removes entries, so each call can add
     * another.
     */
    private final List<String> messageList = new ArrayList<String>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mBaseView = inflater.inflate(R.layout.chat_scripot_fragment,container,false);
        Bundle bundle = getArguments();
        // Without arguments, or without a ChatInfo, the bare inflated view is returned and
        // mChatLayout stays null. The null checks in exitChatLive, inputLineHide, the lifecycle
        // callbacks and most send methods cover that case.
        if (bundle == null) {
            return mBaseView;
        }
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        // Bundle.getBoolean yields false when the key is absent, so a caller that omits it is
        // treated as a player rather than an onlooker.
        isOnlookers =bundle.getBoolean("isOnlookers");
        if (mChatInfo == null) {
            return mBaseView;
        }
        // initView has to run before the helper is set up, because it assigns the mChatLayout that
        // customizeChatLayout receives.
        initView();
        helper = new ChatScriptLayoutHelper(getActivity());
        // The helper is tied to the same group id as the ChatInfo before it customizes the layout.
        helper.setGroupId(mChatInfo.getId());
        helper.customizeChatLayout(mChatLayout);
        return mBaseView;
    }


    private void initView() {
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        rl_chat_img_fm = mBaseView.findViewById(R.id.rl_chat_img_fm);
        // The default setup of the chat layout runs before the chat info is bound. The built-in
        // title bar is then taken from the layout and hidden.
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setVisibility(View.GONE);

        // initView is only reached with a non-null mChatInfo, so the send-image button always
        // starts hidden. The host reveals it later through clickSendButton(1).
        if (mChatInfo != null) {
            mChatLayout.getSendImg().setVisibility(View.GONE);
        }

        // Watches the root view for keyboard changes. Closing the keyboard hides the input line
        // again, which pairs with the send-image click that shows it and raises the keyboard.
        final SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(rl_chat_img_fm);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出"+keyboardHeightInPx);
            }
            @Override
            public void onSoftKeyboardClosed() {
                LogManager.i("软键盘收起");
                // Passing false only hides the input line. It does not touch the keyboard, which
                // is already closed at this point.
                inputLineHide(false);

            }
        });


        mChatLayout.getSendMic().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });

        mChatLayout.getSendSpeaker().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });

        mChatLayout.getSendImg().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Shows the input line and focuses its text field with the keyboard raised.
                inputLineHide(true);
            }
        });

        // Any change in scroll state, whether the user starts dragging, a fling settles or the
        // list goes idle, posts one event. Plain scroll offsets post nothing.
        mChatLayout.getMessageLayout().addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // A Live_MessageEvent with trigger false goes out on the default EventBus.
                // Subscribers elsewhere receive it on every scroll state change of the message
                // list.
                Live_MessageEvent live_messageEvent = new Live_MessageEvent();
                live_messageEvent.setTrigger(false);
                EventBus.getDefault().post(live_messageEvent);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Only flag 1 shows the send-image button. Any other value, including 0 or negatives, hides
     * it.
     */
    public void clickSendButton(int flag){
        if (flag == 1){
            mChatLayout.getSendImg().setVisibility(View.VISIBLE);
        }else {
            mChatLayout.getSendImg().setVisibility(View.GONE);
        }
    }


    /**
     * Safe to call before or without onCreateView having built the layout, because a null
     * mChatLayout is skipped.
     */
    public void exitChatLive(){
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }


    /**
     * true makes the input line visible and requests the keyboard on its text field. false only
     * hides the line. Nothing happens if the layout or its input part is missing.
     */
    public void inputLineHide( boolean flag){
        if (mChatLayout != null && mChatLayout.getInputScriptLayout() != null) {
            if (flag) {
                mChatLayout.getInputScriptLayout().getInputLine().setVisibility(View.VISIBLE);
                showKeyboard(mChatLayout.getInputScriptLayout().getInputText());
            } else {
                mChatLayout.getInputScriptLayout().getInputLine().setVisibility(View.GONE);
            }
        }
    }


    private void showKeyboard(View view) {
        // The input method service is looked up from the view's own context, so the view must
        // already be attached to a context.
        InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // The view takes focus before showSoftInput, because the input method shows the
            // keyboard for the focused view. The flag 0 asks for no special show mode.
            view.requestFocus();
            inputManager.showSoftInput(view, 0);
        }
    }


    /**
     * Needs a non-null mChatInfo and an initialized mChatLayout. A result outside 0 to 3 would
     * leave the banner's visibility and text unchanged, but getAtInfoType only returns those four
     * values.
     */
    private void updateAtInfoLayout() {
        int atInfoType = getAtInfoType(mChatInfo.getAtInfoList());
        switch (atInfoType) {
            case 0:
                mChatLayout.getAtInfoLayout().setVisibility(View.GONE);
                break;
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
        }
    }

    /**
     * Reduces all @ entries to one code. For example, entries of types [1, 2] set both flags and
     * give 3, [2, 2] give 2, and an entry of any other type sets neither flag. A null or empty
     * list gives 0.
     */
    private int getAtInfoType(List<V2TIMGroupAtInfo> atInfoList) {
        if (atInfoList == null || atInfoList.isEmpty()) {
            return 0;
        }
        boolean hasAtMe = false;
        boolean hasAtAll = false;
        // at 类型: 1 @我, 2 @所有人, 3 @所有人并@我
        for (V2TIMGroupAtInfo atInfo : atInfoList) {
            if (atInfo.getAtType() == 1) {
                hasAtMe = true;
            } else if (atInfo.getAtType() == 2) {
                hasAtAll = true;
            } else if (atInfo.getAtType() == 3) {
                // Type 3 on its own counts as both an @ of this user and an @ of everyone.
                hasAtMe = true;
                hasAtAll = true;
            }
        }
        // Combined flags take precedence, so one entry of type 1 plus one of type 2 yields 3, the
        // same as a single type 3 entry.
        if (hasAtAll && hasAtMe) {
            return 3;
        } else if (hasAtAll) {
            return 2;
        } else if (hasAtMe) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of a member pick. The chosen member's id and namecard are handed to the input
        // layout, which inserts them into the text being typed.
        if (requestCode == 1 && resultCode == 3) {
            String userId = data.getStringExtra("user_id_select");
            String userName = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputScriptLayout().updateInputText(userName, userId);
        } else if (requestCode == 101 && resultCode == 101) {
            if (data != null) {
                if (mForwardSelectMsgInfos != null && !mForwardSelectMsgInfos.isEmpty()) {
                    ArrayList<ConversationBean> selectList = data.getParcelableArrayListExtra("forward_select_conversation_key");
                    if (selectList != null && !selectList.isEmpty()) {
                        for (int i = 0; i < selectList.size(); i++) {
                            // A getIsGroup() value of 1 marks a group conversation. Any other
                            // value is treated as one-to-one.
                            boolean isGroup = selectList.get(i).getIsGroup() == 1? true : false;
                            String conversationId = selectList.get(i).getConversationID();
                            String nickName;
                            // For a chat of type 2 the forwarded title is the chat id plus a group
                            // suffix string. Otherwise it joins the logged-in user, a connector
                            // string and the chat id with a one-to-one suffix.
                            if (mChatInfo.getType() == 2) {
                                nickName = mChatInfo.getId() + getString(R.string.forward_chats);
                            } else {
                                nickName = V2TIMManager.getInstance().getLoginUser() + getString(R.string.and_text) + mChatInfo.getId() + getString(R.string.forward_chats_c2c);
                            }
                            // isForward is true only when the target conversation id equals the
                            // current chat id. A null conversation id yields false.
                            boolean isForward = conversationId != null && conversationId.equals(mChatInfo.getId());
                            // mForwardMode is passed through unchanged. The callback only logs
                            // success or the error code and message, so a failed forward is not
                            // retried.
                            mChatLayout.getChatManager().forwardMessage(mForwardSelectMsgInfos, isGroup, conversationId,
                                    nickName, mForwardMode, isForward, false, new IUIKitCallBack() {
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
        }
    }

    /**
     * Keeps the order of the input list. It returns null, not an empty list, for null or empty
     * input.
     */
    private List<V2TIMMessage> MessgeInfo2TIMMessage(List<MessageInfo> selectList) {
        if (selectList == null || selectList.isEmpty()) {
            return null;
        }
        List<V2TIMMessage> msgs = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            msgs.add(selectList.get(i).getTimMessage());
        }
        return msgs;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the chat as shown on the chat manager while the fragment is in front. onPause
        // clears the flag again.
        if (mChatLayout != null && mChatLayout.getChatManager() != null) {
            mChatLayout.getChatManager().setChatFragmentShow(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mChatLayout != null) {
            if (mChatLayout.getInputScriptLayout() != null) {
                // The unsent input is saved as a draft before the chat is marked hidden.
                mChatLayout.getInputScriptLayout().setDraft();
            }
            if (mChatLayout.getChatManager() != null) {
                mChatLayout.getChatManager().setChatFragmentShow(false);
            }
        }
        // Stops any voice message that is still playing, so audio does not continue after the
        // fragment leaves the screen.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            // Leaves the chat when the fragment is destroyed. The host can also do this earlier
            // through exitChatLive.
            mChatLayout.exitChat();
        }
    }


    /**
     * Arguments are reordered for the request. id becomes targetUserId, and text becomes the
     * message stored as manager for quick words of type 2. videoVerticalType doubles as the emoji
     * id.
     */
    public void sendMessage(String text,long id,int quickWordType, int videoVerticalType,String quickWordWay, long PiaRoomId, boolean isOnlookers) {
        if (mChatLayout != null) {
            network_playerQuickWordWsNotify(videoVerticalType,PiaRoomId,id,text,quickWordType,quickWordWay,isOnlookers);
        }
    }


    /**
     * Sends one gift message for every pair of a requested id and a room user with an equal user
     * id. For example, ids [5, 9] against users 9 and 5 send two messages, in the order of the id
     * list, and a repeated id sends a repeat. piaRoomDetail and its user list must be non-null.
     */
    public void sendGiftMessage(Entity_JoinRoomBean piaRoomDetail, List<Long> id, int videoVerticalType, String iconUrl,String text,long PiaRoomId,boolean isOnlookers) {
        if (mChatLayout != null && id != null && id.size() > 0) {
            for (int i = 0; i < id.size(); i++) {
                for (int j = 0;j <piaRoomDetail.getPiaRoomUserList().size();j++){
                    if (id.get(i).equals(piaRoomDetail.getPiaRoomUserList().get(j).getUserId())){
                        Gson gson = new Gson();
                        CustomHelloMessage entity = new CustomHelloMessage();
                        // The text starts with the fixed prefix, then the recipient's nickname,
                        // then the caller's text.
                        entity.text = "送给"+piaRoomDetail.getPiaRoomUserList().get(j).getNickName()+text;
                        entity.type = "203";
                        entity.isPersonal = 203;
                        entity.headImg = "";
                        // scriptId carries the recipient's user id in gift messages.
                        entity.scriptId = piaRoomDetail.getPiaRoomUserList().get(j).getUserId();
                        entity.url = iconUrl;
                        // Onlookers get background type 1 and players get type 2. The same mapping
                        // is repeated in every sender below that sets it.
                        if(isOnlookers){
                            entity.backgroundType = 1;
                        }else {
                            entity.backgroundType = 2;
                        }
                        // The entity is serialized to JSON and wrapped as a custom message. The
                        // false flag is passed the same way in every send in this class.
                        MessageInfo message = MessageInfoUtil.buildCustomMessage(gson.toJson(entity));
                        mChatLayout.sendMessage(message, false);
                    }
                }
            }
        }
    }

    /**
     * Callers pass a primitive long that is boxed into targetUserId, so it is never null here, and
     * the comparison below unboxes it.
     */
    private void network_playerQuickWordWsNotify(int videoVerticalType, long piaRoomId, Long targetUserId, String message, int quickWordType,String quickWordWay,boolean isOnlookers) {
        Network_PlayerQuickWordWsNotify request = new Network_PlayerQuickWordWsNotify();
        request.setEmojiId(videoVerticalType);
        request.setPiaRoomId(piaRoomId);
        // A target id of zero or below leaves the request without a target user.
        if (targetUserId > 0) {
            request.setTargetUserId(targetUserId);
        }
        // The chat message is built only on success. Failure and timeout send nothing, so the
        // group sees no quick word when the server call fails.
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Entity_QuickWordList.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_json, Object object, String responseBody) {
                Gson gson = new Gson();
                CustomHelloMessage entity = new CustomHelloMessage();
                // In this variant the text is always quickWordWay, and the response body is not
                // read.
                entity.text = quickWordWay;
                // quickWordType 1 becomes type "201" with an onlooker or player background. Type 2
                // becomes "202" with the caller's message and the target id. Any other value
                // leaves the type unset but still sends.
                if (quickWordType == 1) {
                    entity.type = "201";
                    entity.isPersonal = 201;
                    if(isOnlookers){
                        entity.backgroundType = 1;
                    }else {
                        entity.backgroundType = 2;
                    }
                } else if (quickWordType == 2) {
                    entity.type = "202";
                    entity.isPersonal = 202;
                    entity.headImg = "";
                    entity.manager = message;
                    entity.scriptId = targetUserId;
                }
                // The emoji id is copied only when positive. Otherwise the entity keeps its own
                // default.
                if (videoVerticalType > 0) {
                    entity.videoVerticalType = videoVerticalType;
                }

                LogManager.i("点击的当前表情"+entity.videoVerticalType);
                MessageInfo message_data = MessageInfoUtil.buildCustomMessage(gson.toJson(entity));
                mChatLayout.sendMessage(message_data, false);
            }
            @Override
            public void onFailure(Response_JsonModel response_json, Object object, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Same argument mapping as sendMessage, but it goes through the live room request.
     */
    public void sendLiveMessage(String text,long id,int quickWordType, int videoVerticalType,String quickWordWay, long PiaRoomId, boolean isOnlookers) {
        if (mChatLayout != null) {
            network_livePlayerQuickWordWsNotify(videoVerticalType,PiaRoomId,id,text,quickWordType,quickWordWay,isOnlookers);
        }
    }

    /**
     * When isReward is set, one message is sent to the first id, with the given userName, and the
     * room detail and the other ids are not used. Otherwise every id is matched against the player
     * list as in sendGiftMessage.
     */
    public void sendLiveGiftMessage(Entity_CreateLiveRoom piaRoomDetail, List<Long> id, int videoVerticalType, String iconUrl, String text, boolean isOnlookers, String userName,boolean isReward) {
        if (mChatLayout != null && id != null && id.size() > 0) {
            if(isReward){
                Gson gson = new Gson();
                CustomHelloMessage entity = new CustomHelloMessage();
                entity.text = "送给"+ userName+text;
                entity.type = "203";
                entity.isPersonal = 203;
                entity.headImg = "";
                // The reward branch relies on the size check above, so the id list has at least
                // one element.
                entity.scriptId =id.get(0);
                entity.url = iconUrl;
                if(isOnlookers){
                    entity.backgroundType = 1;
                }else {
                    entity.backgroundType = 2;
                }
                MessageInfo message = MessageInfoUtil.buildCustomMessage(gson.toJson(entity));
                mChatLayout.sendMessage(message, false);
            }else {
                for (int i = 0; i < id.size(); i++) {
                    for (int j = 0;j <piaRoomDetail.getPlayerList().size();j++){
                        // Players without a live room user are skipped, so an empty seat never
                        // matches an id.
                        if (piaRoomDetail.getPlayerList().get(j).getLiveRoomUser()!= null&& id.get(i).equals(piaRoomDetail.getPlayerList().get(j).getLiveRoomUser().getUserId())){
                            Gson gson = new Gson();
                            CustomHelloMessage entity = new CustomHelloMessage();
                            entity.text = "送给"+piaRoomDetail.getPlayerList().get(j).getLiveRoomUser().getNickName()+text;
                            entity.type = "203";
                            entity.isPersonal = 203;
                            entity.headImg = "";
                            entity.scriptId = piaRoomDetail.getPlayerList().get(j).getLiveRoomUser().getUserId();
                            entity.url = iconUrl;
                            if(isOnlookers){
                                entity.backgroundType = 1;
                            }else {
                                entity.backgroundType = 2;
                            }
                            MessageInfo message = MessageInfoUtil.buildCustomMessage(gson.toJson(entity));
                            mChatLayout.sendMessage(message, false);
                        }
                    }
                }
            }
         }
    }

    /**
     * The live room variant sends the room id through setPiaLiveRoomId and expects an
     * Entity_Im_Word back, whose random value can decorate the message.
     */
    private void network_livePlayerQuickWordWsNotify(int videoVerticalType, long piaRoomId, Long targetUserId, String message, int quickWordType, String quickWordWay, boolean isOnlookers) {
        Network_LivePlayerQuickWordWsNotify request = new Network_LivePlayerQuickWordWsNotify();
        request.setEmojiId(videoVerticalType);
        request.setPiaLiveRoomId(piaRoomId);
        if (targetUserId > 0) {
            request.setTargetUserId(targetUserId);
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Entity_Im_Word.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_json, Object object, String responseBody) {
                // The response object can be null. Every use of im_word below checks for that.
                Entity_Im_Word im_word = (Entity_Im_Word) object;
                Gson gson = new Gson();
                CustomHelloMessage entity = new CustomHelloMessage();
                if (quickWordType == 1) {
                    entity.type = "201";
                    entity.isPersonal = 201;
                    if(im_word!= null){
                        // The random value is attached only to type 1 quick words, but it is
                        // appended to the text for both types further down.
                        entity.random = im_word.getRandom();
                    }
                    if (isOnlookers) {
                        entity.backgroundType = 1;
                    } else {
                        entity.backgroundType = 2;
                    }
                } else if (quickWordType == 2) {
                    entity.type = "202";
                    entity.isPersonal = 202;
                    entity.headImg = "";
                    entity.manager = message;
                    entity.scriptId = targetUserId;
                }
                if (videoVerticalType > 0) {
                    entity.videoVerticalType = videoVerticalType;
                }
                // A positive random value is appended after a colon. For example, quickWordWay
                // "Roll" with random 4 gives "Roll: 4", while random 0 or a null response leaves
                // just "Roll".
                if (im_word != null && im_word.getRandom() > 0) {
                    entity.text = quickWordWay + ": " + im_word.getRandom();
                } else {
                    entity.text = quickWordWay;
                }
                LogManager.i("点击的当前表情" + entity.videoVerticalType);
                MessageInfo message_data = MessageInfoUtil.buildCustomMessage(gson.toJson(entity));
                mChatLayout.sendMessage(message_data, false);
            }

            @Override
            public void onFailure(Response_JsonModel response_json, Object object, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Same argument mapping as sendLiveMessage, plus the caller's avatar role id and the target
     * role id for the modelling room.
     */
    public void sendModellingLiveMessage(String text,long id,int quickWordType, int videoVerticalType,String quickWordWay, long PiaRoomId, boolean isOnlookers,long AvatarRoleId,long TargetRoleId) {
        if (mChatLayout != null) {
            network_addQuickWord(videoVerticalType,PiaRoomId,id,text,quickWordType,quickWordWay,isOnlookers,AvatarRoleId,TargetRoleId);
        }
    }


    /**
     * Takes a single id, which must be positive. Outside the reward branch it is compared with
     * each player's avatar role id, not with a user id, and every match gets its own message.
     */
    public void sendModellingLiveGiftMessage(Entity_CreateModellingLiveRoom piaRoomDetail, long id, int videoVerticalType, String iconUrl, String text, boolean isOnlookers, String userName,boolean isReward) {
        if (mChatLayout != null && id > 0) {
            if(isReward){
                Gson gson = new Gson();
                CustomHelloMessage entity = new CustomHelloMessage();
                entity.text = "送给"+ userName+text;
                entity.type = "203";
                entity.isPersonal = 203;
                entity.headImg = "";
                entity.scriptId =id;
                entity.url = iconUrl;
                if(isOnlookers){
                    entity.backgroundType = 1;
                }else {
                    entity.backgroundType = 2;
                }
                MessageInfo message = MessageInfoUtil.buildCustomMessage(gson.toJson(entity));
                mChatLayout.sendMessage(message, false);
            }else {
                for (int i = 0; i < piaRoomDetail.getPlayerList().size(); i++) {
                    if (piaRoomDetail.getPlayerList().get(i).getLiveRoomUser()!= null&& id == piaRoomDetail.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId()){
                        Gson gson = new Gson();
                        CustomHelloMessage entity = new CustomHelloMessage();
                        // In the modelling room the recipient is named by the role name rather
                        // than the nickname.
                        entity.text = "送给"+piaRoomDetail.getPlayerList().get(i).getLiveRoomUser().getRoleName()+text;
                        entity.type = "203";
                        entity.isPersonal = 203;
                        entity.headImg = "";
                        // scriptId holds the matched avatar role id here, where the other gift
                        // senders store a user id.
                        entity.scriptId = piaRoomDetail.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId();
                        entity.url = iconUrl;
                        if(isOnlookers){
                            entity.backgroundType = 1;
                        }else {
                            entity.backgroundType = 2;
                        }
                        MessageInfo message = MessageInfoUtil.buildCustomMessage(gson.toJson(entity));
                        mChatLayout.sendMessage(message, false);
                    }
                }
            }
        }
    }

    /**
     * Builds the request from both role ids and the room id, then follows the same success-only
     * message building as network_livePlayerQuickWordWsNotify.
     */
    private void network_addQuickWord(int videoVerticalType, long PiaRoomId, Long targetUserId, String message, int quickWordType, String quickWordWay,boolean isOnlookers,long AvatarRoleId,long TargetRoleId) {
        Network_AddQuickWord request = new Network_AddQuickWord();
        request.setAvatarLiveRoomId(PiaRoomId);
        request.setAvatarRoleId(AvatarRoleId);
        request.setEmojiId(videoVerticalType);
        request.setTargetRoleId(TargetRoleId);
        // This is the one sender that checks targetUserId for null before unboxing it. Zero or
        // negative also leaves the target unset.
        if (targetUserId != null&&targetUserId > 0) {
            request.setTargetUserId(targetUserId);
        }
        // Unlike the other quick-word requests, this one is sent with POST.
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_Im_Word.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_json, Object object, String responseBody) {
                Entity_Im_Word im_word = (Entity_Im_Word) object;
                Gson gson = new Gson();
                CustomHelloMessage entity = new CustomHelloMessage();
                if (quickWordType == 1) {
                    entity.type = "201";
                    entity.isPersonal = 201;
                    if(im_word!= null){
                        entity.random = im_word.getRandom();
                    }
                    if (isOnlookers) {
                        entity.backgroundType = 1;
                    } else {
                        entity.backgroundType = 2;
                    }
                } else if (quickWordType == 2) {
                    entity.type = "202";
                    entity.isPersonal = 202;
                    entity.headImg = "";
                    entity.manager = message;
                    entity.scriptId = targetUserId;
                }
                if (videoVerticalType > 0) {
                    entity.videoVerticalType = videoVerticalType;
                }
                // Same text rule as the live variant. A positive random value is appended as ":
                // n", otherwise only quickWordWay is used.
                if (im_word != null && im_word.getRandom() > 0) {
                    entity.text = quickWordWay + ": " + im_word.getRandom();
                } else {
                    entity.text = quickWordWay;
                }
                LogManager.i("点击的当前表情" + entity.videoVerticalType);
                MessageInfo message_data = MessageInfoUtil.buildCustomMessage(gson.toJson(entity));
                mChatLayout.sendMessage(message_data, false);
            }

            @Override
            public void onFailure(Response_JsonModel response_json, Object object, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * Asks the IM SDK for up to 20 messages of the group, with its id prefixed by "group_". The
     * return value is messageList serialized at the moment of return, so it holds whatever earlier
     * callbacks had appended by then.
     */
    public String getConversationLastMessage() {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("group_" + mChatInfo.getId(), 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // An empty page adds nothing. A non-empty page is stored as one JSON array string
                // rather than as separate messages.
                if (v2TIMMessages.size() > 0) {
                    messageList.add(JSON.toJSONString(v2TIMMessages));
                    LogManager.i("v2TIMMessages== "+JSON.toJSONString(v2TIMMessages));
                    LogManager.i("messageList== "+JSON.toJSONString(messageList));
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
        // The result is a JSON array of strings, each of them itself a JSON array of messages.
        return JSON.toJSONString(messageList);
    }

    /**
     * Requires an initialized mChatLayout, since there is no null check here.
     */
    public void messageAlphaHide(){
        mChatLayout.getMessageLayout().setVisibility(View.GONE);
        // The alpha goes from full to 0.2. setAnimation attaches the animation to the list instead
        // of starting it with startAnimation.
        Animation animation = new AlphaAnimation(1f,0.2f);
        animation.setDuration(1500);   //设置动画持续时间，单位毫秒
        mChatLayout.getMessageLayout().setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The counterpart of messageAlphaHide. It makes the list visible and attaches a 1500 ms fade
     * from 0.2 to full alpha. It also requires an initialized mChatLayout.
     */
    public void messageAlphaShow(){
        LogManager.i("播放完最后一个显示view");
        mChatLayout.getMessageLayout().setVisibility(View.VISIBLE);
        Animation animationShow = new AlphaAnimation(0.2f,1f);
        animationShow.setDuration(1500);   //设置动画持续时间，单位毫秒
        mChatLayout.getMessageLayout().setAnimation(animationShow);
        animationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * isMan 1 requests a random role and 2 requests a lottery draw. Any other value, or a missing
     * layout, sends nothing.
     */
    public void sendLiveMessageRandomRole(long PiaLiveRoomUserId, int isMan) {
        if (mChatLayout != null) {
            if(isMan == 1){
                network_randomRole(PiaLiveRoomUserId);
            }else if(isMan ==2){
                network_lottery(PiaLiveRoomUserId);
            }
        }
    }

    /**
     * Same dispatch as sendLiveMessageRandomRole, but through the modelling room requests, which
     * take an avatar live room user id.
     */
    public void sendModellingLiveMessageRandomRole(long PiaLiveRoomUserId, int isMan) {
        if (mChatLayout != null) {
            if(isMan == 1){
                network_modellingRandomRole(PiaLiveRoomUserId);
            }else if(isMan ==2){
                network_modellingLottery(PiaLiveRoomUserId);
            }
        }
    }
//抽签
    private void network_lottery(long piaLiveRoomUserId) {
        // Asks the server for a lottery draw for one room user. A non-null result is posted to the
        // group as a custom message.
        Network_Lottery request = new Network_Lottery();
        request.setPiaLiveRoomUserId(piaLiveRoomUserId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Entity_RandomRole.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_json, Object object, String responseBody) {
                Entity_RandomRole  randomRole = (Entity_RandomRole) object;
                if(randomRole!= null){
                    Gson gson = new Gson();
                    CustomHelloMessage entity = new CustomHelloMessage();
                    // Lottery messages use type "205" while isPersonal stays 201, as it does for
                    // the role draw below.
                    entity.type = "205";
                    entity.isPersonal = 201;
                    // The draw is attached only when positive. A zero draw still sends the
                    // message, with random left at the entity's default.
                    if(randomRole.getLottery()>0){
                        entity.random = randomRole.getLottery();
                    }
                    MessageInfo message =  MessageInfoUtil.buildCustomMessage(gson.toJson(entity));
                    mChatLayout.sendMessage(message, false);
                }
            }
            @Override
            public void onFailure(Response_JsonModel response_json, Object object, String responseBody) {
                if(response_json.getCode().equals("10011")){

                }
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    //抽签
    private void network_modellingLottery(long piaLiveRoomUserId) {
        // Same flow as network_lottery, but the user id goes through setAvatarLiveRoomUserId on
        // the modelling request.
        Network_ModellingLottery request = new Network_ModellingLottery();
        request.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Entity_RandomRole.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_json, Object object, String responseBody) {
                Entity_RandomRole  randomRole = (Entity_RandomRole) object;
                if(randomRole!= null){
                    Gson gson = new Gson();
                    CustomHelloMessage entity = new CustomHelloMessage();
                    entity.type = "205";
                    entity.isPersonal = 201;
                    if(randomRole.getLottery()>0){
                        entity.random = randomRole.getLottery();
                    }
                    MessageInfo message =  MessageInfoUtil.buildCustomMessage(gson.toJson(entity));
                    mChatLayout.sendMessage(message, false);
                }
            }
            @Override
            public void onFailure(Response_JsonModel response_json, Object object, String responseBody) {
                if(response_json.getCode().equals("10011")){

                }
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Asks the server to pick a random role for the room user. The role name becomes the message
     * text with type "204". A null result sends nothing.
     */
    private void network_randomRole(long piaLiveRoomUserId) {
        Network_RandomRole request = new Network_RandomRole();
        request.setPiaLiveRoomUserId(piaLiveRoomUserId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Entity_RandomRole.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_json, Object object, String responseBody) {
                Entity_RandomRole randomRole = (Entity_RandomRole) object;
                if(randomRole!= null){
                    Gson gson = new Gson();
                    CustomHelloMessage entity = new CustomHelloMessage();
                    entity.text = randomRole.getRoleName();
                    entity.type = "204";
                    entity.isPersonal = 201;

                    MessageInfo message =  MessageInfoUtil.buildCustomMessage(gson.toJson(entity));
                    mChatLayout.sendMessage(message, false);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_json, Object object, String responseBody) {
                if(response_json.getCode().equals("10011")){

                }
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Same flow as network_randomRole, but with the modelling request and its avatar live room
     * user id.
     */
    private void network_modellingRandomRole(long piaLiveRoomUserId) {
        Network_ModellingRandomRole request = new Network_ModellingRandomRole();
        request.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Entity_RandomRole.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_json, Object object, String responseBody) {
                Entity_RandomRole randomRole = (Entity_RandomRole) object;
                if(randomRole!= null){
                    Gson gson = new Gson();
                    CustomHelloMessage entity = new CustomHelloMessage();
                    entity.text = randomRole.getRoleName();
                    entity.type = "204";
                    entity.isPersonal = 201;

                    MessageInfo message =  MessageInfoUtil.buildCustomMessage(gson.toJson(entity));
                    mChatLayout.sendMessage(message, false);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_json, Object object, String responseBody) {
                if(response_json.getCode().equals("10011")){

                }
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


}
