/*
 * Shows the signed-in user's fans in a paged, searchable list and lets the user tick fans to
 * invite into a room. Invitation_Friends_FonsId must be called first to supply the context, the
 * room details and the callback. initData builds the adapter and loads page 1, and initListener
 * relies on that adapter already existing. Pages of up to 50 fans come from RequestManager.
 * Pull-to-refresh and search restart at page 1, while load-more asks for the next page. Ticks are
 * kept in myIdList, reapplied to every page that arrives, and the whole list goes to the callback
 * after each tap.
 */
package com.calnonor.app.ui.modelling.fragment.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.calnonor.app.apptwo.entitys.Entity_My_Follow;
import com.calnonor.app.datamodel.Entity_PiaRoom_Invitation;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectFansList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.piascript.adapter.Adapter_Invitation_My_Fons;
import com.calnonor.app.ui.piascript.callback.InvitationListCallback;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请粉丝列表
 */
public class Fragment_Invitation_Modelling_Friends_Fons extends Base_Fragment {

    //上下文
    private Context mContext;
    //刷新层
    private SmartRefreshLayout swipeRefreshLayout;
    //数据为空时的提示图片
    private AppCompatImageView img_fragWorks_empty;
    private RecyclerView rv_fragWorks_worksList;
    //用户信息
    private Entity_User userEntity;

    //页码
    private int lookPageNum = 1;
    //粉丝列表搜索的用户名
    private String searchUserName = null;

    //已加载的粉丝信息列表
    private List<Entity_My_Follow> fonsInfoEntities = null;
    //粉丝列表的adapter
    private Adapter_Invitation_My_Fons mAdapter_user_look;
    //回调接口
    private InvitationListCallback invitationListCallback;
    //房间ID
    private long piaRoomId;
    //房间名称
    private String piaRoomName;
    //封面
    private String videoCover;
    //选中的邀请对象列表
    private final List<Entity_PiaRoom_Invitation> myIdList = new ArrayList<>();
    //用户名
    private String userName;

