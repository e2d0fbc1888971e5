/*
 * Lets the user pick group chats, followed users or fans across three tabs and send each picked
 * target a custom share message built from the launching intent's values. The three list fragments
 * report their picks through one shared callback into userListIdAll, and the search box filters
 * whichever tab is showing. Pressing the share row splits the picks by message type into
 * one-to-one user IDs and group entries. It then sends one JSON custom message per target when the
 * IM SDK reports a logged-in state. getCurrentIntent must run before initData, and initView and
 * initData before initListener, because each later step reads fields the earlier ones fill.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
import java.util.List;

/**
 * 分享到我的群聊、我的关注或我的粉丝
 */
public class Act_Memory_Script_Share extends Base_Activity implements View.OnClickListener {
    //tab选项卡
    private TabLayout friends_tabLayout;
    private ViewPager friends_viewPager;
    //tab的Fragment集合
    private final List<Fragment> fragmentList = new ArrayList<>();
    //存放tab的title
    private final String[] strings = new String[]{"我的群聊", "我的关注", "我的粉丝"};
    /**
     * Held as fields so search, cancel and clear can call searchUserByNickname on each list
     * directly. Tab index 0, 1 and 2 maps to these three in the order initData adds them to
     * fragmentList.
     */
    private Fragment_Invitation_Event_Legion legionFrag;
    private Fragment_Invitation_Event_Friends_Look lookFrag;
    private Fragment_Invitation_Event_Friends_Fons fondFrag;
    //当前显示的tab位置
    private int fragmentType = 0;
    // 保存选中的频道名/聊天人ID
    private List<Entity_PiaRoom_Invitation> userListIdAll = new ArrayList<>();
    private final List<Long> invitationListId = new ArrayList<>();
    private final List<Long> invitationList = new ArrayList<>();
    /**
     * Intent values copied unchanged into every outgoing message. They stay 0 when the launching
     * intent lacks the extra.
     */
    private long avatarRoleId;
    private long avatarScriptGameId, avatarMemoirsId;
    /**
     * Copied into roomType of each message; 0 when the intent has no "type" extra.
     */
    private int type = 0;
    /**
     * Rebuilt on each share press from picks whose message type is 1. Each ID becomes a one-to-one
     * conversation ID.
     */
    private List<Long> invitationListModellingId = new ArrayList<>();

    /**
     * Rebuilt on each share press from picks whose message type is 2. Each entry is a fresh entity
     * holding only the pick's type and id.
     */
    private List<Entity_PiaRoom_Invitation> invitationModellingList = new ArrayList<>();

    /**
     * tempInput mirrors the search box text. onTextChanged sets it, and the search key and search
     * button read it.
     */
    private String piaRoomName,scriptName,userName ,videoCover,tempInput,piaName,roleName;

    /**
     * The share row; a click runs sendModellingLiveMessage.
     */
    private RelativeLayout rl_invite_now;
    //搜索输入框
    private AppCompatEditText edit_subjectSelect_subjectContent;
    //清除内容按钮
    private AppCompatImageView img_subjectSelect_clearBtn;
    // 搜索
    private TextView tv_search;

    @Override
    protected void getCurrentIntent() {
        // Long extras fall back to 0 and string extras stay null when the intent lacks them. The
        // fragments and messages later receive these values as read here.
        if(getIntent() != null){
            avatarRoleId = getIntent().getLongExtra("avatarRoleId",0);
            avatarScriptGameId = getIntent().getLongExtra("avatarScriptGameId",0);
            avatarMemoirsId = getIntent().getLongExtra("avatarMemoirsId",0);
            piaRoomName = getIntent().getStringExtra("piaRoomName");
            scriptName = getIntent().getStringExtra("scriptName");
            userName = getIntent().getStringExtra("userName");
            videoCover = getIntent().getStringExtra("videoCover");
            piaName = getIntent().getStringExtra("piaName");
            roleName = getIntent().getStringExtra("roleName");
            type = getIntent().getIntExtra("type",0);
        }
    }

