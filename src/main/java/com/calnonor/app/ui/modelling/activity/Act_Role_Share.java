/*
 * Lets the user pick group chats, followed users and fans on three tabs and sends each chosen
 * recipient a custom IM invitation built from the intent extras. getCurrentIntent reads the
 * extras, initView finds the views, initData creates the three fragments, gives each the shared
 * invitationListCallback and binds them to the pager, and initListener wires paging, search and
 * the invite button. initListener's handlers call into the fragments, so initData must run before
 * any of them fire. The callback replaces userListIdAll with every list it receives. The invite
 * button passes that list to sendModellingLiveMessage, which splits it into user and group
 * recipients, sends one message per recipient and closes the page. fragmentType tracks the visible
 * tab so that searches reach the matching fragment.
 */
package com.calnonor.app.ui.modelling.activity;

import android.annotation.SuppressLint;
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
import java.util.List;

/**
 * 分享邀请剧本
 */
public class Act_Role_Share extends Base_Activity implements View.OnClickListener {

    private long avatarRoleId;
    private long userId;
    private String piaRoomName;
    private String userName;
    private String videoCover;
    private String piaName;
    private String roleName;
    private  TabLayout  friends_tabLayout;//tablayout
    private ViewPager  friends_viewPager;//ViewPager
    private AppCompatEditText edit_subjectSelect_subjectContent;//搜索 数据
    private  TextView tv_search;//检索删除
    private  AppCompatImageView img_subjectSelect_clearBtn;//清空
    private RelativeLayout rl_invite_now;//立即邀请

    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles in the same order as fragmentList: index 0 is group chats, 1 is follows, 2 is
     * fans.
     */
    private final String[] strings={"我的群聊","我的关注","我的粉丝"};
    /**
     * Index of the visible tab, kept up to date by onPageSelected. The values 0, 1 and 2 send
     * searches to legionFrag, lookFrag and fondFrag.
     */
    private int fragmentType = 0;

    private Fragment_Invitation_Event_Legion legionFrag;//我的群聊
    private Fragment_Invitation_Event_Friends_Look lookFrag;//我的关注
    private Fragment_Invitation_Event_Friends_Fons fondFrag;//我的粉丝

    /**
     * The latest selection reported through invitationListCallback. sendModellingLiveMessage reads
     * it when the invite button is tapped.
     */
    private List<Entity_PiaRoom_Invitation> userListIdAll = new ArrayList<>();

    private final List<Long> invitationListId=new ArrayList<>();

    private final List<Long> invitationList=new ArrayList<>();

    /*分享的来源,比如排，戏*/
    private int type=0;
    /*排、戏*/
    private List<Long> invitationListModellingId = new ArrayList<>();//全部好友，群聊、关注、粉丝
    /**
     * Rebuilt on each send from the entries whose messageType is 2, keeping only their type and
     * id. invitationListModellingId above collects the ids of the messageType 1 entries in the
     * same pass.
     */
    private List<Entity_PiaRoom_Invitation> invitationModellingList=new ArrayList<>();

    /*获取参数*/
    @Override
    protected void getCurrentIntent() {
        if (getIntent() != null) {
            // A missing long or int extra reads as 0. A missing string extra is null, and that
            // null goes into the message fields as it is.
            avatarRoleId = getIntent().getLongExtra("avatarRoleId", 0L);
            userId = getIntent().getLongExtra("userId", 0L);
            piaRoomName= getIntent().getStringExtra("piaRoomName");
            userName= getIntent().getStringExtra("userName");
            videoCover = getIntent().getStringExtra("videoCover");
            piaName = getIntent().getStringExtra("piaName");
            roleName = getIntent().getStringExtra("roleName");

            // The source type from the intent, 0 when absent, is sent as roomType in every
            // message.
            type=getIntent().getIntExtra("type",0);
        }
    }

    /*获取布局*/
    @Override
    protected int getLayoutId() {
        return R.layout.act_invitation_game_friends;
    }

