/*
 * Shows the members of the legion passed in through the intent, loads them page by page into a
 * pull-to-refresh list, and shows the 管理 button only to the legion's creator. Control runs from
 * the title bar's right button. A first tap opens a bottom menu, and the chosen entry switches the
 * adapter into a checkbox edit mode keyed by isTitleType. A second tap either leaves edit mode or
 * confirms the action on the checked members. Muting first updates the server through
 * requestModifySpeaking, then mutes each user in the Tencent IM group whose id is the legion id,
 * and then finishes the screen.
 */
package com.calnonor.app.ui.legion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_Legion_User;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ChangeUserFollowStatus_Request;
import com.calnonor.app.networkutils.networkmodel.Network_DeleteLegionUser_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindLegionUserListByLegionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModifySpeaking;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.legion.invitation.Act_Legion_Invitation_Friends;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * note:社团成员
 * */
public class Act_Legion_MemberList extends Base_Activity implements View.OnClickListener {

    private View_TitleBar                        titleBar_legionMemberList;       //自定义标题栏
    private Dialog_BottomSelection               setting_BottomSelection=null;    //底部弹出的对话框
    private SmartRefreshLayout                   smart_legionMemberList;          //上拉/下拉刷新
    private RecyclerView                         rv_legionMemberList_list;        //成员列表
    /**
     * Next page to request, starting at 1. It only advances when a page comes back non-empty, and
     * resetting it to 1 makes the next success replace the list instead of appending to it.
     */
    private int                                  pageNum=1;
    private Adapter_Legion_MemberItem            adapter_legion_memberItem;
    /**
     * Members of all pages loaded so far. It is created on the first successful response and
     * handed whole to the adapter each time.
     */
    private List<Entity_Legion_User>             legion_users;                    //社团成员实体
    /**
     * Tracks where the title-bar button is in its menu/confirm cycle. It is flipped at the end of
     * every tap, so it can differ from the adapter's own edit state, which is set separately
     * through setEditType.
     */
    private boolean                              isInEditType=false;              //是否处于编辑模式
    /**
     * Only read once in edit mode: 2 leads to the mute confirmation and 3 to the removal
     * confirmation. With any other value, a tap with checked members does nothing but the flip.
     */
    private int                                  isTitleType=0;                   //1邀请好友2设置禁言3删除成员
    /**
     * Read in initData and again in onResumeData, so a login finished on the login screen is seen
     * when this screen resumes.
     */
    private Entity_User                          loginUser;
    private Entity_Legion                        curLegion;                       //当前社团
    @Override
    protected void getCurrentIntent() {
        // The legion arrives inside a Parcelable under the key INTENT_MODEL. Without it, or with a
        // legion id of zero or below, the activity finishes.
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if(baseIntent_carryData!=null){
            curLegion=baseIntent_carryData.getTemp_Legion();             //当前社团
        }
        if(curLegion==null||curLegion.getLegionId()<=0){
            // finish() only schedules the close, so the rest of setup still runs, and initData
            // checks curLegion for null before using it.
            finish();
        }
    }

    @Override
    protected void initView() {
        titleBar_legionMemberList=findViewById(R.id.titleBar_legionMemberList);
        smart_legionMemberList=findViewById(R.id.smart_legionMemberList);
        smart_legionMemberList.setPrimaryColorsId(R.color.white, R.color.theme_color);
        rv_legionMemberList_list=findViewById(R.id.rv_legionMemberList_list);
        // One adapter serves the whole screen; later loads replace its rows through setData.
        adapter_legion_memberItem =new Adapter_Legion_MemberItem(getContext());
        rv_legionMemberList_list.setAdapter(adapter_legion_memberItem);
    }

