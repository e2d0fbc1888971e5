/*
 * Shows the users the logged-in user follows in a pull-to-refresh list of ten rows per page, and
 * exposes which of them have been checked. Loading depends on login: initData attaches the
 * adapter, then either reads the user and calls initJoinData or opens the login screen. After a
 * login, onResume starts the deferred load. initJoinData installs the refresh and load-more
 * listeners and fetches the first page through initFriendsLookList, whose success callback
 * replaces or extends lookInfoEntities and passes it to look_redrawWorksList to switch between
 * list and empty image. lookPageNum and searchUserName are shared by the listeners and the search
 * entry point.
 */
package com.calnonor.app.ui.modelling.activity.invitation.fragment;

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
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectFocusList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.invitation.adapter.Adapter_SubWorld_Invitation_Friends_Look;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Fragment_SubWorld_Invitation_Friends_Look extends Base_Fragment
{

    private Entity_Sub_World curLegion;

    public void Invitation_Friends_LookId(Entity_Sub_World session)
    {
        this.curLegion = session;
    }

    private RecyclerView rv_fragWorks_worksList;
    private AppCompatImageView img_fragWorks_empty;
    /**
     * Null while logged out; initFriendsLookList returns at once while it is null, and onResume
     * treats null as a pending deferred load.
     */
    private Entity_User userEntity;                         //个人用户信息
    private Adapter_SubWorld_Invitation_Friends_Look mAdapter_user_look;

    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Page currently requested, starting at 1; load-more raises it, refresh and search reset it,
     * and a failed or timed-out load-more steps it back.
     */
    private int lookPageNum = 1;
    /**
     * Last search term, null until searchUserByNickname runs; refresh and load-more reuse it.
     */
    private String searchUserName = null;

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container)
    {
        return inflater.inflate(R.layout.fragment_friends_look, null);
    }

    /**
     * 初始化绑定控件
     */
    @Override
    protected void initView(View rootView)
    {
        swipeRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = rootView.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = rootView.findViewById(R.id.img_fragWorks_empty);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Together these tests mean initData ran while logged out and a login has happened since;
        // once userEntity is set, later resumes skip this, so the listeners and first load are set
        // up a single time.
        if (userEntity == null && mAdapter_user_look != null && VCApplication.getInstance().isHasLogin())
        {
            userEntity = VCApplication.getInstance().getUserEntity();
            initJoinData();
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(View rootView)
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);       //设置竖向滑动
        rv_fragWorks_worksList.setLayoutManager(layoutManager);
        mAdapter_user_look = new Adapter_SubWorld_Invitation_Friends_Look(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_look);
        //判断一下是否登录
        boolean isHasLogin = VCApplication.getInstance().isHasLogin();
        // Only a logged-in user gets userEntity, the listeners and the first load. Otherwise the
        // login screen is started with request code 1010, and nothing is loaded until onResume
        // finds a logged-in user.
        if (isHasLogin)
        {
            userEntity = VCApplication.getInstance().getUserEntity();
            initJoinData();
        } else
        {
            //去登录
            BaseIntent_CarryData intentData = new BaseIntent_CarryData();

            // Request code 1010; after returning from login, loading starts in onResume rather
            // than here.
            IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, intentData, 1010);
        }
    }


    /**
     * 设置刷新、加载更多监听并加载关注列表
     */
    private void initJoinData()
    {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);

        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                lookPageNum = 1;
                initFriendsLookList(lookPageNum, searchUserName);
                // Schedules the indicator to stop after 2000 ms; the request callbacks also stop
                // it, whichever comes first.
                refreshlayout.finishRefresh(2000);

            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout)
            {
                // The page is advanced before the request; failure and timeout step it back.
                lookPageNum++;
                initFriendsLookList(lookPageNum, searchUserName);
                refreshlayout.finishLoadMore(2000);

            }
        });
        initFriendsLookList(lookPageNum, searchUserName);
    }

    public void searchUserByNickname(String userNickname)
    {
        searchUserName = userNickname;
        lookPageNum = 1;
        // Passes 1 directly, matching the reset field, so results replace the current rows; before
        // login the request is skipped by initFriendsLookList.
        initFriendsLookList(1, userNickname);
    }


    /**
     * 获取当前用户的关注列表
     */
    private void initFriendsLookList(final int lookPageNum, String searchContent)
    {
        // A search or refresh before login has no user id to send, so nothing is requested and the
        // rows stay as they are.
        if (null == userEntity)
        {
            return;
        }
        // Builds the request for the logged-in user's follow list with a fixed page size of 10.
        Network_ModellingSelectFocusList networkBase_request = new Network_ModellingSelectFocusList();
        networkBase_request.setUserId(userEntity.getUserId()); //当前登录用户的id
        networkBase_request.setPageNum(lookPageNum); //当前页
        networkBase_request.setPageSize(10);         //每页显示条数
        if (null != searchContent && !TextUtils.isEmpty(searchContent) || !"".equals(searchContent))
        {
            networkBase_request.setSearchContent(searchContent); //输入框显示的用户昵称
        }

        // The callbacks read the captured parameter lookPageNum, not the field, to choose between
        // replacing and appending rows.
        RequestManager.getInstance().requestListDataByPost(getActivity(), networkBase_request, Entity_My_Follow.class, new RequestManager.IResponseResultCallBack()
        {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson)
            {
                String datas = JSON.toJSONString(responseJsonModel.getData());
                List<Entity_My_Follow> list = JSON.parseArray(datas, Entity_My_Follow.class);
                // Page 1 clears earlier rows, and later pages append: page 1 gives 10 rows, page 2
                // brings the total to 20.
                if (null == lookInfoEntities)
                {
                    lookInfoEntities = new ArrayList<>();
                } else if (lookPageNum <= 1 && lookInfoEntities.size() > 0)
                {
                    lookInfoEntities.clear();
                }
                // An empty or missing page adds nothing, but the redraw still runs, so a page-1
                // search with no matches shows the empty image.
                if (null != list && list.size() > 0)
                {
                    lookInfoEntities.addAll(list);
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                } else
                {
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }
                look_redrawWorksList();
            }

            // Failure and timeout leave the rows untouched, step a load-more's page back and stop
            // the indicators.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson)
            {
                // For example, if the listener raised the field from 3 to 4 and the request fails,
                // it returns to 3 so the next load-more retries page 4.
                if (lookPageNum > 1) Fragment_SubWorld_Invitation_Friends_Look.this.lookPageNum = lookPageNum - 1;
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }

            @Override
            public void onTimeOut()
            {
                if (lookPageNum > 1) Fragment_SubWorld_Invitation_Friends_Look.this.lookPageNum = lookPageNum - 1;
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
        }, false, true, true);
    }

    /**
     * Rows shown so far across all loaded pages; null until the first successful response creates
     * it.
     */
    private List<Entity_My_Follow> lookInfoEntities = null;

    private void look_redrawWorksList()
    {
        if (null == lookInfoEntities)
        {
            lookInfoEntities = new ArrayList<>();
        }
        // When the list is empty, only visibility changes and the adapter keeps the data it last
        // received.
        if (null != lookInfoEntities && lookInfoEntities.size() > 0)
        {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            mAdapter_user_look.setDatas(lookInfoEntities);
        } else
        {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener(View rootView)
    {

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

    }

    @Override
    protected void lazyLoad()
    {

    }

    /**
     * 获取当前选中要添加的成员
     */
    public List<Long> getSelectedUserIdList()
    {
        // Returns null until initData has created the adapter, which happens even when the user is
        // logged out.
        if (null != mAdapter_user_look)
        {
            return mAdapter_user_look.getCheckedUserList();
        }
        return null;
    }

    /**
     * Same null rule as getSelectedUserIdList, returning the adapter's String id list instead.
     */
    public List<String> getSelectedUserIdListSdk()
    {
        if (null != mAdapter_user_look)
        {
            return mAdapter_user_look.getCheckedUserListSdk();
        }
        return null;
    }

    /**
     * Does nothing before the adapter exists.
     */
    public void clearSelectedUser()
    {
        if (null != mAdapter_user_look)
        {
            mAdapter_user_look.clearCheckedType();
        }
    }

}
