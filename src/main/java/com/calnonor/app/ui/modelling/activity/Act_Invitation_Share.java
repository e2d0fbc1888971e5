/*
 * Shows three tabs of share targets (group chats, followed users and fans), lets the user filter
 * the visible tab by name, and sends a story recommendation to the selected targets as custom
 * instant messages. getCurrentIntent fills the fields that later form each message payload. Each
 * tab fragment reports its picks through invitationListCallback, which merges all tabs' lists into
 * userListIdAll without duplicates. The invite button runs sendModellingLiveMessage, which splits
 * that merged list into group and one-to-one recipients, sends one Gson-serialized
 * CustomHelloMessage per recipient through a fresh ChatLayout, and then closes the screen.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择用用户
 */
public class Act_Invitation_Share extends Base_Activity implements View.OnClickListener {
    private TabLayout friends_tabLayout;
    private ViewPager friends_viewPager;
    /**
     * Pages in tab order: index 0 is group chats, 1 is followed users and 2 is fans. The adapter,
     * fragmentType and the strings titles all depend on this order.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, looked up by page position in getPageTitle, so there must be at least as many
     * titles as pages.
     */
    private final String[] strings = {"我的群聊", "我的关注", "我的粉丝"};
    /**
     * Index of the selected page, kept current by onPageSelected and used to send a search to the
     * matching fragment. It starts at 0, the group tab.
     */
    private int fragmentType = 0;

    private long piaRoomId;
    private long avatarRoleId;
    private long userId;
    private String piaRoomName;
    private String userName;
    private String videoCover;
    private String piaName;
    private String roleName;

    private Fragment_Invitation_Event_Friends_Fons fondFrag;
    private Fragment_Invitation_Event_Friends_Look lookFrag;
    private Fragment_Invitation_Event_Legion legionFrag;
    private RelativeLayout rl_invite_now;
    private AppCompatEditText edit_subjectSelect_subjectContent;
    private TextView tv_search;
    private AppCompatImageView img_subjectSelect_clearBtn;
    /**
     * Latest text in the search box, refreshed on every text change. The keyboard search action
     * and the search/cancel button read this value, not the view.
     */
    private String tempInput;


    /**
     * Merged, duplicate-free picks from all tabs. The callback rebuilds it on each report, and
     * sendModellingLiveMessage reads it.
     */
    private List<Entity_PiaRoom_Invitation> userListIdAll = new ArrayList<>();
    private final List<List<Entity_PiaRoom_Invitation>> tabPickLists = new ArrayList<>();  // each tab's own picks, as its fragment hands them

    private final List<Long> invitationListId = new ArrayList<>();
    private final List<Long> invitationList = new ArrayList<>();

    /**
     * Comes from the "type" extra and is sent unchanged as the payload's roomType.
     */
    private int type = 0;

    /**
     * Ids of picks whose message type is 1. Each one is sent as a one-to-one message, and the list
     * is refilled on every invite tap.
     */
    private List<Long> invitationListModellingId = new ArrayList();
    /**
     * Picks whose message type is 2, reduced to type and id. Each one is sent to a group
     * conversation.
     */
    private List<Entity_PiaRoom_Invitation> invitationModellingList = new ArrayList<>();


