/*
 * Shows one legion's detail page, taking the legion from the launching intent and then refreshing
 * it from the server. Each resume fetches the legion detail and the first 20 members, and fetches
 * a page of vlogs only if none are loaded yet. Every valid detail reply replaces cur_legion and
 * redraws the header, the icons and the bottom buttons. Which buttons appear depends on membership
 * and on functionTypeCode. Pull-to-refresh resets pageNum and refetches all three lists, while
 * load-more asks for the next vlog page, and a vlog reply for a page that is no longer due is
 * dropped. The activity registers with EventBus in initData and unregisters in onDestroy, and a
 * refresh event starts an automatic pull-to-refresh.
 */
package com.calnonor.app.ui.legion.detail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_Legion_User;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AcceptLegionInvited_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ApplyJoinLegion_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindLegionById_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindLegionUserListByLegionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindLegionVlogByLegionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.AppBarStateChangeListener;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.dialog.Dialog_Vcoser_HumanTips;
import com.calnonor.app.ui.legion.Act_Legion_MemberList;
import com.calnonor.app.ui.legion.create.Act_Legion_LegionSetting;
import com.calnonor.app.ui.legion.invitation.Act_Legion_Invitation_Friends;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.im.thirdpush.event.Refresh_Tab_Posts_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.VlogEventBean;
import com.calnonor.app.ui.verticalscreen.adapter.Adapter_Legion_HotTest;
import com.calnonor.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DataUtil;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description : 社团详情页
 */
public class Act_Legion_Detail extends Base_Activity implements View.OnClickListener {
    // 返回按钮
    private AppCompatImageView img_communityDetail_goBack;

    /**
     * Its offset state decides whether the floating title bar is shown, through the listener added
     * in initListener.
     */
    private AppBarLayout appBarLayout_communityDetail;

    // 封面
    private AppCompatImageView img_communityDetail_cover;

    // 悬浮窗
    private RelativeLayout rl_communityDetail_floatLayout;
    /**
     * The floating bar repeats the header's "more" and back icons, and onClick treats each header
     * icon and its floating copy as the same action.
     */
    private AppCompatImageView img_communityDetail_float_more;
    private AppCompatImageView img_communityDetail_float_goBack;

    // 社团详情
    private View_CustomRoundHeadView CRHV_communityDetail_headIcon;
    /**
     * These header texts are filled only by redrawCommunityPage, from whatever cur_legion holds
     * after a detail reply.
     */
    private AppCompatTextView tv_communityDetail_name;
    private AppCompatTextView tv_communityDetail_ipName;
    private AppCompatTextView tv_communityDetail_humanCount;
    /**
     * Its image is swapped by redrawCommunityPage: an information icon for members, a plain "more"
     * icon for everyone else.
     */
    private AppCompatImageView img_communityDetail_more;
    private AppCompatTextView tv_communityDetail_activityNum;
    private AppCompatTextView tv_communityDetail_desc;

    // 社团成员
    private AppCompatTextView tv_communityDetail_moreMember;
    /**
     * Shows the members returned by requestLegionUserList, and the adapter also receives the
     * creator's user id alongside the list.
     */
    private RecyclerView rv_communityDetail_member;
    private Adapter_Legion_UserListItem adapter_legion_userListItem;

    // 社团热门Vlog列表
    private SmartRefreshLayout smart_communityDetail;
    /**
     * The vlog list is drawn from legion_vlogList, and it is hidden whenever that list is empty
     * after a reply.
     */
    private RecyclerView rv_communityDetail_vlogList;
    private Adapter_Legion_HotTest adapter_Vlog;

    /**
     * Made visible only by redrawCommunityPage, so it appears after a legion with a positive id
     * has been drawn.
     */
    private LinearLayout ll_communityDetail_bottomFunLayout;
    // 邀请
    private AppCompatTextView tv_communityDetail_invite;
    /**
     * Its label and its action both change with state: accept invitation, chat, or apply to join.
     */
    private AppCompatTextView tv_communityDetail_chat;

