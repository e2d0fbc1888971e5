/*
 * Shows the logged-in user's comment messages in a pull-to-refresh list. Pages of ten are loaded
 * by redDotList into playAssistantsList, and look_redrawWorksList hands that list to the adapter.
 * The user is read in getCurrentIntent, and initData attaches the refresh and load-more handlers
 * and then requests page 1, but only if loginUser is already set. pageNum is shared by the
 * refresh, load-more, delete and failure paths, which reset, advance or roll it back. Tapping a
 * row marks the message read and then opens a screen chosen by its message type, tapping an avatar
 * opens a profile or the login screen, and the delete action asks for confirmation before deleting
 * and reloading from page 1.
 */
package com.calnonor.app.imrevision.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Comment_Assistant;
import com.calnonor.app.datamodel.AvatarAiChatVideoDetailResponse;
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.datamodel.AvatarSelfieDetailResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.imrevision.adapter.Adapter_Comment_Assistant;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_DelComment;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiChatVideoDetail;
import com.calnonor.app.networkutils.networkmodel.Network_FindSelfieDetail;
import com.calnonor.app.networkutils.networkmodel.Network_SelectVlog_CommentrRed_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Tnps_PushRecord_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.homedrama.activity.Act_Home_Script_Details;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_PlayImge;
import com.calnonor.app.ui.modelling.activity.Act_PlayVideo;
import com.calnonor.app.ui.modelling.activity.Act_Sub_World_RoleDetails;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_Comment_Assistant extends Base_Activity {
    /**
     * Created in initView and used by initListener and every redraw, so initView has to run before
     * either of them.
     */
    private Adapter_Comment_Assistant adapterCommentAssistant;
    /**
     * Placeholder image shown by look_redrawWorksList whenever the loaded list is null or empty.
     */
    private AppCompatImageView img_fragWorks_empty;
    /**
     * Read once in getCurrentIntent. While it is null, refresh and load-more do nothing and no
     * page is ever requested.
     */
    private Entity_User loginUser;
    /**
     * Holds all loaded pages in order. redDotList clears it for page 1 and appends each later
     * page, and the list is passed to the adapter after each successful load.
     */
    private List<Entity_Comment_Assistant> playAssistantsList = new ArrayList();
    /**
     * Page last requested, starting at 1. Refresh and deletion reset it to 1, load-more raises it
     * before its request, and finishListRequestFailed lowers it again when that request fails.
     */
    private int pageNum = 1;
    private RecyclerView rec_play_list;
    private SmartRefreshLayout smart_SubjectPosts;

    @Override
    protected void onResumeData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment_assistant;
    }

    @Override
    protected void getCurrentIntent() {
        // The user comes from the application object rather than from the intent.
        this.loginUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void initView() {
        // The back control simply finishes this screen.
        findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_Comment_Assistant.this.finish();
            }
        });
        this.img_fragWorks_empty = (AppCompatImageView) findViewById(R.id.img_fragWorks_empty);
        // The refresh layout is kept in smart_SubjectPosts so that the request callbacks can end
        // its refresh and load-more animations.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        this.smart_SubjectPosts = smartRefreshLayout;
        smartRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        this.rec_play_list = (RecyclerView) findViewById(R.id.rec_play_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.rec_play_list.setLayoutManager(linearLayoutManager);
        // The adapter is attached before any data arrives, and look_redrawWorksList fills it later
        // with setDatas.
        Adapter_Comment_Assistant adapter_Comment_Assistant = new Adapter_Comment_Assistant(this);
        this.adapterCommentAssistant = adapter_Comment_Assistant;
        this.rec_play_list.setAdapter(adapter_Comment_Assistant);
    }

    @Override
    protected void initData() {
        // Besides starting the first load, initJoinData is where the refresh and load-more
        // listeners are attached, so initListener only handles the adapter's callbacks.
        initJoinData();
    }

    @Override
    protected void initListener() {
        // The adapter's delete callback passes the row position and its item, and deletion waits
        // for the user to confirm in the dialog.
        this.adapterCommentAssistant.setOnremoveListnner(new Adapter_Comment_Assistant.OnremoveListnner() {
            @Override
            public final void ondelect(int i, Object obj) {
                Act_Comment_Assistant.this.showDeleteConfirm(i, obj);
            }
        });
        // A row tap only works for an Entity_Comment_Assistant item, and a null item is ignored.
        this.adapterCommentAssistant.setListener(new Adapter_Comment_Assistant.OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                Entity_Comment_Assistant entity_Comment_Assistant = (Entity_Comment_Assistant) obj;
                if (entity_Comment_Assistant != null) {
                    // Navigation is not started here. pushRecord first marks the message read and
                    // opens the target screen only after that request succeeds.
                    Act_Comment_Assistant.this.pushRecord(entity_Comment_Assistant);
                }
                return false;
            }

            @Override
            public boolean onItemHeadSelected(long userID) {
                // A logged-in user goes to the tapped user's home page. Otherwise the login screen
                // is started for a result with request code 1010 and login type 11.
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    intent_carryData.setUserID(userID);
                    IntentData.startNewActivity(Act_Comment_Assistant.this.getContext(), Act_Personal_HomePage.class, intent_carryData);
                } else {
                    BaseIntent_CarryData baseIntent_carryData2 = new BaseIntent_CarryData();
                    baseIntent_carryData2.setLoginType(11);
                    IntentData.startNewActivityForResult(Act_Comment_Assistant.this, Act_Union_Login.class, baseIntent_carryData2, 1010);
                }
                return false;
            }
        });
    }

    private void showDeleteConfirm(final int position, final Object obj) {
        // Only the left action of the dialog does anything: it deletes the message at this
        // position. The right action does nothing here.
        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "确认删除这条评论吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doLeftJob() {
                // A null item skips the deletion silently.
                Entity_Comment_Assistant commentAssistantPlay = (Entity_Comment_Assistant) obj;
                if (commentAssistantPlay != null) {
                    Act_Comment_Assistant.this.network_delComment(commentAssistantPlay, position);
                }
            }

            @Override
            public void doRightJob() {
            }
        }).show();
    }

    private void initJoinData() {
        // Pull-down refresh and pull-up load-more both go through redDotList with type 0.
        this.smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                Act_Comment_Assistant.this.onRefreshList(refreshLayout);
            }
        });
        this.smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                Act_Comment_Assistant.this.onLoadMoreList(refreshLayout);
            }
        });
        Entity_User entity_user = this.loginUser;
        if (entity_user != null) {
            // The first load uses pageNum, which is still 1 at this point, so it fills the list
            // from empty.
            redDotList(entity_user.getUserId(), this.pageNum, 0);
        }
    }

    private void onRefreshList(RefreshLayout refreshlayout) {
        if (this.loginUser != null) {
            // Resetting to 1 makes redDotList clear the old rows before it adds the first page.
            this.pageNum = 1;
            redDotList(this.loginUser.getUserId(), this.pageNum, 0);
        }
    }

    private void onLoadMoreList(RefreshLayout refreshlayout) {
        if (this.loginUser != null) {
            // The page is advanced before the request. If that page fails, finishListRequestFailed
            // moves it back, so a failed page 3 leaves pageNum at 2 and the next load-more asks
            // for page 3 again.
            this.pageNum++;
            redDotList(this.loginUser.getUserId(), this.pageNum, 0);
        }
    }

    // The adapter is always given the list, and an empty list also shows the placeholder image.
    private void look_redrawWorksList() {
        List<Entity_Comment_Assistant> list = this.playAssistantsList;
        if (list == null || list.size() <= 0) {
            this.img_fragWorks_empty.setVisibility(View.VISIBLE);
        } else {
            this.img_fragWorks_empty.setVisibility(View.GONE);
        }
        this.adapterCommentAssistant.setDatas(this.playAssistantsList);
    }

    /**
     * Loads one page of 10 comment messages. A pageNum of 1 or less replaces the list and higher
     * pages append to it, so pageNum 3 adds items 21 to 30. The type is passed on unchanged to
     * finishListRequestFailed.
     */
    private void redDotList(long userId, final int pageNum, final int type) {
        Network_SelectVlog_CommentrRed_Request commentAssistantRequest = new Network_SelectVlog_CommentrRed_Request();
        commentAssistantRequest.setUserId(userId);
        commentAssistantRequest.setPageNum(pageNum);
        commentAssistantRequest.setPageSize(10);
        // The trailing true flags are the same as those used by the other list and post requests
        // in this class.
        RequestManager.getInstance().requestListDataByGet(this, commentAssistantRequest, Entity_Comment_Assistant.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_JsonModel, Object responseSupport, String json) {
                // When the response or its data is null the list is left as it is, and the
                // refresh animations end as after a failed request.
                if (response_JsonModel != null && response_JsonModel.getData() != null) {
                    // The data is written back to JSON and parsed again as a list, which turns
                    // whatever object RequestManager returned into typed Entity_Comment_Assistant
                    // items.
                    List<Entity_Comment_Assistant> commentAssistantPlays = JSON.parseArray(JSON.toJSONString(response_JsonModel.getData()), Entity_Comment_Assistant.class);
                    // A null list is recreated. Otherwise page 1 clears the existing rows first,
                    // which is how a refresh or a post-deletion reload replaces the list instead
                    // of adding duplicates.
                    if (Act_Comment_Assistant.this.playAssistantsList == null) {
                        Act_Comment_Assistant.this.playAssistantsList = new ArrayList();
                    } else if (pageNum <= 1 && Act_Comment_Assistant.this.playAssistantsList.size() > 0) {
                        Act_Comment_Assistant.this.playAssistantsList.clear();
                    }
                    // An empty page adds nothing. For page 1 the list was already cleared, so the
                    // redraw below shows the placeholder image.
                    if (commentAssistantPlays == null || commentAssistantPlays.size() <= 0) {
                        Act_Comment_Assistant.this.smart_SubjectPosts.finishRefresh();
                        Act_Comment_Assistant.this.smart_SubjectPosts.finishLoadMore();
                    } else {
                        Act_Comment_Assistant.this.playAssistantsList.addAll(commentAssistantPlays);
                        Act_Comment_Assistant.this.smart_SubjectPosts.finishRefresh();
                        Act_Comment_Assistant.this.smart_SubjectPosts.finishLoadMore();
                    }
                    // The redraw runs for empty and non-empty pages alike, so the empty image
                    // always matches the list.
                    Act_Comment_Assistant.this.look_redrawWorksList();
                } else {
                    Act_Comment_Assistant.this.finishListRequestFailed(pageNum, type);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_JsonModel, Object responseSupport, String json) {
                Act_Comment_Assistant.this.finishListRequestFailed(pageNum, type);
            }

            @Override
            public void onTimeOut() {
                Act_Comment_Assistant.this.finishListRequestFailed(pageNum, type);
            }
        }, true, true, true);
    }

    /**
     * Ends both animations for any failure, so the spinner never stays on. The page rollback that
     * follows applies only in specific cases.
     */
    private void finishListRequestFailed(int requestedPage, int type) {
        this.smart_SubjectPosts.finishRefresh();
        this.smart_SubjectPosts.finishLoadMore();
        // Type 0 marks a refresh or load-more request. The deletion reload uses type 1 on page 1
        // and is never rolled back. The pageNum check skips the rollback when a refresh reset
        // pageNum while this request was pending: if page 4 fails after a refresh, pageNum is 1,
        // not 4, and stays 1.
        if (type == 0 && requestedPage > 1 && this.pageNum == requestedPage) {
            this.pageNum = requestedPage - 1;
        }
    }

    // Marks the message as read, then opens the page that matches its message type
    private void pushRecord(final Entity_Comment_Assistant commentAssistant) {
        Network_Tnps_PushRecord_Request fabulousRequest = new Network_Tnps_PushRecord_Request();
        // The read-mark request is identified by the message's push record id together with its
        // message type.
        fabulousRequest.setTnpsPushRecordId(commentAssistant.getTnpsPushRecordId());
        fabulousRequest.setType(commentAssistant.getMessageType());
        // On failure or timeout nothing opens and the row stays unread, because all of the
        // navigation is inside onSuccess.
        RequestManager.getInstance().requestComDataByPost(this, fabulousRequest, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_JsonModel, Object responseSupport, String json) {
                // Message type 8 builds a role-details target from the message's user, cover, role
                // name, role head image and world id, and fills each of those only when it is
                // present.
                if (commentAssistant.getMessageType() == 8) {
                    Entity_AddRole selectRole = SharedPreferenceUtil.getSelectedAddRole();
                    Entity_Sub_WorldAllUserList subWorldAllUserList = new Entity_Sub_WorldAllUserList();
                    if (commentAssistant.getUserId() > 0) {
                        subWorldAllUserList.setUserId(commentAssistant.getUserId());
                    }
                    if (StringUtil.isNotBlank(commentAssistant.getCover())) {
                        subWorldAllUserList.setStandUrl(commentAssistant.getCover());
                    }
                    if (StringUtil.isNotBlank(commentAssistant.getAvatarRoleName())) {
                        subWorldAllUserList.setRoleName(commentAssistant.getAvatarRoleName());
                        subWorldAllUserList.setRoleHeadImg(commentAssistant.getRoleHeadUrl());
                    }
                    // The role id is read from shared preferences, not from the message.
                    subWorldAllUserList.setAvatarRoleId(SharedPreferenceUtil.getLong("avatarRoleId"));
                    if (commentAssistant.getAvatarWorldId() != null) {
                        subWorldAllUserList.setAvatarWorldId(commentAssistant.getAvatarWorldId());
                    }
                    // The world user id is set from the message's user id even when that id is not
                    // positive, unlike setUserId above.
                    subWorldAllUserList.setAvatarWorldUserId(commentAssistant.getUserId());
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    // The saved selected role is attached only if one exists. Otherwise the
                    // details screen gets no role.
                    if (selectRole != null) {
                        intent_carryData.setAddRole(selectRole);
                    }
                    intent_carryData.setSubWorldAllUserList(subWorldAllUserList);
                    intent_carryData.setWorksType(1);
                    intent_carryData.setModellingType(1);
                    IntentData.startNewActivity(Act_Comment_Assistant.this.getContext(), Act_Sub_World_RoleDetails.class, intent_carryData);
                } else if (commentAssistant.getMessageType() == 22) {
                    // Message type 22 needs a detail request before the video player can open, so
                    // navigation continues in network_findAiChatVideoDetail.
                    Act_Comment_Assistant.this.network_findAiChatVideoDetail(commentAssistant.getAvatarAiChatVideoId());
                } else if (commentAssistant.getMessageType() == 23) {
                    // Message type 23 also fetches its detail first, and passes 1 as the posts
                    // type for the image screen.
                    Act_Comment_Assistant.this.network_findSelfieDetail(commentAssistant, 1);
                } else if (commentAssistant.getMessageType() == 29) {
                    BaseIntent_CarryData intent_carryData2 = new BaseIntent_CarryData();
                    // Message type 29 opens script details with this message's script id and inlet
                    // mark 1.
                    intent_carryData2.setScriptId(commentAssistant.getAvatarScriptId());
                    intent_carryData2.setInletMark(1);
                    IntentData.startNewActivity(Act_Comment_Assistant.this.getContext(), Act_Home_Script_Details.class, intent_carryData2);
                } else if (commentAssistant.getMessageType() == 30) {
                    BaseIntent_CarryData intent_carryData3 = new BaseIntent_CarryData();
                    Entity_SelectFriendList entity_selectFriendList = new Entity_SelectFriendList();
                    // Without a positive role id a toast is shown, and the return also skips the
                    // read marking below, so the row keeps its unread look.
                    if (commentAssistant.getAvatarRoleId() <= 0) {
                        ToastUtil.toastLongMessage("您还没有创建VC");
                        return;
                    }
                    entity_selectFriendList.setAvatarRoleId(commentAssistant.getAvatarRoleId());
                    entity_selectFriendList.setUserId(commentAssistant.getUserId());
                    intent_carryData3.setSelectFriendList(entity_selectFriendList);
                    IntentData.startNewActivity(Act_Comment_Assistant.this, Act_Friends_Modelling_Home.class, intent_carryData3);
                }
                // Types with no branch here are marked read as well. The flag is changed only on
                // the local item, and the whole adapter is redrawn to show it.
                commentAssistant.setIsRead(1);
                Act_Comment_Assistant.this.adapterCommentAssistant.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel response_JsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    private void network_delComment(Entity_Comment_Assistant comment, int position) {
        Network_DelComment commentList = new Network_DelComment();
        // The deletion is identified by push record id and message type, the same pair used for
        // the read-mark request.
        commentList.setTnpsPushRecordId(comment.getTnpsPushRecordId());
        commentList.setType(comment.getMessageType());
        RequestManager.getInstance().requestComDataByPost(this, commentList, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_JsonModel, Object responseSupport, String json) {
                // The reload starts again from page 1 with type 1, so the list is replaced and the
                // adapter receives it even when the deletion left it empty. loginUser is non-null here
                // because rows only come from redDotList, which runs only with a logged-in user.
                Act_Comment_Assistant.this.pageNum = 1;
                // The reload goes through redDotList, so its failure path uses type 1 and never
                // changes pageNum.
                Act_Comment_Assistant.this.redDotList(Act_Comment_Assistant.this.loginUser.getUserId(), Act_Comment_Assistant.this.pageNum, 1);
                // The success toast is shown as soon as the reload is sent, before the new list
                // arrives. Failure and timeout show nothing.
                ToastUtil.toastLongMessage("删除成功");
            }

            @Override
            public void onFailure(Response_JsonModel response_JsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * Fetches the video's detail and opens the player with that detail plus a find-data object
     * holding only the video id. A null detail opens nothing.
     */
    private void network_findAiChatVideoDetail(final long avatarAiChatVideoId) {
        Network_FindAiChatVideoDetail findAiChatVideoDetail = new Network_FindAiChatVideoDetail();
        findAiChatVideoDetail.setAvatarAiChatVideoId(avatarAiChatVideoId);
        RequestManager.getInstance().requestComDataByGet(this, findAiChatVideoDetail, AvatarAiChatVideoDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_JsonModel, Object responseSupport, String json) {
                AvatarAiChatVideoDetailResponse aAvatarAiChatVideoDetailResponse = (AvatarAiChatVideoDetailResponse) responseSupport;
                if (aAvatarAiChatVideoDetailResponse != null) {
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    AvatarFindDataResponse avatarFindDataResponse = new AvatarFindDataResponse();
                    avatarFindDataResponse.setAvatarAiChatVideoId(avatarAiChatVideoId);
                    intent_carryData.setAvatarFindDataResponse(avatarFindDataResponse);
                    intent_carryData.setAvatarAiChatVideoDetailResponse(aAvatarAiChatVideoDetailResponse);
                    IntentData.startNewActivity(Act_Comment_Assistant.this, Act_PlayVideo.class, intent_carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_JsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * videoType is passed on as the posts type of the image screen, and pushRecord passes 1.
     */
    private void network_findSelfieDetail(final Entity_Comment_Assistant commentAssistantPlay, final int videoType) {
        Network_FindSelfieDetail findSelfieDetail = new Network_FindSelfieDetail();
        // With a null message the request is sent without a selfie id.
        if (commentAssistantPlay != null) {
            findSelfieDetail.setAvatarSelfieId(commentAssistantPlay.getAvatarSelfieId());
        }
        RequestManager.getInstance().requestComDataByGet(this, findSelfieDetail, AvatarSelfieDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_JsonModel, Object responseSupport, String json) {
                AvatarSelfieDetailResponse selfieDetailResponse = (AvatarSelfieDetailResponse) responseSupport;
                if (selfieDetailResponse != null) {
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    // For selfie type 1 the image shown is switched to the message's screenshot
                    // URL. Other types keep the URL from the response.
                    if (selfieDetailResponse.getSelfieType().intValue() == 1) {
                        selfieDetailResponse.setSelfieUrl(commentAssistantPlay.getScreenshotUrl());
                    }
                    intent_carryData.setAvatarSelfieDetailResponse(selfieDetailResponse);
                    intent_carryData.setPostsType(videoType);
                    // The image screen opens only when the response was parsed into a detail
                    // object. Failure and timeout do nothing.
                    IntentData.startNewActivity(Act_Comment_Assistant.this, Act_PlayImge.class, intent_carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_JsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
}