    /**
     * Only assigns fields. If it is not called, invitationListCallback stays null and taps are not
     * reported to anyone.
     */
    public void Invitation_Friends_FonsId(Context mContext, long piaroomId, String piaRoomName, String videoCover, String userName, InvitationListCallback invitationListCallback) {
        this.mContext = mContext;
        this.piaRoomId = piaroomId;
        this.piaRoomName = piaRoomName;
        this.videoCover = videoCover;
        this.userName = userName;
        this.invitationListCallback = invitationListCallback;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_friends_look, null);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);
        // Read once. If no user is signed in it stays null, and requests go out without a
        // follow-user id.
        userEntity = VCApplication.getInstance().getUserEntity();

    }

    @Override
    protected void initData(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(linearLayoutManager);
        // Created here, so initListener must run after initData or it has no adapter to attach the
        // tap handler to.
        mAdapter_user_look = new Adapter_Invitation_My_Fons(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_look);
        initJoinData();

    }

    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes the response handler clear the loaded list before
                // adding the new page. finishRefresh(2000) ends the animation after a delay even
                // if no response comes, while the response handlers end it at once.
                lookPageNum = 1;
                initFriendsFonsList(lookPageNum);
                refreshlayout.finishRefresh(2000);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter moves forward before the request is sent; the failure and timeout
                // handlers move it back.
                lookPageNum++;
                initFriendsFonsList(lookPageNum);
                refreshlayout.finishLoadMore(2000);
            }
        });

        //加载当前页数据
        initFriendsFonsList(lookPageNum);
    }

    //加载当前页粉丝信息
    private void initFriendsFonsList(int pageNum) {
        Network_ModellingSelectFansList networkRequest = new Network_ModellingSelectFansList();
        if (userEntity != null) {
            networkRequest.setFollowUserId(userEntity.getUserId());
        }
        if(StringUtil.isNotBlank(searchUserName)) {
            networkRequest.setSearchContent(searchUserName);
        }
        networkRequest.setPageNum(pageNum);
        // Fixed page size of 50 fans per request.
        networkRequest.setPageSize(50);
        RequestManager.getInstance().requestListDataByPost(getActivity(), networkRequest, Entity_My_Follow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object modelT, String resultData) {
                // Turns the response's data field into JSON text and parses it back as a list of
                // Entity_My_Follow.
                List<Entity_My_Follow> infoEntities = JSON.parseArray(JSON.toJSONString(jsonModel.getData()),Entity_My_Follow.class);
                // The first response creates the list. A page-1 response from refresh or search
                // empties it first, while later pages append. E.g. with 100 fans loaded, a refresh
                // returning 30 leaves 30, and a refresh returning none leaves the list empty and
                // shows the empty image.
                if(fonsInfoEntities == null) {
                    fonsInfoEntities = new ArrayList<>();
                } else if(pageNum <= 1 && fonsInfoEntities.size() > 0) {
                    fonsInfoEntities.clear();
                }
                if(infoEntities != null && infoEntities.size() > 0) {
                    // Marks any fan already in myIdList as selected, so ticks survive refreshes,
                    // searches and paging. Each new fan is compared with every chosen entry.
                    for (Entity_My_Follow item : infoEntities) for (Entity_PiaRoom_Invitation listed : myIdList) if (listed.getId() == item.getUserId()) item.setSelected(true);
                    fonsInfoEntities.addAll(infoEntities);
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }else {
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }
                // Runs after every successful response, including one with no fans.
                fons_redrawWorksList();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object modelT, String resultData) {
                // Moves the counter back one page so the next load-more asks for the failed page
                // again, e.g. a failed page 3 leaves lookPageNum at 2. The lookPageNum == pageNum
                // check leaves the counter alone if it has moved on since, and page 1 is never
                // rolled back.
                if (pageNum > 1 && lookPageNum == pageNum) lookPageNum = pageNum - 1;
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }

            @Override
            public void onTimeOut() {
                // Same rollback as onFailure, so a timed-out page is requested again on the next
                // load-more.
                if (pageNum > 1 && lookPageNum == pageNum) lookPageNum = pageNum - 1;
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
        }, false, true, true);
    }

    /**
     * 显示粉丝列表
     */
    private void fons_redrawWorksList() {
        if(fonsInfoEntities == null) {
            fonsInfoEntities = new ArrayList<>();
        }
        // Shows the list when it holds fans and the empty image otherwise. The two views are never
        // visible together.
        if (fonsInfoEntities != null && fonsInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
                mAdapter_user_look.setDatas(fonsInfoEntities);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索用户
     *
     * @param userNickname 昵称
     */
    public void searchUserByNickname(String userNickname) {
        // A null or blank name sends no search filter, so this also clears an earlier search.
        // Restarting at page 1 replaces the shown list with the first matching page.
        searchUserName = userNickname;
        lookPageNum = 1;
        initFriendsFonsList(lookPageNum);
    }

    @Override
    protected void initListener(View view) {
        mAdapter_user_look.setFriendsLookListener(new Adapter_Invitation_My_Fons.FriendsLookListener() {
            @Override
            public void onLookClick(Object object) {
                Entity_My_Follow infoEntity = (Entity_My_Follow) object;
                final Entity_PiaRoom_Invitation Room_Invitation = new Entity_PiaRoom_Invitation();
                // Every invitation built here gets message type 1; it is only kept when the tap
                // selects a fan.
                Room_Invitation.setMessageType(1);

                if (infoEntity != null) {
                    // A tap toggles the fan: a selected fan is removed from myIdList and an
                    // unselected one is added.
                    if(infoEntity.isSelected()) {
                        infoEntity.setSelected(false);
                        // Walks backwards so that removing an entry does not shift the entries
                        // still to be checked. Every entry with this user id is removed.
                        for (int i = myIdList.size() - 1; i >= 0; i--) if (myIdList.get(i).getId() == infoEntity.getUserId()) myIdList.remove(i);
                    } else {
                        infoEntity.setSelected(true);
                        Room_Invitation.setId(infoEntity.getUserId());
                        myIdList.add(Room_Invitation);
                    }
                    // Redraws the whole list so the changed tick shows.
                    mAdapter_user_look.notifyDataSetChanged();
                    LogManager.i("选中的ipId " + myIdList.size());
                }
                if(invitationListCallback != null) {
                    // Passes the shared myIdList itself after every tap, even when the tapped
                    // object is null, so the receiver also sees later changes.
                    invitationListCallback.userIdList(myIdList);
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
