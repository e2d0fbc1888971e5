/*
 * Shows a three-tab picker (my legion, my follows, my fans) for inviting people into a room, with
 * one search box that filters whichever tab is showing. Room details and a mode number come from
 * the launching intent. Each tab fragment gets those details plus one shared callback, through
 * which it reports the entries picked on that tab. The callback merges every tab's picks into one
 * de-duplicated list. Tapping the invite row runs one of three send routines, chosen by the mode;
 * each splits that list by messageType into ids invited by Tencent IM custom messages and ids sent
 * in one HTTP request, then closes the screen.
 */
package com.calnonor.app.ui.piascript.activity;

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
import com.calnonor.app.ui.piascript.callback.InvitationListCallback;
import com.calnonor.app.ui.piascript.fragment.search.Fragment_Invitation_Game_Friends_Fons;
import com.calnonor.app.ui.piascript.fragment.search.Fragment_Invitation_Game_Friends_Look;
import com.calnonor.app.ui.piascript.fragment.search.Fragment_Invitation_Game_Legion;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The activity is its own click listener for the search label, the invite row and the clear
 * button. initData uses views found in initView, and initListener uses fragments created in
 * initData, so those hooks must run in that order.
 */
public class Act_Invitation_Game_Friends extends Base_Activity implements View.OnClickListener {
    private TabLayout friends_tabLayout;
    private ViewPager friends_viewPager;
    /**
     * Pages in tab order. The list is filled once in initData and handed to the adapter by
     * reference.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles by page index. They must stay in the same order as fragmentList (legion, then
     * follows, then fans), because getPageTitle indexes this array directly and fragmentType 0, 1
     * and 2 are matched to those three fragments.
     */
    private final String[] strings = new String[]{"我的社团", "我的关注", "我的粉丝"};
    private AppCompatEditText edit_subjectSelect_subjectContent;
    private AppCompatImageView img_subjectSelect_clearBtn;
    private Fragment_Invitation_Game_Friends_Look lookFrag;
    private Fragment_Invitation_Game_Friends_Fons fondFrag;
    private Fragment_Invitation_Game_Legion legionFrag;
    /**
     * Index of the page now shown, changed only by onPageSelected. It starts at 0, the legion
     * page, and decides which fragment a search goes to and which hint the box shows.
     */
    private int fragmentType = 0;
    private TextView tv_search;
    /**
     * Latest text of the search box, refreshed by the watcher on every edit. It stays null until
     * the first edit, and searches run only when it is not blank.
     */
    private String tempInput;
    /**
     * Room details read from the intent and copied into every IM message and HTTP request. The
     * long extras default to 0 when absent.
     */
    private long piaRoomId;
    private String piaRoomName;
    private String userName;
    private String videoCover;
    private long avatarRoleId;
    private String piaName;
    private RelativeLayout rl_invite_now;
    /**
     * Rebuilt by invitationListCallback on each selection change from every tab's picks. Each
     * entry's messageType decides whether it is invited over HTTP (1) or by an IM message (2).
     * Entries with any other messageType are never invited.
     */
    private List<Entity_PiaRoom_Invitation> userListIdAll = new ArrayList<>();
    /**
     * Holds the fragments' own list objects, not copies, so each rebuild reads every tab's current
     * contents, including tabs that did not trigger that call.
     */
    private final List<List<Entity_PiaRoom_Invitation>> tabPickLists = new ArrayList<>();  // each tab's own picks, as its fragment hands them
    /**
     * HTTP-route (messageType 1) and IM-route (messageType 2) ids, shared by sendMessage and
     * sendLiveMessage. Both lists are cleared and refilled on each invite tap.
     */
    private List<Long> invitationListId = new ArrayList<>() ;
    private List<Long> invitationList = new ArrayList<>() ;
    /**
     * Launch mode from the intent, default 0. Mode 0 runs sendMessage, 1 runs sendLiveMessage and
     * 2 runs sendModellingLiveMessage. Any other value makes the invite row do nothing, not even
     * close the screen.
     */
    private int type=0;
    /**
     * Same split as invitationListId and invitationList, kept apart for sendModellingLiveMessage.
     */
    private List<Long> invitationListModellingId = new ArrayList<>() ;
    private List<Long> invitationModellingList = new ArrayList<>() ;
    @Override
    protected void getCurrentIntent() {
        // Without an intent every field keeps its default: ids 0, strings null, mode 0.
        if (getIntent() != null) {
            piaRoomId = getIntent().getLongExtra("piaRoomId", 0);
            avatarRoleId = getIntent().getLongExtra("avatarRoleId", 0);
            piaRoomName = getIntent().getStringExtra("piaRoomName");
            userName = getIntent().getStringExtra("userName");
            videoCover = getIntent().getStringExtra("videoCover");
            piaName = getIntent().getStringExtra("piaName");
            type = getIntent().getIntExtra("type",0);
        }

    }

