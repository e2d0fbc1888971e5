/*
 * Lets the user pick invitation recipients across three tabs (my group chats, my follows, my fans)
 * and sends each one an IM invite card. getCurrentIntent reads room, world and user details from
 * the launching intent, and initData builds the three list fragments on a ViewPager, all sharing
 * invitationListCallback. Each report from a fragment replaces userListIdAll. The search box
 * routes its query to the fragment of the selected tab (fragmentType), and clearing it resets all
 * three. Tapping invite turns the selection into type "501" custom messages sent to groups and to
 * single users, with a server request for each user.
 */
package com.calnonor.app.ui.gameplay.activity;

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
import com.calnonor.app.datamodel.AiDialogResponse;
import com.calnonor.app.datamodel.Entity_PiaRoom_Invitation;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_InviteHelpOnHook;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.fragment.share.Fragment_Invitation_Event_Friends_Fons;
import com.calnonor.app.ui.fragment.share.Fragment_Invitation_Event_Friends_Look;
import com.calnonor.app.ui.fragment.share.Fragment_Invitation_Event_Legion;
import com.calnonor.app.ui.piascript.callback.InvitationListCallback;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_InviteAssist_Hook extends Base_Activity implements View.OnClickListener {
    //=<_System_>===========================================================================
    private Fragment_Invitation_Event_Legion legionFrag;
    private Fragment_Invitation_Event_Friends_Look lookFrag;
    private Fragment_Invitation_Event_Friends_Fons fondFrag;
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles in page order; getPageTitle indexes this directly, so it must have as many
     * entries as fragmentList (three).
     */
    private final String[] strings = {"我的群聊", "我的关注", "我的粉丝"};

    private AppCompatEditText edit_subjectSelect_subjectContent;
    private AppCompatImageView img_subjectSelect_clearBtn;
    /**
     * Index of the selected page, 0 to 2, set by onPageSelected; it starts at 0 because the pager
     * opens on its first page.
     */
    private int fragmentType = 0;
    /**
     * Latest search text, written in onTextChanged; null until the field first changes.
     */
    private String tempInput;
    private TabLayout friends_tabLayout;
    private ViewPager friends_viewPager;
    private RelativeLayout rl_invite_now;
    private TextView tv_search;
    private long avatarRoleId;
    private long aiWorldMapSubId;
    private long avatarAiWorldId;
    private long piaRoomId;
    private String piaRoomName;
    private String piaWorldName;
    private String userName;
    private String videoCover;
    private String piaName;
    private String roleName;
    /**
     * Forwarded unchanged as roomType in every invite message.
     */
    private int type = 0;

    //=<_Override_>=========================================================================
    @Override
    protected void getCurrentIntent() {
        // Missing long extras become 0 and missing strings become null, and those values go into
        // the messages as they are; a piaRoomId of 0 also leaves the hook request without an id.
        if (getIntent() != null) {
            avatarRoleId = getIntent().getLongExtra("avatarRoleId", 0);
            aiWorldMapSubId = getIntent().getLongExtra("aiWorldMapSubId", 0);
            avatarAiWorldId = getIntent().getLongExtra("avatarAiWorldId", 0);
            piaRoomId = getIntent().getLongExtra("piaRoomId", 0);
            piaRoomName = getIntent().getStringExtra("piaRoomName");
            piaWorldName = getIntent().getStringExtra("piaWorldName");
            userName = getIntent().getStringExtra("userName");
            videoCover = getIntent().getStringExtra("videoCover");
            piaName = getIntent().getStringExtra("piaName");
            roleName = getIntent().getStringExtra("roleName");
            type = getIntent().getIntExtra("type", 0);

        }
    }

    @Override
    protected void initView() {
        rl_invite_now = findViewById(R.id.rl_invite_now);
        findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        friends_tabLayout = findViewById(R.id.friends_tabLayout);
        friends_viewPager = findViewById(R.id.friends_viewPager);
        edit_subjectSelect_subjectContent = findViewById(R.id.edit_subjectSelect_subjectContent);
        tv_search = findViewById(R.id.tv_search);
        img_subjectSelect_clearBtn = findViewById(R.id.img_subjectSelect_clearBtn);
        // Group-name hint ("enter group chat name") fits page 0, the page shown first;
        // onPageSelected changes it later.
        edit_subjectSelect_subjectContent.setHint("输入群聊名称");

    }

    @Override
    protected void initData() {

        // All three fragments get the same arguments and the same callback, so whichever fragment
        // reports last defines the current selection.
        legionFrag = new Fragment_Invitation_Event_Legion();
        legionFrag.Invitation_Legion(Act_InviteAssist_Hook.this, 0, piaRoomName, videoCover, userName, invitationListCallback);
        fragmentList.add(legionFrag);
        lookFrag = new Fragment_Invitation_Event_Friends_Look();
        lookFrag.Invitation_Friends_LookId(Act_InviteAssist_Hook.this, 0, piaRoomName, videoCover, userName, invitationListCallback);
        fragmentList.add(lookFrag);
        fondFrag = new Fragment_Invitation_Event_Friends_Fons();
        fondFrag.Invitation_Friends_FonsId(Act_InviteAssist_Hook.this, 0, piaRoomName, videoCover, userName, invitationListCallback);
        fragmentList.add(fondFrag);
        FriendsFragmentAdapter adapter = new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList);
        friends_viewPager.setAdapter(adapter);
        // Tab labels come from the adapter's getPageTitle, so they follow the strings array.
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
            public void onPageSelected(int position) {
                LogManager.i("显示的是fragment " + position);
                fragmentType = position;
                // Page 0 searches groups by name; pages 1 and 2 get the friend-nickname hint
                // instead.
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
                // Only the keyboard's search action is consumed (true); any other action returns
                // false so the default editor handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogManager.i("点击搜 索显示的是" + fragmentType);
                    // Blank input sends nothing; the filters are reset by the text watcher
                    // instead.
                    if (!StringUtil.isBlank(tempInput)) {
                        // Only the fragment of the visible tab is searched; a value outside 0 to 2
                        // searches nothing.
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
                // The search/cancel button is shown only while the field has focus.
                if (hasFocus) {
                    tv_search.setVisibility(View.VISIBLE);
                } else {
                    tv_search.setVisibility(View.GONE);

                }
            }
        });
        edit_subjectSelect_subjectContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself; it holds the same text as s once the change is applied.
                tempInput = edit_subjectSelect_subjectContent.getText().toString();
                // Blank text turns the button into a grey "cancel", hides the clear icon and
                // passes "" to all three fragments to drop their filters. Typed text only relabels
                // the button "search"; no search runs until the keyboard action or a tap.
                if (StringUtil.isBlank(tempInput)) {
                    tv_search.setText("取消");
                    tv_search.setTextColor(Color.parseColor("#AFB7C5"));
                    img_subjectSelect_clearBtn.setVisibility(View.GONE);
                    lookFrag.searchUserByNickname("");
                    fondFrag.searchUserByNickname("");
                    legionFrag.searchUserByNickname("");
                } else {
                    tv_search.setText("搜索");
                    tv_search.setTextColor(Color.parseColor("#272E36"));
                    img_subjectSelect_clearBtn.setVisibility(View.VISIBLE);
                    LogManager.i("搜索的是  " + fragmentType);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With blank input the button acts as cancel: it drops focus, hides the keyboard and
        // resets every filter. setText("") then fires onTextChanged, which resets them once more.
        if (v == tv_search) {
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
                    // Same routing as the keyboard search action: only the fragment of the current
                    // tab is searched.
                    if (fragmentType == 0) {
                        legionFrag.searchUserByNickname(tempInput);
                    } else if (fragmentType == 1) {
                        lookFrag.searchUserByNickname(tempInput);

                    } else if (fragmentType == 2) {
                        fondFrag.searchUserByNickname(tempInput);

                    }
                }
            }

        } else if (v == rl_invite_now) {
            // Sends invites for the current selection and, in most paths, closes the screen.
            sendModellingLiveMessage();
        } else if (v == img_subjectSelect_clearBtn) {
            // setText("") triggers onTextChanged, which also hides the clear icon and resets the
            // filters before the explicit resets below.
            edit_subjectSelect_subjectContent.clearFocus();
            edit_subjectSelect_subjectContent.setText("");
            lookFrag.searchUserByNickname("");
            fondFrag.searchUserByNickname("");
            legionFrag.searchUserByNickname("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_invitation_game_friends;
    }

    @Override
    protected void onResumeData() {

    }


    /**
     * Pages come straight from the prebuilt list. destroyItem and restoreState are overridden with
     * empty bodies, so off-screen pages are not detached by the adapter and saved pager state is
     * not applied.
     */
    private class FriendsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> worksTypeList;

        public FriendsFragmentAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.worksTypeList = list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {// 删除某一个item
        }

        @Override
        public Fragment getItem(int position) {
            // With an empty list getCount returns 0, so the pager never asks for an item and the
            // null branch is not reached.
            return (worksTypeList != null && worksTypeList.size() > 0) ? worksTypeList.get(position) : null;
        }

        @Override
        public int getCount() {
            return (worksTypeList != null && worksTypeList.size() > 0) ? worksTypeList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }


    /**
     * Current selection; each fragment report replaces its contents entirely.
     */
    private List<Entity_PiaRoom_Invitation> userListIdAll = new ArrayList<>();
    private final List<Long> invitationListId = new ArrayList<>();
    private final List<Long> invitationList = new ArrayList<>();
    /**
     * Rebuilt on every invite tap: ids of single-user recipients (messageType 1).
     */
    private List<Long> invitationListModellingId = new ArrayList<>();
    /**
     * Rebuilt on every invite tap: group recipients (messageType 2) holding only type and id.
     */
    private List<Entity_PiaRoom_Invitation> invitationModellingList = new ArrayList<>();
    private final InvitationListCallback invitationListCallback = new InvitationListCallback() {
        @Override
        public void userIdList(Object object) {
            List<Entity_PiaRoom_Invitation> userListId = (List<Entity_PiaRoom_Invitation>) object;

            // A null report keeps the previous selection; otherwise, for example, reporting [a, b]
            // and then [c] leaves just [c].
            if (userListId != null) {
                if (userListIdAll == null) {
                    userListIdAll = new ArrayList<>();
                } else {
                    userListIdAll.clear();
                }
                userListIdAll.addAll(userListId);
                LogManager.i("选中的id  " + userListIdAll.size());
            }

        }
    };

    /**
     * Splits the selection by messageType: 1 goes to user (C2C) ids, 2 goes to group entries
     * carrying type and id, and other values are dropped. Messages are sent only while the IM user
     * is logged in; otherwise a toast reports the failure and the activity stays open. In every
     * other case it finishes, including an empty selection.
     */
    private void sendModellingLiveMessage() {
        // A null or empty selection sends nothing and goes straight to finish.
        if (userListIdAll != null && userListIdAll.size() > 0) {
            if (invitationListModellingId == null) {
                invitationListModellingId = new ArrayList<>();
            } else {
                invitationListModellingId.clear();
            }
            if (invitationModellingList == null) {
                invitationModellingList = new ArrayList<>();
            } else {
                invitationModellingList.clear();
            }
            // Example: [{messageType 1, id 7}, {messageType 2, type 1, id 9}, {messageType 3, id
            // 4}] gives user ids [7] and groups [{type 1, id 9}]; id 4 is dropped.
            for (int i = 0; i < userListIdAll.size(); i++) {
                if (userListIdAll.get(i).getMessageType() == 1) {
                    invitationListModellingId.add(userListIdAll.get(i).getId());
                }
            }
            for (int i = 0; i < userListIdAll.size(); i++) {
                if (userListIdAll.get(i).getMessageType() == 2) {
                    Entity_PiaRoom_Invitation invitation = new Entity_PiaRoom_Invitation();
                    invitation.setType(userListIdAll.get(i).getType());
                    invitation.setId(userListIdAll.get(i).getId());
                    invitationModellingList.add(invitation);
                }
            }
            // Login status is read once per tap, before any message is built.
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                if (invitationModellingList != null && invitationModellingList.size() > 0) {
                    for (int i = 0; i < invitationModellingList.size(); i++) {
                        // One payload per group: type "501", the recipient's id as scriptId, and
                        // the room, world, role and user fields read from the intent.
                        Gson gson = new Gson();
                        CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                        customHelloMessage.manager = piaRoomName;
                        customHelloMessage.text = piaRoomName;
                        customHelloMessage.type = "501";
                        customHelloMessage.serviceId = piaRoomId;
                        customHelloMessage.roomType = type;
                        customHelloMessage.managerHeadImg = videoCover;
                        customHelloMessage.scriptId = invitationModellingList.get(i).getId();
                        customHelloMessage.avatarWorldId = avatarAiWorldId;
                        customHelloMessage.avatarWorldApplyId = aiWorldMapSubId;
                        customHelloMessage.avatarRoleId = avatarRoleId;
                        customHelloMessage.worldName = piaWorldName;
                        customHelloMessage.userName = userName;
                        customHelloMessage.url = videoCover;
                        customHelloMessage.textContent = piaRoomName;


                        // The Gson JSON string becomes the body of a custom IM message.
                        String customHelloMessageStr = gson.toJson(customHelloMessage);
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(customHelloMessageStr);
                        // A fresh ChatLayout is bound to each recipient's conversation just to
                        // send this one message.
                        ChatLayout chatLayout = new ChatLayout(Act_InviteAssist_Hook.this);  //传入activity
                        // 默认配置初始化
                        chatLayout.initDefault();
                        // 单聊和群聊会话信息
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        // Type 1 uses the raw id as the group id; any other type is prefixed, e.g.
                        // id 9 gives "9" for type 1 and "group_world_9" for type 2.
                        if (invitationModellingList.get(i).getType() == 1) {
                            chatInfo.setId(invitationModellingList.get(i).getId() + "");
                        } else {
                            chatInfo.setId("group_world_" + invitationModellingList.get(i).getId());
                        }

                        chatInfo.setChatName(userName);
                        chatLayout.setChatInfo(chatInfo);
                        chatLayout.sendMessage(info, false);
                        // Shown once per group, so three groups give three "invite succeeded"
                        // toasts.
                        ToastUtil.toastLongMessage("邀请成功");
                    }

                }
                if (invitationListModellingId != null && invitationListModellingId.size() > 0) {
                    // Loops over a copy of the id list, not the field.
                    List<Long> invitationListModellingId_ = new ArrayList<>();
                    invitationListModellingId_.clear();
                    for (int i = 0; i < invitationListModellingId.size(); i++) {
                        invitationListModellingId_.add(invitationListModellingId.get(i));
                    }
                    if (invitationListModellingId_.size() > 0) {
                        for (int i = 0; i < invitationListModellingId_.size(); i++) {
                            // Same payload as the group path, but scriptId is the user id and it
                            // goes to a one-to-one (C2C) conversation keyed by that id.
                            Gson gson = new Gson();
                            CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                            customHelloMessage.manager = piaRoomName;
                            customHelloMessage.text = piaRoomName;
                            customHelloMessage.type = "501";
                            customHelloMessage.serviceId = piaRoomId;
                            customHelloMessage.roomType = type;
                            customHelloMessage.managerHeadImg = videoCover;
                            customHelloMessage.scriptId = invitationListModellingId_.get(i);
                            customHelloMessage.avatarWorldId = avatarAiWorldId;
                            customHelloMessage.avatarWorldApplyId = aiWorldMapSubId;
                            customHelloMessage.avatarRoleId = avatarRoleId;
                            customHelloMessage.worldName = piaWorldName;
                            customHelloMessage.userName = userName;
                            customHelloMessage.url = videoCover;
                            customHelloMessage.textContent = piaRoomName;


                            String customHelloMessageStr = gson.toJson(customHelloMessage);
                            MessageInfo info = MessageInfoUtil.buildCustomMessage(customHelloMessageStr);
                            ChatLayout chatLayout = new ChatLayout(Act_InviteAssist_Hook.this);  //传入activity
                            // 默认配置初始化
                            chatLayout.initDefault();
                            // 单聊和群聊会话信息
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                            chatInfo.setId(String.valueOf(invitationListModellingId_.get(i)));
                            chatInfo.setChatName(userName);
                            chatLayout.setChatInfo(chatInfo);
                            chatLayout.sendMessage(info, false);
                            // One hook request per user. Each success toasts and calls finish,
                            // independent of the finish that follows right after this loop.
                            network_inviteHelpOnHook();
                        }
                    }
                }
            } else {
                // Not logged in: a "not logged in, invite failed" toast, and return skips finish
                // so the screen stays open for another try.
                ToastUtil.toastLongMessage("未登录，邀请失败");
                return;
            }
        }
        // Reached after an empty selection or after all messages and requests have been issued; it
        // does not wait for request responses.
        finish();
    }

    private void network_inviteHelpOnHook() {
        Network_InviteHelpOnHook inviteHelpOnHookRequest = new Network_InviteHelpOnHook();
        // The room id is set as the on-hook id only when positive; otherwise the request goes out
        // without it.
        if (piaRoomId > 0) {
            inviteHelpOnHookRequest.setAvatarAiWorldOnHookId(piaRoomId);
        }
        // GET request whose response is parsed as AiDialogResponse; only success reacts, with a
        // toast and finish, while failure and timeout are ignored.
        RequestManager.getInstance()
                .requestComDataByGet(this, inviteHelpOnHookRequest, AiDialogResponse.class,
                        new RequestManager.IResponseResultCallBack() {
                            @Override
                            public void onSuccess(Response_JsonModel rjm, Object entityObj, String desc) {
                                ToastUtil.toastLongMessage("邀请成功");
                                finish();

                            }

                            @Override
                            public void onFailure(Response_JsonModel rjm, Object entityObj, String desc) {
                            }

                            @Override
                            public void onTimeOut() {
                            }
                        }, false, true, true);
    }

}
