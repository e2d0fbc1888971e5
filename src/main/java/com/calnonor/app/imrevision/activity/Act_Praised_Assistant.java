/*
 * Shows the logged-in user's like notifications, covering ai chat video likes (type 20) and selfie
 * likes (type 21), as a paged list with pull-to-refresh and load-more. initView builds the refresh
 * layout, list and adapter, which initData and initListener then use, so initView must run before
 * both. Each page of ten records is gathered in playAssistantsList, and the adapter is handed that
 * list on every redraw. Tapping a row marks it read on the server, then fetches the liked item's
 * detail and opens a video or image viewer. Tapping a head opens a profile or the login screen.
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
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_BePraised;
import com.calnonor.app.datamodel.AvatarAiChatVideoDetailResponse;
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.datamodel.AvatarSelfieDetailResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.imrevision.adapter.Adapter_Praised_Assistant;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiChatVideoDetail;
import com.calnonor.app.networkutils.networkmodel.Network_FindSelfieDetail;
import com.calnonor.app.networkutils.networkmodel.Network_SelectVlog_Like_Request;
import com.calnonor.app.networkutils.networkmodel.Tnps_ModifyLikeAssistantIsRead;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.Act_PlayImge;
import com.calnonor.app.ui.modelling.activity.Act_PlayVideo;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞记录：
 *       ai chat视频点赞(20) 自拍点赞(21)
 */

public class Act_Praised_Assistant extends Base_Activity {

    /**
     * Read once from the application; while it is null no list request is ever sent.
     */
    private Entity_User loginUser;
    private Adapter_Praised_Assistant adapterPraisedAssistant;
    private Entity_AddRole addRole;
    //点赞记录
    private AppCompatImageView img_fragWorks_empty;
    private SmartRefreshLayout smart_SubjectPosts;
    private RecyclerView rec_play_list;
    /**
     * Holds every page loaded so far, in order: a first-page response clears it and later pages
     * append to it.
     */
    private List<Entity_BePraised> playAssistantsList = new ArrayList<>();
    /**
     * Page of the newest list request: refresh resets it to 1, load-more raises it before asking,
     * and an empty or failed later page rolls it back.
     */
    private int pageNum = 1;

    @Override
    protected void getCurrentIntent() {
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_praised_assistant;
    }