    @Override
    protected void initData() {
        loginUser = VCApplication.getInstance().getUserEntity();    //登录用户
        if (curLegion!=null){
            // A count of zero or below shows the plain title without brackets; for example, 12
            // members gives 社团成员（12）.
            if (curLegion.getUserNumber()>0) {
                titleBar_legionMemberList.setTitleText("社团成员（" + curLegion.getUserNumber() + "）");        //社团成员
            }else{
                titleBar_legionMemberList.setTitleText("社团成员");        //社团成员
            }
            // Only the creator of this legion gets the 管理 text; everyone else gets none. The
            // member list is requested in both cases.
            if(loginUser!=null&&loginUser.getUserId()==curLegion.getCreateUserId()) {
                titleBar_legionMemberList.setRightText("管理", R.color.word_color_272E36, 0);
            }else{
                titleBar_legionMemberList.setRightText(null, 0, 0);
            }
            // pageNum is still 1 here, so the first response fills an empty list.
            requestLegionUserList(curLegion.getLegionId());
        }
    }

    @Override
    protected void initListener() {
        titleBar_legionMemberList.setGoBackBtnListener(() -> finish());
        titleBar_legionMemberList.setTitleRigthListener(new View_TitleBar.TitleBar_RightListener() {
            @Override
            public void onClicked() {
                // This is read before the flip at the end of the method, so true means the
                // previous tap opened the menu or a mute confirmation was cancelled.
                if (isInEditType){
                    //编辑模式
                    List<Entity_Legion_User> removeList=adapter_legion_memberItem.getCheckedUserList();
                    // With nothing checked, the tap just leaves edit mode: the button goes back to
                    // 管理 and the adapter drops its checkboxes.
                    if (removeList==null||removeList.size()<=0){
                        titleBar_legionMemberList.setRightText("管理", R.color.word_color_272E36, 0);
                        adapter_legion_memberItem.setEditType(false);
                    }else{
                        // Example: a first tap opens the sheet and the flip makes isInEditType
                        // true. Picking 设置禁言 sets isTitleType to 2. Checking two members and
                        // tapping 确定 reaches this branch, and the flip makes isInEditType false
                        // while the dialog shows.
                        if (isTitleType==2){
                            //禁言选中成员
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM,"提示", "确认要将选中成员禁言24小时吗？",
                                    "取消", "确认", new ConfirmDialog.ClickListenerInterface() {

                                @Override
                                public void doLeftJob() {
                                    // Cancel undoes that flip, so isInEditType is true again and
                                    // the next tap on 确定 brings this confirmation back.
                                    isInEditType=!isInEditType;
                                }
                                @Override
                                public void doRightJob() {
                                    if(VCApplication.getInstance().isHasLogin()){
                                        if (curLegion!=null&&curLegion.getLegionId()>0){
                                            // Two parallel lists are built. User-legion ids go to
                                            // the server request, and plain user ids go to the IM
                                            // mute calls made after it succeeds.
                                            List<Long> speakingLegionUserIdList=new ArrayList<>();
                                            List<Long> speakingUser=new ArrayList<>();
                                            if (removeList!=null&&removeList.size()>0) {
                                                for(int i=0;i<removeList.size();i++) {
                                                    speakingLegionUserIdList.add(removeList.get(i).getUserLegionId());
                                                    speakingUser.add(removeList.get(i).getUserId());
                                                }
                                            }
                                            // 86400 seconds is the 24 hours named in the dialog
                                            // text. The checked list captured when the title was
                                            // tapped is used, not a fresh read from the adapter.
                                            requestModifySpeaking(curLegion.getLegionId(),speakingLegionUserIdList,speakingUser, 86400);
                                        }
                                    }
                                }
                            }).show();
                        }else if (isTitleType==3){
                            //删除移除成员
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE,"提示", "确认要将此"+removeList.size()+"人移出社团嘛？",
                                    "", "确认", new ConfirmDialog.ClickListenerInterface() {

                                // doLeftJob does nothing, so isInEditType stays false after the
                                // tap's flip, while the adapter stays in edit mode until a removal
                                // succeeds.
                                @Override
                                public void doLeftJob() {

                                }
                                @Override
                                public void doRightJob() {
                                    if(VCApplication.getInstance().isHasLogin()){
                                        if (curLegion!=null&&curLegion.getLegionId()>0){
                                            // Unlike the mute branch, the checked list is read
                                            // again from the adapter at confirmation time.
                                            removeLegionUser(adapter_legion_memberItem.getCheckedUserList());
                                        }
                                    }
                                }
                            }).show();
                        }
                    }
                }else {
                    //非编辑模式
                    List<String> list=new ArrayList<>();
                    // The callback below matches entries by their text against list.get(0..2), so
                    // these strings and their order must stay in step with it.
                    list.add("邀请好友");
                    list.add("设置禁言");
                    list.add("删除成员");
                    List<Integer> resList=new ArrayList<>();
                    resList.add(R.color.word_color_272E36);
                    resList.add(R.color.word_color_272E36);
                    // Colours pair with entries by index, so 删除成员 is shown in red.
                    resList.add(R.color.default_color_red);
                    // A new dialog is built on every menu tap and replaces the one held in
                    // setting_BottomSelection.
                    setting_BottomSelection=new Dialog_BottomSelection(getContext(),list,resList).setSelectedItemClick(o -> {
                        if (curLegion!=null) {
                            String sticker = (String) o;
                            if (sticker.equals(list.get(0))) {
                                //邀请好友
                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                baseIntent_carryData.setTemp_Legion(curLegion);
                                IntentData.startNewActivity(getContext(), Act_Legion_Invitation_Friends.class, baseIntent_carryData);
                                // Inviting does not put the adapter into edit mode, so the
                                // next title click opens the menu.
                                isTitleType=1;
                                isInEditType=false;
                            } else if (sticker.equals(list.get(1))) {
                                //设置禁言
                                LogManager.i("禁言");
                                titleBar_legionMemberList.setRightText("确定", R.color.word_color_272E36, 0);
                                // Checkbox mode starts now, but the action waits for the next
                                // title tap, which finds isInEditType true and isTitleType 2.
                                adapter_legion_memberItem.setEditType(true);
                                isTitleType=2;
                            } else if (sticker.equals(list.get(2))) {
                                //删除成员
                                titleBar_legionMemberList.setRightText("确定", R.color.word_color_272E36, 0);
                                adapter_legion_memberItem.setEditType(true);
                                isTitleType=3;
                            }
                        }
                    });
                    // Both the Cancel entry and dismissing the sheet clear the flag the tap set,
                    // so the next tap opens the menu again instead of looking for checked members.
                    setting_BottomSelection.setCancelClick(() -> isInEditType=false);
                    setting_BottomSelection.setOnCancelListener(dialog -> isInEditType=false);
                    setting_BottomSelection.show();
                }
                // Runs on every tap after the branch above, before any dialog is answered. Opening
                // the menu puts the screen in edit mode (a cancelled menu, by its Cancel or the back
                // key, and 邀请好友 set it back), and any tap while in edit mode leaves it,
                // so dialog callbacks see the already flipped value.
                isInEditType=!isInEditType;
            }
        });

        smart_legionMemberList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success handler clear the list before adding the
                // fresh page.
                pageNum=1;
                if(curLegion!=null){
                    requestLegionUserList(curLegion.getLegionId());
                }
            }
        });

        smart_legionMemberList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the current pageNum. If the last page came back empty, the
                // same page number is asked for again.
                if(curLegion!=null){
                    requestLegionUserList(curLegion.getLegionId());
                }
            }
        });

        adapter_legion_memberItem.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object o) {
                // The adapter passes the member as the Object; type 0 is the avatar and type 1 the
                // action button. Entries without a positive user id are ignored.
                Entity_Legion_User legion_user=(Entity_Legion_User)o;
                if (legion_user!=null&&legion_user.getUserId()>0){
                    if (type==0){
                        //头像
                        //社团人员
                        BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                        baseIntent_carryData.setUserID(legion_user.getUserId());
                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class,baseIntent_carryData);
                    }else if(type==1){
                        //解除禁言/关注
                        if (legion_user!=null){
                            // A speaking value of 1 is treated as muted, and the button unmutes
                            // with a duration of 0. This goes through the same server-then-IM path
                            // as muting, which also closes this screen afterwards.
                            if (legion_user.getSpeaking() == 1) {
                                List<Long> ids = new ArrayList<>();
                                List<Long> userIds = new ArrayList<>();
                                ids.add(legion_user.getUserLegionId());
                                userIds.add(legion_user.getUserId());
                                requestModifySpeaking(curLegion.getLegionId(), ids, userIds, 0);
                            } else {
                                if(VCApplication.getInstance().isHasLogin()) {
                                    //关注
                                    if (legion_user.getFollow() != 1) {
                                        follow(legion_user.getUserId());
                                    }
                                }else{
                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                    baseIntent_carryData.setLoginType(10);
                                    // Logged-out users are sent to login with login type 10 and
                                    // request code 1010; onResumeData picks up the new user when
                                    // they return.
                                    IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, baseIntent_carryData, 1010);
                                }
                            }
                        }
                    }
                }
                return false;
            }
        });

    }


    @Override
    public void onClick(View v) {

    }


    //登录回调
    @Override
    protected void onResumeData() {
        // Re-read on every resume so later requests use the current login.
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    /**
     * 结束刷新
     * */
    private void clearLoading(){
        // The same callbacks serve pull-to-refresh and load-more, so both indicators are stopped
        // whichever one started the request.
        if(smart_legionMemberList!=null) {
            smart_legionMemberList.finishRefresh();
            smart_legionMemberList.finishLoadMore();
        }
    }

    /**
     * 获取列表信息
     */
    private void requestLegionUserList(Long legionId) {
        Network_FindLegionUserListByLegionId_Request findLegionUserListByLegionId_request = new Network_FindLegionUserListByLegionId_Request();
        findLegionUserListByLegionId_request.setLegionId(legionId);
        findLegionUserListByLegionId_request.setPageNum(pageNum);
        // Pages hold 20 members. The page number is read when the request is built, so a second
        // request sent before the first returns asks for the same page.
        findLegionUserListByLegionId_request.setPageSize(20);
        RequestManager.getInstance().requestListDataByGet(getContext(), findLegionUserListByLegionId_request, Entity_Legion_User.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object o, String netAddress) {
                clearLoading();
                if (jsonModel != null && jsonModel.getData() != null) {
                    // The data is serialised back to JSON with fastjson and parsed as a list of
                    // Entity_Legion_User.
                    List<Entity_Legion_User> more = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Legion_User.class);
                    if (legion_users == null) legion_users = new ArrayList<>();
                    // On page 1 the old members are dropped first. Example: after a refresh, 20
                    // members replace the list and pageNum becomes 2. A later empty page keeps the
                    // list and leaves pageNum at 2.
                    if (pageNum <= 1) legion_users.clear();
                    if (more != null && more.size() > 0) {
                        legion_users.addAll(more);
                        pageNum++;
                    }
                    // The creator id is passed along with the full list on every load.
                    adapter_legion_memberItem.setData(curLegion.getCreateUserId(),legion_users);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object o, String netAddress) {
                // Failure and timeout only stop the indicators; the current list and pageNum are
                // kept.
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                clearLoading();
            }

        }, true, true, true);
    }

    /**
     * 删除成员
     */
    private  void removeLegionUser(List<Entity_Legion_User> goalUser){
        if (goalUser!=null&&goalUser.size()>0){
            List<Long> goalUserId=new ArrayList<>();
            for(Entity_Legion_User user:goalUser){
                // Null entries and ids of zero or below are skipped, and contains keeps each user
                // id once, even if the same member appears twice.
                if (user!=null&&user.getUserId()>0&&!goalUserId.contains(user.getUserId())){
                    goalUserId.add(user.getUserId());
                }
            }
            Network_DeleteLegionUser_Request deleteLegionUser_request = new Network_DeleteLegionUser_Request();
            // The request carries the logged-in user's id next to the legion id and the ids to
            // remove. loginUser comes from initData or onResumeData.
            deleteLegionUser_request.setUserId(loginUser.getUserId());
            deleteLegionUser_request.setLegionId(curLegion.getLegionId());
            deleteLegionUser_request.setUserIdList(goalUserId);
            RequestManager.getInstance().requestComDataByPost(getContext(), deleteLegionUser_request, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
                @Override
                public void onSuccess(Response_JsonModel jsonModel, Object o, String netAddress) {
                    // On success the screen leaves edit mode and reloads from page 1, so the
                    // removed members drop out of the list.
                    ToastUtils.toastShortMsg(getContext(),"移除成功");
                    titleBar_legionMemberList.setRightText("管理", R.color.word_color_272E36, 0);
                    adapter_legion_memberItem.setEditType(false);
                    pageNum=1;
                    requestLegionUserList(curLegion.getLegionId());
                }

                // Failure and timeout leave the adapter in edit mode with the button still showing
                // 确定.
                @Override
                public void onFailure(Response_JsonModel jsonModel, Object o, String netAddress) {

                }

                @Override
                public void onTimeOut() {

                }
            }, true, true);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_legion_memberlist;
    }

    /**
     * 关注好友
     */
    private void follow(final long id) {
        Network_ChangeUserFollowStatus_Request changeUserFollowStatus_Request = new Network_ChangeUserFollowStatus_Request();
        // The member's id goes into setUserId and the logged-in user's id into setFollowUserId.
        // The caller only reaches here after isHasLogin returned true.
        changeUserFollowStatus_Request.setUserId(id);
        changeUserFollowStatus_Request.setFollowUserId(VCApplication.getInstance().getUserEntity().getUserId());
        RequestManager.getInstance().requestComDataByPost(getContext(), changeUserFollowStatus_Request, Response_JsonModel.class ,new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object o, String netAddress) {
                ToastUtils.toastShortMsg(getContext(), "关注成功");
                // Only the adapter's row for this user id is updated; the list is not reloaded.
                adapter_legion_memberItem.changeFollowStatus(id);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object o, String netAddress) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 禁言时长设置
     */
    private void requestModifySpeaking(Long groupID,List<Long> ids, List<Long> userId,int timeSecond) {
        Network_ModifySpeaking modifySpeaking = new Network_ModifySpeaking();
        // Only the user-legion ids go to the server. groupID, the user ids and the duration are
        // held by the callback and used only once the server accepts.
        modifySpeaking.setUserLegionIdList(ids);
        RequestManager.getInstance().requestComDataByPost(getContext(), modifySpeaking, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object o, String netAddress) {
                // The IM step runs only after server success; on failure or timeout no IM call is
                // made.
                muteGroupMember(groupID,userId,timeSecond);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object o, String netAddress) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    /**
     * 禁言
     */
    private void muteGroupMember(Long groupID, List<Long> userId, int timeOut){
        // The legion id is used as the IM group id and each user id as the member id, both as
        // decimal strings. One asynchronous call is made per user, and its result is only logged.
        for (int i=0;i<userId.size();i++){
            V2TIMManager.getGroupManager().muteGroupMember(String.valueOf(groupID), String.valueOf(userId.get(i)), timeOut, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LogManager.i("禁言成功");
                }
                @Override
                public void onError(int code, String desc) {
                    LogManager.i("禁言失败"+code+"desc"+desc);
                }
            });
        }
        // finish() runs right after the calls are started, without waiting for their callbacks. So
        // the screen closes after every mute or unmute that the server accepted, including a
        // single-member unmute.
        finish();
    }
}
