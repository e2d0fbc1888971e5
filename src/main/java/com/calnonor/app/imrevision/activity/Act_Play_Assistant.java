/*
 * Shows the signed-in user's assistant messages as a paged list, ten per request, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. The pageNum field holds the last page
 * asked for: refresh sets it to 1, load-more adds 1, and a failed or timed-out load-more steps it
 * back so the same page is asked again. Successful responses replace the rows for page 1 and
 * append them for later pages, then redraw the adapter and the empty-state image. Tapping a
 * message first reports it through a POST, and only once that succeeds are some message types
 * opened on a user's home page and the message marked read.
 */
package com.calnonor.app.imrevision.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Comment_Assistant;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.imrevision.adapter.Adapter_Play_Assistant;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_Tnps_PushRecord_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Vlog_RedDotList_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 助手消息列表
 * */
public class Act_Play_Assistant extends Base_Activity {
    /**
     * Made visible only while playAssistantsList is empty, in look_redrawWorksList.
     */
    private AppCompatImageView img_fragWorks_empty;
    private SmartRefreshLayout smart_SubjectPosts;//刷新功能
    private RecyclerView rec_play_list;//列表
    private Adapter_Play_Assistant adapterPlayAssistant;//适配器

    /**
     * Read from the application singleton in getCurrentIntent; while it is null no page is
     * requested, neither on entry nor on refresh or load-more.
     */
    private Entity_User loginUser;
    /**
     * Backing list for the adapter: page-1 results replace its rows and later pages append, and
     * look_redrawWorksList hands it to the adapter after each change.
     */
    private List<Entity_Comment_Assistant> playAssistantsList = new ArrayList<>();
    /**
     * 1-based page last requested; it changes before a request is sent and is restored by the
     * failure callbacks when a load-more fails.
     */
    private int pageNum = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.act_play_assistant;
    }

    @Override
    protected void getCurrentIntent() {
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void initView() {
        //返回按钮
        View goBack = findViewById(R.id.goBack);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //空数据提示
        img_fragWorks_empty = findViewById(R.id.img_fragWorks_empty);
        //刷新控件
        smart_SubjectPosts = findViewById(R.id.refreshLayout);
        //设置刷新控件主题色
        smart_SubjectPosts.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        //列表控件
        rec_play_list = findViewById(R.id.rec_play_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rec_play_list.setLayoutManager(linearLayoutManager);
        adapterPlayAssistant = new Adapter_Play_Assistant(this);
        rec_play_list.setAdapter(adapterPlayAssistant);
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    @Override
    protected void initListener() {
        // Each tapped item arrives as obj and must be an Entity_Comment_Assistant or the cast
        // throws ClassCastException; null items are ignored.
        adapterPlayAssistant.setListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int executionType, Object obj) {
                final Entity_Comment_Assistant commentAssistant = (Entity_Comment_Assistant) obj;
                if (commentAssistant != null) {
                    pushRecord(commentAssistant);
                }
                return false;
            }
        });
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * 刷新控件内部数据
     * */
    private void initJoinData() {
        //设置下拉刷新
        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (loginUser != null) {
                    // Refresh restarts from page 1, and the old rows are cleared only when page-1
                    // data arrives, so they stay on screen during the request.
                    pageNum = 1;
                    redDotList(loginUser.getUserId(), pageNum);
                }
            }
        });
        //设置加载更多
        smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (loginUser != null) {
                    // The field moves ahead before the request; if that request fails or times
                    // out, the callbacks step it back so the next load-more asks for the same
                    // page.
                    pageNum = pageNum + 1;
                    redDotList(loginUser.getUserId(), pageNum);
                }
            }
        });

        //第一次进页面获取数据
        if (loginUser != null) {
            // The first load uses the field's initial value, 1.
            redDotList(loginUser.getUserId(), pageNum);
        }
    }

    /**
     * 显示数据
     */
    private void look_redrawWorksList() {
        // The null branch only replaces a missing list; the size test then picks the empty image,
        // and the adapter always receives the current list, even when it is empty.
        if (playAssistantsList == null) {
            playAssistantsList = new ArrayList<>();
        }
        if (playAssistantsList != null && playAssistantsList.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
        }
        adapterPlayAssistant.setDatas(playAssistantsList);
    }

    /**
     * 构建网络请求数据
     */
    private void redDotList(long userId, int pageNum) {
        Network_Vlog_RedDotList_Request redDotListRequest = new Network_Vlog_RedDotList_Request();
        redDotListRequest.setPageNum(pageNum);
        // Page size is fixed at 10, and the page comes from the argument rather than the field.
        redDotListRequest.setPageSize(10);
        redDotListRequest.setUserId(userId);
        // The callbacks capture the pageNum argument, which shadows the field; comparing the two
        // tells whether this request is still the latest one.
        RequestManager.getInstance().requestListDataByGet(this, redDotListRequest, Entity_Comment_Assistant.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Leaves the list untouched when the response carries no data, but stops the
                // refresh and load-more indicators.
                if (responseJsonModel == null || responseJsonModel.getData() == null) {
                    smart_SubjectPosts.finishRefresh();
                    smart_SubjectPosts.finishLoadMore();
                    return;
                }
                // Round-trips the untyped data through JSON text with fastjson so it comes back as
                // a typed Entity_Comment_Assistant list.
                List<Entity_Comment_Assistant> commentAssistantList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Comment_Assistant.class);
                if (playAssistantsList == null) {
                    playAssistantsList = new ArrayList<>();
                } else {
                    // pageNum here is the request's own page, so only a page-1 answer clears the
                    // rows; a later page appends, for example page 2 with 10 rows grows the list
                    // from 10 to 20.
                    if (pageNum <= 1) {//刷新去掉之前数据
                        if (playAssistantsList.size() > 0) {
                            playAssistantsList.clear();
                        }
                    }
                }
                // The same callback serves refresh and load-more, so both indicators are stopped
                // whether or not the page had rows.
                if (commentAssistantList != null && commentAssistantList.size() > 0) {
                    playAssistantsList.addAll(commentAssistantList);
                    smart_SubjectPosts.finishRefresh();//加载完成
                    smart_SubjectPosts.finishLoadMore();
                } else {
                    smart_SubjectPosts.finishRefresh();//加载完成
                    smart_SubjectPosts.finishLoadMore();
                }

                // The redraw runs even for an empty page, so a refresh that returns no rows shows
                // the empty image.
                look_redrawWorksList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                smart_SubjectPosts.finishRefresh();
                smart_SubjectPosts.finishLoadMore();
                // Rolls back only if no newer request has moved the field. With the field at 3, a
                // failed page-3 request sets it to 2 and the next load-more asks for 3 again. If a
                // refresh has since reset the field to 1, the stale failure leaves it alone. Page
                // 1 is never rolled back.
                if (pageNum > 1 && Act_Play_Assistant.this.pageNum == pageNum) {
                    Act_Play_Assistant.this.pageNum = pageNum - 1;
                }
            }

            @Override
            public void onTimeOut() {
                smart_SubjectPosts.finishRefresh();
                smart_SubjectPosts.finishLoadMore();
                // Same rollback as onFailure, for a request that timed out.
                if (pageNum > 1 && Act_Play_Assistant.this.pageNum == pageNum) {
                    Act_Play_Assistant.this.pageNum = pageNum - 1;
                }
            }
        }, true, true, true);
    }

    //推送上报
    private void pushRecord(final Entity_Comment_Assistant commentAssistant) {
        Network_Tnps_PushRecord_Request pushRequest = new Network_Tnps_PushRecord_Request();
        // Reports which push record was opened, together with its message type.
        pushRequest.setTnpsPushRecordId(commentAssistant.getTnpsPushRecordId());
        pushRequest.setType(commentAssistant.getMessageType());
        RequestManager.getInstance().requestComDataByPost(this, pushRequest, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            // Navigation and the read mark wait for this success; on failure or timeout nothing
            // happens and the item keeps its read state.
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                //点击后跳转到相关页面
                if (commentAssistant != null) {
                    // Types 6, 31 and 17 open the home page for the message's user ID; type 7 and
                    // any other type only get the read mark below.
                    if (commentAssistant.getMessageType() == 6) {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setUserID(commentAssistant.getUserId());
                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, carryData);
                    } else if (commentAssistant.getMessageType() == 7) {

                    } else if (commentAssistant.getMessageType() == 31) {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setUserID(commentAssistant.getUserId());
                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, carryData);
                    } else if (commentAssistant.getMessageType() == 17) {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setUserID(commentAssistant.getUserId());
                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, carryData);
                    }

                    // The read flag is set on the entity passed to the listener and shown by a
                    // full adapter redraw, with no refetch from the server.
                    if (commentAssistant.getIsRead() != 1) {
                        commentAssistant.setIsRead(1);
                        adapterPlayAssistant.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);


    }

    //查看是否有人设屋
    private void network_findMyAvatarHouse(long myId, final Entity_SelectFriendList selectFriendList) {
        Network_FindMyAvatarHouse avatarHouse = new Network_FindMyAvatarHouse();
        avatarHouse.setAvatarRoleId(myId);
        RequestManager.getInstance().requestComDataByGet(this, avatarHouse, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_AvatarHouse avatarHouse = (Entity_AvatarHouse) responseSupport;
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
