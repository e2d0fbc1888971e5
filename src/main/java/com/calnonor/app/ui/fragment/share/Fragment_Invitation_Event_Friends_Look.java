/*
 * Shows a pageable, searchable list of users for the signed-in user, and lets the person tap rows
 * to build a list of invitations. After each tap the list goes to the callback set in
 * Invitation_Friends_LookId. Loading only starts when someone is signed in: initData then stores
 * the user and calls initJoinData, which wires refresh and load-more and requests page 1. If no
 * one is signed in, it opens the login screen and wires nothing. Every request goes through
 * initFriendsLookList, whose success handler merges the page into lookInfoEntities and redraws
 * through look_redrawWorksList. The tap handler and the loader share myIdList, so rows that
 * reappear keep their selected state.
 */
package com.calnonor.app.ui.fragment.share;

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
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectFocusList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.piascript.adapter.Adapter_Invitation_My_Follow;
import com.calnonor.app.ui.piascript.callback.InvitationListCallback;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * function: 邀请好友关注
 */
public class Fragment_Invitation_Event_Friends_Look extends Base_Fragment {
    private Context mContext;
    private AppCompatImageView img_fragWorks_empty;
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_fragWorks_worksList;
    private Entity_User userEntity;
    private Adapter_Invitation_My_Follow mAdapter_user_look;
    /**
     * Next page to request, starting at 1. Load-more raises it before sending, and a failed or
     * timed-out page lowers it back by one.
     */
    private int lookPageNum = 1;
    /**
     * Once set through searchUserByNickname, this filter goes out with every later request until
     * it is changed. Null or blank sends no filter.
     */
    private String searchUserName = null;
    /**
     * Null until the first successful response. After that it holds every page loaded since the
     * last page-1 result, in arrival order.
     */
    private List<Entity_My_Follow> lookInfoEntities = null;
    /**
     * Selection shared by the tap handler and the loader, one entry per selected user id. The same
     * instance goes to the callback on every tap, so a receiver that keeps the reference sees
     * later changes.
     */
    private final List<Entity_PiaRoom_Invitation> myIdList = new ArrayList<>();

    private long piaRoomId;
    private String piaRoomName;
    private String videoCover;
    private String userName;

    private InvitationListCallback invitationListCallback;


