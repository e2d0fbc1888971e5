/*
 * Embeds a chat panel in a room screen. It builds the panel from a ChatInfo passed in the fragment
 * arguments. Keyboard, scroll and typed-text events are not handled here: they are posted on
 * EventBus or used to show and hide the input line. Each public send method builds a
 * CustomHelloMessage, turns it into JSON with Gson, wraps it with
 * MessageInfoUtil.buildCustomMessage and sends it through mChatLayout. Gift and plain IM messages
 * go out at once. Quick-word, random-role and lottery messages first call the server and are sent
 * only from the request's onSuccess callback. mChatLayout exists only after onCreateView has found
 * both arguments and a ChatInfo, so every caller depends on that having happened first.
 */
package com.calnonor.app.ui.unity.room.fragment;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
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
import com.tencent.qcloud.tim.uikit.script.InputScriptLayout;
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
import com.calnonor.app.ui.piascript.view.ChatScriptLayoutHelper;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.ui.unity.im.thirdpush.event.Live_Im_MessageText;
import com.calnonor.app.ui.unity.im.thirdpush.event.Live_RecMessage;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.calnonor.app.ui.unity.room.view.ChatUnityLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatUnityRoomFragment extends BaseFragment {
    private static final String TAG = ChatScriptFragment.class.getSimpleName();
    /**
     * Role id last handed to inputLineHide. The keyboard-closed listener passes it straight back,
     * so closing the keyboard hides the input line without changing the stored id.
     */
    private long avatarRoleIdUser;
    /**
     * Stays null when arguments or ChatInfo are missing. That is why some public methods check it
     * before use; the methods that skip the check throw a NullPointerException in that state.
     */
    private ChatUnityLayout mChatLayout;
    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;
    private V2TIMMessage mConversationLastMessage;
    private View mBaseView;
    private int mForwardMode;
    private final List<MessageInfo> mForwardSelectMsgInfos = null;
    private ChatScriptLayoutHelper helper;
    private final List<String> messageList = new ArrayList<>();
    private RelativeLayout rl_chat_img_fm;
    /**
     * Read from the arguments. The send methods each take their own isOnlookers parameter, which
     * shadows this field inside them.
     */
    private boolean isOnlookers = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mBaseView = inflater.inflate(R.layout.chat_unity_fragment, container, false);
        Bundle bundle = getArguments();
        // Returning early here leaves mChatLayout and helper null, and the empty inflated layout
        // is still shown.
        if (bundle == null) {
            return mBaseView;
        }
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        // getBoolean returns false when the key is absent, so a missing flag means not an
        // onlooker.
        isOnlookers = bundle.getBoolean("isOnlookers");
        if (mChatInfo == null) {
            return mBaseView;
        }
        // initView must run before the helper is set up, because customizeChatUnityLayout receives
        // the mChatLayout that initView finds.
        initView();
        helper = new ChatScriptLayoutHelper(getActivity());
        // The helper is keyed by the chat's id, which it treats as the group id.
        helper.setGroupId(mChatInfo.getId());
        helper.customizeChatUnityLayout(mChatLayout);
        return mBaseView;
    }

    private void initView() {
        // 从布局文件中获取聊天面板组件
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        rl_chat_img_fm = mBaseView.findViewById(R.id.rl_chat_img_fm);
        // 单聊组件的默认UI和交互初始化
        mChatLayout.initDefault();

        mChatLayout.setChatInfo(mChatInfo);
        //获取单聊面板的标题栏
        mTitleBar = mChatLayout.getTitleBar();
        // The panel is embedded in a larger screen, so its own title bar is hidden.
        mTitleBar.setVisibility(View.GONE);

        // mChatInfo is always non-null here because onCreateView returns before calling initView
        // when it is null. The send image therefore always starts hidden until clickSendButton(1)
        // shows it.
        if (mChatInfo != null) {
            mChatLayout.getSendImg().setVisibility(View.GONE);
        }

        // Keyboard open and close are detected from the root container rl_chat_img_fm.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(rl_chat_img_fm);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出" + keyboardHeightInPx);
                // Opening the keyboard always makes the input line visible, even if inputLineHide
                // was not called first.
                mChatLayout.getInputScriptLayout().getInputLine().setVisibility(View.VISIBLE);

            }

            @Override
            public void onSoftKeyboardClosed() {
                LogManager.i("软键盘收起");
                // Passing the stored avatarRoleIdUser back keeps that id unchanged while the input
                // line is hidden.
                inputLineHide(false, avatarRoleIdUser);
            }
        });


        // Every change of scroll state posts a Live_RecMessage. Its trigger is true only when the
        // list rests idle at its last item, so subscribers can tell whether the user has scrolled
        // away from the newest messages.
        mChatLayout.getMessageLayout().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Live_RecMessage recMessage = new Live_RecMessage();
                recMessage.setTrigger(isVisBottom(mChatLayout.getMessageLayout()));
                EventBus.getDefault().post(recMessage);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // 输入框中的文字交给外部发送
        mChatLayout.getInputScriptLayout().setOnMessageListener(new InputScriptLayout.OnMessageListener() {
            @Override
            public void onOnMessageListener(String text) {
                // Blank text is dropped. Non-blank text is not sent from here: it is posted as a
                // Live_Im_MessageText so an EventBus subscriber decides how to deliver it.
                if (StringUtil.isNotBlank(text)) {
                    LogManager.i("收到新消息" + text);
                    LogManager.i("收到新消息发送者= " + avatarRoleIdUser);
                    Live_Im_MessageText messageText = new Live_Im_MessageText();
                    messageText.setText(text);
                    EventBus.getDefault().post(messageText);
                }
            }
        });
    }

    /**
     * Returns true only when at least one child is laid out, the last visible position is the last
     * adapter index, and scrolling has stopped. Example: 20 items, last visible position 19 and
     * state IDLE give true; the same list during a fling is SETTLING and gives false. For an empty
     * list, findLastVisibleItemPosition returns NO_POSITION (-1), which equals 0 - 1, but the
     * child count of 0 still makes the result false. The cast requires the list to use a
     * LinearLayoutManager.
     */
    private boolean isVisBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        //RecyclerView的滑动状态
        int state = recyclerView.getScrollState();
        if (visibleItemCount > 0 &&
                lastVisibleItemPosition == totalItemCount - 1 &&
                state == RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needs mChatLayout to be set; there is no null check.
     */
    public InputScriptLayout getInputScriptLayoutSend() {
        return mChatLayout.getInputScriptLayout();
    }

    public RecyclerView getRecyclerView() {
        return mChatLayout.getMessageLayout();
    }

    /**
     * Only type 1 shows the send image; every other value hides it.
     */
    public void clickSendButton(int type) {
        if (type == 1) {
            mChatLayout.getSendImg().setVisibility(View.VISIBLE);
        } else {
            mChatLayout.getSendImg().setVisibility(View.GONE);
        }
    }

    /**
     * Jumps the message list to its newest item.
     */
    public void clickBottomList() {
        mChatLayout.getMessageLayout().scrollToEnd();
    }

    public void exitChatLive() {
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    /**
     * The role id is stored on both paths, but only when the layout and its input layout exist.
     * Showing also focuses the input text and asks for the soft keyboard, which then triggers
     * onSoftKeyboardOpened.
     */
    public void inputLineHide(boolean isShow, long avatarRoleId) {
        if (mChatLayout != null && mChatLayout.getInputScriptLayout() != null) {
            this.avatarRoleIdUser = avatarRoleId;
            if (isShow) {
                mChatLayout.getInputScriptLayout().getInputLine().setVisibility(View.VISIBLE);
                showKeyboard(mChatLayout.getInputScriptLayout().getInputText());

            } else {
                mChatLayout.getInputScriptLayout().getInputLine().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Focus is requested before showSoftInput because the input method service only opens the
     * keyboard for the view that has focus. Flag 0 asks for no special show mode.
     */
    private void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }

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
            default:
                break;
        }
    }

    private int getAtInfoType(List<V2TIMGroupAtInfo> atInfoList) {
        int atInfoType = 0;
        boolean atMe = false;
        boolean atAll = false;
        if (atInfoList == null || atInfoList.isEmpty()) {
            return atInfoType;
        }

        for (V2TIMGroupAtInfo atInfo : atInfoList) {
            if (atInfo.getAtType() == V2TIMGroupAtInfo.V2TIM_AT_ME) {
                atMe = true;
            } else if (atInfo.getAtType() == V2TIMGroupAtInfo.V2TIM_AT_ALL) {
                atAll = true;
            } else if (atInfo.getAtType() == V2TIMGroupAtInfo.V2TIM_AT_ALL_AT_ME) {
                atAll = true;
                atMe = true;
            }
        }

        if (atAll && atMe) {
            atInfoType = 3;
        } else if (atAll) {
            atInfoType = 2;
        } else if (atMe) {
            atInfoType = 1;
        }

        return atInfoType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with request code 1 and result code 3 carries a selected user's id and name
        // card. Both are handed to updateInputText on the input layout.
        if (requestCode == 1 && resultCode == 3) {
            String id = data.getStringExtra("user_id_select");
            String name = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputScriptLayout().updateInputText(name, id);
        } else if (requestCode == 101 && resultCode == 101) {
            if (data == null || mForwardSelectMsgInfos == null || mForwardSelectMsgInfos.isEmpty()) {
                return;
            }
            ArrayList<ConversationBean> list = data.getParcelableArrayListExtra("forward_select_conversation_key");
            if (list == null || list.isEmpty()) {
                return;
            }

            for (int i = 0; i < list.size(); i++) {
                boolean isGroup = list.get(i).getIsGroup() == 1;
                String conversationID = list.get(i).getConversationID();
                String title = mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP ?
                        mChatInfo.getId() + getString(R.string.forward_chats) :
                        V2TIMManager.getInstance().getLoginUser() + getString(R.string.and_text) + mChatInfo.getId() + getString(R.string.forward_chats_c2c);
                boolean forwardAlone = conversationID != null && conversationID.equals(mChatInfo.getId());
                mChatLayout.getChatManager().forwardMessage(mForwardSelectMsgInfos, isGroup, conversationID, title, mForwardMode, forwardAlone, false, new IUIKitCallBack() {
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

    private List<V2TIMMessage> MessgeInfo2TIMMessage(List<MessageInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        List<V2TIMMessage> list = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            MessageInfo info = infos.get(i);
            V2TIMMessage message = info.getTimMessage();
            list.add(message);
        }
        return list;
    }

    /**
     * Tells the chat manager the panel is on screen; onPause sets it back to false.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mChatLayout != null && mChatLayout.getChatManager() != null) {
            mChatLayout.getChatManager().setChatFragmentShow(true);
        }
    }

    /**
     * Saves the draft before marking the panel hidden, then stops the shared AudioPlayer so a
     * playing voice clip does not carry on after the fragment leaves the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.mChatLayout != null) {
            if (mChatLayout.getInputScriptLayout() != null) {
                mChatLayout.getInputScriptLayout().setDraft();
            }
            if (mChatLayout.getChatManager() != null) {
                mChatLayout.getChatManager().setChatFragmentShow(false);
            }
        }

        AudioPlayer.getInstance().stopPlay();
    }

    /**
     * Ends the chat session held by the layout when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    /**
     * Sends nothing directly; it only starts the quick-word request. The arguments are reordered:
     * emojiId becomes itemPosition, id becomes the target teamId, and message becomes headUrl,
     * which is used as the manager field for type 2. Nothing happens when the layout is not ready.
     */
    public void sendMessage(String message, long id, int messageType, int emojiId, String word, long piaRoomId, boolean isOnlookers) {
        // 发送快捷语消息
        if (mChatLayout != null) {
            this.network_playerQuickWordWsNotify(emojiId, piaRoomId, id, message, messageType, word, isOnlookers);
        }
    }

    /**
     * For each id in ids and each room user whose userId equals it, one gift message is sent.
     * Example: ids [5, 9] with room users 9 and 5 send two messages, in the order of ids. A
     * duplicate id sends a duplicate message, and an id with no matching user sends nothing. The
     * text is the literal prefix, then the nickname, then wordText. data must have a non-null room
     * user list.
     */
    public void sendGiftMessage(Entity_JoinRoomBean data, List<Long> ids, int type, String url, String wordText, long piaRoomId, boolean isOnlookers) {
        // 发送礼物消息
        if (mChatLayout != null && ids != null && ids.size() > 0) {
            for (int i = 0; i < ids.size(); i++) {//有多个送给多个脚本
                for (int j = 0; j < data.getPiaRoomUserList().size(); j++) {
                    if (ids.get(i).equals(data.getPiaRoomUserList().get(j).getUserId())) {//如果发送的和接收的都一样
                        Gson gson1 = new Gson();
                        CustomHelloMessage failHei1 = new CustomHelloMessage();
                        failHei1.text = "送给" + data.getPiaRoomUserList().get(j).getNickName() +
                                wordText;
                        failHei1.type = "203";
                        failHei1.isPersonal = 203;
                        failHei1.headImg = "";
                        failHei1.scriptId = data.getPiaRoomUserList().get(j).getUserId();
                        failHei1.url = url;
                        // backgroundType is 1 for onlookers and 2 otherwise. Every message path in
                        // this class that sets backgroundType uses the same rule.
                        if (isOnlookers) {
                            failHei1.backgroundType = 1;
                        } else {
                            failHei1.backgroundType = 2;
                        }
                        MessageInfo messageGift = MessageInfoUtil.buildCustomMessage(gson1.toJson(failHei1));
                        mChatLayout.sendMessage(messageGift, false);
                    }
                }
            }
        }
    }

    /**
     * Sends a GET request, then builds the chat message only when it succeeds. Failure and timeout
     * send nothing. The target user is set only for a positive teamId, so 0 means no target.
     * teamId is unboxed, which works because callers pass a primitive long.
     */
    private void network_playerQuickWordWsNotify(int itemPosition, long PiaRoomId, Long teamId, String headUrl, int type, String word, boolean isOnlookers) {
        Network_PlayerQuickWordWsNotify network_quickWord = new Network_PlayerQuickWordWsNotify();
        network_quickWord.setEmojiId(itemPosition);
        network_quickWord.setPiaRoomId(PiaRoomId);
        if (teamId > 0)
            network_quickWord.setTargetUserId(teamId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_quickWord, Entity_QuickWordList.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel Response_JsonModel, Object obj, String s) {
                        Gson gson = new Gson();
                        CustomHelloMessage failHei = new CustomHelloMessage();
                        failHei.text = word;
                        // Types 1 and 2 get tags 201 and 202. Type 2 also carries headUrl as
                        // manager and teamId as scriptId. Any other type leaves the tag unset but
                        // still sends.
                        if (type == 1) {//表示个人快捷语
                            failHei.type = "201";
                            failHei.isPersonal = 201;
                            if (isOnlookers) {
                                failHei.backgroundType = 1;
                            } else {
                                failHei.backgroundType = 2;
                            }
                        } else if (type == 2) {//表示群管理快捷语
                            failHei.type = "202";
                            failHei.isPersonal = 202;
                            failHei.headImg = "";
                            failHei.manager = headUrl;
                            failHei.scriptId = teamId;
                        }
                        // A positive emoji id rides along in videoVerticalType; 0 or less leaves
                        // that field at its default.
                        if (itemPosition > 0) {
                            failHei.videoVerticalType = itemPosition;
                        }
                        LogManager.i("点击的当前表情" + failHei.videoVerticalType);
                        MessageInfo message = MessageInfoUtil.buildCustomMessage(gson.toJson(failHei));
                        mChatLayout.sendMessage(message, false);
                    }

                    @Override
                    public void onFailure(Response_JsonModel Response_JsonModel, Object obj, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }



    /**
     * Same flow as sendMessage, but it goes through the live-room quick-word request, which also
     * reads a random number from the response.
     */
    public void sendLiveMessage(String message, long id, int messageType, int emojiId, String word, long piaRoomId, boolean isOnlookers) {
        // 发送快捷语消息
        if (mChatLayout != null) {
            this.network_livePlayerQuickWordWsNotify(emojiId, piaRoomId, id, message, messageType, word, isOnlookers);
        }
    }


    /**
     * With isSingle set, exactly one gift message goes to ids.get(0) using the given userName, and
     * data is not read. Otherwise each id is matched against the player list by live room user id.
     * Players whose live room user is null are skipped, and each match sends one message.
     */
    public void sendLiveGiftMessage(Entity_CreateLiveRoom data, List<Long> ids, int type, String url, String wordText, boolean isOnlookers, String userName, boolean isSingle) {
        // 发送礼物消息
        if (mChatLayout != null && ids != null && ids.size() > 0) {
            if (isSingle) {//只送给一个人
                Gson gson1 = new Gson();
                CustomHelloMessage failHei1 = new CustomHelloMessage();
                failHei1.text = "送给" + userName +
                        wordText;
                failHei1.type = "203";
                failHei1.isPersonal = 203;
                failHei1.headImg = "";
                failHei1.scriptId = ids.get(0);
                failHei1.url = url;
                if (isOnlookers) {
                    failHei1.backgroundType = 1;
                } else {
                    failHei1.backgroundType = 2;
                }
                MessageInfo messageGift = MessageInfoUtil.buildCustomMessage(gson1.toJson(failHei1));
                mChatLayout.sendMessage(messageGift, false);
            }else{
                for (int i = 0; i < ids.size(); i++) {//有多个送给多个脚本
                    for (int j = 0; j < data.getPlayerList().size(); j++) {
                        if (data.getPlayerList().get(j).getLiveRoomUser()!=null){
                            if (ids.get(i).equals(data.getPlayerList().get(j).getLiveRoomUser().getUserId())) {//如果发送的和接收的都一样
                                Gson gson1 = new Gson();
                                CustomHelloMessage failHei1 = new CustomHelloMessage();
                                failHei1.text = "送给" + data.getPlayerList().get(j).getLiveRoomUser().getNickName() +
                                        wordText;
                                failHei1.type = "203";
                                failHei1.isPersonal = 203;
                                failHei1.headImg = "";
                                failHei1.scriptId = data.getPlayerList().get(j).getLiveRoomUser().getUserId();
                                failHei1.url = url;
                                if (isOnlookers) {
                                    failHei1.backgroundType = 1;
                                } else {
                                    failHei1.backgroundType = 2;
                                }
                                MessageInfo messageGift = MessageInfoUtil.buildCustomMessage(gson1.toJson(failHei1));
                                mChatLayout.sendMessage(messageGift, false);
                            }
                        }

                    }
                }
            }

        }
    }

    /**
     * Unlike the other quick-word paths, this one also passes the sender's and target's avatar
     * role ids into the request.
     */
    public void sendModellingLiveMessage(String message, long id, int messageType, int emojiId, String word, long piaRoomId, boolean isOnlookers, long avatarRoleId, long targetRoleId) {
        // 发送快捷语消息
        if (mChatLayout != null) {
            this.network_addQuickWord(emojiId, piaRoomId, id, message, messageType, word, isOnlookers, avatarRoleId, targetRoleId);

        }
    }

    /**
     * Gifts here target an avatar role rather than a user, use tag 206, and require a positive
     * targetRoleId. In the multi path, each player whose live room user has that avatar role id
     * gets a message named by role name. Two players sharing the role therefore produce two
     * messages.
     */
    public void sendModellingLiveGiftMessage(Entity_CreateModellingLiveRoom data, long targetRoleId, int type, String url, String wordText, boolean isOnlookers, String userName, boolean isSingle) {
        // 发送礼物消息
        if (mChatLayout != null && targetRoleId > 0) {
            if (isSingle) {//只送给一个角色
                Gson gson1 = new Gson();
                CustomHelloMessage failHei1 = new CustomHelloMessage();
                failHei1.text = "送给" + userName +
                        wordText;
                failHei1.type = "206";
                failHei1.isPersonal = 206;
                failHei1.headImg = "";
                failHei1.scriptId = targetRoleId;
                failHei1.url = url;
                if (isOnlookers) {
                    failHei1.backgroundType = 1;
                } else {
                    failHei1.backgroundType = 2;
                }
                MessageInfo messageGift = MessageInfoUtil.buildCustomMessage(gson1.toJson(failHei1));
                mChatLayout.sendMessage(messageGift, false);
            }else{
                for (int j = 0; j < data.getPlayerList().size(); j++) {
                    if (data.getPlayerList().get(j).getLiveRoomUser()!=null){
                        if (targetRoleId == data.getPlayerList().get(j).getLiveRoomUser().getAvatarRoleId()) {//如果发送的和接收的都一样
                            Gson gson1 = new Gson();
                            CustomHelloMessage failHei1 = new CustomHelloMessage();
                            failHei1.text = "送给" + data.getPlayerList().get(j).getLiveRoomUser().getRoleName() +
                                    wordText;
                            failHei1.type = "206";
                            failHei1.isPersonal = 206;
                            failHei1.headImg = "";
                            failHei1.scriptId = data.getPlayerList().get(j).getLiveRoomUser().getAvatarRoleId();
                            failHei1.url = url;
                            if (isOnlookers) {
                                failHei1.backgroundType = 1;
                            } else {
                                failHei1.backgroundType = 2;
                            }
                            MessageInfo messageGift = MessageInfoUtil.buildCustomMessage(gson1.toJson(failHei1));
                            mChatLayout.sendMessage(messageGift, false);
                        }
                    }

                }
            }

        }
    }

    /**
     * POSTs the quick word with room, sender role, emoji and target role. Unlike the live-room
     * variant, teamId is null-checked before the positive test. The response's random value is
     * copied into the message only for type 1. The ": random" text suffix applies to any type when
     * random is positive. Example: word "Hi" with random 6 gives "Hi: 6"; random 0 or a null
     * response gives "Hi".
     */
    private void network_addQuickWord(int itemPosition, long PiaRoomId, Long teamId, String url, int messageType, String word, boolean isOnlookers, long avatarRoleId, long targetRoleId) {
        Network_AddQuickWord network_quickWord = new Network_AddQuickWord();
        network_quickWord.setAvatarLiveRoomId(PiaRoomId);
        network_quickWord.setAvatarRoleId(avatarRoleId);
        network_quickWord.setEmojiId(itemPosition);
        network_quickWord.setTargetRoleId(targetRoleId);
        if (teamId != null)
            if (teamId > 0)
                network_quickWord.setTargetUserId(teamId);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network_quickWord, Entity_Im_Word.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel Response_JsonModel, Object obj, String s) {
                        Entity_Im_Word imWord = (Entity_Im_Word) obj;
                        Gson gson = new Gson();
                        CustomHelloMessage failHei = new CustomHelloMessage();
                        if (messageType == 1) {//表示个人快捷语
                            failHei.type = "201";
                            failHei.isPersonal = 201;
                            if (imWord != null)
                                failHei.random = imWord.getRandom();

                            if (isOnlookers) {
                                failHei.backgroundType = 1;
                            } else {
                                failHei.backgroundType = 2;
                            }
                        } else if (messageType == 2) {//表示群管理快捷语
                            failHei.type = "202";
                            failHei.isPersonal = 202;
                            failHei.headImg = "";
                            failHei.manager = url;
                            failHei.scriptId = teamId;
                        }
                        if (itemPosition > 0) {
                            failHei.videoVerticalType = itemPosition;
                        }
                        if (imWord != null && imWord.getRandom() > 0) {
                            failHei.text = word + ": " + imWord.getRandom();
                        } else {
                            failHei.text = word;
                        }


                        LogManager.i("点击的当前表情" + failHei.videoVerticalType);
                        MessageInfo message = MessageInfoUtil.buildCustomMessage(gson.toJson(failHei));
                        mChatLayout.sendMessage(message, false);
                    }

                    @Override
                    public void onFailure(Response_JsonModel Response_JsonModel, Object obj, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }


    /**
     * Same message building as network_addQuickWord, but the request is a GET keyed by live room
     * id. Here teamId is unboxed without a null check, which holds because callers pass a
     * primitive long.
     */
    private void network_livePlayerQuickWordWsNotify(int itemPosition, long PiaRoomId, Long teamId, String data, int type, String word, boolean isOnlookers) {
        Network_LivePlayerQuickWordWsNotify network_quickWord = new Network_LivePlayerQuickWordWsNotify();
        network_quickWord.setEmojiId(itemPosition);
        network_quickWord.setPiaLiveRoomId(PiaRoomId);
        if (teamId > 0)
            network_quickWord.setTargetUserId(teamId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_quickWord, Entity_Im_Word.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel Response_JsonModel, Object obj, String s) {
                        Entity_Im_Word imWord = (Entity_Im_Word) obj;
                        Gson gson = new Gson();
                        CustomHelloMessage failHei = new CustomHelloMessage();
                        if (type == 1) {//表示个人快捷语
                            failHei.type = "201";
                            failHei.isPersonal = 201;
                            if (imWord != null)
                                failHei.random = imWord.getRandom();

                            if (isOnlookers) {
                                failHei.backgroundType = 1;
                            } else {
                                failHei.backgroundType = 2;
                            }
                        } else if (type == 2) {//表示群管理快捷语
                            failHei.type = "202";
                            failHei.isPersonal = 202;
                            failHei.headImg = "";
                            failHei.manager = data;
                            failHei.scriptId = teamId;
                        }
                        if (itemPosition > 0) {
                            failHei.videoVerticalType = itemPosition;
                        }
                        if (imWord != null && imWord.getRandom() > 0) {
                            failHei.text = word + ": " + imWord.getRandom();
                        } else {
                            failHei.text = word;
                        }


                        LogManager.i("点击的当前表情" + failHei.videoVerticalType);
                        MessageInfo message = MessageInfoUtil.buildCustomMessage(gson.toJson(failHei));
                        mChatLayout.sendMessage(message, false);
                    }

                    @Override
                    public void onFailure(Response_JsonModel Response_JsonModel, Object obj, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * The list is hidden first, then given a fade from full to 0.2 opacity over 1500 ms.
     */
    public void messageAlphaHide() {
        mChatLayout.getMessageLayout().setVisibility(View.GONE);
        Animation alphaAnimation = new AlphaAnimation(1, 0.2F);
        alphaAnimation.setDuration(1500);
        mChatLayout.getMessageLayout().setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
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
     * Shows the list again with the reverse fade, from 0.2 to full opacity over 1500 ms.
     */
    public void messageAlphaShow() {
        LogManager.i("播放完最后一个显示view");
        mChatLayout.getMessageLayout().setVisibility(View.VISIBLE);
        Animation alphaAnimation = new AlphaAnimation(0.2F, 1);
        alphaAnimation.setDuration(1500);
        mChatLayout.getMessageLayout().setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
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
     * Type 1 asks the server for a random role and type 2 for a lottery number; any other type
     * does nothing.
     */
    public void sendLiveMessageRandomRole(long PiaLiveRoomUserId, int type) {
        if (mChatLayout != null) {
            if (type == 1) {
                this.network_randomRole(PiaLiveRoomUserId);
            } else if (type == 2) {
                this.network_lottery(PiaLiveRoomUserId);
            }
        }
    }

    /**
     * Same dispatch as sendLiveMessageRandomRole, but the requests are keyed by avatar live room
     * user id.
     */
    public void sendModellingLiveMessageRandomRole(long PiaLiveRoomUserId, int type) {
        if (mChatLayout != null) {
            if (type == 1) {
                this.network_modellingRandomRole(PiaLiveRoomUserId);
            } else if (type == 2) {
                this.network_modellingLottery(PiaLiveRoomUserId);
            }
        }
    }

    /**
     * On success with a non-null body, sends a tag 205 message with no text. random is set only
     * when the lottery value is positive, so 0 leaves the field at its default.
     */
    private void network_lottery(long PiaLiveRoomUserId) {
        Network_Lottery network_lottery1 = new Network_Lottery();
        network_lottery1.setPiaLiveRoomUserId(PiaLiveRoomUserId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_lottery1, Entity_RandomRole.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel Response_JsonModel, Object obj, String s) {
                        Entity_RandomRole data = (Entity_RandomRole) obj;
                        if (data != null) {
                            Gson gson = new Gson();
                            CustomHelloMessage failHei = new CustomHelloMessage();
                            failHei.type = "205";
                            failHei.isPersonal = 201;
                            if (data.getLottery() > 0)
                                failHei.random = data.getLottery();
                            MessageInfo message = MessageInfoUtil.buildCustomMessage(gson.toJson(failHei));
                            mChatLayout.sendMessage(message, false);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel Response_JsonModel, Object obj, String s) {
                        if (Response_JsonModel.getCode().equals("10011")) {

                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * Identical to network_lottery except that the request class sets an avatar live room user id.
     */
    private void network_modellingLottery(long PiaLiveRoomUserId) {
        Network_ModellingLottery network_lottery1 = new Network_ModellingLottery();
        network_lottery1.setAvatarLiveRoomUserId(PiaLiveRoomUserId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_lottery1, Entity_RandomRole.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel Response_JsonModel, Object obj, String s) {
                        Entity_RandomRole data = (Entity_RandomRole) obj;
                        if (data != null) {
                            Gson gson = new Gson();
                            CustomHelloMessage failHei = new CustomHelloMessage();
                            failHei.type = "205";
                            failHei.isPersonal = 201;
                            if (data.getLottery() > 0)
                                failHei.random = data.getLottery();
                            MessageInfo message = MessageInfoUtil.buildCustomMessage(gson.toJson(failHei));
                            mChatLayout.sendMessage(message, false);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel Response_JsonModel, Object obj, String s) {
                        if (Response_JsonModel.getCode().equals("10011")) {

                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * On success with a non-null body, sends the returned role name as a tag 204 message. A null
     * body sends nothing.
     */
    private void network_randomRole(long PiaLiveRoomUserId) {
        Network_RandomRole network_randomRole = new Network_RandomRole();
        network_randomRole.setPiaLiveRoomUserId(PiaLiveRoomUserId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_randomRole, Entity_RandomRole.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel Response_JsonModel, Object obj, String s) {
                        Entity_RandomRole data = (Entity_RandomRole) obj;
                        if (data != null) {
                            Gson gson = new Gson();
                            CustomHelloMessage failHei = new CustomHelloMessage();
                            failHei.text = data.getRoleName();
                            failHei.type = "204";
                            failHei.isPersonal = 201;
                            MessageInfo message = MessageInfoUtil.buildCustomMessage(gson.toJson(failHei));
                            mChatLayout.sendMessage(message, false);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel Response_JsonModel, Object obj, String s) {
                        if (Response_JsonModel.getCode().equals("10011")) {

                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    /**
     * Identical to network_randomRole except that the request class sets an avatar live room user
     * id.
     */
    private void network_modellingRandomRole(long PiaLiveRoomUserId) {
        Network_ModellingRandomRole network_randomRole = new Network_ModellingRandomRole();
        network_randomRole.setAvatarLiveRoomUserId(PiaLiveRoomUserId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_randomRole, Entity_RandomRole.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel Response_JsonModel, Object obj, String s) {
                        Entity_RandomRole data = (Entity_RandomRole) obj;
                        if (data != null) {
                            Gson gson = new Gson();
                            CustomHelloMessage failHei = new CustomHelloMessage();
                            failHei.text = data.getRoleName();
                            failHei.type = "204";
                            failHei.isPersonal = 201;
                            MessageInfo message = MessageInfoUtil.buildCustomMessage(gson.toJson(failHei));
                            mChatLayout.sendMessage(message, false);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel Response_JsonModel, Object obj, String s) {
                        if (Response_JsonModel.getCode().equals("10011")) {

                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * Sends a tag 207 message at once, with no server request. It needs mChatLayout to be set,
     * since there is no null check.
     */
    public void sendImMessage(String text) {
        Gson gson = new Gson();
        CustomHelloMessage failHei = new CustomHelloMessage();
        failHei.text = text;
        failHei.type = "207";
        failHei.isPersonal = 201;
        MessageInfo message = MessageInfoUtil.buildCustomMessage(gson.toJson(failHei));
        mChatLayout.sendMessage(message, false);
    }
}
