/*
 * Shows a paged contribution ranking fetched with Network_SelectContributionList for the ipId
 * given at construction. A Switch chooses timePeriod 0 or 1, while pull-to-refresh and load-more
 * move one page counter. Every trigger writes the timePeriod and pageNum fields before calling
 * selectContributionList, which captures them as parameters. The callbacks compare those
 * parameters with the current fields to ignore responses from a period the user has switched away
 * from. Successful pages accumulate in mData, clearing on page 1, and are redrawn through the
 * adapter.
 */
package com.calnonor.app.ui.rankinglist.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Contribution;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectContributionList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.rankinglist.adapter.Adapter_Contribution_List;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Fragment_Contribution_list extends Base_Fragment {

    private SmartRefreshLayout smart_Ranking;
    private Switch switch_Ran_King;
    private RecyclerView rv_Contribution_List;
    /**
     * Accumulates the pages of the current period only; a period switch restarts at page 1, and
     * the next in-period response clears it.
     */
    private List<Entity_Contribution> mData = new ArrayList<>();
    private Adapter_Contribution_List adapter_contribution;
    private AppCompatImageView img_fragWorks_empty;
    /**
     * timePeriod mirrors the switch (checked gives 1, unchecked gives 0), and pageNum is the
     * 1-based page last requested for it.
     */
    private int timePeriod = 0,pageNum = 1;
    /**
     * ipId is sent with every request; with the no-argument constructor both values stay 0.
     */
    private long userId,ipId;

    public Fragment_Contribution_list() {
    }

    public Fragment_Contribution_list(long userId, long ipId) {
        this.userId = userId;
        this.ipId = ipId;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the root view's layout params are not resolved against
        // container.
        return inflater.inflate(R.layout.frag_contribution_list, null);
    }

    @Override
    protected void initView(View view) {
        smart_Ranking = (SmartRefreshLayout)view.findViewById(R.id.smart_Ranking);
        rv_Contribution_List = (RecyclerView)view.findViewById(R.id.rv_Contribution_List);
        switch_Ran_King = (Switch)view.findViewById(R.id.switch_Ran_King);
        img_fragWorks_empty = (AppCompatImageView) view.findViewById(R.id.img_fragWorks_empty);
        // Must exist before initListener, which sets the item-tap listener on it.
        adapter_contribution = new Adapter_Contribution_List(getActivity());
        rv_Contribution_List.setAdapter(adapter_contribution);
        smart_Ranking.setPrimaryColorsId(new int[]{R.color.color_470783,R.color.white});
        // Starts unchecked to match the initial timePeriod of 0. Setting false on an unchecked
        // Switch makes no change, so no request comes from here.
        switch_Ran_King.setChecked(false);
    }

    @Override
    protected void initData(View view) {
        initJoinData();
    }

    /*初始化获取信息*/
    private void initJoinData() {
        smart_Ranking.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 in the current period, so the response replaces mData.
                pageNum = 1;
                selectContributionList(ipId,timePeriod, pageNum);
            }
        });

        smart_Ranking.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with pageNum 2 and period 1, this requests page 3 of period 1 and
                // appends it.
                pageNum = pageNum + 1;
                selectContributionList(ipId,timePeriod, pageNum);
            }
        });
        // First load: page 1 with period 0.
        selectContributionList(ipId,timePeriod, pageNum);
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initListener(View view) {
        switch_Ran_King.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both fields are written before the request, so the callbacks can tell this
                // request's period from older ones still in flight.
                if (isChecked){
                    timePeriod = 1;
                }else {
                    timePeriod = 0;
                }
                // A period switch always restarts paging. Rows from the old period are not kept,
                // because the page-1 response clears mData.
                pageNum = 1;
                selectContributionList(ipId,timePeriod, pageNum);
            }
        });

        adapter_contribution.setSelectedListener(new Adapter_Contribution_List.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int type, Object item, boolean isHasFocus) {
                Entity_Contribution entity_contribution =  (Entity_Contribution) item;
                if (entity_contribution != null){
                    // Logged-in users open the tapped row's user page; otherwise the login screen
                    // starts for result with request code 1010.
                    if (VCApplication.getInstance().isHasLogin()){
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setUserID(entity_contribution.getUserId());
                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class,carryData);
                    }else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setLoginType(11);
                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData,1010);
                    }
                }
                // Returns false on every path, including when the item is null.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
    //清除刷新状态
    private void clearLoadingStatus() {
        // Guards against calls that arrive before initView has assigned the layout.
        if (smart_Ranking != null) {
            smart_Ranking.finishRefresh();
            smart_Ranking.finishLoadMore();
        }
    }
    //重绘贡献榜
    private void redrawContribution() {
        // An empty result shows the placeholder image. The adapter receives mData either way.
        img_fragWorks_empty.setVisibility(mData != null && mData.size() > 0 ? View.GONE : View.VISIBLE);
        // Hands over the full accumulated list, not just the latest page.
        adapter_contribution.setData(mData);
        clearLoadingStatus();
    }

    /*获取贡献榜列表*/
    private void selectContributionList(long ipId,int timePeriod,int pageNum){
        Network_SelectContributionList  selectContributionList = new Network_SelectContributionList();
        selectContributionList.setIpId(ipId);
        selectContributionList.setPageNum(pageNum);
        // Ten rows per page for both periods.
        selectContributionList.setPageSize(10);
        selectContributionList.setTimePeriod(timePeriod);
        RequestManager.getInstance().requestListDataByGet(getActivity(), selectContributionList, Entity_Contribution.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String failureJson) {
                        // Drops a response for a period the user has since switched away from.
                        // Example: the switch flips to 1 while a period-0 page is loading, so that
                        // page is ignored and cannot mix into period-1 rows. The early return
                        // skips the redraw, so the indicators are left as they are.
                        if (timePeriod != Fragment_Contribution_list.this.timePeriod) {
                            return;
                        }
                        // Serializes getData back to JSON and reparses it with fastjson so the
                        // list holds typed Entity_Contribution objects.
                        List<Entity_Contribution> responseList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Contribution.class);
                        if (mData == null){
                            mData = new ArrayList<>();
                        }else {
                            // Keyed on this request's page: only a page-1 response empties the
                            // list before adding.
                            if (pageNum <= 1&&mData.size() > 0){
                                mData.clear();
                            }
                        }
                        // An empty or null page still reaches the redraw, which stops the
                        // indicators and, when mData is empty, shows the placeholder.
                        if (responseList != null && responseList.size() > 0) {
                            mData.addAll(responseList);
                        }
                        redrawContribution();
                    }
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String failureJson) {
                        // Rolls the counter back only for a failed load-more whose period and page
                        // are both still current. Example: page 4 of period 1 fails with the
                        // fields at 1 and 4, so pageNum becomes 3. If the user switched periods or
                        // refreshed meanwhile, the fields are left alone.
                        if (pageNum > 1 && timePeriod == Fragment_Contribution_list.this.timePeriod && Fragment_Contribution_list.this.pageNum == pageNum) Fragment_Contribution_list.this.pageNum = pageNum - 1;
                        clearLoadingStatus();
                    }
                    @Override
                    public void onTimeOut() {
                        // Uses the same three checks as onFailure, so a timeout after a period
                        // switch cannot change the new period's page counter.
                        if (pageNum > 1 && timePeriod == Fragment_Contribution_list.this.timePeriod && Fragment_Contribution_list.this.pageNum == pageNum) Fragment_Contribution_list.this.pageNum = pageNum - 1;
                        clearLoadingStatus();
                    }

                }, true,true,true);
    }

}
