/*
 * Shares a room with people the user picks across three tabbed lists: group chats, followed users
 * and fans. Each list fragment reports its current selection through invitationListCallback into
 * userListIdAll, and the search box sends nickname queries to the fragment of the visible tab,
 * tracked in fragmentType. Tapping the share row splits the selection by messageType: entries with
 * type 2 go out as group-chat messages and entries with type 1 as one-to-one messages. Each
 * message is a CustomHelloMessage serialized with Gson and filled from the intent extras. The
 * listeners call methods on the three fragment fields, so initData must create those fragments
 * before any listener fires.
 */
package com.calnonor.app.ui.homedrama.activity;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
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
import java.util.List;

/**
 * One onClick handles the search/cancel text, the share row and the clear icon, so each branch in
 * it compares the clicked view by identity.
 */
public class Act_Role_Script_Share extends Base_Activity implements View.OnClickListener {
    private TabLayout friends_tabLayout;
    private ViewPager friends_viewPager;
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, read by index in getPageTitle; their order must match the order in which
     * initData adds fragments to fragmentList.
     */
    private final String[] strings = {"我的群聊", "我的关注", "我的粉丝"};

    private Fragment_Invitation_Event_Legion legionFrag;

    private Fragment_Invitation_Event_Friends_Look lookFrag;

    private Fragment_Invitation_Event_Friends_Fons fondFrag;
    private AppCompatTextView tv_ClickContent;

    /**
     * Filled from the intent; 0 when the extra is absent. Copied into every outgoing message.
     */
    private long avatarRoleId;
    private String piaRoomName;
    private String userName;
    private String videoCover;
    private String piaName;
    private String roleName;

    private AppCompatEditText edit_subjectSelect_subjectContent;

    private AppCompatImageView img_subjectSelect_clearBtn;

    /**
     * Holds the edit box text, refreshed on every change in onTextChanged, and read by the IME
     * search action and the search/cancel click.
     */
    private String tempInput;

    /**
     * Index of the visible page (0 group chats, 1 following, 2 fans), written by onPageSelected.
     * It starts at 0 to match the pager's first page.
     */
    private int fragmentType = 0;


    /**
     * Latest selection reported by whichever fragment called the callback last; each report
     * replaces the whole list.
     */
    private List<Entity_PiaRoom_Invitation> userListIdAll = new ArrayList<>();




    private RelativeLayout rl_invite_now;

    /**
     * Room type from the intent, copied into roomType of every message.
     */
    private int type = 0;

    private TextView tv_search;

    /**
     * Ids of one-to-one recipients (messageType 1), rebuilt on each send.
     */
    private List<Long> invitationListModellingId = new ArrayList<>();
    /**
     * Group recipients (messageType 2) with their id and type, rebuilt on each send.
     */
    private List<Entity_PiaRoom_Invitation> invitationModellingList = new ArrayList<>();

    private final List<Long> invitationListId = new ArrayList<>();
    private final List<Long> invitationList = new ArrayList<>();

    @Override
    protected void getCurrentIntent() {
        // Missing long and int extras fall back to 0, and missing string extras come back as null,
        // so message fields can be null.
        if (getIntent() != null) {
            avatarRoleId = getIntent().getLongExtra("avatarRoleId", 0);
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
            public void onClick(View v) {
                finish();
            }
        });

