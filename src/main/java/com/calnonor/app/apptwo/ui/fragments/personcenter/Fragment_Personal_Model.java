/*
 * Lists a user's model entries page by page from the person hot-list endpoint, and opens an
 * entry's details screen when it is tapped. Refresh and load-more set videoPageNum and call
 * initIModelList, which posts through IPresenterImpl. The reply reaches viewDataSuccess, which
 * merges the page into imodelInfoEntities and shows either the list or the empty image. Each
 * refresh and load-more indicator closes on a fixed 2000 ms delay, not when the reply arrives.
 */
package com.calnonor.app.apptwo.ui.fragments.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_IModel_Details;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Find_Hot_IModel_More;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_Personal_Model extends Base_Fragment implements IView {
    private IPresenterImpl iPresenter;
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_fragWorks_worksList;
    private AppCompatImageView img_fragWorks_empty;
    /**
     * Page last requested. Refresh sets it to 1, load-more raises it, and a failure lowers it
     * again while it is above 1.
     */
    private int videoPageNum = 1;
    /**
     * Entries gathered across pages. It is created on first use and replaced or extended by
     * viewDataSuccess.
     */
    private List<Entity_Find_IModel.DataBean> imodelInfoEntities = null;
    private Adapter_Find_Hot_IModel_More mAdapter_IModel_More;
    private long userID;
    public Fragment_Personal_Model() {
        // Required empty public constructor: the system rebuilds the fragment with it
    }
    /**
     * The user's id is kept in the arguments, which a rebuilt fragment gets back, and initView
     * reads it from there.
     */
    public Fragment_Personal_Model(long userid) {
        Bundle arguments = new Bundle();
        arguments.putLong("userId", userid);
        setArguments(arguments);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_personal_workslist, null);
    }

    @Override
    protected void initView(View view) {
        setFragmentCache(true);
        // Precondition: the arguments must be present, as the one-argument constructor sets them.
        // getArguments() is null otherwise.
        userID = getArguments().getLong("userId");
        iPresenter = new IPresenterImpl(this);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);
    }

    @Override
    protected void initData(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(layoutManager);
        mAdapter_IModel_More = new Adapter_Find_Hot_IModel_More(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_IModel_More);
        // initJoinData starts the first request, which also uses mAdapter_IModel_More, so it must
        // run after the adapter is created above.
        initJoinData();
    }
    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                videoPageNum = 1;
                initIModelList(videoPageNum);
                // The indicator closes 2000 ms after the pull, whether or not the reply has come.
                refreshlayout.finishRefresh(2000);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                videoPageNum = videoPageNum + 1;
                initIModelList(videoPageNum);
                refreshlayout.finishLoadMore(2000);
            }
        });
        initIModelList(videoPageNum);
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void lazyLoad() {

    }

    private void initIModelList(int pageNums) {
        VCApplication.getInstance().getUserEntity();
        Map<String,Object> params = new HashMap();
        params.put("userId", userID);
        params.put("pageNum", pageNums);
        params.put("pageSize", 10);
        JSONObject jsonObject = new JSONObject(params);
        // The same map holds user id, page and page size 10. The reply goes to viewDataSuccess or
        // viewDataFailure.
        iPresenter.postPresenterData(getActivity(), "/open/v1.1.0/person/hotList", jsonObject, Entity_Find_IModel.class);
        // Each request sets the adapter's click listener again. A tapped entry opens its details
        // screen with its personModelId.
        mAdapter_IModel_More.setFindHotIModelsListener(new Adapter_Find_Hot_IModel_More.FindHotIModelsListener() {
            @Override
            public void onHotIModelClick(long personModelId) {
                Intent intent = new Intent(getActivity(), Act_Find_Hot_IModel_Details.class);
                intent.putExtra("personModelId", personModelId);
                startActivity(intent);
            }
        });
    }


    /**
     * Pushes the entries to the adapter only when at least one exists. With none, the list is
     * hidden and the empty image is shown, and the adapter keeps its previous data.
     */
    private void imodel_redrawWorksList() {
        if (imodelInfoEntities == null) {
            imodelInfoEntities = new ArrayList<>();
        }
        if (imodelInfoEntities != null && imodelInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            mAdapter_IModel_More.setData(imodelInfoEntities);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }


    public void viewDataSuccess(Object iView) {
        if (iView instanceof Entity_Find_IModel) {
            Entity_Find_IModel iModel = (Entity_Find_IModel) iView;
            // Page 1 or below replaces the accumulated items and later pages append. A null or
            // empty later page leaves the items untouched.
            if (videoPageNum <= 1 && imodelInfoEntities != null) {
                imodelInfoEntities.clear();
            }
            if (iModel.getData() != null && iModel.getData().size() > 0) {
                if (imodelInfoEntities == null) {
                    imodelInfoEntities = new ArrayList<>();
                }
                imodelInfoEntities.addAll(iModel.getData());
            }
            imodel_redrawWorksList();
        }
    }

    public void viewDataFailure(String iView) {
        // Steps back only a page above 1, so a retried load-more asks for the same page again. The
        // indicators are left to their 2000 ms timers.
        if (videoPageNum > 1) {
            videoPageNum = videoPageNum - 1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter that initView created.
        iPresenter.onDetach();
    }
}