    @Override
    protected void getCurrentIntent() {
        // Missing extras leave the ids and the room type at 0 and the strings at null, and these
        // values flow as they are into the message text and payload.
        if (getIntent() != null) {
            piaRoomId = getIntent().getLongExtra("piaRoomId", 0);
            avatarRoleId = getIntent().getLongExtra("avatarRoleId", 0);
            userId = getIntent().getLongExtra("userId", 0);
            piaRoomName = getIntent().getStringExtra("piaRoomName");
            userName = getIntent().getStringExtra("userName");
            videoCover = getIntent().getStringExtra("videoCover");
            piaName = getIntent().getStringExtra("piaName");
            roleName = getIntent().getStringExtra("roleName");
            type = getIntent().getIntExtra("type", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_invitation_game_friends;
    }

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

        // Tab 0, group chats, is shown first, so the hint starts as the group-name prompt;
        // onPageSelected changes it afterwards.
        edit_subjectSelect_subjectContent.setHint("输入群聊名称");

    }

    @Override
    protected void initData() {
        // Each fragment gets the same room fields and the shared callback before it is added, so
        // its picks come back through userIdList. The order of the add calls sets the tab order.
        legionFrag = new Fragment_Invitation_Event_Legion();
        legionFrag.Invitation_Legion(Act_Invitation_Share.this, piaRoomId, piaRoomName, videoCover, userName, invitationListCallback);
        fragmentList.add(legionFrag);

        lookFrag = new Fragment_Invitation_Event_Friends_Look();
        lookFrag.Invitation_Friends_LookId(Act_Invitation_Share.this, piaRoomId, piaRoomName, videoCover, userName, invitationListCallback);
        fragmentList.add(lookFrag);

        fondFrag = new Fragment_Invitation_Event_Friends_Fons();
        fondFrag.Invitation_Friends_FonsId(Act_Invitation_Share.this, piaRoomId, piaRoomName, videoCover, userName, invitationListCallback);
        fragmentList.add(fondFrag);

        FriendsFragmentAdapter adapter = new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList);

        friends_viewPager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page and labels each from getPageTitle.
        friends_tabLayout.setupWithViewPager(friends_viewPager);

    }