        friends_tabLayout = findViewById(R.id.friends_tabLayout);
        friends_viewPager = findViewById(R.id.friends_viewPager);
        tv_ClickContent = findViewById(R.id.tv_ClickContent);
        // The share button label and the initial hint fit tab 0, the group-chat list shown first.
        tv_ClickContent.setText("立即分享");
        edit_subjectSelect_subjectContent = findViewById(R.id.edit_subjectSelect_subjectContent);
        tv_search = findViewById(R.id.tv_search);
        img_subjectSelect_clearBtn = findViewById(R.id.img_subjectSelect_clearBtn);
        edit_subjectSelect_subjectContent.setHint("输入群聊名称");

    }

    @Override
    protected void initData() {

            // Each fragment gets this activity, the room details and the shared callback. The add
            // order fixes page indexes 0, 1 and 2, which fragmentType branches and strings rely
            // on.
            legionFrag = new Fragment_Invitation_Event_Legion();
            legionFrag.Invitation_Legion(Act_Role_Script_Share.this, 0L, piaRoomName, videoCover, userName,invitationListCallback);
            fragmentList.add(legionFrag);




            // Page 1, the followed-users list.
            lookFrag = new Fragment_Invitation_Event_Friends_Look();
            lookFrag.Invitation_Friends_LookId(Act_Role_Script_Share.this, 0L, piaRoomName, videoCover, userName,invitationListCallback);
            fragmentList.add(lookFrag);



            // Page 2, the fans list.
            fondFrag = new Fragment_Invitation_Event_Friends_Fons();
            fondFrag.Invitation_Friends_FonsId(Act_Role_Script_Share.this, 0L, piaRoomName, videoCover, userName,invitationListCallback);
            fragmentList.add(fondFrag);


        FriendsFragmentAdapter adapter = new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList);
        friends_viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter, taking their labels from
        // getPageTitle.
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

                // Only this assignment changes fragmentType, so searches follow the page the user
                // last settled on.
                fragmentType = position;


                // Tab 0 searches group names and the other tabs search friend nicknames, so the
                // hint changes to match.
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
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The IME search key is always consumed, even when the input is blank and nothing
                // is searched.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    LogManager.i("点击搜 索显示的是" + fragmentType);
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
        //焦点改变，去改变取消按钮状态
        edit_subjectSelect_subjectContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The search/cancel text is visible only while the edit box has focus.
                if (hasFocus) {
                    tv_search.setVisibility(View.VISIBLE);
                } else {
                    tv_search.setVisibility(View.GONE);
                }
            }
        });
        //实时监听内容，去改变输入框的状态
        edit_subjectSelect_subjectContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Blank text resets the filters of all three fragments, not just the visible one,
                // so every tab shows its full list again.
                tempInput = edit_subjectSelect_subjectContent.getText().toString();
                if (StringUtil.isBlank(tempInput)) {
                    //内容为空,取消按钮为取消文本和灰色
                    tv_search.setText("取消");
                    tv_search.setTextColor(Color.parseColor("#AFB7C5"));
                    //内容为空，清空按钮为不可见
                    img_subjectSelect_clearBtn.setVisibility(View.GONE);
                    //清空各列表的搜索条件
                    lookFrag.searchUserByNickname("");
                    fondFrag.searchUserByNickname("");
                    legionFrag.searchUserByNickname("");

                } else {
                    //内容不为空，取消按钮为搜索文本和黑色
                    tv_search.setText("搜索");
                    // Dark text marks the button as a search action; the grey set above marks it
                    // as cancel.
                    tv_search.setTextColor(Color.parseColor("#272E36"));
                    //内容不为空，清空按钮为可见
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
    public void onClick(View v) {
        // The same view acts as cancel when tempInput is blank and as search otherwise, matching
        // the label set in onTextChanged.
        if (v == tv_search) {
            //如果内容为空，那么点击按钮的功能是取消
            if (StringUtil.isBlank(tempInput)) {
                //输入框失去焦点
                edit_subjectSelect_subjectContent.clearFocus();
                //关闭输入法
                SoftKeyBoardUtil.hideKeyBoard(edit_subjectSelect_subjectContent);
                lookFrag.searchUserByNickname("");
                fondFrag.searchUserByNickname("");
                legionFrag.searchUserByNickname("");
                // Clearing the text also resets the cancel label and hides the clear icon through
                // the text watcher.
                edit_subjectSelect_subjectContent.setText("");

            } else {//内容不为空，点击的功能是搜索
                //搜索内容
                LogManager.i("点击搜索的是  " + fragmentType);
                if (!StringUtil.isBlank(tempInput)) {

                    // Only the fragment of the visible tab is filtered; the other tabs keep their
                    // current filter.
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
            // Sends the invitation messages and then closes the page.
            sendModellingLiveMessage();

        } else if (v == img_subjectSelect_clearBtn) {
            // Focus is cleared first so the search/cancel text is hidden before the filters are
            // reset.
            edit_subjectSelect_subjectContent.clearFocus();
            edit_subjectSelect_subjectContent.setText("");
            lookFrag.searchUserByNickname("");
            fondFrag.searchUserByNickname("");
            legionFrag.searchUserByNickname("");
        }
    }

    @Override
    protected void onResumeData() {

    }


    /**
     * 发送自定义消息
     */
    private void sendModellingLiveMessage() {
        //要发送邀请的人
        if (userListIdAll != null && userListIdAll.size() > 0) {
            // Both recipient lists are emptied before each send, so pressing share twice does not
            // send duplicates from an earlier run.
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
            for (int i = 0; i < userListIdAll.size(); i++) {
                // Entries with messageType 1 are one-to-one recipients; only their id is kept.
                if (userListIdAll.get(i).getMessageType() == 1) {
                    invitationListModellingId.add(userListIdAll.get(i).getId());
                }
            }


            for (int i = 0; i < userListIdAll.size(); i++) {
                // Entries with messageType 2 are group recipients; a new entity keeps only their
                // type and id, which decide the conversation id below.
                if (userListIdAll.get(i).getMessageType() == 2) {
                    Entity_PiaRoom_Invitation invitation = new Entity_PiaRoom_Invitation();
                    invitation.setType(userListIdAll.get(i).getType());
                    invitation.setId(userListIdAll.get(i).getId());
                    invitationModellingList.add(invitation);
                }
            }


            // Nothing is sent unless the IM SDK reports a logged-in state. Otherwise a toast reports
            // the failure and the page stays open.
            if (V2TIMManager.getInstance().getLoginStatus() ==
                    V2TIMManager.V2TIM_STATUS_LOGINED) {


                //发送群聊消息
                if (invitationModellingList != null && invitationModellingList.size() > 0) {
                    // One message per group, and a toast after each send, so selecting three
                    // groups shows the toast three times.
                    for (int i = 0; i < invitationModellingList.size(); i++) {

                        Gson gson = new Gson();
                        CustomHelloMessage message = new CustomHelloMessage();
                        message.manager = piaRoomName;
                        message.text = piaRoomName;
                        // "502" is the custom type tag the receiving side reads. Both send loops
                        // build the same payload except for the recipient id.
                        message.type = "502";
                        message.roomType = type;
                        message.managerHeadImg = videoCover;
                        message.scriptId = invitationModellingList.get(i).getId();
                        message.avatarRoleId = avatarRoleId;
                        message.userName = userName;
                        message.url = videoCover;
                        message.textContent =  piaRoomName;
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(message));
                        // A new ChatLayout is built and initialized for each message, and it must
                        // get its ChatInfo before sendMessage.
                        ChatLayout mChatlayout = new ChatLayout(this);
                        mChatlayout.initDefault();
                        ChatInfo mChatInfo = new ChatInfo();
                        // Type 2 marks a group conversation, as opposed to 1 for the one-to-one
                        // loop below.
                        mChatInfo.setType(2);

                        // An entry with type 1 uses its raw id as the group id, and any other type
                        // adds a prefix. For example, id 42 with type 1 gives "42", while id 42
                        // with type 3 gives "group_world_42".
                        if (invitationModellingList.get(i).getType() == 1) {
                            mChatInfo.setId(invitationModellingList.get(i).getId() + "");
                        } else {
                            mChatInfo.setId("group_world_" + invitationModellingList.get(i).getId());
                        }
                        mChatInfo.setChatName(userName);
                        mChatlayout.setChatInfo(mChatInfo);
                        mChatlayout.sendMessage(info, false);

                        ToastUtil.toastLongMessage("分享成功");

                    }
                }

                // One-to-one messages are sent after all group messages, one per user id.
                if (invitationListModellingId != null && invitationListModellingId.size() > 0) {
                    List<Long> listId = new ArrayList<>();
                    listId.clear();

                    for (int i = 0; i < invitationListModellingId.size(); i++) {
                        listId.add(invitationListModellingId.get(i));
                    }

                    if (listId.size() > 0) {

                        for (int i = 0; i < listId.size(); i++) {

                            Gson gson = new Gson();
                            CustomHelloMessage message = new CustomHelloMessage();
                            message.manager = piaRoomName;
                            message.text = piaRoomName;
                            message.type = "502";
                            message.roomType = type;
                            message.managerHeadImg = videoCover;
                            message.scriptId = listId.get(i);
                            message.avatarRoleId = avatarRoleId;
                            message.userName = userName;
                            message.url = videoCover;
                            message.textContent =  piaRoomName;
                            MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(message));
                            ChatLayout mChatlayout = new ChatLayout(this);
                            mChatlayout.initDefault();
                            ChatInfo mChatInfo = new ChatInfo();
                            // Type 1 is a one-to-one conversation, addressed by the user id as a
                            // string.
                            mChatInfo.setType(1);
                            mChatInfo.setId(String.valueOf(listId.get(i)));
                            mChatInfo.setChatName(userName);
                            mChatlayout.setChatInfo(mChatInfo);
                            mChatlayout.sendMessage(info, false);
                            ToastUtil.toastLongMessage("分享成功");
                        }
                    }

                }

            } else {
                // The early return skips finish, so the page stays open and the selection is kept
                // for another try.
                ToastUtil.toastLongMessage("未登录，分享失败");
                return;
            }

        }
        // Also reached when nothing is selected, so an empty share just closes the page with no
        // message or toast.
        finish();
    }


    /**
     * Serves the fixed fragment list to the pager. destroyItem and restoreState are overridden
     * with empty bodies, so pages are never torn down or restored from saved state.
     */
    private class FriendsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> worksTypeList;

        public FriendsFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.worksTypeList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns null only when the list is empty, and then getCount reports 0, so the pager
            // never asks for an item.
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.get(position) : null;
        }

        @Override
        public int getCount() {
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed directly by position, which stays in 0–2 because the list holds exactly the
            // three fragments added in initData.
            return strings[position];
        }

        /**
         * 将当前fragment设置不保存状态
         *
         * @param container
         * @param position
         * @param object
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        /**
         * 不恢复上次保存的状态
         *
         * @param state
         * @param loader
         */
        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        }
    }

    /**
     * Shared by all three fragments, so a report from any tab overwrites the selection made on
     * another tab.
     */
    private final InvitationListCallback invitationListCallback = new InvitationListCallback() {
        @Override
        public void userIdList(Object object) {
            // The object is cast without a check, so a fragment passing anything other than a list
            // of Entity_PiaRoom_Invitation fails here. A null report leaves the previous selection
            // in place.
            List<Entity_PiaRoom_Invitation> data = (List<Entity_PiaRoom_Invitation>) object;
            if (data != null) {
                if (userListIdAll == null) {
                    userListIdAll = new ArrayList<>();
                } else {
                    userListIdAll.clear();
                }
                userListIdAll.addAll(data);
                LogManager.i("选中的id  " + userListIdAll.size());
            }


        }
    };
}
