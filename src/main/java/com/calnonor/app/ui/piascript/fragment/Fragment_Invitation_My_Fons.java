/*
 * Shows a paged, pull-to-refresh list of the users the current user follows and lets the user tick
 * them as room invitees. The host first hands in the room details and an InvitationListCallback,
 * initData builds the adapter and starts the page-1 request, and initListener then wires row taps
 * to the selection toggle. Each response is merged into FonsInfoEntities and redrawn through
 * look_redrawWorksList. Every tap adds or removes an Entity_PiaRoom_Invitation with message type 1
 * in myIdList, and the whole list is pushed to the callback.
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
import com.calnonor.app.networkutils.networkmodel.Network_IM_My_Fons_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.piascript.adapter.Adapter_Invitation_My_Fons;
import com.calnonor.app.ui.piascript.callback.InvitationListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请进入房间，选择我关注的用户
 **/
public class Fragment_Invitation_My_Fons extends Base_Fragment{

    private RecyclerView rv_fragWorks_worksList;
    private AppCompatImageView img_fragWorks_empty;
    private SmartRefreshLayout swipeRefreshLayout;// 刷新布局
    private Entity_User userEntity;
    private Adapter_Invitation_My_Fons mAdapter_user_fons;
    /**
     * Page 1 is requested when the fragment starts; refresh sets it back to 1, load-more raises it
     * by one, and a failed page is rolled back in the request callbacks.
     */
    private int videoPageNum = 1;// 加载第几页（默认加载第1页）
    /**
     * Holds the rows of every page loaded so far: it is created lazily, emptied when page 1 comes
     * back and appended to for later pages.
     */
    private List<Entity_My_Follow> FonsInfoEntities = null;
    private String searchContent;
    private InvitationListCallback invitationListCallback;
    /**
     * This one instance is what the callback receives on every tap, so the receiver holds a live
     * view of the selection rather than a snapshot.
     */
    private final List<Entity_PiaRoom_Invitation> myIdList = new ArrayList<>();

    private long piaRoomId;//房间id（房间唯一性）
    private String piaRoomName;//房间名称
    private String videoCover;//房间封面图
    private String userName;//用户名

    /**
     * Only stores its arguments, so call it before the user taps a row; if the callback is still
     * null, taps change the selection but nobody is told.
     */
    public void Invitation_Friends_FonsId(long piaRoomId, String piaRoomName, String videoCover, String userName, final InvitationListCallback invitationListCallback){
        this.piaRoomId=piaRoomId;
        this.piaRoomName=piaRoomName;
        this.videoCover=videoCover;
        this.userName=userName;
        this.invitationListCallback=invitationListCallback;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // With a null root, the root layout parameters of the inflated XML are not applied against
        // any parent here.
        return inflater.inflate(R.layout.fragment_friends_look, null);
    }