    @Override
    protected void initView() {
        findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //点赞记录
        img_fragWorks_empty = findViewById(R.id.img_fragWorks_empty);
        smart_SubjectPosts = findViewById(R.id.refreshLayout);
        //配置刷新头部颜色
        smart_SubjectPosts.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        rec_play_list = findViewById(R.id.rec_play_list);
        //定义布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Act_Praised_Assistant.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rec_play_list.setLayoutManager(linearLayoutManager);
        // initListener sets the click listener on this adapter, so it must exist before
        // initListener runs.
        adapterPraisedAssistant = new Adapter_Praised_Assistant(this);
        rec_play_list.setAdapter(adapterPraisedAssistant);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initData() {

        addRole = SharedPreferenceUtil.getSelectedAddRole();
        //点赞记录
        initJoinData();
    }

    @Override
    protected void initListener() {
        adapterPraisedAssistant.setListener(new Adapter_Praised_Assistant.OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int worksPosition, Object objEntity, Long dynamicId, Long postsId) {
                // objEntity is the tapped row's record; when it is null the tap does nothing at
                // all.
                Entity_BePraised commentAssistant = (Entity_BePraised)objEntity;
                if(commentAssistant != null){
                    // The read mark is sent before the type check, so rows of any type are marked
                    // even when no detail screen opens.
                    pushRecord(commentAssistant);
                    int message_type = commentAssistant.getMessageType();
                    // Type 20 treats dynamicId as the video id and type 21 treats postsId as the
                    // selfie id; other types open nothing, and a null id skips the detail request.
                    switch (message_type){
                        case 20:
                            if(dynamicId!=null){
                                network_findAiChatVideoDetail(dynamicId);
                            }
                            break;
                        case 21:
                            if(postsId!=null){
                                network_findSelfieDetail(postsId);
                            }
                            break;
                    }
                }
                return false;
            }

            @Override
            public boolean onItemHeadSelected(long userId, String nickname, Object objEntity) {
                Entity_BePraised commentAssistant = (Entity_BePraised) objEntity;
                // With a record, that user's profile opens; without one, the login screen opens
                // for a result with login type 11 and request code 1010.
                if (commentAssistant != null) {
                    //点击头像查看个人主页
                    BaseIntent_CarryData cData = new BaseIntent_CarryData();
                    cData.setUserID(userId);
                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, cData);
                } else {
                    //登录
                    BaseIntent_CarryData cData = new BaseIntent_CarryData();
                    cData.setLoginType(11);
                    IntentData.startNewActivityForResult(Act_Praised_Assistant.this, Act_Union_Login.class, cData, 1010);
                }
                return false;
            }
        });
    }

    /**
     * 消息列表 上下拉数据加载
     */
    private void initJoinData() {
        //配置刷新头部颜色
        smart_SubjectPosts.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (loginUser != null) {
                    // Refresh starts over at page 1, and the success handler clears the old rows
                    // for that page.
                    pageNum = 1;
                    redDotList(loginUser.getUserId(), pageNum);
                }

            }
        });
        smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (loginUser != null) {
                    // Raised before the request; if that page comes back empty or fails,
                    // finishListLoading lowers it again so the next load-more asks for the same
                    // page.
                    pageNum++;
                    redDotList(loginUser.getUserId(), pageNum);
                }
            }
        });

        //请求消息列表
        if (loginUser != null) {
            // The first load asks for page 1, the field's starting value.
            redDotList(loginUser.getUserId(), pageNum);
        }
    }

    /**
     * 绘制列表
     */
    private void look_redrawWorksList() {
        if (playAssistantsList == null) {
            // Keeps the adapter from ever being handed a null list.
            playAssistantsList = new ArrayList<>();
        }
        // An empty list shows the placeholder image. The adapter is given the list either way,
        // so rows from an earlier load do not stay visible.
        if (playAssistantsList != null && playAssistantsList.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
        }
        adapterPraisedAssistant.setDatas(playAssistantsList);
    }

    /**
     * Ends both refresh indicators after an empty or failed response and undoes the page advance
     * that load-more made for it.
     */
    private void finishListLoading(int sentPageNum) {
        // Only pages after the first roll back, and only if pageNum was not changed meanwhile:
        // sent page 3 with pageNum 3 sets pageNum to 2, while a refresh that already reset pageNum
        // to 1 is left alone.
        if (sentPageNum > 1 && pageNum == sentPageNum) {
            pageNum = sentPageNum - 1;
        }
        smart_SubjectPosts.finishRefresh();
        smart_SubjectPosts.finishLoadMore();
    }

    //点赞消息列表
    private void redDotList(long userId, int pageNum) {
        Network_SelectVlog_Like_Request httpRequest = new Network_SelectVlog_Like_Request();
        httpRequest.setPageNum(pageNum);
        // Ten records per page; the userId argument is not placed in the request.
        httpRequest.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(this, httpRequest, Entity_BePraised.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object objEntity, String type) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    // The response data is serialised back to JSON and parsed as a list of
                    // Entity_BePraised records.
                    List<Entity_BePraised> records = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_BePraised.class);
                    if (playAssistantsList == null) {
                        playAssistantsList = new ArrayList<>();
                    } else {
                        // Clears only for a first-page response, so a refresh replaces the old
                        // rows instead of appending to them; an empty first page therefore leaves
                        // the list empty and the placeholder shows.
                        if (pageNum <= 1 && playAssistantsList.size() > 0) {
                            playAssistantsList.clear();
                        }
                    }
                    // A non-empty page is appended and both indicators close without touching
                    // pageNum.
                    if (records != null && records.size() > 0) {
                        playAssistantsList.addAll(records);
                        smart_SubjectPosts.finishRefresh();
                        smart_SubjectPosts.finishLoadMore();
                    } else {
                        //无数据
                        finishListLoading(pageNum);
                    }
                    look_redrawWorksList();
                } else {
                    // Missing data leaves the rows and placeholder as they were; only pageNum and
                    // the indicators are restored.
                    finishListLoading(pageNum);
                }
            }

            @Override
            public void onFailure(Response_JsonModel resultT, Object obj, String type) {
                finishListLoading(pageNum);
            }

            @Override
            public void onTimeOut() {
                finishListLoading(pageNum);
            }
        }, true, true, true);
    }
    //立即请求修改状态
    private void pushRecord(Entity_BePraised commentAssistant) {
        Tnps_ModifyLikeAssistantIsRead subRequest = new Tnps_ModifyLikeAssistantIsRead();
        subRequest.setTnpsPushRecordNewestId(commentAssistant.getTnpsPushRecordNewestId());
        RequestManager.getInstance().requestComDataByPost(this, subRequest, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String s) {
                commentAssistant.getMessageType();
                // The row shows as read only after the server accepts the change, and the whole
                // list is redrawn for it; on failure or timeout it stays unread with no retry.
                commentAssistant.setIsRead(1);
                adapterPraisedAssistant.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //跳转到chatVideo
    private void network_findAiChatVideoDetail(Long dynamicId) {
        Network_FindAiChatVideoDetail httpRequest = new Network_FindAiChatVideoDetail();
        if(dynamicId!=null){
            httpRequest.setAvatarAiChatVideoId(dynamicId);
        }
        RequestManager.getInstance().requestComDataByGet(this, httpRequest, AvatarAiChatVideoDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel resultT, Object obj, String responseJson) {
                AvatarAiChatVideoDetailResponse response = (AvatarAiChatVideoDetailResponse)obj;
                if(response!=null){
                    //跳转页面
                    AvatarFindDataResponse findData = new AvatarFindDataResponse();
                    findData.setDataType(2);
                    findData.setAvatarAiChatVideoId(dynamicId);

                    BaseIntent_CarryData cData = new BaseIntent_CarryData();
                    cData.setAvatarFindDataResponse(findData);
                    cData.setAvatarAiChatVideoDetailResponse(response);
                    // The detail's isFind value travels in the position slot of the carried data.
                    cData.setPosition(response.getIsFind());
                    IntentData.startNewActivity(Act_Praised_Assistant.this, Act_PlayVideo.class, cData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel resultT, Object obj, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
    //跳转到自拍详情
    private void network_findSelfieDetail(Long dynamicId) {
        Network_FindSelfieDetail httpRequest = new Network_FindSelfieDetail();
        if(dynamicId!=null){
            httpRequest.setAvatarSelfieId(dynamicId);
        }
        RequestManager.getInstance().requestComDataByGet(this, httpRequest, AvatarSelfieDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel resultT, Object obj, String responseJson) {
                AvatarSelfieDetailResponse response = (AvatarSelfieDetailResponse) obj;
                // A null detail opens nothing, and failures and timeouts are ignored here as well.
                if (response != null) {
                    //跳转页面
                    BaseIntent_CarryData cData = new BaseIntent_CarryData();
                    AvatarFindDataResponse findData = new AvatarFindDataResponse();
                    findData.setAvatarAiChatVideoId(dynamicId);
                    int selfieType = response.getSelfieType();
                    // Selfie type 1 gets data type 5 and has its screenshot URL copied over
                    // selfieUrl, so the image viewer is handed the screenshot; any other type gets
                    // data type 6 and keeps its own URL.
                    if(selfieType == 1) {
                        findData.setDataType(5);
                        response.setSelfieUrl(response.getScreenshotUrl());
                    }else {
                        findData.setDataType(6);
                    }
                    cData.setAvatarFindDataResponse(findData);
                    cData.setAvatarSelfieDetailResponse(response);
                    cData.setPosition(response.getIsFind());
                    // The event id is always sent as 0 from this screen.
                    cData.setEventId(0L);
                    IntentData.startNewActivity(Act_Praised_Assistant.this, Act_PlayImge.class, cData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel resultT, Object obj, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
}