    // 空状态
    private LinearLayout layout_communityDetail_empty;

    /**
     * Re-read from the application in initData and onResumeData, while reportNotify reads its own
     * local copy instead.
     */
    private Entity_User loginUser = null;
    /**
     * Seeded from the intent and replaced by every detail reply with a positive id, and
     * getMember() == 1 is treated as "current user is a member" throughout.
     */
    private Entity_Legion cur_legion = null;

    /**
     * Next vlog page to request. Refresh and refresh events reset it to 1, and it advances only
     * when a page comes back non-empty, e.g. after pages 1 and 2 load it is 3.
     */
    private int pageNum = 1;
    /**
     * Stays null until the first vlog reply, then accumulates pages. It is handed to the adapter,
     * and to a sticky event when a vlog is opened.
     */
    private List<Entity_Vlog> legion_vlogList = null;

    // 标识当前页面是怎样跳转过来的
    // 1：卡片链接进来的；666：创建社团页面进来的；0：普通进来的
    private int functionTypeCode = 0;

    @Override
    protected int getLayoutId() {
        // Layout resource that supplies every view id looked up in initView.
        return R.layout.act_legion_detail;
    }

    @Override
    protected void getCurrentIntent() {
        // The launcher passes a parcelable under the key "INTENT_MODEL", and when it is absent
        // cur_legion stays null and functionTypeCode stays 0.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            cur_legion = carryData.getTemp_Legion();
            // finish() only asks the activity to close, so the rest of this method still runs and
            // functionCode is still read.
            if (cur_legion == null || cur_legion.getLegionId() <= 0) {
                finish();
            }
            functionTypeCode = carryData.getFunctionCode();
        }