    @Override
    protected void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);

        // The request builder reads this user's id, so initView must have run before
        // initFriendsFonsList is first called.
        userEntity=VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void initData(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(linearLayoutManager);
        //设置适配器
        mAdapter_user_fons = new Adapter_Invitation_My_Fons(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_fons);

        // Wires the refresh listeners and fires the first request; the adapter must already exist
        // because the response redraw uses it.
        initJoinData();
    }

    @Override
    protected void initListener(View view) {
        // Relies on initData having created the adapter first; otherwise this call would hit a
        // null field.
        mAdapter_user_fons.setFriendsLookListener(new Adapter_Invitation_My_Fons.FriendsLookListener() {
            @Override
            public void onLookClick(Object obj) {
                Entity_My_Follow entity_user=(Entity_My_Follow)obj;
                // A new invitation is built on every tap but is only stored when the row turns
                // selected; on deselect it is discarded.
                Entity_PiaRoom_Invitation entityPiaRoom_invitation=new Entity_PiaRoom_Invitation();
                entityPiaRoom_invitation.setMessageType(1);
                if(entity_user!=null){
                    if(entity_user.isSelected()){
                        entity_user.setSelected(false);
                        // Walks backwards so that removing an entry does not shift the next index
                        // to be checked, and it drops every entry with that user id, not just the
                        // first.
                        for (int i = myIdList.size() - 1; i >= 0; i--) {
                            if (myIdList.get(i).getId() == entity_user.getUserId()) {
                                myIdList.remove(i);
                            }
                        }
                    }else{
                        entity_user.setSelected(true);
                        entityPiaRoom_invitation.setId(entity_user.getUserId());
                        myIdList.add(entityPiaRoom_invitation);
                    }
                    // Redraws all rows so that the changed selected flag on the entity shows up.
                    mAdapter_user_fons.notifyDataSetChanged();
                    LogManager.i("选中的ipId "+myIdList.size());
                }
                // Runs even when the tapped object is null, so the callback then receives the
                // unchanged list.
                if(invitationListCallback!=null) invitationListCallback.userIdList(myIdList);
            }
        });
    }

    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);
        //刷新数据
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success handler clear the old rows before it adds the
                // fresh page.
                videoPageNum=1 ;
                initFriendsFonsList(videoPageNum);
            }
        });
        //加载下一页数据
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                videoPageNum++;
                initFriendsFonsList(videoPageNum);
            }
        });

        // Initial load of page 1, since videoPageNum starts at 1.
        initFriendsFonsList(videoPageNum);
    }

    /**
     * 重新绘制列表界面
     */
    private void look_redrawWorksList() {
        // A failed first request leaves the list null, so the redraw still has a list to test and
        // can show the empty image.
        if (FonsInfoEntities == null) {
            FonsInfoEntities = new ArrayList<>();
        }
        if (null != FonsInfoEntities && FonsInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            // Only called when rows exist; when the list is empty the adapter keeps its previous
            // items and only the RecyclerView is hidden.
            mAdapter_user_fons.setDatas(FonsInfoEntities);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }

    private void initFriendsFonsList(int lookPageNum) {
        Network_IM_My_Fons_Request netWork_SelectMyFons = new Network_IM_My_Fons_Request();
        netWork_SelectMyFons.setFollowUserId(userEntity.getUserId());
        if(searchContent!=null&&!TextUtils.isEmpty(searchContent)||!"".equals(searchContent)){
            netWork_SelectMyFons.setSearchContent(searchContent);
        }
        netWork_SelectMyFons.setPageNum(lookPageNum);
        // Fixed at 50 rows per page; a page shorter than that does not turn load-more off, so the
        // user can keep pulling and get empty pages.
        netWork_SelectMyFons.setPageSize(50);
        RequestManager.getInstance().requestListDataByPost(getActivity(), netWork_SelectMyFons, Entity_My_Follow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseBody) {

                // Serialises the generic data payload back to JSON and parses it, to turn it into
                // typed Entity_My_Follow objects.
                List<Entity_My_Follow> friendsLookList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_My_Follow.class);
                if (FonsInfoEntities == null) {
                    FonsInfoEntities = new ArrayList<>();
                } else if (lookPageNum <= 1) {
                    if (FonsInfoEntities.size() > 0) {
                        FonsInfoEntities.clear();
                    }
                }
                if(friendsLookList!=null&&friendsLookList.size()>0){
                    FonsInfoEntities.addAll(friendsLookList);
                    // Both finish calls are made on either branch, because the same callback
                    // serves refresh and load-more, and the indicator that is not running is
                    // unaffected.
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }else{
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }
                // Redraws even for an empty page, so an empty page 1 switches the view to the
                // empty image.
                look_redrawWorksList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseBody) {
                // Rolls the counter back so the next load-more asks for the same page again: if
                // page 3 fails, videoPageNum returns to 2 and the next pull requests 3. The
                // equality check skips the rollback when a refresh has already reset the counter
                // to 1 in the meantime.
                if (lookPageNum > 1 && videoPageNum == lookPageNum) videoPageNum--;
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }

            @Override
            public void onTimeOut() {
                // Same rollback as onFailure, so that a timed-out page is requested again.
                if (lookPageNum > 1 && videoPageNum == lookPageNum) videoPageNum--;
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
        }, false, true, true);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
