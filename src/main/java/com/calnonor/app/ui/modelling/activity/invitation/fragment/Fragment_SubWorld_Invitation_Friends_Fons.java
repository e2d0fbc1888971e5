/*
 * Shows the logged-in user's fans in a pull-to-refresh list of ten rows per page, and exposes
 * which of them have been checked. initView binds the refresh layout, list and empty image and
 * reads the user from the application. initData attaches the adapter and calls initJoinData, which
 * installs the refresh and load-more listeners and fetches the first page. Each fetch goes through
 * initFriendsFonsList, whose success callback replaces or extends fonsInfoEntities and passes it
 * to fons_redrawWorksList, which switches between the list and the empty image. lookPageNum and
 * searchUserName are shared by the listeners and the search entry point, so later pages keep the
 * last search term.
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
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectFansList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.modelling.activity.invitation.adapter.Adapter_SubWorld_Invitation_Friends_Fons;

import java.util.ArrayList;
import java.util.List;

public class Fragment_SubWorld_Invitation_Friends_Fons extends Base_Fragment
{

    private Entity_Sub_World curLegion;

    public void Invitation_Friends_FonsId(Entity_Sub_World session)
    {
        this.curLegion = session;
    }

    private AppCompatImageView img_fragWorks_empty;
    private RecyclerView rv_fragWorks_worksList;
    private Adapter_SubWorld_Invitation_Friends_Fons mAdapter_user_fons;
    private Entity_User userEntity;                         //个人用户信息


    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Page currently requested, starting at 1; the load-more listener raises it, refresh and
     * search reset it, and a failed or timed-out load-more steps it back.
     */
    private int lookPageNum = 1;
    /**
     * Last term passed to searchUserByNickname; null until a search, and reused by every refresh
     * and load-more.
     */
    private String searchUserName = null;

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container)
    {
        // Both invitation fragments inflate this same layout, and it is inflated without a parent.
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
        // Read once here; initFriendsFonsList sends this user's id with every request, so it must
        // be set before the first load.
        userEntity = VCApplication.getInstance().getUserEntity();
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
        mAdapter_user_fons = new Adapter_SubWorld_Invitation_Friends_Fons(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_fons);

        // Called after the adapter is attached, because the first page's success callback hands
        // rows to mAdapter_user_fons.
        initJoinData();
    }


    /**
     * 设置刷新、加载更多监听并加载粉丝列表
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
                initFriendsFonsList(lookPageNum, searchUserName);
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
                // The page is advanced before the request; the failure and timeout callbacks undo
                // this step.
                lookPageNum++;
                initFriendsFonsList(lookPageNum, searchUserName);
                refreshlayout.finishLoadMore(2000);

            }
        });
        initFriendsFonsList(lookPageNum, searchUserName);
    }


    /**
     * 获取兵团用户  粉丝列表
     */
    private void initFriendsFonsList(final int lookPageNum, String searchContent)
    {
        // Builds the request keyed on the logged-in user's id as the followed user, with a fixed
        // page size of 10.
        Network_ModellingSelectFansList networkBase_request = new Network_ModellingSelectFansList();
        networkBase_request.setFollowUserId(userEntity.getUserId()); //当前登录用户的id
        if (null != searchContent && !TextUtils.isEmpty(searchContent) || !"".equals(searchContent))
        {
            networkBase_request.setSearchContent(searchContent); //输入框显示的用户昵称
        }
        networkBase_request.setPageNum(lookPageNum); //当前页
        networkBase_request.setPageSize(10);         //每页显示条数

        // The callbacks read the captured parameter lookPageNum, not the field, to decide between
        // replacing and appending rows.
        RequestManager.getInstance().requestListDataByPost(getActivity(), networkBase_request, Entity_My_Follow.class, new RequestManager.IResponseResultCallBack()
        {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson)
            {
                String datas = JSON.toJSONString(responseJsonModel.getData());
                List<Entity_My_Follow> list = JSON.parseArray(datas, Entity_My_Follow.class);
                // Page 1 (refresh or search) clears earlier rows, and later pages append: page 1
                // gives 10 rows, page 2 brings the total to 20.
                if (null == fonsInfoEntities)
                {
                    fonsInfoEntities = new ArrayList<>();
                } else if (lookPageNum <= 1 && fonsInfoEntities.size() > 0)
                {
                    fonsInfoEntities.clear();
                }
                // An empty or missing page adds nothing, but the view is still redrawn, so a
                // page-1 search with no matches shows the empty image.
                if (null != list && list.size() > 0)
                {
                    fonsInfoEntities.addAll(list);
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                } else
                {
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }
                fons_redrawWorksList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson)
            {
                // Uses the captured page: if a load-more raised the field from 2 to 3 and fails,
                // the field returns to 2 so the next load-more asks for 3 again; a failed page 1
                // leaves it at 1.
                if (lookPageNum > 1) Fragment_SubWorld_Invitation_Friends_Fons.this.lookPageNum = lookPageNum - 1;
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }

            @Override
            public void onTimeOut()
            {
                if (lookPageNum > 1) Fragment_SubWorld_Invitation_Friends_Fons.this.lookPageNum = lookPageNum - 1;
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
        }, false, true, true);
    }

    /**
     * Rows shown so far across all loaded pages; null until the first successful response creates
     * it.
     */
    private List<Entity_My_Follow> fonsInfoEntities = null;

    private void fons_redrawWorksList()
    {
        if (null == fonsInfoEntities)
        {
            fonsInfoEntities = new ArrayList<>();
        }
        // When the list is empty, only visibility changes and the adapter keeps the data it last
        // received.
        if (null != fonsInfoEntities && fonsInfoEntities.size() > 0)
        {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            mAdapter_user_fons.setData(fonsInfoEntities);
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

    /**
     * 搜索，粉丝
     */
    public void searchUserByNickname(String userNickname)
    {
        // Stored so later refresh and load-more keep filtering by this term; page 1 makes the
        // result replace the current rows.
        searchUserName = userNickname;
        lookPageNum = 1;
        initFriendsFonsList(lookPageNum, userNickname);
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
        // Returns null until initData has created the adapter.
        if (null != mAdapter_user_fons)
        {
            return mAdapter_user_fons.getCheckedUserList();
        }
        return null;
    }

    /**
     * Same null rule as getSelectedUserIdList, returning the adapter's String id list instead.
     */
    public List<String> getSelectedUserIdListSdk()
    {
        if (null != mAdapter_user_fons)
        {
            return mAdapter_user_fons.getCheckedUserListSdk();
        }
        return null;
    }

    /**
     * Does nothing before the adapter exists.
     */
    public void clearSelectedUser()
    {
        if (null != mAdapter_user_fons)
        {
            mAdapter_user_fons.clearCheckedType();
        }
    }

}