    @Override
    protected void initListener() {
        rl_invite_now.setOnClickListener(this);
        img_subjectSelect_clearBtn.setOnClickListener(this);
        friends_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                LogManager.i("显示的是fragment " + i);
                // Changing tabs only changes the routing and the hint. Text already typed is not
                // run against the newly shown tab until a search is triggered again.
                fragmentType = i;
                if (fragmentType == 0) {
                    edit_subjectSelect_subjectContent.setHint("输入群聊名称");
                } else {
                    edit_subjectSelect_subjectContent.setHint("输入好友昵称");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        edit_subjectSelect_subjectContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogManager.i("点击搜 索显示的是" + fragmentType);
                    // A blank query does nothing here, because resetting the filters is handled by
                    // the text watcher.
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
            public void onFocusChange(View view, boolean b) {
                // The search/cancel button is visible only while the box has focus, so clearing
                // focus anywhere also hides it.
                if (b) {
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
                tempInput = edit_subjectSelect_subjectContent.getText().toString();
                // When the box becomes blank, the button turns into a grey cancel and every tab's
                // filter is reset by searching with an empty string, so all three lists show
                // unfiltered again.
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
    protected void onResumeData() {

    }


    @Override
    public void onClick(View view) {
        // The same button acts as cancel while the box is blank: it drops focus, hides the
        // keyboard and resets all three tabs. Otherwise it searches the visible tab, the same as
        // the keyboard action.
        if (view == tv_search) {
            if (StringUtil.isBlank(tempInput)) {
                edit_subjectSelect_subjectContent.clearFocus();
                SoftKeyBoardUtil.hideKeyBoard(edit_subjectSelect_subjectContent);
                lookFrag.searchUserByNickname("");
                fondFrag.searchUserByNickname("");
                legionFrag.searchUserByNickname("");
                // setText also goes through the text watcher, which keeps the button in its cancel
                // state.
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
            // Sends to whatever the callback last merged. With no picks, the method just closes
            // the screen.
            sendModellingLiveMessage();
        } else if (view == img_subjectSelect_clearBtn) {
            // Clearing focus hides the search button through the focus listener. setText then
            // fires the text watcher, which hides the clear icon.
            edit_subjectSelect_subjectContent.clearFocus();
            edit_subjectSelect_subjectContent.setText("");
            lookFrag.searchUserByNickname("");
            fondFrag.searchUserByNickname("");
            legionFrag.searchUserByNickname("");
        }
    }


    /**
     * 自定义数据适配器
     */
    private class FriendsFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Holds the activity's own fragmentList, so the pages are exactly the three fragments
         * added in initData.
         */
        private final List<Fragment> worksTypeList;

        public FriendsFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.worksTypeList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // An empty list yields no item, but getCount then reports 0, so the pager never
            // requests one.
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.get(i) : null;
        }

        @Override
        public int getCount() {
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Requires position to be below strings.length, which is 3.
            return strings[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

        }
    }


    /**
     * 分享直播
     */
    private void sendModellingLiveMessage() {
        if (userListIdAll != null && userListIdAll.size() > 0) {
            // Both working lists are rebuilt from scratch on each tap, so recipients from an
            // earlier tap are not carried over.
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

            // Example: picks {messageType 1, id 7}, {messageType 2, type 1, id 30} and
            // {messageType 2, type 4, id 30} give one one-to-one id, 7, and two group targets.
            // Entries with any other message type are not sent.
            for (int i = 0; i < userListIdAll.size(); i++) {
                if (userListIdAll.get(i).getMessageType() == 1) {
                    invitationListModellingId.add(userListIdAll.get(i).getId());
                }
            }

            // Group picks keep only type and id, the two fields the group send loop reads.
            for (int i = 0; i < userListIdAll.size(); i++) {
                if (userListIdAll.get(i).getMessageType() == 2) {
                    Entity_PiaRoom_Invitation invitation = new Entity_PiaRoom_Invitation();
                    invitation.setType(userListIdAll.get(i).getType());
                    invitation.setId(userListIdAll.get(i).getId());
                    invitationModellingList.add(invitation);
                }
            }

            // Both send loops run only while the IM SDK reports a logged-in user.
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                if (invitationModellingList != null && invitationModellingList.size() > 0) {
                    for (int i = 0; i < invitationModellingList.size(); i++) {
                        // Each recipient gets a freshly built payload. Group payloads differ from
                        // one-to-one payloads only in also carrying userId as avatarWorldId.
                        Gson gson = new Gson();
                        CustomHelloMessage data = new CustomHelloMessage();

                        data.manager = piaRoomName;

                        // text and textContent always get the same string. The story title in
                        // brackets is included only when piaName is not blank.
                        if (StringUtil.isNotBlank(piaName)) {
                            data.text = piaRoomName + "推荐了" + roleName + "的连载故事《" + piaName + "》，一起来看看吧！";
                        } else {
                            data.text = piaRoomName + "推荐了" + roleName + "的连载故事，一起来看看吧！";
                        }
                        // Every payload sent from this method uses the fixed type string "470".
                        data.type = "470";
                        data.roomType = type;
                        data.managerHeadImg = videoCover;
                        data.serviceId = piaRoomId;
                        // scriptId carries the recipient's own id: the group id here and the user
                        // id in the one-to-one loop.
                        data.scriptId = invitationModellingList.get(i).getId();
                        data.avatarWorldId = userId;
                        data.avatarRoleId = avatarRoleId;
                        data.userName = userName;
                        data.url = videoCover;
                        if (StringUtil.isNotBlank(piaName)) {
                            data.textContent = piaRoomName + "推荐了" + roleName + "的连载故事《" + piaName + "》，一起来看看吧！";
                        } else {
                            data.textContent = piaRoomName + "推荐了" + roleName + "的连载故事，一起来看看吧！";
                        }


                        String roomInfo = gson.toJson(data);

                        // The Gson JSON of data is the entire body of the custom message.
                        MessageInfo message = MessageInfoUtil.buildCustomMessage(roomInfo);
                        //创建一个ChatLayout
                        ChatLayout chatLayout = new ChatLayout(Act_Invitation_Share.this);
                        chatLayout.initDefault();
                        //创建ChatInfo
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        // Group type 1 uses the raw id as the conversation id; any other type gets
                        // the group_world_ prefix, so id 30 with type 4 is sent to group_world_30.
                        if (invitationModellingList.get(i).getType() == 1) {
                            chatInfo.setId(invitationModellingList.get(i).getId() + "");
                        } else {
                            chatInfo.setId("group_world_"+invitationModellingList.get(i).getId() + "");
                        }
                        // The chat name is set to userName for every recipient, not to the group's
                        // or friend's name.
                        chatInfo.setChatName(userName);
                        //将ChatInfo设置给ChatLayout
                        chatLayout.setChatInfo(chatInfo);
                        //发送创建完成后的消息
                        chatLayout.sendMessage(message, false);
                        // The toast appears straight after each sendMessage call, once per
                        // recipient.
                        ToastUtil.toastLongMessage("分享成功");
                    }
                }

                if (invitationListModellingId != null && invitationListModellingId.size() > 0) {
                    // Local copy of the one-to-one ids; the loop below reads this copy.
                    List<Long> invitationListIdModelling = new ArrayList<>();
                    invitationListIdModelling.clear();
                    for (int i = 0; i < invitationListModellingId.size(); i++) {
                        invitationListIdModelling.add(invitationListModellingId.get(i));
                    }

                    if (invitationListIdModelling.size() > 0) {
                        for (int i = 0; i < invitationListIdModelling.size(); i++) {
                            Gson gson = new Gson();
                            CustomHelloMessage data = new CustomHelloMessage();

                            data.manager = piaRoomName;

                            if (StringUtil.isNotBlank(piaName)) {
                                data.text = piaRoomName + "推荐了" + roleName + "的连载故事《" + piaName + "》，一起来看看吧！";
                            } else {
                                data.text = piaRoomName + "推荐了" + roleName + "的连载故事，一起来看看吧！";
                            }
                            data.type = "470";
                            data.roomType = type;
                            data.managerHeadImg = videoCover;
                            data.serviceId = piaRoomId;
                            data.scriptId = invitationListIdModelling.get(i);
                            data.avatarRoleId = avatarRoleId;
                            data.userName = userName;
                            data.url = videoCover;
                            if (StringUtil.isNotBlank(piaName)) {
                                data.textContent = piaRoomName + "推荐了" + roleName + "的连载故事《" + piaName + "》，一起来看看吧！";
                            } else {
                                data.textContent = piaRoomName + "推荐了" + roleName + "的连载故事，一起来看看吧！";
                            }


                            String roomInfo = gson.toJson(data);

                            MessageInfo message = MessageInfoUtil.buildCustomMessage(roomInfo);
                            //创建一个ChatLayout
                            ChatLayout chatLayout = new ChatLayout(Act_Invitation_Share.this);
                            chatLayout.initDefault();
                            //创建ChatInfo
                            ChatInfo chatInfo = new ChatInfo();
                            // One-to-one sends use the user id as the conversation id, with no
                            // prefix.
                            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                            chatInfo.setId(invitationListIdModelling.get(i) + "");
                            chatInfo.setChatName(userName);
                            //将ChatInfo设置给ChatLayout
                            chatLayout.setChatInfo(chatInfo);
                            //发送创建完成后的消息
                            chatLayout.sendMessage(message, false);
                            ToastUtil.toastLongMessage("分享成功");
                        }
                    }
                }
            } else {
                // Returning here skips finish, so the merged picks stay in place for another tap.
                ToastUtil.toastLongMessage("未登录，分享失败");
                return;
            }
        }
        // The screen closes after sending or with nothing selected. When the login status is not 1,
        // nothing is sent, a toast reports the failure and the screen stays open.
        finish();
    }

    /**
     * A field initializer runs before initData, so each fragment receives this callback already
     * assigned.
     */
    private final InvitationListCallback invitationListCallback = new InvitationListCallback() {
        @Override
        public void userIdList(Object userList) {
            // All three fragments report through this one callback, each with its own live list,
            // and what gets shared is their lists together. A null report leaves the previous
            // selection unchanged.
            List<Entity_PiaRoom_Invitation> userListId = (List<Entity_PiaRoom_Invitation>) userList;
            if (userListId != null) {
                // contains compares lists with equals, so a list equal in content to one already
                // held is not added again. Each kept list is held by reference, so later changes a
                // fragment makes to it show up on the next rebuild.
                if (!tabPickLists.contains(userListId)) tabPickLists.add(userListId);
                if (userListIdAll == null) {
                    userListIdAll = new ArrayList<>();
                } else {
                    userListIdAll.clear();
                }
                // The key is messageType, type and id joined with colons. For example, user 7
                // picked on both the followed and fans tabs with the same message type and type
                // produces one key, so only the entry from the earlier tab in list order is kept.
                Set<String> picked = new HashSet<>();   // a friend on two tabs (followed and a fan) goes once
                for (List<Entity_PiaRoom_Invitation> tabPicks : tabPickLists) for (Entity_PiaRoom_Invitation pick : tabPicks)
                    if (picked.add(pick.getMessageType() + ":" + pick.getType() + ":" + pick.getId())) userListIdAll.add(pick);
                LogManager.i("选中的id  " + userListIdAll.size());
            }
        }

    };

}
