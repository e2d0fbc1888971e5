/*
 * Lets the user pick share recipients from three tabbed lists (group chats, followed users and
 * fans) and sends each picked recipient one custom IM message describing a role video and its
 * room. getCurrentIntent fills the room and role fields, and initData passes several of them to
 * the three fragments, so those fields must be set before initData runs. The fragments report the
 * current selection through the shared invitationListCallback, which overwrites userListIdAll. The
 * invite button splits that selection by message type and sends it. The search field filters only
 * the visible tab's fragment, and blank input resets all three.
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
 * 角色视频分享
 */
 public class Act_Role_Video_Share extends Base_Activity  implements View.OnClickListener {

      private TabLayout friends_tabLayout;
      private  ViewPager friends_viewPager;
      /**
       * Insertion order here sets each page's position, and that position is also the value of
       * fragmentType and the index into strings.
       */
      private final List<Fragment> fragmentList = new ArrayList<>();
      /**
       * Tab titles, indexed by page position in getPageTitle, so there must be as many entries as
       * there are fragments in fragmentList.
       */
      private final String[] strings = {"我的群聊", "我的关注","我的粉丝"};
      private Fragment_Invitation_Event_Legion legionFrag;
      private Fragment_Invitation_Event_Friends_Look lookFrag;
      private Fragment_Invitation_Event_Friends_Fons fondFrag;

      private AppCompatEditText edit_subjectSelect_subjectContent;//输入昵称搜索
      private TextView tv_search;//搜索按钮
      private AppCompatImageView img_subjectSelect_clearBtn;//输入内容 清除按钮
      private RelativeLayout rl_invite_now;//立即邀请

      /**
       * Rewritten on every text change. It stays null until the first edit, and StringUtil.isBlank
       * treats null and blank the same, so search does nothing before any typing.
       */
      private String tempInput; //输入的内容
      /**
       * Set only in onPageSelected. The default of 0 matches the first page shown, so searches
       * reach the group list before any swipe.
       */
      private int fragmentType = 0;//当前显示哪个fragment   0=群聊fragment 1= 关注fragment 2 =粉丝fragment

      private String userName;//主播的昵称
      private String videoCover;//主播的头像
      private String piaRoomName; //创建的主播房间的名称
      private long id;//主播房间的ID
      private String piaName;//每个主播房间的名称
      private String roleName;//角色名称
      private long avatarRoleId;//角色ID
      /**
       * Sent unchanged as roomType in every outgoing message. It is 0 when the extra is missing.
       */
      private int type = 0;

      /**
       * Replaced on each callback call rather than merged, so it holds whatever list the most
       * recent reporting fragment sent.
       */
      private List<Entity_PiaRoom_Invitation> userListIdAll = new ArrayList<>();//所有用户的ID

      /**
       * 设置界面跳转参数
       */
      @Override
      protected void getCurrentIntent() {
          // With no intent, every field keeps its default: ids and type are 0 and the strings are
          // null, and those values still go into the fragments and messages.
          if (getIntent() == null) {
              return;
          }
          // A missing extra gives 0 here and for id.
          avatarRoleId = getIntent().getLongExtra("avatarRoleId", 0);  //角色ID
          id = getIntent().getLongExtra("id", 0);  //当前房间的ID
          piaRoomName = getIntent().getStringExtra("piaRoomName"); //角色房间名称
          userName = getIntent().getStringExtra("userName"); //角色创建者昵称
          videoCover = getIntent().getStringExtra("videoCover");//角色创建者头像
          piaName = getIntent().getStringExtra("piaName"); //主播房间名称
          roleName = getIntent().getStringExtra("roleName"); //获取角色名称
          type = getIntent().getIntExtra("type",0); //获取消息类型
      }

      @Override
      protected void initView() {
          rl_invite_now = (RelativeLayout)  findViewById(R.id.rl_invite_now);
          // Going back closes the screen without sending anything.
          findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  finish();
              }
          });
          friends_tabLayout = (TabLayout) findViewById(R.id.friends_tabLayout);
          friends_viewPager = (ViewPager) findViewById(R.id.friends_viewPager);
          edit_subjectSelect_subjectContent = (AppCompatEditText) findViewById(R.id.edit_subjectSelect_subjectContent);
          tv_search = (TextView) findViewById(R.id.tv_search);
          img_subjectSelect_clearBtn = (AppCompatImageView) findViewById(R.id.img_subjectSelect_clearBtn);
          // Starts with the group-chat hint because page 0, the group list, is shown first.
          // onPageSelected swaps it when the page changes.
          edit_subjectSelect_subjectContent.setHint("输入群聊名称");
      }

      @Override
      protected void initData() {
          //创建群聊fragment
          legionFrag = new Fragment_Invitation_Event_Legion();
          // Each fragment receives the room name, cover and user name read from the intent, plus
          // the same callback, so whichever fragment reports last sets the selection.
          legionFrag.Invitation_Legion(Act_Role_Video_Share.this, 0, piaRoomName, videoCover, userName, invitationListCallback);
          fragmentList.add(legionFrag);
          //创建好友关注的fragment
          lookFrag = new Fragment_Invitation_Event_Friends_Look();
          lookFrag.Invitation_Friends_LookId(Act_Role_Video_Share.this, 0, piaRoomName, videoCover, userName, invitationListCallback);
          fragmentList.add(lookFrag);
          //创建好友粉丝fragment
          fondFrag = new Fragment_Invitation_Event_Friends_Fons();
          fondFrag.Invitation_Friends_FonsId(Act_Role_Video_Share.this, 0, piaRoomName, videoCover, userName, invitationListCallback);
          fragmentList.add(fondFrag);
          // The adapter wraps the same fragmentList instance, so its page order is the order of
          // the add calls above.
          FriendsFragmentAdapter mFragmentAdapter = new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList);
          friends_viewPager.setAdapter(mFragmentAdapter);
          // Tab titles come from the adapter's getPageTitle, which means from strings.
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
                  // Tracking the page lets both search paths route the query to the list that is
                  // on screen.
                  fragmentType = position;
                  if (fragmentType == 0) {
                      //显示的是群聊列表
                      edit_subjectSelect_subjectContent.setHint("输入群聊名称");
                  } else {
                      edit_subjectSelect_subjectContent.setHint("输入好友昵称");
                  }
              }

              @Override
              public void onPageScrollStateChanged(int state) {
              }
          });
          //设置 依据昵称进行搜索
          edit_subjectSelect_subjectContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
              @Override
              public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                  // Only the keyboard's search action is handled. Returning true consumes it, and
                  // any other action returns false so the editor's default handling still runs.
                  if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                      LogManager.i("点击搜 索显示的是" + fragmentType);
                      // Blank input is ignored here. Resetting the lists to unfiltered happens in
                      // the text watcher instead.
                      if (!StringUtil.isBlank(tempInput)) {
                          if (fragmentType == 0) {
                              //搜索群聊
                              legionFrag.searchUserByNickname(tempInput);
                          } else if (fragmentType == 1) {
                              //搜索我的关注
                              lookFrag.searchUserByNickname(tempInput);
                          } else if (fragmentType == 2) {
                              //搜索我的粉丝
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
                  // The search/cancel button is shown only while the field has focus, so any
                  // clearFocus call below also hides it.
                  if (hasFocus) {
                      //有焦点
                      tv_search.setVisibility(View.VISIBLE);
                  } else {
                      //无焦点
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
                  // Reads the field's full text instead of using the s argument. Both hold the
                  // same content, so the cached tempInput always matches the field.
                  tempInput = edit_subjectSelect_subjectContent.getText().toString();
                  // Blank input turns the button into a grey cancel button, hides the clear icon
                  // and passes "" to all three fragments so each list is unfiltered again. For
                  // example, deleting the last character of "ab" resets all tabs, not just the
                  // visible one.
                  if (StringUtil.isBlank(tempInput)) {
                      //搜索是空
                      tv_search.setText("取消");
                      tv_search.setTextColor(Color.parseColor("#AFB7C5"));
                      img_subjectSelect_clearBtn.setVisibility(View.GONE);
                      lookFrag.searchUserByNickname("");
                      fondFrag.searchUserByNickname("");
                      legionFrag.searchUserByNickname("");
                  } else {
                      // Non-blank text only restyles the button and shows the clear icon. No
                      // search starts until the keyboard action or a button tap.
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
          // Views are matched by identity against the stored fields, so only the three listeners
          // registered in initListener reach these branches.
          if (v == tv_search) {
              //搜索按钮
              if (StringUtil.isBlank(tempInput)) {
                  edit_subjectSelect_subjectContent.clearFocus();
                  SoftKeyBoardUtil.hideKeyBoard(edit_subjectSelect_subjectContent);
                  lookFrag.searchUserByNickname("");
                  fondFrag.searchUserByNickname("");
                  legionFrag.searchUserByNickname("");
                  edit_subjectSelect_subjectContent.setText("");
              } else {
                  //这里是搜索发出了
                  LogManager.i("点击搜索的是  " + fragmentType);
                  if (!StringUtil.isBlank(tempInput)) {
                      if (fragmentType == 0) {
                          //搜索群聊
                          legionFrag.searchUserByNickname(tempInput);
                      } else if (fragmentType == 1) {
                          //搜索我的关注
                          lookFrag.searchUserByNickname(tempInput);
                      } else if (fragmentType == 2) {
                          //搜索我的粉丝
                          fondFrag.searchUserByNickname(tempInput);
                      }
                  }
              }
          } else if (v == rl_invite_now) {
              //立即邀请
              sendModellingLiveMessage();
          } else if (v == img_subjectSelect_clearBtn) {
              // Clearing focus hides the search button. setText("") also triggers the watcher's
              // blank branch whenever the text actually changes, so the lists get reset there too.
              edit_subjectSelect_subjectContent.clearFocus();
              edit_subjectSelect_subjectContent.setText("");
              lookFrag.searchUserByNickname("");
              fondFrag.searchUserByNickname("");
              legionFrag.searchUserByNickname("");
          }
      }
      /**
       * Shared by all three fragments. The Object argument is cast unchecked to a list of
       * Entity_PiaRoom_Invitation. A null list is ignored and keeps the previous selection, while
       * an empty one clears it.
       */
      private final InvitationListCallback invitationListCallback = new InvitationListCallback() {
          @Override
          public void userIdList(Object list) {
              List<Entity_PiaRoom_Invitation> tempList = (List<Entity_PiaRoom_Invitation>) list;
              if (tempList != null) {
                  if (userListIdAll == null) {
                      userListIdAll = new ArrayList<>();
                  } else {
                      userListIdAll.clear();
                  }
                  userListIdAll.addAll(tempList);
                  LogManager.i("选中的id  " + userListIdAll.size());
              }

          }
      };//回调函数接口
      //下面处理发送角色分享消息
      private  List<Long> invitationListModellingId = new ArrayList<>();// 邀请群聊用户群聊ID号
      /**
       * Friend and room targets collected from selected entries whose message type is 2. Each copy
       * keeps only type and id.
       */
      private List<Entity_PiaRoom_Invitation> invitationModellingList = new ArrayList<>();//邀请好友关注 粉丝
      /**
       * Sends the share message to every selected entry, then closes the screen. The screen also
       * closes when nothing is selected. When the IM login status is not logged-in, nothing is sent,
       * a toast reports the failure and the screen stays open.
       */
      private void sendModellingLiveMessage() {
          // 向选中的会话发送角色分享消息，然后关闭界面
          if (userListIdAll != null && userListIdAll.size() > 0) {
              // Both lists are emptied first, so a second tap does not resend recipients gathered
              // by the first.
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
              // Two passes over the selection split it by message type. Entries with any value
              // other than 1 or 2 are dropped.
              for (int i = 0; i < userListIdAll.size(); i++) {
                  if (userListIdAll.get(i).getMessageType() == 1) {
                      //这里是群聊的
                      invitationListModellingId.add(userListIdAll.get(i).getId());
                  }
              }
              for (int i = 0; i < userListIdAll.size(); i++) {
                  if (userListIdAll.get(i).getMessageType() == 2) {
                      //这里是 邀请好友邀请消息
                      Entity_PiaRoom_Invitation room_invitation = new Entity_PiaRoom_Invitation();
                      room_invitation.setType(userListIdAll.get(i).getType());
                      room_invitation.setId(userListIdAll.get(i).getId());
                      invitationModellingList.add(room_invitation);
                  }
              }
              //判断是否在线的状态
              if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                  //这里处理发送邀请好友消息
                  if (invitationModellingList != null && invitationModellingList.size() > 0) {
                      // Each recipient gets its own message and chat layout. Every message has the
                      // same payload except scriptId, which carries the recipient id.
                      for (int i = 0; i < invitationModellingList.size(); i++) {
                          Gson gson = new Gson();
                          CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                          customHelloMessage.manager = piaRoomName;/// 房间创建者名称
                          customHelloMessage.text = piaRoomName;/// 房间创建者名称
                          customHelloMessage.type = "500";
                          customHelloMessage.roomType = type;
                          customHelloMessage.managerHeadImg = videoCover;//头像
                          customHelloMessage.scriptId = invitationModellingList.get(i).getId();//剧本ID 直接复用
                          customHelloMessage.avatarWorldId = id; //复用
                          customHelloMessage.avatarRoleId = avatarRoleId;//主播当前角色id
                          customHelloMessage.userName = userName;//复用 主播昵称
                          customHelloMessage.url = videoCover;//主播头像
                          customHelloMessage.textContent = piaRoomName;//真正的发送的内容
                          // Gson turns the message object's fields into a JSON string, which
                          // becomes the body of one custom IM message.
                          String msgModellingStr = gson.toJson(customHelloMessage);
                          MessageInfo msgModellingObj = MessageInfoUtil.buildCustomMessage(msgModellingStr);
                          // A new ChatLayout is created and initialised per recipient. Its
                          // ChatInfo names the destination conversation that sendMessage targets.
                          ChatLayout chatLayoutModelling = new ChatLayout(this);
                          chatLayoutModelling.initDefault();
                          ChatInfo chatInfoModelling = new ChatInfo();
                          // These conversations use chat type 2. An entry of type 1 is addressed
                          // by its bare id, so 42 becomes "42". Any other type gets a prefix, so
                          // 42 becomes "group_world_42".
                          chatInfoModelling.setType(2);
                          if (invitationModellingList.get(i).getType() == 1) {
                              //这里是好友id
                              chatInfoModelling.setId(invitationModellingList.get(i).getId() + "");
                          } else {
                              //这里是房间消息
                              chatInfoModelling.setId("group_world_" + invitationModellingList.get(i).getId());
                          }
                          // The chat name is always the user name taken from the intent, whatever
                          // the recipient.
                          chatInfoModelling.setChatName(userName);
                          chatLayoutModelling.setChatInfo(chatInfoModelling);

                          chatLayoutModelling.sendMessage(msgModellingObj, false);
                          // One toast is shown per recipient, right after its sendMessage call.
                          ToastUtil.toastLongMessage("分享成功");
                      }
                  }
                  //这里处理发送群邀请消息
                  if (invitationListModellingId != null && invitationListModellingId.size() > 0) {
                      // The group ids are copied into a local list, and only the copy is iterated
                      // when sending.
                      List<Long> tempList = new ArrayList<>();
                      tempList.clear();
                      for (int i = 0; i < invitationListModellingId.size(); i++) {
                          tempList.add(invitationListModellingId.get(i));
                      }
                      if (tempList.size() > 0) {
                          for (int i = 0; i < tempList.size(); i++) {
                              Gson gson = new Gson();
                              CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                              customHelloMessage.manager = piaRoomName;/// 房间创建者名称
                              customHelloMessage.text = piaRoomName;/// 房间创建者名称
                              customHelloMessage.type = "500";
                              customHelloMessage.roomType = type;//消息类型
                              customHelloMessage.managerHeadImg = videoCover;//头像
                              customHelloMessage.scriptId = tempList.get(i);//剧本ID 直接复用
                              customHelloMessage.avatarWorldId = id; //复用
                              customHelloMessage.avatarRoleId = avatarRoleId;//主播当前角色id
                              customHelloMessage.userName = userName;//复用 主播昵称
                              customHelloMessage.url = videoCover;//主播头像
                              customHelloMessage.textContent = piaRoomName;//真正的发送的内容
                              String msgModellingStr = gson.toJson(customHelloMessage);
                              MessageInfo msgModellingObj = MessageInfoUtil.buildCustomMessage(msgModellingStr);
                              ChatLayout chatLayoutModelling = new ChatLayout(this);
                              chatLayoutModelling.initDefault();
                              ChatInfo chatInfoModelling = new ChatInfo();
                              // Group conversations use chat type 1, and the id is used as is, so
                              // 1001 becomes "1001".
                              chatInfoModelling.setType(1);
                              chatInfoModelling.setId(String.valueOf(tempList.get(i)));
                              chatInfoModelling.setChatName(userName);
                              chatLayoutModelling.setChatInfo(chatInfoModelling);
                              chatLayoutModelling.sendMessage(msgModellingObj, false);
                              ToastUtil.toastLongMessage("分享成功");
                          }
                      }
                  }
              } else {
                  // Returning here skips finish, so the screen stays open with the selection
                  // intact.
                  ToastUtil.toastLongMessage("未登录，分享失败");
                  return;
              }
          }
          // Runs whether or not anything was sent, except when the IM login failed.
          finish();
      }

      /**
       * FragmentPagerAdapter与ViewPager配合使用
       */
      private class FriendsFragmentAdapter extends FragmentPagerAdapter {
          /**
           * Holds the activity's fragmentList instance, not a copy.
           */
          private final List<Fragment> worksTypeList;

          public FriendsFragmentAdapter(FragmentManager fm, List<Fragment> worksTypeList) {
              super(fm);
              this.worksTypeList = worksTypeList;
          }

          @Override
          public Fragment getItem(int position) {
              // Returns null when the list is null or empty. Otherwise position indexes the list
              // directly.
              return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.get(position) : null;
          }

          @Override
          public int getCount() {
              // Reports zero pages for a null or empty list, and otherwise one page per fragment,
              // three as built in initData.
              return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.size() : 0;
          }

          @Override
          public CharSequence getPageTitle(int position) {
              // position must be below the length of strings, which is three, or the array access
              // throws.
              return strings[position];
          }

          /**
           * Overriding without calling super means pages that leave the offscreen range are never
           * detached from the container.
           */
          @Override
          public void destroyItem(ViewGroup container, int position, Object object) {

          }

          /**
           * Leaving this empty means any saved adapter state is ignored when the pager restores.
           */
          @Override
          public void restoreState(Parcelable state, ClassLoader loader) {

          }
      }

      @Override
      protected int getLayoutId() {
          // Layout whose view ids initView looks up. Each of those ids must exist in it.
          return R.layout.act_invitation_game_friends;
      }

      /**
       * Nothing is refreshed on resume. Selection and search state persist only in the fields
       * above.
       */
      @Override
      protected void onResumeData() {

      }

}