    @Override
    protected void initView() {
        rl_invite_now = (RelativeLayout) findViewById(R.id.rl_invite_now);
        // The back button closes the page without sending anything.
        findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_Memory_Script_Share.this.finish();
            }
        });

        //tabLayout
        friends_tabLayout = (TabLayout) findViewById(R.id.friends_tabLayout);
        //viewPager
        friends_viewPager = (ViewPager) findViewById(R.id.friends_viewPager);

        // The field is declared lower in the class. The shared button label is set to the share
        // wording here.
        tv_ClickContent = findViewById(R.id.tv_ClickContent);
        tv_ClickContent.setText("立即分享");
        edit_subjectSelect_subjectContent = findViewById(R.id.edit_subjectSelect_subjectContent);
        tv_search = findViewById(R.id.tv_search);
        img_subjectSelect_clearBtn = findViewById(R.id.img_subjectSelect_clearBtn);
        // Matches the initial tab (index 0, group chats); onPageSelected swaps the hint when tabs
        // change.
        edit_subjectSelect_subjectContent.setHint("输入群聊名称");
    }

    @Override
    protected void initData() {

        // 我的群聊
        legionFrag = new Fragment_Invitation_Event_Legion();
        // Each tab gets this activity, 0, the room name, cover, user name and the same callback.
        // The callback replaces the stored picks wholesale, so userListIdAll holds whichever list
        // any tab reported last.
        legionFrag.Invitation_Legion(this, 0, piaRoomName,videoCover,userName,invitationListCallback);
        fragmentList.add(legionFrag);

        // 我的关注
        lookFrag = new Fragment_Invitation_Event_Friends_Look();
        lookFrag.Invitation_Friends_LookId(this, 0,  piaRoomName,videoCover,userName,invitationListCallback);
        fragmentList.add(lookFrag);

        // 我的粉丝
        fondFrag = new Fragment_Invitation_Event_Friends_Fons();
        fondFrag.Invitation_Friends_FonsId(this, 0,  piaRoomName,videoCover,userName,invitationListCallback);
        fragmentList.add(fondFrag);

        // The order of fragmentList sets tab positions and must stay in step with the strings
        // titles used by getPageTitle.
        FriendsFragmentAdapter mFriendsAdapter = new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList);
        friends_viewPager.setAdapter(mFriendsAdapter);
        //将TabLayout和ViewPager关联起来。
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
                // Storing the position lets the search key and search button reach the visible
                // tab. Only tab 0 lists group chats, hence its own hint.
                LogManager.i("显示的是fragment "+position);
                fragmentType = position;
                if(fragmentType == 0){
                    edit_subjectSelect_subjectContent.setHint("输入群聊名称");
                } else {
                    edit_subjectSelect_subjectContent.setHint("输入好友昵称");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //搜索
        edit_subjectSelect_subjectContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed, even when the input is blank
                // and nothing runs. Other actions return false so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogManager.i("点击搜 索显示的是"+fragmentType);
                    if(!StringUtil.isBlank(tempInput)){
                        if(fragmentType == 0){
                            legionFrag.searchUserByNickname(tempInput);
                        } else if(fragmentType == 1){
                            lookFrag.searchUserByNickname(tempInput);
                        } else if(fragmentType == 2){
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
                // The search/cancel button shows only while the box has focus.
                if(hasFocus){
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
                // The full field text is read rather than the changed span, so tempInput always
                // holds the whole query. Blank text turns the button into cancel, hides the clear
                // icon and resets all three lists with an empty query. Non-blank text only
                // relabels the button; filtering waits for the search key or button.
                tempInput = edit_subjectSelect_subjectContent.getText().toString();
                if(StringUtil.isBlank(tempInput)){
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
                    LogManager.i("搜索的是  "+fragmentType);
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
        if(v == tv_search){
            // With blank input the search button acts as cancel: drop focus, hide the keyboard,
            // reset every list and empty the box.
            if(StringUtil.isBlank(tempInput)){
                //隐藏键盘
                edit_subjectSelect_subjectContent.clearFocus();
                SoftKeyBoardUtil.hideKeyBoard(edit_subjectSelect_subjectContent);
                lookFrag.searchUserByNickname("");
                fondFrag.searchUserByNickname("");
                legionFrag.searchUserByNickname("");
                edit_subjectSelect_subjectContent.setText("");
            } else {
                // A non-blank query goes only to the fragment matching fragmentType, e.g. position
                // 1 sends it to the followed-users list.
                LogManager.i("点击搜索的是  "+fragmentType);
                if(!StringUtil.isBlank(tempInput)){
                    if(fragmentType == 0){
                        legionFrag.searchUserByNickname(tempInput);
                    } else if(fragmentType == 1){
                        lookFrag.searchUserByNickname(tempInput);
                    } else if(fragmentType == 2){
                        fondFrag.searchUserByNickname(tempInput);
                    }
                }
            }
        } else if(v == rl_invite_now){
            // Sends to the current picks and, unless the IM SDK is not logged in, closes the page.
            sendModellingLiveMessage();
        } else if(v == img_subjectSelect_clearBtn){
            // setText("") on non-blank text also fires the TextWatcher. Its blank branch then
            // relabels the button, hides this icon and resets the lists as well.
            edit_subjectSelect_subjectContent.clearFocus();
            edit_subjectSelect_subjectContent.setText("");
            lookFrag.searchUserByNickname("");
            fondFrag.searchUserByNickname("");
            legionFrag.searchUserByNickname("");
        }
    }

    /**
     * Hands out the same fragment instances from the shared list each time instead of creating new
     * ones.
     */
    private class FriendsFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> worksTypeList;

        public FriendsFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            //将传递进来的fragment集合赋值给工作类型集合集合
            worksTypeList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // An empty or null list yields a null page; with three fragments positions 0 to 2
            // return them.
            if (worksTypeList != null && worksTypeList.size() > 0) {
                return worksTypeList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            if (worksTypeList != null && worksTypeList.size() > 0) {
                return worksTypeList.size();
            } else {
                return 0;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come straight from strings by position, so the tab count must not exceed its
            // three entries.
            return strings[position];
        }

        /**
         * 销毁childFragment
         *
         * @param container 父容器
         * @param position  childFramgent的位置
         * @param object    childFragment
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * 保存先前的状态
         *
         * @param state  先前的状态
         * @param loader 类加载器
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }

    @Override
    protected int getLayoutId() {
        // Layout supplying every view ID looked up in initView.
        return R.layout.act_invitation_game_friends;
    }

    @Override
    protected void onResumeData() {

    }

    //立即分享按钮文字
    private AppCompatTextView tv_ClickContent;


    //保存各tab中选中的群聊/好友
    private final InvitationListCallback invitationListCallback = new InvitationListCallback() {
        @Override
        public void userIdList(Object list) {                      //接口回调集合
            // A non-List argument fails this cast. A null argument skips the update, leaving the
            // previous picks in place.
            List<Entity_PiaRoom_Invitation> userLists = (List<Entity_PiaRoom_Invitation>) list;   //保存选中的群聊ID/好友ID
            if (userLists != null) {
                if (userListIdAll == null) {
                    userListIdAll = new ArrayList<>();
                } else {
                    // Clearing rather than appending makes each report replace the earlier one; an
                    // empty list empties the picks.
                    userListIdAll.clear();
                }
                userListIdAll.addAll(userLists);
                LogManager.i("选中的id  " + userListIdAll.size());
            }
        }
    };


    /**
     * 向选中的群聊和好友发送分享消息，然后关闭页面
     */
    private void sendModellingLiveMessage() {
        // With no picks nothing is built or sent, and control falls through to finish.
        if (userListIdAll != null && userListIdAll.size() > 0) {
            // Reused lists are cleared first so a repeated press does not send duplicates from an
            // earlier press.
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
            //单聊id
            for (int m = 0; m < userListIdAll.size(); m++) {
                // Message type 1 marks a one-to-one target and 2 a group target. Picks with any
                // other message type are sent nowhere.
                if (userListIdAll.get(m).getMessageType() == 1) {
                    invitationListModellingId.add(userListIdAll.get(m).getId());
                }
            }
            //原始数据群聊id
            for (int m = 0; m < userListIdAll.size(); m++) {
                if (userListIdAll.get(m).getMessageType() == 2) {
                    Entity_PiaRoom_Invitation list = new Entity_PiaRoom_Invitation();
                    list.setType(userListIdAll.get(m).getType());
                    list.setId(userListIdAll.get(m).getId());
                    invitationModellingList.add(list);
                }
            }

            // Messages go out only when the IM login status equals 1, which the existing comment
            // treats as online. In any other state nothing is sent, a toast reports the failure
            // and the page stays open.
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) { //如果在线，则发送消息

                // One message per group target. Every field except scriptId repeats the intent
                // values; scriptId carries the target's id. For groups with ids 7 and 9, two
                // messages go out with scriptId 7 and 9.
                if (invitationModellingList != null && invitationModellingList.size() > 0) {  //多群
                    for (int k = 0; k < invitationModellingList.size(); k++) {
                        Gson gson = new Gson();
                        CustomHelloMessage data = new CustomHelloMessage();
                        data.manager = piaRoomName;
                        data.text = piaRoomName;
                        data.type = "503";
                        data.roomType = type;
                        data.managerHeadImg = videoCover;
                        data.scriptId = invitationModellingList.get(k).getId();
                        data.avatarWorldId = avatarScriptGameId;
                        data.avatarRoleId = avatarRoleId;
                        data.serviceId = avatarMemoirsId;
                        data.worldName = scriptName;
                        data.userName = userName;
                        data.url = videoCover;
                        data.textContent = piaRoomName;
                        String userData = gson.toJson(data);
                        // The Gson JSON string becomes the payload of a custom message.
                        final MessageInfo info = MessageInfoUtil.buildCustomMessage(userData);
                        //拉起基础的聊天信息
                        final ChatLayout chatLayout = new ChatLayout(Act_Memory_Script_Share.this);
                        chatLayout.initDefault();
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        // Type 1 uses the raw id as the group ID; any other type gets the
                        // "group_world_" prefix. Id 42 gives "42" for type 1 and "group_world_42"
                        // for type 2.
                        if (invitationModellingList.get(k).getType() == 1) {
                            chatInfo.setId(invitationModellingList.get(k).getId() + "");
                        } else {
                            chatInfo.setId("group_world_" + invitationModellingList.get(k).getId());
                        }
                        // The chat name is the sharer's user name from the intent, not the group's
                        // name.
                        chatInfo.setChatName(userName);
                        chatLayout.setChatInfo(chatInfo);
                        chatLayout.sendMessage(info, false);

                        // One toast per target, shown as soon as sendMessage returns; this code
                        // waits on no send result.
                        ToastUtil.toastLongMessage("分享成功");
                    }
                }

                if (invitationListModellingId != null && invitationListModellingId.size() > 0) {  //多个人
                    // A working copy of the one-to-one IDs; the loop below reads only this copy.
                    List<Long> invitationDate = new ArrayList<>();

                    invitationDate.clear();
                    for (int m = 0; m < invitationListModellingId.size(); m++) {
                        invitationDate.add(invitationListModellingId.get(m));
                    }
                    if (invitationDate.size() > 0) {
                        for (int k = 0; k < invitationDate.size(); k++) {
                            Gson gson = new Gson();
                            CustomHelloMessage data = new CustomHelloMessage();
                            data.manager = piaRoomName;
                            data.text = piaRoomName;
                            data.type = "503";
                            data.roomType = type;
                            data.managerHeadImg = videoCover;
                            // For one-to-one sends scriptId holds the receiving user's ID, as the
                            // group branch holds the group's id.
                            data.scriptId = invitationDate.get(k);
                            data.avatarWorldId = avatarScriptGameId;
                            data.avatarRoleId = avatarRoleId;
                            data.serviceId = avatarMemoirsId;
                            data.worldName = scriptName;
                            data.userName = userName;
                            data.url = videoCover;
                            data.textContent = piaRoomName;
                            String userData = gson.toJson(data);
                            final MessageInfo info = MessageInfoUtil.buildCustomMessage(userData);
                            //拉起基础的聊天信息
                            final ChatLayout chatLayout = new ChatLayout(Act_Memory_Script_Share.this);
                            chatLayout.initDefault();
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                            // The numeric user ID in decimal is the one-to-one conversation ID,
                            // e.g. 1001 becomes "1001".
                            chatInfo.setId(String.valueOf(invitationDate.get(k)));
                            chatInfo.setChatName(userName);
                            chatLayout.setChatInfo(chatInfo);
                            chatLayout.sendMessage(info, false);
                            ToastUtil.toastLongMessage("分享成功");
                        }
                    }

                }
            } else {
                // The early return keeps the page open so the user can retry after the IM login
                // recovers.
                ToastUtil.toastLongMessage("未登录，分享失败");
                return;
            }

        }
        // This runs on every path except the not-logged-in case, including an empty selection, so
        // the page closes after the share button is pressed unless the chat connection is offline.
        finish();
    }

}
