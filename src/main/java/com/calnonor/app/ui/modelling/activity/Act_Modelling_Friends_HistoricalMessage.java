/*
 * Shows the paged message history between the carried role as recipient and a selected friend as
 * sender. The list uses pull-to-refresh and switches to an empty view when no messages are held.
 * initData wires refresh and load-more to network_selectMessageList and asks for page 1. Each
 * success either replaces the held list (page 1) or extends it, and then redraws. A failure or
 * timeout steps the page counter back and only stops the spinners. pageNum is shared by the
 * listeners and the failure path.
 */
package com.calnonor.app.ui.modelling.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_MessageList;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Network_SelectMessageList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_Friends_Historical_Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的 朋友圈 of vc 的 历史消息
 */
public class Act_Modelling_Friends_HistoricalMessage extends Base_Activity implements View.OnClickListener{
    private Entity_SelectFriendList selectFriendList;                           // 选择朋友的信息

    private Entity_AddRole addRole;                                             // 创建的角色信息

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null){
            // Either value may be missing, and the request then leaves out the matching id.
            addRole = carryData.getAddRole();
            selectFriendList = carryData.getSelectFriendList();
        }
    }

    private AppCompatImageView modelling_img_historical_message_back;           // 返回
    private RecyclerView modelling_Friends_HistoricalMessageList;               // 消息列表
    private LinearLayout modelling_Friends_empty;

    private SmartRefreshLayout smart_fragHomepage;
    @Override
    protected void initView() {
        modelling_img_historical_message_back = findViewById(R.id.modelling_img_historical_message_back);
        smart_fragHomepage = findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);                    // 是否在全部加载结束之后滚动内容

        modelling_Friends_empty = findViewById(R.id.modelling_Friends_empty);
        modelling_Friends_HistoricalMessageList = findViewById(R.id.modelling_Friends_HistoricalMessageList);
        // initListener and redrawLiveRoomBannerList both use this adapter, so initView must run
        // before them.
        adapterFriendsHistoricalMessage = new Adapter_Friends_Historical_Message(this);
        modelling_Friends_HistoricalMessageList.setAdapter(adapterFriendsHistoricalMessage);
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    /**
     * The last page requested. It starts at 1, is reset to 1 by refresh, is raised by one on
     * load-more and is lowered again by restorePageNum after a failed load.
     */
    private int pageNum = 1;
    /**
     * 初始化数据
     */
    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and a successful page 1 clears the held rows before
                // adding new ones.
                pageNum = 1;
                network_selectMessageList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is sent. If the request fails or times out,
                // restorePageNum undoes this step.
                pageNum += 1;
                network_selectMessageList(pageNum);
            }
        });
        // The first load uses the current pageNum, which is still 1 here.
        network_selectMessageList(pageNum);                          // 消息记录
    }

    /**
     * 清除刷新状态
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            // Called on success and failure alike, so both spinners end whichever one started the
            // request.
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * 请求失败时回退页码
     */
    private void restorePageNum(int failedPage) {
        // Example: load-more raised pageNum from 3 to 4 and page 4 failed, so pageNum returns to 3
        // and the next load-more asks for 4 again. A failed page 1 never lowers the counter. If a
        // refresh has reset pageNum since, the counter no longer matches and is left alone.
        if (failedPage > 1 && pageNum == failedPage) {
            pageNum = failedPage - 1;
        }
    }


    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        modelling_img_historical_message_back.setOnClickListener(this);

        adapterFriendsHistoricalMessage.setListener(new Adapter_Friends_Historical_Message.itemClickListener() {
            @Override
            public void setListener(Object object, int position) {
                Entity_MessageList messageList = (Entity_MessageList) object;
            }
        });

    }

    /**
     * 朋友的 消息
     */
    private List<Entity_MessageList> messageListList = new ArrayList<>();
    private Adapter_Friends_Historical_Message adapterFriendsHistoricalMessage;

    /**
     * 显示消息列表或空视图
     */
    private void redrawLiveRoomBannerList() {
        // setData receives the held list itself, not a copy made here.
        if (messageListList != null && messageListList.size() > 0) {
            modelling_Friends_empty.setVisibility(View.GONE);
            modelling_Friends_HistoricalMessageList.setVisibility(View.VISIBLE);
            adapterFriendsHistoricalMessage.setData(messageListList);
        } else {
            modelling_Friends_HistoricalMessageList.setVisibility(View.GONE);
            modelling_Friends_empty.setVisibility(View.VISIBLE);
        }
        // Ends the spinners on every success, whether or not any rows came back.
        clearLoadingStatus();
    }

    /**
     * 查询消息历史记录
     */
    private void network_selectMessageList(final int pageNum) {
        // The page size is fixed at 10. The own role id goes in as the receiver and the friend's
        // as the sender, each only when present.
        Network_SelectMessageList request = new Network_SelectMessageList();
        if (addRole != null) {
            LogManager.i("自己的id " + addRole.getAvatarRoleId());
            request.setToAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (selectFriendList != null) {
            LogManager.i("他人的的id " + selectFriendList.getAvatarRoleId());
            request.setFromAvatarRoleId(selectFriendList.getAvatarRoleId());
        }
        request.setPageNum(pageNum);
        request.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_MessageList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String jsonString) {
                // Inside these callbacks pageNum is the final parameter, meaning the page this
                // request asked for, and not the field, which may have changed since.
                List<Entity_MessageList> list = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()),Entity_MessageList.class);
                if (messageListList == null){
                    messageListList = new ArrayList<>();
                }else {
                    // Only a page-1 result clears old rows, and later pages append. An empty page
                    // 1 therefore empties the list and shows the empty view.
                    if (pageNum <= 1 && messageListList!=null && messageListList.size()>0) {
                        messageListList.clear();
                    }
                }
                if (list != null && list.size() > 0){
                    messageListList.addAll(list);
                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String jsonString) {
                // A failure leaves the shown list untouched, steps the page back and ends the spinner.
                restorePageNum(pageNum);
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // A timeout is handled the same way as a failure.
                restorePageNum(pageNum);
                clearLoadingStatus();
            }
        },true,true,true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.modelling_img_historical_message_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_friends_historicalmessage;
    }
}
