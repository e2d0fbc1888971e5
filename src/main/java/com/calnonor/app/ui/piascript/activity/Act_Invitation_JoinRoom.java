/*
 * Lets a user in a pia room pick invitees from three tabbed lists (clubs, follows, fans) and send
 * each of them a room-invitation chat message. Room details read from the launching Intent go to
 * each tab fragment, along with one shared InvitationListCallback. Through that callback a
 * fragment reports its current selection into userListIdAll. Pressing the invite button turns
 * every entry in that list into a custom IM message, sent through a fresh ChatLayout per entry,
 * and then closes the screen. Touches outside a focused EditText hide the soft keyboard, and one
 * result code from a child screen refreshes the club tab.
 */
package com.calnonor.app.ui.piascript.activity;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PiaRoom_Invitation;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.piascript.callback.InvitationListCallback;
import com.calnonor.app.ui.piascript.fragment.Fragment_Invitation_My_Follow;
import com.calnonor.app.ui.piascript.fragment.Fragment_Invitation_My_Fons;
import com.calnonor.app.ui.piascript.fragment.Fragment_Invitation_My_Legion;
import com.calnonor.app.ui.rankinglist.dialog.Dialog_Ran_King_RoleList;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;

import java.util.ArrayList;
import java.util.List;

//视频房间内邀请好友对象的选择
public class Act_Invitation_JoinRoom extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_friends_goBack;

    private RelativeLayout rl_invite_now;

    private AppCompatTextView tv_friends_searchView;

    private TabLayout friends_tabLayout;
    private ViewPager friends_viewPager;

    /**
     * Holds the tab fragments in display order; index i here must match title strings[i], because
     * getPageTitle looks titles up by the same position.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Tab titles are my clubs, my follows and my fans, in the same order that initFragment adds
     * the fragments.
     */
    private final String[] strings = {"我的社团", "我的关注", "我的粉丝"};

    /**
     * Set by the page listener to the selected tab index; it starts at 0, the clubs tab.
     */
    private int fragmentFocusPosition = 0;

    private Fragment_Invitation_My_Legion legionFrag;

    private Fragment_Invitation_My_Follow lookFrag;

    private Fragment_Invitation_My_Fons fondFrag;

    private long piaRoomId;

    private String piaRoomName;

    private String userName;

    private String videoCover;
    private String piaName;

    private Dialog_Ran_King_RoleList dialog_Ran_King_RoleList;

    /**
     * Invitees most recently reported by any tab fragment; the whole list is replaced on each
     * report, and sendMessage reads it.
     */
    private List<Entity_PiaRoom_Invitation> userListIdAll = new ArrayList<>();

    @Override
    protected void getCurrentIntent() {
        // Missing extras give piaRoomId 0 and null strings; the fragments receive these values as
        // they stand, so this must run before initView.
        piaRoomId = getIntent().getLongExtra("piaRoomId", 0);
        piaRoomName = getIntent().getStringExtra("piaRoomName");
        userName = getIntent().getStringExtra("userName");
        videoCover = getIntent().getStringExtra("videoCover");
        piaName = getIntent().getStringExtra("piaName");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_joinroom_friends;
    }

    @Override
    protected void initView() {
        this.img_friends_goBack = findViewById(R.id.img_friends_goBack);
        this.friends_tabLayout = findViewById(R.id.friends_tabLayout);
        this.friends_viewPager = findViewById(R.id.friends_viewPager);
        this.tv_friends_searchView = findViewById(R.id.tv_friends_searchView);
        this.rl_invite_now = findViewById(R.id.rl_invite_now);

        // Only page selection is handled; the scroll callbacks are left empty.
        friends_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogManager.i("显示的是fragment " + position);
                fragmentFocusPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        initFragment();

    }

    private void initFragment() {
        fragmentFocusPosition = 0;
        // The search hint reads "enter club name", matching the clubs tab, which is selected
        // first.
        tv_friends_searchView.setText("输入社团名称");

        legionFrag = new Fragment_Invitation_My_Legion();
        // Each fragment gets the same room data and the same callback, so whichever tab reports
        // last decides who is invited.
        legionFrag.Invitation_Legion(
                piaRoomId,
                piaRoomName,
                videoCover,
                userName,
                invitationListCallback);
        fragmentList.add(legionFrag);

        lookFrag = new Fragment_Invitation_My_Follow();
        lookFrag.Invitation_Friends_LookId(
                piaRoomId,
                piaRoomName,
                videoCover,
                userName,
                invitationListCallback);
        fragmentList.add(lookFrag);

        fondFrag = new Fragment_Invitation_My_Fons();
        fondFrag.Invitation_Friends_FonsId(
                piaRoomId,
                piaRoomName,
                videoCover,
                userName,
                invitationListCallback);
        fragmentList.add(fondFrag);

        FriendsFragmentAdapter friendsFragmentAdapter = new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList);
        friends_viewPager.setAdapter(friendsFragmentAdapter);

        friends_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Creates one tab per adapter page, titled from getPageTitle, and links tab clicks with
        // page swipes.
        friends_tabLayout.setupWithViewPager(friends_viewPager);

    }

    @Override
    protected void initListener() {
        img_friends_goBack.setOnClickListener(this);
        tv_friends_searchView.setOnClickListener(this);
        rl_invite_now.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == img_friends_goBack) {
            finish();
        } else if (v == tv_friends_searchView) {
            // Opens the search screen with the room id, script name, cover and room name; userName
            // is not passed on.
            Intent intent = new Intent(this, Act_Invitation_Game_Friends.class);
            intent.putExtra("piaRoomId", piaRoomId);
            intent.putExtra("piaName", piaName);
            intent.putExtra("videoCover", videoCover);
            intent.putExtra("piaRoomName", piaRoomName);
            startActivity(intent);
        } else if (v == rl_invite_now) {
            // Sends invitations to the current selection; nothing happens when no one is selected.
            sendMessage();
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3499 is acted on, and only the clubs tab is refreshed; requestCode is
        // not checked.
        if (resultCode == 3499) {
            if (legionFrag != null) {
                legionFrag.refreshMyLegion();
            }
        }
    }

    /**
     * Serves the fixed fragment list to the ViewPager; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
     * only the visible tab reaches the resumed state.
     */
    private class FriendsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> worksTypeList;

        public FriendsFragmentAdapter(@NonNull FragmentManager fm,
                                      List<Fragment> worksTypeList) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.worksTypeList = worksTypeList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (worksTypeList != null && worksTypeList.size() > 0) {
                return worksTypeList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            // An empty or null list yields zero pages, so the pager then never asks getItem for a
            // position.
            if (worksTypeList != null && worksTypeList.size() > 0) {
                return worksTypeList.size();
            } else {
                return 0;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

        /**
         * Left empty without calling super, so fragments scrolled away from are not removed and
         * keep their state, including any selection.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so a single tap decides this before the event is passed on
        // to child views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lands outside its
     * window rectangle. Example: an EditText at (100,200) sized 300x50 spans x 100..400 and y
     * 200..250; a touch at (50,220) hides the keyboard, while one at (150,220) does not. The
     * comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        boolean isShould = false;
        if ((v != null) && (v instanceof EditText)) {
            isShould = true;
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                isShould = false;
            }
        }
        return isShould;
    }

    // 获取InputMethodManager，隐藏软键盘
    private void hideKeyboard(IBinder token) {
        // A null token leaves the keyboard alone; HIDE_NOT_ALWAYS keeps a keyboard that was
        // explicitly forced open.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private final InvitationListCallback invitationListCallback = new InvitationListCallback() {

        @Override
        public void userIdList(Object query_type) {
            List<Entity_PiaRoom_Invitation> list = (List<Entity_PiaRoom_Invitation>) query_type;
            if (list != null) {
                if (userListIdAll == null) {
                    userListIdAll = new ArrayList<>();
                } else {
                    userListIdAll.clear();
                }
                userListIdAll.addAll(list);
                LogManager.i("选中的id  " + userListIdAll.size());
            }

        }
    };

    private void sendMessage() {
        // With an empty selection the screen stays open; otherwise one message is sent per entry
        // and the screen finishes afterward.
        if (userListIdAll != null && userListIdAll.size() > 0) {

            for (int i = 0; i < userListIdAll.size(); i++) {
                Gson gson = new Gson();
                CustomHelloMessage helloMessage = new CustomHelloMessage();
                helloMessage.manager = piaRoomName;
                helloMessage.text = piaName;
                // The message carries a fixed type string; serviceId holds the room id and
                // scriptId holds the invitee's id.
                helloMessage.type = "19";
                helloMessage.managerHeadImg = videoCover;
                helloMessage.serviceId = piaRoomId;
                helloMessage.scriptId = userListIdAll.get(i).getId();
                helloMessage.url = videoCover;
                helloMessage.textContent = piaName + piaRoomName;
                String content = gson.toJson(helloMessage);

                // The JSON built for this entry is wrapped as a custom IM message.
                MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(content);

                // A fresh ChatLayout is created and initialised for each entry before its ChatInfo
                // is set, so each send targets only that entry's conversation.
                ChatLayout chatLayout = new ChatLayout(this);
                chatLayout.initDefault();
                ChatInfo chatInfo = new ChatInfo();
                // messageType 1 selects a one-to-one conversation and any other value selects a
                // group; for example, an entry with id 42 and messageType 1 goes to C2C
                // conversation "42".
                if (userListIdAll.get(i).getMessageType() == 1) {
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                } else {
                    chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                }
                chatInfo.setId(String.valueOf(userListIdAll.get(i).getId()));
                chatInfo.setChatName(userName);
                chatLayout.setChatInfo(chatInfo);
                chatLayout.sendMessage(messageInfo, false);
            }

            // Finishes once the loop has issued every send.
            finish();
        }
    }

}