        // Logs the entry mode and the legion serialized to JSON with fastjson.
        LogManager.i("functionTypeCode = " + functionTypeCode + "\ncur_legion = " + JSON.toJSONString(cur_legion));
    }

    @Override
    protected void initView() {
        appBarLayout_communityDetail = findViewById(R.id.appBarLayout_communityDetail);
        img_communityDetail_cover = findViewById(R.id.img_communityDetail_cover);
        img_communityDetail_goBack = findViewById(R.id.img_communityDetail_goBack);
        img_communityDetail_more = findViewById(R.id.img_communityDetail_more);
        img_communityDetail_float_goBack = findViewById(R.id.img_communityDetail_float_goBack);
        img_communityDetail_float_more = findViewById(R.id.img_communityDetail_float_more);
        rl_communityDetail_floatLayout = findViewById(R.id.rl_communityDetail_floatLayout);

        CRHV_communityDetail_headIcon = findViewById(R.id.CRHV_communityDetail_headIcon);
        tv_communityDetail_name = findViewById(R.id.tv_communityDetail_name);
        tv_communityDetail_humanCount = findViewById(R.id.tv_communityDetail_humanCount);
        tv_communityDetail_ipName = findViewById(R.id.tv_communityDetail_ipName);
        tv_communityDetail_activityNum = findViewById(R.id.tv_communityDetail_activityNum);
        tv_communityDetail_desc = findViewById(R.id.tv_communityDetail_desc);

        tv_communityDetail_moreMember = findViewById(R.id.tv_communityDetail_moreMember);
        rv_communityDetail_member = findViewById(R.id.rv_communityDetail_member);
        // initListener dereferences these adapters and views, so they must be bound here before
        // listeners are attached.
        adapter_legion_userListItem = new Adapter_Legion_UserListItem(getContext());
        rv_communityDetail_member.setAdapter(adapter_legion_userListItem);

        smart_communityDetail = findViewById(R.id.smart_communityDetail);
        // Sets the refresh header colours, with white as the background and the theme colour as
        // the accent.
        smart_communityDetail.setPrimaryColorsId(android.R.color.white, R.color.theme_color);
        rv_communityDetail_vlogList = findViewById(R.id.rv_communityDetail_vlogList);
        // Item spacing of 8dp and 4dp, converted to pixels for the current display density.
        rv_communityDetail_vlogList.addItemDecoration(new Decoration_SpaceItem(DisplayUtil.dip2px(getContext(), 8f), DisplayUtil.dip2px(getContext(), 4f)));
        adapter_Vlog = new Adapter_Legion_HotTest(getContext());
        rv_communityDetail_vlogList.setAdapter(adapter_Vlog);

        ll_communityDetail_bottomFunLayout = findViewById(R.id.ll_communityDetail_bottomFunLayout);
        tv_communityDetail_invite = findViewById(R.id.tv_communityDetail_invite);
        tv_communityDetail_chat = findViewById(R.id.tv_communityDetail_chat);

        layout_communityDetail_empty = findViewById(R.id.layout_communityDetail_empty);
        // Hidden at start and shown only when a vlog reply leaves the list empty.
        layout_communityDetail_empty.setVisibility(View.GONE);

    }

    /**
     * vlog页面刷新事件监听  刷新列表
     *
     * @param refresh_tab_posts_event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Refresh_Tab_Posts_Event refresh_tab_posts_event) {
        // Receives refresh events on the main thread, which is required because it touches the
        // refresh layout.
        LogManager.i("最热fragment内收到刷新参数 " + refresh_tab_posts_event.getRefresh());
        if (refresh_tab_posts_event != null) {
            // Resets paging first so the refresh asks for page 1, and autoRefresh then shows the
            // spinner and runs the refresh listener set in initListener.
            pageNum = 1;
            smart_communityDetail.autoRefresh();
        }
    }

    @Override
    protected void initData() {

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // this activity is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        loginUser = VCApplication.getInstance().getUserEntity();
        // Code 666 means the page was opened right after the legion was created, so a
        // congratulation dialog naming the legion is shown.
        if (functionTypeCode == 666 && cur_legion != null) {
            new Dialog_Vcoser_HumanTips(getContext(), "创建社团成功", cur_legion.getLegionName() + "社长您好：\n恭喜！您的社团创建成功！快邀请小伙伴加入" + cur_legion.getLegionName() + "一起玩吧！").show();
        }

    }

    @Override
    protected void initListener() {
        img_communityDetail_goBack.setOnClickListener(this);
        img_communityDetail_float_goBack.setOnClickListener(this);
        img_communityDetail_more.setOnClickListener(this);
        img_communityDetail_float_more.setOnClickListener(this);

        // The floating bar shows only when the app bar is fully collapsed, and both the expanded
        // and the in-between states hide it.
        appBarLayout_communityDetail.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The header's own back and more icons scroll out of view when collapsed, which is
                // why the floating copies take over then.
                if (state == State.EXPANDED) {
                    // 展开状态
                    rl_communityDetail_floatLayout.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    // 折叠状态
                    rl_communityDetail_floatLayout.setVisibility(View.VISIBLE);
                } else {
                    rl_communityDetail_floatLayout.setVisibility(View.GONE);
                }
            }
        });

        tv_communityDetail_moreMember.setOnClickListener(this);
        // Opens a member's personal home page, and members without a positive user id are ignored.
        adapter_legion_userListItem.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object data) {
                // 点击item
                Entity_Legion_User item = (Entity_Legion_User) data;
                if (item != null && item.getUserId() > 0) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setUserID(item.getUserId());
                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, carryData);
                }
                // Returns false for every member click, after any navigation has already been
                // started.
                return false;
            }
        });

        // pageNum is reset before requestLegionVlogList captures it, so page 1 is fetched and any
        // reply still pending for an older page is discarded.
        smart_communityDetail.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            // Detail, members and vlogs are refetched together, and each reply updates its own
            // part of the page independently.
            if (cur_legion != null && cur_legion.getLegionId() > 0) {
                requestLegionDetail(cur_legion.getLegionId());
                requestLegionUserList(cur_legion.getLegionId());
                requestLegionVlogList(cur_legion.getLegionId());
            }
        });

        // Load-more requests whatever page pageNum currently points at, which is the page after
        // the last non-empty one.
        smart_communityDetail.setOnLoadMoreListener(refreshLayout -> requestLegionVlogList(cur_legion.getLegionId()));

        // Callbacks from the vlog list: opening a vlog, choosing a subject, and opening a user's
        // page by id.
        adapter_Vlog.setListener(new Adapter_Legion_HotTest.SubjectClickListener() {
            @Override
            public void setListener(Entity_Vlog hotPostsVo, int pos) {
                LogManager.i("刷新了vlog点了第几个  " + pos);
                // Passes the tapped vlog and its position to the vertical vlog detail screen under
                // request code 4001.
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setPosition(pos);
                carryData.setEntity_vlog(hotPostsVo);
                carryData.setPostsType(20);
                carryData.setWakeupInputBox(true);
                carryData.setVlogListType(true);
                IntentData.startNewActivityForResult(getContext(), Act_VerticalVlog_Details.class, carryData, 4001);
                // Posting the full loaded list as a sticky event lets a subscriber that registers
                // after this call still receive it.
                VlogEventBean vlogEventBean = new VlogEventBean();
                vlogEventBean.setTotalSubjectPosts(legion_vlogList);
                EventBus.getDefault().postSticky(vlogEventBean);
            }

            @Override
            public void onChooseSubject(Entity_Vlog hotPostsVo, Entity_Subject entity_subject) {
                LogManager.i("onChooseSubject\nsubject is : " + JSON.toJSONString(entity_subject) + "\nposts is : " + JSON.toJSONString(hotPostsVo));
                // Clears the vlog's visible-animation flag before navigating, and this happens
                // whether or not the user is logged in.
                hotPostsVo.setVisibleAnim(false);
                // Subject details need a login, so users who are not logged in are sent to the
                // login screen with login type 11 and request code 1010.
                boolean hasLogin = VCApplication.getInstance().isHasLogin();
                if (hasLogin) {
                    LogManager.i("点击了话题");
                    if (entity_subject != null) {
                        LogManager.i("话题id " + entity_subject.getSubjectId());
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setEntity_vlog(hotPostsVo);
                        carryData.setEntity_subject(entity_subject);
                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, carryData);
                    }
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, carryData, 1010);
                }
            }

            @Override
            public void onItemHideListener(long id) {
                // Opens the personal home page for the given id when logged in, and otherwise goes
                // to login with the same type and request code as the subject callback.
                boolean hasLogin = VCApplication.getInstance().isHasLogin();
                if (hasLogin) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setUserID(id);
                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, carryData, 1010);
                }
            }
        });

        tv_communityDetail_invite.setOnClickListener(this);
        tv_communityDetail_chat.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {
        // Runs on every resume, so returning from settings or other screens refreshes the detail
        // and the members.
        loginUser = VCApplication.getInstance().getUserEntity();
        if (cur_legion != null) {
            requestLegionDetail(cur_legion.getLegionId());
            requestLegionUserList(cur_legion.getLegionId());
            // Vlogs are fetched only while the list is empty, so coming back from a vlog keeps the
            // loaded pages and the current pageNum.
            if (legion_vlogList == null || legion_vlogList.size() <= 0) {
                requestLegionVlogList(cur_legion.getLegionId());
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Each pair of header and floating icons maps to a single action.
        if (v == img_communityDetail_goBack || v == img_communityDetail_float_goBack) {
            // 返回按钮
            finish();
        } else if (v == img_communityDetail_more || v == img_communityDetail_float_more) {
            if (cur_legion != null) {
                // Members open the legion settings under request code 3400, and onActivityResult
                // closes this page when settings returns 3499.
                if (cur_legion.getMember() == 1) {
                    // 已经加入
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setTemp_Legion(cur_legion);
                    IntentData.startNewActivityForResult(getContext(), Act_Legion_LegionSetting.class, carryData, 3400);
                } else {
                    // Non-members get a bottom sheet with one report option, and the choice is
                    // matched against that same list entry.
                    List<String> selectedList = new ArrayList<>();
                    selectedList.add("举报");
                    new Dialog_BottomSelection(getContext(), selectedList, null).setSelectedItemClick(selectedItem -> {
                        // Login is checked when an item is chosen, not when the sheet opens.
                        boolean hasLogin = VCApplication.getInstance().isHasLogin();
                        if (hasLogin) {
                            if (selectedItem != null) {
                                String selectVal = (String) selectedItem;
                                if (StringUtil.isNotBlank(selectVal)) {
                                    if (selectVal.equals(selectedList.get(0))) {
                                        // 举报
                                        reportNotify(cur_legion.getLegionId());
                                    }
                                }
                            }
                        } else {
                            // This login launch sets no login type, unlike the vlog callbacks that
                            // pass 11.
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, carryData, 1010);
                        }
                    }).show();
                }

            }
        } else if (v == tv_communityDetail_moreMember) {
            // Hands the current legion to the full member list screen.
            if (cur_legion != null) {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setTemp_Legion(cur_legion);
                IntentData.startNewActivity(getContext(), Act_Legion_MemberList.class, carryData);
            }
        } else if (v == tv_communityDetail_invite) {
            // 邀请好友（分享详情）
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            // The invite screen receives the current legion, which may still be the one from the
            // intent if no detail reply has arrived.
            carryData.setTemp_Legion(cur_legion);
            IntentData.startNewActivity(getContext(), Act_Legion_Invitation_Friends.class, carryData);
        } else if (v == tv_communityDetail_chat) {
            // Code 1 means the page was opened from an invitation card, so the button accepts the
            // invitation directly without checking membership.
            if (functionTypeCode == 1) {
                // 从卡片点开进入 --> 直接同意加入（当前登录用户）
                joinTheLegion(cur_legion.getLegionId());
            } else {
                if (cur_legion != null) {
                    // Members open the legion group chat, and non-members send a join application
                    // that still needs approval.
                    if (cur_legion.getMember() == 1) {
                        BaseIntent_CarryData carryData2 = new BaseIntent_CarryData();
                        carryData2.setTemp_Legion(cur_legion);
                        IntentData.startNewActivity(getContext(), Act_LeginGroup_Message.class, carryData2);
                    } else {
                        // 申请加入（待同意）
                        applyJoinLegion(cur_legion.getLegionId());
                    }
                }
            }

        }
    }

    /**
     * Redraws everything that depends on cur_legion and does nothing until it holds a positive id.
     */
    private void redrawCommunityPage() {
        if (cur_legion != null && cur_legion.getLegionId() > 0) {
            // 已经加入社团，显示社团信息图标；否则显示"更多"图标
            if (cur_legion.getMember() == 1) {
                img_communityDetail_more.setImageResource(R.drawable.img_legion_infomation);
                img_communityDetail_float_more.setImageResource(R.drawable.img_legion_infomation);
            } else {
                img_communityDetail_more.setImageResource(R.drawable.icon_more_white);
                img_communityDetail_float_more.setImageResource(R.drawable.icon_more);
            }

            tv_communityDetail_name.setText(cur_legion.getLegionName());

            Glide.with(getContext())
                    .load(cur_legion.getHeadImg())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(CRHV_communityDetail_headIcon);
            // INVISIBLE keeps the description's space in the layout when the remark is blank,
            // where GONE would not.
            if (StringUtil.isNotBlank(cur_legion.getRemark())) {
                tv_communityDetail_desc.setVisibility(View.VISIBLE);
                tv_communityDetail_desc.setText(cur_legion.getRemark());
            } else {
                tv_communityDetail_desc.setVisibility(View.INVISIBLE);
            }

            // Shows the member count followed by the person counter character.
            tv_communityDetail_humanCount.setText(cur_legion.getUserNumber() + "人");

            // The IP name is written only when there is a positive IP id and a non-blank name,
            // otherwise the previous text stays.
            if (cur_legion.getIpId() > 0) {
                if (StringUtil.isNotBlank(cur_legion.getIpName())) {
                    tv_communityDetail_ipName.setText(cur_legion.getIpName());
                }
            }

            // The contribution value goes through BigDecimal into DataUtil's ten-thousand
            // formatting before display.
            tv_communityDetail_activityNum.setText(DataUtil.transAmountToTenThousand(new BigDecimal(cur_legion.getContributionValue())));

            // The cover prefers the IP background image when it passes StringUtil's link check,
            // and falls back to the legion avatar.
            if (StringUtil.isLegalImgLink(cur_legion.getIpBackgroundImg())) {
                Glide.with(getContext())
                        .load(cur_legion.getIpBackgroundImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(img_communityDetail_cover);
            } else {
                Glide.with(getContext())
                        .load(cur_legion.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(img_communityDetail_cover);
            }

            // Button choice: code 1 shows only the accept button, members see invite plus chat,
            // and everyone else sees only apply.
            ll_communityDetail_bottomFunLayout.setVisibility(View.VISIBLE);
            if (functionTypeCode == 1) {
                tv_communityDetail_invite.setVisibility(View.GONE);
                tv_communityDetail_chat.setVisibility(View.VISIBLE);
                tv_communityDetail_chat.setText("同意加入社团");
            } else {
                if (cur_legion.getMember() == 1) {
                    tv_communityDetail_invite.setVisibility(View.VISIBLE);
                    tv_communityDetail_chat.setVisibility(View.VISIBLE);
                    tv_communityDetail_chat.setText("聊天");
                } else {
                    tv_communityDetail_invite.setVisibility(View.GONE);
                    tv_communityDetail_chat.setVisibility(View.VISIBLE);
                    tv_communityDetail_chat.setText("申请加入");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initData so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 3499 result from settings is passed on to this page's caller, and then this page
        // closes.
        if (requestCode == 3400 && resultCode == 3499) {
            Act_Legion_Detail.this.setResult(3499);
            finish();
        }
    }


    /**
     * 请求数据的方法
     */
    private void requestLegionDetail(Long cur_legionId) {
        // A reply replaces cur_legion only when its id is positive, so failures, timeouts and
        // empty replies leave the page showing the previous data.
        Network_FindLegionById_Request networkRequest = new Network_FindLegionById_Request();
        networkRequest.setLegionId(cur_legionId);
        RequestManager.getInstance().requestComDataByGet(getContext(), networkRequest, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonStr) {
                Entity_Legion thisLegionData = (Entity_Legion) responseSupport;
                if (thisLegionData != null && thisLegionData.getLegionId() > 0) {
                    Act_Legion_Detail.this.cur_legion = thisLegionData;
                    redrawCommunityPage();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }
    /**
     * 请求数据的方法
     */
    private void requestLegionUserList(Long findLegionId) {
        Network_FindLegionUserListByLegionId_Request networkRequest = new Network_FindLegionUserListByLegionId_Request();
        networkRequest.setLegionId(findLegionId);
        // Always asks for page 1 with size 20, so this strip shows at most the first 20 members
        // returned.
        networkRequest.setPageNum(1);
        networkRequest.setPageSize(20);
        RequestManager.getInstance().requestListDataByGet(getContext(), networkRequest, Entity_Legion_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonStr) {
                if (null != responseJsonModel && responseJsonModel.getData() != null) {
                    List<Entity_Legion_User> temUserList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Legion_User.class);
                    // Uses cur_legion's creator id at the moment the reply arrives, which can be
                    // the intent copy if the detail reply has not come back yet.
                    adapter_legion_userListItem.setEventData(cur_legion.getCreateUserId(), temUserList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    private void requestLegionVlogList(Long findLegionId) {
        Network_FindLegionVlogByLegionId_Request networkRequest = new Network_FindLegionVlogByLegionId_Request();
        networkRequest.setLegionId(findLegionId);
        // Captures the page being requested so the reply can be checked against pageNum when it
        // arrives.
        final int requestPage = pageNum;
        networkRequest.setPageNum(requestPage);
        networkRequest.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(getContext(), networkRequest, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonStr) {
                // A reply for a page no longer due (a refresh reset pageNum meanwhile) is dropped;
                // the newer request's reply stops the spinner.
                if (requestPage != pageNum) {
                    return;
                }
                // Stops both the refresh and the load-more spinners, since this reply may answer
                // either one.
                clearLoading();
                if (null != responseJsonModel && responseJsonModel.getData() != null) {
                    List<Entity_Vlog> vlogList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
                    if (legion_vlogList == null) {
                        legion_vlogList = new ArrayList<>();
                    }
                    if (vlogList != null && vlogList.size() > 0) {
                        // Page 1 replaces the list only when it is non-empty. For example, a
                        // refresh after three pages resets pageNum to 1, and ten new items then
                        // clear the list and move pageNum to 2.
                        if (pageNum <= 1) {
                            legion_vlogList.clear();
                        }
                        legion_vlogList.addAll(vlogList);
                        // An empty page leaves pageNum unchanged, so the next load-more asks for
                        // the same page again.
                        pageNum++;
                    }
                    // The list is shown if anything has been loaded so far, and the empty view
                    // appears only when nothing has been loaded at all.
                    if (legion_vlogList != null && legion_vlogList.size() > 0) {
                        rv_communityDetail_vlogList.setVisibility(View.VISIBLE);
                        adapter_Vlog.setVlogData(legion_vlogList, false);
                        layout_communityDetail_empty.setVisibility(View.GONE);
                    } else {
                        rv_communityDetail_vlogList.setVisibility(View.GONE);
                        layout_communityDetail_empty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonStr) {
                // Failures and timeouts only stop the spinners, leaving the list and pageNum as
                // they were.
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                clearLoading();
            }
        }, true, true, true);
    }

    /**
     * Sends a join application for the given id, and membership on screen changes only when a
     * later detail reply reports it.
     */
    private void applyJoinLegion(long theatreId) {
        Network_ApplyJoinLegion_Request requestParam = new Network_ApplyJoinLegion_Request();
        requestParam.setLegionId(theatreId);
        RequestManager.getInstance().requestComDataByPost(this, requestParam, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonStr) {
                // The success toast tells the user the application was submitted and they should
                // wait.
                ToastUtil.toastLongMessage("申请已提交，请耐心等候~");
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    /**
     * Files a report tied to the legion id, and the caller checks login first because the current
     * user's id is read here.
     */
    private void reportNotify(long legionId) {
        Entity_User loginUser = VCApplication.getInstance().getUserEntity();

        Network_SubmitAccusation_Request requestParam = new Network_SubmitAccusation_Request();
        requestParam.setRelationType("legion_id");
        requestParam.setRelationId(legionId);
        requestParam.setUserId(loginUser.getUserId());
        requestParam.setContent("");
        // This second setContent replaces the empty content with the current time formatted as
        // hours, minutes and seconds.
        requestParam.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));
        RequestManager.getInstance().requestComDataByGet(Act_Legion_Detail.this, requestParam, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonStr) {
                // The only success feedback is a toast thanking the user for the report.
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    /**
     * Accepts the invitation for the current user, then refetches the detail so the page redraws
     * with the new membership.
     */
    private void joinTheLegion(long legionId) {
        // 同意加入社团
        Network_AcceptLegionInvited_Request network_acceptLegionInvited_request = new Network_AcceptLegionInvited_Request();
        network_acceptLegionInvited_request.setLegionId(legionId);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_acceptLegionInvited_request, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonStr) {
                // Resetting the code to 0 stops redrawCommunityPage from showing the accept button
                // again, and routes later chat clicks through the membership check.
                functionTypeCode = 0;
                requestLegionDetail(legionId);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * Ends both spinners at once, and the null check covers being called before the refresh layout
     * has been bound.
     */
    private void clearLoading() {
        if (smart_communityDetail != null) {
            smart_communityDetail.finishRefresh();
            smart_communityDetail.finishLoadMore();
        }
    }
}