    /**
     * Must be called before the person taps a row for the callback to fire. If it is never called,
     * taps still change the selection but no one is told.
     */
    public void Invitation_Friends_LookId(Context mContext, long piaRoomId, String piaRoomName,
                                          String videoCover, String userName, InvitationListCallback invitationListCallback) {
        this.mContext = mContext;
        this.piaRoomId = piaRoomId;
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
    protected void initView(View view) {
        swipeRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = (RecyclerView) view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = (AppCompatImageView) view.findViewById(R.id.img_fragWorks_empty);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Left empty because loading starts from initData instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData(View view) {
        //item显示样式，list
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(layoutManager);
        mAdapter_user_look = new Adapter_Invitation_My_Follow(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_look);
        // The user is read only here, on the signed-in path. If no one is signed in, userEntity
        // stays null, and every later load returns at once without a request, including one from
        // searchUserByNickname.
        if (VCApplication.getInstance().isHasLogin()) {
            userEntity = VCApplication.getInstance().getUserEntity();
            initJoinData();
        } else {
            BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
            // Opens the login screen with request code 1010. On this path no refresh or load-more
            // listener is attached and no page is requested.
            IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, intentCarryData, 1010);
        }

    }


    /**
     * 设置刷新与加载更多监听，并加载第一页
     */
    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                lookPageNum = 1;
                initFriendsLookList(lookPageNum);
                // Stops the indicator after 2000 ms at the latest. The success and failure
                // handlers stop it sooner if the response arrives first.
                refreshlayout.finishRefresh(2000);
            }
        });

        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number is advanced before the request and is reverted when a page
                // fails, but not when it comes back empty.
                lookPageNum++;
                // Example: with pages 1 and 2 loaded, the counter becomes 3 and page 3 is
                // requested. If page 3 comes back empty the counter stays at 3, so the next pull
                // asks for page 4.
                initFriendsLookList(lookPageNum);
                refreshlayout.finishLoadMore(2000);
            }
        });

        initFriendsLookList(lookPageNum);
    }



    /**
     * 根据昵称查询，这里主要是查询通过昵称关注的用户
     */
    public void searchUserByNickname(String nickname) {
        searchUserName = nickname;
        lookPageNum = 1;
        // Restarts at page 1 so that the filtered results replace the current rows rather than
        // being appended.
        initFriendsLookList(1);
    }

    /**
     * 刷新关注列表显示，无数据时显示空视图
     */
    private void look_redrawWorksList() {
        // Treats a list that was never loaded as empty, so the empty image can be shown.
        if (lookInfoEntities == null) {
            lookInfoEntities = new ArrayList<>();
        }
        if (lookInfoEntities != null && lookInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            // When the list is empty the adapter is not called, so it keeps its previous rows
            // while hidden.
            mAdapter_user_look.setDatas(lookInfoEntities);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener(View view) {
        // Needs initData to have run first, since the adapter is created there even when no one is
        // signed in.
        mAdapter_user_look.setFriendsLookListener(new Adapter_Invitation_My_Follow.FriendsLookListener() {
            @Override
            public void onLookClick(Object obj) {
                Entity_My_Follow follow = (Entity_My_Follow) obj;
                // Created on every tap but only stored when a row becomes selected.
                Entity_PiaRoom_Invitation invitation = new Entity_PiaRoom_Invitation();
                invitation.setMessageType(1);

                if (follow != null) {
                    if (follow.isSelected()) {
                        follow.setSelected(false);
                        // Walks backwards so that removing an entry does not shift the next one to
                        // check. Every entry with this user id is removed.
                        for (int i = myIdList.size() - 1; i >= 0; i--) {
                            if (Objects.equals(myIdList.get(i).getId(), follow.getUserId())) {
                                myIdList.remove(i);
                            }
                        }
                    } else {
                        follow.setSelected(true);
                        invitation.setId(follow.getUserId());
                        myIdList.add(invitation);
                    }
                    mAdapter_user_look.notifyDataSetChanged();
                    LogManager.i("选中的ipId " + myIdList.size());
                }
                // Reported even when the tapped object was null and nothing changed.
                if (invitationListCallback != null) {
                    invitationListCallback.userIdList(myIdList);
                }
            }
        });
    }



    /**
     * 加载列表的数据
     */
    private void initFriendsLookList(int pageNum) {
        // Guards the signed-out case, where no user was stored, so refresh, load-more and search
        // do nothing.
        if (userEntity == null) {
            return;
        }

        Network_ModellingSelectFocusList requestModel = new Network_ModellingSelectFocusList();
        requestModel.setUserId(userEntity.getUserId());
        requestModel.setPageNum(pageNum);
        // Fixed page size of 50 rows.
        requestModel.setPageSize(50);
        if (StringUtil.isNotBlank(searchUserName)) {
            requestModel.setSearchContent(searchUserName);
        }
        RequestManager.getInstance().requestListDataByPost(getActivity(), requestModel,
                Entity_My_Follow.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseBody, Object responseData, String responseJson) {
                        // Re-serialises the response data and parses it as a list of rows. A null
                        // or empty result falls through to the redraw with nothing added.
                        List<Entity_My_Follow> newArray = JSON.parseArray(JSON.toJSONString(responseBody.getData()),
                                Entity_My_Follow.class);

                        // Page 1 replaces what is shown and other pages append. The first success
                        // only creates the list, since there is nothing to clear yet.
                        if (lookInfoEntities == null) {
                            lookInfoEntities = new ArrayList<>();
                        } else {
                            // 当刷新且已经有数据时，清空有数据的集合--避免加载重复数据
                            if (pageNum <= 1 && lookInfoEntities.size() > 0) {
                                lookInfoEntities.clear();
                            }
                        }

                        if (newArray != null && newArray.size() > 0) {
                            // Rows parsed anew keep the selection already held in myIdList.
                            for (Entity_My_Follow item : newArray) {
                                // Example: myIdList holds ids 7 and 9 and the page returns users
                                // 5, 7 and 9. Rows 7 and 9 come back selected and row 5 does not.
                                for (Entity_PiaRoom_Invitation selected : myIdList) {
                                    if (Objects.equals(selected.getId(), item.getUserId())) {
                                        item.setSelected(true);
                                    }
                                }
                            }
                            lookInfoEntities.addAll(newArray);

                            swipeRefreshLayout.finishRefresh();
                            swipeRefreshLayout.finishLoadMore();
                        } else {
                            swipeRefreshLayout.finishRefresh();
                            swipeRefreshLayout.finishLoadMore();
                        }
                        // Runs even for an empty page, so a page-1 search with no matches leaves
                        // the list cleared and shows the empty image.
                        look_redrawWorksList();
                    }


                    @Override
                    public void onFailure(Response_JsonModel responseBody, Object responseData, String responseJson) {
                        // Failure and timeout stop the indicators and step the page back. Loaded
                        // rows stay as they were.
                        if (pageNum > 1 && lookPageNum == pageNum) lookPageNum = pageNum - 1;
                        swipeRefreshLayout.finishRefresh();
                        swipeRefreshLayout.finishLoadMore();
                    }


                    @Override
                    public void onTimeOut() {
                        // The page is only stepped back when lookPageNum still names this page. If
                        // a refresh or search reset it to 1 in the meantime, the counter is left
                        // alone. Example: the counter is 3, page 3 times out, and the counter
                        // returns to 2.
                        if (pageNum > 1 && lookPageNum == pageNum) lookPageNum = pageNum - 1;
                        swipeRefreshLayout.finishRefresh();
                        swipeRefreshLayout.finishLoadMore();
                    }
                }, false, true, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