    /*初始化控件*/
    @Override
    protected void initView() {
        rl_invite_now  = findViewById(R.id.rl_invite_now);

        findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View v) {
                                                             finish();
                                                         }
                                                     });

        friends_tabLayout=findViewById(R.id.friends_tabLayout);
        friends_viewPager=findViewById(R.id.friends_viewPager);
        edit_subjectSelect_subjectContent = findViewById(R.id.edit_subjectSelect_subjectContent);
        tv_search=findViewById(R.id.tv_search);
        img_subjectSelect_clearBtn = findViewById(R.id.img_subjectSelect_clearBtn);
        // The hint matches tab 0, the page shown first; onPageSelected changes it when the tab
        // changes.
        edit_subjectSelect_subjectContent.setHint("输入群聊名称");
    }

    /*初始化参数*/
    @SuppressLint("RestrictedApi")
    @Override
    protected void initData() {
        legionFrag=new Fragment_Invitation_Event_Legion();
        // All three fragments get 0L, the room name, cover, user name and the same callback, so a
        // selection made on any tab arrives at invitationListCallback.
        legionFrag.Invitation_Legion(this,0L,piaRoomName,videoCover,userName,invitationListCallback);
        fragmentList.add(legionFrag);

        lookFrag=new Fragment_Invitation_Event_Friends_Look();
        lookFrag.Invitation_Friends_LookId(this,0L,piaRoomName,videoCover,userName,invitationListCallback);
        fragmentList.add(lookFrag);

        fondFrag=new Fragment_Invitation_Event_Friends_Fons();
        fondFrag.Invitation_Friends_FonsId(this,0L,piaRoomName,videoCover,userName,invitationListCallback);
        fragmentList.add(fondFrag);

        /*注册适配器*/
        FriendsFragmentAdapter fragmentAdapter=new FriendsFragmentAdapter(getSupportFragmentManager(),fragmentList);
        friends_viewPager.setAdapter(fragmentAdapter);
        // Tabs take their labels from strings through getPageTitle.
        friends_tabLayout.setupWithViewPager(friends_viewPager);
    }

    /*初始化监听器*/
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
                LogManager.i("显示的是fragment "+position);
                // fragmentType and the hint change together: tab 0 searches group names, and tabs
                // 1 and 2 search friend nicknames.
                fragmentType=position;
                if (fragmentType==0){
                    edit_subjectSelect_subjectContent.setHint("输入群聊名称");
                }else {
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
                // The keyboard search key uses the same routing as the search button: a non-blank
                // query goes only to the visible tab's fragment. The event is reported as handled
                // even when the query is blank.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogManager.i("点击搜 索显示的是"+fragmentType);
                    if(!StringUtil.isBlank(tempInput)){
                        if (fragmentType==0){
                            legionFrag.searchUserByNickname(tempInput);
                        }else if (fragmentType==1){
                            lookFrag.searchUserByNickname(tempInput);
                        }else if (fragmentType==2){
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
                // The search/cancel label is visible only while the input has focus, so clearing
                // focus elsewhere hides it.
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
                // tempInput mirrors the field on every edit and is the query that both search
                // paths send. It stays unset until the first edit.
                tempInput = edit_subjectSelect_subjectContent.getText().toString();
                // Emptying the field turns the label into a grey "取消", hides the clear icon and
                // resets all three fragments with an empty query. Typing only turns the label into
                // "搜索" and shows the icon; no search runs until the user asks for one.
                if(StringUtil.isBlank(tempInput)){
                    tv_search.setText("取消");
                    tv_search.setTextColor(Color.parseColor("#AFB7C5"));
                    img_subjectSelect_clearBtn.setVisibility(View.GONE);

                    lookFrag.searchUserByNickname("");
                    fondFrag.searchUserByNickname("");
                    legionFrag.searchUserByNickname("");
                }else {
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

    /*获取恢复*/
    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onResumeData() {

    }

    private String tempInput;//输入框文案

    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    @Override
    public void onClick(View view) {
        // The label acts as cancel while the input is blank and as search otherwise.
        if(view==tv_search){

            // Cancel drops focus, which hides this label through the focus listener. It also
            // closes the keyboard, resets all three fragments' results and empties the field.
            if(StringUtil.isBlank(tempInput)) {
                edit_subjectSelect_subjectContent.clearFocus();
                SoftKeyBoardUtil.hideKeyBoard(edit_subjectSelect_subjectContent);
                lookFrag.searchUserByNickname("");
                fondFrag.searchUserByNickname("");
                legionFrag.searchUserByNickname("");

                edit_subjectSelect_subjectContent.setText("");
            }else {//搜索
                LogManager.i("点击搜索的是  "+fragmentType);
                if(!StringUtil.isBlank(tempInput)){
                    // Only the visible tab's fragment is filtered; the other two keep their
                    // current results.
                    if (fragmentType==0) {
                        legionFrag.searchUserByNickname(tempInput);
                    } else if (fragmentType == 1) {
                        lookFrag.searchUserByNickname(tempInput);
                    } else if (fragmentType == 2) {
                        fondFrag.searchUserByNickname(tempInput);
                    }
                }
            }

        }else if(view == rl_invite_now){
            /*分享处理*/
            sendModellingLiveMessage();
        }else if (view == img_subjectSelect_clearBtn){
            // The clear icon does the same reset as cancel but leaves the keyboard as it is.
            edit_subjectSelect_subjectContent.clearFocus();
            edit_subjectSelect_subjectContent.setText("");
            lookFrag.searchUserByNickname("");
            fondFrag.searchUserByNickname("");
            legionFrag.searchUserByNickname("");
        }
    }

    /*选中的回调处理*/
    private final InvitationListCallback invitationListCallback =new InvitationListCallback() {
        @Override
        public void userIdList(Object messageEvent) {
            // The fragments are expected to pass a list of Entity_PiaRoom_Invitation. A null
            // argument leaves the previous selection in place, and an empty list clears it. Any
            // other list replaces the selection completely, so the last report from any tab wins.
            List<Entity_PiaRoom_Invitation> userLists = (List<Entity_PiaRoom_Invitation>) messageEvent;
            if (userLists != null){

                if (userListIdAll == null)
                    userListIdAll = new ArrayList<>();
                else userListIdAll.clear();

                userListIdAll.addAll(userLists);
                LogManager.i("选中的id  "+userListIdAll.size());
            }
        }
    };
    private class FriendsFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> worksTypeList;
        public FriendsFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            // The one-argument constructor uses the default behavior, in which every fragment the
            // pager keeps is resumed. The other activity's adapter instead passes
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
            super(fm);
            this.worksTypeList=fragmentList;
        }

        /*获取注册*/
        @SuppressLint("WrongConstant")
        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (worksTypeList!=null && worksTypeList.size()>0){
                return worksTypeList.get(position);
            }else {
                return null;
            }
        }

        /*获取count*/
        @Override
        public int getCount() {
            // With the three fragments from initData this returns 3.
            if (worksTypeList!=null && worksTypeList.size()>0){
                return worksTypeList.size();
            }else {
                return 0;
            }
        }

        /*获取title*/
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // strings has three entries matching the three fragments, so positions 0 to 2 map one
            // to one.
            return strings[position];
        }

        /*清除viewPager*/
        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        }

        /*依赖一个fragment*/
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }
    /**
     * 发送分享
     * piaRoomName 固定值
     * userName
     * videoCover
     * roomType
     * userId
     */
    private void sendModellingLiveMessage() {

        // A null or empty selection skips all sending and falls through to finish.
        if (userListIdAll != null && userListIdAll.size() > 0){
            // Both recipient lists are rebuilt on every call, so recipients from an earlier
            // attempt do not carry over.
            if (invitationListModellingId == null)
                invitationListModellingId = new ArrayList<>();
            else
                invitationListModellingId.clear();

            if (invitationModellingList == null)
                invitationModellingList = new ArrayList<>();
            else
                invitationModellingList.clear();

            // The first pass takes the ids of messageType 1 entries as one-to-one recipients. The
            // second pass copies the type and id of messageType 2 entries as group recipients.
            // Entries with any other messageType are dropped. Example: [{messageType 1, id 7},
            // {messageType 2, type 1, id 42}] gives users [7] and groups [{type 1, id 42}].
            for (int i = 0; i <userListIdAll.size() ; i++) {
                if (userListIdAll.get(i).getMessageType()==1){
                    invitationListModellingId.add(userListIdAll.get(i).getId());
                }
            }

            for (int i = 0; i < userListIdAll.size(); i++) {
                if (userListIdAll.get(i).getMessageType() == 2){
                    Entity_PiaRoom_Invitation entityPiaRoomInvitation = new Entity_PiaRoom_Invitation();
                    entityPiaRoomInvitation.setType(userListIdAll.get(i).getType());
                    entityPiaRoomInvitation.setId(userListIdAll.get(i).getId());
                    invitationModellingList.add(entityPiaRoomInvitation);
                }
            }

            // Messages go out only while the IM login status is LOGINED. Otherwise nothing is sent,
            // a toast reports the failure and the page stays open.
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED){

                /*群组*/
                if (invitationModellingList != null && invitationModellingList.size() > 0){
                    // One message is built per group from the intent extras, with scriptId
                    // carrying that group's id.
                    for (int i = 0; i < invitationModellingList.size(); i++) {
                        Gson  gson=new Gson();
                        CustomHelloMessage customHelloMessage =new CustomHelloMessage();
                        customHelloMessage.manager= piaRoomName;//固定值
                        customHelloMessage.text= piaRoomName;//标题
                        customHelloMessage.type="490";
                        customHelloMessage.userId=userId;
                        customHelloMessage.roomType=type;
                        customHelloMessage.managerHeadImg=videoCover;
                        customHelloMessage.scriptId = invitationModellingList.get(i).getId();

                        customHelloMessage.avatarRoleId = avatarRoleId;
                        customHelloMessage.userName = userName;
                        customHelloMessage.url = videoCover;//视频封面
                        customHelloMessage.textContent = piaRoomName;

                        // The message body is the Gson JSON form of customHelloMessage.
                        MessageInfo msg = MessageInfoUtil.buildCustomMessage(gson.toJson(customHelloMessage));

                        // A ChatLayout is created for each message only to send it. It receives
                        // its conversation through setChatInfo before sendMessage is called.
                        ChatLayout layout = new ChatLayout(this);
                        layout.initDefault();
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        // Group id rule: type 1 uses the bare id, and any other type adds the
                        // "group_world_" prefix. For id 42 this gives "42" or "group_world_42".
                        if (invitationModellingList.get(i).getType() == 1){
                            chatInfo.setId(invitationModellingList.get(i).getId()+"");//接收者的groupId
                        }else {
                            chatInfo.setId("group_world_"+invitationModellingList.get(i).getId());//接收者的groupId
                        }
                        chatInfo.setChatName(userName);
                        layout.setChatInfo(chatInfo);
                        layout.sendMessage(msg,false);
                        // The toast appears once for each message sent, not once per tap.
                        ToastUtil.toastLongMessage("分享成功");
                    }
                }

                /*用户*/
                if (invitationListModellingId != null &&invitationListModellingId.size() > 0){
                    // setList is an entry-by-entry copy, so a repeated id gets one message per
                    // occurrence.
                    List<Long> setList = new ArrayList<>();
                    setList.clear();
                    for (int i = 0; i < invitationListModellingId.size(); i++) {
                        setList.add(invitationListModellingId.get(i));
                    }

                    if (setList.size() > 0){
                        for (int i = 0; i < setList.size(); i++) {
                            Gson  gson=new Gson();
                            CustomHelloMessage customHelloMessage =new CustomHelloMessage();
                            customHelloMessage.manager= piaRoomName;//固定值
                            customHelloMessage.text= piaRoomName;//标题
                            customHelloMessage.type="490";
                            customHelloMessage.userId=userId;
                            customHelloMessage.roomType=type;
                            customHelloMessage.managerHeadImg=videoCover;
                            // scriptId here carries the recipient user's id, which is also used as
                            // the conversation id below.
                            customHelloMessage.scriptId= setList.get(i);
                            customHelloMessage.avatarRoleId = avatarRoleId;
                            customHelloMessage.userName = userName;
                            customHelloMessage.url = videoCover;//视频封面
                            customHelloMessage.textContent = piaRoomName;
                            MessageInfo msg = MessageInfoUtil.buildCustomMessage(gson.toJson(customHelloMessage));

                            ChatLayout layout = new ChatLayout(this);
                            layout.initDefault();

                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                            // The one-to-one conversation id is the user id in decimal, so 7
                            // becomes "7".
                            chatInfo.setId(String.valueOf(setList.get(i)));//接收者的userId

                            chatInfo.setChatName(userName);
                            layout.setChatInfo(chatInfo);
                            layout.sendMessage(msg,false);
                            ToastUtil.toastLongMessage("分享成功");
                        }
                    }

                }
            } else {
                // Returning here skips finish, so the page and its selection stay available for
                // another try.
                ToastUtil.toastLongMessage("未登录，分享失败");
                return;
            }
        }

        // This runs on every path except a logged-out session, including an empty selection.
        finish();

    }
}