    /**
     * Finds the views that initData and initListener use later. The hint starts on the legion
     * wording because the pager opens on page 0.
     */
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
        edit_subjectSelect_subjectContent.setHint("输入社团名称");

    }


    /**
     * Each fragment is handed the room data and the shared invitationListCallback before it is
     * added. The order of the adds fixes page indexes 0, 1 and 2, which the titles array and the
     * search routing both assume.
     */
    @Override
    protected void initData() {
        legionFrag = new Fragment_Invitation_Game_Legion();
        legionFrag.Invitation_Legion(this, piaRoomId, piaRoomName, videoCover, userName, invitationListCallback);
        fragmentList.add(legionFrag);
        lookFrag = new Fragment_Invitation_Game_Friends_Look();
        lookFrag.Invitation_Friends_LookId(this, piaRoomId, piaRoomName, videoCover, userName, invitationListCallback);
        fragmentList.add(lookFrag);
        fondFrag = new Fragment_Invitation_Game_Friends_Fons();
        fondFrag.Invitation_Friends_FonsId(this, piaRoomId, piaRoomName, videoCover, userName, invitationListCallback);
        fragmentList.add(fondFrag);

        // The adapter serves the very instances held in legionFrag, lookFrag and fondFrag, so
        // search calls on those fields reach the pages on screen.
        FriendsFragmentAdapter adapter = new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList);
        friends_viewPager.setAdapter(adapter);
        friends_tabLayout.setupWithViewPager(friends_viewPager);
    }

    @Override
    protected void initListener() {
        // Depends on the fragment fields, so initData must have run first.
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
                // Page 0 gets the name hint for legions; both people pages share the nickname
                // hint.
                if (fragmentType == 0) {
                    edit_subjectSelect_subjectContent.setHint("输入社团名称");
                } else {
                    edit_subjectSelect_subjectContent.setHint("输入好友昵称");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置键盘搜索按钮监听
        edit_subjectSelect_subjectContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed by returning true.
                // Other actions return false, so the editor's default handling still runs. A blank
                // query is swallowed without a search, and only the page now shown is searched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
        edit_subjectSelect_subjectContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The search/cancel label is visible only while the box has focus, so any
                // clearFocus call also hides it.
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
                tempInput = edit_subjectSelect_subjectContent.getText().toString();
                //过滤空格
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
        // The label acts as cancel or search depending on whether tempInput is blank, matching the
        // wording the text watcher gave it.
        if (v == tv_search) {
            // Cancel drops focus, which hides the label, then hides the keyboard, resets every
            // page's filter and empties the box.
            if (StringUtil.isBlank(tempInput)) {
                edit_subjectSelect_subjectContent.clearFocus();
                SoftKeyBoardUtil.hideKeyBoard(edit_subjectSelect_subjectContent);
                lookFrag.searchUserByNickname("");
                fondFrag.searchUserByNickname("");
                legionFrag.searchUserByNickname("");
                edit_subjectSelect_subjectContent.setText("");
            } else {
                // Only the page now shown is filtered; the other pages keep their previous filter.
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
        } else if (v == rl_invite_now) {
            // The three routines differ in the IM message content and in the HTTP request they
            // use. Each closes the screen itself unless IM is not logged in.
            if(type==0){
                sendMessage();
            }else if(type==1){
                sendLiveMessage();
            }else if(type==2){
                sendModellingLiveMessage();
            }


        } else if (v == img_subjectSelect_clearBtn) {
            // Dropping focus hides the search label. Emptying a non-empty box also sends the
            // watcher into its blank branch, which resets the filters as the calls below do.
            edit_subjectSelect_subjectContent.clearFocus();
            edit_subjectSelect_subjectContent.setText("");
            lookFrag.searchUserByNickname("");
            fondFrag.searchUserByNickname("");
            legionFrag.searchUserByNickname("");
        }
    }

    /**
     * Works like sendLiveMessage. The only differences are the HTTP request it calls and that it
     * passes a new copy of the id list, so the next call's clear() cannot empty the list already
     * handed over. When the selection is empty, nothing is sent, but finish() still runs. When IM
     * is not logged in, a toast reports the failure and the screen stays open.
     */
    private void sendModellingLiveMessage() {
        if (userListIdAll!=null&&userListIdAll.size()>0){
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
            // Two passes keep each list in selection order. An entry with messageType 1 goes only
            // to the HTTP list, one with messageType 2 only to the IM list.
            for (int i = 0; i < userListIdAll.size(); i++) {
                //messageType为1：通过接口邀请
                if (userListIdAll.get(i).getMessageType() == 1) {
                    invitationListModellingId.add(userListIdAll.get(i).getId());
                }
            }
            for (int i = 0; i < userListIdAll.size(); i++) {
                //messageType为2：通过IM消息邀请
                if (userListIdAll.get(i).getMessageType() == 2) {
                    invitationModellingList.add(userListIdAll.get(i).getId());
                }
            }
            // IM messages all go out before the HTTP request is queued.
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                if (invitationModellingList!=null&&invitationModellingList.size() >0) {
                    for (int i = 0; i < invitationModellingList.size(); i++) {
                        Gson gson = new Gson();
                        CustomHelloMessage helloMessage = new CustomHelloMessage();
                        helloMessage.manager = piaRoomName;
                        helloMessage.text = piaName;
                        // Live modes send piaName alone as the text, with custom type "20".
                        helloMessage.type = "20";
                        helloMessage.managerHeadImg = videoCover;
                        helloMessage.serviceId = piaRoomId;
                        helloMessage.scriptId = invitationModellingList.get(i);
                        helloMessage.url = videoCover;
                        helloMessage.textContent = piaName + piaRoomName;
                        String customMessage=gson.toJson(helloMessage);
                        MessageInfo messageInfo= MessageInfoUtil.buildCustomMessage(customMessage);
                        ChatLayout mChatLayout=new ChatLayout(this) ;
                        mChatLayout.initDefault();
                        ChatInfo info = new ChatInfo();
                        info.setType(2);
                        info.setId(String.valueOf(invitationModellingList.get(i)));
                        info.setChatName(userName);
                        mChatLayout.setChatInfo(info);
                        mChatLayout.sendMessage(messageInfo, false);
                        ToastUtil.toastLongMessage("邀请成功");

                    }
                }
                if (invitationListModellingId!=null&&invitationListModellingId.size() >0) {
                    List<Long> longList=new ArrayList<>();
                    longList.clear();
                    for (int i = 0; i < invitationListModellingId.size(); i++) {
                          longList.add(invitationListModellingId.get(i));
                    }
                    network_modellingInviteIntoLiveRoom(piaRoomId, longList);
                }

            } else {
                ToastUtil.toastLongMessage("未登录，邀请失败");
                return;
            }
        }
        // This runs whether or not anything was sent (except when IM is not logged in), so the
        // screen closes right after the requests are queued, not after they answer.
        finish();
    }

    /**
     * Live-mode invite. It follows the same split, login check and finish() as sendMessage, but
     * its IM messages carry type "20" with piaName alone as text, and its HTTP ids go through
     * liveInviteIntoPiaRoom.
     */
    private void sendLiveMessage() {
        if (userListIdAll!=null&&userListIdAll.size()>0){
            if (userListIdAll!=null&&userListIdAll.size()>0){
                if (invitationListId == null) {
                    invitationListId = new ArrayList<>();
                } else {
                    invitationListId.clear();
                }
                if (invitationList == null) {
                    invitationList = new ArrayList<>();
                } else {
                    invitationList.clear();
                }
                for (int i = 0; i < userListIdAll.size(); i++) {
                    //messageType为1：通过接口邀请
                    if (userListIdAll.get(i).getMessageType() == 1) {
                        invitationListId.add(userListIdAll.get(i).getId());
                    }
                }
                for (int i = 0; i < userListIdAll.size(); i++) {
                    //messageType为2：通过IM消息邀请
                    if (userListIdAll.get(i).getMessageType() == 2) {
                        invitationList.add(userListIdAll.get(i).getId());
                    }
                }
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    if (invitationList!=null&&invitationList.size() >0) {
                        for (int i = 0; i < invitationList.size(); i++) {
                            Gson gson = new Gson();
                            CustomHelloMessage helloMessage = new CustomHelloMessage();
                            helloMessage.manager = piaRoomName;
                            helloMessage.text = piaName;
                            helloMessage.type = "20";
                            helloMessage.managerHeadImg = videoCover;
                            helloMessage.serviceId = piaRoomId;
                            helloMessage.scriptId = invitationList.get(i);
                            helloMessage.url = videoCover;
                            helloMessage.textContent = piaName + piaRoomName;
                            String customMessage=gson.toJson(helloMessage);
                            MessageInfo messageInfo= MessageInfoUtil.buildCustomMessage(customMessage);
                            ChatLayout mChatLayout=new ChatLayout(this) ;
                            mChatLayout.initDefault();
                            ChatInfo info = new ChatInfo();
                            info.setType(2);
                            info.setId(String.valueOf(invitationList.get(i)));
                            info.setChatName(userName);
                            mChatLayout.setChatInfo(info);
                            mChatLayout.sendMessage(messageInfo, false);
                            ToastUtil.toastLongMessage("邀请成功");

                        }
                    }
                    if (userListIdAll!=null&&userListIdAll.size() >0) {
                        liveInviteIntoPiaRoom(piaRoomId, invitationListId);
                    }

                } else {
                    ToastUtil.toastLongMessage("未登录，邀请失败");
                    return;
                }
            }
        }
        finish();
    }

    /**
     * Default-mode invite. It splits the merged selection by messageType into invitationListId (1,
     * HTTP) and invitationList (2, IM), sends one IM custom message per IM id, then one HTTP
     * request for all HTTP ids, then finishes. Example: picks with messageTypes 1, 2, 2 and ids 4,
     * 5, 6 give invitationListId [4] and invitationList [5, 6], so two IM messages go out, then
     * one request for [4]. An empty selection goes straight to finish(). Entries with any other
     * messageType are dropped.
     */
    private void sendMessage() {
        if (userListIdAll!=null&&userListIdAll.size()>0){
            if (userListIdAll!=null&&userListIdAll.size()>0) {
                if (invitationListId == null) {
                    invitationListId = new ArrayList<>();
                } else {
                    invitationListId.clear();
                }
                if (invitationList == null) {
                    invitationList = new ArrayList<>();
                } else {
                    invitationList.clear();
                }
                for (int i = 0; i < userListIdAll.size(); i++) {
                    //messageType为1：通过接口邀请
                    if (userListIdAll.get(i).getMessageType() == 1) {
                        invitationListId.add(userListIdAll.get(i).getId());
                    }
                }
                for (int i = 0; i < userListIdAll.size(); i++) {
                    //messageType为2：通过IM消息邀请
                    if (userListIdAll.get(i).getMessageType() == 2) {
                        invitationList.add(userListIdAll.get(i).getId());
                    }
                }
                // The login check guards both routes. If IM is not logged in, neither the IM
                // messages nor the HTTP request goes out; a toast is shown and the method returns
                // before finish().
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    if (invitationList!=null&&invitationList.size() >0) {
                        // Each recipient gets its own ChatLayout, set up and pointed at a
                        // conversation whose id is the recipient id as text, with chat type 2 and
                        // the inviter's userName as chat name. The message is built from the JSON
                        // of a CustomHelloMessage.
                        for (int i = 0; i < invitationList.size(); i++) {
                            Gson gson = new Gson();
                            CustomHelloMessage helloMessage = new CustomHelloMessage();
                            helloMessage.manager = piaRoomName;
                            // This mode's text is piaName inside 《》 followed by the room name, and
                            // its custom type is "19". The textContent below joins the two names
                            // with no separator, so "A" and "B" give "AB".
                            helloMessage.text = "《" + piaName + "》" + piaRoomName;
                            helloMessage.type = "19";
                            helloMessage.managerHeadImg = videoCover;
                            helloMessage.serviceId = piaRoomId;
                            helloMessage.scriptId = invitationList.get(i);
                            helloMessage.url = videoCover;
                            helloMessage.textContent = piaName + piaRoomName;
                            String customMessage=gson.toJson(helloMessage);
                            MessageInfo messageInfo= MessageInfoUtil.buildCustomMessage(customMessage);
                            ChatLayout mChatLayout=new ChatLayout(this) ;
                            mChatLayout.initDefault();
                            ChatInfo info = new ChatInfo();
                            info.setType(2);
                            info.setId(String.valueOf(invitationList.get(i)));
                            info.setChatName(userName);
                            mChatLayout.setChatInfo(info);
                            mChatLayout.sendMessage(messageInfo, false);
                            // The toast is shown once per recipient, inside the loop, right after
                            // the send call and not from any send result.
                            ToastUtil.toastLongMessage("邀请成功");

                        }
                    }
                    // The request is made only when at least one pick has messageType 1.
                    if (invitationListId!=null&&invitationListId.size() >0) {
                        network_inviteIntoPiaRoom(piaRoomId, invitationListId);
                    }

                } else {
                    ToastUtil.toastLongMessage("未登录，邀请失败");
                    return;
                }
            }
        }
        // Runs right after the request is queued, so the screen closes without waiting for the
        // HTTP answer. The success callback's own finish() then acts on an activity that is
        // already finishing.
        finish();
    }


    /**
     * 私聊邀请进活动房间 http
     */
    private void network_inviteIntoPiaRoom(Long piaRoomId, List<Long> InvitedUserIdList) {
        Network_InviteIntoPiaRoom network_inviteIntoPiaRoom = new Network_InviteIntoPiaRoom();
        // The inviter's user id is added only when the application holds a user entity; otherwise
        // the request goes without it.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            network_inviteIntoPiaRoom.setUserId(userEntity.getUserId());
        }
        network_inviteIntoPiaRoom.setPiaRoomId(piaRoomId);
        network_inviteIntoPiaRoom.setInvitedUserIdList(InvitedUserIdList);
        // Only success is handled: it shows a toast and finishes. The failure and timeout
        // callbacks do nothing here.
        RequestManager.getInstance().requestComDataByPost(this,
                network_inviteIntoPiaRoom,
                PiaRoomUserInfoBean.class,
                new RequestManager.IResponseResultCallBack<PiaRoomUserInfoBean>() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel,
                                          PiaRoomUserInfoBean mTarget, String json) {
                        ToastUtil.toastLongMessage("邀请成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          PiaRoomUserInfoBean mTarget, String json) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);

    }


    /**
     * 直播中私聊邀请进活动房间 http
     */
    private void liveInviteIntoPiaRoom(Long piaRoomId, List<Long> InvitedUserIdList) {
        Network_LiveInviteIntoPiaRoom network_inviteIntoPiaRoom = new Network_LiveInviteIntoPiaRoom();
        VCApplication.getInstance().getUserEntity();
        // This request carries only the room id and the invited ids, with no inviter id.
        network_inviteIntoPiaRoom.setPiaRoomId(piaRoomId);
        network_inviteIntoPiaRoom.setInvitedUserIdList(InvitedUserIdList);
        RequestManager.getInstance().requestComDataByPost(this,
                network_inviteIntoPiaRoom,
                PiaRoomUserInfoBean.class,
                new RequestManager.IResponseResultCallBack<PiaRoomUserInfoBean>() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel,
                                          PiaRoomUserInfoBean mTarget, String json) {
                        ToastUtil.toastLongMessage("邀请成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          PiaRoomUserInfoBean mTarget, String json) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);

    }
    /**
     * 私聊邀请进直播房间 http
     */
    private void network_modellingInviteIntoLiveRoom(Long piaRoomId, List<Long> InvitedUserIdList) {
        Network_ModellingInviteIntoLiveRoom network_inviteIntoPiaRoom = new Network_ModellingInviteIntoLiveRoom();
        // The room id argument fills the request's avatar room field.
        network_inviteIntoPiaRoom.setAvatarRoomId(piaRoomId);
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            network_inviteIntoPiaRoom.setUserId(userEntity.getUserId());
        }
        // avatarRoleId is added only when above 0, so an intent without the extra, which defaults
        // to 0, leaves it unset.
        if (avatarRoleId>0) {
            network_inviteIntoPiaRoom.setAvatarRoleId(avatarRoleId);
        }
        network_inviteIntoPiaRoom.setInvitedUserIdList(InvitedUserIdList);
        RequestManager.getInstance().requestComDataByPost(this,
                network_inviteIntoPiaRoom,
                PiaRoomUserInfoBean.class,
                new RequestManager.IResponseResultCallBack<PiaRoomUserInfoBean>() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel,
                                          PiaRoomUserInfoBean mTarget, String json) {
                        ToastUtil.toastLongMessage("邀请成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          PiaRoomUserInfoBean mTarget, String json) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_invitation_game_friends;
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * Serves the three fragments by position from the list it was given.
     */
    private class FriendsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> worksTypeList;

        public FriendsFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            worksTypeList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // getCount returns 0 for a null or empty list, so this null branch is never reached
            // through the pager.
            if (worksTypeList != null && worksTypeList.size() > 0) {
                return worksTypeList.get(position);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the titles array directly, so a fourth page would throw
            // ArrayIndexOutOfBoundsException.
            return strings[position];
        }

        @Override
        public int getCount() {
            return (worksTypeList != null && worksTypeList.size() > 0) ? worksTypeList.size() : 0;
        }

        /**
         * Left empty, so the adapter ignores any saved pager state. The empty destroyItem below
         * means it never detaches a page it has created, so each page stays attached once first
         * shown.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

    }
    /**
     * Each call stores the selection as every tab's list together, the one passed in (each tab
     * hands its own live list) among them. A null list keeps the previous selection. The
     * unchecked cast assumes the fragments pass a List of Entity_PiaRoom_Invitation.
     */
    private final InvitationListCallback invitationListCallback = new InvitationListCallback() {
        @Override
        public void userIdList(Object object) {
            List<Entity_PiaRoom_Invitation> userId = (List<Entity_PiaRoom_Invitation>) object;
            if (userId!=null) {
                // contains compares lists by content through List.equals, not by identity. A tab's
                // list whose items currently equal those of a stored list is therefore not stored
                // until a later call, when its contents differ.
                if (!tabPickLists.contains(userId)) tabPickLists.add(userId);
                if (userListIdAll==null){
                    userListIdAll=new ArrayList<>();
                } else {
                    userListIdAll.clear();
                }
                Set<String> picked = new HashSet<>();   // a friend on two tabs (followed and a fan) goes once
                // Order follows the order in which tabs first reported, then each tab's own order,
                // and the first copy of a key wins. The key includes messageType and type, so the
                // same id under two messageTypes is kept twice; id 7 with messageType 1 on one tab
                // and 2 on another is invited by both HTTP and IM.
                for (List<Entity_PiaRoom_Invitation> tabPicks : tabPickLists) for (Entity_PiaRoom_Invitation pick : tabPicks)
                    if (picked.add(pick.getMessageType() + ":" + pick.getType() + ":" + pick.getId())) userListIdAll.add(pick);
                LogManager.i("选中的id  "+userListIdAll.size());
            }

        }
    };

}
