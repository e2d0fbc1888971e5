/*
 * Lists the current user's follows in pages of 50 and lets the user toggle them for an invitation,
 * reporting the full selection through InvitationListCallback after each tap. The host calls
 * Invitation_Friends_LookId to store the room details and the callback. initData reads the
 * logged-in user and then starts paging. Refresh and load-more listeners request pages, and the
 * results accumulate in lookInfoEntities. look_redrawWorksList then shows them in the adapter or
 * shows the empty image.
 */
package com.calnonor.app.ui.piascript.fragment;

import android.text.TextUtils;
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
import com.calnonor.app.networkutils.networkmodel.Network_IM_My_Follow_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.piascript.adapter.Adapter_Invitation_My_Follow;
import com.calnonor.app.ui.piascript.callback.InvitationListCallback;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Invitation_My_Follow extends Base_Fragment {
    private Adapter_Invitation_My_Follow mAdapter_user_look;
    private SmartRefreshLayout  swipeRefreshLayout;
    private AppCompatImageView img_fragWorks_empty;
    private RecyclerView rv_fragWorks_worksList;
    /**
     * Accumulates rows across pages, and is cleared only when a page-1 request succeeds.
     */
    private List<Entity_My_Follow> lookInfoEntities = null;
    /**
     * Holds the last requested page: refresh resets it to 1, load-more increments it before
     * requesting, and rollBackPage undoes a failed increment.
     */
    private int lookPageNum = 1;
    private long piaRoomId;
    private String piaRoomName;
    private String videoCover;
    private String userName;
    private Entity_User userEntity;
    private InvitationListCallback invitationListCallback;
    private final String searchContent="";
    /**
     * Each selected follow is stored as an entry with message type 1 and the user's id. The
     * callback receives this same list object, so later taps change what it holds.
     */
    private final List<Entity_PiaRoom_Invitation> myIdList=new ArrayList<>();

    public  void  Invitation_Friends_LookId(long piaId,String  PiaRoomName,String PiaCover,String  userName,InvitationListCallback invitationListCallback){
        this.piaRoomId=piaId;
        this.piaRoomName=PiaRoomName;
        this.videoCover=PiaCover;
        this.userName=userName;
        this.invitationListCallback=invitationListCallback;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_friends_look, null);
    }

    @Override
    protected void initView(View view) {
        swipeRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = (RecyclerView) view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = (AppCompatImageView) view.findViewById(R.id.img_fragWorks_empty);

        LinearLayoutManager lookLayoutManager = new LinearLayoutManager(getActivity());
        lookLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rv_fragWorks_worksList.setLayoutManager(lookLayoutManager);
        mAdapter_user_look = new Adapter_Invitation_My_Follow(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_look);
    }

    @Override
    protected void initData(View view) {
        // The user must be read before paging starts, because initFriendsLookList returns without
        // a request when it is null.
        userEntity = VCApplication.getInstance().getUserEntity();

        initJoinData();

    }

    @Override
    protected void initListener(View view) {
        // Tapping a selected follow clears its flag and removes every entry with its id, while
        // tapping an unselected one adds a new entry. The callback runs after every tap.
        mAdapter_user_look.setFriendsLookListener(new Adapter_Invitation_My_Follow.FriendsLookListener() {
            @Override
            public void onLookClick(Object dataBean) {
                Entity_My_Follow  myFollow= (Entity_My_Follow) dataBean;
                Entity_PiaRoom_Invitation  my=new Entity_PiaRoom_Invitation();
                my.setMessageType(1);
                if(myFollow!=null){
                    if(myFollow.isSelected()){
                        myFollow.setSelected(false);
                        // The loop runs backwards so that removing an entry does not shift the
                        // next, unchecked index.
                        for (int i = myIdList.size() - 1; i >= 0; i--) {
                            if (myIdList.get(i).getId() == myFollow.getUserId()) myIdList.remove(i);
                        }
                    }else{
                        myFollow.setSelected(true);
                        my.setId(myFollow.getUserId());
                        myIdList.add(my);

                    }
                    // The whole list is redrawn so that the changed selection mark shows.
                    mAdapter_user_look.notifyDataSetChanged();
                    LogManager.i("选中的ipId "+myIdList.size());

                }

                if(invitationListCallback!=null) invitationListCallback.userIdList(myIdList);


            }
        });

    }


    private void initJoinData(){
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                lookPageNum = 1;
                initFriendsLookList(lookPageNum);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If page 2 fails, rollBackPage(2) sets
                // it back to 1, so the next load-more asks for page 2 again.
                lookPageNum++;
                initFriendsLookList(lookPageNum);
            }
        });
        initFriendsLookList(lookPageNum);
    }
    /**
     * With no rows, including before any load, the empty image replaces the list.
     */
    private  void  look_redrawWorksList(){
        if (lookInfoEntities == null) {
            lookInfoEntities = new ArrayList<>();
        }
        if (lookInfoEntities != null && lookInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);

            mAdapter_user_look.setDatas(lookInfoEntities);

        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);

        }
    }
    /**
     * The parameter shadows the field, so the callbacks below see the requested page, not the
     * field's current value.
     */
    private void initFriendsLookList(int lookPageNum) {
        if (userEntity == null) {
            return;
        }
        Network_IM_My_Follow_Request request = new Network_IM_My_Follow_Request();
        request.setUserId(userEntity.getUserId());
        request.setPageNum(lookPageNum);
        request.setPageSize(50);
        if (!TextUtils.isEmpty(searchContent)) {
            request.setSearchContent(searchContent);
        }
        RequestManager.getInstance().requestListDataByPost(getActivity(), request, Entity_My_Follow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object supportModel, String isEncodeJosn) {
                // The response data is round-tripped through fastjson to get a typed list.
                List<Entity_My_Follow> data = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_My_Follow.class);
                if(lookInfoEntities==null){
                    lookInfoEntities = new ArrayList<Entity_My_Follow>();
                }else if(lookPageNum<=1&&lookInfoEntities.size()>0){
                    lookInfoEntities.clear();
                }
                // An empty page appends nothing but still stops both spinners.
                if (data != null&&data.size()>0) {
                    lookInfoEntities.addAll(data);
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }else{
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }

                look_redrawWorksList();
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object supportModel, String isEncodeJosn) {
                // Failure and timeout stop the spinners and step back a failed later page; loaded
                // rows are kept.
                rollBackPage(lookPageNum);
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }

            @Override
            public void onTimeOut() {
                rollBackPage(lookPageNum);
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
        },  false, true, true);
    }

    /**
     * The page is stepped back only when the failed request is still the latest. If a refresh has
     * already reset the field to 1, a late page-2 failure changes nothing.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && lookPageNum == failedPage) {
            lookPageNum = failedPage - 1;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void lazyLoad() {

    }


}
