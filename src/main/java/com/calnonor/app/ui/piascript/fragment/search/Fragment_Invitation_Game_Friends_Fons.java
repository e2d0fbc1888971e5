/*
 * Shows a paged, searchable list of the current user's fans that can be ticked to build an
 * invitation list. The setup method stores room details and a callback; initData creates the
 * adapter and requests the first page; the refresh and load-more listeners then page through the
 * list 50 rows at a time. Each successful response either replaces the rows (page 1) or extends
 * them, re-ticks anyone already chosen, and redraws either the list or the empty image. Each click
 * ticks or unticks a row, updates myIdList and passes that list to the callback.
 */
package com.calnonor.app.ui.piascript.fragment.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.calnonor.app.networkutils.networkmodel.Network_IM_My_Fons_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.piascript.adapter.Adapter_Invitation_My_Fons;
import com.calnonor.app.ui.piascript.callback.InvitationListCallback;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Invitation_Game_Friends_Fons extends Base_Fragment {
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_fragWorks_worksList;
    private AppCompatImageView img_fragWorks_empty;
    private Adapter_Invitation_My_Fons mAdapter_user_look;
    private Context mContext;
    private long piaRoomId;
    private String piaRoomName;
    private String videoCover;
    private String userName;
    private Entity_User userEntity;
    /**
     * Page to request next, counted from 1. Refresh and search reset it to 1, load-more increments
     * it, and a failed page beyond 1 steps it back.
     */
    private int lookPageNum = 1;

    /**
     * Sent with every request while not blank, so it also applies to later refreshes and
     * load-mores until it is replaced.
     */
    private String searchUserName = null;
    /**
     * Rows gathered across pages. It stays null until the first successful response, and it is the
     * same list object handed to the adapter.
     */
    private List<Entity_My_Follow> fonsInfoEntities =null;
    /**
     * Chosen invitations, kept across pages, refreshes and searches. The callback receives this
     * list object itself after each click.
     */
    private final List<Entity_PiaRoom_Invitation> myIdList = new ArrayList<>();
    private InvitationListCallback invitationListCallback;


    /**
     * Stores the room details and the callback. If the callback is not set before rows are
     * clicked, clicks still toggle rows but nothing is reported.
     */
    public  void Invitation_Friends_FonsId(Context mContext, long piaRoomId, String piaRoomName,
                                              String videoCover, String userName, InvitationListCallback invitationListCallback){
        this.mContext = mContext;
        this.piaRoomId = piaRoomId;
        this.piaRoomName = piaRoomName;
        this.videoCover = videoCover;
        this.userName = userName;
        this.invitationListCallback = invitationListCallback;

    }

    @Override
    protected void lazyLoad() {

    }
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_friends_look,null);
    }

    @Override
    protected void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);
        // Read once here. If no user is stored yet, requests go out without a follow user id.
        userEntity = VCApplication.getInstance().getUserEntity();

    }
    @Override
    protected void initData(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(layoutManager);
        mAdapter_user_look = new Adapter_Invitation_My_Fons(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_look);

        initJoinData();
    }

    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color,android.R.color.white);
        //设置刷新事件
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starting again from page 1 makes the success handler clear the old rows before
                // adding new ones.
                lookPageNum = 1;
                initFriendsFonsList(lookPageNum);
                refreshlayout.finishRefresh(2000);
            }
        });
        //设置加载更多事件
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is raised before the request, so it names the page in flight; the
                // failure handlers rely on this to roll it back.
                lookPageNum++;
                initFriendsFonsList(lookPageNum);
                refreshlayout.finishLoadMore(2000);
            }
        });

        // The first load uses the current counter, which is 1 on a new fragment.
        initFriendsFonsList(lookPageNum);
    }

    /**
     * 网络请求 个人 粉丝列表
     */
    private void initFriendsFonsList(final int lookPageNum){
        Network_IM_My_Fons_Request fonsRequest = new Network_IM_My_Fons_Request();
        if (null != userEntity) {
            fonsRequest.setFollowUserId(userEntity.getUserId());
        }
        //如果有搜索内容 从新输入
        if(StringUtil.isNotBlank(searchUserName)){
            fonsRequest.setSearchContent(searchUserName);
        }

        fonsRequest.setPageNum(lookPageNum);
        fonsRequest.setPageSize(50);

        RequestManager.getInstance().requestListDataByPost(
                getActivity(),
                fonsRequest,
                Entity_My_Follow.class,
                new RequestManager.IResponseResultCallBack(){
                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object o, String o2) {
                        // Serialising the untyped response data and parsing it again yields a
                        // typed list of Entity_My_Follow.
                        List<Entity_My_Follow> entity_my_follows = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_My_Follow.class);
                        if(null == fonsInfoEntities){
                            fonsInfoEntities = new ArrayList<>();
                        }else {
                            // Page 1 replaces earlier rows, so a refresh or new search shows only
                            // fresh results, while later pages append. Example: 50 rows are shown
                            // and page 2 returns 20, giving 70 rows; a refresh that returns 30
                            // then leaves 30 rows.
                            if (lookPageNum <= 1 && fonsInfoEntities.size() > 0) {
                                fonsInfoEntities.clear();
                            }
                        }
                        if(null != entity_my_follows && entity_my_follows.size() > 0){
                            // Re-ticks each row whose user id is already in myIdList, so a choice
                            // made before a refresh or search still shows as chosen.
                            for (Entity_My_Follow item : entity_my_follows) for (Entity_PiaRoom_Invitation listed : myIdList) if (listed.getId() == item.getUserId()) item.setSelected(true);
                            fonsInfoEntities.addAll(entity_my_follows);
                            swipeRefreshLayout.finishRefresh();
                            swipeRefreshLayout.finishLoadMore();
                        }else {
                            swipeRefreshLayout.finishRefresh();
                            swipeRefreshLayout.finishLoadMore();
                        }
                        fons_redrawWorksList();

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object o, String o2) {
                        // Undoes the load-more increment only for pages beyond 1, and only if no
                        // newer refresh or search has moved the counter. Example: load-more sets
                        // the counter to 3 and page 3 fails, so the counter drops to 2 and the
                        // next load-more asks for page 3 again. If a refresh set it to 1 in the
                        // meantime, 1 does not equal 3 and it is left alone.
                        if (lookPageNum > 1 && Fragment_Invitation_Game_Friends_Fons.this.lookPageNum == lookPageNum) Fragment_Invitation_Game_Friends_Fons.this.lookPageNum = lookPageNum - 1;
                        swipeRefreshLayout.finishRefresh();
                        swipeRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onTimeOut() {
                        // A timeout uses the same rollback rule as a failure.
                        if (lookPageNum > 1 && Fragment_Invitation_Game_Friends_Fons.this.lookPageNum == lookPageNum) Fragment_Invitation_Game_Friends_Fons.this.lookPageNum = lookPageNum - 1;
                        swipeRefreshLayout.finishRefresh();
                        swipeRefreshLayout.finishLoadMore();
                    }
                }
                , false, true
                , true);

    }

    /**
     * 重新刷新界面数据
     */
    private void fons_redrawWorksList() {
        if(null == fonsInfoEntities){
            fonsInfoEntities = new ArrayList<>();
        }
        // In the empty case the adapter is not given the list; the recycler is hidden and the
        // empty image shown instead.
        if(null != fonsInfoEntities && fonsInfoEntities.size()>0){
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);

            mAdapter_user_look.setDatas(fonsInfoEntities);
        }else{
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }

    /**
     * 按昵称搜索粉丝
     * @param userNickname  用户昵称
     */
    public void searchUserByNickname(String userNickname){
        // A blank nickname drops the filter, because blank text is not sent. Resetting to page 1
        // makes the results replace the current rows.
        searchUserName = userNickname;
        lookPageNum = 1;
        initFriendsFonsList(lookPageNum);
    }


    /**
     * Uses the adapter built in initData, so initData must have run before this.
     */
    @Override
    protected void initListener(View view) {
        // 粉丝 数据
        mAdapter_user_look.setFriendsLookListener(new Adapter_Invitation_My_Fons.FriendsLookListener() {
            @Override
            public void onLookClick(Object item) {
                Entity_My_Follow myFollow = (Entity_My_Follow) item;
                // A new invitation object is made for each click but is stored only when the row
                // is being ticked.
                Entity_PiaRoom_Invitation invitation = new Entity_PiaRoom_Invitation();
                // Every invitation gets message type 1. The id is set on the selecting path; an untick removes by the friend's id.
                invitation.setMessageType(1);
                if(null != myFollow){
                    if(myFollow.isSelected()){
                        myFollow.setSelected(false);
                        // Walks backwards so that removing an entry does not shift the indexes
                        // still to be checked. Every entry with that id is removed.
                        for (int i = myIdList.size() - 1; i >= 0; i--) if (myIdList.get(i).getId() == myFollow.getUserId()) myIdList.remove(i);
                    }else {
                        myFollow.setSelected(true);
                        invitation.setId(myFollow.getUserId());
                        myIdList.add(invitation);
                    }
                    mAdapter_user_look.notifyDataSetChanged();
                    LogManager.i("选中的ipId "+ myIdList.size() );
                }
                // Runs even when the clicked item is null, passing the list unchanged.
                if(null != invitationListCallback){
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
