/*
 * Lets the user pick group chats and friends across three pager tabs and send them an invitation
 * to a room whose details come from the launching intent. Each tab's fragment reports its picks
 * through one shared callback, which merges every reported list into userListIdAll without
 * duplicates. The search box sends a query to the fragment of the current tab, and emptying or
 * clearing it resets all three. Pressing invite picks one of three send methods by the intent's
 * type. Each send method splits the selection into users, posted to the server, and group chats,
 * each sent a custom IM message, but only while the IM SDK is logged in. getCurrentIntent must
 * fill the room fields before initData hands them to the fragments.
 */
package com.calnonor.app.ui.modelling.activity;

import android.graphics.Color;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PiaRoom_Invitation;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_InviteIntoPiaRoom;
import com.calnonor.app.networkutils.networkmodel.Network_LiveInviteIntoPiaRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingInviteIntoLiveRoom;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.fragment.live.Fragment_Invitation_Modelling_Friends_Fons;
import com.calnonor.app.ui.modelling.fragment.live.Fragment_Invitation_Modelling_Friends_Look;
import com.calnonor.app.ui.piascript.callback.InvitationListCallback;
import com.calnonor.app.ui.piascript.fragment.search.Fragment_Invitation_Game_Legion;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base_Activity supplies the layout id and the init hooks overridden below. The activity itself is
 * the click listener for the invite button, the clear button and the search label.
 */
public class Act_Invitation_Modelling_Friends extends Base_Activity implements View.OnClickListener {

    private TabLayout friends_tabLayout;
    private ViewPager friends_viewPager;
    /**
     * Holds the three fragments in tab order. Its indices match the titles in strings and the
     * fragmentType values 0 to 2.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles in the same order as fragmentList (group chats, following, fans). getPageTitle
     * indexes this array directly, so it needs one entry per fragment.
     */
    private final String[] strings = {"我的群聊", "我的关注", "我的粉丝"};
    private AppCompatEditText edit_subjectSelect_subjectContent;
    private TextView tv_search;
    private AppCompatImageView img_subjectSelect_clearBtn;
    /**
     * Index of the visible tab, set by onPageSelected. 0 is the group-chat tab, and the value
     * picks which fragment a search goes to.
     */
    private int fragmentType = 0;
    /**
     * Latest text of the search box, refreshed on every edit; null until the user first types.
     */
    private String tempInput;
    private Fragment_Invitation_Game_Legion legionFrag;
    private Fragment_Invitation_Modelling_Friends_Look lookFrag;
    private Fragment_Invitation_Modelling_Friends_Fons fondFrag;

    private RelativeLayout rl_invite_now;
    /**
     * Current selection: the picks of every tab that has reported, which may include both users
     * and group chats.
     */
    private List<Entity_PiaRoom_Invitation> userListIdAll = new ArrayList<>();
    private final List<List<Entity_PiaRoom_Invitation>> tabPickLists = new ArrayList<>();  // each tab's own picks, as its fragment hands them
    private String piaName;
    private String piaRoomName;
    private long piaRoomId;
    private long avatarRoleId;
    private String userName;
    private String videoCover;
    /**
     * Scratch lists rebuilt on each invite press by sendLiveMessage and sendMessage: user ids
     * (messageType 1) in invitationListId and group ids (messageType 2) in invitationList.
     */
    private List<Long> invitationListId = new ArrayList<>();
    private List<Long> invitationList = new ArrayList<>();

    /**
     * Chooses the send method: 0 sendMessage, 1 sendLiveMessage, 2 sendModellingLiveMessage. Any
     * other value makes the invite button do nothing.
     */
    private int type = 0;

