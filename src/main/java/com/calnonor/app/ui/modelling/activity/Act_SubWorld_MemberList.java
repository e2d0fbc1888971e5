/*
 * Shows the paged member list of one sub world and gives its creator a manage menu to block events
 * for, mute or remove checked members, or to open friend invitation. The sub world and role come
 * from the launching intent, initData sets the title and loads page one, and the refresh layout's
 * pull and load-more listeners reuse that request through the shared page counter. The title's
 * right button uses isInEditType to alternate between opening the menu and applying the action
 * stored in isTitleType to the adapter's checked members. Muting updates the server first and then
 * the IM group; blocking and muting close the screen, and removal reloads the list.
 */
package com.calnonor.app.ui.modelling.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_SubWorld_User;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ChangeUserFollowStatus_Request;
import com.calnonor.app.networkutils.networkmodel.Network_DelWorldUser;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyEventValid;
import com.calnonor.app.networkutils.networkmodel.Network_SelectWorldUserList;
import com.calnonor.app.networkutils.networkmodel.Network_ShutupWorldUser;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.invitation.Act_SubWorld_Invitation_Friends;
import com.calnonor.app.ui.modelling.adapter.Adapter_SubWorld_MemberItem;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Act_SubWorld_MemberList extends Base_Activity implements View.OnClickListener {

    private View_TitleBar titleBar_legionMemberList;
    private SmartRefreshLayout smart_legionMemberList;
    private RecyclerView rv_legionMemberList_list;
    private Adapter_SubWorld_MemberItem adapter_legion_memberItem;

    /**
     * Built anew on every title click that opens the menu; the field only keeps the latest
     * instance.
     */
    private Dialog_BottomSelection setting_BottomSelection = null;

    /**
     * Next page to request. It starts at 1, is reset to 1 by a pull refresh or a successful
     * removal, and only grows when a response brings at least one member.
     */
    private int pageNum = 1;//列表页码，分页查


    private Entity_Sub_World subWorld;//正在查看成员列表的次世界
    /**
     * Role sent as avatarRoleId with the list, removal, mute and block requests; the list request
     * leaves it out when this is null.
     */
    private Entity_AddRole addRole;

    /**
     * Accumulates every page loaded so far and is handed whole to the adapter after each response;
     * a response for page 1 clears it first.
     */
    private List<Entity_SubWorld_User> legion_users = new ArrayList<>();//成员
    /**
     * False means the next title click opens the menu, true means it applies the chosen action to
     * the checked members.
     */
    private boolean isInEditType = false;//点击切换编辑操作按钮，用来控制当前管理按钮状态
    private int isTitleType = 0;//管理按钮操作  屏蔽事件2 禁言3 移除4
    private Entity_User loginUser;

    @Override
    protected void getCurrentIntent() {
        // Both the sub world and the role travel inside one parcelable under the "INTENT_MODEL"
        // extra.
        BaseIntent_CarryData intent_carryData =
                getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent_carryData != null) {
            subWorld = intent_carryData.getTemp_SubWorld();
            addRole= intent_carryData.getAddRole();
        }
        // Without a sub world or with an id of zero or less there is nothing to list, so the
        // screen closes itself.
        if (subWorld == null || subWorld.getAvatarWorldId() <= 0) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_legion_memberlist;
    }


    @Override
    protected void initView() {
        titleBar_legionMemberList = findViewById(R.id.titleBar_legionMemberList);
        smart_legionMemberList = findViewById(R.id.smart_legionMemberList);
        // The refresh header gets a purple primary colour and a white accent.
        smart_legionMemberList.setPrimaryColorsId(R.color.color_470783,R.color.white);
        rv_legionMemberList_list = findViewById(R.id.rv_legionMemberList_list);

        adapter_legion_memberItem = new Adapter_SubWorld_MemberItem(getContext());
        rv_legionMemberList_list.setAdapter(adapter_legion_memberItem);
    }

    @Override
    protected void initData() {
        loginUser = VCApplication.getInstance().getUserEntity();

        if (subWorld != null) {
            // A count of zero or less leaves the bracketed number out of the title; for example 12
            // gives "次世界成员（12）".
            if (subWorld.getUserNum() > 0) {
               titleBar_legionMemberList.setTitleText("次世界成员（" + subWorld.getUserNum()+"）");
            } else {
                titleBar_legionMemberList.setTitleText("次世界成员");
            }
            // Only the sub world's creator gets the "管理" text; everyone else gets null text and
            // zeros. This check runs once here, not again when onResumeData reloads the user.
            if (loginUser != null && loginUser.getUserId() == subWorld.getCreatorUserId()){
                titleBar_legionMemberList.setRightText("管理", R.color.word_color_272E36, 0);

            } else {
                titleBar_legionMemberList.setRightText(null, 0, 0);
            }


            requestLegionUserList(subWorld.getAvatarWorldId());
        }
    }

    @Override
    protected void initListener() {
        titleBar_legionMemberList.setGoBackBtnListener(this::finish);
        titleBar_legionMemberList.setTitleRigthListener(new View_TitleBar.TitleBar_RightListener() {
            // Kept on the listener object between clicks. Each selected member sets it in turn
            // from that member's current state, so the value sent is the flip of the last member's
            // value.
            private int eventValid;

            @Override
            public void onClicked() {
                if (isInEditType) {//点击状态为确定
                    // The checked list is read when the confirm click happens; the mute dialog's
                    // right button keeps using this captured list.
                    List<Entity_SubWorld_User> removeList = adapter_legion_memberItem.getCheckedUserList();
                    if (removeList != null && removeList.size() > 0) {//有选中的成员

                        //点击管理2，3，4。。根据选的状况会有多管操作
                        if (isTitleType == 2) {
                            if (VCApplication.getInstance().isHasLogin() && subWorld != null && subWorld.getAvatarWorldId() > 0) {
                                List<Long> userIdList = new ArrayList<>();
                                List<Long> userList = new ArrayList<>();

                                if (removeList != null && removeList.size() > 0) {
                                    for (int i = 0; i < removeList.size(); i++) {
                                        userIdList.add(removeList.get(i).getAvatarWorldUserId());
                                        userList.add(removeList.get(i).getAvatarWorldUserId());
                                        // Inverts the block state: per network_modifyEventValid, 1
                                        // is valid and 2 is invalid, so a member at 1 gives 2 and
                                        // any other value gives 1.
                                        if (removeList.get(i).getEventValid()  == 1){
                                            eventValid = 2;
                                        }else {
                                            eventValid = 1;
                                        }
                                    }
                                }
                                network_modifyEventValid(userIdList, eventValid);
                            }

                        } else if (isTitleType == 3) {//禁言
                            // This click has not flipped isInEditType yet; it flips to false at
                            // the end of the method, once the dialog is showing.
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "确认要将选中成员禁言24小时吗？", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    // Cancelling flips the flag back to true, so the next title
                                    // click stays in apply mode and the same checked members can
                                    // be confirmed again.
                                    isInEditType = !isInEditType;
                                }

                                @Override
                                public void doRightJob() {
                                    if (VCApplication.getInstance().isHasLogin() && subWorld != null && subWorld.getAvatarWorldId() > 0) {
                                        List<Long> userIdList = new ArrayList<>();
                                        List<Long> userList = new ArrayList<>();

                                        if (removeList != null && removeList.size() > 0) {
                                            for (int i = 0; i < removeList.size(); i++) {
                                                userIdList.add(removeList.get(i).getAvatarWorldUserId());
                                                userList.add(removeList.get(i).getUserId());
                                            }
                                        }
                                        // 86400 seconds is the 24 hours named in the dialog text;
                                        // the final 1 marks the member as muted.
                                        requestModifySpeaking(subWorld.getAvatarWorldId(), userIdList, userList, 86400, 1);
                                    }
                                }
                            }).show();
                        } else if (isTitleType == 4) {//移除
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "确认要将此" + removeList.size() + "人移出次世界嘛？", "", "确认", new ConfirmDialog.ClickListenerInterface() {
                                public void doRightJob() {
                                    if (VCApplication.getInstance().isHasLogin() && subWorld != null && subWorld.getAvatarWorldId() > 0) {
                                        // Takes the checked list again at confirmation, so this
                                        // uses the adapter's selection at that moment rather than
                                        // removeList.
                                        removeLegionUser(adapter_legion_memberItem.getCheckedUserList());
                                    }
                                }

                                @Override
                                public void doLeftJob() {

                                }
                            }).show();
                        }
                    } else {//没有选人的状况重置编辑状态
                        // With nothing checked the click only resets the button text and the
                        // adapter; the flip at the end sets isInEditType to false, so the next
                        // click opens the menu.
                        titleBar_legionMemberList.setRightText("管理", R.color.word_color_272E36, 0);
                        adapter_legion_memberItem.setEditType(false, false);
                    }
                } else {
                    // Menu texts and their colours are parallel lists, one entry each, with only
                    // the delete entry in red; the selection callback tells entries apart by
                    // comparing the chosen string with these texts.
                    List<String> datalist = new ArrayList<>();
                    datalist.add("屏蔽事件");
                    datalist.add("邀请好友");
                    datalist.add("设置禁言");
                    datalist.add("删除成员");
                    List<Integer> color = new ArrayList<>();
                    color.add(R.color.word_color_272E36);
                    color.add(R.color.word_color_272E36);
                    color.add(R.color.word_color_272E36);
                    color.add(R.color.default_color_red);
                    setting_BottomSelection = new Dialog_BottomSelection(Act_SubWorld_MemberList.this.getContext(), datalist, color)
                            .setSelectedItemClick(o -> {
                                if (subWorld != null) {
                                    String item = (String) o;
                                    //管理按钮状态为未编辑状态时点击进入编辑状态
                                    if (item.equals(datalist.get(0))) {//屏蔽事件
                                        // Each editing entry changes the button to "确定", switches
                                        // the adapter into edit mode and stores which action the
                                        // next click applies.
                                        titleBar_legionMemberList.setRightText("确定", R.color.word_color_272E36, 0);
                                        adapter_legion_memberItem.setEditType(true, false);
                                        isTitleType = 2;

                                    } else if (item.equals(datalist.get(1))) {//邀请好友

                                        // Invite opens a separate screen and does not put the list
                                        // into edit mode, so the next title click opens the menu.
                                        isTitleType = 2;
                                        isInEditType = false;
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setTemp_SubWorld(subWorld);
                                        carryData.setAddRole(addRole);
                                        IntentData.startNewActivity(Act_SubWorld_MemberList.this.getContext(),
                                                Act_SubWorld_Invitation_Friends.class, carryData);

                                    } else if (item.equals(datalist.get(2))) {
                                        // Mute entry: same editing setup as blocking, with action
                                        // 3.
                                        LogManager.i("禁言");
                                        titleBar_legionMemberList.setRightText("确定", R.color.word_color_272E36, 0);
                                        adapter_legion_memberItem.setEditType(true, false);
                                        isTitleType = 3;

                                    } else if (item.equals(datalist.get(3))) {

                                        titleBar_legionMemberList.setRightText("确定", R.color.word_color_272E36, 0);
                                        // Removal is the only entry that passes true as the
                                        // adapter's second edit-mode argument.
                                        adapter_legion_memberItem.setEditType(true, true);
                                        isTitleType = 4;
                                    }
                                }
                            });
                    // The Cancel button and the back key both reset the flag, so the next title
                    // click opens the menu again.
                    setting_BottomSelection.setCancelClick(() -> isInEditType = false);
                    setting_BottomSelection.setOnCancelListener(dialog -> isInEditType = false);
                    setting_BottomSelection.show();
                }
                // The flag flips after every title click, so clicks alternate between opening the
                // menu and applying the chosen action. This happens whatever branch ran above; a
                // cancelled menu (its Cancel or the back key) and 邀请好友 set it back.
                isInEditType = !isInEditType;
            }
        });
        smart_legionMemberList
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        // A pull refresh restarts at page 1, so the success handler clears the old
                        // members before adding the new ones.
                        pageNum = 1;
                        if (subWorld != null) {
                            requestLegionUserList(subWorld.getAvatarWorldId());
                        }
                    }
                });
        smart_legionMemberList
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        // Load more keeps pageNum as last advanced, so it asks for the page after
                        // the last one that returned members.
                        if (subWorld != null) {
                            requestLegionUserList(subWorld.getAvatarWorldId());
                        }
                    }
                });
        adapter_legion_memberItem.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data) {

                // Entries without a positive user id are ignored for both tap types.
                Entity_SubWorld_User legion_user = (Entity_SubWorld_User) data;
                if (legion_user != null && legion_user.getUserId() > 0) {
                    switch (type) {
                        // Type 0 opens the tapped member's personal home page.
                        case 0:
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setUserID(legion_user.getUserId());
                            IntentData.startNewActivity(Act_SubWorld_MemberList.this.getContext(),
                                    Act_Personal_HomePage.class, carryData);
                            break;
                        case 1:
                            if (legion_user != null) {

                                // Type 1 on a muted member (isShutUp 1) lifts the mute: time 0 and
                                // isShutUp 0 go to the server and then to the IM group.
                                if (legion_user.getIsShutUp() == 1) {
                                    List<Long> validIds = new ArrayList<>();
                                    List<Long> userList = new ArrayList<>();
                                    validIds.add(legion_user.getAvatarWorldUserId());
                                    userList.add(legion_user.getUserId());
                                    requestModifySpeaking(subWorld.getAvatarWorldId(), validIds, userList, 0, 0);//点击收回

                                } else {
                                    if (VCApplication.getInstance().isHasLogin()) {

                                        // Only a member who is not followed (0) gets a follow
                                        // request; tapping someone already followed does nothing.
                                        if (legion_user.getIsFollow() != 1) {//0是未关注，1是已关注
                                            follow(legion_user.getUserId());

                                        }

                                    } else {
                                        // A visitor who is not logged in is sent to the union
                                        // login screen with login type 10 and request code 1010.
                                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                        intent_carryData.setLoginType(10);
                                        IntentData.startNewActivityForResult(Act_SubWorld_MemberList.this.getContext(),
                                                Act_Union_Login.class, intent_carryData, 1010);
                                    }
                                }
                            }

                            break;

                        default:
                            break;
                    }

                }
                // Returns false for every tap.
                return false;
            }
        });
    }

    @Override
    protected void onResumeData() {
        // Refreshes the cached user whenever the screen resumes.
        loginUser = VCApplication.getInstance().getUserEntity();


    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request, and
     * is called on success, failure and timeout.
     */
    private void clearLoading() {
        if (smart_legionMemberList != null) {
            smart_legionMemberList.finishRefresh();
            smart_legionMemberList.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Loads one page of 20 members for the sub world at the current pageNum and merges it into
     * legion_users.
     */
    private void requestLegionUserList(Long avatarWorldId) {
        Network_SelectWorldUserList network_legionMember_list =
                new Network_SelectWorldUserList();
        network_legionMember_list.setAvatarWorldId(avatarWorldId);
        if (addRole != null){
            network_legionMember_list.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_legionMember_list.setPageNum(pageNum);
        network_legionMember_list.setPageSize(20);
        RequestManager.getInstance().requestListDataByGet(getContext(),
                network_legionMember_list, Entity_SubWorld_User.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object object, String displayMessage) {
                        clearLoading();
                        if (jsonModel == null || jsonModel.getData() == null) {
                            return;
                        }
                        List<Entity_SubWorld_User> serverLegionUsers = null;
                        // The data is written back to JSON and parsed as an array so it becomes
                        // typed member objects whatever form the request manager returned it in.
                        serverLegionUsers = JSON.parseArray(JSON.toJSONString(jsonModel.getData()),
                                Entity_SubWorld_User.class);
                        if (legion_users == null) {
                            legion_users = new ArrayList<>();
                        }
                        // The page number is read when the response arrives. For example, after a
                        // refresh the response for page 1 clears the list, adds 20 members and
                        // moves pageNum to 2.
                        if (pageNum <= 1) {
                            legion_users.clear();
                        }
                        // An empty page leaves both the list and pageNum unchanged, so another
                        // load more asks for the same page again.
                        if (serverLegionUsers != null && serverLegionUsers.size() > 0) {
                            legion_users.addAll(serverLegionUsers);
                            pageNum++;
                        }

                        // The creator id goes with the list on every update, including when no
                        // members were added.
                        adapter_legion_memberItem.setData(subWorld.getCreatorUserId(), legion_users);
                    }


                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object object, String displayMessage) {
                        clearLoading();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoading();
                    }
                }, true, true, true);
    }

    private void removeLegionUser(List<Entity_SubWorld_User> goalUser) {

        // A null or empty selection sends nothing.
        if (goalUser == null || goalUser.size() <= 0) {
            return;
        }

        List<Long> goalUserIds = new ArrayList<>();
        for (Entity_SubWorld_User user : goalUser) {
            // Skips null entries and entries without a positive user id, and sends each world-user
            // id once, so two checked rows with the same id give one id in the request.
            if (user == null || user.getUserId() <= 0 || goalUserIds.contains(user.getAvatarWorldUserId())) {
                continue;
            }
            goalUserIds.add(user.getAvatarWorldUserId());
        }

        Network_DelWorldUser tempNetwork = new Network_DelWorldUser();
        tempNetwork.setAvatarRoleId(addRole.getAvatarRoleId());
        tempNetwork.setAvatarWorldId(subWorld.getAvatarWorldId());
        tempNetwork.setAvatarWorldUserIdList(goalUserIds);

        RequestManager.getInstance().requestComDataByPost(getContext(),
                tempNetwork, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object object, String displayMessage) {


                        // On success the button returns to "管理" and the adapter leaves edit mode
                        // before the list reloads.
                        ToastUtil.toastLongMessage("移除成功");
                        titleBar_legionMemberList.setRightText("管理", R.color.word_color_272E36, 0);
                        adapter_legion_memberItem.setEditType(false, true);

                        // Reloads from the first page, as the pull does, so the list is replaced.
                        pageNum = 1;
                        requestLegionUserList(subWorld.getAvatarWorldId());

                    }


                    // Failure and timeout leave the screen in its current state, including edit
                    // mode.
                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object object, String displayMessage) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    /**
     * 点击关注
     *
     * @param userId 被关注用户ID
     */
    private void follow(final long userId) {


        Network_ChangeUserFollowStatus_Request follow_request =
                new Network_ChangeUserFollowStatus_Request();
        follow_request.setUserId(userId);
        // The tapped member's id and the logged-in user's id are placed in the request's two user
        // fields.
        follow_request.setFollowUserId(VCApplication.getInstance().getUserEntity().getUserId());


        RequestManager.getInstance().requestComDataByPost(getContext(),
                follow_request, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object object, String displayMessage) {
                        ToastUtil.toastLongMessage("关注成功");
                        // Updates only the adapter's copy of the follow state for that user.
                        adapter_legion_memberItem.changeFollowStatus(userId);


                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object object, String displayMessage) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    /**
     * isShutUp	Number	是否禁言(0：正常，1：禁言)
     */
    private void requestModifySpeaking(Long avatarWorldId, List<Long> validIds, List<Long> userList, int time, int isShutUp) {

        Network_ShutupWorldUser shutUpWorldUser = new Network_ShutupWorldUser();
        // Only the first world-user id goes to the server; on success every id in userList goes to
        // the IM group.
        shutUpWorldUser.setAvatarWorldUserId(validIds.get(0));
        shutUpWorldUser.setIsShutUp(isShutUp);
        shutUpWorldUser.setAvatarWorldId(subWorld.getAvatarWorldId());
        shutUpWorldUser.setAvatarRoleId(addRole.getAvatarRoleId());

        RequestManager.getInstance().requestComDataByPost(getContext(),
                shutUpWorldUser, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object object, String displayMessage) {
                        // The IM mute only runs after the server accepts the change; a server
                        // failure or timeout changes nothing on either side.
                        muteGroupMember(avatarWorldId, userList, time);
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object object, String displayMessage) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);

    }

    /**
     * eventValid:1有效   2无效
     */
    private void network_modifyEventValid(List<Long> gooaUser, int eventVaild) {
        Network_ModifyEventValid tempNetwork = new Network_ModifyEventValid();
        tempNetwork.setEventVaild(eventVaild);
        // Only the first id in the list is sent, with an empty cause.
        tempNetwork.setAvatarWorldUserId(gooaUser.get(0));
        tempNetwork.setCause("");
        tempNetwork.setAvatarWorldId(subWorld.getAvatarWorldId());
        tempNetwork.setAvatarRoleId(addRole.getAvatarRoleId());
        RequestManager.getInstance().requestComDataByPost(getContext(), tempNetwork,
                Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object object, String displayMessage) {
                        // A successful change closes the screen.
                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object object, String displayMessage) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    /**
     * 禁言群成员
     */
    private void muteGroupMember(Long groupID, List<Long> userList, int time) {
        // Mutes in the IM group whose id is "group_world_" plus the sub world id, for the given
        // number of seconds; 0 seconds is used for unmuting.
        LogManager.i("禁言groupID== " + groupID);

        for (int i = 0; i < userList.size(); i++) {

            // Each member is sent separately under their user id as a string, and each result is
            // only logged.
            V2TIMManager.getGroupManager().muteGroupMember("group_world_" + groupID, String.valueOf(userList.get(i)), time,
                    new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            LogManager.i("禁言成功");
                        }

                        @Override
                        public void onError(int code, String desc) {
                            LogManager.i("禁言失败" + code + "desc" + desc);
                        }
                    });

        }
        // The screen closes right after the calls are issued, without waiting for their callbacks.
        finish();
    }


}