    /**
     * Scratch lists for sendModellingLiveMessage. The groups keep their type as well as their id,
     * because the chat id is built from both.
     */
    private List<Long> invitationListModellingId = new ArrayList<>();
    private List<Entity_PiaRoom_Invitation> invitationModellingList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_invitation_game_friends;
    }

    /**
     * Missing extras fall back to 0 for the ids and type and to null for the strings, so a launch
     * with no type uses sendMessage.
     */
    @Override
    protected void getCurrentIntent() {
        if (getIntent() != null) {
            piaRoomId = getIntent().getLongExtra("piaRoomId", 0);
            avatarRoleId = getIntent().getLongExtra("avatarRoleId", 0);
            piaRoomName = getIntent().getStringExtra("piaRoomName");
            userName = getIntent().getStringExtra("userName");
            videoCover = getIntent().getStringExtra("videoCover");
            piaName = getIntent().getStringExtra("piaName");
            type = getIntent().getIntExtra("type", 0);
        }
    }

    /**
     * The hint starts on the group-chat text because the pager opens on tab 0; onPageSelected
     * swaps it afterward.
     */
    @Override
    protected void initView() {
        rl_invite_now = findViewById(R.id.rl_invite_now);
        findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        friends_tabLayout = findViewById(R.id.friends_tabLayout);
        friends_viewPager = findViewById(R.id.friends_viewPager);
        edit_subjectSelect_subjectContent = findViewById(R.id.edit_subjectSelect_subjectContent);
        tv_search = findViewById(R.id.tv_search);
        img_subjectSelect_clearBtn = findViewById(R.id.img_subjectSelect_clearBtn);
        edit_subjectSelect_subjectContent.setHint("输入群聊名称");
    }

    @Override
    protected void initData() {
        legionFrag = new Fragment_Invitation_Game_Legion();
        // All three fragments share one callback; the selection is their picks together.
        legionFrag.Invitation_Legion(this, piaRoomId, piaRoomName, videoCover, userName, invitationListCallback);
        fragmentList.add(legionFrag);

        lookFrag = new Fragment_Invitation_Modelling_Friends_Look();
        lookFrag.Invitation_Friends_LookId(this, piaRoomId, piaRoomName, videoCover, userName, invitationListCallback);
        fragmentList.add(lookFrag);

        fondFrag = new Fragment_Invitation_Modelling_Friends_Fons();
        fondFrag.Invitation_Friends_FonsId(this, piaRoomId, piaRoomName, videoCover, userName, invitationListCallback);
        fragmentList.add(fondFrag);

        // The adapter gets the same list the fragment fields were added to, so fragmentType, the
        // list indices and legionFrag, lookFrag and fondFrag all refer to the same instances.
        FriendsFragmentAdapter adapter = new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList);
        friends_viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from getPageTitle, so strings supplies their labels.
        friends_tabLayout.setupWithViewPager(friends_viewPager);
    }

    @Override
    protected void initListener() {
        rl_invite_now.setOnClickListener(this);
        img_subjectSelect_clearBtn.setOnClickListener(this);
        friends_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {//显示的是第几个fragment
                LogManager.i("显示的是fragment " + position);
                // Stored for the search paths. A query typed on one tab and searched after paging
                // goes to the newly shown tab.
                fragmentType = position;
                if (fragmentType == 0) {
                    edit_subjectSelect_subjectContent.setHint("输入群聊名称");
                } else {
                    edit_subjectSelect_subjectContent.setHint("输入好友昵称");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        edit_subjectSelect_subjectContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索
                    LogManager.i("点击搜 索显示的是" + fragmentType);
                    // A blank query does nothing here. The reset of all tabs already happened in
                    // onTextChanged when the text emptied.
                    if (!StringUtil.isBlank(tempInput)) {
                        if (fragmentType == 0) {
                            legionFrag.searchUserByNickname(tempInput);
                        } else if (fragmentType == 1) {
                            lookFrag.searchUserByNickname(tempInput);
                        } else if (fragmentType == 2) {
                            fondFrag.searchUserByNickname(tempInput);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        edit_subjectSelect_subjectContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The search label shows only while the box has focus, which is why the cancel and
                // clear paths call clearFocus.
                if (hasFocus) {
                    tv_search.setVisibility(View.VISIBLE);
                } else {
                    tv_search.setVisibility(View.GONE);
                }
            }
        });
        edit_subjectSelect_subjectContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole box rather than charSequence, so tempInput matches the text
                // shown.
                tempInput = edit_subjectSelect_subjectContent.getText().toString();
                // Blank text turns the label into a cancel action and sends an empty query to
                // every tab, not just the current one.
                if (StringUtil.isBlank(tempInput)) {
                    tv_search.setText("取消");
                    tv_search.setTextColor(Color.parseColor("#AFB7C5"));
                    img_subjectSelect_clearBtn.setVisibility(View.GONE);
                    lookFrag.searchUserByNickname("");
                    fondFrag.searchUserByNickname("");
                    legionFrag.searchUserByNickname("");
                } else {
                    // Non-blank text only changes the label and clear button. No search runs until
                    // the search label or the keyboard's search action is pressed.
                    tv_search.setText("搜索");
                    tv_search.setTextColor(Color.parseColor("#272E36"));
                    img_subjectSelect_clearBtn.setVisibility(View.VISIBLE);
                    LogManager.i("搜索的是  " + fragmentType);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tv_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The label has two roles set by onTextChanged. With blank input it cancels: it drops
        // focus, hides the keyboard and resets all tabs. Otherwise it searches the current tab
        // only.
        if (view == tv_search) {
            if (StringUtil.isBlank(tempInput)) {
                edit_subjectSelect_subjectContent.clearFocus();
                SoftKeyBoardUtil.hideKeyBoard(edit_subjectSelect_subjectContent);
                lookFrag.searchUserByNickname("");
                fondFrag.searchUserByNickname("");
                legionFrag.searchUserByNickname("");
                edit_subjectSelect_subjectContent.setText("");
            } else {
                LogManager.i("点击搜索的是  " + fragmentType);
                if (!StringUtil.isBlank(tempInput)) {
                    if (fragmentType == 0) {
                        legionFrag.searchUserByNickname(tempInput);
                    } else if (fragmentType == 1) {
                        lookFrag.searchUserByNickname(tempInput);
                    } else if (fragmentType == 2) {
                        fondFrag.searchUserByNickname(tempInput);
                    }
                }
            }
        } else if (view == rl_invite_now) {
            // userListIdAll is read at press time, so it holds whatever every tab has reported so
            // far.
            if (type == 0) {
                sendMessage();
            } else if (type == 1) {
                sendLiveMessage();
            } else if (type == 2) {

                sendModellingLiveMessage();
            }
        } else if (view == img_subjectSelect_clearBtn) {
            // Clearing focus hides the search label. setText then fires onTextChanged with blank
            // text, which already resets all three tabs, so the calls below repeat that reset.
            edit_subjectSelect_subjectContent.clearFocus();
            edit_subjectSelect_subjectContent.setText("");
            lookFrag.searchUserByNickname("");
            fondFrag.searchUserByNickname("");
            legionFrag.searchUserByNickname("");
        }
    }

    /**
     * Sends invites for a modelling live room. Selected users (messageType 1) go to the server.
     * Selected group chats (messageType 2) each get a custom IM message. The screen closes right
     * away whether or not anything was selected, unless IM is not logged in: then a toast reports
     * the failure and the screen stays open.
     */
    private void sendModellingLiveMessage() {
        // A null or empty selection skips straight to finish().
        if (userListIdAll == null || userListIdAll.size() <= 0) {//没有选中的用户
        } else {
            // These lists are reused across presses, so they are cleared first; otherwise a second
            // press would resend the first press's picks.
            if (invitationListModellingId != null) {
                invitationListModellingId.clear();
            } else {
                invitationListModellingId = new ArrayList<>();
            }
            if (invitationModellingList != null) {
                invitationModellingList.clear();
            } else {
                invitationModellingList = new ArrayList<>();
            }
            // First pass: collects the ids of users (messageType 1) for the server request.
            for (int i = 0; i < userListIdAll.size(); i++) {
                if (userListIdAll.get(i).getMessageType() == 1) {
                    invitationListModellingId.add(userListIdAll.get(i).getId());
                }
            }
            // Second pass: copies groups (messageType 2) into new entities that hold only type and
            // id, the two fields the send loop reads.
            for (int i = 0; i < userListIdAll.size(); i++) {
                if (userListIdAll.get(i).getMessageType() == 2) {
                    Entity_PiaRoom_Invitation modellingInvitation = new Entity_PiaRoom_Invitation();
                    modellingInvitation.setType(userListIdAll.get(i).getType());
                    modellingInvitation.setId(userListIdAll.get(i).getId());
                    invitationModellingList.add(modellingInvitation);
                }
            }
            //判断tim是否登录
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                if (invitationModellingList != null && invitationModellingList.size() > 0) {
                    for (int i = 0; i < invitationModellingList.size(); i++) {
                        // Builds one message per group. The group id goes in scriptId, the room id
                        // in serviceId, and roomType carries the launch type.
                        Gson gson = new Gson();
                        CustomHelloMessage helloMessage = new CustomHelloMessage();
                        helloMessage.manager = piaRoomName;
                        helloMessage.text = piaName;
                        helloMessage.type = "20";
                        helloMessage.roomType = type;
                        helloMessage.managerHeadImg = videoCover;
                        helloMessage.serviceId = piaRoomId;
                        helloMessage.scriptId = invitationModellingList.get(i).getId();
                        helloMessage.url = videoCover;
                        helloMessage.textContent = piaName + piaRoomName;
                        String msgJson = gson.toJson(helloMessage);
                        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(msgJson);
                        // A new ChatLayout is built and initialised for every group, bound to that
                        // group's conversation, and used only to send this one message.
                        ChatLayout mChatLayout = new ChatLayout(this);
                        mChatLayout.initDefault();
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        // Type 1 groups use the bare id as the chat id, and every other type gets
                        // the group_world_ prefix. For example, id 7 gives "7" for type 1 and
                        // "group_world_7" for type 2.
                        if (invitationModellingList.get(i).getType() == 1) {
                            chatInfo.setId(invitationModellingList.get(i).getId() + "");
                        } else {
                            chatInfo.setId("group_world_" + invitationModellingList.get(i).getId());
                        }
                        chatInfo.setChatName(userName);
                        mChatLayout.setChatInfo(chatInfo);
                        mChatLayout.sendMessage(messageInfo, false);
                        // The toast is shown once per group, after each sendMessage call returns.
                        ToastUtil.toastLongMessage("邀请成功");
                    }
                }
                if (invitationListModellingId != null && invitationListModellingId.size() > 0) {
                    // The ids are copied into a new list because invitationListModellingId is
                    // cleared and refilled on the next press, while the request may still hold the
                    // list it was given.
                    List<Long> invitationListModellingId_New = new ArrayList<>();
                    invitationListModellingId_New.clear();
                    for (int j = 0; j < invitationListModellingId.size(); j++) {
                        invitationListModellingId_New.add(invitationListModellingId.get(j));
                    }
                    network_modellingInviteIntoLiveRoom(piaRoomId, invitationListModellingId_New);

                }
            } else {
                // Returning here skips finish(), so the user stays on the screen with the
                // selection intact.
                ToastUtil.toastLongMessage("未登录，邀请失败");
                return;
            }
        }
        finish();
    }

    /**
     * Live-room variant. It uses the same split and login check as sendModellingLiveMessage, but
     * group ids become chat ids with no prefix, and users go to liveInviteIntoPiaRoom.
     */
    private void sendLiveMessage() {
        if (userListIdAll == null || userListIdAll.size() <= 0) {//没有选中的用户
        } else {
            // Always true here, since the outer branch has already ruled out null and empty.
            if (userListIdAll != null && userListIdAll.size() > 0) {
                if (invitationListId != null) {
                    invitationListId.clear();
                } else {
                    invitationListId = new ArrayList<>();
                }
                if (invitationList != null) {
                    invitationList.clear();
                } else {
                    invitationList = new ArrayList<>();
                }
                for (int i = 0; i < userListIdAll.size(); i++) {
                    if (userListIdAll.get(i).getMessageType() == 1) {
                        invitationListId.add(userListIdAll.get(i).getId());
                    }
                }
                for (int i = 0; i < userListIdAll.size(); i++) {
                    if (userListIdAll.get(i).getMessageType() == 2) {
                        invitationList.add(userListIdAll.get(i).getId());
                    }
                }
                //判断tim是否登录
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    if (invitationList != null && invitationList.size() > 0) {
                        for (int i = 0; i < invitationList.size(); i++) {
                            Gson gson = new Gson();
                            CustomHelloMessage helloMessage = new CustomHelloMessage();
                            helloMessage.manager = piaRoomName;
                            helloMessage.text = piaName;
                            helloMessage.type = "20";
                            helloMessage.roomType = type;
                            helloMessage.managerHeadImg = videoCover;
                            helloMessage.serviceId = piaRoomId;
                            helloMessage.scriptId = invitationList.get(i);
                            helloMessage.url = videoCover;
                            helloMessage.textContent = piaName + piaRoomName;
                            String msgJson = gson.toJson(helloMessage);
                            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(msgJson);
                            ChatLayout mChatLayout = new ChatLayout(this);
                            mChatLayout.initDefault();
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                            // The group id is used unchanged as the IM group id, whatever the
                            // pick's type.
                            chatInfo.setId(String.valueOf(invitationList.get(i)));
                            chatInfo.setChatName(userName);
                            mChatLayout.setChatInfo(chatInfo);
                            mChatLayout.sendMessage(messageInfo, false);
                            ToastUtil.toastLongMessage("邀请成功");
                        }
                    }
                    if (invitationListId != null && invitationListId.size() > 0) {
                        // Passes the scratch list itself; the next press clears and refills this
                        // same list.
                        liveInviteIntoPiaRoom(piaRoomId, invitationListId);
                    }
                } else {
                    ToastUtil.toastLongMessage("未登录，邀请失败");
                    return;
                }

            }
        }
        // The screen closes whether or not anything was selected; when the IM SDK was not logged
        // in, the toast above was shown and the screen stays open.
        finish();
    }

    /**
     * Pia-room variant used when type is 0. The message text puts piaName inside 《》 before the
     * room name, and its type is "19" rather than the "20" used by the two live paths. Users go to
     * network_inviteIntoPiaRoom.
     */
    private void sendMessage() {
        if (userListIdAll == null || userListIdAll.size() <= 0) {//没有选中的用户
        } else {
            if (userListIdAll != null && userListIdAll.size() > 0) {
                if (invitationListId != null) {
                    invitationListId.clear();
                } else {
                    invitationListId = new ArrayList<>();
                }
                if (invitationList != null) {
                    invitationList.clear();
                } else {
                    invitationList = new ArrayList<>();
                }
                for (int i = 0; i < userListIdAll.size(); i++) {
                    if (userListIdAll.get(i).getMessageType() == 1) {
                        invitationListId.add(userListIdAll.get(i).getId());
                    }
                }
                for (int i = 0; i < userListIdAll.size(); i++) {
                    if (userListIdAll.get(i).getMessageType() == 2) {
                        invitationList.add(userListIdAll.get(i).getId());
                    }
                }
                //判断tim是否登录
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    // Each selected group gets its own message. The loop runs only while the IM
                    // SDK is logged in, checked just above.
                    if (invitationList != null && invitationList.size() > 0) {
                        for (int i = 0; i < invitationList.size(); i++) {
                            Gson gson = new Gson();
                            CustomHelloMessage helloMessage = new CustomHelloMessage();
                            helloMessage.manager = piaRoomName;
                            helloMessage.text = "《" + piaName + "》" + piaRoomName;
                            helloMessage.type = "19";
                            helloMessage.roomType = type;
                            helloMessage.managerHeadImg = videoCover;
                            helloMessage.serviceId = piaRoomId;
                            helloMessage.scriptId = invitationList.get(i);
                            helloMessage.url = videoCover;
                            helloMessage.textContent = piaName + piaRoomName;
                            String msgJson = gson.toJson(helloMessage);
                            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(msgJson);
                            ChatLayout mChatLayout = new ChatLayout(this);
                            mChatLayout.initDefault();
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                            chatInfo.setId(String.valueOf(invitationList.get(i)));
                            chatInfo.setChatName(userName);
                            mChatLayout.setChatInfo(chatInfo);
                            mChatLayout.sendMessage(messageInfo, false);
                            ToastUtil.toastLongMessage("邀请成功");
                        }
                    }
                    if (invitationListId != null && invitationListId.size() > 0) {
                        // The request starts before the finish() below, and its success callback
                        // shows a toast and calls finish() as well.
                        network_inviteIntoPiaRoom(piaRoomId, invitationListId);
                    }
                } else {
                    ToastUtil.toastLongMessage("未登录，邀请失败");
                    return;
                }

            }
        }
        // Reached with an empty selection too, so pressing invite with nothing picked simply
        // closes the screen.
        finish();
    }

    /**
     * Serves the fixed fragmentList to the pager, with titles from strings.
     */
    private class FriendsFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> worksTypeList;

        public FriendsFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            worksTypeList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // When the list is empty, getCount returns 0, so the pager asks for no position and
            // the null branch is not reached through paging.
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.get(position) : null;
        }

        @Override
        public int getCount() {
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

        /**
         * Left empty, so paging away does not remove a tab's fragment. The three instances created
         * in initData stay in place.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * Left empty, so any state the pager saved for this adapter is ignored on restore.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    /**
     * Shared by all three fragments. Each call rebuilds userListIdAll from scratch out of every
     * list held in tabPickLists.
     */
    private final InvitationListCallback invitationListCallback = new InvitationListCallback() {
        @Override
        public void userIdList(Object o) {
            // This is an unchecked cast: the payload must be a List of Entity_PiaRoom_Invitation.
            // A null payload keeps the previous selection. Each tab hands its own live list, kept
            // here beside the other tabs' lists.
            List<Entity_PiaRoom_Invitation> selectedUserList = (List<Entity_PiaRoom_Invitation>) o;
            if (selectedUserList != null) {
                // A tab's list is stored once and kept by reference, so later changes a fragment
                // makes to it are picked up the next time any tab reports.
                if (!tabPickLists.contains(selectedUserList)) tabPickLists.add(selectedUserList);
                if (userListIdAll == null) {
                    userListIdAll = new ArrayList<>();
                } else {
                    // Cleared in place, so the field keeps pointing at one list object across
                    // reports.
                    userListIdAll.clear();
                }
                Set<String> picked = new HashSet<>();   // a friend on two tabs (followed and a fan) goes once
                // Tabs are read in the order they first reported, and each tab's picks in list
                // order, so the first pick with a given key wins. For example, a user with
                // messageType 1, type 0 and id 42 picked on both the following and fans tabs
                // yields the key "1:0:42" twice and is added once.
                for (List<Entity_PiaRoom_Invitation> tabPicks : tabPickLists) for (Entity_PiaRoom_Invitation pick : tabPicks)
                    if (picked.add(pick.getMessageType() + ":" + pick.getType() + ":" + pick.getId())) userListIdAll.add(pick);
                LogManager.i("选中的id  " + userListIdAll.size());
            }
        }
    };

    /**
     * Posts the pia-room invite for the selected users. The user id is set only when the app holds
     * a user entity. The failure and timeout callbacks do nothing, so only success shows a toast.
     */
    private void network_inviteIntoPiaRoom(Long piaRoomId, List<Long> invitedUserIdList) {
        Network_InviteIntoPiaRoom inviteIntoPiaRoom = new Network_InviteIntoPiaRoom();
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            inviteIntoPiaRoom.setUserId(userEntity.getUserId());
        }
        inviteIntoPiaRoom.setPiaRoomId(piaRoomId);
        inviteIntoPiaRoom.setInvitedUserIdList(invitedUserIdList);

        RequestManager.getInstance().requestComDataByPost(this, inviteIntoPiaRoom, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
                ToastUtil.toastLongMessage("邀请成功");
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * Same flow as network_inviteIntoPiaRoom, but it builds the live-room request, and no user id
     * is set on it.
     */
    private void liveInviteIntoPiaRoom(Long piaRoomId, List<Long> invitedUserIdList) {
        Network_LiveInviteIntoPiaRoom inviteIntoPiaRoom = new Network_LiveInviteIntoPiaRoom();
        VCApplication.getInstance().getUserEntity();
        inviteIntoPiaRoom.setPiaRoomId(piaRoomId);
        inviteIntoPiaRoom.setInvitedUserIdList(invitedUserIdList);

        RequestManager.getInstance().requestComDataByPost(this, inviteIntoPiaRoom, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
                ToastUtil.toastLongMessage("邀请成功");
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * The room id is sent as the avatar room id. avatarRoleId is set only when positive, so the
     * intent's default of 0 leaves it unset.
     */
    private void network_modellingInviteIntoLiveRoom(Long piaRoomId, List<Long> invitedUserIdList) {
        Network_ModellingInviteIntoLiveRoom modellingInviteIntoPiaRoom = new Network_ModellingInviteIntoLiveRoom();
        modellingInviteIntoPiaRoom.setAvatarRoomId(piaRoomId);
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            modellingInviteIntoPiaRoom.setUserId(userEntity.getUserId());
        }
        if (avatarRoleId > 0) {
            modellingInviteIntoPiaRoom.setAvatarRoleId(avatarRoleId);
        }
        modellingInviteIntoPiaRoom.setInvitedUserIdList(invitedUserIdList);

        RequestManager.getInstance().requestComDataByPost(this, modellingInviteIntoPiaRoom, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
                ToastUtil.toastLongMessage("邀请成功");
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * Nothing is reloaded on resume, so the selection and search state stay as they were while the
     * activity lives.
     */
    @Override
    protected void onResumeData() {

    }
}
